/*
 * Shows the stations in the topology as a grid-layout graph. All station ids are fetched, and each
 * station is built with the remote servlet port number and placed in a TreeSet. The stations are
 * registered with the topology in that set's sorted order, and the XML of the registered objects
 * is sent with the "GRID" layout.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import com.hp.ov.topology.Debug;
import com.hp.ov.topology.MouseOver;
import com.hp.ov.topology.SessionParameters;
import com.hp.ov.topology.TopmdException;
import com.hp.ov.topology.TopoDynamicViewAppletProxy;
import com.hp.ov.topology.TopoDynamicViewServlet;
import com.hp.ov.topology.TopoNative;
import com.hp.ov.topology.TopoStation;

import java.util.Iterator;
import java.util.TreeSet;

final class StationViewAppletProxy extends TopoDynamicViewAppletProxy
{
	public StationViewAppletProxy(final TopoDynamicViewServlet servlet,
		                           final SessionParameters sessionParameters)
	{
		super(servlet, sessionParameters);
	}

	protected void
	doPostPageWorkThread()
	throws TopmdException
	{
		if (Debug.isDbg()) Debug.debug("doPostPageWorkThread() calling getAllStationIds()...");
		final int[] stationIds = TopoNative.getAllStationIds();
		// A null id list sends the localized key 6 error and no graph.
		if (stationIds == null)
		{
			sendErrorMsg(MsgHandler.getString(
					browserInfo.getResourceBundle(), 6,
					"Could not get list of stations IDs."));
			return;
		}
		if (Debug.isDbg())
			Debug.debug("...returned " + stationIds.length + " ids");

		// Orders stations by TopoStation's natural ordering; a station comparing equal to one
		// already present is not added again.
		final TreeSet<TopoStation> stationSet = new TreeSet<TopoStation>();
		for (int j = 0; j < stationIds.length; j++)
		{
			if (Debug.isDbg()) Debug.debug("Creating TopoStation(" + stationIds[j] + ") #" + (j + 1) + "/" + stationIds.length);

			// create stations as we need them
			final TopoStation station = TopoNative.getTopoStation(stationIds[j],
					getRemoteServletPortNumber());
			stationSet.add(station);
		}

		Iterator<TopoStation> iter = stationSet.iterator();
		while(iter.hasNext())
		{
			// add each station as a node to the top of the hierarchy
			final TopoStation topoStation = iter.next();
			getTopology().addDynamicStatusObj(topoStation);
		}

		final MouseOver mouseOver = browserInfo.createMouseOver();
		final StringBuffer statusStr = new StringBuffer();
		getTopology().appendSeenOvwObjectIdsXML(statusStr, mouseOver);
		wrapAndSendNetGraphXML(statusStr, "GRID");
	}


}
