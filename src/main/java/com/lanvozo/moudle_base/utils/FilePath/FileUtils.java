package com.lanvozo.moudle_base.utils.FilePath;

import com.lanvozo.moudle_base.utils.LogS;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Folder creation and renames for the downloaded camera files.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Creates the folder with any missing parents and returns it.
     */
    public static File creatSDDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            LogS.w(TAG, "cannot create " + dirPath);
        }
        return dir;
    }

    /**
     * Renames the file to newName inside its own folder. An existing file of that name is
     * replaced.
     */
    public static boolean renameTo(String path, String newName) {
        File from = new File(path);
        File to = new File(from.getParentFile(), newName);
        return move(from, to);
    }

    /**
     * Moves the file to another path (copy and delete when a plain rename is not possible).
     */
    public static boolean renameToOtherPath(String fromPath, String toPath) {
        return move(new File(fromPath), new File(toPath));
    }

    private static boolean move(File from, File to) {
        if (!from.exists()) {
            LogS.w(TAG, "rename: missing " + from);
            return false;
        }
        if (from.getAbsolutePath().equals(to.getAbsolutePath())) {
            return true;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (to.exists()) {
            to.delete();
        }
        if (from.renameTo(to)) {
            return true;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            LogS.e(TAG, "rename failed " + from + " -> " + to, e);
            return false;
        } finally {
            close(in);
            close(out);
        }
        from.delete();
        return true;
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
