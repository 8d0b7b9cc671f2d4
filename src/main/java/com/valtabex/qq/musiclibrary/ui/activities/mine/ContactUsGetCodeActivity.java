/*
 * Shows a contact screen with an official WeChat QR image and a WeChat number, both fetched
 * through PromotionPresenter, with the activity acting as its PromotionView. init sets up the
 * presenter and sends two requests. Their answers come back through getOfficialWXDataSuccess, told
 * apart by the type argument. The back and copy buttons reach onViewClicked through the binding
 * class. A long press on the QR image saves it only when both storage permissions are already
 * granted. Of all the PromotionView callbacks, only the progress pair and getOfficialWXDataSuccess
 * do any work here.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.AgentInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.AppUpdateEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.DownloadPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.IncomeDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.JHCodeEntity;
import com.valtabex.qq.musiclibrary.service.model.MyEquipmentEntity;
import com.valtabex.qq.musiclibrary.service.model.MyWalletEntity;
import com.valtabex.qq.musiclibrary.service.model.OfficialWXEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.PromotionListEntity;
import com.valtabex.qq.musiclibrary.service.model.SpreadDataEntity;
import com.valtabex.qq.musiclibrary.service.model.VipEntity;
import com.valtabex.qq.musiclibrary.service.presenter.PromotionPresenter;
import com.valtabex.qq.musiclibrary.service.view.PromotionView;
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.valtabex.qq.musiclibrary.utils.SavePhoto;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import java.util.List;

/**
 * 联系我们
 */
public class ContactUsGetCodeActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_wechat_code_pic)
    ImageView mIvWechatCodePic;
    @BindView(R.id.tv_wechat_number)
    TextView mTvWechatNumber;

    private PromotionPresenter mPromotionPresenter;
    /**
     * Recomputed on every long press: it is reset to false, then set to true if any storage
     * permission is missing, so a grant made between presses is picked up.
     */
    private boolean needApply;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us_get_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created, started and given this view before any request, so the
        // callbacks from the two calls below have a view to reach.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        mTvTitle.setText("联系我们");
        // Type 1 and type 2 come back unchanged in getOfficialWXDataSuccess, where 1 sends the
        // value to the image and 2 to the number text.
        mPromotionPresenter.getOfficialWXPicData(1);
        mPromotionPresenter.getOfficialWXCodeData(2);
        mIvWechatCodePic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //动态申请权限
                needApply=false;
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Every permission is checked rather than stopping at the first denied one; either
                // way needApply ends true if at least one is not granted.
                for (int i = 0; i < permissions.length; i++) {
                    int checkSelfPermission = ContextCompat.checkSelfPermission(getApplicationContext(),permissions[i]);
                    if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                        needApply=true;
                    }
                }
                if (needApply) {
                    // Both permissions are asked for together under request code 100, and nothing
                    // is saved during this press.
                    ActivityCompat.requestPermissions(ContactUsGetCodeActivity.this,permissions,100);
                } else {
                    try {
                        SavePhoto savePhoto = new SavePhoto(getApplicationContext());
                        // The toast appears only if the save returns without throwing; a
                        // ParseException is printed and the toast is skipped.
                        savePhoto.SaveBitmapFromView(mIvWechatCodePic);
                        ToastUtil.showToast("已保存,请到相册查看");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the long press unconsumed, so the view's default
                // long-click handling can still run.
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_copy_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy_wechat:
                // Copies whatever the number view shows at this moment; before the type 2 answer
                // arrives, that is the layout's initial text.
                KeyboardUtils.copyText(mTvWechatNumber.getText().toString(), this);
                break;
        }
    }

    /**
     * The empty callbacks answer requests this screen never sends, since it only asks for the two
     * official WeChat values; they exist to satisfy PromotionView.
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity entity) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is the dialog inherited from BaseActivity, and hideProgress dismisses
        // the same instance.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int type) {
        // Type 1 is loaded as an image through BaseActivity's loadImage; any other type, here only
        // 2, is shown as the WeChat number text.
        if (type == 1) {
            loadImage(officialWXEntity.getValue(), mIvWechatCodePic);
        } else {
            mTvWechatNumber.setText(officialWXEntity.getValue());
        }
    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> spreadListEntityList, int type) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> entityList) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> jhCodeEntityList, int type) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> myEquipmentEntities) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntityList) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity entity) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> entityList) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

    }


}
