// Stand-in for MqttCallbackExtended (Tencent TPNS MQTT client, not served here): adds the
// connection-complete event (also after an automatic reconnect).
package com.tencent.android.tpns.mqtt;

public interface MqttCallbackExtended extends MqttCallback {

    void connectComplete(boolean reconnect, String serverURI);
}
