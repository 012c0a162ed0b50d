/*
 * Produces a table view of one network, named by the first session parameter: its name, number,
 * mask, segment count and node count, then every segment with its type and status and the nodes on
 * it. doPostPageWorkThread resolves the name to an id and reports an error if it cannot. Otherwise
 * it builds networkView XML through appendNetworkViewXML, which first loads all segments' nodes
 * into the shared topology, then writes the subnet attributes. Each segment is handed to
 * appendSegAttrsAndNodeListXML, which passes its nodes to getXMLforNodes. The XML goes to the
 * browser as table-presenter data with localized titles.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import com.hp.ov.nmtopology.NmosTopoAPIException;
import com.hp.ov.topology.BrowserInfo;
import com.hp.ov.topology.Debug;
import com.hp.ov.topology.SegWithNodes;
import com.hp.ov.topology.SessionParameters;
import com.hp.ov.topology.TopmdException;
import com.hp.ov.topology.TopoDynamicViewAppletProxy;
import com.hp.ov.topology.TopoDynamicViewServlet;
import com.hp.ov.topology.TopoNative;
import com.hp.ov.topology.TopoNetwork;
import com.hp.ov.topology.TopoNode;
import com.hp.ov.topology.TopoSegment;
import com.hp.ov.topology.Topology;

import hp.ov.util.XMLutil;

import java.text.MessageFormat;
import java.util.TreeSet;

final class NetworkViewAppletProxy extends TopoDynamicViewAppletProxy
{
    /**
     * Network name as the user supplied it; it may differ from the name stored in the topology,
     * which is reported back after lookup.
     */
    private final String network;

    public NetworkViewAppletProxy(final TopoDynamicViewServlet servlet,
                                  final SessionParameters sessionParameters)
    {
        super(servlet, sessionParameters, false, false, false, true, false);
        this.network = sessionParameters.getParameterAsString(0);
    }


    // override this to add the work for the applet.
    protected void doPostPageWorkThread()
    throws NmosTopoAPIException, TopmdException
    {
        final Topology topology = getTopology();
        final BrowserInfo browserInfo = topology.getBrowserInfo();
        // Zero marks "not found": it stays zero if the lookup throws or returns zero, and no
        // network object is fetched in that case.
        int networkId = 0;
        Exception ex = null;
        TopoNetwork net = null;

        try
        {
            networkId = TopoNative.getIdFromNetworkName(this.network);
            if (Debug.isStatus()) Debug.status("NetworkViewAppletProxy.doPostPageWorkThread(" + this.network + "): " + networkId);
            if (networkId != 0)
                net = TopoNative.getTopoNetwork(networkId);
        }
        catch(Exception e)
        {
            ex = e;
        }

        // A zero id and an exception lead to the same localized key 8 message, formatted with the
        // requested name; any caught exception is passed along with it.
        if(networkId == 0 || ex != null)
        {
            final String serverMessage = MsgHandler.getString(
                    browserInfo.getResourceBundle(), 8,
                    "Network {0} is not in the Network Node Manager topology.\n" +
                    "If you believe it should exist in topology, please verify using the " +
                    "ovtopodump(1M) command or load the object manually as described in " +
                    "loadhosts(1M).");
            final MessageFormat myFormat = new MessageFormat(serverMessage);
            final String errorMessage = myFormat.format(new Object[] { this.network });
            sendErrorMsg(errorMessage, ex);
            return;
        }

        // Lets the browser replace the requested start name with the topology's own name when they
        // differ.
        sendChangeStartNameIfDifferent("network", this.network, net.getName());

        final String name         = net.getLabel();
        final String number       = net.getNetworkNumber();
        final String subnetMask   = net.getNetworkMask(); // used in subnet

        final StringBuffer statusStr = new StringBuffer();

        // The document is a networkView element holding one subnet element, which holds a segments
        // list, each segment holding its nodes.
        statusStr.append( XMLutil.makeStartElement("networkView") );
        appendNetworkViewXML(statusStr, networkId, name, number, subnetMask, topology);
        statusStr.append( XMLutil.makeEndElement("networkView") );

        final MessageFormat columnTitleFmt =
            new MessageFormat(
                    MsgHandler.getString(browserInfo.getResourceBundle(), 2,
                            "Network Name: {0} Number {1}"));
        final String columnTitle = columnTitleFmt.format(new Object[] { name, number });

        final String tableTitle = MsgHandler.getString(
                browserInfo.getResourceBundle(), 7, "Table");

        sendTablePresenterDataMsg(tableTitle, columnTitle, statusStr.toString());
    }


    private void
    appendNetworkViewXML(StringBuffer statusStr,
                          final int networkId,
                          final String name,
                          final String number,
                          final String subnetMask,
                          final Topology topology)
    throws TopmdException
    {
        final BrowserInfo browserInfo = topology.getBrowserInfo();

        final int[] segIds = TopoNative.getSegsForNet(networkId);
        if (Debug.isInfo())
        {
            Debug.info("Network ID is: " + networkId + ", getSegsForNet() returned " + segIds.length + " ids");
        }

        // this can take a looong time...
        int sum = 0; // for throttling the amount of status messages sent
        // Nodes of every segment are added to the topology before any XML is written, because the
        // subnet's uniquenodes attribute is read from the topology's node count after this loop.
        for (int j = 0; j < segIds.length; j++)
        {
            final int[] nodeIds = TopoNative.getAllNodesForSeg(segIds[j]);

            // sum holds the nodes of segments loaded since the last status message; with 80 nodes
            // per segment, segment 1 reports, sum then grows 80, 160, 240, and segment 5 reports
            // and resets it, without adding its own nodes.
            if (j == 0 || sum >= 200)
            {
                final String msg = new MessageFormat(MsgHandler.getString(
                        browserInfo.getResourceBundle(), 9,
                        "Computing Network View for segment #{0}/{1} in network {2} ({3} nodes) ..."))
                        .format(new Object[]{j+1, segIds.length, number, nodeIds.length});
                updateStatusMsg(msg);

                // new msg sent, ok to reset count
                sum = 0;
            }
            else
            {
                sum += nodeIds.length;
            }

            // only the first 2048 nodes of a huge segment are shown
            if (nodeIds.length > 2048)
            {
                // For a segment of 3000 nodes at position 4 the message reads segment 4 (its
                // position j+1, not its id), the network number, 3000 and 2048; only ids 0 to 2047
                // are then copied and added.
                final String serverMessage = MsgHandler.getString(
                        browserInfo.getResourceBundle(), 10,
                        "Segment {0} in network {1} contains too many nodes" +
                                " ({2}) only displaying first {3} nodes.");
                final MessageFormat myFormat = new MessageFormat(serverMessage);
                final String errorMessage = myFormat.format(new Object[]{j+1,
                    number, nodeIds.length,
                    2048 });
                sendErrorMsg(errorMessage);

                final int[] nodeIdsMax = new int[2048];
                System.arraycopy(nodeIds, 0, nodeIdsMax, 0, 2048);
                topology.addTopoDumpableNodeArrayNoVlan(nodeIdsMax);
            }
            else
            {
                // add the new nodeIds to our topology
                topology.addTopoDumpableNodeArrayNoVlan(nodeIds);
            }
        }

        // The subnet start tag is left open so attributes can be added; closeElement ends it
        // before the child segments are written.
        statusStr.append(XMLutil.openElementWithAttribute("subnet"));

        statusStr.append(XMLutil.addAttribute("name", XMLutil.makeSafeXML(name)));
        statusStr.append(XMLutil.addAttribute("number", number));
        statusStr.append(XMLutil.addAttribute("subnetMask", subnetMask));

        statusStr.append(XMLutil.addAttribute("segmentcount", String.valueOf(segIds.length)));
        statusStr.append(XMLutil.addAttribute("uniquenodes",  String.valueOf(topology.getNumNodes())));

        statusStr.append(XMLutil.closeElement());
        statusStr.append(XMLutil.makeStartElement("segments"));
        appendSegmentListXML(statusStr, topology, segIds);
        statusStr.append(XMLutil.makeEndElement("segments"));

        statusStr.append(XMLutil.makeEndElement("subnet"));
    }

    // set of segments.. 1..n
    private void
    appendSegmentListXML(final StringBuffer statusStr,
                          final Topology topology,
                          final int[] segIds)
    throws TopmdException
    {
        // Each segment element is opened here, its attributes and nodes are written by the callee,
        // and it is closed here; i becomes the row number used in debug output.
        for (int i = 0; i < segIds.length; i++)
        {
            statusStr.append(XMLutil.openElementWithAttribute("segment"));
            appendSegAttrsAndNodeListXML(statusStr, topology, segIds[i], i);
            statusStr.append(XMLutil.makeEndElement("segment"));
        }
    }


    // inside the list of segments
    // plus the nodes on the segment.
    private void appendSegAttrsAndNodeListXML(StringBuffer statusStr,
                                      final Topology topology,
                                      final int segId,
                                      final int rowNum)
    throws TopmdException
    {
        boolean isEmptySeg = false;

        // When the topology returns no SegWithNodes for the id, the segment is fetched directly
        // and treated as empty: it gets nodecount 0 and no nodes element.
        final SegWithNodes segWithNodes = topology.getSegWithNodes(segId);
        final TopoSegment topoSegment;
        // load the # of nodes at the same time...
        Integer nodeIds[] = null;
        if( segWithNodes == null)
        {
            // try getting the segment w/o the nodes. Yes, segments routinely have 0 nodes.
            topoSegment       = TopoNative.getTopoSegment(segId);
            isEmptySeg = true;
        }
        else
        {
            topoSegment = segWithNodes.getSeg();
            nodeIds     = segWithNodes.getNodeIntegerIds();
        }

        statusStr.append(XMLutil.addAttribute("name",     XMLutil.makeSafeXML(topoSegment.getName())));
        // Each segment's ovw id, like each node's below, is remembered in the topology as it is
        // written.
        getTopology().rememberOvtopmdObj(topoSegment.getOvwId());
        statusStr.append(XMLutil.addAttribute("segOvwId", String.valueOf(topoSegment.getOvwId())));

        statusStr.append(XMLutil.addAttribute("type", XMLutil.makeSafeXML(topoSegment.getSegTypeTextStr(browserInfo.getResourceBundle()))));
        // On the empty path nodeIds was never set, so its length is not read there.
        final int nodeCount = isEmptySeg ? 0 : nodeIds.length;
        statusStr.append(XMLutil.addAttribute("nodecount", Integer.toString(nodeCount)));
        statusStr.append(XMLutil.addAttribute("status", Integer.toString(topoSegment.getStatusNum())));
        statusStr.append(XMLutil.closeElement());

        if (Debug.isDbg())
            Debug.debug("rowNum:" + rowNum + " numNodes:" + nodeCount +
                        " isEmptySeg:" + isEmptySeg);

        if (isEmptySeg)
            return;

        statusStr.append(XMLutil.makeStartElement("nodes"));
        // Nodes are written in the order of the TreeSet the topology returns for these ids.
        final TreeSet<TopoNode> sorter = topology.getXEdgeIconsThatMatchId(nodeIds);

        final int centerIfId = topoSegment.getStarSegConnectorNodeId();

        final String nodeList = getXMLforNodes(browserInfo, sorter, rowNum, centerIfId);
        statusStr.append(nodeList);

        statusStr.append(XMLutil.makeEndElement("nodes"));
    }

    private String getXMLforNodes(final BrowserInfo browserInfo,
                                  final TreeSet<TopoNode> sorter,
                                  final int rowNum,
                                  final int centerIfId)
    {
        if (Debug.isDbg())
            Debug.debug("getXMLforNodes() rowNum:" + rowNum + " sorter.size():" + sorter.size() +
                        " centerIfId:" + centerIfId);

        // iterate the series of keys and create the cells
        final StringBuffer statusStr = new StringBuffer();
        for (final TopoNode topoNode : sorter)
        {
            if (Debug.isDbg())
            {
                Debug.debug("row:" + rowNum + " node:" + topoNode.getName());
            }

            // Each node becomes one element that is closed on its attributes, with the name
            // escaped for XML and the status given as its number.
            statusStr.append(XMLutil.openElementWithAttribute("node"));
            statusStr.append(XMLutil.addAttribute("name",         XMLutil.makeSafeXML(topoNode.getName())));
            getTopology().rememberOvtopmdObj(topoNode.getOvwId());
            statusStr.append(XMLutil.addAttribute("nodeOvwId",    String.valueOf(topoNode.getOvwId())));

            // a node without SNMP address is shown as N/A
            String address = topoNode.getSNMPaddress();
            // The all-zero address marks a node without SNMP address; it is replaced by the
            // localized key 3 text, "N/A" by default.
            if (address.equals("0.0.0.0"))
                address = MsgHandler.getString(browserInfo.getResourceBundle(), 3, "N/A");
            statusStr.append(XMLutil.addAttribute("ipaddress",    address));
            statusStr.append(XMLutil.addAttribute("status",       Integer.toString(topoNode.getStatusNum())));

            statusStr.append(XMLutil.endElementWithAttribute("node"));
        }

        return statusStr.toString();
    }

}
