/*
 * Plain holder pairing a country's display name with its code.
 */
package com.quaranex.meeff.model;

public class CountryData {

    public String name;
    public String code;

    public CountryData(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
