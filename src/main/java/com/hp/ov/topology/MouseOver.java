package com.hp.ov.topology;

/**
 * The hover text of an object: its name, and a node's address or a network's number and mask.
 */
public final class MouseOver
{
    public String getText(final TopoObject obj)
    {
        if (obj instanceof TopoNode)
            return obj.getName() + " " + ((TopoNode) obj).getSNMPaddress();
        if (obj instanceof TopoNetwork)
        {
            final TopoNetwork net = (TopoNetwork) obj;
            return obj.getName() + " " + net.getNetworkNumber() + "/" + net.getNetworkMask();
        }
        return obj.getName();
    }
}
