package com.hp.ov.dynamicViews.servlets.ovtopmd;

import com.hp.ov.topology.DynamicViewAppletProxy;
import com.hp.ov.topology.SessionParameters;
import com.hp.ov.topology.TopoDynamicViewServlet;

final public class SegmentViewServlet extends TopoDynamicViewServlet
{
    public SegmentViewServlet()
    {
        super("segmentView");
    }
    public DynamicViewAppletProxy createAppletProxy(final SessionParameters sessionParameters)
    {
        return new SegmentViewAppletProxy(new SegmentViewServlet(), sessionParameters);
    }
}
