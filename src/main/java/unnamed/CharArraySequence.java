/*
 * Exposes a char array as a CharSequence and builds its String form only once, then caches it. The
 * type byte picks a switch branch in each method, and both branches behave the same; chars must be
 * assigned before any method is called.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public char[] chars;
    public String string;
    public final byte type;

    public CharArraySequence(byte type) {
        this.type = type;
    }

    @Override // java.lang.CharSequence
    public final String toString() {
        switch (this.type) {
            // The first call turns chars into a String and keeps it, so later calls return that
            // same object; changes to chars after that are not seen by toString, though length and
            // charAt still read the array.
            case 0:
                String str = this.string;
                if (str != null) {
                    return str;
                }
                String str2 = new String(this.chars);
                this.string = str2;
                return str2;
            default:
                String str3 = this.string;
                if (str3 != null) {
                    return str3;
                }
                String str4 = new String(this.chars);
                this.string = str4;
                return str4;
        }
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int i, int i2) {
        switch (this.type) {
            case 0:
                // Each call makes a new, uncached String of i2 - i chars starting at i, e.g. (1,
                // 3) on "abcd" gives "bc".
                return new String(this.chars, i, i2 - i);
            default:
                return new String(this.chars, i, i2 - i);
        }
    }

    @Override // java.lang.CharSequence
    public final int length() {
        switch (this.type) {
            case 0:
                return this.chars.length;
            default:
                return this.chars.length;
        }
    }

    @Override // java.lang.CharSequence
    public final char charAt(int i) {
        switch (this.type) {
            case 0:
                return this.chars[i];
            default:
                return this.chars[i];
        }
    }
}
