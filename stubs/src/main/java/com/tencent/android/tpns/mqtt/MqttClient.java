// Stand-in for MqttClient (Tencent TPNS MQTT client, not served here): the blocking MQTT client, handed
// on to Eclipse Paho's MqttClient (org.eclipse.paho.client.mqttv3); callbacks arrive on Paho's thread.
package com.tencent.android.tpns.mqtt;

import com.tencent.android.tpns.mqtt.persist.MemoryPersistence;

public class MqttClient {

    private final org.eclipse.paho.client.mqttv3.MqttClient client;

    public MqttClient(String serverURI, String clientId, MemoryPersistence persistence) throws MqttException {
        try {
            client = new org.eclipse.paho.client.mqttv3.MqttClient(serverURI, clientId,
                    persistence == null ? new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence() : persistence.toPaho());
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        } catch (IllegalArgumentException e) {
            // A malformed server URI makes Paho's constructor throw IllegalArgumentException, but
            // this stub turns it into MqttException with reason code REASON_CODE_CLIENT_EXCEPTION
            // instead.
            throw new MqttException(org.eclipse.paho.client.mqttv3.MqttException.REASON_CODE_CLIENT_EXCEPTION);
        }
    }

    public String getServerURI() {
        return client.getServerURI();
    }

    public String getClientId() {
        return client.getClientId();
    }

    /** Longest wait in ms of each blocking call; -1 waits for ever. */
    public void setTimeToWait(long timeToWaitInMillis) {
        client.setTimeToWait(timeToWaitInMillis);
    }

    public long getTimeToWait() {
        return client.getTimeToWait();
    }

    public void setCallback(final MqttCallback callback) {
        if (callback == null) {
            client.setCallback(null);
            return;
        }
        client.setCallback(new org.eclipse.paho.client.mqttv3.MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                if (callback instanceof MqttCallbackExtended) {
                    ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                callback.connectionLost(cause);
            }

            @Override
            public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) throws Exception {
                callback.messageArrived(topic, MqttMessage.fromPaho(message));
            }

            @Override
            public void deliveryComplete(final org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token) {
                callback.deliveryComplete(new IMqttDeliveryToken() {
                    @Override
                    public MqttMessage getMessage() throws MqttException {
                        try {
                            org.eclipse.paho.client.mqttv3.MqttMessage m = token.getMessage();
                            return m == null ? null : MqttMessage.fromPaho(m);
                        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                            throw new MqttException(e);
                        }
                    }

                    @Override
                    public int getMessageId() {
                        return token.getMessageId();
                    }

                    @Override
                    public boolean isComplete() {
                        return token.isComplete();
                    }
                });
            }
        });
    }

    public void connect(MqttConnectOptions options) throws MqttException {
        try {
            client.connect(options.toPaho());
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void subscribe(String topicFilter, int qos) throws MqttException {
        try {
            client.subscribe(topicFilter, qos);
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    public void disconnect() throws MqttException {
        try {
            client.disconnect();
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }
}
