package com.hp.ov.topology;

import com.hp.ov.dynamicViews.servlets.ovtopmd.MsgHandler;

import java.util.ResourceBundle;

/**
 * What the views know of the client: its messages' bundle and whether it asked for the
 * performance popup, whose text is collected here.
 */
public final class BrowserInfo
{
    private final ResourceBundle resourceBundle;
    private final boolean perfPopupEnabled;
    private final StringBuffer perfStr = new StringBuffer();
    private long lastPerfMillis = System.currentTimeMillis();

    public BrowserInfo(final SessionParameters sessionParameters)
    {
        // null for English, so the callers' English texts stand
        this.resourceBundle = MsgHandler.getResourceBundle(sessionParameters.getLocale());
        this.perfPopupEnabled = sessionParameters.isPerfPopupEnabled();
    }

    public ResourceBundle getResourceBundle()
    {
        return resourceBundle;
    }

    public MouseOver createMouseOver()
    {
        return new MouseOver();
    }

    public boolean isPerfPopupEnabled()
    {
        return perfPopupEnabled;
    }

    // each line tells the time since the line before, or since the request came in
    public void appendDeltaPerfStr(final String text)
    {
        final long now = System.currentTimeMillis();
        perfStr.append(text).append(" (+").append(now - lastPerfMillis).append(" ms)\n");
        lastPerfMillis = now;
    }

    public String getPerfStr()
    {
        return perfStr.toString();
    }
}
