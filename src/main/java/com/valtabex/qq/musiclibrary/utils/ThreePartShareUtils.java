/*
 * Shares web pages, images and mini programs to WeChat. Each public method first checks that an
 * API object is present and the WeChat app is installed. Where a thumbnail or image comes from a
 * URL, it loads the image through Glide and builds the message in the callback, so sending happens
 * later. Every path ends in send, which stamps a transaction id and maps scene 1 to the timeline
 * and every other value to a chat session; mini programs are always sent to a chat session.
 * Failures surface only as toasts.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;

/**
 * 微信分享：网页、图片、小程序。scene 0 微信好友，1 朋友圈
 */
public class ThreePartShareUtils {

    /**
     * Thumbnail edge in pixels: web thumbs are 120 by 120, image thumbs are 120 wide, and
     * mini-program thumbs are 150 by 120.
     */
    private static final int THUMB_SIZE = 120;
    //商城小程序原始id
    private static final String MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_ID";

    /**
     * 分享网页，缩略图为logoUrl
     */
    public static void shareWxMessage(Activity activity, IWXAPI api, String title, String desc, String logoUrl, String webUrl, int scene) {
        // Behaves the same as shareWxPictureMessage; the two differ only in which URL callers pass
        // as the thumbnail.
        shareWebPage(activity, api, title, desc, logoUrl, webUrl, scene);
    }

    /**
     * 分享网页，缩略图为商品/专题图片picUrl
     */
    public static void shareWxPictureMessage(Activity activity, IWXAPI api, String title, String desc, String picUrl, String webUrl, int scene) {
        shareWebPage(activity, api, title, desc, picUrl, webUrl, scene);
    }

    /**
     * 分享图片（推广海报）；bitmap为空时分享图片地址picUrl的图片
     */
    public static void sharePicture(Activity activity, IWXAPI api, Bitmap bitmap, String picUrl, int scene) {
        if (!checkInstalled(api)) {
            return;
        }
        if (bitmap != null) {
            sendPicture(api, bitmap, scene);
        } else {
            // With no bitmap given, the image at picUrl is fetched first; an empty URL or a failed
            // load reaches the callback as null and ends in a toast.
            loadBitmap(activity, picUrl, new OnBitmapListener() {
                @Override
                public void onBitmap(Bitmap bmp) {
                    if (bmp != null) {
                        sendPicture(api, bmp, scene);
                    } else {
                        ToastUtil.showToast("图片加载失败");
                    }
                }
            });
        }
    }

    /**
     * 分享小程序给微信好友，缩略图为picUrl
     */
    public static void shareSmallProcessPicture(Activity activity, String path, String title, String picUrl, String desc) {
        // Unlike the other methods, this one builds and registers its own API object from the app
        // context instead of taking one from the caller.
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
        api.registerApp(ConstantInfo.APP_ID);
        if (!checkInstalled(api)) {
            return;
        }
        loadBitmap(activity, picUrl, new OnBitmapListener() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // A missing thumbnail is passed on as null, and sendMiniProgram then sends the
                // message without one.
                sendMiniProgram(api, path, title, desc, bitmap);
            }
        });
    }

    /**
     * 分享小程序给微信好友，缩略图为应用图标
     */
    public static void shareSmallProcess(Activity activity, IWXAPI api, String path, String title) {
        if (!checkInstalled(api)) {
            return;
        }
        sendMiniProgram(api, path, title, "", BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
    }

    private static void shareWebPage(Activity activity, IWXAPI api, String title, String desc, String thumbUrl, String webUrl, int scene) {
        if (!checkInstalled(api)) {
            return;
        }
        loadBitmap(activity, thumbUrl, new OnBitmapListener() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                WXWebpageObject webpage = new WXWebpageObject(webUrl);
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = desc;
                // Without a loaded thumbnail the page is still shared, only with no image.
                if (bitmap != null) {
                    msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
                }
                send(api, msg, "webpage", scene);
            }
        });
    }

    private static void sendPicture(IWXAPI api, Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumb keeps the source aspect ratio at 120 pixels wide: an 800 by 1200 bitmap gives
        // 120 by 180, and the max guards against a zero width.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true));
        send(api, msg, "img", scene);
    }

    private static void sendMiniProgram(IWXAPI api, String path, String title, String desc, Bitmap thumb) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        //低版本微信打开的网页
        miniProgram.webpageUrl = "https://shop-api.example/h5/productDetails.html?appid=" + ConstantInfo.subjectId
                + "&" + path.substring(path.indexOf("?") + 1);
        miniProgram.userName = MINI_PROGRAM_USER_NAME;
        miniProgram.path = path;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = desc;
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE * 5 / 4, THUMB_SIZE, true));
        }
        //小程序只能分享给好友
        send(api, msg, "miniProgram", SendMessageToWX.Req.WXSceneSession);
    }

    private static void send(IWXAPI api, WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the message type followed by the current milliseconds, such as
        // "img" plus the clock value.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A false return from sendReq is the only send failure reported here.
        if (!api.sendReq(req)) {
            ToastUtil.showToast("分享失败");
        }
    }

    private static boolean checkInstalled(IWXAPI api) {
        // A null API object gets the same not-installed toast.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * 加载网络图片，失败或地址为空时回调null
     */
    private static void loadBitmap(Activity activity, String url, OnBitmapListener listener) {
        // An empty URL calls back synchronously, before this method returns, whereas Glide calls
        // back later.
        if (TextUtils.isEmpty(url)) {
            listener.onBitmap(null);
            return;
        }
        GlideApp.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                listener.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                listener.onBitmap(null);
            }
        });
    }

    /**
     * Single-method callback that delivers the loaded bitmap, or null on an empty URL or a failed
     * load.
     */
    private interface OnBitmapListener {
        void onBitmap(Bitmap bitmap);
    }
}
