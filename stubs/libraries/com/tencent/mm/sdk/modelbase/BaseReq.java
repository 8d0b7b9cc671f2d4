// Stand-in for the unserved library com.tencent.mm.sdk (old WeChat SDK): the base of every request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
