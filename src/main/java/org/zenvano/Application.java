package org.zenvano;

import org.kie.kogito.Config;
import org.kie.kogito.StaticConfig;
import org.kie.kogito.process.impl.DefaultProcessEventListenerConfig;
import org.kie.kogito.process.impl.DefaultWorkItemHandlerConfig;
import org.kie.kogito.process.impl.StaticProcessConfig;
import org.zenvano.onboarding.PayrollWorkItemHandler;

/**
 * The application's configuration: it registers the payroll calculations under the work names
 * that the process's work items use. The project has no rules, so there is no rule config.
 */
public class Application {

    private final Config config;

    public Application() {
        PayrollWorkItemHandler calculations = new PayrollWorkItemHandler();
        DefaultWorkItemHandlerConfig handlers = new DefaultWorkItemHandlerConfig();
        handlers.register("CalculatePaymentDate", calculations)
                .register("CalculateVacationDays", calculations)
                .register("CalculateTaxRate", calculations);
        config = new StaticConfig(
                new StaticProcessConfig(handlers, new DefaultProcessEventListenerConfig()), null);
    }

    public Config config() {
        return config;
    }
}
