/*
 * Lets the user turn fourteen album home-page feature switches on and off, each shown as a
 * TextView whose background marks its state. On the first resume the presenter loads the switch
 * values for the album code from the intent, and getAlbumHomeSwitchSuccess copies them into
 * boolean flags and paints each button. A click flips one flag, remembers the button in
 * currentHandler, and sends the full set of flags through update(). The success callback then
 * repaints that button, while the failure callback flips the flag back. Only one change can be
 * pending at a time, since clicks are dropped while currentHandler is set.
 */
package com.selrelia.vphoto.activity.setting.main_function;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetAlbumHomeSwitchResponse;
import com.lanvozo.moudle_base.bean.UpdateAlbumHomeSwitchRequest;
import com.selrelia.vphoto.R;

/**
 * Acts as the view side of MainFunctionContract: results come back through
 * getAlbumHomeSwitchSuccess, updateAlbumHomeSwitchSuccess, updateAlbumHomeSwitchFail and
 * showNetError, which all read or write the flag fields below.
 */
public class MainFunctionSettingActivity extends NewBaseMvpActivity<MainFunctionContract.MainFunctionView, MainFunctionModeImpl, MainFunctionPresenter> implements MainFunctionContract.MainFunctionView {
    /**
     * Bound in initNormal during initView; they stay null before that, so setButtonBg must not be
     * called on them earlier.
     */
    private TextView btn_function_time, btn_function_location, btn_function_details, btn_photo, btn_video;
    /**
     * Bound in initSideBarSwitch during initView.
     */
    private TextView btn_function_side_open, btn_function_puzzles, btn_function_reservation, btn_function_share,
            btn_function_ai, btn_function_mine;
    /**
     * Bound in initBigPicSwitch during initView.
     */
    private TextView btn_function_like, btn_function_share_big, btn_function_pic_info;

    /**
     * All flags start false and keep that value until getAlbumHomeSwitchSuccess fills them, so
     * clicks are ignored until the load has answered.
     */
    private boolean timeChecked = false;
    private boolean locationChecked = false;
    private boolean detailsChecked = false;
    private boolean photoChecked = false;
    private boolean videoChecked = false;

    private boolean sideOpenChecked = false;
    private boolean puzzlesChecked = false;
    private boolean reservationChecked = false;
    private boolean shareChecked = false;
    private boolean aiChecked = false;
    private boolean mineChecked = false;

    private boolean likeChecked = false;
    private boolean shareBigChecked = false;
    private boolean picInfoChecked = false;

    /**
     * Set only at the end of getAlbumHomeSwitchSuccess. If the load fails it stays false and every
     * switch keeps ignoring clicks, because firstIn stops the load from running again.
     */
    private boolean loaded = false;

    /**
     * Replaced by the intent extra in initIntent, then passed to getData and copied into every
     * update request.
     */
    private String albumCode = "";

    /**
     * Makes onResume fetch the switches once per instance, so coming back from another screen does
     * not reload them.
     */
    private boolean firstIn = true;

