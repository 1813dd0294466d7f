// Stand-in for MqttException (Tencent TPNS MQTT client, not served here): wraps the Paho exception.
package com.tencent.android.tpns.mqtt;

public class MqttException extends Exception {

    private final int reasonCode;

    public MqttException(int reasonCode) {
        super("MQTT error " + reasonCode);
        this.reasonCode = reasonCode;
    }

    public MqttException(org.eclipse.paho.client.mqttv3.MqttException cause) {
        super(cause.getMessage(), cause);
        this.reasonCode = cause.getReasonCode();
    }

    public int getReasonCode() {
        return reasonCode;
    }
}
