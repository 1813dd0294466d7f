// Stand-in for MqttMessage (Tencent TPNS MQTT client, not served here): payload, QoS and retain flag.
package com.tencent.android.tpns.mqtt;

public class MqttMessage {

    private byte[] payload;
    private int qos = 1;
    private boolean retained;
    private boolean duplicate;
    private int id;

    public MqttMessage() {
        this(new byte[0]);
    }

    public MqttMessage(byte[] payload) {
        this.payload = payload;
    }

    static MqttMessage fromPaho(org.eclipse.paho.client.mqttv3.MqttMessage m) {
        MqttMessage result = new MqttMessage(m.getPayload());
        result.qos = m.getQos();
        result.retained = m.isRetained();
        result.duplicate = m.isDuplicate();
        result.id = m.getId();
        return result;
    }

    public byte[] getPayload() {
        return payload;
    }

    /**
     * Null is stored here as given, while Paho's MqttMessage throws NullPointerException.
     */
    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public int getQos() {
        return qos;
    }

    /**
     * Any value is accepted here, while Paho's MqttMessage throws IllegalArgumentException outside
     * 0 to 2.
     */
    public void setQos(int qos) {
        this.qos = qos;
    }

    public boolean isRetained() {
        return retained;
    }

    public void setRetained(boolean retained) {
        this.retained = retained;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return new String(payload);
    }
}
