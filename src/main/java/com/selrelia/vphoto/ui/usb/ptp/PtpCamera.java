/*
 * Talks to a camera over USB bulk transfers. Callers queue PtpAction objects from any thread;
 * start() launches one worker thread that first opens the session and then takes actions off the
 * queue one at a time, running each with io, whose handleCommand carries out a whole transaction
 * in transact. Work queued before start waits until the session is open. The retrieve methods
 * queue actions that read little-endian counts and ids from the camera's data and answer their
 * listeners on the worker thread. shutdown stops the loop, closes the connection and tells the
 * listener.
 */
package com.selrelia.vphoto.ui.usb.ptp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.ui.usb.AppConfig;
import com.selrelia.vphoto.ui.usb.ptp.commands.Command;
import com.selrelia.vphoto.ui.usb.ptp.commands.OperationCommand;
import com.selrelia.vphoto.ui.usb.ptp.model.ObjectInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A camera reached over PTP on USB. CameraDeviceInfo holds the one that is connected. Actions
 * are queued and run one by one on the camera's thread over the bulk endpoints of its still-image
 * interface; the first one opens the PTP session.
 */
public abstract class PtpCamera implements Camera {
    private static final String TAG = "PtpCamera";

    /** Runs one command against the device: command block, data out, data in, response. */
    public interface IO {
        void handleCommand(Command command);
    }

    protected final UsbDeviceConnection connection;
    private final UsbEndpoint bulkOut;
    private final UsbEndpoint bulkIn;
    protected CameraListener listener;
    /**
     * Unbounded; take() blocks the worker until an action arrives, and actions run in the order
     * they were queued.
     */
    private final LinkedBlockingQueue<PtpAction> queue = new LinkedBlockingQueue<>();
    /**
     * Volatile so that a shutdown from another thread is seen by the worker loop, which checks it
     * only between actions.
     */
    private volatile boolean running;
    private Thread worker;

    /**
     * Every action gets this IO, so all USB traffic goes through transact on the worker thread.
     */
    private final IO io = new IO() {
        @Override
        public void handleCommand(Command command) {
            transact(command);
        }
    };

    protected PtpCamera(UsbDeviceConnection connection, UsbEndpoint bulkOut, UsbEndpoint bulkIn, CameraListener listener) {
        this.connection = connection;
        this.bulkOut = bulkOut;
        this.bulkIn = bulkIn;
        this.listener = listener;
    }

    public void setListener(CameraListener listener) {
        this.listener = listener;
    }

    /** Opens the session on the camera's thread; the listener hears onCameraStarted or onError. */
    public void start() {
        running = true;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // The session is opened before the loop starts, so each queued action runs inside
                // it.
                OperationCommand open = new OperationCommand(0x1002, 1);
                io.handleCommand(open);
                // 0x201E: session already open
                if (open.getResponseCode() != 0x2001 && open.getResponseCode() != 0x201E) {
                    // On failure the worker ends without running anything queued; the listener
                    // hears onError and then, through shutdown, onCameraStopped.
                    running = false;
                    if (listener != null) {
                        listener.onError("Couldn't open the PTP session: " + Integer.toHexString(open.getResponseCode()));
                    }
                    shutdown();
                    return;
                }
                if (listener != null) {
                    listener.onCameraStarted(PtpCamera.this);
                }
                while (running) {
                    try {
                        queue.take().exec(io);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        }, "ptp-camera");
        worker.start();
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Callable from any thread, including the worker itself on a failed start.
     */
    public void shutdown() {
        running = false;
        if (worker != null) {
            worker.interrupt();
        }
        connection.close();
        if (listener != null) {
            listener.onCameraStopped(this);
        }
    }

    /**
     * Safe to call from any thread; the action runs later on the worker thread.
     */
    public void queue(PtpAction action) {
        queue.add(action);
    }

    @Override
    public void retrieveStorages(final StorageInfoListener l) {
        queue(new PtpAction() {
            @Override
            public void exec(IO io) {
                // The data holds a count and then that many 32-bit storage ids; each id costs a
                // second command to fetch its info for the label.
                OperationCommand ids = new OperationCommand(0x1004);
                io.handleCommand(ids);
                ByteBuffer b = ByteBuffer.wrap(ids.getData()).order(ByteOrder.LITTLE_ENDIAN);
                // Fewer than four bytes of data gives a count of 0, so the listener hears only
                // onAllStoragesFound.
                int count = b.remaining() >= 4 ? b.getInt() : 0;
                // Stops early if the data runs out before count ids have been read.
                for (int i = 0; i < count && b.remaining() >= 4; i++) {
                    int storageId = b.getInt();
                    OperationCommand info = new OperationCommand(0x1005, storageId);
                    io.handleCommand(info);
                    l.onStorageFound(storageId, storageLabel(info.getData(), storageId));
                }
                // Called after every storage has been reported, even when none were found.
                l.onAllStoragesFound();
            }

            @Override
            public void reset() {
            }
        });
    }

    @Override
    public void retrieveImageHandles(final StorageInfoListener l, final int storageId, final int objectFormat) {
        queue(new PtpAction() {
            @Override
            public void exec(IO io) {
                OperationCommand handles = new OperationCommand(0x1007, storageId, objectFormat, 0);
                io.handleCommand(handles);
                ByteBuffer b = ByteBuffer.wrap(handles.getData()).order(ByteOrder.LITTLE_ENDIAN);
                int count = b.remaining() >= 4 ? b.getInt() : 0;
                // The array is capped by what the data holds. For example, a count of 10 with only
                // 24 bytes after it yields 6 handles.
                int[] result = new int[Math.min(count, b.remaining() / 4)];
                for (int i = 0; i < result.length; i++) {
                    result[i] = b.getInt();
                }
                l.onImageHandlesRetrieved(result);
            }

            @Override
            public void reset() {
            }
        });
    }

    @Override
    public void retrieveImageInfo(final RetrieveImageInfoListener l, final int objectHandle) {
        queue(new PtpAction() {
            @Override
            public void exec(IO io) {
                OperationCommand info = new OperationCommand(0x1008, objectHandle);
                io.handleCommand(info);
                // Only the success code goes on to decode the info and fetch the thumbnail;
                // anything else, including 0 from a failed transfer, is reported as an error.
                if (info.getResponseCode() != 0x2001) {
                    l.onImageInfoRetrievedError(objectHandle, "GetObjectInfo: " + Integer.toHexString(info.getResponseCode()));
                    return;
                }
                ObjectInfo objectInfo = ObjectInfo.decode(ByteBuffer.wrap(info.getData()));
                OperationCommand thumb = new OperationCommand(0x100A, objectHandle);
                io.handleCommand(thumb);
                // An empty thumbnail, or bytes that BitmapFactory can't decode, reach the listener
                // as a null bitmap.
                Bitmap bitmap = thumb.getData().length == 0 ? null
                        : BitmapFactory.decodeByteArray(thumb.getData(), 0, thumb.getData().length);
                l.onImageInfoRetrieved(objectHandle, objectInfo, bitmap);
            }

            @Override
            public void reset() {
            }
        });
    }

    /** The storage description of a StorageInfo data set, or its id when it has none. */
    private static String storageLabel(byte[] data, int storageId) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Short or empty data, or an empty description, falls back to "Storage " plus the id in
        // hex; id 0x10001 gives "Storage 10001".
        if (b.remaining() < 26) {
            return "Storage " + Integer.toHexString(storageId);
        }
        b.position(26); // types, access, capacity, free space, free images
        String description = ObjectInfo.readString(b);
        return description.isEmpty() ? "Storage " + Integer.toHexString(storageId) : description;
    }

