package unnamed;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.quaranex.meeff.GlobalApplication;

/**
 * The real-time start: on every return to the foreground it is resumed. The real-time messages
 * come over AWS IoT, a hosted service that is not reached here, so no connection is opened and the
 * status stays unset (never Connected); screens that need the connection take their
 * not-connected path.
 */
public final class StartupHandler {
    public final GlobalApplication application;
    public AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus connectionStatus;

    public StartupHandler(GlobalApplication application) {
        this.application = application;
    }

    public final void resume() {
        ErrorReporter5.getInstance().log("StartupHandler resume : " + connectionStatus);
    }
}
