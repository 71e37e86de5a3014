/*
 * String constants for report reasons, grouped by what is being reported: a profile, chat
 * messages, or a call. Chat and call values carry a "_chat" or "_call" suffix, so reasons that
 * share a word, such as "etc" and swear, stay distinct from each other and from the profile
 * values.
 */
package com.quaranex.meeff.model;

public class DefineReport {

    public static final String PROFILE_DESC             = "desc";
    public static final String PROFILE_PHOTO             = "profile_photo";
    public static final String PROFILE_ROBBER             = "robber";
    public static final String PROFILE_SPAM             = "spam";
    public static final String PROFILE_ETC             = "etc";

    public static final String CHAT_ETC                 = "etc_chat";
    public static final String CHAT_SCAM_MESSAGES       = "scam_chat";
    public static final String CHAT_PHOTO_MESSAGES      = "photo_chat";
    public static final String CHAT_SAPM_MESSAGES       = "spam_chat";
    public static final String CHAT_SWEAR_MESSAGES      = "swear_chat";

    public static final String CALL_ROBBER              = "robber_call";
    public static final String CALL_SCAM                = "scam_call";
    public static final String CALL_PERVERT             = "pervert_call";
    public static final String CALL_SWEAR               = "swear_call";
}
