/*
 * Collects optional connection, retry and proxy settings in one bean. Every numeric field is a
 * boxed Integer, so an unset value stays null and keeps the SDK default. Passing null to a setter
 * returns that field to the default.
 */
package com.lanvozo.upload.voss;

/**
 * Client settings for the storage clients. A null value keeps the storage SDK's default.
 */
public class VOSSClientConfiguration {
    /**
     * Timeouts are stored as given: this bean fixes no unit or range, so what a value means
     * depends on the client that reads it.
     */
    private Integer connectionTimeout;
    private Integer socketTimeout;
    /**
     * maxErrorRetry is boxed, so 0 is stored as a value of its own and is kept apart from null,
     * the default.
     */
    private Integer maxErrorRetry;
    /**
     * The proxy fields are independent of one another. Setting proxyHost without proxyPort leaves
     * the port null, and nothing here checks that related proxy fields are set together.
     */
    private String proxyHost;
    private Integer proxyPort;
    private String proxyUsername;
    private String proxyPassword;
    private String proxyDomain;
    private String proxyWorkstation;
    private Integer maxConnections;
    /**
     * protocol is null until set, like the other fields, so the SDK's default protocol applies.
     */
    private VOSSProtocol protocol;

    public Integer getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(Integer connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public Integer getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(Integer socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public Integer getMaxErrorRetry() {
        return maxErrorRetry;
    }

    public void setMaxErrorRetry(Integer maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public Integer getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(Integer proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyUsername() {
        return proxyUsername;
    }

    public void setProxyUsername(String proxyUsername) {
        this.proxyUsername = proxyUsername;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public String getProxyDomain() {
        return proxyDomain;
    }

    public void setProxyDomain(String proxyDomain) {
        this.proxyDomain = proxyDomain;
    }

    public String getProxyWorkstation() {
        return proxyWorkstation;
    }

    public void setProxyWorkstation(String proxyWorkstation) {
        this.proxyWorkstation = proxyWorkstation;
    }

    public Integer getMaxConnections() {
        return maxConnections;
    }

    public void setMaxConnections(Integer maxConnections) {
        this.maxConnections = maxConnections;
    }

    public VOSSProtocol getProtocol() {
        return protocol;
    }

    public void setProtocol(VOSSProtocol protocol) {
        this.protocol = protocol;
    }
}
