// Stand-in for WechatShareTools (com.tamsiree:RxPay, not served here): sends a web page share through
// the WeChat open SDK classes the app already uses (IWXAPI, WXWebpageObject, SendMessageToWX).
package com.tamsiree.rxpay.wechat.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatShareTools {

    /** Where the share goes: a chat (Friend) or the moments timeline (Zone). */
    public enum SharePlace {
        Friend(0), Zone(1);

        private final int scene;

        SharePlace(int scene) {
            this.scene = scene;
        }

        /** SendMessageToWX.Req scene value: 0 is a chat session, 1 the timeline. */
        public int getScene() {
            return scene;
        }
    }

    private static IWXAPI api;

    public static void init(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static void shareURL(WechatShareModel model, SharePlace place) {
        if (api == null) {
            throw new IllegalStateException("WechatShareTools.init has not been called");
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = model.getUrl();
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = model.getTitle();
        msg.description = model.getDescription();
        msg.thumbData = model.getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = place.getScene();
        api.sendReq(req);
    }
}
