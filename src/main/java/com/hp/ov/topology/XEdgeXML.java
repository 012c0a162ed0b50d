package com.hp.ov.topology;

import hp.ov.util.XMLutil;

public final class XEdgeXML
{
    private XEdgeXML()
    {
    }

    // an edge between two objects by their ovw ids, with no ports drawn
    public static void appendEdgeNoPorts(final StringBuffer sb, final BrowserInfo browserInfo,
                                         final int fromId, final int toId)
    {
        sb.append(XMLutil.openElementWithAttribute("edge"));
        sb.append(XMLutil.addAttribute("from", String.valueOf(fromId)));
        sb.append(XMLutil.addAttribute("to", String.valueOf(toId)));
        sb.append(XMLutil.endElementWithAttribute("edge"));
    }
}
