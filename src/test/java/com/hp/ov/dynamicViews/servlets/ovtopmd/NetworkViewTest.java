/*
 * Checks the network view's table: the segments of a named network with their nodes, the error
 * when the name is unknown, the changeStartName message when the name differs in case, and the cut
 * when one segment holds more than 2,048 nodes.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NetworkViewTest extends ViewTestBase
{
    @Test
    public void tablesTheSegmentsWithTheirNodes() throws Exception
    {
        final String body = get("networkView?param=Office");
        assertTrue(body, body.contains("tablePresenter=\"true\""));
        assertFalse(body, body.contains("changeStartName"));
        // Nodes are listed by name, not by id, so alice 22 comes before gw1 20; segmentcount 2 and
        // uniquenodes 4 count the whole network.
        assertTrue(body, body.contains("<table title=\"Table\" columnTitle=\"Network Name: office-net Number 10.1.0.0\">"
                + "<networkView><subnet name=\"office-net\" number=\"10.1.0.0\" subnetMask=\"255.255.0.0\" segmentcount=\"2\" uniquenodes=\"4\">"
                + "<segments><segment name=\"Office.Star\" segOvwId=\"11\" type=\"star\" nodecount=\"4\" status=\"2\"><nodes>"
                + "<node name=\"alice\" nodeOvwId=\"22\" ipaddress=\"10.1.0.10\" status=\"2\"/>"
                + "<node name=\"gw1\" nodeOvwId=\"20\" ipaddress=\"10.0.0.1\" status=\"2\"/>"
                + "<node name=\"hub1\" nodeOvwId=\"21\" ipaddress=\"10.1.0.2\" status=\"2\"/>"
                // no address: N/A
                + "<node name=\"printer\" nodeOvwId=\"23\" ipaddress=\"N/A\" status=\"3\"/></nodes></segment>"
                // an empty segment: nodecount 0 and no nodes
                + "<segment name=\"Office.Spare\" segOvwId=\"12\" type=\"bus\" nodecount=\"0\" status=\"1\"></segment>"
                + "</segments></subnet></networkView></table>"));
    }

    @Test
    public void unknownNameGivesTheErrorAndNoTable() throws Exception
    {
        final String body = get("networkView?param=Nowhere");
        assertTrue(body, body.contains("<error>Network Nowhere is not in the Network Node Manager topology."));
        // The failed lookup stops the view before any table is sent.
        assertFalse(body, body.contains("<table"));
    }

    @Test
    public void nameInAnotherCaseChangesTheStartName() throws Exception
    {
        assertTrue(get("networkView?param=office").contains(
                "<changeStartName type=\"network\" from=\"office\" to=\"Office\"/>"));
    }

    @Test
    public void hugeSegmentGivesTheErrorAndOnlyItsFirst2048Nodes() throws Exception
    {
        // One network holding one segment, written as text for the test's own topology.
        final StringBuilder topo = new StringBuilder("network 1 Big big 10.9.0.0 255.255.0.0 true 2\n"
                + "segment 2 Big.Bus 1 bus 2 0\n");
        // Ids 10 to 2058 make 2,049 nodes, one more than the view shows.
        for (int id = 10; id < 10 + 2049; id++)
            topo.append("node ").append(id).append(" n").append(id).append(" 10.9.0.1 2 false 2\n");
        useTopology(topo);

        final String body = get("networkView?param=Big");
        assertTrue(body, body.contains("<error>Segment 1 in network 10.9.0.0 contains too many nodes (2,049) only displaying first 2,048 nodes.</error>"));
        assertTrue(body, body.contains("nodecount=\"2048\""));
        // Splitting on the marker gives one more piece than it occurs, so this counts exactly
        // 2,048 nodes.
        assertEquals(2048, body.split("<node name=").length - 1);
        // The last node added, n2058, is the one left out.
        assertFalse(body, body.contains("\"n2058\""));
    }
}
