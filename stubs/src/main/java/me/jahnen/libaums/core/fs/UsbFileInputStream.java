// Stand-in for UsbFileInputStream (me.jahnen.libaums, not served here): an InputStream over
// UsbFile.read from offset 0 to the file's length.
package me.jahnen.libaums.core.fs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class UsbFileInputStream extends InputStream {

    private final UsbFile file;
    private long position;

    public UsbFileInputStream(UsbFile file) {
        if (file.isDirectory()) {
            throw new UnsupportedOperationException("UsbFileInputStream cannot be created on directory!");
        }
        this.file = file;
    }

    @Override
    public int available() {
        long left = file.getLength() - position;
        return (int) Math.max(0, Math.min(Integer.MAX_VALUE, left));
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n <= 0 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        long left = file.getLength() - position;
        if (left <= 0) {
            return -1;
        }
        int count = (int) Math.min(length, left);
        ByteBuffer bb = ByteBuffer.wrap(buffer, offset, count);
        file.read(position, bb);
        position += count;
        return count;
    }

    @Override
    public long skip(long n) {
        long step = Math.max(0, Math.min(n, file.getLength() - position));
        position += step;
        return step;
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
