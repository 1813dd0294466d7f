// Stand-in for Partition (me.jahnen.libaums, not served here): a partition of a mass storage device
// and the file system opened on it.
package me.jahnen.libaums.core.partition;

import me.jahnen.libaums.core.fs.FileSystem;

public class Partition {

    private final PartitionTableEntry entry;
    private final FileSystem fileSystem;

    public Partition(PartitionTableEntry entry, FileSystem fileSystem) {
        this.entry = entry;
        this.fileSystem = fileSystem;
    }

    public PartitionTableEntry getEntry() {
        return entry;
    }

    public FileSystem getFileSystem() {
        return fileSystem;
    }

    public String getVolumeLabel() {
        return fileSystem == null ? null : fileSystem.getVolumeLabel();
    }
}
