/*
 * Contract for reading an access key id, secret key and security token.
 */
package com.lanvozo.upload.voss.auth;

/**
 * 获取AccessId AccessKey 的接口
 */
public interface VOSSCredentials {
	
	public String getAccessKeyId();
	
	public String getSecretKey();
	
    public String getSecurityToken();

}
