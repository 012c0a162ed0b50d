/*
 * Shows a spring-layout graph of the nodes on a segment. The first session parameter is tried as a
 * segment name; if no segment has that name, it is tried as a node name, and that node, flagged as
 * special, is shown with the nodes of every segment it is on. getNodeIdsForSeg loads one segment's
 * nodes into the shared topology and reports whether it found any. Once loading succeeds for at
 * least one segment, the topology's XML is sent.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import com.hp.ov.topology.BrowserInfo;
import com.hp.ov.topology.Debug;
import com.hp.ov.topology.NamedNode;
import com.hp.ov.topology.SessionParameters;
import com.hp.ov.topology.TopmdException;
import com.hp.ov.topology.TopoDynamicViewAppletProxy;
import com.hp.ov.topology.TopoDynamicViewServlet;
import com.hp.ov.topology.TopoNative;
import com.hp.ov.topology.TopoNode;
import com.hp.ov.topology.TopoSegment;

import java.text.MessageFormat;

final class SegmentViewAppletProxy extends TopoDynamicViewAppletProxy
{
    // instance vars necessary to pass when bridging into the protected doPostPageWorkThread()
    private final String name;
    /**
     * Zero means the name matched no segment; the node branch then overwrites it with the node's
     * ovw id.
     */
    private int ovwId = 0;

    public SegmentViewAppletProxy(final TopoDynamicViewServlet servlet,
                                   final SessionParameters sessionParameters)
    {
        super(servlet, sessionParameters);
        this.name = sessionParameters.getParameterAsString(0);
    }


    protected void doPostPageWorkThread()
    throws TopmdException
    {
        final BrowserInfo browserInfo = getTopology().getBrowserInfo();

        ovwId = TopoNative.getIdFromSegmentName(this.name);
        if (ovwId == 0)
        {
            // not a segment: maybe have a node with this name
            final NamedNode maybe = getAndUpdateStartingNamedNodeOrNull(name, false, null);
            if (maybe == null)
                return;

            this.ovwId = maybe.getOvwId();

            // add node and all its segs
            final TopoNode node = getTopology().addTopoDumpableNodeNoVlan(this.ovwId);
            node.flagAsSpecial();

            final int[] segmentIds = node.getSegIds();
            // A node with no segments gets the localized key 4 error naming the node, and no
            // graph.
            if (segmentIds == null || segmentIds.length == 0)
            {
                final String serverMessage = MsgHandler.getString(
                        browserInfo.getResourceBundle(), 4,
                        "Could not find any segments for node {0}");
                final MessageFormat myFormat = new MessageFormat(serverMessage);
                final String errorMessage = myFormat.format(new Object[]{node.getName()});
                sendErrorMsg(errorMessage);
                return;
            }

            boolean gotNodes = false;
            for (int j = 0; j < segmentIds.length; j++)
                gotNodes |= getNodeIdsForSeg(segmentIds[j]);
            if (!gotNodes)
            {
                // Each failing segment has already sent its own error by this point, so this just
                // stops without sending a graph.
                return;
            }
        }
        else
        {
            final TopoSegment topoSegment = TopoNative.getTopoSegment(this.ovwId);
            sendChangeStartNameIfDifferent("segment", this.name, topoSegment.getName());

            final boolean gotNodes = getNodeIdsForSeg(ovwId);
            if (!gotNodes)
                return;
        }

        // Sends the XML of everything added to the topology above, including the flagged node in
        // the node-name case.
        wrapAndSendSpringNetGraphXML(getTopology().getTopoXML());
    }

    // called with a segment id != 0, possibly several times
    private boolean
    getNodeIdsForSeg(final int segmentId)
    throws TopmdException
    {
        if (Debug.isDbg())
            Debug.debug("getNodeIdsForSeg() segment ID is: " + segmentId);

        final int[] nodes = TopoNative.getAllNodesForSeg(segmentId);
        // A null node array is treated as failure: the localized key 5 error names the segment id
        // and false is returned, while an empty array counts as success.
        if (nodes == null)
        {
            final String serverMessage = MsgHandler.getString(
                    browserInfo.getResourceBundle(), 5,
                    "Could not find any node for segment ID: {0}");
            final MessageFormat myFormat = new MessageFormat(serverMessage);
            final String errorMessage = myFormat.format(new Object[]{ segmentId });
            sendErrorMsg(errorMessage);
            return false;
        }
        if (Debug.isDbg())
            Debug.debug("getAllNodesForSeg() returned " + nodes.length + " ids");

        getTopology().addTopoDumpableNodeArrayNoVlan(nodes);
        // With the performance popup enabled, each loaded segment adds a line such as "Segment 42:
        // 7 nodes".
        if (getBrowserInfo().isPerfPopupEnabled())
            getBrowserInfo().appendDeltaPerfStr("Segment " + segmentId + ": " + nodes.length + " nodes");
        return true;
    }


}
