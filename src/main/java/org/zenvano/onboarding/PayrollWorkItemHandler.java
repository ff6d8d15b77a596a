package org.zenvano.onboarding;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Collections;
import java.util.Date;

import org.kie.api.runtime.process.WorkItem;
import org.kie.api.runtime.process.WorkItemHandler;
import org.kie.api.runtime.process.WorkItemManager;

/**
 * Runs the payroll calculations: each work item names in its Decision parameter the value to
 * compute for its employee, and is completed with that value under the same name, which the
 * node's out mapping copies into the process variable.
 */
public class PayrollWorkItemHandler implements WorkItemHandler {

    @Override
    public void executeWorkItem(WorkItem workItem, WorkItemManager manager) {
        String decision = (String) workItem.getParameter("Decision");
        Employee employee = (Employee) workItem.getParameter("employee");
        manager.completeWorkItem(workItem.getId(),
                Collections.singletonMap(decision, decide(decision, employee)));
    }

    @Override
    public void abortWorkItem(WorkItem workItem, WorkItemManager manager) {
        manager.abortWorkItem(workItem.getId());
    }

    /**
     * Vacation days are 20, or 25 from the age of 50; the tax rate is 0.30 up to a yearly salary
     * of 100,000 and 0.35 above it; the payment date is the last day of the current month.
     */
    private Object decide(String decision, Employee employee) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        switch (decision) {
            case "vacationDays":
                LocalDate birth = employee.getBirthDate().toInstant().atZone(zone).toLocalDate();
                return ChronoUnit.YEARS.between(birth, today) >= 50 ? 25 : 20;
            case "taxRate":
                return employee.getSalary() > 100_000 ? 0.35 : 0.30;
            case "paymentDate":
                LocalDate last = today.with(TemporalAdjusters.lastDayOfMonth());
                return Date.from(last.atStartOfDay(zone).toInstant());
            default:
                throw new IllegalArgumentException("Unknown decision: " + decision);
        }
    }
}
