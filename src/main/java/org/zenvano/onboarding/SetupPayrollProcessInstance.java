/*
 * Ties one run of the payroll-setup process to its SetupPayrollModel, converting the model to and
 * from the runtime's variable map.
 */
package org.zenvano.onboarding;

import java.util.Map;

import org.kie.api.runtime.process.ProcessRuntime;
import org.kie.submarine.process.impl.AbstractProcessInstance;

public class SetupPayrollProcessInstance extends AbstractProcessInstance<org.zenvano.onboarding.SetupPayrollModel> {

    public SetupPayrollProcessInstance(SetupPayrollProcess process, SetupPayrollModel value, ProcessRuntime processRuntime) {
        super(process, value, processRuntime);
    }

    @Override
    protected Map<String, Object> bind(org.zenvano.onboarding.SetupPayrollModel variables) {
        // Converts the model's fields into the variable map that the process starts with.
        return variables.toMap();
    }

    @Override
    protected void unbind(org.zenvano.onboarding.SetupPayrollModel variables, Map<String, Object> vmap) {
        // Copies the variable map back into the model along with this instance's id, which is how
        // the computed payroll reaches the caller.
        variables.fromMap(id(), vmap);
    }
}
