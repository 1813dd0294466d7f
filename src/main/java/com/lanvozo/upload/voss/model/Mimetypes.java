/*
 * Maps a file name or key to a content type in three stages. It first looks in a fixed table of
 * common image, video and text extensions, then tries URLConnection's name-based guess, then falls
 * back to the octet-stream default. One shared instance is created lazily under a lock, and the
 * private constructor fills its table once, so later lookups only read the map.
 */
package com.lanvozo.upload.voss.model;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Guesses an object's content type from the extension of its key or file name.
 */
public class Mimetypes {
    public static final String DEFAULT_MIMETYPE = "application/octet-stream";

    private static Mimetypes instance;

    private final Map<String, String> byExtension = new HashMap<>();

    private Mimetypes() {
        byExtension.put("jpg", "image/jpeg");
        byExtension.put("jpeg", "image/jpeg");
        byExtension.put("png", "image/png");
        byExtension.put("gif", "image/gif");
        byExtension.put("bmp", "image/bmp");
        byExtension.put("webp", "image/webp");
        byExtension.put("heic", "image/heic");
        byExtension.put("tif", "image/tiff");
        byExtension.put("tiff", "image/tiff");
        byExtension.put("mp4", "video/mp4");
        byExtension.put("m4v", "video/mp4");
        byExtension.put("mov", "video/quicktime");
        byExtension.put("avi", "video/x-msvideo");
        byExtension.put("3gp", "video/3gpp");
        byExtension.put("mkv", "video/x-matroska");
        byExtension.put("txt", "text/plain");
        byExtension.put("json", "application/json");
        byExtension.put("zip", "application/zip");
    }

    /**
     * synchronized keeps two threads from each building an instance on first use.
     */
    public static synchronized Mimetypes getInstance() {
        if (instance == null) {
            instance = new Mimetypes();
        }
        return instance;
    }

    /** The key's extension decides first, then the file's name. */
    public String getMimetype(File file, String key) {
        // A null key goes straight to the file name. For example, a null key with file "IMG.JPG"
        // gives "image/jpeg", because the extension is lower-cased before the lookup.
        String type = find(key);
        if (type == null && file != null) {
            type = find(file.getName());
        }
        return type == null ? DEFAULT_MIMETYPE : type;
    }

    public String getMimetype(String fileName) {
        String type = find(fileName);
        return type == null ? DEFAULT_MIMETYPE : type;
    }

    private String find(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        // The dot must exist and must not be the last character, so "photo." and "photo" skip the
        // table and go straight to URLConnection's guess.
        if (dot >= 0 && dot < name.length() - 1) {
            // Lower-casing with Locale.ROOT makes "JPG" match "jpg" whatever the device language.
            String type = byExtension.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        // Also reached when the extension is not in the table. The guess can be null, and both
        // public methods turn null into DEFAULT_MIMETYPE.
        return URLConnection.guessContentTypeFromName(name);
    }
}