    /**
     * Button whose change is waiting for an answer; non-null blocks further clicks, and only the
     * two update callbacks reset it to null.
     */
    private TextView currentHandler = null;
    /**
     * New state of that button, copied from its flag at click time, so the success callback paints
     * the state that was actually sent.
     */
    private boolean currentHandlerOpen = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_function_setting;
    }

    @Override
    protected MainFunctionPresenter createPresenter() {
        return new MainFunctionPresenter();
    }

    @Override
    public void showNetError(String error) {
        super.showNetError(error);
        // TextUtils.isEmpty covers both null and "", so the toast falls back to a fixed message
        // rather than showing blank text.
        showToast(TextUtils.isEmpty(error) ? "未知错误，请联系管理员" : error);
    }

    @Override
    public void getAlbumHomeSwitchSuccess(GetAlbumHomeSwitchResponse response) {
        // Each flag is stored before its button is painted, keeping the flags that later clicks
        // toggle and update() sends equal to what is on screen. Response getters map as they
        // stand: location to isAddressTy, details to isActivityIntroductionTy, side open to
        // isSidebar, puzzles to isJigsaw, like to isThumbUp.
        timeChecked = response.isTime();
        setButtonBg(btn_function_time, timeChecked);

        locationChecked = response.isAddressTy();
        setButtonBg(btn_function_location, locationChecked);

        detailsChecked = response.isActivityIntroductionTy();
        setButtonBg(btn_function_details, detailsChecked);

        photoChecked = response.isPhotoTag();
        setButtonBg(btn_photo, photoChecked);

        videoChecked = response.isVideoTag();
        setButtonBg(btn_video, videoChecked);

        sideOpenChecked = response.isSidebar();
        setButtonBg(btn_function_side_open, sideOpenChecked);

        puzzlesChecked = response.isJigsaw();
        setButtonBg(btn_function_puzzles, puzzlesChecked);

        reservationChecked = response.isAppointment();
        setButtonBg(btn_function_reservation, reservationChecked);

        shareChecked = response.isAlbumShare();
        setButtonBg(btn_function_share, shareChecked);

        aiChecked = response.isAiFind();
        setButtonBg(btn_function_ai, aiChecked);

        mineChecked = response.isMine();
        setButtonBg(btn_function_mine, mineChecked);

        likeChecked = response.isThumbUp();
        setButtonBg(btn_function_like, likeChecked);

        shareBigChecked = response.isPhotoShare();
        setButtonBg(btn_function_share_big, shareBigChecked);

        picInfoChecked = response.isPhotoInformation();
        setButtonBg(btn_function_pic_info, picInfoChecked);

        // Set last, after all fourteen flags hold loaded values; this is what unlocks the click
        // listener.
        loaded = true;
    }

    @Override
    public void updateAlbumHomeSwitchSuccess() {
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();

        // Repainting happens here, not at click time, so a button changes colour only after the
        // update succeeds. A null handler means no button matched at click time, so there is
        // nothing to repaint.
        if(currentHandler == null){
            return;
        }

        setButtonBg(currentHandler, currentHandlerOpen);

        // Clearing the handler lets the next click through.
        currentHandler = null;
    }

    @Override
    public void updateAlbumHomeSwitchFail() {
        if(currentHandler == null){
            return;
        }

        // The click already flipped this flag but left the background alone, so flipping it back
        // brings state and screen in line again. For example, time was true, the click made it
        // false, and failure makes it true again while the button still shows open.
        if (currentHandler.getId() == R.id.btn_function_time) {
            timeChecked = !timeChecked;
        } else if (currentHandler.getId() == R.id.btn_function_location) {
            locationChecked = !locationChecked;
        } else if (currentHandler.getId() == R.id.btn_function_details) {
            detailsChecked = !detailsChecked;
        } else if (currentHandler.getId() == R.id.btn_photo) {
            photoChecked = !photoChecked;
        } else if (currentHandler.getId() == R.id.btn_video) {
            videoChecked = !videoChecked;
        } else if (currentHandler.getId() == R.id.btn_function_side_open) {
            sideOpenChecked = !sideOpenChecked;
        } else if (currentHandler.getId() == R.id.btn_function_puzzles) {
            puzzlesChecked = !puzzlesChecked;
        } else if (currentHandler.getId() == R.id.btn_function_reservation) {
            reservationChecked = !reservationChecked;
        } else if (currentHandler.getId() == R.id.btn_function_share) {
            shareChecked = !shareChecked;
        } else if (currentHandler.getId() == R.id.btn_function_ai) {
            aiChecked = !aiChecked;
        } else if (currentHandler.getId() == R.id.btn_function_mine) {
            mineChecked = !mineChecked;
        } else if (currentHandler.getId() == R.id.btn_function_like) {
            likeChecked = !likeChecked;
        } else if (currentHandler.getId() == R.id.btn_function_share_big) {
            shareBigChecked = !shareBigChecked;
        } else if (currentHandler.getId() == R.id.btn_function_pic_info) {
            picInfoChecked = !picInfoChecked;
        }

        // Cleared on failure too, so the user can simply tap again to retry.
        currentHandler = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (firstIn) {
            firstIn = false;

            presenter.getData(albumCode);
        }
    }

    @Override
    protected void initIntent() {
        super.initIntent();

        albumCode = getIntentStringExtra("albumCode");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        setToolbar(getColorInt(R.color.white), "主页功能", getColorInt(R.color.color_333333));
    }

    @Override
    protected void initView() {
        super.initView();

        // Binds all fourteen buttons before any callback can paint them. Each button gets its own
        // OnSwitchClickListener, but the listeners hold no state; all of them read and write the
        // activity's fields.
        initNormal();
        initSideBarSwitch();
        initBigPicSwitch();
    }

    private void initBigPicSwitch() {
        btn_function_like = findViewById(R.id.btn_function_like);
        btn_function_share_big = findViewById(R.id.btn_function_share_big);
        btn_function_pic_info = findViewById(R.id.btn_function_pic_info);

        btn_function_like.setOnClickListener(new OnSwitchClickListener());
        btn_function_share_big.setOnClickListener(new OnSwitchClickListener());
        btn_function_pic_info.setOnClickListener(new OnSwitchClickListener());
    }

    private void initSideBarSwitch() {
        btn_function_side_open = findViewById(R.id.btn_function_side_open);        // 侧边栏：侧边栏控制
        btn_function_puzzles = findViewById(R.id.btn_function_puzzles);  // 侧边栏：拼图
        btn_function_reservation = findViewById(R.id.btn_function_reservation);    // 侧边栏：预约
        btn_function_share = findViewById(R.id.btn_function_share);  // 侧边栏：相册分享
        btn_function_ai = findViewById(R.id.btn_function_ai);   // 侧边栏:AI找图
        btn_function_mine = findViewById(R.id.btn_function_mine);    // 侧边栏:我的

        btn_function_side_open.setOnClickListener(new OnSwitchClickListener());
        btn_function_puzzles.setOnClickListener(new OnSwitchClickListener());
        btn_function_reservation.setOnClickListener(new OnSwitchClickListener());
        btn_function_share.setOnClickListener(new OnSwitchClickListener());
        btn_function_ai.setOnClickListener(new OnSwitchClickListener());
        btn_function_mine.setOnClickListener(new OnSwitchClickListener());
    }

    private void initNormal() {
        btn_function_time = findViewById(R.id.btn_function_time);        // 时间
        btn_function_location = findViewById(R.id.btn_function_location);  // 地点
        btn_function_details = findViewById(R.id.btn_function_details);    // 活动介绍
        btn_photo = findViewById(R.id.btn_photo);  // 照片标签
        btn_video = findViewById(R.id.btn_video);  // 视频标签

        btn_function_time.setOnClickListener(new OnSwitchClickListener());
        btn_function_location.setOnClickListener(new OnSwitchClickListener());
        btn_function_details.setOnClickListener(new OnSwitchClickListener());
        btn_photo.setOnClickListener(new OnSwitchClickListener());
        btn_video.setOnClickListener(new OnSwitchClickListener());
    }

    private void update() {
        UpdateAlbumHomeSwitchRequest request = new UpdateAlbumHomeSwitchRequest();

        // Sends every flag, not only the changed one; the changed flag already holds its new value
        // from the click. Request setters pair with the response getters by name as shown, for
        // example setAddress with isAddressTy and setActivityIntroduction with
        // isActivityIntroductionTy.
        request.setTime(timeChecked);
        request.setAddress(locationChecked);
        request.setActivityIntroduction(detailsChecked);
        request.setPhotoTag(photoChecked);
        request.setVideoTag(videoChecked);
        request.setSidebar(sideOpenChecked);
        request.setJigsaw(puzzlesChecked);
        request.setAppointment(reservationChecked);
        request.setAlbumShare(shareChecked);
        request.setAiFind(aiChecked);
        request.setMine(mineChecked);
        request.setThumbUp(likeChecked);
        request.setPhotoShare(shareBigChecked);
        request.setPhotoInformation(picInfoChecked);
        request.setAlbumCode(albumCode);

        // The two update callbacks are the only places that clear currentHandler, so no further
        // click is handled until one of them runs.
        presenter.update(request);
    }

    /**
     * Picks one of two drawables from the flag. The button must already be bound, because a null
     * reference here would throw.
     */
    private void setButtonBg(TextView button, boolean isOpen) {
        if (isOpen) {
            button.setBackground(getDrawableResource(R.drawable.bg_switch_button_open));
        } else {
            button.setBackground(getDrawableResource(R.drawable.bg_switch_button_close));
        }
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    private class OnSwitchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Drops the click if the load has not yet filled the flags, or if an earlier change is
            // still waiting.
            if (!loaded || currentHandler != null) {
                return;
            }
            TextView button = null;
            // Each branch flips the matching flag and copies the result into currentHandlerOpen
            // through one chained assignment. For example, likeChecked false becomes true and
            // currentHandlerOpen becomes true, while the background stays on the closed drawable
            // until success.
            if (v.getId() == R.id.btn_function_time) {
                button = btn_function_time;
                currentHandlerOpen = timeChecked = !timeChecked;
            } else if (v.getId() == R.id.btn_function_location) {
                button = btn_function_location;
                currentHandlerOpen = locationChecked = !locationChecked;
            } else if (v.getId() == R.id.btn_function_details) {
                button = btn_function_details;
                currentHandlerOpen = detailsChecked = !detailsChecked;
            } else if (v.getId() == R.id.btn_photo) {
                button = btn_photo;
                currentHandlerOpen = photoChecked = !photoChecked;
            } else if (v.getId() == R.id.btn_video) {
                button = btn_video;
                currentHandlerOpen = videoChecked = !videoChecked;
            } else if (v.getId() == R.id.btn_function_side_open) {
                button = btn_function_side_open;
                currentHandlerOpen = sideOpenChecked = !sideOpenChecked;
            } else if (v.getId() == R.id.btn_function_puzzles) {
                button = btn_function_puzzles;
                currentHandlerOpen = puzzlesChecked = !puzzlesChecked;
            } else if (v.getId() == R.id.btn_function_reservation) {
                button = btn_function_reservation;
                currentHandlerOpen = reservationChecked = !reservationChecked;
            } else if (v.getId() == R.id.btn_function_share) {
                button = btn_function_share;
                currentHandlerOpen = shareChecked = !shareChecked;
            } else if (v.getId() == R.id.btn_function_ai) {
                button = btn_function_ai;
                currentHandlerOpen = aiChecked = !aiChecked;
            } else if (v.getId() == R.id.btn_function_mine) {
                button = btn_function_mine;
                currentHandlerOpen = mineChecked = !mineChecked;
            } else if (v.getId() == R.id.btn_function_like) {
                button = btn_function_like;
                currentHandlerOpen = likeChecked = !likeChecked;
            } else if (v.getId() == R.id.btn_function_share_big) {
                button = btn_function_share_big;
                currentHandlerOpen = shareBigChecked = !shareBigChecked;
            } else if (v.getId() == R.id.btn_function_pic_info) {
                button = btn_function_pic_info;
                currentHandlerOpen = picInfoChecked = !picInfoChecked;
            }

            // If no id matched, currentHandler stays null, so the later callbacks neither repaint
            // nor undo anything.
            if (button != null) {
                currentHandler = button;
            }

            // Runs whether or not a branch matched, sending the flags as they now stand.
            update();
        }
    }
}
