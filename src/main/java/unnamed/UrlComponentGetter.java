/*
 * Computes one piece of a ParsedUri's urlString on demand, chosen by kind. 0 gives the query, 1
 * the text from the first '/' after the scheme up to '#', 2 the user, 3 the password, and any
 * other value the fragment. Each case slices urlString at delimiter characters and gives an empty
 * string when the delimiter is absent. User and password give null when the parsed field is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class UrlComponentGetter implements Function0 {
    public final byte kind;
    public final ParsedUri url;

    public UrlComponentGetter(ParsedUri parsedUri, byte b) {
        this.kind = b;
        this.url = parsedUri;
    }

    @Override
    public final Object invoke() {
        CharSequence charSequence;
        String str;
        switch (this.kind) {
            case 0:
                String str2 = this.url.urlString;
                int N = StringsKt.indexOf(str2, '?', 0, false) + 1;
                if (N != 0) {
                    int N2 = StringsKt.indexOf(str2, '#', N, false);
                    if (N2 == -1) {
                        String substring = str2.substring(N);
                        charSequence = substring;
                    } else {
                        String substring2 = str2.substring(N, N2);
                        charSequence = substring2;
                    }
                } else {
                    charSequence = "";
                }
                return charSequence;
            case 1:
                String str3 = this.url.urlString;
                int schemeEnd = this.url.protocol.name.length() + 3;
                int N3 = StringsKt.indexOf(str3, '/', schemeEnd, false);
                if (N3 != -1) {
                    int N4 = StringsKt.indexOf(str3, '#', N3, false);
                    if (N4 == -1) {
                        String substring3 = str3.substring(N3);
                        charSequence = substring3;
                    } else {
                        String substring4 = str3.substring(N3, N4);
                        charSequence = substring4;
                    }
                } else {
                    charSequence = "";
                }
                return charSequence;
            case 2:
                String str4 = this.url.urlString;
                String str5 = this.url.user;
                if (str5 != null) {
                    if (str5.length() == 0) {
                        str = "";
                    } else {
                        int length = this.url.protocol.name.length() + 3;
                        str = str4.substring(length, StringsKt.indexOfAny(str4, new char[]{':', '@'}, length, false));
                    }
                } else {
                    str = null;
                }
                return str;
            case 3:
                String str6 = this.url.urlString;
                String str7 = this.url.password;
                if (str7 != null) {
                    if (str7.length() == 0) {
                        str = "";
                    } else {
                        str = str6.substring(StringsKt.indexOf(str6, ':', this.url.protocol.name.length() + 3, false) + 1, StringsKt.indexOf(str6, '@', 0, false));
                    }
                } else {
                    str = null;
                }
                return str;
            default:
                String str8 = this.url.urlString;
                int N5 = StringsKt.indexOf(str8, '#', 0, false) + 1;
                if (N5 != 0) {
                    charSequence = str8.substring(N5);
                } else {
                    charSequence = "";
                }
                return charSequence;
        }
    }
}
