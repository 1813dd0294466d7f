package com.lanvozo.moudle_base.constants;

/**
 * Server addresses. Both come from settings rather than a fixed host: the Java system properties
 * "lanvozo.base.url" (backend base URL, always ending with "/") and "lanvozo.mqtt.url" (MQTT
 * broker), with local defaults.
 */
public class Constants {

    public static final String BASE_URL_PROPERTY = "lanvozo.base.url";
    public static final String MQTT_URL_PROPERTY = "lanvozo.mqtt.url";

    /**
     * Retrofit base URL of the backend; every API path is relative to it.
     */
    public static final String BASE_URL_TEST =
            withTrailingSlash(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/"));

    /**
     * MQTT broker the camera upload screen subscribes to.
     */
    public static final String MQTT_URL = System.getProperty(MQTT_URL_PROPERTY, "tcp://127.0.0.1:1883");

    private static String withTrailingSlash(String url) {
        String value = url == null ? "" : url.trim();
        if (value.isEmpty()) {
            value = "http://127.0.0.1:8080/";
        }
        return value.endsWith("/") ? value : value + "/";
    }
}
