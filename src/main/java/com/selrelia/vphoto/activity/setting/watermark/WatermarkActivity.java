/*
 * Lets the user lay out logo watermarks over a background preview for the album whose code arrives
 * in the intent, then save or preview that layout through the presenter. Two index-aligned lists
 * carry the state: logoList holds the added watermarks and views holds their overlay images, each
 * with a placeholder at index 0. currentWatermarkPosition selects one entry in both lists, or is
 * -1 for none. Four seek bars write scale, transparency and vertical and horizontal position
 * percentages into the selected entry and re-lay out its overlay. New entries come from a paged
 * library list, either picked there or imported from gallery or camera and uploaded first.
 */
package com.selrelia.vphoto.activity.setting.watermark;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.AddUserLogoResponse;
import com.lanvozo.moudle_base.bean.GetLogoListForUserResponse;
import com.lanvozo.moudle_base.bean.GetLogoResponse;
import com.lanvozo.moudle_base.bean.WatermarkPreviewResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.BitmapUtils;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WatermarkActivity extends NewBaseMvpActivity<WatermarkContract.WatermarkView, WatermarkModeImpl, WatermarkPresenter>
        implements WatermarkContract.WatermarkView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_watermark;
    }

    /**
     * Request codes that onActivityResult switches on to tell which launched screen returned.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /* 请求外部存储权限的 requestCode */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 0xa3;
    private static int output_X = 480;
    private static int output_Y = 480;

    private static class WatermarkHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    @Override
    protected WatermarkPresenter createPresenter() {
        return new WatermarkPresenter();
    }

    /**
     * Reassigned from each gallery or camera result; the CODE_RESULT_REQUEST branch decodes
     * whatever it holds at that moment.
     */
    private Uri imageUri = Uri.parse("file:///sdcard/logo.jpg");//The Uri to store the big bitmap
    private static final String IMAGE_FILE_NAME = "temp_logo.jpg";//temp file name
    private NewPopWindowManager choosePicTypePop;
    /**
     * 头像文件
     */
    private File imageFile = null;

    private WatermarkHandler watermarkHandler;

    //预览
    private NewPopWindowManager previewPop;

    //控件
    private RecyclerView recycler_watermark, recycler_watermark_list;
    private View type_tips;
    private ScrollView scroll_watermark_add;
    private TextView tv_watermark_library, tv_add_watermark;
    private SmartRefreshLayout refresh_watermark;

    //item列表
    private List<WatermarkImage> views = new ArrayList<>();

    /**
     * Id of the tab chosen last in OnTypeClickListener; it starts at -1, so the first tab click is
     * always handled.
     */
    private int currentViewId = -1;

    @Override
    public void showNetError(String message) {
        super.showNetError(message);
        showToast(TextUtils.isEmpty(message) ? "请求失败，未知原因，请联系管理员" : message);
    }

    @Override
    public void showStorageFullPop(String message) {
        super.showStorageFullPop(message);
    }

    @Override
    public void judgeStorageSuccess(boolean hasStorage) {
        // Presenter callback to judgeStorage: with space available, the imported file in imageFile
        // is checked, uploaded and then cleared; without space nothing happens and imageFile keeps
        // the file.
        if (hasStorage) {
            if (null != imageFile) {
                // A file that fails checkImage stops the upload here and stays in imageFile.
                if (!checkImage(imageFile, 10, "PNG"))
                    return;
            }
            //添加水印到数据库
            presenter.addLogo(imageFile, albumCode);
            imageFile = null;
        }
    }

    /**
     * 获取导入文件的宽高
     */
    private int width = 0, height = 0;
    /**
     * Divisor for logo pixel sizes in addWatermarkToImage; it is 1 until setImagePicParams sets it
     * to 3.
     */
    private double rate = 1;

    private ImageView img_pic;

    private ConstraintLayout cl_img_container;

    /**
     * Sizes the background and the overlay container from the width in the logo response. The
     * width is capped at the screen width, the height is always two thirds of it, and localScale
     * records the shrink. Example: 1440 wide on a 1080 px screen gives 1080 x 720 and localScale
     * 1080/1440 = 0.75, while 900 wide stays 900 x 600 with localScale 1.00. The height from the
     * response is overwritten here. An original width of 0 makes the localScale division throw
     * ArithmeticException.
     */
    private void setImagePicParams() {
        ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int maxWidth = dm.widthPixels;
        rate = new BigDecimal(3).doubleValue();
        int originalWidth = width;
        if (width > maxWidth) {
            width = maxWidth;
        }
        // Floored, so 1000 wide gives 666 high.
        height = (int) new BigDecimal(width).multiply(new BigDecimal(2)).divide(new BigDecimal(3), 0, BigDecimal.ROUND_DOWN)
                .doubleValue();

        /**
         * 背景图片原始大小/用户设置大小 = 水印图原始大小/水印图显示大小
         */
        localScale = new BigDecimal(width).divide(new BigDecimal(originalWidth), 2, BigDecimal.ROUND_DOWN).doubleValue();
        //修改属性
        layoutParams.width = width;
        layoutParams.height = height;
        img_pic.setLayoutParams(layoutParams);

        // The container gets the same size, so overlays placed in it by percentage line up with
        // the background.
        ConstraintLayout.LayoutParams containerLayoutParams = (ConstraintLayout.LayoutParams) cl_img_container.getLayoutParams();
        containerLayoutParams.width = width;
        containerLayoutParams.height = height;
        cl_img_container.setLayoutParams(containerLayoutParams);
    }

    private SeekBar sb_size, sb_alpha, sb_margin_vertical, sb_margin_hor;
    private TextView tv_size_progress, tv_alpha_progress, tv_margin_vertical_progress,
            tv_margin_hor_progress;
    private View reduce_size, add_size, reduce_alpha, add_alpha, reduce_margin_vertical,
            add_margin_vertical, reduce_margin_hor, add_margin_hor;


    private Bitmap darkBitmap, lightBitmap;
    /**
     * Read in initIntent and passed with every presenter request.
     */
    private String albumCode;
    /**
     * Set on the first permission request, so askPermission asks at most once per activity
     * instance.
     */
    private boolean permissionAsked = false;

    /**
     * Restores the saved layout: background variant, background size, and then one entry and
     * overlay for each saved logo.
     */
    @Override
    public void getLogoSuccess(GetLogoResponse getLogoResponse) {
        dismissProgress();
        bgType = getLogoResponse.getBgType();
        darkMode = bgType == 1;
        width = getLogoResponse.getWidth();
        height = getLogoResponse.getHeight();
        if (null != getLogoResponse.getList() && getLogoResponse.getList().size() > 0) {
            // Set before the loop because addWatermarkToImage resizes the overlay at this index,
            // which is the one it has just inserted.
            currentWatermarkPosition = 1;
        }
        darkUrl = getLogoResponse.getBgImageUrl();
        lightUrl = getLogoResponse.getBgImageUrl2();
        // setImagePicParams must run before the loop, because addWatermarkToImage divides by rate,
        // and setWatermarkSizeUi uses localScale and the container size.
        setChooseTopButtonBg();
        setImagePicParams();
        if (null != getLogoResponse.getList() && getLogoResponse.getList().size() > 0) {
            for (int i = 0; i < getLogoResponse.getList().size(); i++) {
                GetLogoResponse.ListDTO listDTO = getLogoResponse.getList().get(i);
                // Each logo is inserted at index 1, so the order ends up reversed: the last item
                // of the response sits first after the header.
                logoList.add(1, listDTO);
                addWatermarkToImage(listDTO);
            }
        }
        watermarkAdapter.notifyDataSetChanged();
    }

    /**
     * 水印库 分页加载
     */
    @Override
    public void getUerLogoListSuccess(GetLogoListForUserResponse getLogoListForUserResponse) {
        // Page 1 replaces the list, and the header placeholder is re-added first so that index 0
        // stays the import tile the click listener sends to the gallery.
        if (1 == libraryPage) {
            logoLibraryList.clear();
            GetLogoListForUserResponse.ListDTO listDTO = new GetLogoListForUserResponse.ListDTO();
            listDTO.setHeader(true);
            logoLibraryList.add(listDTO);
        }
        logoLibraryList.addAll(getLogoListForUserResponse.getList());
        watermarkLibraryAdapter.notifyDataSetChanged();
        stopRefreshAndLoadMore();
    }

    @Override
    public void getUserLogListError() {
        // Rolling the page number back makes the next load-more request the same page again; page
        // 1 is left as it is.
        if (libraryPage > 1) {
            libraryPage--;
        }
        stopRefreshAndLoadMore();
    }

    /**
     * Ends whichever refresh or load-more animation is running. Both the success and the error
     * callback call it, so the indicator stops either way.
     */
    private void stopRefreshAndLoadMore() {
        if (null != refresh_watermark) {
            if (refresh_watermark.isRefreshing()) {
                refresh_watermark.finishRefresh();
            }

            if (refresh_watermark.isLoading()) {
                refresh_watermark.finishLoadMore();
            }
        }
    }

    /**
     * 导入成功 添加到导入展示列表
     */
    @Override
    public void addLogoSuccess(AddUserLogoResponse response) {
        // An upload answer becomes a library row inserted at index 1, right after the header tile,
        // so the newest import shows first; notifyItemInserted(1) updates only that row.
        GetLogoListForUserResponse.ListDTO listDTO = new GetLogoListForUserResponse.ListDTO();
        listDTO.setHeight(response.getHeight());
        listDTO.setWidth(response.getWidth());
        listDTO.setHeader(false);
        listDTO.setKey(response.getKey());
        listDTO.setId(response.getId());
        listDTO.setImageUrl(response.getImageUrl());
        logoLibraryList.add(1, listDTO);
        watermarkLibraryAdapter.notifyItemInserted(1);
    }

    /**
     * Adds a watermark to the layout at scale and transparency 100 and selects it at index 1.
     * judgeWatermarkPosition runs before the insert, so it sizes from the entry then at index 1,
     * which is the previously newest one. After the insert, setWatermarkValue moves the bars to
     * the new entry, setWatermarkSizeUi re-lays it, and savePosition advances the cursor by the
     * new entry's size.
     */
    public void addLogoToLeft(AddUserLogoResponse response) {
        currentWatermarkPosition = 1;
        GetLogoResponse.ListDTO listDTO = new GetLogoResponse.ListDTO();
        listDTO.setHeight(response.getHeight());
        listDTO.setWidth(response.getWidth());
        listDTO.setLogoScale(100);
        listDTO.setTransparency(100);
        judgeWatermarkPosition(listDTO);
        listDTO.setLogoKey(response.getKey());
        listDTO.setId(response.getId());
        listDTO.setImageUrl(response.getImageUrl());
        logoList.add(1, listDTO);
        addWatermarkToImage(listDTO);
        watermarkAdapter.notifyItemInserted(1);
        setWatermarkValue(logoList.get(1));

        setWatermarkSizeUi();
        savePosition();
    }

    /**
     * Placement cursor, in percent of the container, for the next added watermark. It moves down a
     * column by each watermark's height percent and starts a new column once it passes 100.
     */
    private int lastPositionX = 0, lastPositionY = 0;
    /**
     * Ratio of displayed to original background width, set in setImagePicParams and applied to
     * logo pixels before the scale percentage.
     */
    private double localScale = 1;

    /**
     * Advances the cursor by the selected entry's size, expressed as a percent of the container
     * and rounded up. Example: a 300 x 150 logo at scale 100 with localScale 1 in a 1080 x 720
     * container is ceil(15000/720) = 21 high and ceil(30000/1080) = 28 wide, so the cursor moves
     * from (0,0) to (0,21). When y passes 100, Y restarts at this entry's height percent and X
     * becomes x, or this entry's width percent if x passes 100 too.
     */
    private void savePosition() {
        //水印占比
        double percent = new BigDecimal(logoList.get(currentWatermarkPosition).getLogoScale())
                .divide(new BigDecimal(100.0), 4, BigDecimal.ROUND_DOWN).doubleValue();
        //水印图原始宽高
        int or_width = logoList.get(currentWatermarkPosition).getWidth();
        int or_height = logoList.get(currentWatermarkPosition).getHeight();
        //水印图新尺寸
        int new_width_local = new BigDecimal(or_width).multiply(new BigDecimal(localScale)).intValue();
        int new_height_local = new BigDecimal(or_height).multiply(new BigDecimal(localScale)).intValue();
        //水印图显示的尺寸
        int width_need = new BigDecimal(new_width_local).multiply(new BigDecimal(percent)).intValue();
        int height_need = new BigDecimal(new_height_local).multiply(new BigDecimal(percent)).intValue();
        //背景图尺寸
        ConstraintLayout.LayoutParams imgPicLayoutParams = (ConstraintLayout.LayoutParams) cl_img_container.getLayoutParams();
        int bi_width = imgPicLayoutParams.width;
        int bi_height = imgPicLayoutParams.height;
        //水印图可用范围百分比
        int positionY = new BigDecimal(height_need).multiply(new BigDecimal(100)).divide(new BigDecimal(bi_height), 0, BigDecimal.ROUND_UP).intValue();
        int positionX = new BigDecimal(width_need).multiply(new BigDecimal(100)).divide(new BigDecimal(bi_width), 0, BigDecimal.ROUND_UP).intValue();
        int y = lastPositionY + positionY;
        int x = lastPositionX + positionX;
        if (y > 100) {
            lastPositionY = positionY;
            if (x > 100) {
                lastPositionX = positionX;
            } else {
                lastPositionX = x;
            }
        } else {
            lastPositionY = y;
        }
    }

    /**
     * 计算新水印的位置（百分比）
     */
    private void judgeWatermarkPosition(GetLogoResponse.ListDTO listDTO) {
        //减少一次计算
        if (views.size() == 1) {
            // views holds only its placeholder when no watermark is on the background yet, so the
            // first one goes to the top-left corner without any size calculation.
            listDTO.setPositionY(0);
            listDTO.setPositionX(0);
            return;
        }
        //水印占比
        double percent = new BigDecimal(logoList.get(currentWatermarkPosition).getLogoScale())
                .divide(new BigDecimal(100.0), 4, BigDecimal.ROUND_DOWN).doubleValue();
        //水印图原始宽高
        int or_width = logoList.get(currentWatermarkPosition).getWidth();
        int or_height = logoList.get(currentWatermarkPosition).getHeight();
        //水印图新尺寸
        int new_width_local = new BigDecimal(or_width).multiply(new BigDecimal(localScale)).intValue();
        int new_height_local = new BigDecimal(or_height).multiply(new BigDecimal(localScale)).intValue();
        //水印图显示的尺寸
        int width_need = new BigDecimal(new_width_local).multiply(new BigDecimal(percent)).intValue();
        int height_need = new BigDecimal(new_height_local).multiply(new BigDecimal(percent)).intValue();
        //背景图尺寸
        ConstraintLayout.LayoutParams imgPicLayoutParams = (ConstraintLayout.LayoutParams) cl_img_container.getLayoutParams();
        int bi_width = imgPicLayoutParams.width;
        int bi_height = imgPicLayoutParams.height;
        //水印图可用范围百分比
        int positionY = new BigDecimal(height_need).multiply(new BigDecimal(100))
                .divide(new BigDecimal(bi_height), 0, BigDecimal.ROUND_UP).intValue();
        int positionX = new BigDecimal(width_need).multiply(new BigDecimal(100))
                .divide(new BigDecimal(bi_width), 0, BigDecimal.ROUND_UP).intValue();
        // Sizes the entry at index 1 the same way savePosition does. Inside the container, the new
        // entry takes the cursor itself. If y overflows, it goes to the top at x. If only x
        // overflows, it is placed at (0, y). Example: cursor (0,21) with 21 high and 28 wide gives
        // y 42 and x 28, so the entry lands at (0,21).
        int y = lastPositionY + positionY;
        int x = lastPositionX + positionX;
        if (y > 100) {
            listDTO.setPositionY(0);
            listDTO.setPositionX(x);
        } else {
            listDTO.setPositionY(lastPositionY);
            if (x > 100) {
                listDTO.setPositionY(y);
                listDTO.setPositionX(0);
            } else {
                listDTO.setPositionX(lastPositionX);
            }
        }
    }

    /**
     * Finishes a library deletion. currentWatermarkPosition holds the library row index stored by
     * the library delete click, so that row is removed first. The layout is then reduced to its
     * placeholders, with the overlays taken out of the container, and the selection is cleared.
     * Finally the added tab is shown and getLogo reloads the saved layout, whose callback rebuilds
     * logoList and views.
     */
    @Override
    public void deleteLogoSuccess() {
        showToast("删除成功");
        logoLibraryList.get(currentWatermarkPosition).getKey();
        logoLibraryList.remove(currentWatermarkPosition);
        watermarkLibraryAdapter.notifyItemRemoved(currentWatermarkPosition);
        if (logoList.size() > 1) {
            GetLogoResponse.ListDTO listDTO = logoList.get(0);
            logoList.clear();
            logoList.add(listDTO);
        }
        watermarkAdapter.notifyDataSetChanged();

        // Removal starts at 1, since views[0] was never added to the container.
        if (views.size() > 1) {
            ImageView imageView = views.get(0);
            for (int i = 1; i < views.size(); i++) {
                cl_img_container.removeView(views.get(i));
            }
            views.clear();
            views.add((WatermarkImage) imageView);
        }
        currentWatermarkPosition = -1;
        // Goes through OnTypeClickListener, which ignores the click if the added tab is already
        // current.
        tv_add_watermark.performClick();
        //刷新水印列表
        presenter.getLogo(albumCode);
    }

    /**
     * A positive size opens the second confirmation, whose text warns that the album is using the
     * watermark. Zero or less finishes the deletion at once.
     */
    @Override
    public void deleteLogoSuccess(int size) {
        if (size > 0) {
            if (null != deleteWatermarkSurePop) {
                deleteWatermarkSurePop.showAtCenter();
            }
        } else
            deleteLogoSuccess();
    }

    /**
     * Removes the selected entry and its overlay from the layout only, at the same index in both
     * lists so they stay aligned; nothing is sent to the presenter here. The selection then moves
     * to index 1 and its values go onto the bars, or becomes -1 when only the header is left.
     */
    public void deleteLeftLogoSuccess() {
        logoList.remove(currentWatermarkPosition);
        watermarkAdapter.notifyItemRemoved(currentWatermarkPosition);
        //删除对应图片
        ImageView imageView = views.get(currentWatermarkPosition);
        cl_img_container.removeView(imageView);
        views.remove(currentWatermarkPosition);
        if (logoList.size() > 1) {
            currentWatermarkPosition = 1;
        } else {
            currentWatermarkPosition = -1;
        }
        if (logoList.size() > 1) {
            setWatermarkValue(logoList.get(1));
        }
    }

    @Override
    public void saveAlbumLogoSuccess() {
        showToast("保存成功");
    }

    /**
     * The pt URL fills the horizontal image and the pl URL the vertical one; the popup's own
     * buttons switch between the two.
     */
    @Override
    public void previewWatermarkSuccess(WatermarkPreviewResponse previewResponse) {
        //设置图片
        String pt = previewResponse.getPtUrl();
        String pl = previewResponse.getPlUrl();
        ImageView imageViewHor = (ImageView) previewPop.getView(R.id.img_preview_hor);
        ImageView imageViewVer = (ImageView) previewPop.getView(R.id.img_preview_ver);
        ImageLoadHelper.load(getActivityContext(), pt, imageViewHor);
        ImageLoadHelper.load(getActivityContext(), pl, imageViewVer);

        if (null != previewPop) {
            previewPop.showAtCenter();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // albumCode, which initIntent fills, goes with this request; getLogoSuccess uses the
        // buttons, adapters and container set up in initView, so those must exist when the answer
        // arrives.
        presenter.getLogo(albumCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "水印设置", getColorInt(R.color.black));
    }

    @Override
    public void initData() {
        super.initData();
        watermarkHandler = new WatermarkHandler();
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        albumCode = getIntentStringExtra("albumCode");
    }

    /**
     * Order matters: initImage provides img_pic, which setChooseTopButtonBg loads into, and
     * initWatermarkListRecycler sets refresh_watermark, which setViewVisibility hides and shows.
     * askPermission runs last, which uses up its single request on entering the screen.
     */
    @Override
    protected void initView() {
        super.initView();
        initImage();
        initChooseBgPicMode();
        initSwitch();
        initAddWatermarkView();
        initWatermarkLocation();
        initPop();
        initBottom();
        askPermission();
    }

    /**
     * Which background variant is shown; getLogoSuccess derives it from the saved bgType.
     */
    private boolean darkMode = true;
    private Button btn_light, btn_dark;
    private String darkUrl = "", lightUrl = "";
    /**
     * Sent with save and preview; setChooseTopButtonBg keeps it in step with darkMode.
     */
    private int bgType = 1;

    private void initChooseBgPicMode() {
        btn_light = findViewById(R.id.btn_light);
        btn_dark = findViewById(R.id.btn_dark);

        btn_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                darkMode = false;
                setChooseTopButtonBg();
            }
        });
        btn_dark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                darkMode = true;
                setChooseTopButtonBg();
            }
        });
    }

    /**
     * Highlights the chosen button, records bgType and loads that variant's URL into the
     * background image.
     */
    private void setChooseTopButtonBg() {
        //light=2  dark=1
        if (!darkMode) {
            btn_light.setBackgroundResource(R.drawable.bg_radius15_color_white);
            btn_dark.setBackgroundResource(R.color.transparent);
            btn_light.setTextColor(getColorInt(R.color.color_007AFF));
            btn_dark.setTextColor(getColorInt(R.color.white));
            bgType = 2;
            img_pic.setImageBitmap(darkBitmap);
            ImageLoadHelper.load(getActivityContext(), lightUrl, img_pic);
        } else {
            btn_dark.setBackgroundResource(R.drawable.bg_radius15_color_white);
            btn_light.setBackgroundResource(R.color.transparent);
            btn_light.setTextColor(getColorInt(R.color.white));
            btn_dark.setTextColor(getColorInt(R.color.color_007AFF));
            bgType = 1;
            img_pic.setImageBitmap(lightBitmap);
            ImageLoadHelper.load(getActivityContext(), darkUrl, img_pic);
        }
    }

    private Button btn_save, btn_preview;

    private void initBottom() {
        btn_save = findViewById(R.id.btn_save);
        btn_preview = findViewById(R.id.btn_preview);
        preventRepeatedClick(btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Measured view size, which stays 0 until the view has been laid out.
                int width = img_pic.getWidth();
                int height = img_pic.getHeight();
                presenter.saveAlbumLogo(albumCode,logoList, width, height, bgType);
            }
        });
        preventRepeatedClick(btn_preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back in previewWatermarkSuccess.
                presenter.preview(albumCode, logoList, bgType);
            }
        });
    }

    private void initWatermarkLocation() {
        initSize();
        initAlpha();
        initMarginTop();
        initMarginStart();
    }

    /**
     * Greys the minus sign at 0, and both strokes of the plus sign at 100; any value in between
     * paints all three dark.
     */
    private void setAddAndReduceUi(View viewReduce, View viewAdd1, View viewAdd2, int progress) {
        if (progress == 0) {
            viewReduce.setBackgroundColor(getColorInt(R.color.color_CCCCCC));
        } else if (progress == 100) {
            viewAdd1.setBackgroundColor(getColorInt(R.color.color_CCCCCC));
            viewAdd2.setBackgroundColor(getColorInt(R.color.color_CCCCCC));
        } else {
            viewReduce.setBackgroundColor(getColorInt(R.color.color_333333));
            viewAdd1.setBackgroundColor(getColorInt(R.color.color_333333));
            viewAdd2.setBackgroundColor(getColorInt(R.color.color_333333));
        }
    }

    /**
     * The four bar setups share one pattern. The minus and plus views step the field by one within
     * 0..100 and only call setProgress, and the bar listener does the rest: field, indicator
     * colours, label and, when an entry is selected, the entry's value and its overlay. SeekBar
     * calls the listener for programmatic changes too, so every setProgress elsewhere writes back
     * into the selected entry the same way.
     */
    private void initMarginStart() {
        reduce_margin_hor = findViewById(R.id.reduce_margin_hor);
        sb_margin_hor = findViewById(R.id.sb_margin_hor);
        add_margin_hor = findViewById(R.id.add_margin_hor);
        tv_margin_hor_progress = findViewById(R.id.tv_margin_hor_progress);

        // The listener is attached below, so this first setProgress updates only the bar and not
        // the label.
        sb_margin_hor.setProgress(watermarkMarginHor);

        reduce_margin_hor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (watermarkMarginHor > 0) {
                    watermarkMarginHor--;
                    sb_margin_hor.setProgress(watermarkMarginHor);
                }
            }
        });
        add_margin_hor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (watermarkMarginHor < 100) {
                    watermarkMarginHor++;
                    sb_margin_hor.setProgress(watermarkMarginHor);
                }
            }
        });
        sb_margin_hor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                watermarkMarginHor = progress;
                View viewReduce = reduce_margin_hor.findViewById(R.id.view_reduce);
                View viewAdd1 = add_margin_hor.findViewById(R.id.view_add_1);
                View viewAdd2 = add_margin_hor.findViewById(R.id.view_add_2);
                setAddAndReduceUi(viewReduce, viewAdd1, viewAdd2, progress);
                tv_margin_hor_progress.setText(progress + "");
                // With no selection the bar changes only its label and field; the next selection
                // overwrites them through setWatermarkValue.
                if (currentWatermarkPosition == -1) return;

                // The horizontal bar feeds positionX, a percent of the container width.
                logoList.get(currentWatermarkPosition).setPositionX(watermarkMarginHor);
                setWatermarkMargin();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Same pattern as initMarginStart, for the vertical position percent positionY.
     */
    private void initMarginTop() {
        reduce_margin_vertical = findViewById(R.id.reduce_margin_vertical);
        sb_margin_vertical = findViewById(R.id.sb_margin_vertical);
        add_margin_vertical = findViewById(R.id.add_margin_vertical);
        tv_margin_vertical_progress = findViewById(R.id.tv_margin_vertical_progress);

        sb_margin_vertical.setProgress(watermarkMarginVer);

        reduce_margin_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (watermarkMarginVer > 0) {
                    watermarkMarginVer--;
                    sb_margin_vertical.setProgress(watermarkMarginVer);
                }
            }
        });
        add_margin_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (watermarkMarginVer < 100) {
                    watermarkMarginVer++;
                    sb_margin_vertical.setProgress(watermarkMarginVer);
                }
            }
        });
        sb_margin_vertical.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                watermarkMarginVer = progress;
                View viewReduce = reduce_margin_vertical.findViewById(R.id.view_reduce);
                View viewAdd1 = add_margin_vertical.findViewById(R.id.view_add_1);
                View viewAdd2 = add_margin_vertical.findViewById(R.id.view_add_2);
                setAddAndReduceUi(viewReduce, viewAdd1, viewAdd2, progress);
                tv_margin_vertical_progress.setText(progress + "");
                if (currentWatermarkPosition == -1) return;
                logoList.get(currentWatermarkPosition).setPositionY(watermarkMarginVer);
                setWatermarkMargin();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Same pattern for transparency; the bar starts at 0, while addLogoToLeft gives new entries
     * 100.
     */
    private void initAlpha() {
        reduce_alpha = findViewById(R.id.reduce_alpha);
        sb_alpha = findViewById(R.id.sb_alpha);
        add_alpha = findViewById(R.id.add_alpha);
        tv_alpha_progress = findViewById(R.id.tv_alpha_progress);

        sb_alpha.setProgress(watermarkAlpha);

        reduce_alpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (watermarkAlpha > 0) {
                    watermarkAlpha--;
                    sb_alpha.setProgress(watermarkAlpha);
                }
            }
        });
        add_alpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (watermarkAlpha < 100) {
                    watermarkAlpha++;
                    sb_alpha.setProgress(watermarkAlpha);
                }
            }
        });
        sb_alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                watermarkAlpha = progress;
                View viewReduce = reduce_alpha.findViewById(R.id.view_reduce);
                View viewAdd1 = add_alpha.findViewById(R.id.view_add_1);
                View viewAdd2 = add_alpha.findViewById(R.id.view_add_2);
                setAddAndReduceUi(viewReduce, viewAdd1, viewAdd2, progress);
                tv_alpha_progress.setText(progress + "");
                if (currentWatermarkPosition == -1) return;

                // setWatermarkAlphaUi turns this 0..100 value into the overlay's 0..1 alpha.
                logoList.get(currentWatermarkPosition).setTransparency(watermarkAlpha);
                setWatermarkAlphaUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Values shown on the bars, each within 0..100; the listeners keep them equal to the bar
     * progress.
     */
    private int watermarkSize = 100;
    private int watermarkAlpha = 0;
    private int watermarkMarginVer = 0;
    private int watermarkMarginHor = 0;

    /**
     * Unlike the other three setups, this one also writes the starting label, because its listener
     * is attached after the initial setProgress.
     */
    private void initSize() {
        reduce_size = findViewById(R.id.reduce_size);
        sb_size = findViewById(R.id.sb_size);
        add_size = findViewById(R.id.add_size);
        tv_size_progress = findViewById(R.id.tv_size_progress);

        sb_size.setProgress(watermarkSize);
        tv_size_progress.setText(watermarkSize + "");

        reduce_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (watermarkSize > 0) {
                    watermarkSize--;
                    sb_size.setProgress(watermarkSize);
                }
            }
        });
        add_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (watermarkSize < 100) {
                    watermarkSize++;
                    sb_size.setProgress(watermarkSize);
                }
            }
        });
        sb_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                watermarkSize = progress;
                View viewReduce = reduce_size.findViewById(R.id.view_reduce);
                View viewAdd1 = add_size.findViewById(R.id.view_add_1);
                View viewAdd2 = add_size.findViewById(R.id.view_add_2);
                setAddAndReduceUi(viewReduce, viewAdd1, viewAdd2, progress);
                tv_size_progress.setText(progress + "");
                if (currentWatermarkPosition == -1) return;
                // setWatermarkSizeUi may step this bar down again if the new size does not fit.
                logoList.get(currentWatermarkPosition).setLogoScale(watermarkSize);
                setWatermarkSizeUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
    }

    /**
     * Puts an entry's four values, floored to ints, onto the bars. The bar listeners then write
     * them back into the entry at currentWatermarkPosition and re-lay out its overlay, so the
     * entry passed in must be the one at that index. A bar whose progress already equals the value
     * does not call its listener. Size is set first, so the overlay is resized before its margins
     * are recomputed.
     */
    private void setWatermarkValue(GetLogoResponse.ListDTO listDTO) {
        //设置参数 size
        listDTO.getId();
        if (currentWatermarkPosition != -1) {
            int size = new BigDecimal(listDTO.getLogoScale()).setScale(0, BigDecimal.ROUND_DOWN).intValue();
            sb_size.setProgress(size);
            //alpha
            int alpha = new BigDecimal(listDTO.getTransparency()).setScale(0, BigDecimal.ROUND_DOWN).intValue();
            sb_alpha.setProgress(alpha);
            //positionY
            int verticalMargin = new BigDecimal(listDTO.getPositionY()).setScale(0, BigDecimal.ROUND_DOWN).intValue();
            sb_margin_vertical.setProgress(verticalMargin);
            int startMargin = new BigDecimal(listDTO.getPositionX()).setScale(0, BigDecimal.ROUND_DOWN).intValue();
            sb_margin_hor.setProgress(startMargin);
        }
    }

    /**
     * Displayed size is original logo pixels × localScale × scale percent: a 400 x 200 logo at
     * localScale 0.75 and scale 50 gives 300 x 150, then 150 x 75. If the result is wider or
     * taller than the container, the size bar drops by one and the method returns. That
     * setProgress calls the bar listener, which stores the lower scale and runs this method again,
     * so the scale steps down until the overlay fits.
     */
    private void setWatermarkSizeUi() {
        ImageView imageView = views.get(currentWatermarkPosition);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                imageView.getLayoutParams();

        //水印占比
        double percent = new BigDecimal(logoList.get(currentWatermarkPosition).getLogoScale())
                .divide(new BigDecimal(100.0), 4, BigDecimal.ROUND_DOWN).doubleValue();
        //水印图原始宽高
        int or_width = logoList.get(currentWatermarkPosition).getWidth();
        int or_height = logoList.get(currentWatermarkPosition).getHeight();
        //水印图新尺寸
        int new_width = new BigDecimal(or_width).multiply(new BigDecimal(localScale)).intValue();
        int new_height = new BigDecimal(or_height).multiply(new BigDecimal(localScale)).intValue();
        //水印图显示的尺寸
        int width_need = new BigDecimal(new_width).multiply(new BigDecimal(percent)).intValue();
        int height_need = new BigDecimal(new_height).multiply(new BigDecimal(percent)).intValue();

        //判断是否大于视图尺寸
        ConstraintLayout.LayoutParams imgPicLayoutParams = (ConstraintLayout.LayoutParams) cl_img_container.getLayoutParams();
        int viewWidth = imgPicLayoutParams.width;
        int viewHeight = imgPicLayoutParams.height;
        if (width_need > viewWidth) {
            double d = new BigDecimal(viewWidth).divide(new BigDecimal(or_width), 2, BigDecimal.ROUND_DOWN).doubleValue();
            int progress = sb_size.getProgress() - 1;
            sb_size.setProgress(progress);
            return;
        }
        if (height_need > viewHeight) {
            double rate = new BigDecimal(viewHeight).divide(new BigDecimal(or_height), 2, BigDecimal.ROUND_DOWN).doubleValue();
            int progress = sb_size.getProgress() - 1;
            sb_size.setProgress(progress);
            return;
        }
        layoutParams.width = width_need;
        layoutParams.height = height_need;
        imageView.setLayoutParams(layoutParams);
        // The position is re-clamped against the new size.
        setWatermarkMargin();
    }

    /**
     * Transparency maps straight to alpha, so 37 gives 0.37; dividing by 100 is exact, so no
     * rounding mode is needed.
     */
    private void setWatermarkAlphaUi() {
        ImageView imageView = views.get(currentWatermarkPosition);
        float transparency = new BigDecimal(logoList.get(currentWatermarkPosition).getTransparency())
                .divide(new BigDecimal(100)).floatValue();
        imageView.setAlpha(transparency);
    }

    /**
     * Turns the entry's position percents into start and top margins as floored fractions of the
     * full container size: positionY 50 in a 720-high container gives 360. When margin plus
     * overlay size would pass the container edge and the percent is not 0, the margin is pulled
     * back to container minus overlay. The matching bar then moves to that percent, and its
     * listener stores it and runs this method again. Example: overlay 150 high at positionY 90
     * gives 648 + 150 > 720, so the margin becomes 570 and the bar 79.
     */
    private void setWatermarkMargin() {
        ImageView imageView = views.get(currentWatermarkPosition);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                imageView.getLayoutParams();
        //设置间距 margin_top
        ConstraintLayout.LayoutParams imgPicLayoutParams = (ConstraintLayout.LayoutParams) cl_img_container.getLayoutParams();
        int imgPicHeight = imgPicLayoutParams.height;
        double margin_top_percent = new BigDecimal(logoList.get(currentWatermarkPosition).getPositionY()).setScale(0, BigDecimal.ROUND_DOWN).doubleValue();
        int margin_top_need = new BigDecimal(imgPicHeight).multiply(new BigDecimal(margin_top_percent)).divide(new BigDecimal(100), 0, BigDecimal.ROUND_DOWN).intValue();
        //防止溢出 边距+图片高度>视图高度 应修改 position_Y~
        int imgWidth = imgPicLayoutParams.width;
        double margin_start_percent = new BigDecimal(logoList.get(currentWatermarkPosition).getPositionX()).setScale(0, BigDecimal.ROUND_DOWN).doubleValue();
        int margin_start_need = new BigDecimal(imgWidth).multiply(new BigDecimal(margin_start_percent)).divide(new BigDecimal(100), 0, BigDecimal.ROUND_DOWN).intValue();

        int view_height = layoutParams.height;
        if (margin_top_need + view_height > imgPicHeight && 0 != margin_top_percent) {
            //position_y 修改 = imgheight-view
            margin_top_need = imgPicHeight - view_height;
            double percent = new BigDecimal(margin_top_need).multiply(new BigDecimal(100)).divide(new BigDecimal(imgPicHeight), 0, BigDecimal.ROUND_DOWN).doubleValue();
            // This local shadows the field, which the bar listener updates itself. An overlay
            // taller than the container gives a negative percent, which is clamped to 0.
            int watermarkMarginVer = percent < 0 ? 0 : (int) percent;
            sb_margin_vertical.setProgress(watermarkMarginVer);
        }

        int viewWidth = layoutParams.width;
        if (viewWidth + margin_start_need > imgWidth && 0 != margin_start_percent) {
            margin_start_need = imgWidth - viewWidth;
            double percent = new BigDecimal(margin_start_need).multiply(new BigDecimal(100)).divide(new BigDecimal(imgWidth), 0, BigDecimal.ROUND_DOWN).doubleValue();
            // Same clamp for the horizontal bar.
            int watermarkMarginHor = percent < 0 ? 0 : (int) percent;
            sb_margin_hor.setProgress(watermarkMarginHor);
        }

        // Only start and top margins are used, because addWatermarkToImage constrains the overlay
        // to the container's start and top.
        layoutParams.setMargins(margin_start_need, margin_top_need, 0, 0);
        imageView.setLayoutParams(layoutParams);
    }


    /**
     * 删除全局水印
     */
    private NewPopWindowManager deleteWatermarkPop;

    /**
     * 是否确认删除
     */
    private NewPopWindowManager deleteWatermarkSurePop;

    private void initPop() {
        initPreviewPop();
        initGetPhotoTypePop();
        initDeletePop();
        initDeleteSurePop();
    }

    /**
     * First confirmation for deleting a library logo. Its confirm button reads the id and key at
     * currentWatermarkPosition, which the library delete click set to the row index.
     */
    private void initDeletePop() {
        View view = getView(R.layout.pop_delete_video_warning);
        TextView content = view.findViewById(R.id.et_invite_input_phone);
        content.setText("是否确认删除？");
        Button btnLeft = view.findViewById(R.id.btn_cancel);
        Button btnRight = view.findViewById(R.id.btn_sure);
        deleteWatermarkPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(view)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();

        preventRepeatedClick(btnLeft, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteWatermarkPop.dismiss();
            }
        });
        preventRepeatedClick(btnRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteWatermarkPop.dismiss();
                presenter.deleteLogo(logoLibraryList.get(currentWatermarkPosition).getId(),
                        logoLibraryList.get(currentWatermarkPosition).getKey());
            }
        });
    }

    /**
     * Second confirmation, shown when the logo is in use; confirming repeats deleteLogo with true
     * appended.
     */
    private void initDeleteSurePop() {
        View view = getView(R.layout.pop_two_button_inspiration);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        Button btn_left = view.findViewById(R.id.btn_left);
        Button btn_right = view.findViewById(R.id.btn_right);

        tv_title.setText("温馨提示");
        tv_info.setText("该水印正相册使用中，是否确认删除？");
        btn_right.setText("确定");

        deleteWatermarkSurePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(view)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();

        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteWatermarkSurePop.dismiss();
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteWatermarkSurePop.dismiss();
                presenter.deleteLogo(logoLibraryList.get(currentWatermarkPosition).getId(),
                        logoLibraryList.get(currentWatermarkPosition).getKey(), true);
            }
        });
    }

    /**
     * Camera, gallery or cancel; each button dismisses the popup before acting.
     */
    private void initGetPhotoTypePop() {
        View view = getView(R.layout.pop_simple_choose_view);
        choosePicTypePop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        TextView tv_photo = view.findViewById(R.id.tv_photo);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        preventRepeatedClick(tv_camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePicTypePop != null) {
                    choosePicTypePop.dismiss();
                }
                choseHeadImageFromCameraCapture();
            }
        });

        preventRepeatedClick(tv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePicTypePop != null) {
                    choosePicTypePop.dismiss();
                }
                choseHeadImageFromGallery();
            }
        });

        preventRepeatedClick(tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePicTypePop != null) {
                    choosePicTypePop.dismiss();
                }
            }
        });
    }

    /**
     * Holds the preview images; btn_hor and btn_ver form a two-way toggle that swaps the button
     * styles and shows only the matching image.
     */
    private void initPreviewPop() {
        View view = getView(R.layout.pop_preview_watermark);
        previewPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();

        ImageView img_close = view.findViewById(R.id.img_close);
        ImageView img_preview_hor = view.findViewById(R.id.img_preview_hor);
        ImageView img_preview_ver = view.findViewById(R.id.img_preview_ver);

        Button btn_hor = view.findViewById(R.id.btn_hor);
        Button btn_ver = view.findViewById(R.id.btn_ver);

        btn_hor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_hor.setBackground(getDrawableResource(R.drawable.bg_radius4_color_007aff));
                btn_ver.setBackground(getDrawableResource(R.drawable.bg_radius4_stroke_eeeeee));
                btn_hor.setTextColor(getColorInt(R.color.white));
                btn_ver.setTextColor(getColorInt(R.color.color_333333));
                img_preview_hor.setVisibility(View.VISIBLE);
                img_preview_ver.setVisibility(View.GONE);
            }
        });
        btn_ver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_ver.setBackground(getDrawableResource(R.drawable.bg_radius4_color_007aff));
                btn_hor.setBackground(getDrawableResource(R.drawable.bg_radius4_stroke_eeeeee));
                btn_ver.setTextColor(getColorInt(R.color.white));
                btn_hor.setTextColor(getColorInt(R.color.color_333333));
                img_preview_hor.setVisibility(View.GONE);
                img_preview_ver.setVisibility(View.VISIBLE);
            }
        });


        preventRepeatedClick(img_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewPop.dismiss();
            }
        });
    }


    private void initAddWatermarkView() {
        initAddedWatermarkRecycler();
        initWatermarkListRecycler();
    }

    /**
     * 水印库
     */
    private WatermarkLibraryAdapter watermarkLibraryAdapter;

    /**
     * Library grid, four columns wide. Its header row is added here before the adapter is
     * attached, and re-added on each page-1 reload.
     */
    private void initWatermarkListRecycler() {
        refresh_watermark = findViewById(R.id.refresh_watermark);
        recycler_watermark_list = findViewById(R.id.recycler_watermark_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivityContext(), 4);
        recycler_watermark_list.setLayoutManager(gridLayoutManager);
        watermarkLibraryAdapter = new WatermarkLibraryAdapter(R.layout.item_watermrak_list, logoLibraryList);
        View footerView = getView(R.layout.item_recycler_simple_footer);
        watermarkLibraryAdapter.setFooterView(footerView);
        watermarkLibraryAdapter.setEmptyView(R.layout.load_data_empty, recycler_watermark_list);
        GetLogoListForUserResponse.ListDTO listDTO = new GetLogoListForUserResponse.ListDTO();
        listDTO.setHeader(true);
        logoLibraryList.add(listDTO);
        recycler_watermark_list.setAdapter(watermarkLibraryAdapter);
        watermarkLibraryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_watermark) {
                    // The header tile opens the gallery to import a new logo.
                    if (0 == position) {
                        choseHeadImageFromGallery();
                    } else {
                        // A library row is copied into an AddUserLogoResponse, so addLogoToLeft
                        // places it just like a fresh upload; the added tab is then shown.
                        GetLogoListForUserResponse.ListDTO libraryLogo = logoLibraryList.get(position);
                        if (null == libraryLogo) return;
                        //addUserLogo
                        AddUserLogoResponse response = new AddUserLogoResponse();
                        response.setHeight(libraryLogo.getHeight());
                        response.setImageUrl(libraryLogo.getImageUrl());
                        response.setKey(libraryLogo.getKey());
                        response.setWidth(libraryLogo.getWidth());
                        response.setId(libraryLogo.getId());
                        addLogoToLeft(response);
                        tv_add_watermark.performClick();
                    }
                } else if (view.getId() == R.id.img_delete) {
                    // For as long as the deletion is pending, currentWatermarkPosition indexes
                    // logoLibraryList rather than logoList.
                    currentWatermarkPosition = position;
                    if (null != deleteWatermarkPop) {
                        deleteWatermarkPop.showAtCenter();
                    }
                }
            }
        });
        // Pull-to-refresh reloads page 1; load-more asks for the next page, which
        // getUserLogListError rolls back if the request fails.
        refresh_watermark.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                libraryPage = 1;
                presenter.getUserLogoList(libraryPage, albumCode);
            }
        });
        refresh_watermark.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                libraryPage++;
                presenter.getUserLogoList(libraryPage, albumCode);
            }
        });
    }

    /**
     * Selected index into logoList and views, -1 when none; it holds a logoLibraryList row only
     * while a library deletion is pending.
     */
    private int currentWatermarkPosition = -1;
    private int deletePosition = -1;

    /**
     * 已添加水印
     */
    private WatermarkAdapter watermarkAdapter;
    /**
     * Added watermarks in layout order, with a header entry at index 0 shown as the tile that
     * opens the library; the whole list is passed to save and preview.
     */
    private List<GetLogoResponse.ListDTO> logoList = new ArrayList<>();
    /**
     * Library rows, with a header at index 0 used as the import tile.
     */
    private List<GetLogoListForUserResponse.ListDTO> logoLibraryList = new ArrayList<>();

    /**
     * In the added-watermark grid, tapping the header tile switches to the library tab, tapping
     * another tile selects that entry and loads its values onto the bars, and a delete icon
     * removes the entry locally through deleteLeftLogoSuccess.
     */
    private void initAddedWatermarkRecycler() {
        recycler_watermark = findViewById(R.id.recycler_watermark);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivityContext(), 4);
        recycler_watermark.setLayoutManager(gridLayoutManager);

        watermarkAdapter = new WatermarkAdapter(R.layout.item_watermrak_list, logoList);
        recycler_watermark.setAdapter(watermarkAdapter);
        watermarkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_watermark) {
                    if (0 == position) {
                        tv_watermark_library.performClick();
                    } else {
                        currentWatermarkPosition = position;
                        setWatermarkValue(logoList.get(position));
                    }
                } else if (view.getId() == R.id.img_delete) {
                    currentWatermarkPosition = position;
                    deleteLeftLogoSuccess();
                }
            }
        });
        // The header entry and a placeholder overlay are added together, so logoList and views
        // start at equal size.
        GetLogoResponse.ListDTO listDTO = new GetLogoResponse.ListDTO();
        listDTO.setHeader(true);
        logoList.add(listDTO);
        views.add(new WatermarkImage(getActivityContext()));
    }

    private void initSwitch() {
        tv_add_watermark = findViewById(R.id.tv_add_watermark);
        tv_watermark_library = findViewById(R.id.tv_watermark_library);
        type_tips = findViewById(R.id.type_tips);
        scroll_watermark_add = findViewById(R.id.scroll_watermark_add);
        OnTypeClickListener onTypeClickListener = new OnTypeClickListener();
        tv_add_watermark.setOnClickListener(onTypeClickListener);
        tv_watermark_library.setOnClickListener(onTypeClickListener);
    }

    private int libraryPage = 1;

    /**
     * Shows either the added-watermark panel or the library. Opening the library resets to page 1
     * and fetches only when the list holds nothing but the header, so an already loaded library is
     * not fetched again on each switch.
     */
    private void setViewVisibility(int id) {
        scroll_watermark_add.setVisibility(View.GONE);
        refresh_watermark.setVisibility(View.GONE);
        if (id == tv_add_watermark.getId()) {
            scroll_watermark_add.setVisibility(View.VISIBLE);
        } else {
            refresh_watermark.setVisibility(View.VISIBLE);
            libraryPage = 1;
            if (logoLibraryList.size() == 1) {
                presenter.getUserLogoList(libraryPage, albumCode);
            }
        }
    }

    private void setTypeTextView(TextView textView) {
        tv_add_watermark.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tv_watermark_library.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    /**
     * Moves the indicator under the given tab by pointing its start, end and bottom constraints at
     * it.
     */
    private void setTypeViewTipsParams(TextView textView) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) type_tips.getLayoutParams();
        layoutParams.startToStart = textView.getId();
        layoutParams.endToEnd = textView.getId();
        layoutParams.bottomToBottom = textView.getId();
        type_tips.setLayoutParams(layoutParams);
    }

    private class OnTypeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A click on the tab that is already current does nothing; any other click switches
            // the panel, the indicator and the bold text.
            if (currentViewId == view.getId()) {
                return;
            }
            currentViewId = view.getId();
            setViewVisibility(view.getId());
            TextView textView = (TextView) view;
            setTypeViewTipsParams(textView);
            setTypeTextView(textView);
        }
    }


    private void initImage() {
        img_pic = findViewById(R.id.img_pic);
        cl_img_container = findViewById(R.id.cl_img_container);

        rootBitmap = BitmapUtils.drawableToBitmap(img_pic.getDrawable());
    }

    private Bitmap rootBitmap;

    /**
     * Creates the overlay for an entry and inserts it at index 1 of views, matching the caller's
     * insert into logoList. Its first size is pixels × scale percent ÷ rate, so 600 wide at scale
     * 50 with rate 3 gives 100. A blank bitmap of that size fills the overlay until
     * ImageLoadHelper loads the URL; a size of 0 makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    private void addWatermarkToImage(GetLogoResponse.ListDTO bean) {
        WatermarkImage imageView = new WatermarkImage(getActivityContext());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //水印占比
        double percent = new BigDecimal(bean.getLogoScale()).divide(new BigDecimal(100.0)).doubleValue();
        //显示的大小  rate是缩放比例
        int width_need = new BigDecimal(bean.getWidth()).multiply(new BigDecimal(percent)).divide(new BigDecimal(rate), 2, BigDecimal.ROUND_DOWN).intValue();
        int height_need = new BigDecimal(bean.getHeight()).multiply(new BigDecimal(percent)).divide(new BigDecimal(rate), 2, BigDecimal.ROUND_DOWN).intValue();
        layoutParams.width = width_need;
        layoutParams.height = height_need;
        //生成背景
        Bitmap bitmap = Bitmap.createBitmap(width_need, height_need, Bitmap.Config.ARGB_8888);
        imageView.setImageBitmap(bitmap);

        String logoKey = bean.getLogoKey();
        bean.getId();
        imageView.setKey(logoKey);

        layoutParams.startToStart = cl_img_container.getId();
        layoutParams.topToTop = cl_img_container.getId();

        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(0,0,0,0);
        cl_img_container.addView(imageView);
        views.add(1, imageView);
        float alpha = new BigDecimal(bean.getTransparency()).divide(new BigDecimal(100.0)).floatValue();
        imageView.setAlpha(alpha);
        //position layout
        //水印可用长是背景长 - 当前长
        int margin_top_need = (int) ((cl_img_container.getHeight() - imageView.getHeight()) * bean.getPositionY() / 100.0);

        int margin_start_need = (int) ((cl_img_container.getWidth() - imageView.getWidth()) * bean.getPositionX() / 100.0);

        layoutParams.setMargins(margin_start_need, margin_top_need, 0, 0);
        imageView.setLayoutParams(layoutParams);
        ImageLoadHelper.load(getActivityContext(), bean.getImageUrl(), imageView);
        setWatermarkSizeUi();
        setWatermarkValue(bean);
    }

    private void choseHeadImageFromGallery() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    private void choseHeadImageFromCameraCapture() {
        // Stops when askPermission has just sent a request.
        if (askPermission()) return;
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (hasSdcard()) {
            // The camera writes to IMAGE_FILE_NAME in the external storage root, the same file the
            // CODE_CAMERA_REQUEST branch reads back.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        }
        startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);
    }

    /**
     * @return 是否处于等待授权状态
     */
    private boolean askPermission() {
        // From Android 6.0 on, checks camera, read storage and write storage in that order. It
        // requests only the first one missing, with request code 0, and returns true. Because of
        // permissionAsked this happens once per activity instance; every later call returns false,
        // whatever has been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String permission : permissions) {
                if (!permissionAsked && ContextCompat.checkSelfPermission(getActivityContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    //说明没有该权限，需要请求权限
                    permissionAsked = true;
                    ActivityCompat.requestPermissions(getActivityContext(), new String[]{permission}, 0);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Opens the URI through the content resolver and decodes it at full size. It returns null when
     * the URI cannot be opened or the data does not decode, and it closes the stream in every
     * case.
     */
    @Override
    public Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = getActivityContext().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG at quality 100, replacing any older file of the same name built
     * from icon_head and the account user name. The file goes to the app's external files
     * directory when external storage is mounted, otherwise to internal files. imageFile is set
     * before writing, so after a failure it still points at that file. Errors, including a null
     * bitmap, are caught and only logged.
     */
    private void saveHeadView2File(Bitmap bitmap) {
        File appDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? getExternalFilesDir("")
                        : getFilesDir();
        FileOutputStream fos = null;
        try {
            String fiName = "icon_head" + "_" + AccountManager.getAccountManager().getUserName() + ".png";
            imageFile = new File(appDir, fiName);

            if (imageFile.exists()) {
                imageFile.delete();
            }
            imageFile.createNewFile();
            fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fos) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bitmap, File file) {
        // Only the file is kept; the bitmap argument is not used.
        imageFile = file;
    }

    public void decodeUriAsBitmapSuccess(Uri uri) {
        // Without a file path the import stops silently; with one, the file waits in imageFile
        // until judgeStorageSuccess uploads it.
        String path = UriUtils.getPath(getActivityContext(), uri);
        if (null == path) return;
        try {
            imageFile = new File(path);
            presenter.judgeStorage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped, so imageUri and imageFile keep their earlier values.
        if (resultCode == RESULT_CANCELED)
            return;

        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                /* 选择相册*/
                Uri uri = data.getData();
                // Gallery and camera results both go through the storage check in
                // decodeUriAsBitmapSuccess before any upload.
                imageUri = uri;
                if (null != uri) {
                    decodeUriAsBitmapSuccess(uri);
                }
                break;
            case CODE_CAMERA_REQUEST:
                /* 拍摄照片*/
                if (hasSdcard()) {
                    Uri cameraUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME));
                    imageUri = cameraUri;
                    if (null != cameraUri) {
                        decodeUriAsBitmapSuccess(cameraUri);
                    }
                } else {
                    Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                }

                break;
            case CODE_RESULT_REQUEST:
                if (imageUri != null) {
                    // This branch skips the storage check: it writes the decoded image to a file
                    // and uploads that file directly.
                    Bitmap bitmap = decodeUriAsBitmap(imageUri);
                    //更新图片
                    saveHeadView2File(bitmap);
                    if (null != bitmap) {
                        if (null != imageFile) {
                            if (!checkImage(imageFile, 10, "PNG"))
                                return;
                        }
                        //添加水印到数据库
                        presenter.addLogo(imageFile, albumCode);
                        imageFile = null;
                    }
                }
                break;
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                // Reopens the gallery for this code, but only once the photo-type popup has been
                // built.
                if (null != choosePicTypePop) {
                    choseHeadImageFromGallery();
                }
                break;
        }
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
