// Stand-in for UsbFileStreamFactory (me.jahnen.libaums, not served here): buffered streams sized to
// the file system's chunk.
package me.jahnen.libaums.core.fs;

import java.io.BufferedInputStream;

public class UsbFileStreamFactory {

    public static BufferedInputStream createBufferedInputStream(UsbFile file, FileSystem fs) {
        int size = fs == null || fs.getChunkSize() <= 0 ? 8192 : fs.getChunkSize();
        return new BufferedInputStream(new UsbFileInputStream(file), size);
    }
}
