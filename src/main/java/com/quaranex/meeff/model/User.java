/*
 * Wraps one user's JSON record (the inherited data object) and exposes typed profile, color,
 * language, subscription, shop item and flag accessors over it. Getters read with org.json opt
 * calls, so a missing key yields a default value instead of an exception. Setters write straight
 * back into the same object, so later getters on this instance see the change. Many display
 * getters check isDeleted and isBanned first, and isBanned also counts users blocked through the
 * application's auth handler, so a blocked profile shows blanks. Several list fields are stored as
 * delimited strings that a setter joins and the matching getter splits.
 */
package com.quaranex.meeff.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.DateUtil;
import com.quaranex.meeff.util.LocaleHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;

import kotlin.Triple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IabProductIds;
import unnamed.ErrorReporter;

public class User extends BaseData {
    public static final String TYPE_EVENT_STATUS_FOUND = "FOUND";
    public static final String TYPE_EVENT_STATUS_CONFIRMED = "CONFIRMED";
    public static final String TYPE_EVENT_STATUS_SEARCHING = "SEARCHING";
    public static final String TYPE_EVENT_STATUS_UNAVAILABLE = "UNAVAILABLE";

    /**
     * These are distinct powers of two, so each can be tested on its own inside one combined
     * integer mask.
     */
    public static final int FILTER_FEMALE_OKAY_BIT = 1;
    public static final int FILTER_MALE_OKAY_BIT = 2;
    public static final int FILTER_MY_GENDER_BIT = 4;

    /**
     * Twelve colors as lowercase hex strings. The position of the user's color in this array is
     * the index used for every table below, so all five tables must keep the same length and
     * order.
     */
    public static final String COLOR_TABLE[] = new String[] {
            "3f9e2f", "124cd1", "ff7044", "a512d1", "6a30d4", "ae742d",
            "33b089", "4d9aee", "ffb344", "dd647f", "fa5abf", "777777"
    };
    /**
     * The same twelve colors as ARGB ints with a fully opaque 0xff alpha byte, index-aligned with
     * COLOR_TABLE and read by getColorCode.
     */
    public static final int COLOR_CODE_TABLE[] = new int[] {
            0xff3f9e2f, 0xff124cd1, 0xffff7044, 0xffa512d1, 0xff6a30d4, 0xffae742d,
            0xff33b089, 0xff4d9aee, 0xffffb344, 0xffdd647f, 0xfffa5abf, 0xff777777
    };
    /**
     * Gradient drawables, one per color, index-aligned with COLOR_TABLE and chosen by
     * getColorGradientRes.
     */
    public static final int COLOR_GRADIENT_RES_TABLE[] = new int [] {
            R.drawable.gradient_user_photo_3f9e2f, R.drawable.gradient_user_photo_124cd1,
            R.drawable.gradient_user_photo_ff7044, R.drawable.gradient_user_photo_a512d1,
            R.drawable.gradient_user_photo_6a30d4, R.drawable.gradient_user_photo_ae742d,
            R.drawable.gradient_user_photo_33b089, R.drawable.gradient_user_photo_4d9aee,
            R.drawable.gradient_user_photo_ffb344, R.drawable.gradient_user_photo_dd647f,
            R.drawable.gradient_user_photo_fa5abf, R.drawable.gradient_user_photo_777777,
    };
    /**
     * Half-circle gradient drawables, index-aligned with COLOR_TABLE and chosen by
     * getColorGradientHalfCircleRes.
     */
    public static final int COLOR_GRADIENT_HALF_CIRCLE_RES_TABLE[] = new int [] {
            R.drawable.gradient_user_photo_half_circle_3f9e2f, R.drawable.gradient_user_photo_half_circle_124cd1,
            R.drawable.gradient_user_photo_half_circle_ff7044, R.drawable.gradient_user_photo_half_circle_a512d1,
            R.drawable.gradient_user_photo_half_circle_6a30d4, R.drawable.gradient_user_photo_half_circle_ae742d,
            R.drawable.gradient_user_photo_half_circle_33b089, R.drawable.gradient_user_photo_half_circle_4d9aee,
            R.drawable.gradient_user_photo_half_circle_ffb344, R.drawable.gradient_user_photo_half_circle_dd647f,
            R.drawable.gradient_user_photo_half_circle_fa5abf, R.drawable.gradient_user_photo_half_circle_777777,
    };
    /**
     * Bottom-rectangle drawables returned by getColorBottomRes when its flag is true,
     * index-aligned with COLOR_TABLE.
     */
    public static final int COLOR_BOTTOM_16R_RES_TABLE[] = new int [] {
            R.drawable.rectangle_user_photo_bottom_3f9e2f, R.drawable.rectangle_user_photo_bottom_124cd1,
            R.drawable.rectangle_user_photo_bottom_ff7044, R.drawable.rectangle_user_photo_bottom_a512d1,
            R.drawable.rectangle_user_photo_bottom_6a30d4, R.drawable.rectangle_user_photo_bottom_ae742d,
            R.drawable.rectangle_user_photo_bottom_33b089, R.drawable.rectangle_user_photo_bottom_4d9aee,
            R.drawable.rectangle_user_photo_bottom_ffb344, R.drawable.rectangle_user_photo_bottom_dd647f,
            R.drawable.rectangle_user_photo_bottom_fa5abf, R.drawable.rectangle_user_photo_bottom_777777,
    };
    /**
     * Bottom-rectangle drawables returned by getColorBottomRes when its flag is false,
     * index-aligned with COLOR_TABLE.
     */
    public static final int COLOR_BOTTOM_2R_RES_TABLE[] = new int [] {
            R.drawable.rectangle_explore_undo_bottom_3f9e2f, R.drawable.rectangle_explore_undo_bottom_124cd1,
            R.drawable.rectangle_explore_undo_bottom_ff7044, R.drawable.rectangle_explore_undo_bottom_a512d1,
            R.drawable.rectangle_explore_undo_bottom_6a30d4, R.drawable.rectangle_explore_undo_bottom_ae742d,
            R.drawable.rectangle_explore_undo_bottom_33b089, R.drawable.rectangle_explore_undo_bottom_4d9aee,
            R.drawable.rectangle_explore_undo_bottom_ffb344, R.drawable.rectangle_explore_undo_bottom_dd647f,
            R.drawable.rectangle_explore_undo_bottom_fa5abf, R.drawable.rectangle_explore_undo_bottom_777777,
    };

    /**
     * Holds the cached position in COLOR_TABLE, where -1 means not computed yet. getColorIndex
     * fills it lazily and setColor clears it, so a color change is picked up on the next lookup.
     */
    private int colorIndex_ = -1;

    /**
     * Builds a minimal record holding only "_id". putOpt skips the put when id is null, which
     * leaves an empty object, and any JSONException is swallowed.
     */
    public User(String id) {
        super();

        data = new JSONObject();
        try {
            data.putOpt("_id", id);
        } catch (JSONException e) {
        }
    }

