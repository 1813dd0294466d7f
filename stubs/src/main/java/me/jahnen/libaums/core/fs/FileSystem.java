// Stand-in for FileSystem (me.jahnen.libaums, not served here): a mounted partition's file system.
package me.jahnen.libaums.core.fs;

public interface FileSystem {

    UsbFile getRootDirectory();

    String getVolumeLabel();

    /** Size in bytes of the file system's allocation unit (cluster). */
    int getChunkSize();
}
