package unnamed;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.quaranex.meeff.model.User;

/**
 * Keeps the IoT status on the StartupHandler. Once connected it subscribes to the user's topic
 * (the user id), whose messages IotMessageCallback hands to the app; a lost connection lets the
 * next resume connect again.
 */
public final class IotStatusCallback implements AWSIotMqttClientStatusCallback {
    public final IotConnectTask task;

    public IotStatusCallback(IotConnectTask task) {
        this.task = task;
    }

    @Override
    public final void onStatusChanged(AWSIotMqttClientStatus status, Throwable throwable) {
        StartupHandler owner = task.owner;
        owner.connectionStatus = status;
        ErrorReporter5.getInstance().log("AWSIotMqttClientStatus : " + status);
        try {
            if (status == AWSIotMqttClientStatus.Connected) {
                User me = owner.application.dataHandler.getMe();
                if (me == null) {
                    // No user to subscribe for yet; the next resume connects again.
                    owner.connected = false;
                    StartupHandler.mqttManager.disconnect();
                    return;
                }
                StartupHandler.mqttManager.subscribeToTopic(me.getId(), AWSIotMqttQos.QOS0, new IotMessageCallback(owner.application, owner.handler));
            } else if (status == AWSIotMqttClientStatus.ConnectionLost) {
                owner.connected = false;
            }
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }
    }
}
