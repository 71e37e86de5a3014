package com.quaranex.meeff.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quaranex.meeff.kr.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordUtil {

    // 사용자 암호 검사
    public static String checkPassword(Context context, @NonNull String password) {
        try {
            // Rejects leading or trailing whitespace.
            if(password.trim().length() != password.length())
                  return context.getString(R.string.ids_renewal_01068);

            // Three or more of the same letter or digit in a row, e.g. "aaa" or "111".
            Pattern pattern1 = Pattern.compile("(\\p{Alnum})\\1{2,}");
            Matcher hasPassword1 = pattern1.matcher(password);
            if(hasPassword1.find()) {
                return context.getString(R.string.ids_renewal_01067);
            }

            Pattern pattern2 = Pattern.compile("(\\p{Punct})\\1{2,}");
            Matcher hasPassword2 = pattern2.matcher(password);
            if(hasPassword2.find()) {
                return context.getString(R.string.ids_renewal_01067);
            }


            // Three-character ascending runs checked case-insensitively; "890" covers digits
            // wrapping from 8 to 0. Descending runs like "cba" pass.
            String seq = "abc|bcd|cde|def|efg|fgh|ghi|hij|ijk|jkl|klm|lmn|mno|nop|opq|pqr|qrs|rst|stu|tuv|uvw|vwx|wxy|xyz" +
                    "|012|123|234|345|456|567|678|789|890";
            String[] seqs = seq.split("\\|");
            for(int i = 0; i < seqs.length; i++) {
                if(password.toLowerCase().matches(".*" + seqs[i] + ".*")) {
                    return context.getString(R.string.ids_renewal_01067);
                }
            }

            // Length is checked only after the pattern rules, so a short "abc1" gets the sequence
            // message.
            if (password.length() < 10 || password.length() > 32) {
                return context.getString(R.string.ids_renewal_00038);
            }

            int strong = 0;
            Pattern check1 = Pattern.compile("[a-z]");
            Matcher hasPassword13 = check1.matcher(password.toLowerCase());
            if (hasPassword13.find()) {
                strong += 1;
            }

            Pattern check2 = Pattern.compile("[0-9]");
            Matcher hasPassword23 = check2.matcher(password);
            if (hasPassword23.find()) {
                strong += 1;
            }

            Pattern check3 = Pattern.compile("\\p{Punct}");
            Matcher hasPassword33 = check3.matcher(password);
            if (hasPassword33.find()) {
                strong += 1;
            }

            // At least two of letters, digits and punctuation are needed, e.g. "qwerty8246" scores
            // 2 and passes.
            if (strong < 2)
                return context.getString(R.string.ids_renewal_01066);
        } catch (Exception e) {
            return context.getString(R.string.ids_renewal_01066);
        }

        return null;
    }
}
