package unnamed;

public final class CharLiteral {
    public final char ch;

    public CharLiteral(char ch) {
        this.ch = ch;
    }

    @Override
    public final String toString() {
        char[] hex = new char[] {'\\', 'u', 0, 0, 0, 0};
        char c = this.ch;
        for (int i = 0; i < 4; i++) {
            hex[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return ReportHelper.concatThreeStrings("CharMatcher.is('", String.copyValueOf(hex), "')");
    }
}
