/*
 * Stand-in for the process runtime's AbstractProcess, which no registry serves. It hands on to the
 * served successor's org.kie.kogito.process.impl.AbstractProcess.
 */
package org.kie.submarine.process.impl;

import org.kie.kogito.process.ProcessConfig;
import org.kie.kogito.process.ProcessInstance;
import org.kie.submarine.Model;

/**
 * Base of a process definition: it builds the legacy process and the runtime that instances run on.
 */
public abstract class AbstractProcess<T extends Model> extends org.kie.kogito.process.impl.AbstractProcess<T> {

    protected AbstractProcess(ProcessConfig config) {
        super(config);
    }

    /**
     * Creates an instance from any Model; each process casts it to its own model type.
     */
    public abstract ProcessInstance<T> createInstance(Model value);
}
