/*
 * Checks the segmentView page of the webapp that ViewTestBase serves on embedded Jetty, where get
 * also demands 200, text/xml and a well-formed XML body. The param names either a segment or a
 * node. Before each test the base class points topology.file at the sample topology, and
 * useTopology can swap in other text for the rest of that test. A found segment or node yields a
 * SPRING netGraph, and a failed lookup yields only an error element.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SegmentViewTest extends ViewTestBase
{
    @Test
    public void graphsTheSegmentsNodes() throws Exception
    {
        final String body = get("segmentView?param=Office.Star");
        assertTrue(body, body.contains("<netGraph layout=\"SPRING\">"));
        assertTrue(body, body.contains("<object id=\"11\" kind=\"segment\" name=\"Office.Star\""));
        // Segment 11 gets one edge to each of its four nodes, the count the perf test expects.
        for (final String id : new String[] {"20", "21", "22", "23"})
            assertTrue(body, body.contains("<edge from=\"11\" to=\"" + id + "\"/>"));
        // Asking by segment flags no node, and perf text only appears when perfPopup is set.
        assertFalse(body, body.contains("special"));
        assertFalse(body, body.contains("<perf>"));
    }

    @Test
    public void nodeNameGivesTheNodeFlaggedSpecialWithAllItsSegments() throws Exception
    {
        final String body = get("segmentView?param=gw1");
        // mouseOver joins the node's name and address.
        assertTrue(body, body.contains("name=\"gw1\" status=\"2\" mouseOver=\"gw1 10.0.0.1\" special=\"true\"/>"));
        // The node's segments 10 and 11 each get their own edges.
        assertTrue(body, body.contains("<edge from=\"10\" to=\"20\"/>"));
        assertTrue(body, body.contains("<edge from=\"11\" to=\"22\"/>"));
    }

    @Test
    public void nameThatIsNeitherSegmentNorNodeGivesAnError() throws Exception
    {
        final String body = get("segmentView?param=ghost");
        assertTrue(body, body.contains("<error>Node ghost is not in the topology.</error>"));
        assertFalse(body, body.contains("netGraph"));
    }

    @Test
    public void nodeOnNoSegmentGivesTheError() throws Exception
    {
        final String body = get("segmentView?param=spare");
        assertTrue(body, body.contains("<error>Could not find any segments for node spare</error>"));
        assertFalse(body, body.contains("netGraph"));

        // a lone comma is an empty segment list, which gets the same error
        useTopology("node 26 lone 10.9.9.9 1 false ,\n");
        final String empty = get("segmentView?param=lone");
        // endsWith shows the error is the last thing in the document.
        assertTrue(empty, empty.endsWith("<error>Could not find any segments for node lone</error></dynamicView>"));
    }

    @Test
    public void perfPopupAddsThePerformanceText() throws Exception
    {
        final String body = get("segmentView?param=Office.Star&perfPopup=true");
        // (?s) lets .* span lines, and the elapsed time varies, hence \d+.
        assertTrue(body, body.matches("(?s).*</netGraph><perf>Segment 11: 4 nodes \\(\\+\\d+ ms\\)\n</perf></dynamicView>"));
    }
}
