/*
 * Single-method callback that receives ProgressEvent objects through progressChanged.
 */
package com.lanvozo.upload.voss.model;

/**
 * 定义VOSS进度条上传接口。 上传的时候，根据需要，实现该接口
 *
 */
public interface ProgressListener {
	public void progressChanged(ProgressEvent progressEvent);
}
