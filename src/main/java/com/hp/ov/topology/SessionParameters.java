package com.hp.ov.topology;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * What a view gets of its request: the repeated parameter "param" in order, the perfPopup flag, the
 * locale and the port that the request came in on.
 */
public final class SessionParameters
{
    private final String[] params;
    private final boolean perfPopup;
    private final Locale locale;
    private final int port;

    public SessionParameters(final HttpServletRequest request)
    {
        final String[] values = request.getParameterValues("param");
        this.params = values == null ? new String[0] : values;
        this.perfPopup = Boolean.parseBoolean(request.getParameter("perfPopup"));
        this.locale = request.getLocale();
        this.port = request.getLocalPort();
    }

    // null when absent
    public String getParameterAsString(final int i)
    {
        return i < params.length ? params[i] : null;
    }

    // false when absent
    public boolean getParameterAsBoolean(final int i)
    {
        return Boolean.parseBoolean(getParameterAsString(i));
    }

    public boolean isPerfPopupEnabled()
    {
        return perfPopup;
    }

    public Locale getLocale()
    {
        return locale;
    }

    public int getPort()
    {
        return port;
    }
}
