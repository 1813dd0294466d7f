package com.selrelia.vphoto.service;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Wi-Fi camera's SSDP side: it joins the SSDP group (239.255.255.250:1900) on this host's
 * interfaces and answers each M-SEARCH with its description location and server name.
 */
final class SsdpResponder implements AutoCloseable {
    private final MulticastSocket socket;
    private final AtomicInteger searches = new AtomicInteger();

    private SsdpResponder(MulticastSocket socket) {
        this.socket = socket;
    }

    static SsdpResponder start(String location, String server) throws IOException {
        MulticastSocket socket = new MulticastSocket(1900);
        InetAddress group = InetAddress.getByName("239.255.255.250");
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (nif.isUp() && nif.supportsMulticast()) {
                try {
                    socket.joinGroup(new InetSocketAddress(group, 1900), nif);
                } catch (IOException notThisOne) {
                    // an interface without an IPv4 address
                }
            }
        }
        SsdpResponder responder = new SsdpResponder(socket);
        byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nLOCATION: " + location + "\r\nSERVER: " + server
                + "\r\nST: upnp:rootdevice\r\nUSN: uuid:00000000-0000-1000-8000-0000c0ffee01::upnp:rootdevice\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                    if (message.startsWith("M-SEARCH")) {
                        responder.searches.incrementAndGet();
                        socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                    }
                } catch (SocketException closed) {
                    return;
                } catch (IOException e) {
                    // a bad datagram: keep answering
                }
            }
        }, "ssdp-camera");
        thread.setDaemon(true);
        thread.start();
        return responder;
    }

    int searches() {
        return searches.get();
    }

    @Override
    public void close() {
        socket.close();
    }
}
