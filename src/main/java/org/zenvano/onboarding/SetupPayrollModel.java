package org.zenvano.onboarding;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.kie.submarine.Model;

/**
 * The variables of onboarding.setupPayroll, together with the id of the instance that ran on them.
 */
public class SetupPayrollModel implements Model {

    private long id;
    private Employee employee;
    private Payroll payroll;
    private Integer vacationDays;
    private Double taxRate;
    private Date paymentDate;

    public long getId() {
        return id;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public Payroll getPayroll() {
        return payroll;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * Gives the five variables under the names the process declares them with.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("employee", employee);
        params.put("payroll", payroll);
        params.put("vacationDays", vacationDays);
        params.put("taxRate", taxRate);
        params.put("paymentDate", paymentDate);
        return params;
    }

    /**
     * Reads the variables back and records the id of the instance they came from.
     */
    public void fromMap(long id, Map<String, Object> params) {
        this.id = id;
        fromMap(params);
    }

    /**
     * Reads the variables back, keeping the id.
     */
    @Override
    public void fromMap(Map<String, Object> params) {
        employee = (Employee) params.get("employee");
        payroll = (Payroll) params.get("payroll");
        vacationDays = (Integer) params.get("vacationDays");
        taxRate = (Double) params.get("taxRate");
        paymentDate = (Date) params.get("paymentDate");
    }
}
