/*
 * Hands each notification that OneSignal delivers to this extender over to the application's
 * shared notification handler.
 */
package com.quaranex.meeff.push;

import com.quaranex.meeff.GlobalApplication;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

public class OnesignalNotificationExtender extends NotificationExtenderService {
    private static final String TAG = "OnesignalNotificationExtender";
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {

        GlobalApplication.getInstance().getNotificationHandler().onReceiveNotification(receivedResult);
        // Returning true tells OneSignal not to display the notification itself.
        return true;
    }
}
