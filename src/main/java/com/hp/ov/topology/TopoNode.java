package com.hp.ov.topology;

import hp.ov.util.XMLutil;

public final class TopoNode extends TopoObject implements NamedNode
{
    private final String snmpAddress;
    private final int[] segIds;
    private boolean special = false;

    public TopoNode(final int ovwId, final String name, final int statusNum, final String snmpAddress,
                    final int[] segIds)
    {
        super("node", ovwId, name, statusNum);
        this.snmpAddress = snmpAddress;
        this.segIds = segIds;
    }

    // "0.0.0.0" when the node has none
    public String getSNMPaddress()
    {
        return snmpAddress;
    }

    // null when the node is on no segment
    public int[] getSegIds()
    {
        return segIds;
    }

    // the client shows a special node apart from its neighbours
    public void flagAsSpecial()
    {
        special = true;
    }

    @Override
    protected void appendExtraAttributes(final StringBuffer sb)
    {
        if (special)
            sb.append(XMLutil.addAttribute("special", "true"));
    }
}
