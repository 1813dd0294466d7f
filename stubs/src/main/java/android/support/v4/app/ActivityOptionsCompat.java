package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the support library's ActivityOptionsCompat, which ARouter 1.5.2's bytecode still
 * names; it holds the options bundle that a caller passes on.
 */
public class ActivityOptionsCompat {
    private final Bundle options;

    public ActivityOptionsCompat(Bundle options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options;
    }
}
