/*
 * Stand-in for the process runtime's Model type, which no registry serves. It hands on to the
 * served successor's org.kie.kogito.Model and adds nothing.
 */
package org.kie.submarine;

/**
 * The data a process instance works on, turned into and read back from its variable map.
 */
public interface Model extends org.kie.kogito.Model {
}
