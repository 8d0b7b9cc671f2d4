/*
 * Serves as one edit screen for either the user's nickname or their WeChat account, chosen by the
 * "type" intent extra. init sets the hint and prompt for that mode and readies a MinePresenter.
 * save sends non-empty text through updateUserInfo, using the argument slot that matches the mode.
 * On success the activity raises ConstantInfo.isUpdateUserInfo, returns result code 103 with the
 * type and the returned string, and finishes. Progress is shown with the mCustomDialogOne dialog
 * inherited from BaseActivity.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MinePresenter;
import com.valtabex.qq.musiclibrary.service.view.MineView;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import java.util.List;

public class WechatNumberActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_wechat)
    EditText mEdtInputWechat;
    @BindView(R.id.tv_wechat_prompt)
    TextView tv_wechat_prompt;
    private MinePresenter mMinePresenter;
    /**
     * 1 means nickname, and any other value means WeChat account; the value is echoed back to the
     * caller in the result.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_number;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("微信号");
        // A missing extra defaults to 0 and so falls into the WeChat branch.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            //昵称
            mEdtInputWechat.setHint("请输入昵称");
            // The prompt is shown only in WeChat mode.
            tv_wechat_prompt.setVisibility(View.GONE);
        } else {
            //微信号
            mEdtInputWechat.setHint("请输入微信号");
            tv_wechat_prompt.setVisibility(View.VISIBLE);
        }
        //初始化
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_save:
                //保存修改
                String str = mEdtInputWechat.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only input is still sent.
                if ("".equals(str)) {
                    ToastUtil.showToast("请先输入内容！");
                } else {
                    if (type == 1) {
                        // Nickname mode passes 3 with the text in the third argument. WeChat mode
                        // passes 4 with the text in the fourth argument, and the other slots are
                        // empty strings.
                        mMinePresenter.updateUserInfo(3, "", str, "", "");
                    } else {
                        //微信号
                        mMinePresenter.updateUserInfo(4, "", "", str, "");
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 修改用户信息成功
     * @param str
     */
    @Override
    public void updateUserInfoSuccess(String str) {
        // Sets the static flag before the result is returned.
        ConstantInfo.isUpdateUserInfo = true;
        ToastUtil.showToast("操作成功！");
        Intent intent = new Intent();
        intent.putExtra("type", type);
        // "name" carries the string from the presenter, not the text typed into the field.
        intent.putExtra("name", str);
        // Result code 103 tells the caller about a successful edit, and the "type" extra tells it
        // which field changed.
        setResult(103, intent);
        finish();
    }

    @Override
    public void showProgress() {
        // Shows the dialog while the presenter's request runs, and hideProgress dismisses it.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getVerificationCodeSuccess(String str) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList) {

    }

    @Override
    public void getDownloadPaperSuccess(String str) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }
}
