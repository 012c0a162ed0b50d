/*
 * A network as the topology describes it: its number and mask, which the hover text shows as
 * number/mask, and its label and managed flag.
 */
package com.hp.ov.topology;

public final class TopoNetwork extends TopoObject
{
    private final String label;
    private final String networkNumber;
    private final String networkMask;
    private final boolean unManaged;

    public TopoNetwork(final int ovwId, final String name, final int statusNum, final String label,
                       final String networkNumber, final String networkMask, final boolean unManaged)
    {
        // "network" is the kind attribute that appendXML writes for it.
        super("network", ovwId, name, statusNum);
        this.label = label;
        this.networkNumber = networkNumber;
        this.networkMask = networkMask;
        this.unManaged = unManaged;
    }

    public String getLabel()
    {
        return label;
    }

    public String getNetworkNumber()
    {
        return networkNumber;
    }

    public String getNetworkMask()
    {
        return networkMask;
    }

    public boolean isUnManaged()
    {
        return unManaged;
    }
}
