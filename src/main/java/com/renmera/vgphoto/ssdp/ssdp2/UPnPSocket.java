package com.renmera.vgphoto.ssdp.ssdp2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;

/**
 * SSDP search socket on one local address: sends an M-SEARCH to 239.255.255.250:1900 and reads
 * the devices' replies (each read waits at most RECEIVE_TIMEOUT_MS; a silent network ends the
 * read with an exception, which the finder catches).
 */
class UPnPSocket {
    private static final String SSDP_HOST = "239.255.255.250";
    private static final int SSDP_PORT = 1900;
    private static final int RECEIVE_TIMEOUT_MS = 3000;
    private static final String M_SEARCH = "M-SEARCH * HTTP/1.1\r\n"
            + "HOST: " + SSDP_HOST + ":" + SSDP_PORT + "\r\n"
            + "MAN: \"ssdp:discover\"\r\n"
            + "MX: 2\r\n"
            + "ST: ssdp:all\r\n\r\n";

    private final MulticastSocket socket;

    UPnPSocket(InetAddress localAddress) throws IOException {
        socket = new MulticastSocket(new InetSocketAddress(localAddress, 0));
        socket.setSoTimeout(RECEIVE_TIMEOUT_MS);
    }

    void sendMulticastMsg() throws IOException {
        byte[] data = M_SEARCH.getBytes(StandardCharsets.US_ASCII);
        socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(SSDP_HOST), SSDP_PORT));
    }

    DatagramPacket receiveMulticastMsg() throws IOException {
        byte[] buffer = new byte[2048];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        socket.receive(packet);
        return packet;
    }

    void close() {
        socket.close();
    }
}
