/*
 * Gson-filled holder of four matching counts, one per feature, with formatting helpers. The four
 * count getters format with the default locale's digit grouping. getLocaleCountText abbreviates
 * counts of 10000 or more into the ids_renewal_01093 template and formats smaller counts with
 * ids_renewal_01077.
 */
package com.quaranex.meeff.model;

import android.content.Context;

import com.quaranex.meeff.kr.R;

import java.text.NumberFormat;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class FindMatchingCount
{
    @SerializedName("facetalk")
    public int facetalk;

    @SerializedName("blindmatch")
    public int blindmatch;

    @SerializedName("vibemeet")
    public int vibemeet;

    @SerializedName("voicebloom")
    public int voicebloom;

    public FindMatchingCount() {
    }

    /**
     * Trace: Korean locale, 12345 / 1000 = 12, then 1.2, giving "1.2"; 20000 gives 2.0, shown as
     * "2". Other locales: 12345 / 100 = 123, then 12.3, giving "12.3K"; 15000 gives "15K". Any
     * exception returns the 01077 template with "-".
     */
    public String getLocaleCountText(Context aContext, int aCount) {
        try {
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
            String result = numberFormat.format(aCount);
            if(aCount >= 10000) {
                if(Locale.getDefault().getLanguage().equals(new Locale("ko").getLanguage())) {
                    // Integer division truncates before the /10.0, so 12999 also gives 1.2;
                    // nothing is rounded up.
                    double doubleCount = (aCount / 1000) / 10.0;

                    String doubleCountText = String.format("%d", (int)doubleCount);
                    // A remainder by 1 tests for a fractional part; %.1f uses the default locale,
                    // so the decimal separator can be a comma.
                    if(doubleCount % 1 != 0) {
                        doubleCountText = String.format("%.1f", doubleCount);
                    }

                    result = String.format(aContext.getString(R.string.ids_renewal_01093), doubleCountText);
                } else {
                    double doubleCount = (aCount / 100) / 10.0;

                    String doubleCountText = String.format("%dK", (int)doubleCount);
                    if(doubleCount % 1 != 0) {
                        doubleCountText = String.format("%.1fK", doubleCount);
                    }

                    result = String.format(aContext.getString(R.string.ids_renewal_01093), doubleCountText);
                }
            } else {
                result = String.format(aContext.getString(R.string.ids_renewal_01077), result);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return String.format(aContext.getString(R.string.ids_renewal_01077), "-") ;
        }
    }

    public String getFaceTalkCount() {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        return numberFormat.format(facetalk);
    }

    public String getBlindMatchCount() {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        return numberFormat.format(blindmatch);
    }

    public String getVibeMeetCount() {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        return numberFormat.format(vibemeet);
    }

    public String getVoiceBloomCount() {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        return numberFormat.format(voicebloom);
    }
}
