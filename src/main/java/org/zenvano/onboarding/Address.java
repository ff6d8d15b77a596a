package org.zenvano.onboarding;

/**
 * Where an employee lives; its country decides whether a payment date is calculated.
 */
public class Address {

    private final String country;

    public Address(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
