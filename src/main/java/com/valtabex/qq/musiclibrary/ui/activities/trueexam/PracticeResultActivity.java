/*
 * Shows the outcome of a practice run. It reads the shared ConstantInfo.pResultList, counts the
 * wrong answers and displays the total, the wrong count and the percentage correct. It then asks
 * LoginPresenter for an advertisement picture. The activity implements LoginView only to receive
 * that picture in getAdvertiseSuccess. A tap on the ad card opens a rich-text page, an article or
 * a WeChat mini program, chosen by the ad's linkTo, and the back button closes the screen.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.AppConfigInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.LoginEntity;
import com.valtabex.qq.musiclibrary.service.model.RegisterEntity;
import com.valtabex.qq.musiclibrary.service.presenter.LoginPresenter;
import com.valtabex.qq.musiclibrary.service.view.LoginView;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.NewsDetailActivity;
import com.valtabex.qq.musiclibrary.utils.CommonRichTextActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.NumberFormat;

/**
 * 练习测试结果
 */
public class PracticeResultActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;
    @BindView(R.id.wrong_num)
    TextView mWrongNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    /**
     * Number of entries in pResultList whose isCorrect() is false. It is counted in init and feeds
     * both the wrong-count label and the percentage.
     */
    private int wrongCount = 0;
    @BindView(R.id.cv_advertise)
    CardView mCvAdvertise;
    @BindView(R.id.iv_advertise)
    ImageView iv_advertise;
    private LoginPresenter mLoginPresenter;
    /**
     * Stays null until getAdvertiseSuccess runs, so taps on the card before the ad arrives do
     * nothing.
     */
    private AdvertiseEntity mAdvertiseEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("练习结果");

        // pResultList is only read here, and its contents when the screen opens decide every
        // number shown.
        mTvTotalNum.setText(ConstantInfo.pResultList.size() + "");

        for (int i = 0; i < ConstantInfo.pResultList.size(); i++) {
            if (!ConstantInfo.pResultList.get(i).isCorrect()) {
                wrongCount++;
            }
        }

        mWrongNum.setText(wrongCount + "");

        // With an empty list the division would be 0/0 in float, which is NaN, so the label is set
        // to "0" instead.
        if (ConstantInfo.pResultList.size() > 0) {
            NumberFormat numberInstance = NumberFormat.getNumberInstance();
            numberInstance.setMaximumFractionDigits(1);
            // Correct answers divided by the total, times 100, with at most one decimal digit. For
            // example, 10 answers with 3 wrong give 7/10*100 = 70, shown as "70", and 3 answers
            // with 1 wrong give 66.666…, shown as "66.7". The number instance follows the default
            // locale, so the decimal separator may differ.
            String result = numberInstance.format((float) (ConstantInfo.pResultList.size() - wrongCount) / (float) ConstantInfo.pResultList.size() * 100);
            mTvRightBite.setText(result);
        } else {
            mTvRightBite.setText("0");
        }

        // The ad request is issued after attachView, so the presenter has this view to deliver
        // getAdvertiseSuccess to.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        mLoginPresenter.getAdvertisePic(5);
    }

    /**
     * All LoginView callbacks except getAdvertiseSuccess are left empty, because this screen uses
     * the presenter only for the advertisement.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loginAppSuccess(LoginEntity entity) {

    }

    @Override
    public void loginAppFailed(String msg, LoginEntity entity) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {

    }

    @Override
    public void passwordJudge(String msg) {

    }

    @Override
    public void registerSuccess(RegisterEntity entity) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity entity) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity entity) {
        // Kept so that a later tap on the card can read linkTo, title, content and url.
        mAdvertiseEntity = entity;
        loadImage(entity.getImage(), iv_advertise);
    }

    @OnClick({R.id.iv_back, R.id.cv_advertise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_advertise:
                // Content must be non-null for every link type, because each branch uses it as
                // rich text, an article id or a mini program id.
                if (mAdvertiseEntity != null && mAdvertiseEntity.getContent() != null) {
                    // linkTo 1 and 4 open the same rich-text screen and differ only in the type
                    // extra, 3 or 2, both with request code 100. A linkTo value not listed here
                    // does nothing.
                    if (mAdvertiseEntity.getLinkTo() == 1) {//普通富文本
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", mAdvertiseEntity.getTitle()).putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 4) {
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type", 2).putExtra("title", mAdvertiseEntity.getTitle()).putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 3) {//文章
                        // For linkTo 3, content carries the article id rather than displayable
                        // text.
                        startActivity(new Intent(this, NewsDetailActivity.class).putExtra("articleId", mAdvertiseEntity.getContent()).putExtra("type", 1));
                    } else if (mAdvertiseEntity.getLinkTo() == 6) {//小程序跳转
                        // For linkTo 6, content is the mini program's original id and url is its
                        // page path. miniprogramType 0 selects the release version.
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = mAdvertiseEntity.getContent(); // 填小程序原始id
                        req.path = mAdvertiseEntity.getUrl();  // 填小程序页面路径
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }
                break;
            case R.id.iv_back:
                // Back closes the screen without setting a result.
                finish();
                break;
        }
    }
}
