package com.lanvozo.upload.voss;

/**
 * The bucket shard that preUpload chooses for one object key.
 */
public class VOSSObjectShard extends VOSSBucketShard {
}
