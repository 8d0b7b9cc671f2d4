/*
 * Drives the home screen of an exam-practice app. It loads and shows a banner carousel, a row of
 * category shortcuts and a three-level chapter practice tree, lets the user pick a region and
 * study phase, and handles QR code scans. It serves as the view for FirstPresenter, ScanPresenter
 * and LoginPresenter: initView issues the requests, and the presenters call back into the
 * FirstView, ScanDataView and LoginView methods here, which fill adapters or start activities. The
 * area dialog and its nested adapters share provinceName, areaName, schoolName and the selected
 * positions; this state ends in saveUserCityInfo, whose success callback writes ConstantInfo and
 * SPUtils and then reloads the content. Members-only actions open UpgradeVipActivity with request
 * code 190, and a 191 result reloads the chapter list.
 */
package com.valtabex.qq.musiclibrary.ui.fragments;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseFragment;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.AppConfigInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterPromptEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstBannerEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstChapterListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.LoginEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsListEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.RegisterEntity;
import com.valtabex.qq.musiclibrary.service.model.ScanEntity;
import com.valtabex.qq.musiclibrary.service.model.ScanVideoEntity;
import com.valtabex.qq.musiclibrary.service.presenter.FirstPresenter;
import com.valtabex.qq.musiclibrary.service.presenter.LoginPresenter;
import com.valtabex.qq.musiclibrary.service.presenter.ScanPresenter;
import com.valtabex.qq.musiclibrary.service.view.FirstView;
import com.valtabex.qq.musiclibrary.service.view.LoginView;
import com.valtabex.qq.musiclibrary.service.view.ScanDataView;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.CPDoExerciseActivity;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.ChapterPracticePagerActivity;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.SearchLookAnswerActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.NewsDetailActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.ScanActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.SearchChapterActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.SearchQuestionDetailActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.SingleVideoPlayActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyCollectionQuestionsActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyDoExamRecordActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyRankActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyWrongQuestionsActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.UpgradeVipActivity;
import com.valtabex.qq.musiclibrary.ui.activities.trueexam.ExamListActivity;
import com.valtabex.qq.musiclibrary.ui.activities.trueexam.TrueExamDetailActivity;
import com.valtabex.qq.musiclibrary.utils.BannerGlideImageLoader;
import com.valtabex.qq.musiclibrary.utils.CommonRichTextActivity;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.TimeIntervalUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 首页
 */
public class FirstPageFragment extends BaseFragment implements FirstView, ScanDataView, LoginView {

    /**
     * Request code for ScanActivity; onActivityResult matches it together with RESULT_OK before it
     * parses the scanned text.
     */
    private final int REQUEST_SCAN_QRCODE = 999;
    @BindView(R.id.banner)
    Banner mBanner;//首页轮播图
    @BindView(R.id.rv_classify)
    RecyclerView mRvClassify;//分类显示
    @BindView(R.id.rv_chapter_practice)
    RecyclerView mRvChapterPractice; //章节分类
    @BindView(R.id.tv_location)
    TextView mTvLocation;//当前城市-学段
    @BindView(R.id.rl_real_ti_single)
    RelativeLayout rl_real_ti_single;
    @BindView(R.id.ll_mn_exam)
    LinearLayout ll_mn_exam;
    @BindView(R.id.tv_chapter_prompt)
    TextView tv_chapter_prompt;
    @BindView(R.id.srl_update)
    ShapeRelativeLayout mSrlUpdate;
    @BindView(R.id.srl_mnks)
    ShapeRelativeLayout srlMnks;
    @BindView(R.id.srl_lnzt)
    ShapeRelativeLayout srlLnzt;
    /**
     * Presenter for banner, category, chapter, region and prompt data; its callbacks arrive in the
     * FirstView methods below.
     */
    private FirstPresenter mFirstPresenter;
    /**
     * Presenter for scan lookups and the advert picture; it answers through getScanQuestionData,
     * scanGetSingleVideoSuccess, checkExamVipSuccess and getAdvertiseSuccess.
     */
    private ScanPresenter mScanPresenter;
    private ClassifyAdapter mClassifyAdapter;
    private ChapterPracticeAdapter mChapterPracticeAdapter;
    /**
     * These views belong to the area dialog's content and are looked up again each time that
     * dialog's onShow runs, so they only point at live views while the dialog is shown.
     */
    private ImageView iv_pop_back;
    private RecyclerView rv_first_area, rv_second_area;
    /**
     * Rebuilt in each area dialog onShow; getCityData writes into whichever instance is current,
     * so the dialog must be shown before city data arrives.
     */
    private SecondSelectAdapter secondSelectAdapter;
    /**
     * Handles for the area-selection dialog, the camera permission notice and the download/upload
     * dialog; each field is overwritten whenever its dialog is created again.
     */
    private Layer mAnyLayerArea, mAnyLayerNotice, mAnyLayerDownloadUpload;
    private RelativeLayout rl_school;
    private ShapeTextView stv_small_school, stv_middle_school;
    /**
     * Selection built up by the area dialog: provinceName is set on a province tap, areaName on a
     * city tap and schoolName on a phase tap (or set to empty); saveUserCityInfoSuccess reads all
     * three.
     */
    private String areaName, schoolName, provinceName;
    /**
     * Province list kept from the last getProvinceData callback so popSelectArea's onShow can fill
     * the first grid.
     */
    private List<ProvinceEntity> mDataProvince;
    private TextView tv_title_name;
    /**
     * Used here only for getAppConfig; its result arrives in getAppConfig(AppConfigInfoEntity).
     */
    private LoginPresenter mLoginPresenter;

