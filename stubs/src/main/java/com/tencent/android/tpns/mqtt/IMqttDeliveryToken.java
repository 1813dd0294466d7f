// Stand-in for IMqttDeliveryToken (Tencent TPNS MQTT client, not served here): tracks delivery of a
// published message.
package com.tencent.android.tpns.mqtt;

public interface IMqttDeliveryToken {

    /** The message being delivered, or null once delivery is complete. */
    MqttMessage getMessage() throws MqttException;

    int getMessageId();

    boolean isComplete();
}
