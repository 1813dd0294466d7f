/*
 * Declares video operations on a source file that report progress through an RxJava emitter; the
 * two crop variants return string lists in a RealmList, and merge combines a queue of strings into
 * one string using a cache path.
 */
package com.renmera.vcloud.moudle_uploadpic.util.videoUp;

import com.arthenica.mobileffmpeg.MediaInformation;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.realm.RealmList;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

public interface IFFmpegVideo {

    /**
     * Returns nothing, so any outcome must go through the emitter or the given observer.
     */
    void reduce(ObservableEmitter<Object> emitter, File file, RealmList<String> pathList, MediaInformation information, Observer<Object> observer);

    //裁剪视频
    RealmList<String> crop(ObservableEmitter<Object> emitter, File file, String destPath, String cachePath, int videoWidth, int videoHeight);

    //剪切(抬头）
    RealmList<String> liftCrop(ObservableEmitter<Object> emitter, File file, String destPath, String cachePath,int videoHeight);

    /**
     * A ConcurrentLinkedQueue lets several threads add and poll entries without external locking.
     */
    String merge(ConcurrentLinkedQueue<String> newCropList, String cachePath);
}
