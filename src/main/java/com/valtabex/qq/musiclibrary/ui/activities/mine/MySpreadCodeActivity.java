/*
 * Shows the user's promotion images as a horizontally paged carousel with a row of position dots.
 * Each page carries the same QR code, avatar, name and slogan, and the user can share the carousel
 * to WeChat or save it to storage. init registers for events and requests the data, and
 * getMyAllPromotionPicSuccess stores the shared fields before handing the image list to both
 * adapters, whose convert methods read those fields. Scrolling updates currentPos, which
 * PointAdapter compares with each dot's position. The permission notice layer is shown before the
 * storage request and dismissed on either outcome.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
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
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.SaveLocalPicUtils;
import com.valtabex.qq.musiclibrary.utils.ThreePartShareUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class MySpreadCodeActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.rv_spread_code)
    RecyclerView mRvSpreadCode;
    @BindView(R.id.tv_spread_wechat)
    TextView mTvSpreadWechat;
    @BindView(R.id.tv_spread_friend)
    TextView mTvSpreadFriend;
    @BindView(R.id.tv_spread_download)
    TextView mTvSpreadDownload;
    private PromotionPresenter mPromotionPresenter;
    private SpreadCodeAdapter mSpreadCodeAdapter;
    /**
     * Set to the item of the page at currentPos, by SpreadCodeAdapter.convert and on each scroll
     * state change, then passed to sharePicture by both share buttons.
     */
    private String sharePic;
    /**
     * Created anew by each popCommonDialog call and dismissed by both permission callbacks.
     */
    private Layer mAnyLayerNotice;
    @BindView(R.id.rv_point)
    RecyclerView rv_point;
    private PointAdapter mPointAdapter;
    /**
     * Adapter position of the first fully visible page. It starts at 0, so the first dot is
     * highlighted before any scroll. It becomes -1 (RecyclerView.NO_POSITION) if a scroll state
     * changes while no page is fully visible.
     */
    private int currentPos;
    private String userName;
    private String userIcon;
    private String slogan;
    /**
     * Holds the encoded QR bitmap, not a URL string, and stays null if the first encoding fails,
     * leaving every page's code image empty.
     */
    private Bitmap qrcodeUrl;
    /**
     * Points to the iv_code_pic view of the page bound most recently.
     */
    ImageView mIvWechatCodePic;

    @Override
    protected int getLayoutId() {
        //修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets the content extend under the status bar and LAYOUT_STABLE
            // keeps the reported insets constant. Together with the transparent color, the page
            // background shows through the status bar on API 21 and later.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_my_spread_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with unRegisterEvent in onDestroy, so onMessageEvent receives events only between
        // init and destruction.
        registerEvent();
        wxInit();
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        mPromotionPresenter.getMyAllPromotionPic();
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSpreadCode.setLayoutManager(linearlayoutManager);
        mSpreadCodeAdapter = new SpreadCodeAdapter(R.layout.item_spread_code);
        mRvSpreadCode.setAdapter(mSpreadCodeAdapter);
        // PagerSnapHelper makes each fling settle with one page aligned, so a settled scroll
        // normally leaves exactly one page fully visible for currentPos.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRvSpreadCode);
        mRvSpreadCode.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Recomputed on each scroll state change rather than on every scrolled pixel.
                    // The whole dot list is then rebound so both the old and the new highlighted
                    // dot refresh.
                    currentPos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (currentPos != RecyclerView.NO_POSITION) {
                        sharePic = mSpreadCodeAdapter.getItem(currentPos);
                    }
                    // mPointAdapter is only assigned further down in init, but this listener can
                    // fire only after a scroll, once init has returned.
                    mPointAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        LinearLayoutManager linearlayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_point.setLayoutManager(linearlayoutManager2);
        mPointAdapter = new PointAdapter(R.layout.item_spread_point);
        rv_point.setAdapter(mPointAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_spread_wechat, R.id.tv_spread_friend, R.id.tv_spread_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_spread_wechat:
                // Both share actions build the bitmap from mRvSpreadCode and pass sharePic
                // alongside it. They differ only in the last argument to sharePicture, 0 here and
                // 1 for tv_spread_friend.
                Bitmap bitmap = SaveLocalPicUtils.getBitmapFromRootView(mRvSpreadCode);
                ThreePartShareUtils.sharePicture(this, iwxapi, bitmap, sharePic, 0);
                break;
            case R.id.tv_spread_friend:
                Bitmap bitmap1 = SaveLocalPicUtils.getBitmapFromRootView(mRvSpreadCode);
                ThreePartShareUtils.sharePicture(this, iwxapi, bitmap1, sharePic, 1);
                break;
            case R.id.tv_spread_download:
                // Saving happens only inside the onGranted callback of the permission request.
                checkSavePermission();
                break;
        }
    }

    /**
     * Shows the explanation layer first, so it is on screen while the permission request runs.
     * Both callbacks dismiss it, and only onGranted goes on to save the carousel through
     * SaveLocalPicUtils.
     */
    private void checkSavePermission() {
        popCommonDialog(this, "存储权限说明", "用户保存推广码到本地，便于查看和分享图片");
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                Log.i("权限请求", "1");
                mAnyLayerNotice.dismiss();
                SaveLocalPicUtils.saveImage(MySpreadCodeActivity.this, mRvSpreadCode);

            }

            @Override
            public void onDenied(List<String> permissions) {
                // On denial nothing is saved: the toast explains why, and any visible snackbar is
                // cleared along with the notice.
                ToastUtil.showToast("请授权,否则无法使用此功能");
                SnackbarUtils.dismiss();
                mAnyLayerNotice.dismiss();
            }
        });
    }

    /**
     * Replaces mAnyLayerNotice with a new top-aligned layer on every call. title and content are
     * captured by the listener and written into the layer's title and content views in onShow.
     */
    public void popCommonDialog(Context context, String title, String content) {
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_permission_desc)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.TOP)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {

                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {

                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title_permission);
                        TextView tvContent = layer.getView(R.id.tv_content);

                        tvTitle.setText(title);
                        tvContent.setText(content);
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                });
        mAnyLayerNotice.show();
    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {
        slogan = data.getSlogan();
        userName = data.getUserName();
        userIcon = data.getUserIcon();
        // One page needs no position dots. Any other count, zero included, shows the dot row.
        if (data.getImages().size() == 1) {
            rv_point.setVisibility(View.GONE);
        } else {
            rv_point.setVisibility(View.VISIBLE);
        }

        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            // Encodes the QR content into an 80dp square, converted to pixels by getPxFromDp. On
            // WriterException the stack trace is printed and qrcodeUrl keeps its earlier value,
            // which is null on first load.
            qrcodeUrl = barcodeEncoder.encodeBitmap(data.getQrcodeUrl(), BarcodeFormat.QR_CODE, MyApplication.getPxFromDp(80), MyApplication.getPxFromDp(80));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Runs after the fields above are set, because convert reads slogan, userName, userIcon
        // and qrcodeUrl while binding each page. Both adapters take the same list, giving one dot
        // per page.
        mSpreadCodeAdapter.setNewInstance(data.getImages());
        mPointAdapter.setNewInstance(data.getImages());
    }

    /**
     * The remaining PromotionView callbacks are left empty, since this screen only issues
     * getMyAllPromotionPic.
     */
    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity data) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> data, int total) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> data) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity data) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {

    }

    @Override
    public void showProgress() {
        // Uses the inherited mCustomDialogOne as the loading indicator, and hideProgress dismisses
        // the same dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity data, int type) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {

    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> data, int total) {

    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity data) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity data) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Only WEXIN_AUTHORIZATION_SUCCESS is handled, and only by logging. Every other state is
        // ignored.
        switch (event.getState()) {
            case WEXIN_AUTHORIZATION_SUCCESS:
                Log.i("success", "2");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
    }

    /**
     * Binds every page with the same QR bitmap, avatar, name and slogan. The item string itself is
     * not put into any view here; it is only stored in sharePic.
     */
    private class SpreadCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SpreadCodeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder BaseViewHolder, String item) {
            //分享时具体的图片
            if (BaseViewHolder.getAdapterPosition() == currentPos) {
                sharePic = item;
            }
            RelativeLayout sll_code = (RelativeLayout) BaseViewHolder.getView(R.id.sll_code);
            mIvWechatCodePic = (ImageView) BaseViewHolder.getView(R.id.iv_code_pic);
            ImageView ivUserhead = (ImageView) BaseViewHolder.getView(R.id.iv_user_head);
            TextView tvUserName = (TextView) BaseViewHolder.getView(R.id.tv_user_name);
            TextView tvSlogan = (TextView) BaseViewHolder.getView(R.id.tv_spread_text);
            ImageView imageview = (ImageView) BaseViewHolder.getView(R.id.iv_er_code);
            imageview.setImageBitmap(qrcodeUrl);
            // The avatar is loaded only for a non-empty icon string. Otherwise the head view keeps
            // whatever image it already had.
            if (userIcon != null && !TextUtils.isEmpty(userIcon)) {
                loadImage(userIcon, ivUserhead);
            }
            tvUserName.setText(userName);
            tvSlogan.setText(slogan);

        }
    }

    /**
     * Draws one dot per image. The dot whose adapter position equals currentPos gets R.mipmap.xz,
     * and all others get R.mipmap.wxz.
     */
    private class PointAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PointAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iv_point = helper.getView(R.id.iv_point);
            // When currentPos is -1 no position matches, so no dot is highlighted until the next
            // settled scroll.
            if (currentPos == helper.getAdapterPosition()) {
                iv_point.setBackgroundResource(R.mipmap.xz);
            } else {
                iv_point.setBackgroundResource(R.mipmap.wxz);
            }
        }
    }
}