    @Override
    public int initLayout() {
        // Layout that the BindView fields above are bound against.
        return R.layout.fragment_first_page;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        // Registers for the events handled by onMessageEvent; onDestroy makes the matching
        // unRegisterEvent call.
        registerEvent();
        // Each presenter runs onCreate and then attachView(this), so the callbacks below have a
        // view to call back into.
        mFirstPresenter = new FirstPresenter(getActivity());
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        mScanPresenter = new ScanPresenter(getActivity());
        mScanPresenter.onCreate();
        mScanPresenter.attachView(this);
        mLoginPresenter = new LoginPresenter(getActivity());
        mLoginPresenter.onCreate();
        // When no province is stored yet, only the province list is requested and its callback
        // opens the area dialog. Otherwise the saved city text is shown and the home content loads
        // at once. Either way, the loads that follow also go to saveUserCityInfoSuccess once a
        // region is saved.
        mLoginPresenter.attachView(this);
        //获取配置参数
        mLoginPresenter.getAppConfig();
        //判断用户是否选择地区
        if (ConstantInfo.province == null || TextUtils.isEmpty(ConstantInfo.province)) {
            //首次进入应用
            mFirstPresenter.getProvinceData();
        } else {
            // The label is the stored cityName followed by appName; with cityName "A-B" it reads
            // "A-B" plus the app name.
            mTvLocation.setText(ConstantInfo.cityName + ConstantInfo.appName);
            mFirstPresenter.getFirstBanner();
            mFirstPresenter.getFirstClassifyList();
            mFirstPresenter.getFirstChapterList(ConstantInfo.city);
        }
        // Sent in both cases; the reply sets the prompt text and which exam entry blocks are
        // visible.
        mFirstPresenter.getChapterPromptData();
        mFirstPresenter.getStudyPhaseStatus(mTvLocation);
        // The reply is stored in ConstantInfo.commentAdvertise for other screens; nothing on this
        // screen reads it.
        mScanPresenter.getAdvertisePic(6);
        //分类
        LinearLayoutManager mLayoutClassify = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // The category callback writes into mClassifyAdapter and the chapter callback into
        // mChapterPracticeAdapter, which are only assigned from here on, so those replies must
        // arrive after initView returns.
        mRvClassify.setLayoutManager(mLayoutClassify);
        mClassifyAdapter = new ClassifyAdapter(R.layout.item_first_classify);
        mRvClassify.setAdapter(mClassifyAdapter);
        //章节练习
        LinearLayoutManager mLayoutChapterPractice = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            // Vertical scrolling is turned off, so the chapter list does not scroll on its own and
            // does not consume vertical drags.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvChapterPractice.setLayoutManager(mLayoutChapterPractice);
        mChapterPracticeAdapter = new ChapterPracticeAdapter(R.layout.item_chapter_practice);
        mRvChapterPractice.setAdapter(mChapterPracticeAdapter);
    }

    //判断是够是默认学段
    @Override
    public void onResume() {
        super.onResume();
        // A non-empty pResultList is used as the signal that the study phase was changed on
        // another screen.
        if (ConstantInfo.pResultList.size() > 0) {
            //用户选择学段更改所保存
            mFirstPresenter.getFirstChapterList(ConstantInfo.city);
            // Clearing the list after the reload means the chapter list reloads once per change,
            // not on every resume.
            ConstantInfo.pResultList.clear();
        }

    }

    @OnClick({R.id.sll_search, R.id.tv_location, R.id.srl_lnzt, R.id.rl_real_ti_single, R.id.srl_mnks, R.id.iv_scan})
    public void onViewClicked(View view) {
        // Each id listed in OnClick maps to one case; an id without a case would be ignored.
        switch (view.getId()) {
            //搜索章节及课程
            case R.id.sll_search:
                startActivity(new Intent(getActivity(), SearchChapterActivity.class));
                break;
            //选择城市
            case R.id.tv_location:
                // The province list is only requested when TimeIntervalUtil.isFastClick() returns
                // true; its reply opens the area dialog again, which then shows the close icon
                // because a province is already set.
                if (TimeIntervalUtil.isFastClick()) {
                    mFirstPresenter.getProvinceData();
                }
                break;
            //历年真题
            case R.id.rl_real_ti_single:
            // Both the single past-paper block and the past-paper tile open the same list with
            // sourceType 6 and type 0.
            case R.id.srl_lnzt:
                startActivity(new Intent(getActivity(), ExamListActivity.class).putExtra("sourceType", 6).putExtra("type", 0));
                break;

            //模拟考试
            case R.id.srl_mnks:
                // The mock-exam tile opens the same list activity, with sourceType 3 and type 1.
                startActivity(new Intent(getActivity(), ExamListActivity.class).putExtra("sourceType", 3).putExtra("type", 1));
                break;
            case R.id.iv_scan:
                // Shows the camera notice and asks for the permission; ScanActivity is only opened
                // from the granted callback.
                checkSavePermission(getActivity());
                break;
        }
    }

