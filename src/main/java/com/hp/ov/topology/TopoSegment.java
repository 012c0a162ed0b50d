package com.hp.ov.topology;

import java.util.ResourceBundle;

public final class TopoSegment extends TopoObject
{
    private final String segType;
    private final int starSegConnectorNodeId;

    public TopoSegment(final int ovwId, final String name, final int statusNum, final String segType,
                       final int starSegConnectorNodeId)
    {
        super("segment", ovwId, name, statusNum);
        this.segType = segType;
        this.starSegConnectorNodeId = starSegConnectorNodeId;
    }

    // the bundles hold no type names, so every locale gets the type as the topology names it
    public String getSegTypeTextStr(final ResourceBundle resourceBundle)
    {
        return segType;
    }

    // the centre node of a star, 0 when none
    public int getStarSegConnectorNodeId()
    {
        return starSegConnectorNodeId;
    }
}
