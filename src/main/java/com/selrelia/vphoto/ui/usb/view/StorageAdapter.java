/*
 * Backs a storage spinner with two parallel lists, one of labels and one of storage ids. Each add
 * appends to both and refreshes the spinner, so a position picks the same storage in either list.
 */
package com.selrelia.vphoto.ui.usb.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner rows for the camera's storages: the storage's label, with its PTP storage id kept.
 */
public class StorageAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Kept index-aligned with labels; add is the only writer of either list.
     */
    private final List<Integer> handles = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    public StorageAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void add(int handle, String label) {
        handles.add(handle);
        labels.add(label);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return handles.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The storage id doubles as the row id. Widening to long keeps its sign, so an id with the
        // top bit set comes out negative here.
        return handles.get(position);
    }

    public int getItemHandle(int position) {
        return handles.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform dropdown row's root is a text view, which is what makes the cast below
            // work.
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(labels.get(position));
        return convertView;
    }
}