    /**
     * 检查相机权限
     */
    private void checkSavePermission(Activity activity) {
        // The notice is shown before the request, so mAnyLayerNotice is set by the time either
        // callback dismisses it.
        popCommonDialog(activity, "相机权限说明", "用于扫码识别二维码，方便快速进入题库做题等场景！");
        // Requests only CAMERA through Acp; onGranted or onDenied runs depending on the outcome.
        Acp.getInstance(activity).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        // The notice is dismissed before ScanActivity opens, so it is gone when
                        // the user returns.
                        mAnyLayerNotice.dismiss();
                        Intent intent = new Intent(getActivity(), ScanActivity.class);
                        // Starts for result so the scanned text comes back to onActivityResult
                        // under REQUEST_SCAN_QRCODE.
                        startActivityForResult(intent, REQUEST_SCAN_QRCODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial a toast is shown, any snackbar is closed and the notice is
                        // dismissed; no scan screen opens.
                        ToastUtil.showToast("请授权,否则无法使用此功能");
                        SnackbarUtils.dismiss();
                        mAnyLayerNotice.dismiss();
                    }
                });
    }

    //    用户权限说明
    public void popCommonDialog(Context context, String title, String content) {
        // Builds a top-anchored notice with a slide-in from the top. The title and content reach
        // the layout views only in onShow, after the layer has inflated them. The layer is kept in
        // mAnyLayerNotice so the permission callbacks can close it.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_permission_desc)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.TOP)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // The views are read from the shown layer, because they only exist once
                        // the content view is inflated.
                        TextView tv_title = layer.getView(R.id.tv_title_permission);
                        TextView tv_content = layer.getView(R.id.tv_content);
                        tv_title.setText(title);
                        tv_content.setText(content);
                    }

                    @Override
                    public void onDismiss(final Layer layer) {
                    }
                })
                .show();
    }

    @Override
    public void getFirstBannerData(final List<FirstBannerEntity> mData) {
        // The image URL list is built in the same order as mData, so the banner click position can
        // index mData directly.
        final List<String> banner = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            banner.add(mData.get(i).getImage());
        }
        // The carousel autoplays with a 2000 ms delay between slides; start is called after the
        // loader, images and listener are set.
        mBanner.setImageLoader(new BannerGlideImageLoader()).setImages(banner).isAutoPlay(true)
                .setDelayTime(2000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A slide whose content is null ignores taps. Otherwise linkTo chooses the target,
                // and a linkTo value not listed below also does nothing.
                if (mData.get(position).getContent() != null) {
                    // linkTo 1 and linkTo 4 both open CommonRichTextActivity with the content as
                    // rich text, with type 3 and type 2 respectively, under request code 100,
                    // which onActivityResult does not handle.
                    if (mData.get(position).getLinkTo() == 1) {
                        startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class)
                                .putExtra("type", 3).putExtra("title", mData.get(position).getTitle())
                                .putExtra("rich", mData.get(position).getContent()), 100);
                    } else if (mData.get(position).getLinkTo() == 4) {
                        startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class)
                                .putExtra("type", 2).putExtra("title", mData.get(position).getTitle())
                                .putExtra("rich", mData.get(position).getContent()), 100);
                    } else if (mData.get(position).getLinkTo() == 3) {
                        // For linkTo 3 the content field holds the article id, passed as articleId
                        // with type 1.
                        startActivity(new Intent(getActivity(), NewsDetailActivity.class)
                                .putExtra("articleId", mData.get(position).getContent()).putExtra("type", 1));
                    } else if (mData.get(position).getLinkTo() == 6) { //小程序
                        // For linkTo 6 an API object is created with ConstantInfo.APP_ID and a
                        // release-type mini-program launch request is sent.
                        final IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        // The content field supplies the mini program's userName here, and the url
                        // field supplies the page path.
                        req.userName = mData.get(position).getContent(); // 小程序原始id，在对应小程序后台常规里找到的原始id
                        req.path = mData.get(position).getUrl();    //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }
            }
        }).start();
    }

    @Override
    public void saveUserCityInfoSuccess() {
        // Example: areaName "X" and schoolName "Y" give "X-Y"; with an empty schoolName the result
        // is just "X".
        ConstantInfo.cityName = TextUtils.isEmpty(schoolName) ? areaName : areaName + "-" + schoolName;
        ConstantInfo.city = areaName;
        ConstantInfo.province = provinceName;
        // The three values are saved through SPUtils after ConstantInfo is updated, so the
        // in-memory and saved copies match.
        SPUtils.put("cityName", ConstantInfo.cityName);
        SPUtils.put("city", ConstantInfo.city);
        SPUtils.put("province", ConstantInfo.province);
        // After a region is saved, the banner, categories and chapters reload for the new city;
        // this is the same set of loads as initView's already-chosen branch.
        mFirstPresenter.getFirstBanner();
        mFirstPresenter.getFirstClassifyList();
        mFirstPresenter.getFirstChapterList(ConstantInfo.city);
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> mDataProvince) {
        // The list is stored before popSelectArea runs, because the dialog's onShow reads
        // mDataProvince to fill the first grid.
        this.mDataProvince = mDataProvince;
        popSelectArea();
    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity entity) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> mData) {
        // Resetting to -1 clears the city highlight, because the new list belongs to a different
        // province and old positions no longer match.
        currentSecondPosition = -1;
        // Requires secondSelectAdapter, which the area dialog's onShow creates.
        secondSelectAdapter.setNewInstance(mData);
    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> mData) {
        // Replaces the category row's data with the server list.
        mClassifyAdapter.setNewInstance(mData);
    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> mData) {
        // Replaces the whole chapter tree, including the isShow flags on the items, so all
        // chapters come back collapsed unless the new data marks them shown.
        mChapterPracticeAdapter.setNewInstance(mData);
    }

    @Override
    public void getAboutUsDataSuccess(String content) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getNewsDetailSuccess(NewsDetailEntity newsDetailEntity) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void forgetPassSuccess() {
    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {
        // The prompt text is set first; the exam-status branches then only change visibility.
        tv_chapter_prompt.setText(chapterPromptEntity.getValue());
        // Status 0 hides both exam blocks and 1 shows only the single past-paper block. Status 2
        // also hides srlLnzt inside the mock-exam group, while status 3 leaves srlLnzt as it was.
        // Any other value leaves all visibility unchanged.
        if (chapterPromptEntity.getExamStatus() == 0) { //0-不显示, 1-历年真题
            rl_real_ti_single.setVisibility(View.GONE);
            ll_mn_exam.setVisibility(View.GONE);
        } else if (chapterPromptEntity.getExamStatus() == 1) {
            rl_real_ti_single.setVisibility(View.VISIBLE);
            ll_mn_exam.setVisibility(View.GONE);
        } else if (chapterPromptEntity.getExamStatus() == 2) {
            srlLnzt.setVisibility(View.GONE);
            rl_real_ti_single.setVisibility(View.GONE);
            ll_mn_exam.setVisibility(View.VISIBLE);
        } else if (chapterPromptEntity.getExamStatus() == 3) {
            // Unlike status 2, srlLnzt is not touched here, so it keeps its layout visibility
            // unless an earlier status 2 reply hid it.
            rl_real_ti_single.setVisibility(View.GONE);
            ll_mn_exam.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void registerSuccess(RegisterEntity commonSuccessEntity) {

    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginAppFailed(String msg, LoginEntity entity) {

    }

    @Override
    public void passwordJudge(String password) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseFragment; these two methods show and hide it for the
        // presenters' loading states.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getScanQuestionData(FirstSearchQuestionEntity.ListBean mQuestionEntity) {
        // Reached after a scanned or VIP-checked question lookup; both the id and the whole entity
        // are passed to the detail screen.
        startActivity(new Intent(getActivity(), SearchQuestionDetailActivity.class)
                .putExtra("questionId", mQuestionEntity.getId()).putExtra("searchQuestion", mQuestionEntity));
    }

    @Override
    public void scanGetSingleVideoSuccess(ScanVideoEntity scanVideoEntity) {
        // Reached after scanGetSingleVideo succeeds; the whole video entity is passed under
        // videoPath.
        startActivity(new Intent(getActivity(), SingleVideoPlayActivity.class)
                .putExtra("videoPath", scanVideoEntity));
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity entity) {
        // Stored globally only; nothing on this screen reads commentAdvertise.
        ConstantInfo.commentAdvertise = entity;
    }

    @Override
    public void checkExamVipSuccess(int examId, Boolean isPass) {
        // Reply to checkExamVip for a non-member scan. typeStr, set by the last scan in
        // onActivityResult, chooses the target the same way a member's scan would.
        if (isPass) {
            // The id comes back as an int, so the question and video branches turn it into a
            // String for the presenter calls.
            if ("exam".equals(typeStr)) {
                startActivity(new Intent(getActivity(), TrueExamDetailActivity.class).putExtra("examId", examId));
            } else if ("examAnswer".equals(typeStr)) {
                startActivity(new Intent(getActivity(), SearchLookAnswerActivity.class).putExtra("examPaperId", examId));
            } else if ("question".equals(typeStr)) {
                mScanPresenter.getScanQuestionData(String.valueOf(examId));
            } else {
                mScanPresenter.scanGetSingleVideo(String.valueOf(examId));
            }
        } else {
            // A failed check opens the upgrade screen under 190; a 191 result from it reloads the
            // chapter list.
            startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
        }
    }

    /**
     * Scan type kept between onActivityResult and the async checkExamVipSuccess reply; only the
     * latest scan's type is held.
     */
    private String typeStr;

    /**
     * Copies three server flags into ConstantInfo globals for other screens to read; nothing here
     * reads them.
     */
    @Override
    public void getAppConfig(AppConfigInfoEntity infoEntity) {
        //是否提供真题
        ConstantInfo.isProvideReal = infoEntity.isUploadExampaperOpen();
        //是否开启激活码
        ConstantInfo.isOpenActiveCode = infoEntity.isActivationCodeOpen();
        //是否开启每日下载上传
        ConstantInfo.isDownload = infoEntity.isDayDownloadOpen();
    }

    /**
     * Shows the region and study-phase picker. It can't be closed by tapping outside or pressing
     * back, and its views are bound and adapters built in onShow. A province tap moves to the city
     * grid and a city tap moves to the phase panel or saves. The back arrow walks back one step.
     */
    public void popSelectArea() {
        // mAnyLayerArea is kept so the delayed city-tap handler can dismiss it when no phase step
        // is needed.
        mAnyLayerArea = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_item_select_area)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        // The shared view fields are reassigned from this layer each time the
                        // dialog is shown.
                        iv_pop_back = layer.getView(R.id.iv_pop_back);
                        rv_first_area = layer.getView(R.id.rv_first_area);
                        rv_second_area = layer.getView(R.id.rv_second_area);
                        rl_school = layer.getView(R.id.rl_school);
                        stv_small_school = layer.getView(R.id.stv_small_school);
                        stv_middle_school = layer.getView(R.id.stv_middle_school);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        tv_title_name = layer.getView(R.id.tv_title_name);
                        // With no saved province the close icon is hidden; since outside taps and
                        // back are also blocked, a first-time user must finish choosing.
                        if (ConstantInfo.province == null || TextUtils.isEmpty(ConstantInfo.province)) {
                            iv_close.setVisibility(View.GONE);
                        } else {
                            iv_close.setVisibility(View.VISIBLE);
                        }
                        // From the phase panel, back returns to the city grid; from the city grid
                        // it returns to the province grid and hides itself. In both cases the
                        // title resets to the area prompt.
                        iv_pop_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (rl_school.getVisibility() == View.VISIBLE) {
                                    rl_school.setVisibility(View.GONE);
                                    rv_first_area.setVisibility(View.GONE);
                                    rv_second_area.setVisibility(View.VISIBLE);
                                } else {
                                    rv_first_area.setVisibility(View.VISIBLE);
                                    rv_second_area.setVisibility(View.GONE);
                                    iv_pop_back.setVisibility(View.GONE);
                                }
                                tv_title_name.setText("请选择报考地区");
                            }
                        });
                        // Both phase buttons highlight the tapped one and grey the other. They
                        // then record its label as schoolName, close the dialog, show the label,
                        // and save; saveUserCityInfoSuccess persists the values and reloads.
                        stv_small_school.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stv_small_school.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_area_true))
                                        .into(stv_small_school);
                                stv_small_school.setTextColor(getResources().getColor(R.color.select_area_text_true));
                                stv_middle_school.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_area_false))
                                        .into(stv_middle_school);
                                stv_middle_school.setTextColor(getResources().getColor(R.color.select_area_text_false));
                                // schoolName is the button's visible text, so what is saved is
                                // whatever label the layout shows.
                                schoolName = stv_small_school.getText().toString();
                                layer.dismiss();
                                mTvLocation.setText(areaName + "-" + schoolName + ConstantInfo.appName);
                                // The location label is updated before the save reply;
                                // ConstantInfo and SPUtils are only updated in
                                // saveUserCityInfoSuccess.
                                mFirstPresenter.saveUserCityInfo(provinceName, areaName, schoolName);
                            }
                        });
                        stv_middle_school.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stv_middle_school.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_area_true))
                                        .into(stv_middle_school);
                                stv_middle_school.setTextColor(getResources().getColor(R.color.select_area_text_true));
                                stv_small_school.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_area_false))
                                        .into(stv_small_school);
                                stv_small_school.setTextColor(getResources().getColor(R.color.select_area_text_false));
                                schoolName = stv_middle_school.getText().toString();
                                layer.dismiss();
                                mTvLocation.setText(areaName + "-" + schoolName + ConstantInfo.appName );
                                mFirstPresenter.saveUserCityInfo(provinceName, areaName, schoolName);
                            }
                        });
                        // Dismissing with the close icon keeps the previous region, because
                        // nothing is saved on this path.
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                        // Both grids use three columns.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                        rv_first_area.setLayoutManager(gridLayoutManager);
                        FirstSelectAdapter firstSelectAdapter = new FirstSelectAdapter(R.layout.item_first_select_area);
                        rv_first_area.setAdapter(firstSelectAdapter);
                        // If no province list has arrived yet the first grid stays empty.
                        if (mDataProvince != null) {
                            firstSelectAdapter.setNewInstance(mDataProvince);
                        }
                        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3);
                        rv_second_area.setLayoutManager(gridLayoutManager2);
                        // A fresh city adapter starts empty and is filled by getCityData after a
                        // province tap.
                        secondSelectAdapter = new SecondSelectAdapter(R.layout.item_first_select_area);
                        rv_second_area.setAdapter(secondSelectAdapter);
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Shows a centered dialog with the data-update layout and a bottom slide animation. No views
     * are bound and no actions are wired on show, so it only displays that layout until dismissed.
     */
    public void popDownloadUpload() {
        mAnyLayerDownloadUpload = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_item_data_update)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Runs on the main thread, so the view updates below are safe to make from an event posted on
     * any thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case UPDATE_FIRST_INFO:
                // UPDATE_FIRST_INFO repeats initView's already-chosen branch: it redraws the label
                // from ConstantInfo and reloads the banner, categories and chapters.
                mTvLocation.setText(ConstantInfo.cityName + ConstantInfo.appName);
                mFirstPresenter.getFirstBanner();
                mFirstPresenter.getFirstClassifyList();
                mFirstPresenter.getFirstChapterList(ConstantInfo.city);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent in initView so this fragment stops receiving events after
        // destruction.
        unRegisterEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_SCAN_QRCODE && resultCode == Activity.RESULT_OK) {
            // The result Intent must carry a ResultQRCode extra.
            String scanQrCode = data.getExtras().getString("ResultQRCode");
            // Only the text after the first "?" is parsed. For "x?{"type":"exam"}" the JSON part
            // is {"type":"exam"}; if there is no "?", indexOf gives -1 and the whole string is
            // used. Text that is not JSON ends the handling with no message.
            if (!StringToListUtil.isJSON(scanQrCode.substring(scanQrCode.indexOf("?") + 1))) {
                return;
            }
            String substring = scanQrCode.substring(scanQrCode.indexOf("?") + 1, scanQrCode.length());
            Gson gson = new Gson();
            // The JSON is mapped onto ScanEntity, whose type, vip flag and id drive the branches
            // below.
            ScanEntity scanEntity = gson.fromJson(substring, ScanEntity.class);
            // Stored so checkExamVipSuccess can route by type after the asynchronous VIP check.
            typeStr = scanEntity.getType();
            // A non-VIP scan, or a VIP scan by a member, goes straight to its target. A VIP scan
            // by a non-member is checked with the server first.
            if (scanEntity.isVip()) {
                if (ConstantInfo.isVip) {   //会员
                    // "question" and any unlisted type go through the presenter, and their replies
                    // open the detail screens. "exam" and "examAnswer" open screens directly and
                    // need a numeric id for Integer.parseInt.
                    if (scanEntity.getType().equals("question")) {
                        mScanPresenter.getScanQuestionData(scanEntity.getId());
                    } else if (scanEntity.getType().equals("exam")) {
                        startActivity(new Intent(getActivity(), TrueExamDetailActivity.class).putExtra("examId", Integer.parseInt(scanEntity.getId())));
                    } else if (scanEntity.getType().equals("examAnswer")) {
                        startActivity(new Intent(getActivity(), SearchLookAnswerActivity.class).putExtra("examPaperId", Integer.parseInt(scanEntity.getId())));
                    } else {
                        mScanPresenter.scanGetSingleVideo(scanEntity.getId());
                    }
                } else {  //非会员
                    // The id must be numeric here for every type, because it is parsed before the
                    // check; the reply goes to checkExamVipSuccess.
                    mScanPresenter.checkExamVip(Integer.parseInt(scanEntity.getId()));
                }
            } else {
                // Same routing as the member branch; the scan's vip flag is false here, so
                // membership is not checked.
                if (scanEntity.getType().equals("question")) {
                    mScanPresenter.getScanQuestionData(scanEntity.getId());
                } else if (scanEntity.getType().equals("exam")) {
                    startActivity(new Intent(getActivity(), TrueExamDetailActivity.class).putExtra("examId", Integer.parseInt(scanEntity.getId())));
                } else if (scanEntity.getType().equals("examAnswer")) {
                    startActivity(new Intent(getActivity(), SearchLookAnswerActivity.class).putExtra("examPaperId", Integer.parseInt(scanEntity.getId())));
                } else {
                    mScanPresenter.scanGetSingleVideo(scanEntity.getId());
                }
            }
        } else if (requestCode == 190 && resultCode == 191) {
            // Result code 191 from the upgrade screen reloads the chapters so the lock icons match
            // the new membership.
            mFirstPresenter.getFirstChapterList(ConstantInfo.city);
        }
    }

    //一级地区
    private class FirstSelectAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        /**
         * Province grid for the first step of the area dialog; the highlighted entry is the one at
         * currentFirstPosition.
         */
        public FirstSelectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ProvinceEntity item) {
            final ShapeTextView stv_city = helper.getView(R.id.stv_city);
            stv_city.setText(item.getName());
            // Only the row at currentFirstPosition is highlighted; every other row is explicitly
            // reset, because recycled holders may carry an old highlight.
            if (currentFirstPosition == helper.getAdapterPosition()) {
                stv_city.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_area_true))
                        .into(stv_city);
                stv_city.setTextColor(getResources().getColor(R.color.select_area_text_true));
            } else {
                stv_city.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_area_false))
                        .into(stv_city);
                stv_city.setTextColor(getResources().getColor(R.color.select_area_text_false));
            }
            // A province tap swaps to the city grid, shows the back arrow, records the choice and
            // asks for that province's cities.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rv_first_area.setVisibility(View.GONE);
                    iv_pop_back.setVisibility(View.VISIBLE);
                    rv_second_area.setVisibility(View.VISIBLE);
                    // The position is stored before notifyDataSetChanged so the rebind highlights
                    // this row only.
                    currentFirstPosition = helper.getAdapterPosition();
                    provinceName = item.getName();
                    // The reply arrives in getCityData, which fills secondSelectAdapter and clears
                    // the city highlight.
                    mFirstPresenter.getCityData(item.getId());
                    FirstSelectAdapter.this.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Selected row in the province grid; -1 means none. It is never reset, so reopening the dialog
     * keeps the last province highlighted.
     */
    private int currentFirstPosition = -1;
    /**
     * Selected row in the city grid; -1 means none. getCityData resets it whenever a new
     * province's cities load.
     */
    private int currentSecondPosition = -1;

    //二级地区
    private class SecondSelectAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        /**
         * City grid for the second step; tapping a city either moves on to the phase panel or
         * saves the region straight away.
         */
        public SecondSelectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ProvinceEntity item) {
            final ShapeTextView stv_city = helper.getView(R.id.stv_city);
            stv_city.setText(item.getName());
            // Same highlight rule as the province grid, using currentSecondPosition.
            if (currentSecondPosition == helper.getAdapterPosition()) {
                stv_city.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_area_true))
                        .into(stv_city);
                stv_city.setTextColor(getResources().getColor(R.color.select_area_text_true));
            } else {
                stv_city.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_area_false))
                        .into(stv_city);
                stv_city.setTextColor(getResources().getColor(R.color.select_area_text_false));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row is coloured at once and the full rebind after
                    // notifyDataSetChanged then keeps it as the only highlighted row.
                    stv_city.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_area_true))
                            .into(stv_city);
                    stv_city.setTextColor(getResources().getColor(R.color.select_area_text_true));
                    // areaName is set before the delayed step, which uses it in the label and in
                    // the save.
                    areaName = item.getName();
                    currentSecondPosition = helper.getAdapterPosition();
                    SecondSelectAdapter.this.notifyDataSetChanged();

                    // The panel switch or save happens 100 ms later on the main thread, so the
                    // highlighted city stays on screen for that interval.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // When isShowPhase is true the user must also pick a study phase;
                            // otherwise the region is saved with no phase.
                            if (ConstantInfo.isShowPhase) {
                                rv_first_area.setVisibility(View.GONE);
                                rv_second_area.setVisibility(View.GONE);
                                iv_pop_back.setVisibility(View.VISIBLE);
                                rl_school.setVisibility(View.VISIBLE);
                                tv_title_name.setText("请选择报考学段");
                            } else {
                                // An empty schoolName makes saveUserCityInfoSuccess store cityName
                                // as the area name alone, with no "-" suffix.
                                schoolName = "";
                                mAnyLayerArea.dismiss();
                                mTvLocation.setText(areaName + schoolName +ConstantInfo.appName);
                                // Same save as the phase buttons, but with an empty phase.
                                mFirstPresenter.saveUserCityInfo(provinceName, areaName, schoolName);
                            }
                        }
                    }, 100);

                }
            });
        }
    }


    //分类
    private class ClassifyAdapter extends BaseQuickAdapter<FirstClassifyEntity, BaseViewHolder> {

        /**
         * Category shortcut row; each item's type decides its target screen.
         */
        public ClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FirstClassifyEntity item) {
            ImageView iv_classify = helper.getView(R.id.iv_classify);
            TextView tv_name = helper.getView(R.id.tv_name);
            // The icon is loaded with BaseFragment's loadImage helper.
            loadImage(item.getIcon(), iv_classify);
            tv_name.setText(item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 3, 8 and 9 open their screens for everyone. Types 1, 2, 6 and 7 need
                    // ConstantInfo.isVip and send others to the upgrade screen under 190. Any
                    // other type does nothing.
                    if (item.getType() == 3) {//下载上传功能
                        startActivity(new Intent(getActivity(), ExamListActivity.class)
                                .putExtra("sourceType", 7)
                                .putExtra("type", 2));
                    } else if (item.getType() == 1) {   //历年真题
                        // Types 1 and 2 both open ChapterPracticePagerActivity with examPaperId 0,
                        // using sourceType 5 and 8 respectively; type 2 also passes a chapter
                        // title.
                        if (ConstantInfo.isVip) {    //是否是VIP
                            //历年模拟
                            startActivity(new Intent(getActivity(), ChapterPracticePagerActivity.class).putExtra("examPaperId", 0).putExtra("sourceType", 5));
                        } else {//弹出升级VIP提示
                            // Request code 190 ties this to onActivityResult, where a 191 result
                            // reloads the chapter list.
                            startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                        }
                    } else if (item.getType() == 2) {  //精选易错题
                        if (ConstantInfo.isVip) {    //是否是VIP
                            startActivity(new Intent(getActivity(), ChapterPracticePagerActivity.class).putExtra("examPaperId", 0).putExtra("sourceType", 8).putExtra("chapterName", "精选易错题"));
                        } else {//弹出升级VIP提示
                            startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                        }
                    } else if (item.getType() == 6) {  //错题本
                        if (ConstantInfo.isVip) {
                            Intent intent = new Intent(getActivity(), MyWrongQuestionsActivity.class);
                            startActivity(intent);
                        } else {//弹出升级VIP提示
                            startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                        }
                    } else if (item.getType() == 7) {  //我的收藏
                        if (ConstantInfo.isVip) {
                            Intent intent = new Intent(getActivity(), MyCollectionQuestionsActivity.class);
                            startActivity(intent);
                        } else {//弹出升级VIP提示
                            startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                        }
                    } else if (item.getType() == 8) {  //排行榜

                        Intent intent = new Intent(getActivity(), MyRankActivity.class);
                        startActivity(intent);
                    } else if (item.getType() == 9) {  //考试记录
                        Intent intent = new Intent(getActivity(), MyDoExamRecordActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    //章节练习一级
    private class ChapterPracticeAdapter extends BaseQuickAdapter<FirstChapterListEntity, BaseViewHolder> {

        /**
         * Top level of the chapter tree. Each row shows progress and a lock, and expands into a
         * nested second-level list when item.isShow() is true.
         */
        public ChapterPracticeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FirstChapterListEntity item) {
            ImageView iv_show = helper.getView(R.id.iv_click_show);
            View v_show_line = helper.getView(R.id.v_show_line);
            ImageView iv_suo = helper.getView(R.id.iv_suo);
            TextView tv_practice_title = helper.getView(R.id.tv_practice_title);
            ProgressBar progress = helper.getView(R.id.progress);
            TextView tv_progress_num = helper.getView(R.id.tv_progress_num);
            RecyclerView rv_second_chapter = helper.getView(R.id.rv_second_chapter);
            tv_practice_title.setText(item.getName());
            // Example: process 40 and questionCount 25 give a 40% bar and the text "40% 共25道题".
            progress.setProgress(item.getProcess());
            tv_progress_num.setText(item.getProcess() + "% 共" + item.getQuestionCount() + "道题");
            // The expanded state lives on the data item, so it survives rebinds and scrolling. It
            // is lost when getFirstChapterList replaces the list.
            if (item.isShow()) {
                iv_show.setBackgroundResource(R.mipmap.big_reduce_icon);
                rv_second_chapter.setVisibility(View.VISIBLE);
                v_show_line.setVisibility(View.VISIBLE);
                // Each bind of an expanded row builds a new layout manager and adapter for its
                // children.
                rv_second_chapter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                ChapterSecondPracticeAdapter chapterSecondPracticeAdapter = new ChapterSecondPracticeAdapter(R.layout.item_chapter_practice_second);
                rv_second_chapter.setAdapter(chapterSecondPracticeAdapter);
                chapterSecondPracticeAdapter.setNewInstance(item.getChilds());
            } else {
                iv_show.setBackgroundResource(R.mipmap.big_add_icon);
                rv_second_chapter.setVisibility(View.GONE);
                v_show_line.setVisibility(View.INVISIBLE);
            }
            // The lock shows only when the chapter is members-only and the user is not a member;
            // the same rule is used at every level of the tree.
            if (item.isVip()) {
                if (ConstantInfo.isVip) {
                    iv_suo.setVisibility(View.GONE);
                } else {
                    iv_suo.setVisibility(View.VISIBLE);
                }
            } else {
                iv_suo.setVisibility(View.GONE);
            }
            // A chapter with no children opens the exercise, gated by membership when it is
            // members-only. A chapter with children toggles its expansion instead.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaf rows pass the chapter's own id and name to CPDoExerciseActivity.
                    if (item.getChilds().size() == 0) {  //无下级
                        if (item.isVip()) { //需要会员
                            if (ConstantInfo.isVip) {
                                //跳转到作答界面
                                startActivity(new Intent(getActivity(), CPDoExerciseActivity.class)
                                        .putExtra("id", item.getId()).putExtra("name", item.getName()));
                            } else {//弹出升级VIP提示
                                startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                            }
                        } else {  //不需要会员
                            //跳转到作答界面
                            startActivity(new Intent(getActivity(), CPDoExerciseActivity.class)
                                    .putExtra("id", item.getId()).putExtra("name", item.getName()));
                        }
                    } else {
                        // Flipping isShow and then notifying rebinds every row, which builds or
                        // hides the nested list in convert.
                        item.setShow(!item.isShow());
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    //章节练习二级
    private class ChapterSecondPracticeAdapter extends BaseQuickAdapter<FirstChapterListEntity.ChildsBeanX, BaseViewHolder> {

        /**
         * Second level of the chapter tree. It uses the same layout and click rules as the top
         * level, plus practice and VIP buttons that only leaves show.
         */
        public ChapterSecondPracticeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FirstChapterListEntity.ChildsBeanX item) {
            // Row views from the second-level layout, including the marker used when the row has
            // no children.
            RecyclerView rv_three_chapter = helper.getView(R.id.rv_three_chapter);
            ImageView iv_show = helper.getView(R.id.iv_click_show_second);
            View v_show_line = helper.getView(R.id.v_show_line);
            ImageView iv_suo = helper.getView(R.id.iv_suo);
            TextView tv_practice_title = helper.getView(R.id.tv_practice_title);
            ProgressBar progress = helper.getView(R.id.progress);
            TextView tv_progress_num = helper.getView(R.id.tv_progress_num);
            ShapeTextView iv_show_no_child = helper.getView(R.id.iv_click_show_second_no_child);
            ShapeTextView stv_practice = helper.getView(R.id.stv_practice);
            ShapeTextView stv_vip = helper.getView(R.id.stv_vip);
            // A leaf shows exactly one button: the VIP button for a locked members-only chapter,
            // or the practice button otherwise. A row with children shows neither.
            if (item.getChilds().size() == 0) {
                if (item.isVip()) {
                    if (ConstantInfo.isVip) {
                        stv_vip.setVisibility(View.GONE);
                        stv_practice.setVisibility(View.VISIBLE);
                    } else {
                        stv_vip.setVisibility(View.VISIBLE);
                        stv_practice.setVisibility(View.GONE);
                    }
                } else {
                    stv_vip.setVisibility(View.GONE);
                    stv_practice.setVisibility(View.VISIBLE);
                }
            } else {
                stv_vip.setVisibility(View.GONE);
                stv_practice.setVisibility(View.GONE);
            }
            tv_practice_title.setText(item.getName());
            progress.setProgress(item.getProcess());
            tv_progress_num.setText(item.getProcess() + "% 共" + item.getQuestionCount() + "道题");
            // The lock icon follows the same members-only rule as the top level.
            if (item.isVip()) {
                if (ConstantInfo.isVip) {
                    iv_suo.setVisibility(View.GONE);
                } else {
                    iv_suo.setVisibility(View.VISIBLE);
                }
            } else {
                iv_suo.setVisibility(View.GONE);
            }

            // Leaves show the no-child marker and no expand icon; rows with children show the
            // expand or collapse icon and, when expanded, a nested third-level list.
            if (item.getChilds().size() == 0) {   //无三级
                iv_show_no_child.setVisibility(View.VISIBLE);
                iv_show.setVisibility(View.GONE);
                rv_three_chapter.setVisibility(View.GONE);
                v_show_line.setVisibility(View.INVISIBLE);
            } else {  //有三级
                iv_show_no_child.setVisibility(View.GONE);
                iv_show.setVisibility(View.VISIBLE);
                if (item.isShow()) {
                    iv_show.setBackgroundResource(R.mipmap.big_reduce_icon);
                    rv_three_chapter.setVisibility(View.VISIBLE);
                    v_show_line.setVisibility(View.VISIBLE);
                    // A new third-level adapter is built on each expanded bind, as at the top
                    // level.
                    rv_three_chapter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    ChapterThirdPracticeAdapter chapterThirdPracticeAdapter = new ChapterThirdPracticeAdapter(R.layout.item_chapter_practice_three);
                    rv_three_chapter.setAdapter(chapterThirdPracticeAdapter);
                    chapterThirdPracticeAdapter.setNewInstance(item.getChilds());
                } else {
                    iv_show.setBackgroundResource(R.mipmap.big_add_icon);
                    rv_three_chapter.setVisibility(View.GONE);
                    v_show_line.setVisibility(View.INVISIBLE);
                }
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same click routing as the top level: leaves open the exercise (gated when
                    // members-only), other rows toggle isShow.
                    if (item.getChilds().size() == 0) {  //无三级
                        if (item.isVip()) { //需要会员
                            if (ConstantInfo.isVip) {
                                //跳转到作答界面
                                startActivity(new Intent(getActivity(), CPDoExerciseActivity.class)
                                        .putExtra("id", item.getId()).putExtra("name", item.getName()));
                            } else {//弹出升级VIP提示
                                startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                            }
                        } else {  //不需要会员
                            //跳转到作答界面
                            startActivity(new Intent(getActivity(), CPDoExerciseActivity.class)
                                    .putExtra("id", item.getId()).putExtra("name", item.getName()));
                        }
                    } else {
                        // Only this nested adapter is notified, so the rebind stays within the
                        // parent's second-level list.
                        item.setShow(!item.isShow());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    //章节练习三级
    private class ChapterThirdPracticeAdapter extends BaseQuickAdapter<FirstChapterListEntity.ChildsBeanX.ChildsBean, BaseViewHolder> {

        /**
         * Third and last level of the chapter tree; every row is a leaf and opens the exercise
         * directly or through the VIP gate.
         */
        public ChapterThirdPracticeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FirstChapterListEntity.ChildsBeanX.ChildsBean item) {
            View v_show_line = helper.getView(R.id.v_show_line);
            ImageView iv_suo = helper.getView(R.id.iv_suo);
            TextView tv_practice_title = helper.getView(R.id.tv_practice_title);
            ProgressBar progress = helper.getView(R.id.progress);
            TextView tv_progress_num = helper.getView(R.id.tv_progress_num);
            ShapeTextView stv_practice = helper.getView(R.id.stv_practice);
            ShapeTextView stv_vip = helper.getView(R.id.stv_vip);
            // Rows are numbered from 1: the row at adapter position 0 shows "1、" before its name.
            tv_practice_title.setText((helper.getAdapterPosition() + 1) + "、" + item.getName());
            // Progress bar and text follow the same format as the upper levels.
            progress.setProgress(item.getProcess());
            tv_progress_num.setText(item.getProcess() + "% 共" + item.getQuestionCount() + "道题");

            if (item.isVip()) {
                if (ConstantInfo.isVip) {
                    iv_suo.setVisibility(View.GONE);
                } else {
                    iv_suo.setVisibility(View.VISIBLE);
                }
            } else {
                iv_suo.setVisibility(View.GONE);
            }

            //需要获得会员
            if (item.isVip()) {
                // For members-only rows the VIP button replaces the practice button when the user
                // is not a member; free rows always show the practice button.
                if (ConstantInfo.isVip) { //是会员
                    stv_vip.setVisibility(View.GONE);
                    stv_practice.setVisibility(View.VISIBLE);
                } else {  //非会员
                    stv_vip.setVisibility(View.VISIBLE);
                    stv_practice.setVisibility(View.GONE);
                }
            } else {
                stv_vip.setVisibility(View.GONE);
                stv_practice.setVisibility(View.VISIBLE);
            }

            // Third-level rows have no children, so a tap always goes to the exercise or, for a
            // locked members-only row, to the upgrade screen under 190.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isVip()) { //需要会员
                        if (ConstantInfo.isVip) {
                            //跳转到作答界面
                            startActivity(new Intent(getActivity(), CPDoExerciseActivity.class)
                                    .putExtra("id", item.getId()).putExtra("name", item.getName()));
                        } else {//弹出升级VIP提示
                            startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                        }
                    } else {  //不需要会员
                        //跳转到作答界面
                        startActivity(new Intent(getActivity(), CPDoExerciseActivity.class)
                                .putExtra("id", item.getId()).putExtra("name", item.getName()));
                    }
                }
            });
        }
    }
}
