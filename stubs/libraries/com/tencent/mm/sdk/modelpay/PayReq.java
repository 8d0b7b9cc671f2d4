// Stand-in for the unserved library com.tencent.mm.sdk (old WeChat SDK), billing: a WeChat pay request. The stand-in
// WeChat is never installed, so such a request is never sent and nothing is paid.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