    public User(Object jsonArray) {
        super(jsonArray);
    }

    public User(JSONObject json) {
        super(json);
    }

    /**
     * This is an overload taking a User, not an override of Object.equals. It matches on id only,
     * and a null argument gives false.
     */
    public boolean equals(User user) {
        return user != null && getId().equals(user.getId());
    }

    public String getEmail() {
        // Deleted or banned users, including ones blocked locally, expose no email.
        if (isDeleted() || isBanned()) return "";

        return data.optString("email");
    }

    public String getName() {
        // The deleted check runs first, so a user who is both deleted and banned shows the deleted
        // placeholder string.
        if(isDeleted()) {
            return GlobalApplication.instance.getString(R.string.ids_renewal_00997);
        } else if(isBanned()) {
            return GlobalApplication.instance.getString(R.string.ids_renewal_00998);
        } else {
            return data.optString("name");
        }
    }

    public boolean isMale() {
        // A missing "gender" key reads as false here, while getGenderString treats a missing key
        // as unknown.
        return data.optBoolean("gender");
    }

    public int getBirthYear() {
        return data.optInt("birthYear");
    }

    public int getBirthMonth() {
        int month = data.optInt("birthMonth");
        // A missing or zero month becomes 1 (January), so getAge still builds a valid date.
        // isBirthdaySet reads the raw value to tell the two cases apart.
        return month == 0 ? 1 : month;
    }

    public int getBirthDay() {
        int day = data.optInt("birthDay");
        // A missing or zero day becomes 1, for the same reason as in getBirthMonth.
        return day == 0 ? 1 : day;
    }

    /**
     * Counts completed years in the device's default calendar, and returns 0 for deleted or banned
     * users.
     */
    public int getAge() {
        if(isDeleted() || isBanned()) {
            return 0;
        } else {
            Calendar birthday = Calendar.getInstance();
            Calendar current = Calendar.getInstance();
            // Calendar months are zero-based, hence the minus one. The time of day is kept from
            // now, so only the date matters.
            birthday.set(getBirthYear(), getBirthMonth() - 1, getBirthDay());
            int age = current.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
            // If this year's day-of-year has not reached the birthday's day-of-year, the birthday
            // hasn't come yet. For example, day 70 today against a birthday on day 75 takes one
            // off the year difference.
            if (current.get(Calendar.DAY_OF_YEAR) < birthday.get(Calendar.DAY_OF_YEAR)) --age;
            return age;
        }
    }

    public String getAgeString() {
        if(isDeleted() || isBanned()) {
            return "";
        } else {
            return Integer.valueOf(getAge()).toString();
        }
    }

    public boolean isBirthdaySet() {
        // Compares the stored value directly, because getBirthMonth would turn an unset month into
        // 1.
        return data.optInt("birthMonth") != 0;
    }

    public String getSession() {
        return data.optString("session");
    }

    public String getDescription() {
        if(isDeleted() || isBanned()) {
            return "";
        } else {
            return data.optString("description");
        }
    }

