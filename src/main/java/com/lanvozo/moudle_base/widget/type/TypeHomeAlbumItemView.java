/*
 * An album tile for a list: an image plus name, type and photo-count labels, all filled in one
 * setData call. The image is loaded through ImageLoadHelper, and the count is shown as plain text.
 */
package com.lanvozo.moudle_base.widget.type;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.image.ImageLoadHelper;

public class TypeHomeAlbumItemView extends RelativeLayout {

    private ImageView iv_item_home_album;
    private TextView tv_item_home_album_name;
    private TextView tv_item_home_album_type;
    private TextView tv_item_home_album_photoNum;
    private TextView tv_item_home_album_visitNum;
    /**
     * Held from construction until the view detaches, then set to null.
     */
    private Context mContext;


    public TypeHomeAlbumItemView(Context context) {
        this(context, null);
    }

    public TypeHomeAlbumItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Children are looked up right after inflation, so setData can be called as soon as the
        // constructor returns.
        LayoutInflater.from(context).inflate(R.layout.main_item_home_album, this, true);
        iv_item_home_album = findViewById(R.id.iv_item_home_album);
        tv_item_home_album_name = findViewById(R.id.tv_item_home_album_name);
        tv_item_home_album_type = findViewById(R.id.tv_item_home_album_type);
        tv_item_home_album_photoNum = findViewById(R.id.tv_item_home_album_photoNum);

    }

    public void setData(String img, String name, String type, int photoNum) {
        // mContext is cleared on detach, so the view's own context is passed to the image loader.
        ImageLoadHelper.load(getContext(), img, iv_item_home_album);
        tv_item_home_album_name.setText(name);
        tv_item_home_album_type.setText(type);
        // The int is turned into text by concatenation, so 12 becomes "12". Passing the int to
        // setText directly would be read as a string resource id.
        tv_item_home_album_photoNum.setText("" + photoNum);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mContext != null) {
            // Drops the context reference once the view leaves the window.
            mContext = null;
        }
    }
}
