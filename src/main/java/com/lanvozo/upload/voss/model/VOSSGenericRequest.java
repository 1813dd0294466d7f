/*
 * Mutable bean of caller diagnostics: two sets of class, method and line fields, a host name, and
 * a version string that defaults to V1.0.8. VOSSUtils.setVOSSGenericRequest fills the host name
 * and both caller sets from a stack trace.
 */
package com.lanvozo.upload.voss.model;

public class VOSSGenericRequest {

	
	private String clientClassName;
	
	private int clientLineNumber;
	
	private String clientMethodName;
	
	/**
	 * Second caller set, taken from the next matching frame below the first; it stays unset if the
	 * walk ends first.
	 */
	private String clientClassName1;
	
	private int clientLineNumber1;
	
	private String clientMethodName1;
	
	private String vossVersion = "V1.0.8";
	
	/**
	 * May be null when the host lookup fails.
	 */
	private String hostName;

	public String getClientClassName() {
		return clientClassName;
	}

	public void setClientClassName(String clientClassName) {
		this.clientClassName = clientClassName;
	}

	public int getClientLineNumber() {
		return clientLineNumber;
	}

	public void setClientLineNumber(int clientLineNumber) {
		this.clientLineNumber = clientLineNumber;
	}

	public String getClientMethodName() {
		return clientMethodName;
	}

	public void setClientMethodName(String clientMethodName) {
		this.clientMethodName = clientMethodName;
	}

	public String getClientClassName1() {
		return clientClassName1;
	}

	public void setClientClassName1(String clientClassName1) {
		this.clientClassName1 = clientClassName1;
	}

	public int getClientLineNumber1() {
		return clientLineNumber1;
	}

	public void setClientLineNumber1(int clientLineNumber1) {
		this.clientLineNumber1 = clientLineNumber1;
	}

	public String getClientMethodName1() {
		return clientMethodName1;
	}

	public void setClientMethodName1(String clientMethodName1) {
		this.clientMethodName1 = clientMethodName1;
	}

	public String getVossVersion() {
		return vossVersion;
	}

	public void setVossVersion(String vossVersion) {
		this.vossVersion = vossVersion;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	
}
