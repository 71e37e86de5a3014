/*
 * Immutable value holding two URLs and two flags for event reporting and user tracking; equals,
 * hashCode and toString each cover all four fields, so configs built from equal arguments compare
 * equal, hash alike and print the same.
 */
package com.moloco.sdk.internal.services.events;

import unnamed.HashUtils;
import unnamed.ReportHelper;

public final class UserEventConfig {
    public final String appForegroundUrl;
    public final String appBackgroundUrl;
    public final boolean eventReportingEnabled;
    public final boolean userTrackingEnabled;

    public UserEventConfig(final String appForegroundUrl, final String appBackgroundUrl, final boolean eventReportingEnabled, final boolean userTrackingEnabled) {
        this.eventReportingEnabled = eventReportingEnabled;
        this.userTrackingEnabled = userTrackingEnabled;
        this.appForegroundUrl = appForegroundUrl;
        this.appBackgroundUrl = appBackgroundUrl;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference skips every field check and falls through to true.
        if (this != o) {
            if (!(o instanceof UserEventConfig)) {
                return false;
            }
            final UserEventConfig userEventConfig = (UserEventConfig) o;
            // Any one differing flag or URL makes the configs unequal; the URLs go through
            // String.equals, so their content counts, not their identity.
            if (this.eventReportingEnabled != userEventConfig.eventReportingEnabled || this.userTrackingEnabled != userEventConfig.userTrackingEnabled || !this.appForegroundUrl.equals(userEventConfig.appForegroundUrl) || !this.appBackgroundUrl.equals(userEventConfig.appBackgroundUrl)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them, starting from
        // Boolean.hashCode(eventReportingEnabled) times 31, e.g. 1231 * 31 = 38161 when true;
        // HashUtils then mixes in the tracking flag and the foreground URL, and the background
        // URL's hash is added last.
        return HashUtils.hashWithString(HashUtils.hashWithBoolean(Boolean.hashCode(this.eventReportingEnabled) * 31, 31, this.userTrackingEnabled), 31, this.appForegroundUrl) + this.appBackgroundUrl.hashCode();
    }

    @Override
    public final String toString() {
        // Flags print before URLs, e.g. UserEventConfig(eventReportingEnabled=true,
        // userTrackingEnabled=false, appForegroundUrl=..., appBackgroundUrl=...).
        final StringBuilder stringBuilder = new StringBuilder("UserEventConfig(eventReportingEnabled=");
        stringBuilder.append(this.eventReportingEnabled);
        stringBuilder.append(", userTrackingEnabled=");
        stringBuilder.append(this.userTrackingEnabled);
        stringBuilder.append(", appForegroundUrl=");
        stringBuilder.append(this.appForegroundUrl);
        stringBuilder.append(", appBackgroundUrl=");
        return ReportHelper.appendStringAndChar(stringBuilder, this.appBackgroundUrl, ')');
    }
}
