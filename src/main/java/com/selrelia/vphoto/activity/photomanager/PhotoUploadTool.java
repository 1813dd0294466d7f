/*
 * Declares an empty class with no fields or methods.
 */
package com.selrelia.vphoto.activity.photomanager;

public class PhotoUploadTool {
}
