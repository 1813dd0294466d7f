/*
 * Shows phone photos in a date-sectioned grid where each header can select its section and each
 * tile shows a thumbnail, its size, its type badge and whether it can be selected. Photo tiles are
 * sized at a quarter of the screen width less 30dp, and `convert` decides per tile whether it is
 * selectable. The decision depends on the upload icon flag, the jpg status, the RAW switch and the
 * upload type given at construction. `convertHead` scans forward through its own section and shows
 * the header checkbox only when at least one photo there could still be picked. The setters change
 * these shared flags, and `setUploadIcon` and `setRawOpen` redraw every row.
 */
package com.renmera.vcloud.moudle_uploadpic.uimain.phonealbum;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.lanvozo.moudle_base.dao.realmbean.FileBean;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.MyDateUtil;
import com.lanvozo.moudle_base.utils.PxTransformer;
import com.lanvozo.moudle_base.utils.ScreenUtils;
import com.lanvozo.moudle_base.view.SquareImageView;
import com.renmera.vcloud.moudle_uploadpic.R;
import com.renmera.vcloud.moudle_uploadpic.util.ImageSizeUtil;

import java.util.List;

public class PhoneAlbumAdapter extends BaseSectionQuickAdapter<PhonePhotoBean, BaseViewHolder> {
    private static final String BLUE_FLAVOR = "Blue";
    private Context mContext;
    private int width;
    /**
     * Read by both binders: when true, uploaded photos get the uploaded icon and are filtered out
     * of the header's "anything selectable" check.
     */
    private boolean viisble;//是否全部显示已上传图标
    private int jpgStatus;//上传的jpg类型
    private int uploadType;//上传类型

    private boolean rawOpen;//RAW开关flag

    @Override
    protected void convertHead(BaseViewHolder helper, PhonePhotoBean item) {
        String latestArticleTime = MyDateUtil.getLatestArticleTime(item.getTimeData());
        helper.setText(R.id.tv_head_text, latestArticleTime + " (" + item.getPicCount() + ")");
        helper.setImageResource(R.id.iv_select_image, item.isSelect() ? R.mipmap.check_blue2 : R.drawable.night_default_checkbox);
        boolean visible = false;
        //查看此分类下是否还有可选择的图片
            for (int i = helper.getAdapterPosition() + 1; i < this.getData().size(); i++) {
                PhonePhotoBean photoBean = this.getData().get(i);
                if (!photoBean.getTimeData().equals(item.getTimeData())) {
                    break;
                }
                if (viisble) {
                    //没有上传、大小符合且没有开启RAW上传时过滤raw
                    if (photoBean.getFileBean() != null && !photoBean.getFileBean().haveUpload(viisble, jpgStatus)
                            && photoBean.getFileBean().getResultSize() < 500
                            && (photoBean.getFileBean().getFileType() != 2 || rawOpen)) {
                        //如果有一张没有上传就显示
                        visible = true;
                        break;
                    }
                } else {
                    //没有开启RAW上传过滤raw
                    if (photoBean.getFileBean() != null && photoBean.getFileBean().getResultSize() < 500
                            && (photoBean.getFileBean().getFileType() != 2 || rawOpen)) {
                        visible = true;
                        break;
                    }
                }
            }
        helper.setVisible(R.id.iv_select_image, visible);
    }

