/*
 * Gives each topology view what it shares: a BrowserInfo built from the request, a Topology that
 * holds the objects the view reads, and the port the request came in on. Subclasses do their
 * reading in doPostPageWorkThread. run() in the parent then writes the five presenter flags on the
 * root element and, last of all, the performance text when the client asked for it. Looking up a
 * starting node by name sends either an error or, when the topology spells the name differently, a
 * changeStartName message.
 */
package com.hp.ov.topology;

import com.hp.ov.dynamicViews.servlets.ovtopmd.MsgHandler;
import com.hp.ov.nmtopology.NmosTopoAPIException;

import hp.ov.util.XMLutil;

import java.text.MessageFormat;

/**
 * A view read from the topology daemon. The five presenter flags tell the client which presenters
 * the view needs beside its graph; they are written on the root element.
 */
public abstract class TopoDynamicViewAppletProxy extends DynamicViewAppletProxy
{
    protected final BrowserInfo browserInfo;
    private final Topology topology;
    private final int remoteServletPortNumber;
    private final boolean treePresenter;
    private final boolean listPresenter;
    private final boolean textPresenter;
    private final boolean tablePresenter;
    private final boolean chartPresenter;

    protected TopoDynamicViewAppletProxy(final TopoDynamicViewServlet servlet,
                                         final SessionParameters sessionParameters)
    {
        // Every presenter flag is false, so the view shows its graph alone.
        this(servlet, sessionParameters, false, false, false, false, false);
    }

    protected TopoDynamicViewAppletProxy(final TopoDynamicViewServlet servlet,
                                         final SessionParameters sessionParameters,
                                         final boolean treePresenter,
                                         final boolean listPresenter,
                                         final boolean textPresenter,
                                         final boolean tablePresenter,
                                         final boolean chartPresenter)
    {
        super(servlet.getViewName());
        // This is built before the Topology, which is given the same BrowserInfo, so both share
        // the performance lines and the bundle.
        this.browserInfo = new BrowserInfo(sessionParameters);
        this.topology = new Topology(browserInfo);
        this.remoteServletPortNumber = sessionParameters.getPort();
        this.treePresenter = treePresenter;
        this.listPresenter = listPresenter;
        this.textPresenter = textPresenter;
        this.tablePresenter = tablePresenter;
        this.chartPresenter = chartPresenter;
    }

    /**
     * Narrows the parent's throws to the two topology failures; run() still catches them and turns
     * the message into an error element.
     */
    @Override
    protected abstract void doPostPageWorkThread() throws NmosTopoAPIException, TopmdException;

    /**
     * run() calls this after the name attribute and before the '>' that closes the start tag, so
     * only attributes may be added here; "true" and "false" need no escaping.
     */
    @Override
    protected void appendRootAttributes(final StringBuffer sb)
    {
        sb.append(XMLutil.addAttribute("treePresenter", String.valueOf(treePresenter)));
        sb.append(XMLutil.addAttribute("listPresenter", String.valueOf(listPresenter)));
        sb.append(XMLutil.addAttribute("textPresenter", String.valueOf(textPresenter)));
        sb.append(XMLutil.addAttribute("tablePresenter", String.valueOf(tablePresenter)));
        sb.append(XMLutil.addAttribute("chartPresenter", String.valueOf(chartPresenter)));
    }

    @Override
    protected void sendClosingMsgs()
    {
        // run() calls this even after the view failed, so the text collected up to the failure
        // still reaches the client.
        if (browserInfo.isPerfPopupEnabled())
            sendTextMsg("perf", browserInfo.getPerfStr());
    }

    public BrowserInfo getBrowserInfo()
    {
        return browserInfo;
    }

    public Topology getTopology()
    {
        return topology;
    }

    // stations serve their views on the port that this request came in on
    public int getRemoteServletPortNumber()
    {
        return remoteServletPortNumber;
    }

    /**
     * Looks the name up as a node. The caller adds the node itself when addToTopology is false, and
     * vlanName is null as every view here reads without VLANs.
     */
    public NamedNode getAndUpdateStartingNamedNodeOrNull(final String name,
                                                          final boolean addToTopology,
                                                          final String vlanName)
    throws TopmdException
    {
        // An id of 0 is taken to mean that there is no node by this name.
        final int id = TopoNative.getIdFromNodeName(name);
        if (id == 0)
        {
            final String serverMessage = MsgHandler.getString(browserInfo.getResourceBundle(),
                    12, "Node {0} is not in the topology.");
            // MessageFormat puts the name as asked in place of {0}; a single quote in a translated
            // pattern must be doubled, or it quotes the text that follows.
            sendErrorMsg(new MessageFormat(serverMessage).format(new Object[]{name}));
            return null;
        }
        final TopoNode node = TopoNative.getTopoNode(id);
        sendChangeStartNameIfDifferent("node", name, node.getName());
        return node;
    }
}
