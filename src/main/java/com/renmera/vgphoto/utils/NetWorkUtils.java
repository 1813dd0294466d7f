package com.renmera.vgphoto.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Network facts for the Wi-Fi camera search.
 */
public class NetWorkUtils {

    /**
     * The default gateway's IPv4 address (dotted), read from the kernel's routing table
     * /proc/net/route: the row whose destination is 00000000 holds it as little-endian hex.
     * Returns null when there is no default route.
     */
    public static String getGatewayStr() throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/route"))) {
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] cols = line.trim().split("\\s+");
                if (cols.length > 2 && "00000000".equals(cols[1])) {
                    long g = Long.parseLong(cols[2], 16);
                    return (g & 0xFF) + "." + ((g >> 8) & 0xFF) + "." + ((g >> 16) & 0xFF) + "." + ((g >> 24) & 0xFF);
                }
            }
        }
        return null;
    }
}
