// Stand-in for UsbFile (me.jahnen.libaums, not served here): a file or folder on a USB mass storage
// file system, as the app walks and reads it.
package me.jahnen.libaums.core.fs;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public interface UsbFile extends Closeable {

    String getName();

    boolean isDirectory();

    /** Children of a folder; a plain file throws UnsupportedOperationException. */
    UsbFile[] listFiles() throws IOException;

    /** Last modification time in ms since the epoch. */
    long lastModified();

    long getLength();

    void setLength(long newLength) throws IOException;

    /** Reads from offset into dest until dest is full or the file ends. */
    void read(long offset, ByteBuffer dest) throws IOException;

    @Override
    void close() throws IOException;
}
