package com.hp.ov.dynamicViews.servlets.ovtopmd;

import java.util.Locale;
import java.util.ResourceBundle;

public final class MsgHandler 
{

	/**
	 * Returns the localized text for a numeric key, for example 11 -> "11". Falls back to engStr
	 * when there is no bundle or the key is missing.
	 */
	public static String
	getString(final ResourceBundle resourceBundle, final int key, final String engStr)
	{
		// english version
		if (resourceBundle == null)
			return engStr;

		String msg = engStr;
		try
		{
			msg = resourceBundle.getString(key + "");
		}
		catch(Exception e)
		{
			// this is ok, for no entry in the resourcebundle *.properties file.
		}
		return msg;
	}


	/**
	 * Returns null for any English locale, including en_US, so callers use their English defaults.
	 * A null locale uses the JVM default. A missing bundle also gives null.
	 */
	public static ResourceBundle
	getResourceBundle(Locale locale)
	{
		// returns null for en
		if (locale == null)
			locale = Locale.getDefault();

		// make sure locale spec is not as simple as "en" for English
		// Locale "en" is NOT equal to Locale.US
		if (locale.getLanguage().equals("en"))
			return null;

		ResourceBundle rb = null;
		try
		{
			rb = ResourceBundle.getBundle(
				"com.hp.ov.dynamicViews.servlets.ovtopmd.dynamicViewsServletsOvtopmdRes", locale);
		}
		catch(Exception e)
		{
			// this is ok
		}
		return rb;
	}
	
}