    public PhoneAlbumAdapter(Context context, int layoutResId, int sectionHeadResId, List<PhonePhotoBean> data, int uploadType) {
        super(layoutResId, sectionHeadResId, data);
        mContext = context;
        // Integer division gives four columns: on a 1080px screen at density 3, 30dp is 90px, so
        // (1080 - 90) / 4 = 247px per tile.
        width = (ScreenUtils.getScreenWidth(context) - PxTransformer.dp2px(mContext, 30)) / 4;
        this.uploadType = uploadType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PhonePhotoBean photoBean) {
        if (null != photoBean && null != photoBean.getFileBean()) {
            SquareImageView siItem = helper.getView(R.id.si_pic);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) siItem.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            siItem.setLayoutParams(layoutParams);

            FileBean bean = photoBean.getFileBean();
            long size = photoBean.getFileBean().getSize();

            //是否选择全部还是全部不选
            boolean select = photoBean.isSelect();
            ImageView ivRoundSelect = helper.getView(R.id.iv_round_select);
            //判断图片是否能被选择
            if (photoBean.getFileBean().haveUpload(viisble, jpgStatus) || bean.getFileType() == 2 && !rawOpen || uploadType == 1 && !bean.canUploadToAlbum(uploadType)) {
                // A blocked tile is forced to unselected and its selection circle is hidden.
                photoBean.setSelect(false);
                siItem.setWillNotDraw(true);
                ivRoundSelect.setVisibility(View.GONE);
                //上传至云端不需要判断尺寸/上传至用户的话需要考虑尺寸问题
                if (uploadType == 2) {
                    return;
                } else {
                    if (bean.getResultSize() >= 500) return;
                }
            } else {
                siItem.setWillNotDraw(false);
                ivRoundSelect.setVisibility(View.VISIBLE);
            }

            ivRoundSelect.setImageResource(select ? R.mipmap.check_blue2 : R.mipmap.upload_round_unselect);


            int fileType = bean.getFileType();
            ImageView ivImageStatus = helper.getView(R.id.iv_image_status);
            TextView tvFileState = helper.getView(R.id.tv_file_state);
            // Type 2 shows the text label, type 3 shows the status image, and every other type
            // hides both.
            if (fileType == 2) {
                ivImageStatus.setVisibility(View.GONE);
                tvFileState.setVisibility(View.VISIBLE);
            } else if (fileType == 3) {
                ivImageStatus.setVisibility(View.VISIBLE);
                tvFileState.setVisibility(View.GONE);
            } else {
                ivImageStatus.setVisibility(View.GONE);
                tvFileState.setVisibility(View.GONE);
            }

            // The placeholder is set first so a recycled tile does not keep the previous picture
            // while the local file loads at width × width.
            siItem.setImageResource(R.drawable.uploadpic_bg_square_shape);
            ImageView ivUploadIcon = helper.getView(R.id.iv_upload_icon);
            if (!viisble) {
                ivUploadIcon.setVisibility(View.GONE);
            } else {
                if (photoBean.getFileBean() != null && photoBean.getFileBean().haveUpload(viisble, jpgStatus)) {
                    ivUploadIcon.setVisibility(View.VISIBLE);
                } else {
                    ivUploadIcon.setVisibility(View.GONE);
                }
            }
            ImageLoadHelper.loadLocalPic(mContext, bean.getFilePath(), siItem, width, width);

            TextView tvSize = helper.getView(R.id.tv_pic_size);


            // The label uses the file's raw size, not the result size that the 500 limits test.
            tvSize.setText(ImageSizeUtil.formatFileSize(size));
            // Clicks on the upload status view go to the adapter's child-click listener and not to
            // the item click.
            helper.addOnClickListener(R.id.tv_upload_status);
        }


    }

    /**
     * 设置是否显示已上传图标
     *
     * @param visible
     */
    public void setUploadIcon(boolean visible) {
        this.viisble = visible;
        notifyDataSetChanged();
    }

    /**
     * 上传的jpg类型
     */

    public void setJpgStatus(int status) {
        // Stores the value without a refresh, so it only affects rows bound after this call.
        this.jpgStatus = status;
    }

    /**
     * 设置raw开关状态
     *
     * @param rawOpen
     */
    public void setRawOpen(boolean rawOpen) {
        // An unchanged value returns before the full redraw.
        if (this.rawOpen == rawOpen) return;
        this.rawOpen = rawOpen;
        //关闭的时候清掉选中的raw图片
        if (!rawOpen) {
            for (int i = 0; i < getData().size(); i++) {
                PhonePhotoBean photoBean = getData().get(i);
                // Only photo rows of type 2 are cleared; header selection flags are left as they
                // are.
                if (!photoBean.isHeader && photoBean.getFileBean() != null && photoBean.getFileBean().getFileType() == 2) {
                    photoBean.setSelect(false);
                }
            }
        }

        notifyDataSetChanged();
    }


}
