package com.lanvozo.photo;

import io.moquette.broker.Server;
import io.moquette.broker.security.IAuthenticator;

import stand.backend.Backend;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.Properties;

/**
 * The MQTT broker the camera upload screen's feed connects to (Moquette, in memory), on 127.0.0.1
 * at a free port. A client logs in with the user's phone and a login token the backend gave out.
 */
public final class MqttBroker {
    private final Server server = new Server();
    private final int port;

    private MqttBroker(int port) {
        this.port = port;
    }

    public static MqttBroker start(Backend backend) {
        try {
            int port;
            try (ServerSocket probe = new ServerSocket(0)) {
                port = probe.getLocalPort();
            }
            MqttBroker broker = new MqttBroker(port);
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", String.valueOf(port));
            config.setProperty("websocket_port", "disabled");
            config.setProperty("allow_anonymous", "false");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("telemetry_enabled", "false");
            IAuthenticator tokens = (clientId, user, password) -> password != null && backend.isLoginToken(new String(password));
            broker.server.startServer(new io.moquette.broker.config.MemoryConfig(config), Collections.emptyList(), () -> null, tokens,
                    new io.moquette.broker.security.PermitAllAuthorizatorPolicy());
            Runtime.getRuntime().addShutdownHook(new Thread(broker.server::stopServer));
            return broker;
        } catch (IOException e) {
            throw new IllegalStateException("MQTT broker did not start", e);
        }
    }

    /** The service side publishes on a topic (as the photo server does for the camera feed). */
    public void publish(String topic, String payload) {
        server.internalPublish(io.netty.handler.codec.mqtt.MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(io.netty.handler.codec.mqtt.MqttQoS.AT_MOST_ONCE)
                .payload(io.netty.buffer.Unpooled.copiedBuffer(payload, java.nio.charset.StandardCharsets.UTF_8))
                .build(), "photo-server");
    }

    /** The connections drop (a phone losing its network); the clients reconnect on their own. */
    public void dropClients() {
        for (io.moquette.broker.ClientDescriptor client : server.listConnectedClients()) {
            server.disconnectClient(client.getClientID());
        }
    }

    /** How many clients are connected now. */
    public int clients() {
        return server.listConnectedClients().size();
    }

    public String url() {
        return "tcp://127.0.0.1:" + port;
    }
}
