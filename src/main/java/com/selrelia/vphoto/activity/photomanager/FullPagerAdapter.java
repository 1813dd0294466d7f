/*
 * Backs a ViewPager of full-screen photo pages, one per photo record, each able to switch between
 * the record's before and after image. The constructor inflates and fills every page up front and
 * keeps them in a list, so instantiateItem and destroyItem only attach and detach these prebuilt
 * views. Two buttons on each page call setView for the before or after image and
 * setChooseTopButtonBg to highlight the chosen side. The after side is shown first when its small
 * URL is present.
 */
package com.selrelia.vphoto.activity.photomanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.utils.FileUtil;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.selrelia.vphoto.R;

import java.util.ArrayList;
import java.util.List;

public class FullPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Prebuilt pages in the same order as the records; pager position i is views.get(i).
     */
    private List<View> views;
    private List<QueryPhotoListResponse.DataDTO> data;

    public FullPagerAdapter(List<QueryPhotoListResponse.DataDTO> data, Context context) {
        super();
        this.context = context;
        this.data = data;
        views = new ArrayList<>();
        for (QueryPhotoListResponse.DataDTO dataDTO : data) {
            // Inflated without a parent, so the ViewPager supplies layout params only when
            // instantiateItem adds the view.
            final View view = LayoutInflater.from(context).inflate(R.layout.item_photo, null);
            QueryPhotoListResponse.DataDTO.BeforeDTO before = dataDTO.getBefore();
            QueryPhotoListResponse.DataDTO.AfterDTO after = dataDTO.getAfter();
            // The after image's small URL decides which side each page shows first.
            String url = after.getSmall();

            final Button btn_left = (Button) view.findViewById(R.id.btn_left);
            final Button btn_right = (Button) view.findViewById(R.id.btn_right);

            btn_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left button is highlighted unconditionally because the before overload
                    // of setView has no empty-URL check and always fills the page.
                    setChooseTopButtonBg(btn_left,btn_right,true);
                    setView(before,view);
                }
            });

            btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight moves right only when setView succeeded; with an empty after
                    // URL it shows a toast, and both the image and the highlighted button stay as
                    // they were.
                    if (setView(after,view)){
                        setChooseTopButtonBg(btn_left,btn_right,false);
                    }
                }
            });

            // For example, an after URL present gives the after image with the right button
            // highlighted, and an empty one gives the before image with the left highlighted.
            // Checking the URL here keeps setView(AfterDTO) and its toast from running while pages
            // are built.
            if (!TextUtils.isEmpty(url)){
                setView(after,view);
                setChooseTopButtonBg(btn_left,btn_right,false);
            }else {
                setView(before,view);
                setChooseTopButtonBg(btn_left,btn_right,true);
            }
            views.add(view);
        }
    }

    /**
     * Fills a page from a before record. It loads the small URL into img_photo with pic_photoempty
     * as both placeholder and error image, then writes file size, name, "width * height" (for
     * example "4000 * 3000") and time into the info rows. Each info container is set to GONE, so
     * the text is filled but stays hidden.
     */
    private void setView(QueryPhotoListResponse.DataDTO.BeforeDTO data, final View view){
        String url = data.getSmall();
        ImageView imgPhoto = (ImageView) view.findViewById(R.id.img_photo);
        ImageLoadHelper.load(context, url, imgPhoto, R.drawable.pic_photoempty, R.drawable.pic_photoempty);
        String size = FileUtil.getFileScope(data.getFileSize());
        ConstraintLayout clScope = (ConstraintLayout) view.findViewById(R.id.cl_scope);
        clScope.setVisibility(View.GONE);
        TextView tvScope = (TextView) view.findViewById(R.id.tv_scope);
        tvScope.setText(size);
        String name = data.getPhotoName();
        ConstraintLayout clName = (ConstraintLayout) view.findViewById(R.id.cl_name);
        clName.setVisibility(View.GONE);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(name);
        String scope = data.getWidth() + " * " + data.getHeight();
        ConstraintLayout clSize = (ConstraintLayout) view.findViewById(R.id.cl_size);
        clSize.setVisibility(View.GONE);
        TextView tvSize = (TextView) view.findViewById(R.id.tv_size);
        tvSize.setText(scope);

        // photoTime must be a decimal number string, or Long.parseLong throws
        // NumberFormatException; DateUtil formats the value as yyyy-MM-dd HH:mm.
        long timeStamp = Long.parseLong(data.getPhotoTime());
        ConstraintLayout clTime = (ConstraintLayout) view.findViewById(R.id.cl_time);
        clTime.setVisibility(View.GONE);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvTime.setText(DateUtil.getDateWithPattern(timeStamp, "yyyy-MM-dd HH:mm"));
    }

    /**
     * Fills the page the same way from an after record. It returns false and shows a centered
     * toast without touching the page when the small URL is null or empty, and returns true once
     * the page is filled.
     */
    private boolean setView(QueryPhotoListResponse.DataDTO.AfterDTO data, final View view){
        String url = data.getSmall();
        if (TextUtils.isEmpty(url)){
            ToastUtil.showCenter(context,"暂无修后图片");
            return false;
        }
        ImageView imgPhoto = (ImageView) view.findViewById(R.id.img_photo);
        ImageLoadHelper.load(context, url, imgPhoto, R.drawable.pic_photoempty, R.drawable.pic_photoempty);
        String size = FileUtil.getFileScope(data.getFileSize());
        ConstraintLayout clScope = (ConstraintLayout) view.findViewById(R.id.cl_scope);
        clScope.setVisibility(View.GONE);
        TextView tvScope = (TextView) view.findViewById(R.id.tv_scope);
        tvScope.setText(size);
        String name = data.getPhotoName();
        ConstraintLayout clName = (ConstraintLayout) view.findViewById(R.id.cl_name);
        clName.setVisibility(View.GONE);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(name);
        String scope = data.getWidth() + " * " + data.getHeight();
        ConstraintLayout clSize = (ConstraintLayout) view.findViewById(R.id.cl_size);
        clSize.setVisibility(View.GONE);
        TextView tvSize = (TextView) view.findViewById(R.id.tv_size);
        tvSize.setText(scope);

        long timeStamp = Long.parseLong(data.getPhotoTime());
        ConstraintLayout clTime = (ConstraintLayout) view.findViewById(R.id.cl_time);
        clTime.setVisibility(View.GONE);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvTime.setText(DateUtil.getDateWithPattern(timeStamp, "yyyy-MM-dd HH:mm"));
        return true;
    }

    /**
     * isLeft true selects the left (before) button: it gets the white rounded background and
     * color_007AFF text, and the right button gets a transparent background and white text. false
     * mirrors this.
     */
    private void setChooseTopButtonBg(Button left, Button right, boolean isLeft){
        if (isLeft){
            left.setBackgroundResource(R.drawable.bg_radius15_color_white);
            right.setBackgroundResource(R.color.transparent);
            left.setTextColor(getColorInt(R.color.color_007AFF));
            right.setTextColor(getColorInt(R.color.white));
        }else {
            right.setBackgroundResource(R.drawable.bg_radius15_color_white);
            left.setBackgroundResource(R.color.transparent);
            left.setTextColor(getColorInt(R.color.white));
            right.setTextColor(getColorInt(R.color.color_007AFF));
        }
    }

    private int getColorInt(int id){
        return context.getResources().getColor(id);
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the prebuilt view itself as the page key, which isViewFromObject matches by
        // identity.
        View view = views.get(position);
        container.addView(view);
        return view;//添加view
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; it stays in views and is re-added unchanged, keeping its
        // before/after choice, when the page returns.
        container.removeView(views.get(position));
    }

    /**
     * An index outside 0..getCount()-1 makes List.get throw IndexOutOfBoundsException.
     */
    public View getView(int item){
        if (views != null) {
            return views.get(item);
        }
        return null;
    }

}
