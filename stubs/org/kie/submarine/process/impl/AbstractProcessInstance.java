/*
 * Stand-in for the process runtime's AbstractProcessInstance, which no registry serves. It hands on
 * to the served successor's org.kie.kogito.process.impl.AbstractProcessInstance.
 */
package org.kie.submarine.process.impl;

import org.kie.api.runtime.process.ProcessRuntime;
import org.kie.submarine.Model;

/**
 * One run of a process, binding its model to the process variables and back.
 */
public abstract class AbstractProcessInstance<T extends Model> extends org.kie.kogito.process.impl.AbstractProcessInstance<T> {

    public AbstractProcessInstance(AbstractProcess<T> process, T variables, ProcessRuntime processRuntime) {
        super(process, variables, processRuntime);
    }
}
