// Stand-in for MemoryPersistence (Tencent TPNS MQTT client, not served here): in-flight messages kept
// in memory, through Paho's MemoryPersistence.
package com.tencent.android.tpns.mqtt.persist;

public class MemoryPersistence {

    private final org.eclipse.paho.client.mqttv3.persist.MemoryPersistence paho =
            new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence();

    public org.eclipse.paho.client.mqttv3.persist.MemoryPersistence toPaho() {
        return paho;
    }
}
