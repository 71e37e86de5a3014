// Stand-in for the AWS IoT SDK's quality-of-service levels (not served).
package com.amazonaws.mobileconnectors.iot;

public enum AWSIotMqttQos {
    QOS0,
    QOS1
}
