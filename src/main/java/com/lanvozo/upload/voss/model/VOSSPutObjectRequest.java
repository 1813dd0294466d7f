package com.lanvozo.upload.voss.model;

import java.io.File;
import java.io.InputStream;

/**
 * 上传到VOSS的输入参数类
 */
public class VOSSPutObjectRequest {
	
	/**
	 * VSN 空间
	 */
	private Long userId;
	
	/**
	 * VOSS 上传文件Key
	 */
	private String key;
	
	/**
	 * 上传到VOSS的文件对象
	 */
	private File file;
	
	/**
	 * 上传到VOSS 的输入流
	 */
	private InputStream input;
	
	/**
	 * 上传到VOSS文件需要附加的元数据
	 */
	private ObjectMetadata metadata;
	
	/**
	 * 上传的文件的访问权限
	 */
	private CannedAccessControlList cannedAcl;
	
	/**
	 * 上传的进度条监听
	 */
	private ProgressListener progressListener;
	
	/**
	 * 上传到VOSS的文件标签
	 */
	private String tag;

	/**
	 * 目的，上传到临时空间或上传到VOSS空间
	 */
	private int purpose;

	/**
	 * Each constructor sets either file or input; the other stays null.
	 */
	public VOSSPutObjectRequest(Long userId, String key, File file) {
		super();
		this.userId = userId;
		this.key = key;
		this.file = file;
	}
	
	public VOSSPutObjectRequest(Long userId, String key, InputStream input) {
		super();
		this.userId = userId;
		this.key = key;
		this.input = input;
	}
	
	/**
	 * 上传文件
	 */
	public VOSSPutObjectRequest(String key, File file) {
		// userId stays null with this constructor; set it later with setUserId if needed.
		super();
		this.key = key;
		this.file = file;
	}
	
	/**
	 * @return the userId
	 */
	public Long getUserId() {
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @return the file
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @param file the file to set
	 */
	public void setFile(File file) {
		// Does not clear an input stream set earlier, so both sources can be present at once.
		this.file = file;
	}

	/**
	 * @return the input
	 */
	public InputStream getInputStream() {
		return input;
	}

	/**
	 * @param input the input to set
	 */
	public void setInputStream(InputStream input) {
		// The stream is only kept by reference here; it is never read or closed in this class.
		this.input = input;
	}

	public ObjectMetadata getMetadata() {
		return metadata;
	}

	public void setMetadata(ObjectMetadata metadata) {
		this.metadata = metadata;
	}

	public CannedAccessControlList getCannedAcl() {
		return cannedAcl;
	}

	public void setCannedAcl(CannedAccessControlList cannedAcl) {
		this.cannedAcl = cannedAcl;
	}

	/**
	 * @return the progressListener
	 */
	public ProgressListener getProgressListener() {
		return progressListener;
	}

	/**
	 * @param progressListener the progressListener to set
	 */
	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	/**
	 * @return the tag
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * @param tag the tag to set
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getPurpose() {
		return purpose;
	}

	public void setPurpose(int purpose) {
		// Any int is stored without a range check; 0 when never set.
		this.purpose = purpose;
	}
	
}
