/*
 * Value type for a notice state carrying one flag. Two instances are equal exactly when their
 * flags match, and hashCode and toString follow the same flag.
 */
package unnamed;

public final class MainNoticeChecked implements NoticeState {

    public final boolean shouldShow;
    public MainNoticeChecked(boolean shouldShow) {
        super();
        this.shouldShow = shouldShow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MainNoticeChecked)) return false;
        MainNoticeChecked that = (MainNoticeChecked)other;
        if (this.shouldShow != that.shouldShow) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on shouldShow, which keeps it consistent with equals.
        return Boolean.hashCode(this.shouldShow);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text such as "MainNoticeChecked(shouldShow=true)".
        sb.append("MainNoticeChecked(shouldShow=");
        sb.append(this.shouldShow);
        sb.append(")");
        return sb.toString();
    }
}
