/*
 * Carries the three values in final fields set once by the constructor, which takes them as given
 * without checks, so any of them may be null; the getters return the stored objects.
 */
package org.zenvano.onboarding;

import java.util.Date;

/**
 * The payroll data that the process builds from its three calculations.
 */
public class Payroll {

    private final Integer vacationDays;
    private final Double taxRate;
    private final Date paymentDate;

    public Payroll(Integer vacationDays, Double taxRate, Date paymentDate) {
        this.vacationDays = vacationDays;
        this.taxRate = taxRate;
        this.paymentDate = paymentDate;
    }

    public Integer getVacationDays() {
        return vacationDays;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }
}
