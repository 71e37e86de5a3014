/*
 * Holds a slot's per-network load timeout, read from the server's adapter_timeout value.
 */
package com.talralin.ads.common;

import org.json.JSONObject;

/**
 * Settings of one slot's mediation, as sent by the mediation server.
 */
public class MediationSettings {
    private final long mAdapterTimeout;

    public MediationSettings(long adapterTimeout) {
        mAdapterTimeout = adapterTimeout;
    }

    public static MediationSettings fromJson(JSONObject json) {
        // A null object or a missing key gives 5000, which is five seconds when used as
        // CustomEvent's Timer delay.
        return new MediationSettings(json == null ? 5000L : json.optLong("adapter_timeout", 5000L));
    }

    public long getAdapterTimeout() {
        return mAdapterTimeout;
    }
}
