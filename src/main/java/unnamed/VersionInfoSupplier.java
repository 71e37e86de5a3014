/*
 * Supplies the VersionInfoParcel held by an AdSignalState. getVersionInfo and get both read the
 * field fresh on each call and pass it through BaseViewState.ensureNotNull before returning it, so
 * they return the same value.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class VersionInfoSupplier implements Supplier5 {
    public final AdSignalState parcelHolder;

    public VersionInfoSupplier(AdSignalState adSignalState) {
        this.parcelHolder = adSignalState;
    }

    public final VersionInfoParcel getVersionInfo() {
        VersionInfoParcel versionInfoParcel = this.parcelHolder.versionInfo;
        BaseViewState.ensureNotNull(versionInfoParcel);
        return versionInfoParcel;
    }

    @Override
    public final Object get() {
        VersionInfoParcel versionInfoParcel = this.parcelHolder.versionInfo;
        BaseViewState.ensureNotNull(versionInfoParcel);
        return versionInfoParcel;
    }
}
