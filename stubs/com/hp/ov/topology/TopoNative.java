package com.hp.ov.topology;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the topology daemon and its native interface, which can't be had here. It reads the
 * topology, again on each call, from the text file that the system property topology.file names:
 * one object a line, '#' starts a comment, fields split by blanks, ids unique across kinds.
 *
 *   network ID NAME LABEL NUMBER MASK MANAGED STATUS     MANAGED: true or false
 *   segment ID NAME NETWORK-ID TYPE STATUS CENTRE-ID     CENTRE-ID: a star's centre node, 0 for none
 *   node    ID NAME ADDRESS STATUS ROUTER SEGMENT-IDS    ROUTER: true or false; SEGMENT-IDS: 5,6 or -
 *   station ID NAME STATUS
 */
public final class TopoNative
{
    private TopoNative()
    {
    }

    private static List<String[]> read()
    throws TopmdException
    {
        final String file = System.getProperty("topology.file");
        final List<String> lines;
        try
        {
            lines = Files.readAllLines(Paths.get(String.valueOf(file)), StandardCharsets.UTF_8);
        }
        catch (final IOException | RuntimeException e)
        {
            throw new TopmdException("Cannot read the topology file " + file + ": " + e);
        }
        final List<String[]> rows = new ArrayList<String[]>();
        for (final String line : lines)
        {
            final String text = line.replaceFirst("#.*", "").trim();
            if (!text.isEmpty())
                rows.add(text.split("\\s+"));
        }
        return rows;
    }

    private static int[] ids(final String kind)
    throws TopmdException
    {
        return read().stream().filter(r -> r[0].equals(kind)).mapToInt(r -> Integer.parseInt(r[1])).toArray();
    }

    private static int idFromName(final String kind, final String name)
    throws TopmdException
    {
        for (final String[] r : read())
            if (r[0].equals(kind) && r[2].equalsIgnoreCase(name))
                return Integer.parseInt(r[1]);
        return 0;
    }

    private static String[] row(final String kind, final int id)
    throws TopmdException
    {
        for (final String[] r : read())
            if (r[0].equals(kind) && Integer.parseInt(r[1]) == id)
                return r;
        throw new TopmdException("No " + kind + " with id " + id);
    }

    // a node row's segment ids, null for '-'
    private static int[] segIdsOf(final String[] node)
    {
        return node[6].equals("-") ? null
                : Arrays.stream(node[6].split(",")).mapToInt(Integer::parseInt).toArray();
    }

    private static boolean nodeIsOnSeg(final String[] node, final int segId)
    {
        final int[] segIds = segIdsOf(node);
        return segIds != null && Arrays.stream(segIds).anyMatch(s -> s == segId);
    }

    public static int[] getAllNetworkIds()
    throws TopmdException
    {
        return ids("network");
    }

    // null when the topology can't be read
    public static int[] getAllStationIds()
    {
        try
        {
            return ids("station");
        }
        catch (final TopmdException e)
        {
            return null;
        }
    }

    // the ids by name, ignoring case, are 0 for none
    public static int getIdFromNetworkName(final String name)
    throws TopmdException
    {
        return idFromName("network", name);
    }

    public static int getIdFromSegmentName(final String name)
    throws TopmdException
    {
        return idFromName("segment", name);
    }

    public static int getIdFromNodeName(final String name)
    throws TopmdException
    {
        return idFromName("node", name);
    }

    public static TopoNetwork getTopoNetwork(final int id)
    throws TopmdException
    {
        final String[] r = row("network", id);
        return new TopoNetwork(id, r[2], Integer.parseInt(r[7]), r[3], r[4], r[5],
                !Boolean.parseBoolean(r[6]));
    }

    public static TopoSegment getTopoSegment(final int id)
    throws TopmdException
    {
        final String[] r = row("segment", id);
        return new TopoSegment(id, r[2], Integer.parseInt(r[5]), r[4], Integer.parseInt(r[6]));
    }

    public static TopoNode getTopoNode(final int id)
    throws TopmdException
    {
        final String[] r = row("node", id);
        return new TopoNode(id, r[2], Integer.parseInt(r[4]), r[3], segIdsOf(r));
    }

    public static TopoStation getTopoStation(final int id, final int port)
    throws TopmdException
    {
        final String[] r = row("station", id);
        return new TopoStation(id, r[2], Integer.parseInt(r[3]), port);
    }

    public static int[] getSegsForNet(final int netId)
    throws TopmdException
    {
        return read().stream().filter(r -> r[0].equals("segment") && Integer.parseInt(r[3]) == netId)
                .mapToInt(r -> Integer.parseInt(r[1])).toArray();
    }

    // null for an unknown segment
    public static int[] getAllNodesForSeg(final int segId)
    throws TopmdException
    {
        final List<String[]> rows = read();
        if (rows.stream().noneMatch(r -> r[0].equals("segment") && Integer.parseInt(r[1]) == segId))
            return null;
        return rows.stream().filter(r -> r[0].equals("node") && nodeIsOnSeg(r, segId))
                .mapToInt(r -> Integer.parseInt(r[1])).toArray();
    }

    // null when the network has no router
    public static int[] getRoutersForNet(final int netId)
    throws TopmdException
    {
        final int[] segIds = getSegsForNet(netId);
        final int[] routers = read().stream()
                .filter(r -> r[0].equals("node") && Boolean.parseBoolean(r[5])
                        && Arrays.stream(segIds).anyMatch(s -> nodeIsOnSeg(r, s)))
                .mapToInt(r -> Integer.parseInt(r[1])).toArray();
        return routers.length == 0 ? null : routers;
    }
}
