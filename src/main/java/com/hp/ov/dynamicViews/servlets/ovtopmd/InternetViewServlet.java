/*
 * Registers the view named "internetView" and, for each session, creates an
 * InternetViewAppletProxy that builds the graph from that session's parameters.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import com.hp.ov.topology.DynamicViewAppletProxy;
import com.hp.ov.topology.SessionParameters;
import com.hp.ov.topology.TopoDynamicViewServlet;

public class InternetViewServlet extends TopoDynamicViewServlet
{
    public InternetViewServlet()
    {
        super("internetView");
    }
    public DynamicViewAppletProxy createAppletProxy(final SessionParameters sessionParameters)
    {
        return new InternetViewAppletProxy(new InternetViewServlet(), sessionParameters);
    }
}
