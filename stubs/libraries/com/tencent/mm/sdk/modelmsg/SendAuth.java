// Stand-in for the unserved library com.tencent.mm.sdk (old WeChat SDK), sign-in: the WeChat authorisation request.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
