/*
 * Registers the view named "stationView" and, for each session, creates a StationViewAppletProxy
 * that builds the station grid.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import com.hp.ov.topology.DynamicViewAppletProxy;
import com.hp.ov.topology.SessionParameters;
import com.hp.ov.topology.TopoDynamicViewServlet;

final public class StationViewServlet extends TopoDynamicViewServlet
{
    public StationViewServlet()
    {
        super("stationView");
    }

    public DynamicViewAppletProxy createAppletProxy(final SessionParameters sessionParameters)
    {
        return new StationViewAppletProxy(new StationViewServlet(), sessionParameters);
    }
}
