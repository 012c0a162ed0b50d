/*
 * Registers the view named "networkView" and, for each session, creates a NetworkViewAppletProxy
 * that builds the table from that session's parameters.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import com.hp.ov.topology.DynamicViewAppletProxy;
import com.hp.ov.topology.SessionParameters;
import com.hp.ov.topology.TopoDynamicViewServlet;

final public class NetworkViewServlet extends TopoDynamicViewServlet
{
    public NetworkViewServlet()
    {
        super("networkView");
    }
    public DynamicViewAppletProxy createAppletProxy(final SessionParameters sessionParameters)
    {
        return new NetworkViewAppletProxy(new NetworkViewServlet(), sessionParameters);
    }
}