    public void setName(String name) {
        try {
            // On Android's org.json, putting a null value removes the key, so setName(null) clears
            // the name.
            data.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setDescription(String description) {
        try {
            data.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setInterest(ArrayList<String> interest) {
        try {
            // The list is stored as one comma-joined string, so an entry that itself contains a
            // comma splits into two entries on the next getInterest.
            data.put("interest", TextUtils.join(",", interest));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getInterest() {
        ArrayList<String> interest = new ArrayList<>();

        if(data.has("interest")) {
            // TextUtils.split takes a regular expression and returns an empty array for an empty
            // string, so a stored "" gives an empty list, not [""].
            interest.addAll(Arrays.asList(TextUtils.split(data.optString("interest"), ",")));
        }

        return interest;
    }

    public void setBirthYear(int year) {
        try {
            data.put("birthYear", year);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getGmtOffset() {
        return data.optString("deviceGmtOffset");
    }

    public void setBirthMonth(int month) {
        try {
            data.put("birthMonth", month);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBirthDay(int day) {
        try {
            data.put("birthDay", day);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getColorIndex() {
        // A cached index is only reused when it is non-negative. A cleared cache (-1) falls
        // through to a fresh search.
        if (colorIndex_ >= 0) return colorIndex_;

        // getColor always returns a COLOR_TABLE entry, so this search finds a match and stores it
        // in the cache in the same expression.
        String current = getColor();
        for (int i = 0; i < COLOR_TABLE.length; i++) {
            if (COLOR_TABLE[i].equals(current)) return colorIndex_ = i;
        }

        return 0;
    }
    public int getColorGradientRes() {
        return COLOR_GRADIENT_RES_TABLE[getColorIndex()];
    }
    public int getColorGradientHalfCircleRes() {
        return COLOR_GRADIENT_HALF_CIRCLE_RES_TABLE[getColorIndex()];
    }

    /**
     * Both branches use the same color index. Only the drawable set differs.
     */
    public int getColorBottomRes(boolean is16R) {
        return is16R ?
                COLOR_BOTTOM_16R_RES_TABLE[getColorIndex()] :
                COLOR_BOTTOM_2R_RES_TABLE[getColorIndex()];
    }

    public int getColorCode() {
        return COLOR_CODE_TABLE[getColorIndex()];
    }
    public String getColor() {
        String color = data.optString("color");

        // The stored value "b5a839" is not in COLOR_TABLE and is shown as "777777" instead.
        if(color.equals("b5a839")) {
            color = "777777";
        }

        // Any value outside the table, including a missing key that reads as "", falls back to the
        // first color.
        for (String item : COLOR_TABLE) {
            if(item.equals(color)) {
                return color;
            }
        }

        return COLOR_TABLE[0];
    }
    /**
     * Only values present in COLOR_TABLE are stored. Anything else leaves both the JSON and the
     * cached index unchanged.
     */
    public void setColor(String _color) {
        try {
            for(String color: COLOR_TABLE) {
                if(color.equals(_color)) {
                    // The cache is dropped before the new color is written, so getColorIndex
                    // searches again on its next call.
                    this.colorIndex_ = -1;
                    data.put("color", _color);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list for deleted or banned users, or when "photoUrls" is missing or empty.
     */
    public ArrayList<String> getPhotoUrls() {
        ArrayList<String> photoUrls = new ArrayList<>();

        if(isDeleted() || isBanned()) {
        } else {
            JSONArray array = data.optJSONArray("photoUrls");

            if(array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Empty or missing entries are skipped, so list positions may not match the
                    // positions in the JSON array.
                    if(!TextUtils.isEmpty(array.optString(i))) {
                        photoUrls.add(array.optString(i));
                    }
                }
            }
        }

        return photoUrls;
    }

    /**
     * Unlike getPhotoUrls, empty entries are not skipped here. An empty first slot returns "",
     * while a missing or empty array returns null.
     */
    public String getFirstPhotoUrl() {
        try {
            if(isDeleted() || isBanned()) {
                return null;
            }
            JSONArray array = data.optJSONArray("photoUrls");

            if(array != null && array.length() > 0) {
                return array.optString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Rebuilds the array from scratch and replaces any previous "photoUrls".
     */
    public void setPhotoUrls(ArrayList<String> photoUrls) {
        try {
            JSONArray array = new JSONArray();

            for(String photoUrl: photoUrls) {
                array.put(photoUrl);
            }

            data.put("photoUrls", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getBlurPhotoUrl() {

        try {
            if(isDeleted() || isBanned()) {
                return null;
            }

            // A missing key yields "" here, not null. Null comes only for deleted or banned users
            // or on an exception.
            return data.optString("blurUrl");
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Deprecated
    public String getDistanceSimpleString() {
        double distance = data.optDouble("distance");
        // A missing distance (NaN) or anything under 1 is treated as 1, which lands in the first
        // bucket.
        if (Double.isNaN(distance) || distance < 1) distance = 1;
        // The buckets are inclusive upper bounds of 10, 30, 50, 100 and 500, and anything larger
        // gets the last string. For example, 42.0 returns the third string.
        if (distance <= 10) return GlobalApplication.instance.getString(R.string.ids_profile_00006);
        if (distance <= 30) return GlobalApplication.instance.getString(R.string.ids_profile_00007);
        if (distance <= 50) return GlobalApplication.instance.getString(R.string.ids_profile_00008);
        if (distance <= 100) return GlobalApplication.instance.getString(R.string.ids_profile_00009);
        if (distance <= 500) return GlobalApplication.instance.getString(R.string.ids_profile_00010);
        return GlobalApplication.instance.getString(R.string.ids_profile_00011);
    }

    public String getDistanceString() {
        if(isDeleted() || isBanned()) {
            return "";
        } else {
            double distance = data.optDouble("distance");

            // optDouble returns NaN when the key is missing or not numeric.
            if(Double.isNaN(distance)) {
                return "?km";
            }

            if(distance < 1) {
                return "1km";
            }

            // The int cast truncates, so 12.8 becomes "12km".
            return String.format("%dkm", (int)distance);
        }
    }

    public String getLocationUpdatedTime() {
        // The elapsed-time text is returned only when "locUpdated" exists and
        // DateUtil.isElapsedTimeInDays accepts it with a 31-day argument. Every other case,
        // including deleted or banned users, gives "?".
        if(!isDeleted() && !isBanned() && data.has("locUpdated")
                && DateUtil.isElapsedTimeInDays(data.optString("locUpdated"), 31)) {
            return DateUtil.getElapsedTimeString(data.optString("locUpdated"));
        }

        return "?";
    }

    public String getNationalityCode() {
        return data.optString("nationalityCode");
    }

    public String getNationalityString() {
        // The country name is looked up through the shared LocaleHandler. Deleted or banned users
        // are not filtered here.
        return GlobalApplication.instance.localeHandler.getCountryName(data.optString("nationalityCode"));
    }

    /**
     * Flags are checked in a fixed priority: facebook, then google, then apple. "email" is the
     * default when none is set, and isEmailUser is not consulted.
     */
    public String getAccountType() {
        if(isFacebookUser()) {
            return "facebook";
        } else if(isGoogleUser()) {
            return "google";
        } else if(isAppleUser()) {
            return "apple";
        } else {
            return "email";
        }
    }
    public void setIsCustomLoc(boolean value) {
        try {
            data.put("isCustomLoc", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isDeleted() {
        // Either spelling, "isDelete" or "isDeleted", marks the user deleted.
        if(data.optBoolean("isDelete", false)) {
            return true;
        }

        return data.optBoolean("isDeleted", false);
    }
    public boolean isBanned() {
        // A user blocked through the auth handler counts as banned, so every getter gated on
        // isBanned also hides blocked users.
        if(isBlocked()) {
            return true;
        }

        return data.optBoolean("isBanned", false);
    }
    public boolean isBlocked() {
        // Reads shared application state, not this record, so the answer can change without any
        // change to data.
        return GlobalApplication.instance.authHandler.isBlockUser(getId());
    }

    /**
     * Returns "", "age, gender, country" built from localized pieces, or "" for deleted or banned
     * users.
     */
    public String getBio() {
        LocaleHandler localeHandler = GlobalApplication.instance.localeHandler;

        ArrayList<String> infos = new ArrayList<>();

        if(isDeleted() || isBanned()) {
            return "";
        }

        // The age is formatted through a localized format string that takes getAge() as its
        // argument.
        String age = String.format(GlobalApplication.instance.getString(R.string.ids_renewal_00141), getAge());

        String gender = getGenderString();
        String nationality =  localeHandler.getCountryName(data.optString("nationalityCode"));

        // All three parts are always added, even when empty. A missing gender therefore still
        // leaves its slot in the joined text.
        infos.add(age);
        infos.add(gender);
        infos.add(nationality);

        return TextUtils.join(", ", infos);
    }

    public String getGenderString() {
        // A missing "gender" key returns "" instead of defaulting to female.
        if(isDeleted() || isBanned() || !data.has("gender")) {
            return "";
        } else {
            return data.optBoolean("gender") ?
                    GlobalApplication.instance.getString(R.string.gender_male) :
                    GlobalApplication.instance.getString(R.string.gender_female);
        }
    }

    /**
     * Whether the location was updated within the last ten minutes.
     */
    public boolean isActivated() {
        try {
            // A missing key, or a date that fails to parse and throws into the catch below, yields
            // false.
            if (data.has("locUpdated")) {
                Date date = DateUtil.parseDate(data.optString("locUpdated"));
                if (System.currentTimeMillis() - date.getTime() <= 600000L) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns a Calendar in the user's offset, or the device's calendar when the offset is empty
     * or can't be parsed.
     */
    public Calendar getUserCalendar() {
        Calendar calendar = Calendar.getInstance();

        try {
            if(TextUtils.isEmpty(getGmtOffset())) {
                return calendar;
            }

            // Expects a sign followed by four digits. For "-0530", this reads "05" as hours and
            // "30" as minutes.
            int hours = Integer.parseInt(getGmtOffset().substring(1, 3));
            int minutes = Integer.parseInt(getGmtOffset().substring(3, 5));

            // The sign applies to both parts, so "-0530" gives -5 hours and -30 minutes, a raw
            // offset of -19,800,000 ms.
            if(getGmtOffset().charAt(0) == '-') {
                hours *= -1;
                minutes *= -1;
            }

            // TimeZone.getDefault returns a copy, so changing its raw offset only affects the
            // Calendar built from it.
            TimeZone tz = TimeZone.getDefault();
            tz.setRawOffset(hours * 60 * 60 * 1000 + minutes * 60 * 1000);

            calendar = Calendar.getInstance(tz);

            return calendar;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return calendar;
    }

    @NonNull
    public UserFilter getFilter() {
        // Builds the filter from this user's data object each time it is called.
        return new UserFilter(data);
    }

    public boolean getUnpushBoth() {
        return data.optBoolean("unpushBoth");
    }
    public boolean getUnpushChat() {
        return data.optBoolean("unpushChat");
    }
    public boolean getUnpushAll() {
        return data.optBoolean("unpushAll");
    }
    public boolean getUnpushOne() {
        return data.optBoolean("unpushOne");
    }
    public boolean getAllAlarm() {
        // This is the inverse of getUnpushAll. A missing key means alarms are on.
        return !(data.optBoolean("unpushAll"));
    }

    /**
     * Returns true when "birthEditValid" is missing or can't be parsed. Otherwise it is true only
     * once the current time is after that instant.
     */
    public boolean isBirthEditValid() {
        try {
            if (data.has("birthEditValid")) {

                Date birth = DateUtil.parseDate(data.optString("birthEditValid"));

                Calendar nowCal = Calendar.getInstance();
                Calendar birthCal = Calendar.getInstance();
                birthCal.setTime(birth);

                return nowCal.after(birthCal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public int getRuby() {
        return data.optInt("ruby");
    }

    /**
     * Returns null when the key is missing or when parsing or formatting throws.
     */
    public String getRubyNearestExpiryString() {
        try {
            if (data.has("rubyNearestExpiry")) {
                Date date = DateUtil.parseDate(data.optString("rubyNearestExpiry"));
                return DateUtil.getDefaultDateString(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This is the same lookup as getRubyNearestExpiryString, but it returns the parsed Date
     * without formatting it.
     */
    public Date getRubyNearestExpiry() {
        try {
            if (data.has("rubyNearestExpiry")) {
                Date date = DateUtil.parseDate(data.optString("rubyNearestExpiry"));
                return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getExpiringRubyTotal() {
        try {
            if (data.has("expiringRubyTotal")) {
                return data.optInt("expiringRubyTotal", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean isDefaultImageUser() {

        try {
            if (data.has("isDefaultImageUser")) {
                return data.optBoolean("isDefaultImageUser");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public int compareQuota() {
        return data.optInt("compareQuota", 0);
    }

    public boolean isFacebookUser() {
        return data.optBoolean("isFacebookUser");
    }

    public boolean isGoogleUser() {
        return data.optBoolean("isGoogleUser");
    }

    public boolean isAppleUser() {
        return data.optBoolean("isAppleUser");
    }

    public boolean isEmailUser() {
        return data.optBoolean("isEmailUser");
    }

    public int getRatingScore() {
        return data.optInt("score", 0);
    }

    public ArrayList<String> getRatingKeyword() {
        ArrayList<String> ratings = new ArrayList<>();

        try {
            JSONArray array = data.optJSONArray("tags");

            // When "tags" is missing, the null array throws here, the catch logs it, and an empty
            // list comes back.
            for(int i = 0 ; i < array.length() ; i ++) {
                String tag = array.optString(i);
                ratings.add(tag);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return ratings;
    }

    public ArrayList<String> getLanguageCodes() {
        ArrayList<String> codes = new ArrayList<>();

        try {

            JSONArray array = data.optJSONArray("languageCodes");

            // A missing array yields an empty list. Missing entries inside it become "".
            if(array != null) {
                for(int i = 0 ; i < array.length() ; i ++) {
                    codes.add(array.optString(i));
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return codes;
    }

    public ArrayList<Integer> getLanguageLevels() {
        ArrayList<Integer> levels = new ArrayList<>();

        try {
            JSONArray array = data.optJSONArray("languageLevels");

            // There is no null check here. A missing "languageLevels" throws into the catch, and
            // an empty list is returned.
            for(int i = 0 ; i < array.length() ; i++) {
                levels.add(array.optInt(i));
            }

        } catch(Exception e) {
            e.printStackTrace();
        }

        return levels;
    }

    /**
     * Maps getLanguageCodes through the LocaleHandler in the same order, so index i matches code
     * i.
     */
    public ArrayList<String> getLanguageNames() {
        LocaleHandler localeHandler = GlobalApplication.instance.localeHandler;

        ArrayList<String> names = new ArrayList<>();

        try {
            ArrayList<String> codes = getLanguageCodes();

            for(int i = 0 ; i < codes.size() ; i ++) {
                names.add(localeHandler.getLanguageName(codes.get(i)));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return names;
    }

    public String getLanguageString() {
        return getLanguageString(true);
    }

    public String getFirstLanguageString() {
        try {
            LocaleHandler localeHandler = GlobalApplication.instance.localeHandler;
            JSONArray languageCodes = data.optJSONArray("languageCodes");

            // A missing array throws and gives null. An empty array passes "" to getLanguageName.
            return localeHandler.getLanguageName(languageCodes.optString(0));
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Joins localized language names with ", ". When includeLevel is true, each name gets a
     * parenthesized level label taken from the list built below.
     */
    public String getLanguageString(boolean includeLevel) {
        if(isDeleted() || isBanned()) {
            return "";
        }

        LocaleHandler localeHandler = GlobalApplication.instance.localeHandler;
        ArrayList<String> levels = new ArrayList<>();
        // Index 0 is an empty suffix and indexes 1 to 5 hold labels, so a stored level of 3
        // appends the third label in parentheses.
        levels.add("");
        levels.add("(" + GlobalApplication.instance.getString(R.string.ids_renewal_00963) + ")");
        levels.add("(" + GlobalApplication.instance.getString(R.string.ids_renewal_00964) + ")");
        levels.add("(" + GlobalApplication.instance.getString(R.string.ids_renewal_00965) + ")");
        levels.add("(" + GlobalApplication.instance.getString(R.string.ids_renewal_00966) + ")");
        levels.add("(" + GlobalApplication.instance.getString(R.string.ids_renewal_00967) + ")");


        // If either array is missing, or a level falls outside 0 to 5, the loop throws. The silent
        // catch then keeps whatever names were collected before that point.
        JSONArray languageCodes = data.optJSONArray("languageCodes");
        JSONArray languageLevels = data.optJSONArray("languageLevels");

        ArrayList<String> strings = new ArrayList<>();

        try {
            for(int i = 0 ; i < languageCodes.length() ; i ++) {
                strings.add(localeHandler.getLanguageName(languageCodes.optString(i)) + (includeLevel ? levels.get(languageLevels.optInt(i)) : ""));
            }
        } catch(Exception e) {
        }

        return TextUtils.join(", ", strings);
    }

    public ArrayList<LanguageData> getLanguageDatas() {
        LocaleHandler localeHandler = GlobalApplication.instance.localeHandler;
        ArrayList<LanguageData> languageDatas = new ArrayList<>();

        try {
            ArrayList<String> languageCodes = getLanguageCodes();
            ArrayList<Integer> languageLevels = getLanguageLevels();

            // At most six languages are returned, whatever the stored array length.
            for(int i = 0 ; i < languageCodes.size() && i < 6 ; i ++) {
                String code = languageCodes.get(i);
                String name = localeHandler.getLanguageName(code);
                // A language without a matching entry in the levels list defaults to level 1.
                int level = 1;

                if(i < languageLevels.size()) {
                    level = languageLevels.get(i);
                }

                languageDatas.add(new LanguageData(name, code, level));
            }

        } catch(Exception e) {
            e.printStackTrace();
        }

        return languageDatas;
    }

    /**
     * Checks the first four entries of basicProducts, matching the stored subscription item id
     * against each Triple's second element. Any exception, such as a short array or an unparsable
     * expiry, yields false.
     */
    public boolean isBasicSubscriptionUser() {
        try {
            String itemId = subscriptionItemId();
            if(!TextUtils.isEmpty(itemId)) {
                Triple<String, String, String>[] productlist = IabProductIds.basicProducts;
                for(int i = 0 ; i < 4 ; i ++) {
                    Triple<String, String, String> item = productlist[i];
                    if(item.getSecond().equals(itemId)) {
                        // The subscription counts only while its expiry time is strictly in the
                        // future.
                        if(DateUtil.parseDate(subscriptionValidUntil()).getTime() - System.currentTimeMillis() > 0) {
                            return true;
                        }
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Three sources count as plus: the first four plusProducts entries, the first four
     * plusSaleProducts entries, and the literal id "plus.1m.coupon50". Each needs an expiry in the
     * future.
     */
    public boolean isPlusSubscriptionUser() {
        try {
            String itemId = subscriptionItemId();
            if(!TextUtils.isEmpty(itemId)) {
                Triple<String, String, String>[] productlist = IabProductIds.plusProducts;
                for(int i = 0 ; i < 4 ; i ++) {
                    Triple<String, String, String> item = productlist[i];
                    if(item.getSecond().equals(itemId)) {
                        if(DateUtil.parseDate(subscriptionValidUntil()).getTime() - System.currentTimeMillis() > 0) {
                            return true;
                        }
                    }
                }

                Triple<String, String, String>[] plusSaleProductlist = IabProductIds.plusSaleProducts;
                for(int i = 0 ; i < 4 ; i ++) {
                    Triple<String, String, String> item = plusSaleProductlist[i];
                    if(item.getSecond().equals(itemId)) {
                        if(DateUtil.parseDate(subscriptionValidUntil()).getTime() - System.currentTimeMillis() > 0) {
                            return true;
                        }
                    }
                }

                if("plus.1m.coupon50".equals(itemId)) {
                    if(DateUtil.parseDate(subscriptionValidUntil()).getTime() - System.currentTimeMillis() > 0) {
                        return true;
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isVipSubscriptionUser() {
        try {
            String itemId = subscriptionItemId();
            if(!TextUtils.isEmpty(itemId)) {
                Triple<String, String, String>[] productlist = IabProductIds.vipProducts;
                // Only the first three vipProducts entries are compared here, against four for
                // basic and plus.
                for(int i = 0 ; i < 3 ; i ++) {
                    Triple<String, String, String> item = productlist[i];
                    if(item.getSecond().equals(itemId)) {
                        if(DateUtil.parseDate(subscriptionValidUntil()).getTime() - System.currentTimeMillis() > 0) {
                            return true;
                        }
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * True only for the item id "1hpass" with an expiry still in the future. Parse failures give
     * false.
     */
    public boolean is1HourPassUser() {
        try {
            String itemId = subscriptionItemId();
            if("1hpass".equals(itemId)) {
                if(DateUtil.parseDate(subscriptionValidUntil()).getTime() - System.currentTimeMillis() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same check as is1HourPassUser, but for the id "24hpass".
     */
    public boolean is24HourPassUser() {
        try {
            String itemId = subscriptionItemId();
            if("24hpass".equals(itemId)) {
                if(DateUtil.parseDate(subscriptionValidUntil()).getTime() - System.currentTimeMillis() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public String subscriptionValidUntil() {
        return data.optString("subscriptionValidUntil");
    }

    /**
     * Returns the boost expiry converted by DateUtil.getDeviceDate, and only while it lies in the
     * future. Otherwise it returns null.
     */
    public Date isItemBoostValidDate() {
        try {
            String validString = data.optString("itemBoostValidUntil");
            if(!TextUtils.isEmpty(validString)) {
                Date date = DateUtil.parseDate(validString);
                if(date != null) {
                    Date deviceDate = DateUtil.getDeviceDate(date);
                    if(deviceDate.after(new Date())) {
                        return deviceDate;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Only tests that the field is non-empty. Expiry is compared only in isItemBoostValidDate.
     */
    public boolean isItemBoostValid() {
        return !TextUtils.isEmpty(data.optString("itemBoostValidUntil"));
    }

    /**
     * Returns null when parsing throws. Like the other Date getters below, it does not compare the
     * date to now.
     */
    public Date isItemHistoryValidDate() {
        try {
            return DateUtil.parseDate(data.optString("itemHistoryValidUntil"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This and the other isItem...Valid flags below only check that the matching "...ValidUntil"
     * string is non-empty.
     */
    public boolean isItemHistoryValid() {
        return !TextUtils.isEmpty(data.optString("itemHistoryValidUntil"));
    }

    public Date isItemFaceTalkHistoryValidUntilDate() {
        try {
            return DateUtil.parseDate(data.optString("itemFacetalkHistoryValidUntil"));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isItemFaceTalkHistoryValidUntil() {
        return !TextUtils.isEmpty(data.optString("itemFacetalkHistoryValidUntil"));
    }

    public Date isItemCrossFilterValidDate() {
        try {
            return DateUtil.parseDate(data.optString("itemCrossFilterValidUntil"));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isItemCrossFilterValid() {
        return !TextUtils.isEmpty(data.optString("itemCrossFilterValidUntil"));
    }

    public Date isItemCustomLocationValidDate() {
        try {
            return DateUtil.parseDate(data.optString("itemCustomLocationValidUntil"));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isItemCustomLocationValid() {
        return !TextUtils.isEmpty(data.optString("itemCustomLocationValidUntil"));
    }

    public Date isItemDeniedNationalityValidDate() {
        try {
            return DateUtil.parseDate(data.optString("itemDeniedNationalityValidUntil"));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isItemDeniedNationalityValid() {
        return !TextUtils.isEmpty(data.optString("itemDeniedNationalityValidUntil"));
    }

    public Date isItemExploreBlockValidDate() {
        try {
            return DateUtil.parseDate(data.optString("itemExploreBlockValidUntil"));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isItemExploreBlockValid() {
        return !TextUtils.isEmpty(data.optString("itemExploreBlockValidUntil"));
    }

    public Date isItemAdBlockValidDate() {
        try {
            return DateUtil.parseDate(data.optString("itemAdBlockValidUntil"));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isItemAdBlockValid() {
        // An active subscription grants ad blocking whether or not the item field is set.
        if(hasActiveSubscription()) {
            return true;
        }

        return !TextUtils.isEmpty(data.optString("itemAdBlockValidUntil"));
    }

    public String subscriptionOriginalPurchaseId() {
        return data.optString("subscriptionOriginalPurchaseId");
    }

    public boolean hasActiveSubscription() {
        return data.optBoolean("hasActiveSubscription", false);
    }

    public boolean isNewUser() {
        try {
            // Delegates to DateUtil.isElapsedTimeInDays with the "created" string and 14. Any
            // exception gives false.
            return DateUtil.isElapsedTimeInDays(getCreated(), 14);
        } catch (Exception e) {

        }

        return false;
    }

    public String getCreated() {
        return data.optString("created");
    }

    public boolean isHourPassUser() {
        // True when either hour pass is active.
        return is1HourPassUser() || is24HourPassUser();
    }

    public void setHeightInfo(ArrayList<String> infos) {
        try {
            // Height is stored as "value|unit", for example "5,9|ft".
            data.put("height", TextUtils.join("|", infos));
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getHeightInfo() {
        ArrayList<String> infos = new ArrayList<String>();
        if(data.has("height")) {
            // The pipe is escaped because TextUtils.split treats its second argument as a regular
            // expression.
            infos.addAll(Arrays.asList(TextUtils.split(data.optString("height"), "\\|")));
        }

        return infos;
    }

    public String getHeightUnit() {
        try {
            ArrayList<String> infos = getHeightInfo();
            // A missing height, or one without a second part, throws IndexOutOfBounds, and the
            // unit falls back to "cm".
            return infos.get(1);
        } catch(Exception e) {
            return "cm";
        }
    }

    public String getHeightValue() {
        // The defaults depend on gender and unit: "180" or "165" in cm, and "5,9" or "5,4" in ft.
        // They are used only when no stored value exists.
        String defaultValue = isMale() ? "180" : "165";
        if(getHeightUnit().equals("ft")) {
            defaultValue = isMale() ? "5,9" : "5,4";
        }

        try {
            ArrayList<String> infos = getHeightInfo();
            // A stored first part wins regardless of unit. An empty list throws here, and the
            // default computed above is returned.
            return infos.get(0);
        } catch(Exception e) {

        }

        return defaultValue;
    }

    public void setEducation(String education) {
        try {
            data.put("education", education);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public String getEducation() {
        // Passing null as the fallback makes a missing key return null, not "".
        return data.optString("education", null);
    }

    public void setJob(String job) {
        try {
            data.put("job", job);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public void setMBTI(String mbti) {
        try {
            data.put("mbti", mbti);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public String getMBTI() {
        return data.optString("mbti", null);
    }

    public String getJob() {
        return data.optString("job", null);
    }

    public void setConstellation(String constellation) {
        try {
            data.put("constellation", constellation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getConstellation() {
        return data.optString("constellation", null);
    }

    public void setLifeStyles(HashMap<String, ProfileLifeStyle> lifeStyles) {
        try {
            ArrayList<String> categoryAndKey = new ArrayList<>();

            for(String category: lifeStyles.keySet()) {
                ProfileLifeStyle lifeStyle = lifeStyles.get(category);
                categoryAndKey.add(lifeStyle.getCategoryAndKey());
            }

            // Each entry becomes "category|key" in a comma-joined string, which getLifeStyles
            // splits back apart. The order follows HashMap iteration.
            data.put("lifeStyle", TextUtils.join(",", categoryAndKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setLanguageDatas(ArrayList<LanguageData> languageDatas) {
        try {
            JSONArray codes = new JSONArray();
            JSONArray levels = new JSONArray();


            // The current first language stays first
            ArrayList<LanguageData> sorted = new ArrayList<>();
            ArrayList<LanguageData> currentLanguages = getLanguageDatas();
            // A user with no language yet has no first language to keep.
            if(!currentLanguages.isEmpty()) {
                sorted.add(currentLanguages.get(0));
            }
            // The given entries follow the kept first language in their given order. Both arrays
            // are then replaced as a whole.
            sorted.addAll(languageDatas);

            // Codes and levels are written in parallel, so position i in each array describes the
            // same language, as getLanguageDatas and getLanguageString expect.
            for(int i = 0 ; i < sorted.size() ; i ++) {
                LanguageData data = sorted.get(i);
                codes.put(data.code);
                levels.put(data.level);
            }

            data.put("languageCodes", codes);
            data.put("languageLevels", levels);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getPurpose() {
        ArrayList<String> purpose = new ArrayList<String>();
        if(data.has("purpose")) {
            // Comma-separated, like interest, so an empty stored string gives an empty list.
            purpose.addAll(Arrays.asList(TextUtils.split(data.optString("purpose"), ",")));
        }

        return purpose;
    }

    public void setPurpose(ArrayList<String> purpose) {
        try {
            data.put("purpose", TextUtils.join(",", purpose));
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public void setVoice(ArrayList<String> voice) {
        try {
            data.put("voice", TextUtils.join(",", voice));
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getVoice() {
        ArrayList<String> voice = new ArrayList<String>();
        if(data.has("voice")) {
            voice.addAll(Arrays.asList(TextUtils.split(data.optString("voice"), ",")));
        }

        return voice;
    }

    public HashMap<String, ProfileLifeStyle> getLifeStyles() {
        HashMap<String, ProfileLifeStyle> lifeStyles = new HashMap<>();

        if(data.has("lifeStyle")) {
            String[] lifeStyleStrings = TextUtils.split(data.optString("lifeStyle"), ",");

            for(int i = 0 ; i < lifeStyleStrings.length ; i ++) {
                String lifeString = lifeStyleStrings[i];

                // Splits one entry such as "category|key". An entry without a pipe gets an empty
                // key.
                String[] categoryAndKey = TextUtils.split(lifeString, "\\|");

                String category = categoryAndKey[0];

                String key = "";

                if(categoryAndKey.length >= 2) {
                    key = categoryAndKey[1];
                }

                ProfileLifeStyle lifeStyle = new ProfileLifeStyle(category, key);

                // Entries are keyed by category, so a later entry with the same category replaces
                // an earlier one.
                lifeStyles.put(lifeStyle.getCategory(), lifeStyle);

            }
        }

        return lifeStyles;
    }

    /**
     * Returns false as soon as any life style has a non-empty key. Otherwise, including when there
     * are no entries at all, it returns true.
     */
    public boolean isNullOrEmptyLifeStyles() {
        boolean isNullOrEmpty = true;

        HashMap<String, ProfileLifeStyle> lifeStyles = getLifeStyles();

        for(String newLifeStyleKey: lifeStyles.keySet()) {
            ProfileLifeStyle newLifeStyle = lifeStyles.get(newLifeStyleKey);
            if(newLifeStyle != null && !newLifeStyle.getKey().isEmpty()) {
                return false;
            }
        }

        return isNullOrEmpty;
    }

    public void setQuestions(ArrayList<ProfileQuestionAndAnswer> questions) {
        try {
            JSONArray array = new JSONArray();

            for(ProfileQuestionAndAnswer questionAndAnswer: questions) {
                JSONObject questionJson = new JSONObject();
                // Each question becomes its own one-key object, mapping question id to answer.
                questionJson.put(questionAndAnswer.getQuestionId(), questionAndAnswer.getAnswer());

                array.put(questionJson);
            }

            data.put("questions", array);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<ProfileQuestionAndAnswer> getQuestions() {
        ArrayList<ProfileQuestionAndAnswer> questions = new ArrayList<>();

        JSONArray array = data.optJSONArray("questions");

        if(array != null) {
            for(int i = 0 ; i < array.length() ; i ++) {
                JSONObject object = array.optJSONObject(i);

                // Every key of every object becomes one entry, so an object holding several ids
                // yields several questions in key iteration order.
                for(Iterator<?> iterator = object.keys() ; iterator.hasNext();) {
                    String questionId = (String) iterator.next();

                    questions.add(new ProfileQuestionAndAnswer(questionId, object.optString(questionId)));
                }
            }
        }

        return questions;
    }

    public String getNeedEmailSwitchStatus() {
        if(data.has("isNeedEmailSwitch")) {
            JSONObject object = data.optJSONObject("isNeedEmailSwitch");
            // The nested object is read only when its own "isNeedEmailSwitch" flag is true.
            // Otherwise null is returned.
            if(object.optBoolean("isNeedEmailSwitch", false)) {
                String email = object.optString("email");

                if(TextUtils.isEmpty(email)) {
                    // When no email is present, a fixed marker string is returned instead of null,
                    // so callers can still tell that a switch is needed.
                    return "(isNeedEmailSwitch)";
                } else {
                    return email;
                }
            }
        }

        return null;
    }

    public boolean faceLivenessPassed() {
        return data.optBoolean("faceLivenessPassed", false);
    }

    public String recommendEventStatus() {
        return data.optString("recommendEventStatus");
    }

    public boolean isVipAttendances() {
        // The three attendance flags all read from the same nested object. A missing object gives
        // false.
        JSONObject jsonObject = data.optJSONObject("attendances");

        if(jsonObject != null) {
            return jsonObject.optBoolean("vip", false);
        }

        return false;
    }

    public boolean isPlusAttendances() {
        JSONObject jsonObject = data.optJSONObject("attendances");

        if(jsonObject != null) {
            return jsonObject.optBoolean("plus", false);
        }

        return false;
    }

    public boolean isBasicAttendances() {
        JSONObject jsonObject = data.optJSONObject("attendances");

        if(jsonObject != null) {
            return jsonObject.optBoolean("basic", false);
        }

        return false;
    }
    public int livenessQuota() {
        return data.optInt("livenessQuota", 0);
    }

    public int profileScore() {
        return data.optInt("profileScore", 0);
    }

    public String subscriptionItemId() {
        return data.optString("subscriptionItemId");
    }

    public Date lastPurchaseTimeForSaleItem() {
        try {
            if (data.has("lastPurchaseTimeForSaleItem")) {
                // Null comes back when the key is missing or when parsing throws.
                Date date = DateUtil.parseDate(data.optString("lastPurchaseTimeForSaleItem"));
                return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean canPurchasePlusSubPromotion(){
        return data.optBoolean("canPurchasePlusSubPromotion", false);
    }

    public boolean canPurchasePassSubscription(){
        return data.optBoolean("canPurchasePassSubscription", false);
    }

    public Date getTodayExpireAt() {
        try {
            if (data.has("todayExpireAt")) {
                // Same pattern as lastPurchaseTimeForSaleItem, but for "todayExpireAt".
                Date date = DateUtil.parseDate(data.optString("todayExpireAt"));
                return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getFirstTranslateLanguageCodeString() {
        if(isDeleted() || isBanned()) {
            return "";
        }

        try {
            JSONArray languageCodes = data.optJSONArray("languageCodes");

            if(languageCodes != null) {
                // An empty array yields "" from optString(0), and that is returned as is.
                String code = languageCodes.optString(0);

                // "zh" is split by nationality: TW, HK and MO get "zh-TW", and every other
                // nationality gets "zh-CN".
                if(code.equals("zh")) {
                    if(data.optString("nationalityCode").equals("TW") || data.optString("nationalityCode").equals("HK") || data.optString("nationalityCode").equals("MO")) {
                        code = "zh-TW";
                    } else {
                        code = "zh-CN";
                    }
                } else if(code.equals("fil")) {
                    // "fil" is sent as "tl".
                    code = "tl";
                }

                return code;
            }
        } catch(Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }

        // "en" is returned only when "languageCodes" is missing or an exception is recorded.
        return "en";
    }

    /**
     * Applies the same code mapping as getFirstTranslateLanguageCodeString to every language and
     * joins the results with commas. A missing array gives "".
     */
    public String getTranslateLanguageCodeString() {
        if(isDeleted() || isBanned()) {
            return "";
        }

        ArrayList<String> codes = new ArrayList<>();

        JSONArray languageCodes = data.optJSONArray("languageCodes");

        try {
            if(languageCodes == null) {
                return TextUtils.join(",", codes);
            }

            for(int i = 0 ; i < languageCodes.length() ; i ++) {
                String code = languageCodes.optString(i);

                if(code.equals("zh")) {
                    if(data.optString("nationalityCode").equals("TW") || data.optString("nationalityCode").equals("HK") || data.optString("nationalityCode").equals("MO")) {
                        code = "zh-TW";
                    } else {
                        code = "zh-CN";
                    }
                } else if(code.equals("fil")) {
                    code = "tl";
                }

                codes.add(code);
            }
        } catch(Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }

        return TextUtils.join(",", codes);
    }

    public String getUserLabel() {
        return data.optString("label", null);
    }

    public boolean hasActiveExploreSpecialLikeLabel() {
        boolean isSpecialLikeUser = data.optBoolean("isSpecialLikeUser", false);

        return isSpecialLikeUser;
    }

    public boolean hasActiveBoostLabel() {
        boolean isBoostUser = data.optBoolean("isBoostUser", false);

        return isBoostUser;
    }

    public boolean hasActiveVipLabel() {
        boolean isVipUser = data.optBoolean("isVipUser", false);
        // Both key spellings are accepted, and either one being true counts.
        boolean IsVipUser = data.optBoolean("IsVipUser", false);

        return isVipUser || IsVipUser;
    }

    public boolean hasActiveVibeMeetLabel() {
        try {
            if (data.has("vibemeetExpired")) {
                Date date = DateUtil.parseDate(data.optString("vibemeetExpired"));

                Calendar nowCal = Calendar.getInstance();
                Calendar expired = Calendar.getInstance();
                expired.setTime(date);

                // True only while the current time is before the stored expiry. A missing key or a
                // parse failure gives false.
                return nowCal.before(expired);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public ArrayList<ShopItem> getItems() {
        ArrayList<ShopItem> items = new ArrayList<>();
        JSONArray array = data.optJSONArray("items");

        if(array != null) {
            for(int i = 0 ; i < array.length() ; i ++) {
                // Each element is read as an object holding "count" and "itemId"; missing fields
                // become 0 and "".
                JSONObject jsonObject = array.optJSONObject(i);

                ShopItem item = new ShopItem();
                item.setCount(jsonObject.optInt("count"));
                item.setItemId(jsonObject.optString("itemId"));

                items.add(item);
            }
        }

        return items;
    }

    public ShopItem getBoostItem() {
        ShopItem testItem = new ShopItem();
        testItem.setItemId("boost");
        // indexOf uses ShopItem.equals to compare this probe against the parsed list. getItems()
        // parses the JSON again on each call.
        int idx = getItems().indexOf(testItem);

        if(idx != -1) {
            ShopItem item = getItems().get(idx);

            // An item is only returned while its count is positive. A zero count is treated the
            // same as an absent item.
            if(item.getCount() > 0) {
                return item;
            }
        }

        return null;
    }
    public ShopItem getSpecialLikeItem() {
        ShopItem testItem = new ShopItem();
        testItem.setItemId("specialLike");
        // Same lookup as getBoostItem, for "specialLike".
        int idx = getItems().indexOf(testItem);

        if(idx != -1) {
            ShopItem item = getItems().get(idx);

            if(item.getCount() > 0) {
                return item;
            }
        }

        return null;
    }
    public ShopItem getCustomLocationItem() {
        ShopItem testItem = new ShopItem();
        testItem.setItemId("custom_location_1_quota");
        // Same lookup as getBoostItem, for "custom_location_1_quota".
        int idx = getItems().indexOf(testItem);

        if(idx != -1) {
            ShopItem item = getItems().get(idx);

            if(item.getCount() > 0) {
                return item;
            }
        }

        return null;
    }
    public ShopItem getCustomLocationHourItem() {
        ShopItem testItem = new ShopItem();
        testItem.setItemId("custom_location_1h_quota");
        // Same lookup as getBoostItem, for "custom_location_1h_quota".
        int idx = getItems().indexOf(testItem);

        if(idx != -1) {
            ShopItem item = getItems().get(idx);

            if(item.getCount() > 0) {
                return item;
            }
        }

        return null;
    }
    public ShopItem getVisitorItem() {
        ShopItem testItem = new ShopItem();
        testItem.setItemId("visitor");
        // Same lookup as getBoostItem, for "visitor".
        int idx = getItems().indexOf(testItem);

        if(idx != -1) {
            ShopItem item = getItems().get(idx);

            if(item.getCount() > 0) {
                return item;
            }
        }

        return null;
    }
    public ShopItem getVibeMeetItem() {
        ShopItem testItem = new ShopItem();
        testItem.setItemId("vibemeet");
        // Same lookup as getBoostItem, for "vibemeet".
        int idx = getItems().indexOf(testItem);

        if(idx != -1) {
            ShopItem item = getItems().get(idx);

            if(item.getCount() > 0) {
                return item;
            }
        }

        return null;
    }

    public ShopItem getFaceTalkGenderFilterItem() {
        ShopItem testItem = new ShopItem();
        testItem.setItemId("facetalkGenderFilter");
        // Same lookup as getBoostItem, for "facetalkGenderFilter".
        int idx = getItems().indexOf(testItem);

        if(idx != -1) {
            ShopItem item = getItems().get(idx);

            if(item.getCount() > 0) {
                return item;
            }
        }

        return null;
    }

    public ShopItem getFaceTalkHistoryItem() {
        ShopItem testItem = new ShopItem();
        testItem.setItemId("facetalk_history_1_quota");
        // Same lookup as getBoostItem, for "facetalk_history_1_quota".
        int idx = getItems().indexOf(testItem);

        if(idx != -1) {
            ShopItem item = getItems().get(idx);

            if(item.getCount() > 0) {
                return item;
            }
        }

        return null;
    }

    public ShopItem getHistoryItem() {
        ShopItem testItem = new ShopItem();
        testItem.setItemId("history_1_quota");
        // Same lookup as getBoostItem, for "history_1_quota".
        int idx = getItems().indexOf(testItem);

        if(idx != -1) {
            ShopItem item = getItems().get(idx);

            if(item.getCount() > 0) {
                return item;
            }
        }

        return null;
    }

    public ShopItem getPremiumChatItem() {
        ShopItem testItem = new ShopItem();
        testItem.setItemId("chat_upgrade_1_quota");
        // Same lookup as getBoostItem, for "chat_upgrade_1_quota".
        int idx = getItems().indexOf(testItem);

        if(idx != -1) {
            ShopItem item = getItems().get(idx);

            if(item.getCount() > 0) {
                return item;
            }
        }

        return null;
    }

    public void setSpecialLikeItem(int count) {
        try {
            JSONArray array = data.optJSONArray("items");
            // A new array is stored before items are added. optJSONArray returns the stored
            // instance, so changes to it show up in data.
            if (array == null) {
                array = new JSONArray();
                data.put("items", array);
            }

            // The first "specialLike" entry has its count overwritten in place, and the method
            // returns.
            for(int i = 0 ; i < array.length() ; i ++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    if ("specialLike".equals(object.optString("itemId"))) {
                        object.put("count", count);
                        return;
                    }
                }
            }

            // With no existing entry, a new "specialLike" object is appended. A count of 0 is
            // still stored, but getSpecialLikeItem will not return it.
            JSONObject item = new JSONObject();
            item.put("itemId", "specialLike");
            item.put("count", count);
            array.put(item);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public String specialLikeMessage() {
        return data.optString("specialLikeMessage");
    }

    public boolean isFaceVerifyVisible() {
        return data.optBoolean("isFaceVerifyVisible", false);
    }

    public boolean faceVerified() {
        return data.optBoolean("faceVerified", false);
    }
    /**
     * Overload that writes the flag read by faceVerified().
     */
    public void faceVerified(boolean value) {
        try {
            data.put("faceVerified", value);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAdBlockByLogic() {
        return data.optBoolean("isAdBlockByLogic", false);
    }

    public boolean isPremiumFilterUser() {
        // Premium filters are open to plus subscribers and to either hour pass.
        return isPlusSubscriptionUser() || isHourPassUser();
    }
}
