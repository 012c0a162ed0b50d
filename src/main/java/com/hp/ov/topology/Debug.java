package com.hp.ov.topology;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The views' log, over java.util.logging: info is INFO, status is CONFIG and debug is FINE.
 */
public final class Debug
{
    private static final Logger LOG = Logger.getLogger("com.hp.ov.dynamicViews");

    private Debug()
    {
    }

    public static boolean isInfo()
    {
        return LOG.isLoggable(Level.INFO);
    }

    public static boolean isStatus()
    {
        return LOG.isLoggable(Level.CONFIG);
    }

    public static boolean isDbg()
    {
        return LOG.isLoggable(Level.FINE);
    }

    public static void info(final String msg)
    {
        LOG.info(msg);
    }

    public static void status(final String msg)
    {
        LOG.config(msg);
    }

    public static void debug(final String msg)
    {
        LOG.fine(msg);
    }

    // the exception may be null
    public static void error(final String msg, final Throwable e)
    {
        LOG.log(Level.SEVERE, msg, e);
    }
}
