/*
 * A bottom-sheet dialog that shares an album to WeChat friends, WeChat Moments, or a QR code.
 * Share data comes from SharePresenter, which calls back getShareDataSuc or getShareDataError. The
 * first static show fetches nothing until a button is tapped and then hands the result to
 * OnGetShareData or to the QR listener. The second static show fetches immediately, and share()
 * builds a WechatShareModel from the cached shareDataEntity. The setters, and createVAlbum in
 * particular, must run before the dialog is shown, because bindView reads them when the views are
 * built.
 */
package com.lanvozo.moudle_base.widget.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.share.ShareDataEntity;
import com.lanvozo.moudle_base.share.SharePresenter;
import com.lanvozo.moudle_base.share.ShareView;
import com.lanvozo.moudle_base.utils.BitmapUtil;
import com.lanvozo.moudle_base.utils.SensorUtil;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxpay.wechat.share.WechatShareModel;
import com.tamsiree.rxpay.wechat.share.WechatShareTools;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.ExecutionException;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;

public class ShareDialog extends BaseBottomDialog implements ShareView {


    private View close;
    private View pengyouquan;
    private View haoyou;
    private View line;
    private View share_qr;
    /**
     * App id used both by WechatShareTools.init and by the IWXAPI in shareMiniApp.
     */
    private String WX_APP_ID = "YOUR_WX_APP_ID";
    private int type;//分享的类型
    private String sn;
    /**
     * Created together with the dialog, with this dialog as the view that receives fetch results.
     */
    private SharePresenter sharePresenter = new SharePresenter(this);
    private Context mContext;
    private TextView tv_qr;
    private boolean createVAlbum;
    /**
     * Mini-program QR address, stored by getShareDataSuc and passed to the QR listener.
     */
    private String url;

    OnShareQRDialogClickListener listener;
    /**
     * dialog点击事件（确定）
     */
    private OnShareVAlbumDialogClick onShareVAlbumDialogClick;

    public void setOnShareVAlbumDialogClick(OnShareVAlbumDialogClick onShareVAlbumDialogClick) {
        this.onShareVAlbumDialogClick = onShareVAlbumDialogClick;
    }

    private OnGetShareData onGetShareData;

