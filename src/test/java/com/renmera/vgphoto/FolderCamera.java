package com.renmera.vgphoto;

import com.lanvozo.moudle_base.dao.javabean.CameraFile;
import com.renmera.vgphoto.dto.CameraEvent;
import com.renmera.vgphoto.enums.CameraEventType;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The camera behind VGPhotoApi's native calls (libvgphoto, gphoto2), which can't run here: a
 * Robolectric shadow of those native methods over a folder that the test fills as the camera's
 * memory card. Folders are the card's paths ("/DCIM/100CANON"); a file put in the card after the
 * connection is reported by waitForEvent as a new shot; settings are kept as set. The device
 * library itself is not loaded (its static initializer is shadowed).
 */
@Implements(VGPhotoApi.class)
public class FolderCamera {
    private static File card;
    private static String model;
    private static String manufacturer;
    private static final Map<String, String> settings = new HashMap<String, String>();
    private static final Set<String> reported = new HashSet<String>();
    private static int listings;

    /** The device library (libvgphoto) is not on this host: the class loads without it. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Puts a camera of that make and model on the cable, with its card at the folder. */
    public static synchronized void attach(File cardFolder, String cameraManufacturer, String cameraModel) {
        card = cardFolder;
        manufacturer = cameraManufacturer;
        model = cameraModel;
        settings.clear();
        reported.clear();
        listings = 0;
        for (CameraFile file : list(card)) {
            reported.add(file.getFolder() + "/" + file.getName());
        }
    }

    /** How often the app has listed the card since the camera was attached. */
    public static synchronized int listings() {
        return listings;
    }

    public static synchronized String setting(String name) {
        return settings.get(name);
    }

    private static List<CameraFile> list(File folder) {
        List<CameraFile> found = new ArrayList<CameraFile>();
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return found;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                found.addAll(list(child));
            } else {
                found.add(info(child));
            }
        }
        return found;
    }

    private static CameraFile info(File file) {
        String folder = "/" + card.toPath().relativize(file.getParentFile().toPath()).toString().replace(File.separatorChar, '/');
        String type = file.getName().toUpperCase().endsWith(".MP4") || file.getName().toUpperCase().endsWith(".MOV") ? "video" : "image/jpeg";
        return new CameraFile(file.getName(), folder, type, file.lastModified(), file.length());
    }

    private static File onCard(String folder, String name) {
        File file = new File(new File(card, folder.startsWith("/") ? folder.substring(1) : folder), name);
        if (!file.isFile()) {
            throw new com.renmera.vgphoto.exception.VGPhotoException("File not found: " + folder + "/" + name);
        }
        return file;
    }

    @Implementation
    protected static synchronized String getConfig(int fd, String libpath, String configId, String defaultModel) {
        if ("cameramodel".equals(configId)) {
            return model;
        }
        if ("manufacturer".equals(configId)) {
            return manufacturer;
        }
        return settings.get(configId);
    }

    @Implementation
    protected static synchronized void setConfig(int fd, String libpath, String configId, String value) {
        settings.put(configId, value);
    }

    @Implementation
    protected static synchronized CameraFile getFileInfo(int fd, String libpath, String folder, String fileName) {
        return info(onCard(folder, fileName));
    }

    @Implementation
    protected static synchronized List<CameraFile> listAllFiles(int fd, String libpath, String fileExtension, long startTimestamp) {
        List<CameraFile> files = new ArrayList<CameraFile>();
        for (CameraFile file : list(card)) {
            if (file.getModifyTime() >= startTimestamp && file.getName().toLowerCase().endsWith(fileExtension.toLowerCase())) {
                files.add(file);
            }
        }
        listings++;
        return files;
    }

    @Implementation
    protected static String downloadFile(int fd, String libpath, String folderPath, String fileName, String targetFolder) {
        File source;
        synchronized (FolderCamera.class) {
            source = onCard(folderPath, fileName);
        }
        try {
            File target = new File(targetFolder, fileName);
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target.getPath();
        } catch (IOException e) {
            throw new com.renmera.vgphoto.exception.VGPhotoException("download failed: " + e.getMessage());
        }
    }

    /** A shot's new file comes as a "file added" event; otherwise the wait times out. */
    @Implementation
    protected static CameraEvent waitForEvent(int fd, String libpath, int timeout) {
        synchronized (FolderCamera.class) {
            for (CameraFile file : list(card)) {
                if (reported.add(file.getFolder() + "/" + file.getName())) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("folder", file.getFolder());
                        data.put("name", file.getName());
                        return new CameraEvent(CameraEventType.GP_EVENT_FILE_ADDED.getCode(), data.toString());
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        try {
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return new CameraEvent(CameraEventType.GP_EVENT_TIMEOUT.getCode(), "");
    }
}
