/*
 * Gives every kind the same graph element, with the id, kind, name, status and hover text, and
 * lets a kind add its own attributes before the element is closed.
 */
package com.hp.ov.topology;

import hp.ov.util.XMLutil;

/**
 * What every topology object has: its ovw id, name and status. Objects sort by name, then id.
 */
public abstract class TopoObject implements Comparable<TopoObject>
{
    private final String kind;
    private final int ovwId;
    private final String name;
    private final int statusNum;

    protected TopoObject(final String kind, final int ovwId, final String name, final int statusNum)
    {
        this.kind = kind;
        this.ovwId = ovwId;
        this.name = name;
        this.statusNum = statusNum;
    }

    public int getOvwId()
    {
        return ovwId;
    }

    public String getName()
    {
        return name;
    }

    public int getStatusNum()
    {
        return statusNum;
    }

    @Override
    public int compareTo(final TopoObject other)
    {
        // String order is case-sensitive by char value, so "Zeta" sorts before "alpha"; the id
        // tie-break keeps two objects with one name apart in a TreeSet. In NetworkViewTest the
        // nodes come out as alice 22, gw1 20, hub1 21, printer 23.
        final int byName = name.compareTo(other.name);
        return byName != 0 ? byName : Integer.compare(ovwId, other.ovwId);
    }

    // one element for the graph
    public void appendXML(final StringBuffer sb, final MouseOver mouseOver)
    {
        sb.append(XMLutil.openElementWithAttribute("object"));
        sb.append(XMLutil.addAttribute("id", String.valueOf(ovwId)));
        sb.append(XMLutil.addAttribute("kind", kind));
        sb.append(XMLutil.addAttribute("name", XMLutil.makeSafeXML(name)));
        sb.append(XMLutil.addAttribute("status", String.valueOf(statusNum)));
        sb.append(XMLutil.addAttribute("mouseOver", XMLutil.makeSafeXML(mouseOver.getText(this))));
        // This must come before the self-closing "/>" below, since no attribute can follow it.
        appendExtraAttributes(sb);
        sb.append(XMLutil.endElementWithAttribute("object"));
    }

    // what a kind writes beside the common attributes
    protected void appendExtraAttributes(final StringBuffer sb)
    {
    }
}
