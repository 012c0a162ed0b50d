/*
 * Builds the internet view: a graph whose nodes are the networks in the topology and their
 * routers, joined by network-to-router edges. doPostPageWorkThread fetches all network ids and
 * skips unmanaged networks unless the first session parameter asked for them. It registers each
 * kept network and its routers with the shared topology, and collects edge XML in a separate
 * buffer. Once every network is processed, the XML of the objects the topology has seen is written
 * first, the edges are appended after it, and the result is sent as a spring-layout graph.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import com.hp.ov.topology.Debug;
import com.hp.ov.topology.MouseOver;
import com.hp.ov.topology.SessionParameters;
import com.hp.ov.topology.TopmdException;
import com.hp.ov.topology.TopoDynamicViewAppletProxy;
import com.hp.ov.topology.TopoDynamicViewServlet;
import com.hp.ov.topology.TopoNative;
import com.hp.ov.topology.TopoNetwork;
import com.hp.ov.topology.XEdgeXML;

import java.text.MessageFormat;

final public class InternetViewAppletProxy extends TopoDynamicViewAppletProxy
{
    /**
     * Read from session parameter 0 once at construction; when false, networks reporting
     * isUnManaged are left out of the graph, with no node and no edges.
     */
    private final boolean includeUnmanaged;

    // required constructor signature
    public InternetViewAppletProxy(final TopoDynamicViewServlet servlet,
                                   final SessionParameters sessionParameters)
    {
        super(servlet, sessionParameters);
        this.includeUnmanaged = sessionParameters.getParameterAsBoolean(0);
    }


    // override this to add all the work for the applet.
    protected final void
    doPostPageWorkThread()
    throws TopmdException
    {
        if (Debug.isInfo())
        {
            Debug.info("Calling getAllNetworkIds()...");
        }
        final int[] networkIds;
        try
        {
            networkIds = TopoNative.getAllNetworkIds();
        }
        catch(TopmdException e)
        {
            // On failure no graph is sent: the localized text for key 1, or the English default,
            // has the exception text appended, goes to the browser as an error and to the log, and
            // the method returns.
            final String baseMsg = MsgHandler.getString(browserInfo.getResourceBundle(),
                    1, "Could not get list of network IDs.\nReason: ");
            final String errorMsg = baseMsg + e;
            this.sendErrorMsg(errorMsg);
            Debug.error(errorMsg, e);
            return;
        }
        if (Debug.isInfo())
        {
            Debug.info("...returned " + networkIds.length + " ids");
        }

        final StringBuffer sb = new StringBuffer();

        for (int j = 0; j < networkIds.length; j++)
        {
            // Progress is reported every 25 networks and numbered from one, so with 60 networks
            // the messages show 1/60, 26/60 and 51/60.
            if (j % 25 == 0)
            {
                final String msg = new MessageFormat(MsgHandler.getString(
                        browserInfo.getResourceBundle(), 11,
                        "Computing Internet View on {0}/{1} networks..."))
                        .format(new Object[]{j+1, networkIds.length});
                updateStatusMsg(msg);
            }

            if (Debug.isInfo())
            {
                Debug.info("Creating TopoNetwork(" + networkIds[j] + ") #" + (j + 1) + "/" + networkIds.length + "...");
            }
            // create networks on demand
            final TopoNetwork topoNetwork = TopoNative.getTopoNetwork(networkIds[j]);
            // Skipped networks are never registered, so they appear neither as nodes nor in the
            // edge buffer.
            if (!includeUnmanaged && topoNetwork.isUnManaged())
            {
                if (Debug.isStatus())
                    Debug.status("Skipped network id "+networkIds[j]+" ("+topoNetwork.getName()+
                    ")"+": unmanaged");
                continue;
            }

            // add the network as a node to the top of the hierarchy
            getTopology().addDynamicStatusObj(topoNetwork);

            // add our routers to the topology
            final int[] routerIds = TopoNative.getRoutersForNet(networkIds[j]);
            if (routerIds == null)
            {
                if (Debug.isStatus()) // benign warning
                    Debug.status("Note: no routers found for "+networkIds[j]+
                                " ("+topoNetwork.getName()+"), will be unconnected");
                continue;
            }
            // Routers go into the topology as nodes; the loop below then adds one edge from this
            // network to each router, without port details.
            getTopology().addTopoDumpableNodeArrayNoVlan(routerIds);

            for (int i = 0; i < routerIds.length; i++)
            {
                if (Debug.isDbg())
                    Debug.debug("Adding router #"+i+
                                "/"+routerIds.length+" id:"+routerIds[i]+
                                " to network "+networkIds[j]);
                // don't care about ports...
                XEdgeXML.appendEdgeNoPorts(sb, getTopology().getBrowserInfo(),
                        networkIds[j], routerIds[i]);
            }

        }
        if (Debug.isDbg())
            Debug.debug("Finished InternetView with "+networkIds.length+
                    " networks");

        final MouseOver mouseOver = getBrowserInfo().createMouseOver();
        final StringBuffer statusStr = new StringBuffer();
        // Writes the XML for every object registered above; the edges gathered in sb are appended
        // after it, so the sent document lists nodes before edges.
        getTopology().appendSeenOvwObjectIdsXML(statusStr, mouseOver);

        // append the collected edges
        statusStr.append(sb);

        wrapAndSendSpringNetGraphXML(statusStr);
    }

}
