package com.hp.ov.topology;

/**
 * A failure of the topology daemon: it could not be read, or it does not know an id.
 */
public class TopmdException extends Exception
{
    public TopmdException(final String message)
    {
        super(message);
    }
}
