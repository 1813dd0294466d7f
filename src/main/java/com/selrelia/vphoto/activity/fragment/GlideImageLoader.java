/*
 * Declares an empty public class with no fields or methods.
 */
package com.selrelia.vphoto.activity.fragment;

public class GlideImageLoader {
}
