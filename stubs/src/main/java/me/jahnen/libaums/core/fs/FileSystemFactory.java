// Stand-in for FileSystemFactory (me.jahnen.libaums, not served here): the registry of file system
// creators, tried in registration order.
package me.jahnen.libaums.core.fs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;
import me.jahnen.libaums.core.partition.PartitionTableEntry;

public class FileSystemFactory {

    public static class UnsupportedFileSystemException extends IOException {
        public UnsupportedFileSystemException() {
            super("no registered FileSystemCreator can read this partition");
        }
    }

    /**
     * Starts empty in this stub, while libaums registers its own FAT32 creator up front.
     */
    private static final List<FileSystemCreator> CREATORS = new ArrayList<>();

    public static synchronized void registerFileSystem(FileSystemCreator creator) {
        if (creator != null && !CREATORS.contains(creator)) {
            CREATORS.add(creator);
        }
    }

    public static synchronized FileSystem createFileSystem(PartitionTableEntry entry, BlockDeviceDriver blockDevice) throws IOException {
        for (FileSystemCreator creator : CREATORS) {
            FileSystem fs = creator.read(entry, blockDevice);
            if (fs != null) {
                return fs;
            }
        }
        throw new UnsupportedFileSystemException();
    }
}
