package com.lanvozo.upload.voss.auth;

/**
 * 获取VOSS 鉴权对象
 */
public interface VOSSCredentialsProvider {
	
	/**
	 * 获取鉴权对象
	 * @return 返回VOSSCredentials 对象
	 */
	public VOSSCredentials getCredentials();
	
	/**
	 * 刷新对象
	 */
	public void refresh();

}
