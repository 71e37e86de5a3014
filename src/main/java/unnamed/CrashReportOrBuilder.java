/*
 * Protobuf read accessors for a report's event, device info and session data, with presence
 * checks.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CrashReportOrBuilder extends MessageLiteOrBuilder {
    CrashEvent getEvent();

    DeviceInfo getDeviceInfo();

    SessionData getSessionData();

    boolean hasAppInfo();

    boolean hasPlatform();

    boolean hasUpdate();
}
