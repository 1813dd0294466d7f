/*
 * Holds an access key id, secret key and security token fixed at construction and returns them
 * unchanged through the VOSSCredentials getters, since no setters exist.
 */
package com.lanvozo.upload.voss.auth;

/**
 * 默认的VOSS 鉴权对象
 */
public class DefaultVOSSCredentials implements VOSSCredentials {
	
	private String accessKeyId;
	
	private String secretKey;
	
	private String securityToken;
	
	/**
	 * No argument is checked, so null values are stored and returned as given.
	 */
	public DefaultVOSSCredentials(String accessKeyId, String secretKey,String securityToken) {
		this.accessKeyId = accessKeyId;
		this.secretKey = secretKey;
		this.securityToken = securityToken;
	}

	@Override
	public String getAccessKeyId() {
		return accessKeyId;
	}

	@Override
	public String getSecretKey() {
		return secretKey;
	}

	@Override
	public String getSecurityToken() {
		return securityToken;
	}

}
