// Stand-in for PartitionTableEntry (me.jahnen.libaums, not served here): one partition table row.
package me.jahnen.libaums.core.partition;

public class PartitionTableEntry {

    private final int partitionType;
    private final int logicalBlockAddress;
    private final int totalNumberOfSectors;

    public PartitionTableEntry(int partitionType, int logicalBlockAddress, int totalNumberOfSectors) {
        this.partitionType = partitionType;
        this.logicalBlockAddress = logicalBlockAddress;
        this.totalNumberOfSectors = totalNumberOfSectors;
    }

    public int getPartitionType() {
        return partitionType;
    }

    public int getLogicalBlockAddress() {
        return logicalBlockAddress;
    }

    public int getTotalNumberOfSectors() {
        return totalNumberOfSectors;
    }
}
