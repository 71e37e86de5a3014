/*
 * Adapts an AdChoicesInfoSource into the Google Mobile Ads AdChoicesInfo type. The constructor
 * reads the text and the image list once. It turns each image binder into a local or proxied image
 * and wraps it. The getters then return these stored values.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.internal.util.client.zzo;

import java.util.ArrayList;
import java.util.List;

public final class NativeChoicesInfo extends NativeAd.AdChoicesInfo {
    public final ArrayList images = new ArrayList();
    public final String text;

    public NativeChoicesInfo(AdChoicesInfoSource source) {
        String str;
        try {
            // The text and the images are read in separate try blocks, so a RemoteException on the
            // text logs an error, stores "" and still reads the images.
            str = source.getText();
        } catch (RemoteException e) {
            zzo.zzg("", e);
            str = "";
        }
        this.text = str;
        try {
            ArrayList arrayList = source.getImages();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                Object obj = arrayList.get(i);
                NativeAdImageBinder image = null;
                // Entries that are not IBinder instances are skipped without error.
                if (obj instanceof IBinder) {
                    IBinder iBinder = (IBinder) obj;
                    // queryLocalInterface returns the in-process implementation when the binder
                    // lives in this process, and that object is used directly. Otherwise the
                    // binder is wrapped in a NativeAdImageProxy that makes the remote calls.
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                    if (localInterface instanceof NativeAdImageBinder) {
                        image = (NativeAdImageBinder) localInterface;
                    } else {
                        image = new NativeAdImageProxy(iBinder);
                    }
                }
                if (image != null) {
                    this.images.add(new NativeAdImageWrapper(image));
                }
            }
        } catch (RemoteException e2) {
            // A RemoteException here keeps the images already added and drops the rest, and
            // construction still succeeds.
            zzo.zzg("", e2);
        }
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.AdChoicesInfo
    public final List getImages() {
        // Returns the mutable list itself, so changes made by callers show up in this object.
        return this.images;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.AdChoicesInfo
    public final CharSequence getText() {
        return this.text;
    }
}
