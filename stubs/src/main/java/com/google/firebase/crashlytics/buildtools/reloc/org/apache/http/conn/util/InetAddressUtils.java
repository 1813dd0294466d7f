// Stand-in for InetAddressUtils (the Apache HttpClient copy relocated inside firebase-crashlytics
// build tools, not on the class path here): textual IP address checks.
package com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.conn.util;

import java.util.regex.Pattern;

public class InetAddressUtils {

    private static final Pattern IPV4 = Pattern.compile(
            "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");

    /** True for a dotted quad such as 192.168.0.1 with each part 0 to 255. */
    public static boolean isIPv4Address(String input) {
        return input != null && IPV4.matcher(input).matches();
    }
}
