/*
 * Shows the user's profile with their WeChat QR code and lets them pick and upload a replacement
 * image. init reads a PersonalInfoEntity from the launching intent, fills the profile views and
 * readies a MinePresenter. The screen switches between two panels: mLlHaveUploadCode shows the
 * current code, and mLlUploadCode is for choosing a new one. A gallery pick stores its compressed
 * path in pathPic, and save passes that path to the presenter. updateUserInfoSuccess switches back
 * to the display panel and loads the returned string as the new QR image. Of the MineView
 * callbacks, only that one does anything here.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MinePresenter;
import com.valtabex.qq.musiclibrary.service.view.MineView;
import com.valtabex.qq.musiclibrary.utils.GlideEngine;
import com.valtabex.qq.musiclibrary.utils.GlideUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class WechatCodeActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_wechat_code)
    ImageView mIvWechatCode;
    @BindView(R.id.ll_upload_code)
    LinearLayout mLlUploadCode;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_id)
    TextView mTvUserId;
    @BindView(R.id.tv_user_wechat_number)
    TextView mTvUserWechatNumber;
    @BindView(R.id.stv_copy)
    ShapeTextView mStvCopy;
    @BindView(R.id.iv_er_code)
    ImageView mIvErCode;
    @BindView(R.id.iv_head_icon_one)
    ImageView mIvHeadIconOne;
    @BindView(R.id.ll_have_upload_code)
    LinearLayout mLlHaveUploadCode;
    /**
     * Created at the end of init and used only to preview the picked image in onActivityResult.
     */
    private GlideUtil mGlideUtil;
    /**
     * Read from the "PersonalInfoEntity" intent extra; init dereferences it at once, so the
     * launching intent must carry it.
     */
    private PersonalInfoEntity mPersonalInfoEntity;
    private MinePresenter mMinePresenter;
    /**
     * Compressed path of the most recently picked image; it is null until a pick succeeds, and
     * save refuses to upload while it is null.
     */
    private String pathPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("微信二维码");
        mPersonalInfoEntity = (PersonalInfoEntity) getIntent().getSerializableExtra("PersonalInfoEntity");
        // Both avatar views are loaded only when a head image value is present; otherwise they are
        // left untouched.
        if (mPersonalInfoEntity.getHeadImage() != null && !TextUtils.isEmpty(mPersonalInfoEntity.getHeadImage())) {
            loadImage(mPersonalInfoEntity.getHeadImage(), mIvUserIcon);
            loadImage(mPersonalInfoEntity.getHeadImage(), mIvHeadIconOne);
        }
        loadImage(mPersonalInfoEntity.getWxQrCode(), mIvErCode);
        mTvUserName.setText(mPersonalInfoEntity.getName());
        mTvUserId.setText("id:" + mPersonalInfoEntity.getId());
        // Only null shows the placeholder text, so an empty account string is displayed as empty.
        if (mPersonalInfoEntity.getWxAccount() == null) {
            mTvUserWechatNumber.setText("未设置");
        } else {
            mTvUserWechatNumber.setText(mPersonalInfoEntity.getWxAccount());
        }
        // The presenter is set up before any click on save can call updateSinglePic.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mGlideUtil = new GlideUtil();

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_back, R.id.iv_wechat_code, R.id.stv_change_code, R.id.stv_save, R.id.stv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first closes the upload panel and returns to the display panel, and it
                // finishes the activity only when the upload panel is not showing.
                if (mLlUploadCode.getVisibility() == View.VISIBLE) {
                    mLlUploadCode.setVisibility(View.GONE);
                    mLlHaveUploadCode.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.iv_wechat_code:
                // Opens the gallery picker; the chosen image comes back through onActivityResult.
                SelectUpdatePic();
                break;
            case R.id.stv_change_code:
                // Switches to the upload panel without clearing pathPic, so an image picked
                // earlier can still be saved.
                mLlUploadCode.setVisibility(View.VISIBLE);
                mLlHaveUploadCode.setVisibility(View.GONE);
                break;
            case R.id.stv_save:
                //保存
                if (pathPic == null) {
                    ToastUtil.showToast("请先上传您的微信二维码！");
                } else {
                    // Sends the picked path with a type argument of 2; updateUserInfoSuccess is
                    // the only callback here that reacts afterwards.
                    mMinePresenter.updateSinglePic(pathPic, 2);
                }

                break;

            // Any other id, including stv_copy, falls through here with no action.
            default:
                break;
        }
    }

    //选择微信二维码图片
    public void SelectUpdatePic() {
        // Picks exactly one image, with max and min both 1 even in MULTIPLE mode, from a
        // three-column gallery. Cropping is off, and compression is on except for images under 100
        // KB. The result returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)                             // 是否裁剪
                .isCompress(true)                                // 是否压缩
                .isPreviewImage(true)                            // 是否可预览图片
                .minimumCompressSize(100)                         // 小于100kb的图片不压缩
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);        //结果回调onActivityResult code
    }

    //处理选择图片的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, so pathPic and the preview keep their previous
        // values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        if (selectList.size() >= 1) {
                            LocalMedia media = selectList.get(0);
                            // The compressed path, not the original, becomes what save will
                            // upload.
                            pathPic = media.getCompressPath();
                            // Previews the pick in mIvWechatCode; the QR view in the display panel
                            // changes only after a successful upload.
                            mGlideUtil.attach(mIvWechatCode).loadRectangleWithNull(pathPic, this);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 修改用户信息成功
     *
     * @param str
     */
    @Override
    public void updateUserInfoSuccess(String str) {
        // Logs the string the presenter returns from the upload.
        Log.i("picone", str);
        mLlUploadCode.setVisibility(View.GONE);
        mLlHaveUploadCode.setVisibility(View.VISIBLE);
        // The returned string is treated as the image location of the new QR code.
        loadImage(str, mIvErCode);
    }

    /**
     * Left empty, so no progress dialog appears on this screen while the upload runs.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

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

    /**
     * 获取个人信息
     *
     * @param personalInfoEntity
     */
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
