// Stand-in for the unserved library com.tencent.mm.sdk (old WeChat SDK), sign-in and billing: makes the WeChat API,
// which answers as if WeChat were not installed: registering succeeds, nothing can be sent (no sign-in, no payment,
// no share).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "WeChat is not installed: " + req.getClass().getSimpleName() + " not sent");
                return false;
            }
        };
    }
}
