package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the old support library's Fragment type: ARouter's route compiler looks this type
 * up by name and fails without it on an AndroidX build, and ARouter's navigation names its
 * setArguments. Nothing in the app extends it.
 */
public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
