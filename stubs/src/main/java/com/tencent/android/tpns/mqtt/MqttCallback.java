// Stand-in for MqttCallback (Tencent TPNS MQTT client, not served here): client events, called on the
// client's own thread as Paho does.
package com.tencent.android.tpns.mqtt;

public interface MqttCallback {

    void connectionLost(Throwable cause);

    void messageArrived(String topic, MqttMessage message) throws Exception;

    void deliveryComplete(IMqttDeliveryToken token);
}
