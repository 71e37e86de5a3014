/*
 * Checks a candidate password against fixed rules and returns the localized message for the first
 * rule it breaks, or null when it passes. The checks run in this order: no leading or trailing
 * whitespace, no character repeated three times in a row, no ascending three-character run of
 * letters or digits, a length of 10 to 32, and at least two of the three classes letters, digits
 * and ASCII punctuation. Any exception returns the same message as too few classes.
 */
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
            // trim removes only leading and trailing characters, so "secret pass" is allowed while
            // "secretpass " is rejected.
            if(password.trim().length() != password.length())
                  return context.getString(R.string.ids_renewal_01068);

            // A character followed by two or more copies of itself matches, so "aaa" and "111" are
            // rejected but "aa" is allowed.
            Pattern repeatedAlnum = Pattern.compile("(\\p{Alnum})\\1{2,}");
            Matcher repeatedAlnumMatcher = repeatedAlnum.matcher(password);
            if(repeatedAlnumMatcher.find()) {
                return context.getString(R.string.ids_renewal_01067);
            }

            Pattern repeatedPunct = Pattern.compile("(\\p{Punct})\\1{2,}");
            Matcher repeatedPunctMatcher = repeatedPunct.matcher(password);
            if(repeatedPunctMatcher.find()) {
                return context.getString(R.string.ids_renewal_01067);
            }


            // Only ascending runs are listed, and the password is lowercased first. "xAbC9" is
            // rejected because it contains "abc", while "cba" passes; "890" is also treated as a
            // run.
            String seq = "abc|bcd|cde|def|efg|fgh|ghi|hij|ijk|jkl|klm|lmn|mno|nop|opq|pqr|qrs|rst|stu|tuv|uvw|vwx|wxy|xyz" +
                    "|012|123|234|345|456|567|678|789|890";
            String[] seqs = seq.split("\\|");
            for(int i = 0; i < seqs.length; i++) {
                if(password.toLowerCase().matches(".*" + seqs[i] + ".*")) {
                    return context.getString(R.string.ids_renewal_01067);
                }
            }

            // Length is checked after the pattern rules, so a short password that also contains
            // "aaa" gets the repetition message, not the length message.
            if (password.length() < 10 || password.length() > 32) {
                return context.getString(R.string.ids_renewal_00038);
            }

            // strong counts how many classes appear, from 0 to 3. "qwertyuiop" has only letters,
            // so it scores 1 and is rejected; "qwerty1357" has letters and digits, so it scores 2
            // and passes.
            int strong = 0;
            Pattern letter = Pattern.compile("[a-z]");
            Matcher letterMatcher = letter.matcher(password.toLowerCase());
            if (letterMatcher.find()) {
                strong += 1;
            }

            Pattern digit = Pattern.compile("[0-9]");
            Matcher digitMatcher = digit.matcher(password);
            if (digitMatcher.find()) {
                strong += 1;
            }

            Pattern punct = Pattern.compile("\\p{Punct}");
            Matcher punctMatcher = punct.matcher(password);
            if (punctMatcher.find()) {
                strong += 1;
            }

            if (strong < 2)
                return context.getString(R.string.ids_renewal_01066);
        } catch (Exception e) {
            return context.getString(R.string.ids_renewal_01066);
        }

        return null;
    }
}
