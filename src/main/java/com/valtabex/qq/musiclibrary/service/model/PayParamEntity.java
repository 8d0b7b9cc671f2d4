/*
 * Holds the parameters for starting a payment: either the single order string in alipay, or the
 * group of fields that builds the second channel's payment request, plus needPay. Every field is
 * read-only.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 支付参数（支付宝订单串或微信PayReq参数）
 */
public class PayParamEntity {

    /**
     * Used on its own for the first channel; the fields below it make up the second channel's
     * request.
     */
    private String alipay;
    /**
     * appId through sign are all strings, timeStamp included, so they can be passed on as received
     * without number conversion.
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private boolean needPay;

    public String getAlipay() {
        return alipay;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public boolean isNeedPay() {
        return needPay;
    }
}
