/*
 * Holds twelve theme colour slots and a light flag, each in its own state object created by
 * androidx.compose.runtime.e.d with the FieldCodecI policy. The getters cast that state to
 * SnapshotState, so reads go through the state object rather than a plain field. The constructor
 * takes packed long colours and boxes each in Color2. The getters and toString unwrap the state,
 * cast the value back to Color2 and return or format its packed long.
 */
package unnamed;

public final class ColorScheme {
    /**
     * Every colour field holds a Color2 box and isLight holds a Boolean. The casts in the getters
     * and in toString depend on this.
     */
    public final MutableState primary;
    public final MutableState primaryVariant;
    public final MutableState secondary;
    public final MutableState secondaryVariant;
    public final MutableState background;
    public final MutableState surface;
    public final MutableState error;
    public final MutableState onPrimary;
    public final MutableState onSecondary;
    public final MutableState onBackground;
    public final MutableState onSurface;
    public final MutableState onError;
    public final MutableState isLight;

    /**
     * Unwraps state, then Color2, to return the raw packed colour.
     */
    public final long getPrimary() {
        return ((Color2) ((SnapshotState) primary).getValue()).packedValue;
    }

    public final long getSurface() {
        return ((Color2) ((SnapshotState) surface).getValue()).packedValue;
    }

    public final long getOnSurface() {
        return ((Color2) ((SnapshotState) onSurface).getValue()).packedValue;
    }

    /**
     * Unboxes the Boolean that was stored at construction.
     */
    public final boolean isLight() {
        return (Boolean) ((SnapshotState) isLight).getValue();
    }

    public ColorScheme(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError, boolean isLight) {
        // All thirteen states share this one policy instance.
        FieldCodecI fieldCodecI = FieldCodecI.INSTANCE;
        this.primary = androidx.compose.runtime.e.d(new Color2(primary), fieldCodecI);
        this.primaryVariant = androidx.compose.runtime.e.d(new Color2(primaryVariant), fieldCodecI);
        this.secondary = androidx.compose.runtime.e.d(new Color2(secondary), fieldCodecI);
        this.secondaryVariant = androidx.compose.runtime.e.d(new Color2(secondaryVariant), fieldCodecI);
        this.background = androidx.compose.runtime.e.d(new Color2(background), fieldCodecI);
        this.surface = androidx.compose.runtime.e.d(new Color2(surface), fieldCodecI);
        this.error = androidx.compose.runtime.e.d(new Color2(error), fieldCodecI);
        this.onPrimary = androidx.compose.runtime.e.d(new Color2(onPrimary), fieldCodecI);
        this.onSecondary = androidx.compose.runtime.e.d(new Color2(onSecondary), fieldCodecI);
        this.onBackground = androidx.compose.runtime.e.d(new Color2(onBackground), fieldCodecI);
        this.onSurface = androidx.compose.runtime.e.d(new Color2(onSurface), fieldCodecI);
        this.onError = androidx.compose.runtime.e.d(new Color2(onError), fieldCodecI);
        this.isLight = androidx.compose.runtime.e.d(Boolean.valueOf(isLight), fieldCodecI);
    }

    @Override
    public final String toString() {
        // Reads each state once before formatting, so every slot appears in the output in
        // constructor order.
        long j = ((Color2) ((SnapshotState) primary).getValue()).packedValue;
        long j2 = ((Color2) ((SnapshotState) primaryVariant).getValue()).packedValue;
        long j3 = ((Color2) ((SnapshotState) secondary).getValue()).packedValue;
        long j4 = ((Color2) ((SnapshotState) secondaryVariant).getValue()).packedValue;
        long j5 = ((Color2) ((SnapshotState) background).getValue()).packedValue;
        long j6 = ((Color2) ((SnapshotState) surface).getValue()).packedValue;
        long j7 = ((Color2) ((SnapshotState) error).getValue()).packedValue;
        long j8 = ((Color2) ((SnapshotState) onPrimary).getValue()).packedValue;
        long j9 = ((Color2) ((SnapshotState) onSecondary).getValue()).packedValue;
        long j10 = ((Color2) ((SnapshotState) onBackground).getValue()).packedValue;
        long j11 = ((Color2) ((SnapshotState) onSurface).getValue()).packedValue;
        long j12 = ((Color2) ((SnapshotState) onError).getValue()).packedValue;
        MutableState mutableState = isLight;
        // The first five pieces seed a builder, and the remaining labels and values are appended
        // to it. The result looks like Colors(primary=…, primaryVariant=…, …, onError=…,
        // isLight=true).
        return StringHelper.buildFiveStringBuilder("Colors(primary=", Color2.colorToString(j), ", primaryVariant=", Color2.colorToString(j2), ", secondary=").append(Color2.colorToString(j3)).append(", secondaryVariant=").append(Color2.colorToString(j4)).append(", background=").append(Color2.colorToString(j5)).append(", surface=").append(Color2.colorToString(j6)).append(", error=").append(Color2.colorToString(j7)).append(", onPrimary=").append(Color2.colorToString(j8)).append(", onSecondary=").append(Color2.colorToString(j9)).append(", onBackground=").append(Color2.colorToString(j10)).append(", onSurface=").append(Color2.colorToString(j11)).append(", onError=").append(Color2.colorToString(j12)).append(", isLight=").append(((Boolean) ((SnapshotState) mutableState).getValue()).booleanValue()).append(")").toString();
    }
}
