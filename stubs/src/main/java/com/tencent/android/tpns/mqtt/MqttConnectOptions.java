// Stand-in for MqttConnectOptions (Tencent TPNS MQTT client, not served here): connection settings,
// handed to Paho's MqttConnectOptions.
package com.tencent.android.tpns.mqtt;

public class MqttConnectOptions {

    private final org.eclipse.paho.client.mqttv3.MqttConnectOptions paho = new org.eclipse.paho.client.mqttv3.MqttConnectOptions();

    public void setUserName(String userName) {
        paho.setUserName(userName);
    }

    public String getUserName() {
        return paho.getUserName();
    }

    public void setPassword(char[] password) {
        paho.setPassword(password);
    }

    public char[] getPassword() {
        return paho.getPassword();
    }

    public void setCleanSession(boolean cleanSession) {
        paho.setCleanSession(cleanSession);
    }

    public boolean isCleanSession() {
        return paho.isCleanSession();
    }

    public void setAutomaticReconnect(boolean automaticReconnect) {
        paho.setAutomaticReconnect(automaticReconnect);
    }

    public boolean isAutomaticReconnect() {
        return paho.isAutomaticReconnect();
    }

    /** Keep-alive interval in seconds. */
    public void setKeepAliveInterval(int seconds) {
        paho.setKeepAliveInterval(seconds);
    }

    public int getKeepAliveInterval() {
        return paho.getKeepAliveInterval();
    }

    /** Connection timeout in seconds. */
    public void setConnectionTimeout(int seconds) {
        paho.setConnectionTimeout(seconds);
    }

    org.eclipse.paho.client.mqttv3.MqttConnectOptions toPaho() {
        return paho;
    }
}
