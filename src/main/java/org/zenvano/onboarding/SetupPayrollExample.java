package org.zenvano.onboarding;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Does the host's part for one employee: creates the process, starts an instance on a model that
 * holds the employee, and prints the instance and the Payroll it built.
 */
public class SetupPayrollExample {

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: SetupPayrollExample COUNTRY SALARY BIRTH_DATE (yyyy-MM-dd)");
            System.exit(2);
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SetupPayrollProcess process = new SetupPayrollProcess();
        SetupPayrollModel model = process.createModel();
        model.setEmployee(new Employee(new Address(args[0]), day.parse(args[2]), Double.valueOf(args[1])));
        SetupPayrollProcessInstance instance = process.createInstance(model);
        instance.start();

        Payroll payroll = model.getPayroll();
        Date paymentDate = payroll.getPaymentDate();
        System.out.println("instance id:   " + model.getId());
        System.out.println("status:        " + instance.status());
        System.out.println("vacation days: " + payroll.getVacationDays());
        System.out.println("tax rate:      " + payroll.getTaxRate());
        System.out.println("payment date:  " + (paymentDate == null ? "none" : day.format(paymentDate)));
    }
}
