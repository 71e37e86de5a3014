package unnamed;

import android.os.Handler;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;

import java.util.concurrent.CountDownLatch;

/**
 * Builds one shared MQTT manager and connects it; the manager is held in a static field of
 * StartupHandler, so every task after the first reuses it.
 */
public final class IotConnectTask extends BaseTask {
    public final StartupHandler owner;

    public IotConnectTask(StartupHandler owner) {
        this.owner = owner;
    }

    @Override
    public final Object createManager() {
        try {
            if (StartupHandler.mqttManager == null) {
                // Initialize the AWS mobile client and wait until it is ready
                CountDownLatch countDownLatch = new CountDownLatch(1);
                // The callback gets the latch so this thread blocks until initialization reports
                // back; the manager must not be built before the client is ready.
                AWSMobileClient.getInstance().initialize(owner.context, new LatchCallback(countDownLatch));
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    // An interrupt is only logged, so the manager is still created even if
                    // initialization never signalled.
                    e.printStackTrace();
                }
                // Initialize AWS IOT Config
                StartupHandler.mqttManager = new AWSIotMqttManager(StartupHandler.clientId, StartupHandler.endpoint);
                // Set to infinite reconnection
                StartupHandler.mqttManager.setMaxAutoReconnectAttempts(-1);
            }
        } catch (Exception e) {
            // Any failure is reported and swallowed; the caller may then receive null and connect
            // does nothing.
            ErrorReporter5.getInstance().recordException(e);
        }
        return StartupHandler.mqttManager;
    }

    @Override
    public final void connect(Object manager) {
        if (manager != null) {
            try {
                // Marked connected before the connect call, so it stays true even if connect
                // throws.
                owner.connected = true;
                KeepAliveTask sendKeepAlive = this.owner.runner;
                Handler handler = this.owner.handler;
                AWSIotMqttManager mqttManager = (AWSIotMqttManager) manager;
                // Connect to AWS IOT
                AWSMobileClient client = AWSMobileClient.getInstance();
                IotStatusCallback callback = new IotStatusCallback(this);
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
