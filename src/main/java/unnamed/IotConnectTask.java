package unnamed;

import android.os.Handler;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;

import java.util.concurrent.CountDownLatch;

/**
 * Builds one shared MQTT manager and connects it; the manager is held in a static field of
 * IotManager, so every task after the first reuses it.
 */
public final class IotConnectTask extends BaseTask {
    public final IotManager owner;

    public IotConnectTask(IotManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object createManager() {
        try {
            if (IotManager.mqttManager == null) {
                // Initialize the AWS mobile client and wait until it is ready
                CountDownLatch countDownLatch = new CountDownLatch(1);
                // The callback gets the latch so this thread blocks until initialization reports
                // back; the manager must not be built before the client is ready.
                AWSMobileClient.getInstance().initialize(owner.context, new dqc(countDownLatch, (byte) 2));
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    // An interrupt is only logged, so the manager is still created even if
                    // initialization never signalled.
                    e.printStackTrace();
                }
                // Initialize AWS IOT Config
                IotManager.mqttManager = new AWSIotMqttManager(IotManager.clientId, "mqtt.iot-endpoint.example");
                // Set to infinite reconnection
                IotManager.mqttManager.setMaxAutoReconnectAttempts(-1);
            }
        } catch (Exception e) {
            // Any failure is reported and swallowed; the caller may then receive null and connect
            // does nothing.
            ErrorReporter5.getInstance().recordException(e);
        }
        return IotManager.mqttManager;
    }

    @Override
    public final void connect(Object manager) {
        if (manager != null) {
            try {
                // Marked connected before the connect call, so it stays true even if connect
                // throws.
                owner.connected = true;
                TaskRunner sendKeepAlive = this.owner.runner;
                Handler handler = this.owner.handler;
                AWSIotMqttManager mqttManager = (AWSIotMqttManager) manager;
                // Connect to AWS IOT
                AWSMobileClient client = AWSMobileClient.getInstance();
                z0 callback = new z0(this, (byte) 1);
                mqttManager.connect(client, callback);
                if (handler != null) {
                    // Removing first keeps only one keep-alive pending when connect runs again.
                    handler.removeCallbacks(sendKeepAlive);
                    // delaySeconds is in seconds; 30 gives a 30000 ms delay.
                    handler.postDelayed(sendKeepAlive, owner.delaySeconds * 1000);
                }

            } catch (Exception e) {
                ErrorReporter5.getInstance().recordException(e);
            }
        }
    }
}
