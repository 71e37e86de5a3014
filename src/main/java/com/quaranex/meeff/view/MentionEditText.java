/*
 * Adds cursor-word lookup and mention parsing to a chat text field. Both word methods scan outward
 * from the selection start to the nearest whitespace, so together they bound the
 * whitespace-separated word under the cursor. getMentions reads every mention in the whole text,
 * not just the word at the cursor.
 */
package com.quaranex.meeff.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The message input of the Blind Match chat.
 */
public class MentionEditText extends AppCompatEditText {

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Start of the word the cursor is in (words end at whitespace), or -1 without a cursor. */
    public int getWordStartAtCursorWithSpaces() {
        Editable text = getText();
        int cursor = getSelectionStart();
        if (text == null || cursor < 0) {
            return -1;
        }
        int start = cursor;
        // Walks left until it meets whitespace or the start of the text. For "hi @bob" with the
        // cursor at 6 (after "bo"), it stops at index 3, the "@".
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
            start--;
        }
        return start;
    }

    /** End of the word the cursor is in (words end at whitespace), or -1 without a cursor. */
    public int getWordEndAtCursorWithSpaces() {
        Editable text = getText();
        int cursor = getSelectionStart();
        if (text == null || cursor < 0) {
            return -1;
        }
        int end = cursor;
        // Walks right from the cursor to the next whitespace or the end of the text. For the same
        // "hi @bob" with the cursor at 6, it returns 7, the text length, so start and end span
        // "@bob".
        while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
            end++;
        }
        return end;
    }

    /** The names mentioned in the text: each "@" followed by a word. */
    public List<String> getMentions() {
        List<String> mentions = new ArrayList<>();
        // A null text is matched as an empty string, which gives an empty list rather than null.
        Matcher matcher = MENTION.matcher(getText() == null ? "" : getText());
        while (matcher.find()) {
            mentions.add(matcher.group(1));
        }
        return mentions;
    }

    private static final Pattern MENTION = Pattern.compile("@(\\S+)");
}
