/*
 * Declares a Binder-style remote interface, since it extends IInterface, for logging events, user
 * attributes, consent, conditional properties and sessions of an app identified by a zzt argument.
 * Only the methods that return data declare RemoteException, so callers of those must handle a
 * failed cross-process call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zznm;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;

import java.util.List;

public interface AppMeasurementService extends IInterface {
    void logEvent(long timestamp, String name, String params, String origin);

    void registerEventListener(zzah listener, zzt app);

    zzam getSessionInfo(zzt app) throws RemoteException;

    void resetAnalyticsData(zzt app);

    void clearSessionData(zzt app);

    void sendEvent(zzba event, zzt app);

    String getAppInstanceId(zzt app) throws RemoteException;

    void setConsent(zzt app, zzaf params);

    void setUserAttribute(zzt app, zznm attribute, AdEventCallback callback);

    byte[] getEventBundle(zzba event, String name) throws RemoteException;

    void setConditionalProperties(zzt app, List properties);

    /**
     * The list is raw-typed, so callers cast the elements themselves.
     */
    List getConditionalProperties(String prefix, String name, zzt app) throws RemoteException;

    void setDefaultEventParameters(zzt app);

    void setEventParameters(Bundle params, zzt app);

    void startSession(zzt app);

    void updateUserAttribute(zzok attribute, zzt app);

    void endSession(zzt app);

    void disconnectSession(zzt app);

    void resetUserData(zzt app);

    /**
     * includeAll is passed through with the prefix and name filters. The raw list needs casting by
     * the caller.
     */
    List getUserProperties(String prefix, String name, boolean includeAll, zzt app) throws RemoteException;

    void revokeConsent(zzt app);
}
