/*
 * Backs the photo grid with an array of object handles that can be shown reversed. Each cell keeps
 * a ViewHolder in its tag. When a cell is bound to a handle it did not show before, its fields are
 * cleared and the activity is asked to fill it in, so scrolling back to a cell that still shows
 * the same object asks nothing new.
 */
package com.selrelia.vphoto.ui.usbphoto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrelia.vphoto.R;

/**
 * Grid cells for the object handles of the camera's storage. A new cell asks the activity for
 * its image info; the info and the thumbnail are filled in when they arrive.
 */
public class UsbGalleryAdapter extends BaseAdapter {

    /**
     * Per-cell state. objectHandle tells which object the cell shows now, and done is set back to
     * false whenever the cell switches objects.
     */
    public static class ViewHolder {
        public boolean done;
        public int objectHandle;
        public ImageView image1;
        public TextView filename;
        public TextView dimension;
        public TextView date;
    }

    private final UsbPhotoActivity activity;
    private final LayoutInflater inflater;
    private int[] handles = new int[0];
    /**
     * Consulted by getItemHandle for every position, so toggling it remaps all cells at once.
     */
    private boolean reverseOrder;
    private int thumbWidth;
    private int thumbHeight;

    public UsbGalleryAdapter(UsbPhotoActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setReverseOrder(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
        notifyDataSetChanged();
    }

    public void setHandles(int[] handles) {
        // The array is stored as given, not copied.
        this.handles = handles;
        notifyDataSetChanged();
    }

    public void setThumbDimensions(int width, int height) {
        this.thumbWidth = width;
        this.thumbHeight = height;
        notifyDataSetChanged();
    }

    public int getItemHandle(int position) {
        // With 5 handles reversed, position 0 reads handles[4] and position 4 reads handles[0].
        return reverseOrder ? handles[handles.length - 1 - position] : handles[position];
    }

    @Override
    public int getCount() {
        return handles.length;
    }

    @Override
    public Object getItem(int position) {
        return getItemHandle(position);
    }

    @Override
    public long getItemId(int position) {
        return getItemHandle(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gallery_list_item, parent, false);
            holder = new ViewHolder();
            holder.objectHandle = -1; // 0xFFFFFFFF is no object handle
            holder.image1 = convertView.findViewById(R.id.image1);
            holder.filename = convertView.findViewById(R.id.filename_field);
            holder.dimension = convertView.findViewById(R.id.dimension_field);
            holder.date = convertView.findViewById(R.id.date_field);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int handle = getItemHandle(position);
        // Both a new cell (starting at -1) and a recycled cell now at a different position pass
        // this test and get reset. Rebinding an unchanged cell keeps its image and text.
        if (holder.objectHandle != handle) {
            holder.objectHandle = handle;
            holder.done = false;
            holder.image1.setImageDrawable(null);
            holder.filename.setText("");
            holder.dimension.setText("");
            holder.date.setText("");
            // The minimum height is set only once both thumbnail sizes are known, that is, once
            // both are above zero.
            if (thumbWidth > 0 && thumbHeight > 0) {
                holder.image1.setMinimumHeight(thumbHeight);
            }
            activity.onNewListItemCreated(holder);
        }
        return convertView;
    }
}
