/*
 * Builds a lookup table from each AdError constant's ordinal to a fixed case number from 1 to 18,
 * so AdError values can be switched on by number. The table is sized to the AdError.values()
 * length at runtime, and any slot left unset reads 0. Each assignment is wrapped on its own: a
 * constant missing from AdError at runtime throws NoSuchFieldError, which is swallowed, leaving
 * only that slot at 0 while the rest still fill.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdError;

public abstract class AdErrorSwitchMap {
    public static final int[] $SwitchMap$com$tnkfactory$ad$AdError;

    static {
        // The case number follows the order below, not the ordinal; for example, if FAIL_TIMEOUT
        // had ordinal 3, then map[3] would be 4.
        int[] map = new int[AdError.values().length];
        try {
            map[AdError.NO_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_NO_AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_NO_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_TIMEOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_CANCELED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_SHOW_BEFORE_LOAD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_AD_FRAME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_DUP_LOAD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_DUP_SHOW.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_BANNER_HEIGHT_50DP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_BANNER_HEIGHT_100DP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_NO_PLACEMENT_ID.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_INCORRECT_PLACEMENT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_SCREEN_ORIENTATION.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_INVALID_STATE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_TEST_DEVICE_NOT_REGISTERED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_FINISHED_ACTIVITY.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.FAIL_SYSTEM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot is filled, once per class initialization.
        $SwitchMap$com$tnkfactory$ad$AdError = map;
    }
}
