/*
 * Reads the user's explore filter out of the user JSON once, when the object is built, into public
 * fields. Absent numbers become 0, absent flags false and absent code lists empty lists, so no
 * list field is ever null.
 */
package com.quaranex.meeff.model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The explore filter stored on the user: the "filter*" fields that /user/updateFilter/v1 sets.
 */
public class UserFilter {
    public int genderType;
    /** Oldest birth year first, newest last; empty when the user has no age range. */
    public ArrayList<Integer> birthYear = new ArrayList<>();
    public int distance;
    public ArrayList<String> languageCodes;
    public boolean nationalityBlock;
    public ArrayList<String> nationalityCodes;
    public ArrayList<String> deniedNationality;
    public ArrayList<String> purpose;
    public int minProfileImageCount;
    public boolean faceVerifiedOnly;
    public boolean recentlyActiveOnly;

    public UserFilter(JSONObject user) {
        genderType = user.optInt("filterGenderType");
        // The range is kept only when both ends are present; with just one bound, birthYear stays
        // empty rather than holding half a range.
        if (user.has("filterBirthYearFrom") && user.has("filterBirthYearTo")) {
            birthYear.add(user.optInt("filterBirthYearFrom"));
            birthYear.add(user.optInt("filterBirthYearTo"));
        }
        distance = user.optInt("filterDistance");
        languageCodes = codes(user, "filterLanguageCodes");
        // Sent as 1 or 0.
        nationalityBlock = user.optInt("filterNationalityBlock", user.optBoolean("filterNationalityBlock") ? 1 : 0) != 0;
        nationalityCodes = codes(user, "filterNationalityCodes");
        deniedNationality = codes(user, "filterDeniedNationality");
        purpose = codes(user, "filterPurposes");
        minProfileImageCount = user.optInt("filterMinProfileImageCount");
        faceVerifiedOnly = user.optBoolean("filterFaceVerifiedOnly");
        recentlyActiveOnly = user.optBoolean("filterRecentlyActiveOnly");
    }

    /** A code list is sent as one comma-separated string; a JSON array is read as well. */
    private static ArrayList<String> codes(JSONObject user, String key) {
        // For example, "KR,JP" gives [KR, JP], the array ["KR","JP"] gives the same, and a missing
        // or empty value gives an empty list.
        ArrayList<String> list = new ArrayList<>();
        Object value = user.opt(key);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } else if (value != null && !TextUtils.isEmpty(value.toString())) {
            for (String code : TextUtils.split(value.toString(), ",")) {
                list.add(code);
            }
        }
        return list;
    }
}
