// Stand-in for UsbMassStorageDevice (me.jahnen.libaums, not served here; the device is hardware):
// getMassStorageDevices lists the attached devices that UsbManager reports with a SCSI bulk-only
// mass storage interface (none on a host without USB). init() opens the interface through
// UsbCommunicationFactory. It has no SCSI block layer or FAT driver: the card's one partition is
// read where the system mounted it (the removable volume of StorageManager), with plain file
// access; a reader whose card is not mounted fails init with an IOException.
package me.jahnen.libaums.core;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jahnen.libaums.core.fs.FileSystem;
import me.jahnen.libaums.core.fs.UsbFile;
import me.jahnen.libaums.core.partition.Partition;
import me.jahnen.libaums.core.partition.PartitionTableEntry;
import me.jahnen.libaums.core.usb.UsbCommunication;
import me.jahnen.libaums.core.usb.UsbCommunicationFactory;

public class UsbMassStorageDevice {

    private static final int SUBCLASS_SCSI = 6;
    private static final int PROTOCOL_BULK_ONLY = 80;

    private final UsbManager usbManager;
    private final StorageManager storageManager;
    private final UsbDevice usbDevice;
    private final UsbInterface usbInterface;
    private final UsbEndpoint inEndpoint;
    private final UsbEndpoint outEndpoint;
    private final List<Partition> partitions = new ArrayList<>();
    private UsbCommunication communication;

    private UsbMassStorageDevice(UsbManager usbManager, StorageManager storageManager, UsbDevice usbDevice,
                                 UsbInterface usbInterface, UsbEndpoint inEndpoint, UsbEndpoint outEndpoint) {
        this.usbManager = usbManager;
        this.storageManager = storageManager;
        this.usbDevice = usbDevice;
        this.usbInterface = usbInterface;
        this.inEndpoint = inEndpoint;
        this.outEndpoint = outEndpoint;
    }

    public static UsbMassStorageDevice[] getMassStorageDevices(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        List<UsbMassStorageDevice> result = new ArrayList<>();
        if (manager == null || manager.getDeviceList() == null) {
            return new UsbMassStorageDevice[0];
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface intf = device.getInterface(i);
                if (intf.getInterfaceClass() != UsbConstants.USB_CLASS_MASS_STORAGE
                        || intf.getInterfaceSubclass() != SUBCLASS_SCSI
                        || intf.getInterfaceProtocol() != PROTOCOL_BULK_ONLY) {
                    continue;
                }
                UsbEndpoint in = null;
                UsbEndpoint out = null;
                for (int e = 0; e < intf.getEndpointCount(); e++) {
                    UsbEndpoint ep = intf.getEndpoint(e);
                    if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        continue;
                    }
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        in = ep;
                    } else {
                        out = ep;
                    }
                }
                if (in != null && out != null) {
                    result.add(new UsbMassStorageDevice(manager, (StorageManager) context.getSystemService(Context.STORAGE_SERVICE),
                            device, intf, in, out));
                }
            }
        }
        return result.toArray(new UsbMassStorageDevice[0]);
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public void init() throws IOException {
        communication = UsbCommunicationFactory.createUsbCommunication(usbManager, usbDevice, usbInterface, outEndpoint, inEndpoint);
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(volume.getState()) && volume.getDirectory() != null) {
                // Unlike libaums, which reads the partition table over SCSI and opens each
                // partition through FileSystemFactory, this takes the first removable mounted
                // volume, whichever device it is on, and gives it fixed entry values.
                partitions.add(new Partition(new PartitionTableEntry(0x0c, 0, 0), new MountedFileSystem(volume)));
                return;
            }
        }
        close();
        throw new IOException("no card is mounted in " + usbDevice.getDeviceName());
    }

    /** The partition as the system mounted it. */
    private static final class MountedFileSystem implements FileSystem {
        private final StorageVolume volume;

        MountedFileSystem(StorageVolume volume) {
            this.volume = volume;
        }

        @Override
        public UsbFile getRootDirectory() {
            return new MountedFile(volume.getDirectory());
        }

        @Override
        public String getVolumeLabel() {
            // Gives the system's description of the volume, not the label stored on the partition
            // as libaums does.
            return volume.getDescription(null);
        }

        @Override
        public int getChunkSize() {
            // A fixed value here, where libaums reports the cluster size of the file system it
            // opened.
            return 32768;
        }
    }

    /** A file or folder of the mounted partition. */
    private static final class MountedFile implements UsbFile {
        private final File file;

        MountedFile(File file) {
            this.file = file;
        }

        @Override
        public String getName() {
            return file.getName();
        }

        @Override
        public boolean isDirectory() {
            return file.isDirectory();
        }

        @Override
        public UsbFile[] listFiles() throws IOException {
            File[] children = file.listFiles();
            if (children == null) {
                throw new UnsupportedOperationException("not a folder: " + file.getName());
            }
            UsbFile[] files = new UsbFile[children.length];
            for (int i = 0; i < children.length; i++) {
                files[i] = new MountedFile(children[i]);
            }
            return files;
        }

        @Override
        public long lastModified() {
            return file.lastModified();
        }

        @Override
        public long getLength() {
            return file.length();
        }

        @Override
        public void setLength(long newLength) throws IOException {
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                raf.setLength(newLength);
            }
        }

        @Override
        public void read(long offset, ByteBuffer dest) throws IOException {
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                long at = offset;
                int n;
                while (dest.hasRemaining() && (n = raf.getChannel().read(dest, at)) > 0) {
                    at += n;
                }
            }
        }

        /**
         * Does nothing here, because each read or resize opens and closes its own
         * RandomAccessFile; libaums' files flush pending writes on close.
         */
        @Override
        public void close() {
        }
    }

    /** Partitions found by init(); empty before a successful init. */
    public List<Partition> getPartitions() {
        return Collections.unmodifiableList(partitions);
    }

    public void close() {
        if (communication != null) {
            try {
                communication.close();
            } catch (IOException ignored) {
                // already closed
            }
            communication = null;
        }
        partitions.clear();
    }
}
