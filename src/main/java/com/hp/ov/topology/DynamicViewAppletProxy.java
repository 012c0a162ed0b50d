package com.hp.ov.topology;

import hp.ov.util.XMLutil;

/**
 * Runs one view and collects the messages that it sends to the client, in order, into the root
 * element of its response document.
 */
public abstract class DynamicViewAppletProxy
{
    private final String viewName;
    private final StringBuffer messages = new StringBuffer();

    protected DynamicViewAppletProxy(final String viewName)
    {
        this.viewName = viewName;
    }

    // the view's own work: everything that it sends goes to the client
    protected abstract void doPostPageWorkThread() throws Exception;

    // the root element's attributes beside its name
    protected abstract void appendRootAttributes(StringBuffer sb);

    // messages that follow the view's own
    protected abstract void sendClosingMsgs();

    /**
     * Runs the view and returns the whole document. A failure of the view becomes one more error
     * message, so the document stays whole.
     */
    public final String run()
    {
        try
        {
            doPostPageWorkThread();
        }
        catch (final Exception e)
        {
            sendErrorMsg(String.valueOf(e.getMessage()), e);
        }
        sendClosingMsgs();

        final StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append(XMLutil.openElementWithAttribute("dynamicView"));
        sb.append(XMLutil.addAttribute("name", XMLutil.makeSafeXML(viewName)));
        appendRootAttributes(sb);
        sb.append(XMLutil.closeElement());
        sb.append(messages);
        sb.append(XMLutil.makeEndElement("dynamicView"));
        return sb.toString();
    }

    protected void sendTextMsg(final String element, final String text)
    {
        messages.append(XMLutil.makeStartElement(element));
        messages.append(XMLutil.makeSafeXML(text));
        messages.append(XMLutil.makeEndElement(element));
    }

    public void updateStatusMsg(final String text)
    {
        sendTextMsg("status", text);
    }

    public void sendErrorMsg(final String text)
    {
        sendErrorMsg(text, null);
    }

    // the exception, which may be null, goes to the log alone
    public void sendErrorMsg(final String text, final Exception e)
    {
        sendTextMsg("error", text);
        Debug.error(text, e);
    }

    // tells the client the topology's own name for what it asked for
    public void sendChangeStartNameIfDifferent(final String type, final String asked, final String found)
    {
        if (found.equals(asked))
            return;
        messages.append(XMLutil.openElementWithAttribute("changeStartName"));
        messages.append(XMLutil.addAttribute("type", XMLutil.makeSafeXML(type)));
        messages.append(XMLutil.addAttribute("from", XMLutil.makeSafeXML(asked)));
        messages.append(XMLutil.addAttribute("to", XMLutil.makeSafeXML(found)));
        messages.append(XMLutil.endElementWithAttribute("changeStartName"));
    }

    public void sendTablePresenterDataMsg(final String title, final String columnTitle, final String xml)
    {
        messages.append(XMLutil.openElementWithAttribute("table"));
        messages.append(XMLutil.addAttribute("title", XMLutil.makeSafeXML(title)));
        messages.append(XMLutil.addAttribute("columnTitle", XMLutil.makeSafeXML(columnTitle)));
        messages.append(XMLutil.closeElement());
        messages.append(xml);
        messages.append(XMLutil.makeEndElement("table"));
    }

    public void wrapAndSendNetGraphXML(final CharSequence xml, final String layout)
    {
        messages.append(XMLutil.openElementWithAttribute("netGraph"));
        messages.append(XMLutil.addAttribute("layout", XMLutil.makeSafeXML(layout)));
        messages.append(XMLutil.closeElement());
        messages.append(xml);
        messages.append(XMLutil.makeEndElement("netGraph"));
    }

    public void wrapAndSendSpringNetGraphXML(final CharSequence xml)
    {
        wrapAndSendNetGraphXML(xml, "SPRING");
    }
}
