/*
 * Immutable set of three resource ids for one tutorial page. equals, hashCode and toString all
 * cover every id.
 */
package unnamed;

public final class TutorialPage {

    public final int imageResId;
    public final int subtitleResId;
    public final int titleResId;

    /**
     * Constructor order is image, title, subtitle, which differs from the field declaration order,
     * so callers must pass title before subtitle.
     */
    public TutorialPage(int imageResId, int titleResId, int subtitleResId) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorialPage)) {
            return false;
        }
        TutorialPage other = (TutorialPage) obj;
        if (this.imageResId != other.imageResId) {
            return false;
        }
        if (this.titleResId != other.titleResId) {
            return false;
        }
        if (this.subtitleResId != other.subtitleResId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the ids in image, title, subtitle order with multiplier 31 through
        // HashUtils.combine. The subtitle hash is added with no final multiply.
        int hash = Integer.hashCode(this.imageResId);
        int result = hash * 31;
        result = HashUtils.combine(this.titleResId, result, 31);
        result += Integer.hashCode(this.subtitleResId);
        return result;
    }

    @Override
    public final String toString() {
        // The helper builds the text from the first two ids and the three labels. The subtitle
        // value and the closing parenthesis are appended afterward.
        StringBuilder sb = StringHelper.buildMixedStringBuilder(this.imageResId, this.titleResId, "TutorialPage(imageResId=", ", titleResId=", ", subtitleResId=");
        int val = this.subtitleResId;
        return StringBuilderHelpers.appendIntAndGet(val, ")", sb);
    }
}
