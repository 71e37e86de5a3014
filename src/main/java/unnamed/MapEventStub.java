/*
 * Binder stub that receives one of three map callbacks, fixed by the constructor: map ready (kind
 * 0, owner is the activity), camera move (kind 1) or camera idle (kind 2), the last two owning a
 * MapActivityHolder. dispatchTransaction branches on kind and handles only transaction code 1. The
 * map-ready branch wraps the map delegate into activity.map, sends its setup transactions, fetches
 * and caches the UI settings proxy, and picks a start coordinate. It then registers new
 * camera-idle and camera-move stubs of this same class and moves the camera. A RemoteException in
 * any step goes to PreconditionErrors.handleRemoteException and the call returns false.
 */
package unnamed;

import android.location.Location;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.CustomLocationActivity;
import com.quaranex.meeff.util.Logg;

import java.util.Objects;

public final class MapEventStub extends BinderStubBase {

    /**
     * Selects the branch in dispatchTransaction: 0 map ready, 1 camera move, 2 camera idle.
     */
    public final byte kind;
    /**
     * Holds the activity for kind 0 and a MapActivityHolder for kinds 1 and 2; dispatchTransaction
     * casts it by kind, so this pairing must hold.
     */
    public final Object owner;

    public MapEventStub(ItemBinding listener, MapActivityHolder holder) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", (byte)7);
        this.kind = 1;
        this.owner = holder;
        // The listener is only checked for null; it is not stored.
        Objects.requireNonNull(listener);
    }

    public MapEventStub(DocumentBuilder documentBuilder, MapReadyCallback activity) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", (byte)7);
        this.kind = 0;
        this.owner = activity;
    }

    public MapEventStub(ItemBinding listener, MapActivityHolder holder, byte ignored) {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener", (byte)7);
        this.kind = 2;
        this.owner = holder;
        Objects.requireNonNull(listener);
    }

    /**
     * Returns true only after writing a no-exception reply; false means the code was not handled
     * or a remote call failed.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        Object thisRef = this.owner;
        CustomLocationActivity activity;
        MapActivityHolder holder;
        switch (this.kind) {
            case 0:
                if (code != 1) {
                    return false;
                }
                // A null binder leaves the map proxy null; queryLocalInterface returns the
                // in-process object when there is one, otherwise the binder is wrapped in a new
                // proxy.
                IBinder binder = data.readStrongBinder();
                BinderConnection mapProxy;
                if (binder == null) {
                    mapProxy = null;
                } else {
                    IInterface queried = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    if (queried instanceof BinderConnection) {
                        mapProxy = (BinderConnection) queried;
                    } else {
                        mapProxy = new BinderConnection(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", (byte)5);
                    }
                }
                int remaining = ParcelHelper.marker;
                int available = data.dataAvail();
                // Leftover bytes mean the sender wrote more than this branch reads, so the parcel
                // is rejected with a BadParcelableException.
                if (available > 0) {
                    String msg = HashUtils.concatNumber(available, "Parcel data not fully consumed, unread size: ");
                    throw new BadParcelableException(msg);
                }
                ItemBinding wrapper = new ItemBinding(mapProxy);
                activity = (CustomLocationActivity) thisRef;
                // The wrapper is stored on the activity before the setup calls, so every later
                // read of activity.map in this branch sees it.
                activity.map = wrapper;
                try {
                    BinderConnection proxy = (BinderConnection) wrapper.delegate;
                    Parcel obtained = proxy.obtainParcel();
                    obtained.writeFloat(2.0F);
                    proxy.transactVoid(92, obtained);
                } catch (RemoteException e) {
                    PreconditionErrors.handleRemoteException(e);
                    return false;
                }
                wrapper = activity.map;
                // activity.map is re-read and null-checked before each later call.
                if (wrapper != null) {
                    try {
                        BinderConnection proxy = (BinderConnection) wrapper.delegate;
                        Parcel p = proxy.obtainParcel();
                        p.writeFloat(14.0F);
                        proxy.transactVoid(93, p);
                    } catch (RemoteException e) {
                        PreconditionErrors.handleRemoteException(e);
                        return false;
                    }
                }
                PopupConfig uiSettings = null;
                Object nativeDelegate = null;
                try {
                    wrapper = activity.map;
                    if (wrapper != null) {
                        // The UI settings wrapper is cached on the map wrapper; only the first
                        // call sends code 25 and reads the delegate binder from the reply, which
                        // is recycled afterwards.
                        uiSettings = (PopupConfig) wrapper.uiSettingsCache;
                        if (uiSettings == null) {
                            Object instance = PopupConfig.instance;
                            BinderConnection proxy = (BinderConnection) wrapper.delegate;
                            Parcel reply2 = proxy.obtainParcel();
                            Parcel out = proxy.transactForReply(25, reply2);
                            IBinder nativeBinder = out.readStrongBinder();
                            if (nativeBinder != null) {
                                IInterface local = nativeBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                                if (local instanceof UiSettingsProxy) {
                                    nativeDelegate = (UiSettingsProxy) local;
                                } else {
                                    nativeDelegate = new UiSettingsProxy(nativeBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", (byte)5);
                                }
                            }
                            out.recycle();
                            uiSettings = new PopupConfig(nativeDelegate, (byte)24);
                            wrapper.uiSettingsCache = uiSettings;
                        }
                        nativeDelegate = uiSettings;
                    }
                    if (nativeDelegate != null) {
                        UiSettingsProxy ui = (UiSettingsProxy) uiSettings.delegate;
                        Parcel p = ui.obtainParcel();
                        p.writeInt(0);
                        ui.transactVoid(1, p);
                        Parcel p2 = ui.obtainParcel();
                        p2.writeInt(0);
                        ui.transactVoid(7, p2);
                        Parcel p3 = ui.obtainParcel();
                        p3.writeInt(0);
                        ui.transactVoid(2, p3);
                        Parcel p4 = ui.obtainParcel();
                        p4.writeInt(0);
                        ui.transactVoid(6, p4);
                    }
                    // Start coordinate: the saved custom location, else the last known device
                    // location, else a fixed coordinate.
                    activity.currentLatLng = GlobalApplication.instance.locationHandler.getCustomLocation();
                    if (activity.currentLatLng == null) {
                        Location location = GlobalApplication.instance.locationHandler.getLastLocation();
                        if (location != null) {
                            CustomLocationActivity act = (CustomLocationActivity) thisRef;
                            double lat = location.getLatitude();
                            double lng = location.getLongitude();
                            LatLng latLng = new LatLng(lat, lng);
                            act.currentLatLng = latLng;
                            Logg.d(act.tag, "onMapReady " + latLng);
                        } else {
                            LatLng seoul = new LatLng(37.5326, 127.024612);
                            ((CustomLocationActivity) thisRef).currentLatLng = seoul;
                        }
                    }
                    CustomLocationActivity current = (CustomLocationActivity) thisRef;
                    wrapper = current.map;
                    if (wrapper != null) {
                        // Each registered stub gets its own MapActivityHolder for the current
                        // activity; code 99 carries the camera-idle stub (kind 2) and code 97 the
                        // camera-move stub (kind 1).
                        MapActivityHolder holder1 = new MapActivityHolder(current);
                        try {
                            BinderConnection proxy = (BinderConnection) wrapper.delegate;
                            MapEventStub stub = new MapEventStub(wrapper, holder1, (byte)0);
                            Parcel input = proxy.obtainParcel();
                            ParcelHelper.writeStrongInterface(input, stub);
                            proxy.transactVoid(99, input);
                        } catch (RemoteException e) {
                            PreconditionErrors.handleRemoteException(e);
                            return false;
                        }
                    }
                    wrapper = ((CustomLocationActivity) thisRef).map;
                    if (wrapper != null) {
                        MapActivityHolder holder2 = new MapActivityHolder(current);
                        try {
                            BinderConnection proxy = (BinderConnection) wrapper.delegate;
                            MapEventStub stub = new MapEventStub(wrapper, holder2);
                            Parcel input = proxy.obtainParcel();
                            ParcelHelper.writeStrongInterface(input, stub);
                            proxy.transactVoid(97, input);
                        } catch (RemoteException e) {
                            PreconditionErrors.handleRemoteException(e);
                            return false;
                        }
                    }
                    current = (CustomLocationActivity) thisRef;
                    LatLng coordinates = current.currentLatLng;
                    // The camera moves only when a coordinate was found and the map is still set,
                    // going to that point at zoom 14 with no tilt or bearing.
                    if (coordinates != null) {
                        ItemBinding bridge = current.map;
                        if (bridge != null) {
                            float zoom = 14.0F;
                            float tilt = 0.0F;
                            float bearing = 0.0F;
                            CameraPosition position = new CameraPosition(coordinates, zoom, tilt, bearing);
                            bridge.moveCamera(SharedUtils3.cameraUpdateForPosition(position));
                        }
                    }
                    // Tells the remote caller the call completed without an exception.
                    reply.writeNoException();
                    return true;
                } catch (RemoteException e) {
                    PreconditionErrors.handleRemoteException(e);
                    return false;
                }
            case 1:
                if (code != 1) {
                    return false;
                }
                holder = (MapActivityHolder) thisRef;
                activity = holder.activity;
                // A camera move only sets the activity's cameraMoved flag.
                activity.cameraMoved = true;
                reply.writeNoException();
                return true;
            default:
                // Any kind other than 0 and 1 lands here; the constructors only set 2, which
                // forwards to onCameraIdle.
                if (code != 1) {
                    return false;
                }
                holder = (MapActivityHolder) thisRef;
                activity = holder.activity;
                int w = CustomLocationActivity.classState;
                activity.onCameraIdle();
                reply.writeNoException();
                return true;
        }
    }
}
