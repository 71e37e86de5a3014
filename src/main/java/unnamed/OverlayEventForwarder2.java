/*
 * Wraps an AdOverlayListener and passes every overlay callback through to it unchanged. Two
 * callbacks also notify adEventSink after the wrapped listener has run: zzdW sends
 * KeyVariant.KIND_6, and zzh sends OverlayEvents.CLOSED.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class OverlayEventForwarder2 implements zzr
{
    public final AdOverlayListener overlayListener;
    public final AdEventSink adEventSink;

    public OverlayEventForwarder2(final AdOverlayListener overlayListener, final AdEventSink adEventSink) {
        this.overlayListener = overlayListener;
        this.adEventSink = adEventSink;
    }

    @Override
    public final void zzdV() {
        this.overlayListener.zzdV();
    }

    @Override
    public final void zzdW(final int n) {
        // The wrapped listener runs first, so if it throws, no event reaches the sink; the int
        // argument goes only to the listener.
        this.overlayListener.zzdW(n);
        this.adEventSink.onEvent(KeyVariant.KIND_6);
    }

    @Override
    public final void zzdo() {
        this.overlayListener.zzdo();
    }

    @Override
    public final void zzdp() {
        this.overlayListener.zzdp();
    }

    @Override
    public final void zzdq() {
        this.overlayListener.zzdq();
    }

    @Override
    public final void zzdv() {
        this.overlayListener.zzdv();
    }

    @Override
    public final void zzdw() {
        this.overlayListener.zzdw();
    }

    @Override
    public final void zzdx() {
        this.overlayListener.zzdx();
    }

    @Override
    public final void zzdy() {
        this.overlayListener.zzdy();
    }

    @Override
    public final void zzdz() {
        this.overlayListener.zzdz();
    }

    @Override
    public final void zzh() {
        this.overlayListener.zzh();
        // As in zzdW, the sink hears of the close only after the listener returns normally.
        this.adEventSink.onEvent(OverlayEvents.CLOSED);
    }
}
