package org.zenvano.onboarding;

import java.util.Date;

/**
 * The employee whose payroll is set up: the calculations read the birth date and yearly salary.
 */
public class Employee {

    private final Address address;
    private final Date birthDate;
    private final Double salary;

    public Employee(Address address, Date birthDate, Double salary) {
        this.address = address;
        this.birthDate = birthDate;
        this.salary = salary;
    }

    public Address getAddress() {
        return address;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public Double getSalary() {
        return salary;
    }
}
