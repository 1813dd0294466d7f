package com.lanvozo.upload.voss.model;

/**
 * Access rights that can be given to a stored object.
 */
public enum CannedAccessControlList {
    Private,
    PublicRead,
    PublicReadWrite
}
