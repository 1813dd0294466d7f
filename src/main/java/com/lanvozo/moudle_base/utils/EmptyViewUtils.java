package com.lanvozo.moudle_base.utils;

import android.view.LayoutInflater;
import android.view.View;

import com.lanvozo.moudle_base.R;

/**
 * Inflates the empty-state views of lists.
 */
public class EmptyViewUtils {

    private static EmptyViewUtils instance;
    private LayoutInflater inflater;

    private EmptyViewUtils(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * The shared helper, switched to the given inflater (so views get the caller's context).
     */
    public static synchronized EmptyViewUtils getInstance(LayoutInflater inflater) {
        if (instance == null) {
            instance = new EmptyViewUtils(inflater);
        } else if (inflater != null) {
            instance.inflater = inflater;
        }
        return instance;
    }

    /**
     * A new, unattached view of the given layout.
     */
    public View getEmptyView(int layoutRes) {
        return inflater.inflate(layoutRes, null);
    }

    /**
     * The empty view of the camera-connect list tabs.
     */
    public View getEmptyViewForConnectFragment() {
        return getEmptyView(R.layout.loading_data_empty_for_connect);
    }
}
