/*
 * Receives WeChat Pay results: the API object parses the incoming intent and calls onResp, which
 * toasts the outcome, posts success or cancel on the EventBus, then finishes so the activity
 * closes after each callback.
 */
package com.valtabex.qq.musiclibrary.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：成功发出WECHAT_PAY_SUCCESS，取消发出WECHAT_PAY_CANCEL
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check for this API object.
        api = WXAPIFactory.createWXAPI(this, ConstantInfo.APP_ID, false);
        //不是微信的回调时直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest payment callback when the activity is
        // reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; other types just finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtil.showToast("支付成功");
                // Both events carry an empty payload, so subscribers learn the outcome from the
                // state alone.
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WECHAT_PAY_SUCCESS, ""));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showToast("支付已取消");
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WECHAT_PAY_CANCEL, ""));
            } else {
                // Errors other than a user cancel post no event, so listeners hear nothing about a
                // failed payment.
                ToastUtil.showToast("支付失败");
            }
        }
        finish();
    }
}
