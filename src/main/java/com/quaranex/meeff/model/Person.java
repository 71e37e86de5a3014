/*
 * Plain holder for a person's profile fields, all public and set either directly or through the
 * full constructor.
 */
package com.quaranex.meeff.model;

import java.util.ArrayList;
import java.util.Calendar;

public class Person {

    public Person() {
    }

    public String               name;
    public String               genderCode;
    public int                  birthYear;
    public long                 tsExpire;
    public String               nationalityCode;
    public ArrayList<LanguageData>    languageData;
    public double               distance;
    public long                 lastAccess;
    public ArrayList<String>    photoUrls;
    public ArrayList<Integer>   photoResources;

    /**
     * Leaves tsExpire at 0; the lists are stored as the references passed in.
     */
    public Person(String name, String genderCode, int birthYear, String nationalityCode, ArrayList<LanguageData> languageData, double distance, long lastAccess, ArrayList<String> photoUrls, ArrayList<Integer> photoResources) {
        this.name           = name;
        this.genderCode     = genderCode;
        this.birthYear      = birthYear;
        this.nationalityCode= nationalityCode;
        this.languageData   = languageData;
        this.distance       = distance;
        this.lastAccess     = lastAccess;
        this.photoUrls      = photoUrls;
        this.photoResources = photoResources;
    }

    /**
     * Subtracts only years, ignoring month and day, so the result can be one more than the
     * completed years until the birthday passes; a birthYear of 0 returns the whole current year.
     */
    public int getAge() {
        Calendar calendar = Calendar.getInstance();
        return (calendar.get(Calendar.YEAR) - this.birthYear);
    }
}
