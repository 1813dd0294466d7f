/*
 * Tells whether a camera make string names Canon, Nikon or Sony, matching the brand anywhere in
 * the string regardless of case; a null make throws a NullPointerException.
 */
package com.renmera.vgphoto.utils;

public class CameraBrandUtils {
    public static boolean isCanon(String camera_make){
        return camera_make.contains("Canon") || camera_make.toLowerCase().contains("Canon".toLowerCase());
    }

    public static boolean isNikon(String camera_make){
        return camera_make.contains("Nikon")  || camera_make.toLowerCase().contains("Nikon".toLowerCase());
    }

    public static boolean isSony(String camera_make){
        return camera_make.contains("Sony")   ||   camera_make.toLowerCase().contains("Sony".toLowerCase());
    }
}
