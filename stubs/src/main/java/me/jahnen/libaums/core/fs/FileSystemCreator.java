// Stand-in for FileSystemCreator (me.jahnen.libaums, not served here): recognises and opens one kind of
// file system on a partition; returns null when the partition holds another kind.
package me.jahnen.libaums.core.fs;

import java.io.IOException;

import me.jahnen.libaums.core.driver.BlockDeviceDriver;
import me.jahnen.libaums.core.partition.PartitionTableEntry;

public interface FileSystemCreator {

    FileSystem read(PartitionTableEntry entry, BlockDeviceDriver blockDevice) throws IOException;
}
