/*
 * Maps each request to one run of a view. The servlet keeps only the view's name, and each GET or
 * POST gets a fresh proxy, so no state is carried from one request to the next.
 */
package com.hp.ov.topology;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A view: each request gets a new proxy from createAppletProxy(), which is run and answers with
 * one dynamicView document.
 */
public abstract class TopoDynamicViewServlet extends HttpServlet
{
    private final String viewName;

    protected TopoDynamicViewServlet(final String viewName)
    {
        this.viewName = viewName;
    }

    public String getViewName()
    {
        return viewName;
    }

    public abstract DynamicViewAppletProxy createAppletProxy(SessionParameters sessionParameters);

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response)
    throws IOException
    {
        final DynamicViewAppletProxy proxy = createAppletProxy(new SessionParameters(request));
        final String document = proxy.run();
        response.setContentType("text/xml");
        // This is set before getWriter(), since the servlet API ignores it afterwards; it matches
        // the UTF-8 that the document declares.
        response.setCharacterEncoding("UTF-8");
        response.getWriter().write(document);
    }

    @Override
    protected void doPost(final HttpServletRequest request, final HttpServletResponse response)
    throws IOException
    {
        // getParameterValues reads form fields and the query string alike, so a POST gets the same
        // view as a GET.
        doGet(request, response);
    }
}
