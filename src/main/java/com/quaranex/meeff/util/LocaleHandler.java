/*
 * Gives country, language and phone-prefix lists and single-name lookups from a bundled SQLite
 * database, naming each entry in the device's current language where a row exists and in English
 * otherwise. The constructor opens one readable database that all query methods share, and those
 * methods are synchronized on the instance. The list builders each read the English rows, read the
 * rows for the current language when it isn't "en", and return localized entries sorted by name,
 * followed by the English-named rest, also sorted. Lookups take the language from the default
 * locale at call time, so results follow locale changes without any refresh call.
 */
package com.quaranex.meeff.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quaranex.meeff.GlobalApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ErrorReporter;

public class LocaleHandler {

    /*
     * Constants
     */
    /** Tag used for debugging. */
    @SuppressWarnings("unused")
    private static final String TAG = "LocaleHandler";

    /**
     * Holds a code and a display name; the name is whatever language the lookup found, not always
     * English.
     */
    public static class Country {
        private String code;
        private String name;

        public Country(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Adds nothing to Country; it exists so language lists and comparators have their own type.
     */
    public static class Language extends Country {
        public Language(String code, String name) {
            super(code, name);
        }
    }

    /**
     * One row of the 'phone' table joined with a country name; a country with several phone rows
     * yields several of these.
     */
    public static class PhonePrefix {
        private String countryCode;
        private String countryName;
        private String prefix;

        public PhonePrefix(String countryCode, String countryName, String prefix) {
            this.countryCode = countryCode;
            this.countryName = countryName;
            this.prefix = prefix;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getPrefix() {
            return prefix;
        }

        @Override
        public String toString() {
            // Used as the sort key in getPhonePrefixes, so entries order by name first and prefix
            // second, e.g. "Canada (1)".
            return getCountryName() + " (" + getPrefix() + ")";
        }
    }

    /*
     * Instance variables
     */
    private GlobalApplication gApp_;
    /**
     * Opened once in the constructor and reused by every query method.
     */
    private SQLiteDatabase db_;
    /**
     * Cached default locale; refreshCurrentLocale is the only writer.
     */
    private Locale currentLocale_;

    /*
     * Constructor, destructor and initializer
     */
    public LocaleHandler(GlobalApplication gApp) {
        gApp_ = gApp;
        // Runs in the constructor, so the database is opened when the handler is built, before any
        // query.
        db_ = new LocaleDatabaseHelper(gApp).getReadableDatabase();
        refreshCurrentLocale();
    }

    /*
     * Methods
     */
    private String getPreferredLanguage() {
        // Only the language part is used, so "en_GB" and "en_US" both select the lang='en' rows.
        return Locale.getDefault().getLanguage();
    }

    private void refreshCurrentLocale() {
        // Keeps the cached object when the default still equals it, so callers comparing by
        // reference see the same instance.
        if (currentLocale_ != null && Locale.getDefault().equals(currentLocale_)) {
            return;
        }
        currentLocale_ = Locale.getDefault();
    }

    public synchronized Locale getCurrentLocale() {
        refreshCurrentLocale();
        return currentLocale_;
    }

    public synchronized ArrayList<Country> getCountries() {
        final String lang = getPreferredLanguage();
        final HashMap<String, String> enMap = new HashMap<String, String>();
        final HashMap<String, String> localizedMap = new HashMap<String, String>();

        // An empty result leaves the cursor after the last row at once, so the loop below is
        // skipped and the map stays empty.
        Cursor cursor = db_.rawQuery("SELECT code, name FROM 'country' WHERE lang='en'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            enMap.put(cursor.getString(0), cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();

        // For English the second query is skipped, localizedMap stays empty, and every entry lands
        // in the English list.
        if (!lang.equals("en")) {
            // SQL injection safe
            Cursor localizedCursor = db_.rawQuery("SELECT code, name FROM 'country' WHERE lang=?", new String[]{lang});
            localizedCursor.moveToFirst();
            while (!localizedCursor.isAfterLast()) {
                localizedMap.put(localizedCursor.getString(0), localizedCursor.getString(1));
                localizedCursor.moveToNext();
            }
            localizedCursor.close();
        }
        ArrayList<Country> list = new ArrayList<Country>();
        ArrayList<Country> listSuffix = new ArrayList<Country>();
        // Only codes with an English row are listed, so a code found only in the localized rows is
        // dropped; e.g. lang "de", English rows US, FR, XK and German rows US, FR give Frankreich,
        // Vereinigte Staaten, then Kosovo.
        for (String code : enMap.keySet()) {
            if (localizedMap.containsKey(code)) {
                listSuffix.add(new Country(code, localizedMap.get(code)));
            } else {
                list.add(new Country(code, enMap.get(code)));
            }
        }
        Collections.sort(listSuffix, LocaleHandler::compareCountries);
        Collections.sort(list, LocaleHandler::compareCountriesFallback);
        // Localized names come first; English-named entries follow in their own sorted block
        // rather than being merged in.
        listSuffix.addAll(list);
        return listSuffix;
    }

    public synchronized String getCountryName(String code) {
        try {
            final String lang = getPreferredLanguage();
            Cursor cursor = db_.rawQuery("SELECT name FROM 'country' WHERE lang=? AND code=?",
                    new String[]{lang, String.valueOf(code)});
            if (cursor.moveToFirst()) {
                String name = cursor.getString(0);
                cursor.close();
                return name;
            } else {
                cursor.close();
            }
            // With English as the current language the first query already searched lang='en', so
            // a second query would find nothing new and the code itself is returned.
            if (lang.equals("en")) {
                return code;
            }
            cursor = db_.rawQuery("SELECT name FROM 'country' WHERE lang='en' AND code=?",
                    new String[]{String.valueOf(code)});
            if (cursor.moveToFirst()) {
                String name = cursor.getString(0);
                cursor.close();
                return name;
            } else {
                cursor.close();
                // A code with no name in either language comes back unchanged, e.g. "ZZ" returns
                // "ZZ".
                return code;
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        // Reached only when a query throws; the exception is recorded and the caller gets
        // "Unknown" instead of the code.
        return "Unknown";
    }

    public synchronized String getLanguageCode(String name) {
        try {
            // Matches the name only against rows whose lang is 'ko', whatever the current locale,
            // and returns the first matching code.
            Cursor cursor = db_.rawQuery("SELECT code FROM 'language' WHERE lang='ko' AND name=?",
                    new String[]{String.valueOf(name)});
            if (cursor.moveToFirst()) {
                String code = cursor.getString(0);
                cursor.close();
                return code;
            } else {
                cursor.close();
            }
            // Both a missing name and a thrown exception give the empty string, so callers can't
            // tell the two apart.
            return "";
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        return "";
    }

    public synchronized String getLanguageName(String code) {
        try {
            final String lang = getPreferredLanguage();
            Cursor cursor = db_.rawQuery("SELECT name FROM 'language' WHERE lang=? AND code=?",
                    new String[]{lang, String.valueOf(code)});
            if (cursor.moveToFirst()) {
                String name = cursor.getString(0);
                cursor.close();
                return name;
            } else {
                cursor.close();
                // As in getCountryName, the English fallback query is skipped when the first query
                // already used 'en'.
                if (lang.equals("en")) {
                    return code;
                }
                cursor = db_.rawQuery("SELECT name FROM 'language' WHERE lang='en' AND code=?",
                        new String[]{String.valueOf(code)});
                if (cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    cursor.close();
                    return name;
                } else {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
        // Shared exit for a miss in both languages and for an exception, so the caller gets the
        // input code back in either case.
        return code;
    }

    public synchronized ArrayList<Language> getLanguages() {
        final String lang = getPreferredLanguage();
        final HashMap<String, String> enMap = new HashMap<String, String>();
        final HashMap<String, String> localizedMap = new HashMap<String, String>();

        Cursor cursor = db_.rawQuery("SELECT code, name FROM 'language' WHERE lang='en'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            enMap.put(cursor.getString(0), cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();

        if (!lang.equals("en")) {
            Cursor localizedCursor = db_.rawQuery("SELECT code, name FROM 'language' WHERE lang=?", new String[]{lang});
            localizedCursor.moveToFirst();
            while (!localizedCursor.isAfterLast()) {
                String code = localizedCursor.getString(0);
                localizedMap.put(code, localizedCursor.getString(1));

                localizedCursor.moveToNext();
            }
            localizedCursor.close();
        }
        ArrayList<Language> list = new ArrayList<Language>();
        ArrayList<Language> localizedList = new ArrayList<Language>();
        for (String code : enMap.keySet()) {
            // Codes of other lengths are skipped even when they have names in both languages.
            if (code.length() == 2) {// only two-letter codes are listed
                if (localizedMap.containsKey(code)) {
                    localizedList.add(new Language(code, localizedMap.get(code)));
                } else {
                    list.add(new Language(code, enMap.get(code)));
                }
            }
        }
        Collections.sort(localizedList, LocaleHandler::compareLanguages);
        Collections.sort(list, LocaleHandler::compareLanguagesFallback);
        localizedList.addAll(list);

        return localizedList;
    }

    public synchronized ArrayList<PhonePrefix> getPhonePrefixes() {
        final String lang = getPreferredLanguage();
        final HashMap<String, String> enMap = new HashMap<String, String>();
        final HashMap<String, String> localizedMap = new HashMap<String, String>();

        // Reads country names exactly as getCountries does; the phone table itself holds only
        // country codes and prefixes.
        Cursor cursor = db_.rawQuery("SELECT code, name FROM 'country' WHERE lang='en'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            enMap.put(cursor.getString(0), cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();

        if (!lang.equals("en")) {
            Cursor localizedCursor = db_.rawQuery("SELECT code, name FROM 'country' WHERE lang=?", new String[]{lang});
            localizedCursor.moveToFirst();
            while (!localizedCursor.isAfterLast()) {
                String code = localizedCursor.getString(0);
                localizedMap.put(code, localizedCursor.getString(1));

                localizedCursor.moveToNext();
            }
            localizedCursor.close();
        }
        final ArrayList<String> countryCodeList = new ArrayList<String>();
        final ArrayList<String> prefixList = new ArrayList<String>();
        // Codes and prefixes are kept in two parallel lists that share an index, so entry i of
        // each comes from the same row.
        Cursor phoneCursor = db_.rawQuery("SELECT country, prefix FROM 'phone'", null);
        phoneCursor.moveToFirst();
        while (!phoneCursor.isAfterLast()) {
            countryCodeList.add(phoneCursor.getString(0));
            prefixList.add(phoneCursor.getString(1));
            phoneCursor.moveToNext();
        }
        phoneCursor.close();

        ArrayList<PhonePrefix> list = new ArrayList<PhonePrefix>();
        ArrayList<PhonePrefix> localizedList = new ArrayList<PhonePrefix>();
        for (int i = 0; i < countryCodeList.size(); ++i) {
            String countryCode = countryCodeList.get(i);
            // A phone row whose country has neither a localized nor an English name is left out of
            // both lists.
            if (localizedMap.containsKey(countryCode)) {
                localizedList.add(new PhonePrefix(countryCode, localizedMap.get(countryCode), prefixList.get(i)));
            } else if (enMap.containsKey(countryCode)) {
                list.add(new PhonePrefix(countryCode, enMap.get(countryCode), prefixList.get(i)));
            }
        }
        // Compares the "Name (prefix)" strings ignoring case, so two prefixes for one country sort
        // next to each other, ordered by prefix text.
        Collections.sort(localizedList, new Comparator<PhonePrefix>() {

            @Override
            public int compare(PhonePrefix lhs, PhonePrefix rhs) {
                return lhs.toString().compareToIgnoreCase(rhs.toString());
            }
        });
        Collections.sort(list, new Comparator<PhonePrefix>() {

            @Override
            public int compare(PhonePrefix lhs, PhonePrefix rhs) {
                return lhs.toString().compareToIgnoreCase(rhs.toString());
            }
        });
        // Same ordering as the other list builders: localized block first, English block after it.
        localizedList.addAll(list);

        return localizedList;
    }

    /**
     * Static and independent of the database, so it can be called without a handler instance.
     */
    public static String getLanguageCodeForAd() {
        String lang = Locale.getDefault().getLanguage();
        // Chinese is split by country: TW, HK and MO map to "zh-rtw", and any other country,
        // including an empty one, maps to "zh-rcn".
        if (lang.equals("zh")) {
            String country = Locale.getDefault().getCountry();
            if (country.equals("TW") || country.equals("HK") || country.equals("MO")) {
                lang = "zh-rtw";
            } else {
                lang = "zh-rcn";
            }
        } else if (lang.equals("fil")) {
            // Filipino "fil" is reported as "tl"; every other language code is returned as the
            // locale gives it, e.g. "ja" stays "ja".
            lang = "tl";
        }
        return lang;
    }

    private static int _lambda$getCountries$0(LocaleHandler.Country first, LocaleHandler.Country second) {
        // Case-insensitive name order; compareToIgnoreCase compares characters one by one, so
        // accented letters sort by code point, not by alphabet.
        return ((first.getName().compareToIgnoreCase(second.getName())));
    }

    private static int _lambda$getCountries$1(LocaleHandler.Country first, LocaleHandler.Country second) {
        return ((first.getName().compareToIgnoreCase(second.getName())));
    }

    private static int _lambda$getLanguages$0(LocaleHandler.Language a, LocaleHandler.Language b) {
        return ((a.getName().compareToIgnoreCase(b.getName())));
    }

    private static int _lambda$getLanguages$1(LocaleHandler.Language first, LocaleHandler.Language second) {
        return ((first.getName().compareToIgnoreCase(second.getName())));
    }

    /**
     * The four public comparators each delegate to one of the static helpers above, and every one
     * of them orders by name ignoring case.
     */
    public static int compareCountries(Country a, Country b) {                                      //Comparators
        return _lambda$getCountries$0(a, b);
    }

    public static int compareLanguages(Language a, Language b) {
        return _lambda$getLanguages$0(a, b);
    }

    /**
     * Sorts the English-named block in getCountries, the same way compareCountries sorts the
     * localized block.
     */
    public static int compareCountriesFallback(Country a, Country b) {
        return _lambda$getCountries$1(a, b);
    }

    /**
     * Sorts the English-named block in getLanguages.
     */
    public static int compareLanguagesFallback(Language a, Language b) {
        return _lambda$getLanguages$1(a, b);
    }
}
