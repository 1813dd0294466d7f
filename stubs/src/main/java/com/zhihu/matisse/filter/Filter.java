// Stand-in for Filter (com.zhihu:matisse, not served here): base of the app's selection filters.
// The system picker used by this stand-in does its own filtering, so filters are only collected.
package com.zhihu.matisse.filter;

public abstract class Filter {
    /** Bytes in a kilobyte, for size limits written as n * K * K. */
    public static final int K = 1024;
}
