/*
 * A station, drawn with a link to the views it serves.
 */
package com.hp.ov.topology;

import hp.ov.util.XMLutil;

public final class TopoStation extends TopoObject
{
    private final int port;

    // port: where the station serves its views
    public TopoStation(final int ovwId, final String name, final int statusNum, final int port)
    {
        super("station", ovwId, name, statusNum);
        this.port = port;
    }

    @Override
    protected void appendExtraAttributes(final StringBuffer sb)
    {
        sb.append(XMLutil.addAttribute("url",
                XMLutil.makeSafeXML("http://" + getName() + ":" + port + "/")));
    }
}
