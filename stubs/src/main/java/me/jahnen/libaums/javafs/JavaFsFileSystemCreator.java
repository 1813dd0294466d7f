// Stand-in for JavaFsFileSystemCreator (libaums' javafs module, which wraps a FAT/NTFS/ext driver;
// not served here): no such driver is on the class path, so it recognises no partition and returns
// null, leaving FileSystemFactory to report the file system as unsupported.
package me.jahnen.libaums.javafs;

import java.io.IOException;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;
import me.jahnen.libaums.core.fs.FileSystem;
import me.jahnen.libaums.core.fs.FileSystemCreator;
import me.jahnen.libaums.core.partition.PartitionTableEntry;

public class JavaFsFileSystemCreator implements FileSystemCreator {

    @Override
    public FileSystem read(PartitionTableEntry entry, BlockDeviceDriver blockDevice) throws IOException {
        return null;
    }
}