    private void transact(Command command) {
        // The buffer is at least 512 bytes and at least one max packet; only the bytes up to its
        // position are sent.
        ByteBuffer out = ByteBuffer.allocate(Math.max(bulkOut.getMaxPacketSize(), 512)).order(ByteOrder.LITTLE_ENDIAN);
        command.encodeCommand(out);
        if (!send(out)) {
            // A response code of 0 marks a failed transfer, which callers treat as not successful.
            command.setResponseCode(0);
            return;
        }
        if (command.hasDataToSend()) {
            out.clear();
            command.encodeData(out);
            if (!send(out)) {
                command.setResponseCode(0);
                return;
            }
        }
        // Every block read from the camera starts with a 12-byte header: length, type, code and
        // transaction id.
        byte[] packet = new byte[Math.max(bulkIn.getMaxPacketSize(), 512)];
        while (true) {
            int n = connection.bulkTransfer(bulkIn, packet, packet.length, AppConfig.USB_TRANSFER_TIMEOUT);
            // Also catches negative results, which mean the transfer failed or timed out.
            if (n < 12) {
                LogS.e(TAG, "short or failed read: " + n);
                command.setResponseCode(0);
                return;
            }
            ByteBuffer in = ByteBuffer.wrap(packet, 0, n).order(ByteOrder.LITTLE_ENDIAN);
            int length = in.getInt();
            int type = in.getShort() & 0xffff;
            int code = in.getShort() & 0xffff;
            in.getInt(); // transaction id
            if (type == 2) {
                // A data block may span several reads.
                ByteBuffer data = ByteBuffer.allocate(length - 12).order(ByteOrder.LITTLE_ENDIAN);
                // The payload in the first read is copied, capped at the declared length. For
                // example, a length of 1036 read 512 bytes at a time gives 500 bytes here and 524
                // from the next reads.
                data.put(packet, 12, Math.min(n - 12, length - 12));
                while (data.hasRemaining()) {
                    int m = connection.bulkTransfer(bulkIn, packet, packet.length, AppConfig.USB_TRANSFER_TIMEOUT);
                    if (m <= 0) {
                        command.setResponseCode(0);
                        return;
                    }
                    // Bytes past the declared length are dropped.
                    data.put(packet, 0, Math.min(m, data.remaining()));
                }
                data.flip();
                // decodeData gets the payload flipped for reading, with its length; the loop then
                // waits for the response block.
                command.decodeData(data, length - 12);
            } else if (type == 3) {
                // The response block ends the transaction; blocks of any other type are skipped
                // and the next one is read.
                command.setResponseCode(code);
                return;
            }
        }
    }

    private boolean send(ByteBuffer b) {
        if (AppConfig.LOG_PACKETS) {
            PacketUtil.logHexdump(TAG, b.array(), b.position());
        }
        // Succeeds only if the whole buffer content went out in one transfer.
        return connection.bulkTransfer(bulkOut, b.array(), b.position(), AppConfig.USB_TRANSFER_TIMEOUT) == b.position();
    }
}
