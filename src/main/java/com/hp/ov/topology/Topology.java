package com.hp.ov.topology;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The objects that one view has taken from the topology daemon, each held once: top-level
 * networks and stations, nodes, and the segments that those nodes are listed under.
 */
public final class Topology
{
    private final BrowserInfo browserInfo;
    // insertion order is the order that the view sent them in
    private final Map<Integer, TopoObject> statusObjs = new LinkedHashMap<Integer, TopoObject>();
    private final Map<Integer, TopoNode> nodes = new LinkedHashMap<Integer, TopoNode>();
    private final Map<Integer, SegWithNodes> segs = new LinkedHashMap<Integer, SegWithNodes>();
    private final Set<Integer> shownIds = new HashSet<Integer>();

    public Topology(final BrowserInfo browserInfo)
    {
        this.browserInfo = browserInfo;
    }

    public BrowserInfo getBrowserInfo()
    {
        return browserInfo;
    }

    // a network or station at the top of the hierarchy
    public void addDynamicStatusObj(final TopoObject obj)
    {
        statusObjs.put(obj.getOvwId(), obj);
    }

    public TopoNode addTopoDumpableNodeNoVlan(final int id)
    throws TopmdException
    {
        final TopoNode held = nodes.get(id);
        if (held != null)
            return held;

        final TopoNode node = TopoNative.getTopoNode(id);
        nodes.put(id, node);
        final int[] segIds = node.getSegIds();
        for (int i = 0; segIds != null && i < segIds.length; i++)
        {
            SegWithNodes seg = segs.get(segIds[i]);
            if (seg == null)
            {
                seg = new SegWithNodes(TopoNative.getTopoSegment(segIds[i]));
                segs.put(segIds[i], seg);
            }
            seg.addNodeId(id);
        }
        return node;
    }

    public void addTopoDumpableNodeArrayNoVlan(final int[] ids)
    throws TopmdException
    {
        for (int i = 0; i < ids.length; i++)
            addTopoDumpableNodeNoVlan(ids[i]);
    }

    public int getNumNodes()
    {
        return nodes.size();
    }

    // null when no held node is listed under the segment
    public SegWithNodes getSegWithNodes(final int segId)
    {
        return segs.get(segId);
    }

    public TreeSet<TopoNode> getXEdgeIconsThatMatchId(final Integer[] ids)
    {
        final TreeSet<TopoNode> matching = new TreeSet<TopoNode>();
        for (int i = 0; i < ids.length; i++)
        {
            final TopoNode node = nodes.get(ids[i]);
            if (node != null)
                matching.add(node);
        }
        return matching;
    }

    // an id that the client has been shown
    public void rememberOvtopmdObj(final int id)
    {
        shownIds.add(id);
    }

    public void appendSeenOvwObjectIdsXML(final StringBuffer sb, final MouseOver mouseOver)
    {
        for (final TopoObject obj : statusObjs.values())
            obj.appendXML(sb, mouseOver);
        for (final TopoNode node : nodes.values())
            node.appendXML(sb, mouseOver);
    }

    // the held objects, the segments that the nodes are listed under, and an edge for each listing
    public StringBuffer getTopoXML()
    {
        final MouseOver mouseOver = browserInfo.createMouseOver();
        final StringBuffer sb = new StringBuffer();
        appendSeenOvwObjectIdsXML(sb, mouseOver);
        for (final SegWithNodes seg : segs.values())
            seg.getSeg().appendXML(sb, mouseOver);
        for (final SegWithNodes seg : segs.values())
        {
            final Integer[] nodeIds = seg.getNodeIntegerIds();
            for (int i = 0; i < nodeIds.length; i++)
                XEdgeXML.appendEdgeNoPorts(sb, browserInfo, seg.getSeg().getOvwId(), nodeIds[i]);
        }
        return sb;
    }
}
