/*
 * Fetches the internet view and checks its document: the networks and their router drawn in one
 * SPRING graph, the Lab network drawn with no edge, Guest only with param=true, and an error with
 * no graph when the topology cannot be read.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InternetViewTest extends ViewTestBase
{
    @Test
    public void drawsManagedNetworksWithAnEdgeToEachRouter() throws Exception
    {
        final String body = get("internetView");
        assertTrue(body, body.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?><dynamicView name=\"internetView\""));
        assertTrue(body, body.contains("<netGraph layout=\"SPRING\"><object id=\"1\" kind=\"network\" name=\"Backbone\""));
        // Objects come before edges: networks 1 and 2 each get an edge to router 20, and the graph
        // closes after them.
        assertTrue(body, body.contains("<object id=\"20\" kind=\"node\" name=\"gw1\" status=\"2\" mouseOver=\"gw1 10.0.0.1\"/>"
                + "<edge from=\"1\" to=\"20\"/><edge from=\"2\" to=\"20\"/></netGraph>"));
        // Lab has no router: drawn, unconnected
        assertTrue(body, body.contains("name=\"Lab\""));
        assertFalse(body, body.contains("from=\"3\""));
        assertFalse(body, body.contains("Guest"));
    }

    @Test
    public void drawsUnmanagedNetworksWhenParameterZeroIsTrue() throws Exception
    {
        assertTrue(get("internetView?param=true").contains("<object id=\"4\" kind=\"network\" name=\"Guest\""));
    }

    @Test
    public void unreadableTopologyGivesTheErrorAndNoGraph() throws Exception
    {
        // A path that does not exist, so the topology cannot be read.
        System.setProperty("topology.file", "no/such/topology.txt");
        final String body = get("internetView");
        assertTrue(body, body.contains("<error>Could not get list of network IDs.\nReason: com.hp.ov.topology.TopmdException"));
        assertFalse(body, body.contains("netGraph"));
    }
}
