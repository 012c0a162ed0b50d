package com.hp.ov.topology;

/**
 * A node found by its name.
 */
public interface NamedNode
{
    int getOvwId();
}
