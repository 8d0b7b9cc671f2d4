// Stand-in for the unserved library com.tencent.mm.sdk (old WeChat SDK), sign-in and billing: the WeChat API.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Returns whether the request reached WeChat. */
    boolean sendReq(BaseReq req);
}
