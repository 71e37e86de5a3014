/*
 * A mutable holder for one spoken language: its display name, its code and the level the user
 * chose.
 */
package com.quaranex.meeff.model;

/**
 * A language the user speaks: its name, its code and the level the user gave (1 to 5).
 */
public class LanguageData {

    public String name;
    public String code;
    public int level;

    public LanguageData(String name, String code, int level) {
        this.name = name;
        this.code = code;
        this.level = level;
    }
}
