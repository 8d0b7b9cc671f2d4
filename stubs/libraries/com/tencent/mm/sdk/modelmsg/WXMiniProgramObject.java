// Stand-in for the unserved library com.tencent.mm.sdk (old WeChat SDK): a mini program page to share.
package com.tencent.mm.sdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPTOGRAM_TYPE_RELEASE = 0;

    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
}
