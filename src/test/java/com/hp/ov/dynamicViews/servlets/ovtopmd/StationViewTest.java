/*
 * Checks that stationView grids the stations by name and reports an unreadable topology file as an
 * error.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StationViewTest extends ViewTestBase
{
    @Test
    public void gridsEveryStationSorted() throws Exception
    {
        // the file holds zeta before alpha
        final String body = get("stationView");
        // alpha, id 31, precedes zeta, id 30, so order is by name, not by id or file order.
        assertTrue(body, body.matches("(?s).*<netGraph layout=\"GRID\">"
                + "<object id=\"31\" kind=\"station\" name=\"alpha\" status=\"2\" mouseOver=\"alpha\" url=\"http://alpha:\\d+/\"/>"
                + "<object id=\"30\" kind=\"station\" name=\"zeta\" .*/></netGraph></dynamicView>"));
    }

    @Test
    public void unreadableTopologyGivesTheError() throws Exception
    {
        // The base class's @Before resets this path before the next test.
        System.setProperty("topology.file", "no/such/topology.txt");
        final String body = get("stationView");
        assertTrue(body, body.contains("<error>Could not get list of stations IDs.</error>"));
        assertFalse(body, body.contains("netGraph"));
    }
}
