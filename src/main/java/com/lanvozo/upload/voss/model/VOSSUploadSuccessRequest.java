package com.lanvozo.upload.voss.model;

/**
 * Inherits the host name and caller fields that VOSSUtils.setVOSSGenericRequest fills from a stack
 * trace.
 */
public class VOSSUploadSuccessRequest 
extends VOSSGenericRequest{
	
	private String vossKey;
	
	/**
	 * These boxed fields stay null until set, unlike the inherited int line numbers, which default
	 * to 0.
	 */
	private Long fileLength;
	
    private Long uploadTaketime;
    
    private String etag;

	/**
	 * @return the vossKey
	 */
	public String getVossKey() {
		return vossKey;
	}

	/**
	 * @param vossKey the vossKey to set
	 */
	public void setVossKey(String vossKey) {
		this.vossKey = vossKey;
	}

	/**
	 * @return the fileLength
	 */
	public Long getFileLength() {
		return fileLength;
	}

	/**
	 * @param fileLength the fileLength to set
	 */
	public void setFileLength(Long fileLength) {
		this.fileLength = fileLength;
	}

	/**
	 * @return the uploadTaketime
	 */
	public Long getUploadTaketime() {
		return uploadTaketime;
	}

	/**
	 * @param uploadTaketime the uploadTaketime to set
	 */
	public void setUploadTaketime(Long uploadTaketime) {
		this.uploadTaketime = uploadTaketime;
	}

	/**
	 * @return the etag
	 */
	public String getEtag() {
		return etag;
	}

	/**
	 * @param etag the etag to set
	 */
	public void setEtag(String etag) {
		this.etag = etag;
	}

}
