package com.hp.ov.topology;

import java.util.ArrayList;
import java.util.List;

/**
 * A segment and the ids of the held nodes that are listed under it.
 */
public final class SegWithNodes
{
    private final TopoSegment seg;
    private final List<Integer> nodeIds = new ArrayList<Integer>();

    SegWithNodes(final TopoSegment seg)
    {
        this.seg = seg;
    }

    void addNodeId(final int nodeId)
    {
        nodeIds.add(nodeId);
    }

    public TopoSegment getSeg()
    {
        return seg;
    }

    public Integer[] getNodeIntegerIds()
    {
        return nodeIds.toArray(new Integer[0]);
    }
}