    public void setOnGetShareData(OnGetShareData onGetShareData) {
        this.onGetShareData = onGetShareData;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShareEntity(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    private ShareEntity shareEntity;

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_dialog_share;
    }

    @Override
    public void bindView(View v) {

        close = v.findViewById(R.id.share_close);
        pengyouquan = v.findViewById(R.id.share_pengyouquan);
        haoyou = v.findViewById(R.id.share_pengyou);
        share_qr = v.findViewById(R.id.share_qr);
        line = v.findViewById(R.id.line);
        tv_qr = v.findViewById(R.id.tv_qr);
        // The QR label depends on createVAlbum, so createVAlbum() has to be called before the view
        // is bound.
        tv_qr.setText(createVAlbum ? "二维码分享" : "二维码/链接分享");
        line.setVisibility(View.VISIBLE);
        share_qr.setVisibility(View.VISIBLE);
        // Runs after the views are looked up, because it hides the Moments button when creating a
        // virtual album.
        changeLayout();
        initListener();
    }

    public void changeLayout() {
        if (!createVAlbum) return;
        pengyouquan.setVisibility(View.GONE);
    }

    public void createVAlbum() {
        this.createVAlbum = true;
    }

    public void initListener() {

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtil.addClickProperties(v, "相册设置_分享_朋友圈");
                dismiss();
                // Type 1 maps to Moments inside share(); the dialog is dismissed first and the
                // share then runs from cached fields.
                share(1);
            }
        });
        haoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtil.addClickProperties(v, "相册设置_分享_微信好友");
                dismiss();
                share(0);

            }
        });
        share_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtil.addClickProperties(v, "相册设置_分享_二维码");
                // With no listener set, the QR button does nothing at all, not even dismiss.
                if (listener != null) {
                    if (createVAlbum) {
                        if (isOnlyGetShareData) {
                            // In fetch-on-demand mode, share(2) flags a QR request, so the fetched
                            // mini-program URL later goes to listener.
                            share(2);
                        } else {
                            // Passes url from an earlier fetch; it is still null if no data has
                            // arrived yet.
                            listener.onClick(url);
                        }
                    } else {
                        // Outside virtual-album mode, the listener gets an empty string, and two
                        // events go to the default EventBus: a plain "share" string, then a
                        // SHOW_QR_CODE message.
                        listener.onClick("");
                        EventBus.getDefault().post("share");
                        EventBusMessage eventBusMessage = new EventBusMessage(EventBusMessage.MessageType.SHOW_QR_CODE.getValue());
                        EventBus.getDefault().post((eventBusMessage));
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * @param type ，选择需要分享的方式
     */
    public void share(int type) {
        //只有获取数据 （注意这个时候取数据用的都是这个分享的相册sn 并不是vn 而且只是用来分享的 类型固定是相册
        if (isOnlyGetShareData) {
            if (type == 2) {
                // Read by getShareDataSuc to decide whether the result goes to the QR listener or
                // to onGetShareData.
                isVQR = true;
            } else {
                isVQR = false;
            }
            // Asynchronous: the result returns through getShareDataSuc, and nothing is shared in
            // this call.
            sharePresenter.getAlbumShare(sn);
            return;
        }
        //创建虚拟相册 拿不到链接 直接关闭
        if (createVAlbum && onShareVAlbumDialogClick != null) {
            // The OnShareVAlbumDialogClick callback is not invoked here; its presence only makes
            // this path close the dialog.
            dismiss();
            return;
        }
        if (shareDataEntity == null) {
            RxToast.normal("获取分享数据中，请稍候再试...");
            return;
        }
        if (shareDataEntity.getAlbumShortUrl() == null) {
            RxToast.normal("获取分享URL为空。请重试");
            return;
        }
        WechatShareTools.init(mContext, WX_APP_ID);
        // Album shares use the short URL; other shares use the URL of the selected photos.
        String url = shareEntity.isAlbumType() ? shareDataEntity.getAlbumShortUrl() : shareDataEntity.getPhotoAblumnUrlSelected();
        String shareContent = shareDataEntity.getShareContent();
        String shareTitle = null;
        // For a virtual album the title stays null and only the content text is sent.
        if (!createVAlbum) {
            shareTitle = shareDataEntity.getShareTitle();
        }
        // Until the share picture has loaded into applogoBitmap, the bundled default image is used
        // as the thumbnail.
        Bitmap bitmap = applogoBitmap == null ? BitmapFactory.decodeResource(getResources(),
                R.drawable.share_normal_image) : applogoBitmap;
        byte[] bytes = bmpToByteArray(bitmap, false);

        WechatShareModel wechatShareModel = new WechatShareModel(url, shareTitle, shareContent, bytes);
        // Only 0 goes to a friend chat; any other value, such as 1 from the Moments button, goes
        // to Moments.
        if (type == 0) {
            WechatShareTools.shareURL(wechatShareModel, WechatShareTools.SharePlace.Friend);
        } else {
            WechatShareTools.shareURL(wechatShareModel, WechatShareTools.SharePlace.Zone);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager);
    }

    /**
     * Downloads and encodes on a new thread, and onGetByte is also called on that thread, with
     * null if the image could not be fetched or decoded.
     */
    public void getShareImageByte(String url, OnGetBytes onGetBytes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitMap = getBitMap(url);
                byte[] bytes = bitMap == null ? null : bmpToByteArray(bitMap, false);
                onGetBytes.onGetByte(bytes);
            }
        }).start();
    }


    /**
     * Fetch-on-demand factory: it sets isOnlyGetShareData and fetches nothing up front, so each
     * button tap triggers getAlbumShare. context must be an AppCompatActivity, otherwise the cast
     * throws ClassCastException.
     */
    public static ShareDialog show(Context context, ShareEntity shareEntity, boolean createVA, String albumSn, OnShareVAlbumDialogClick onShareVAlbumDialogClick, OnShareQRDialogClickListener listener, int type) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareEntity(shareEntity);
        shareDialog.setCancelable(false);
        shareDialog.setContext(context);
        shareDialog.setSn(albumSn);
        shareDialog.setOnQRClickListener(listener);
        shareDialog.setType(type);
        shareDialog.setOnShareVAlbumDialogClick(onShareVAlbumDialogClick);
        shareDialog.isOnlyGetShareData = true;
        if (createVA) {
            shareDialog.createVAlbum();
        }
        shareDialog.show(((AppCompatActivity) context).getSupportFragmentManager());
        return shareDialog;
    }

    /**
     * Eager factory: it starts the fetch before showing, so friend and Moments shares can use
     * shareDataEntity once getShareDataSuc has stored it; until then share() only shows a toast.
     */
    public static void show(Context context, ShareEntity shareEntity, boolean createVA, String albumSn, OnShareQRDialogClickListener listener, int type) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareEntity(shareEntity);
        shareDialog.setCancelable(false);
        shareDialog.setSn(albumSn);
        shareDialog.setType(type);
        shareDialog.setContext(context);
        shareDialog.sharePresenter.getAlbumShare(albumSn);
        shareDialog.setOnQRClickListener(listener);
        if (createVA) {
            shareDialog.createVAlbum();
        }
        shareDialog.show(((AppCompatActivity) context).getSupportFragmentManager());
    }

    public void shareMiniApp(Bitmap bitmap, String url, String userName, String path, String title, String description) {
        // Builds its own IWXAPI, registered with the same app id, instead of going through
        // WechatShareTools.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url;
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE; // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        msg.thumbData = bmpToByteArrayMini(bitmap, false);  // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "miniProgram" followed by the current millis, for example
        // "miniProgram12345" when the clock reads 12345.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public Bitmap getBitMap(String url) {
        try {
            // get() blocks until Glide finishes the download, so this is called from the worker
            // thread in getShareImageByte. An interrupted or failed download, or an unreadable
            // file, gives null.
            File file = Glide.with(mContext).load(url).downloadOnly(120, 120).get();
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                return null;
            }
            // Scaled to a fixed 120x120 regardless of the source aspect ratio.
            return Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Every thumbnail becomes 120x120 PNG. PNG is lossless, so the quality argument has no
        // effect, and needRecycle applies to this scaled copy rather than to bmp.
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 120, 120, true);

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public byte[] bmpToByteArrayMini(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // No scaling here: the bitmap is encoded at its own size as JPEG at full quality.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void showNetError(String msg) {

    }

    private Bitmap applogoBitmap;

    @Override
    public void getShareDataSuc(final ShareDataEntity data) {
        // Both fields are stored before any callback runs, because share() and the QR click
        // handler read them later.
        url = data.getMiniAppQrUrl();
        shareDataEntity = data;
        // Asynchronous load; when it completes, applogoBitmap holds the share picture for later
        // thumbnails.
        Glide.with(mContext).load(data.getSharePicUrl()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                BitmapDrawable bd = (BitmapDrawable) resource;
                if (bd != null) {
                    applogoBitmap = bd.getBitmap();
                }
            }
        });
        //有时候会同步读取不到
        if (applogoBitmap == null) {
            // A second download on a plain thread also assigns applogoBitmap, so the field ends up
            // with whichever result arrives last.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    applogoBitmap = BitmapUtil.returnBitMapFromNet(data.getSharePicUrl());
                }
            }.start();
        }

        // Only in fetch-on-demand mode is the result forwarded. Both branches require
        // onGetShareData to be set, even the QR branch, which hands the mini-program URL to
        // listener instead.
        if (isOnlyGetShareData) {
            if (shareDataEntity != null && onGetShareData != null) {
                if (isVQR) {
                    if (listener != null) {
                        listener.onClick(url);
                    }
                } else {
                    onGetShareData.onGetShareDataSuc(data);
                }
            }
        }

    }

    /**
     * Set to true only by the first static show.
     */
    boolean isOnlyGetShareData = false;

    @Override
    public void getShareDataError(String error) {
        // A null error message falls back to a generic "fetch failed, reopen the share page"
        // toast.
        if (error != null) {
            RxToast.error(error);
        } else {
            RxToast.error("获取分享数据失败，请重新打开分享页面");
        }

    }

    @Override
    public void showProgress(String msg) {
        // Each progress overload funnels into showProgress(), directly or through
        // showProgressDelay, and that method and dismissProgress have empty bodies, so presenter
        // progress calls show nothing.
        showProgress();
    }

    @Override
    public void showProgressDelay(String msg, int delay) {
        showProgress();
    }

    @Override
    public void showLoadingDialogSpec(String msg, int delay) {
        showProgressDelay( msg,  delay);
    }

    @Override
    public void showProgress(String msg, int delayTime) {
        showProgress();
    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showProgress() {

    }

    public void setOnQRClickListener(OnShareQRDialogClickListener listener) {
        this.listener = listener;
    }


    public interface OnShareQRDialogClickListener {
        //url 为小程序二维码地址
        void onClick(String url);
    }

    private ShareDataEntity shareDataEntity;
    /**
     * Set by share() when the fetch was triggered by the QR button (type 2).
     */
    private boolean isVQR = false;

    public interface OnShareVAlbumDialogClick {
        //url 为短链接的地址
        void onClick(String url);
    }

    public interface OnGetShareData {
        void onGetShareDataSuc(ShareDataEntity data);
    }

    /**
     * Receives the encoded thumbnail from getShareImageByte; the bytes can be null.
     */
    public interface OnGetBytes {
        void onGetByte(byte[] bytes);
    }
}
