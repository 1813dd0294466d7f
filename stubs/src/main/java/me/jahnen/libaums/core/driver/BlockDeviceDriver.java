// Stand-in for BlockDeviceDriver (me.jahnen.libaums, not served here): block access to a storage
// device, what a FileSystemCreator reads a partition through.
package me.jahnen.libaums.core.driver;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BlockDeviceDriver {

    void init() throws IOException;

    /** Reads dest.remaining() bytes starting at byte offset deviceOffset. */
    void read(long deviceOffset, ByteBuffer dest) throws IOException;

    void write(long deviceOffset, ByteBuffer src) throws IOException;

    int getBlockSize();

    long getBlocks();
}
