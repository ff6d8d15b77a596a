/*
 * Each test fills a model with one employee, starts an instance of the shared process and reads
 * the Payroll that the run leaves on the model. Dates are made at start of day in the system zone,
 * as the handler makes the payment date, so Date equality holds.
 */
package org.zenvano.onboarding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.kie.submarine.Model;

/**
 * Runs onboarding.setupPayroll the way the example does, through a new SetupPayrollProcess.
 */
class SetupPayrollProcessTest {

    private final SetupPayrollProcess process = new SetupPayrollProcess();

    private static Date date(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private SetupPayrollModel model(Address address, double salary, LocalDate birth) {
        SetupPayrollModel model = process.createModel();
        model.setEmployee(new Employee(address, date(birth), salary));
        return model;
    }

    private Payroll run(String country, double salary, LocalDate birth) {
        SetupPayrollModel model = model(new Address(country), salary, birth);
        process.createInstance(model).start();
        return model.getPayroll();
    }

    @Test
    void usEmployeeGetsAllThreeValues() {
        SetupPayrollModel model = model(new Address("US"), 120_000, LocalDate.of(1970, 5, 1));
        SetupPayrollProcessInstance instance = process.createInstance(model);
        instance.start();

        // Expects status 2 and the instance id copied onto the model, which fromMap records.
        assertEquals(2, instance.status());
        assertEquals(instance.id(), model.getId());
        Payroll payroll = model.getPayroll();
        assertEquals(25, payroll.getVacationDays());
        assertEquals(0.35, payroll.getTaxRate());
        assertEquals(date(LocalDate.now().with(TemporalAdjusters.lastDayOfMonth())), payroll.getPaymentDate());
    }

    @Test
    void nonUsEmployeeKeepsThePaymentDateAlreadyOnTheModel() {
        SetupPayrollModel model = model(new Address("NL"), 50_000, LocalDate.of(1990, 1, 1));
        // Set on the model before start; the Payroll of a non-US employee is expected to carry it
        // instead of a calculated end-of-month date.
        Date earlier = date(LocalDate.of(2020, 3, 15));
        model.setPaymentDate(earlier);
        process.createInstance(model).start();

        assertEquals(earlier, model.getPayroll().getPaymentDate());
    }

    @Test
    void rulesChangeAtAgeFiftyAndAboveSalaryOfOneHundredThousand() {
        // Born exactly 50 years ago, the whole years between birth and today come to 50, giving 25
        // days; a day later they come to 49, giving 20.
        LocalDate fiftyToday = LocalDate.now().minusYears(50);
        assertEquals(25, run("NL", 50_000, fiftyToday).getVacationDays());
        assertEquals(20, run("NL", 50_000, fiftyToday.plusDays(1)).getVacationDays());
        // A salary of exactly 100,000 is not above the limit and stays at 0.30; 100,000.01 is
        // above it and gets 0.35.
        assertEquals(0.30, run("NL", 100_000, fiftyToday).getTaxRate());
        assertEquals(0.35, run("NL", 100_000.01, fiftyToday).getTaxRate());
    }

    @Test
    void startFailsWithoutAddressAndCreateInstanceRejectsOtherModels() {
        SetupPayrollProcessInstance instance = process.createInstance(model(null, 50_000, LocalDate.of(1990, 1, 1)));
        assertThrows(RuntimeException.class, instance::start);

        Model other = new Model() {
            @Override
            public Map<String, Object> toMap() {
                return Collections.emptyMap();
            }

            @Override
            public void fromMap(Map<String, Object> params) {
            }
        };
        // createInstance casts its Model argument to the process's own model type, so an anonymous
        // Model fails with ClassCastException before any instance exists.
        assertThrows(ClassCastException.class, () -> process.createInstance(other));
    }
}
