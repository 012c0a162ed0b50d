package com.hp.ov.nmtopology;

/**
 * A failure of the topology API, declared by the views that read through it.
 */
public class NmosTopoAPIException extends Exception
{
    public NmosTopoAPIException(final String message)
    {
        super(message);
    }
}
