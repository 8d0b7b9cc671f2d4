/*
 * Builds the "mine" tab, which shows the signed-in user's profile, role badges, counters and
 * shortcuts to the account screens, and sells VIP packages. MinePresenter fetches the profile, and
 * getMyInfoSuccess fills the views and copies key values into ConstantInfo and SPUtils.
 * PromotionPresenter loads the package and discount lists once, binds agents, redeems activation
 * codes and returns pay parameters. Three AnyLayer dialogs (agent binding, package purchase, code
 * redemption) share the cached lists, the chosen package and the latest profile held in fields.
 * Pay results come back through mHandler for Alipay and through an EventBus WECHAT_PAY_SUCCESS
 * event for WeChat, and both trigger a profile refresh.
 */
package com.valtabex.qq.musiclibrary.ui.fragments;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseFragment;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.AgentInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.AppUpdateEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.DownloadPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.IncomeDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.JHCodeEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyEquipmentEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.MyWalletEntity;
import com.valtabex.qq.musiclibrary.service.model.OfficialWXEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.PromotionListEntity;
import com.valtabex.qq.musiclibrary.service.model.SpreadDataEntity;
import com.valtabex.qq.musiclibrary.service.model.VipEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MinePresenter;
import com.valtabex.qq.musiclibrary.service.presenter.PromotionPresenter;
import com.valtabex.qq.musiclibrary.service.view.MineView;
import com.valtabex.qq.musiclibrary.service.view.PromotionView;
import com.valtabex.qq.musiclibrary.ui.activities.mine.ContactUsGetCodeActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.CustomerServiceActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.DownloadExaminationPagerActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.HelpCenterActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyAgencyActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyCollectionQuestionsActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyDoExamRecordActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyMessageActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyRankActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MySpreadCodeActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyWrongQuestionsActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.PersonalInfoActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.SystemSetActivity;
import com.valtabex.qq.musiclibrary.ui.activities.promotion.MyActivationCodeActivity;
import com.valtabex.qq.musiclibrary.ui.activities.promotion.MyCountNumActivity;
import com.valtabex.qq.musiclibrary.ui.activities.promotion.MyWalletActivity;
import com.valtabex.qq.musiclibrary.ui.activities.trueexam.UploadRealTiActivity;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.valtabex.qq.musiclibrary.utils.PermissionUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.valtabex.qq.musiclibrary.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 首页的我的布局
 *
 */

public class MineFragment extends BaseFragment implements MineView,PromotionView {
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_provide_ti)
    RelativeLayout mTvProvideTi;
    @BindView(R.id.rl_my_daili)
    RelativeLayout mRlMyDaili;
    @BindView(R.id.tv_promotion_code)
    TextView mTvPromotionCode;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.stv_vip_tag)
    ShapeTextView mStvVipTag;
    @BindView(R.id.tv_id_number)
    TextView mTvIdNumber;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_point_num)
    TextView mTvPointNum;
    @BindView(R.id.tv_jh_code_num)
    TextView mTvJhCodeNum;
    @BindView(R.id.tv_update_date)
    TextView mTvUpdateDate;
    @BindView(R.id.tv_vip_date)
    TextView mTvVipDate;
    @BindView(R.id.stv_copy)
    ShapeTextView mStvCopy;
    @BindView(R.id.ll_activate_code)
    LinearLayout ll_activate_code;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.ll_collect_ti)
    LinearLayout mLlCollectTi;
    @BindView(R.id.ll_zt_record)
    LinearLayout mLlZtRecord;
    @BindView(R.id.ll_wrong_ti)
    LinearLayout mLlWrongTi;
    @BindView(R.id.tv_daili_name)
    TextView mTvDailiName;
    @BindView(R.id.ll_rank)
    LinearLayout mLlRank;
    @BindView(R.id.stv_buy_flag)
    ShapeTextView stv_buy_flag;
    @BindView(R.id.iv_agent_icon)
    ImageView iv_agent_icon;
    @BindView(R.id.stv_agent)
    ShapeTextView stv_agent;
    @BindView(R.id.stv_normal_user)
    ShapeTextView stv_normal_user;
    @BindView(R.id.stv_message_num)
    ShapeTextView stv_message_num;
    @BindView(R.id.srl_vip)
    ShapeRelativeLayout srl_vip;
    @BindView(R.id.srl_know_more)
    ShapeRelativeLayout srl_know_more;
    @BindView(R.id.tv_daili_or_not)
    TextView tv_daili_or_not;
    @BindView(R.id.tv_show_level_name)
    TextView tv_show_level_name;
    /**
     * Handles of the agent, purchase and code dialogs, kept so presenter callbacks can dismiss
     * them; each is null until its pop method has run once.
     */
    private Layer mAnyLayerBuy,mAnyLayerAgency,mAnyLayerCodeBuy;
    /**
     * Replaced by a new adapter every time the purchase dialog opens, so it always refers to the
     * list in the dialog shown most recently.
     */
    private BuyScoreAdapter buyScoreAdapter;
    /**
     * Set by the pay buttons just before requesting pay parameters; getAppParamSuccess reads it to
     * choose the Alipay path (1) or the WeChat path (2).
     */
    private int payType=1;// (支付宝支付 １　微信支付２）
    /**
     * Adapter position of the highlighted package row; it starts at 0, so the first row is
     * preselected, and it is kept across openings of the dialog.
     */
    private int currentPosition;
    /**
     * Id of the package bound at currentPosition, written during row binding; if the list is empty
     * it keeps its old value, which is 0 at first.
     */
    private int packageId;
    private MinePresenter mMinePresenter;
    /**
     * Cached by getPayDiscountSuccess and getVipPackageListSuccess; the purchase dialog fills its
     * lists only when these are non-null, so they show empty if the requests have not returned
     * yet.
     */
    private List<PayDiscountEntity> mPayDiscountData;
    private List<VipEntity> mDataVip;
    private PromotionPresenter mPromotionPresenter;
    /**
     * Latest profile from getMyInfoSuccess, read by both purchase dialogs and passed to
     * PersonalInfoActivity; it stays null until the first profile arrives.
     */
    private PersonalInfoEntity mPersonalInfoEntity;

    @Override
    public int initLayout() {
        return R.layout.fragment_mine;
    }
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Paired with unRegisterEvent in onDestroy so onMessageEvent receives events only while
        // the fragment exists.
        registerEvent();
        wxInit();
        // Each presenter gets onCreate before attachView, so it is ready before it can call back
        // into this view.
        mMinePresenter = new MinePresenter(getActivity());
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);

        mPromotionPresenter = new PromotionPresenter(getActivity());
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        // Both lists are requested only once per view creation, and their results are cached for
        // the purchase dialog rather than refetched on each opening.
        mPromotionPresenter.getVipPackageList();//VIP套餐数据
        mPromotionPresenter.getPayDiscountList();// 购买优惠提示文字数据
        // The upload-question entry is shown or hidden from a global flag read here, at view
        // creation only.
        if (ConstantInfo.isProvideReal){
            mTvProvideTi.setVisibility(View.VISIBLE);
        }else{
            mTvProvideTi.setVisibility(View.GONE);
        }
    }
    //剪切板中的文字
    private String pasteString;
    /**
     * Refreshes the profile every time the fragment resumes, then reads the clipboard 600 ms later
     * on the main thread; pasteString stays null until that first read finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMinePresenter.getMyInfoDetail();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pasteString = getClipboardContent();
            }
        },600);
    }
    //切回来刷新用户数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mMinePresenter.getMyInfoDetail();
        }
    }
    @OnClick({R.id.tv_system_set, R.id.tv_share_app, R.id.ll_click_personal_info, R.id.rl_my_daili,
              R.id.tv_download_sj,R.id.ll_wrong_ti,
            R.id.tv_help_center,R.id.tv_message, R.id.ll_income_detail, R.id.rl_count_num, R.id.tv_contact_us,
            R.id.ll_collect_ti, R.id.ll_zt_record, R.id.ll_rank, R.id.srl_vip,R.id.srl_know_more,R.id.stv_copy,
            R.id.tv_promotion_code,R.id.tv_provide_ti,R.id.ll_activate_code})
    public void onViewClicked(View view) {
        // Most cases only open a screen; the cases that do more are copying the id, the
        // photo-permission check, the VIP dialog and the agent entry, which branches on agentId.
        switch (view.getId()) {
            case R.id.tv_provide_ti:
                startActivity(new Intent(getActivity(), UploadRealTiActivity.class));
                break;
            case R.id.stv_copy://复制编号
                // Copies whatever the id view currently shows, which is the profile id set in
                // getMyInfoSuccess, or the layout text before the first profile arrives.
                KeyboardUtils.copyText(mTvIdNumber.getText().toString(),getActivity());
                break;
            case R.id.ll_wrong_ti://错题本
                startActivity(new Intent(getActivity(),MyWrongQuestionsActivity.class));
                break;
            case R.id.tv_system_set://系统
                startActivity(new Intent(getActivity(),SystemSetActivity.class));
                break;
            case R.id.tv_share_app://推广码
            case R.id.tv_promotion_code:
                startActivity(new Intent(getActivity(),MySpreadCodeActivity.class));
                break;
            case R.id.ll_click_personal_info://点击个人信息 拍照
                // This click only asks PermissionUtils for the camera/gallery permission; the
                // profile screen opens later from onMessageEvent when a CAMERA_RECORD event
                // arrives.
                PermissionUtils.checkSavePermissionThree(getActivity(), "拍照权限使用说明",
                        "用于拍照和查看本地图库照片，设置用户头像。");
                break;
            case R.id.tv_download_sj://下载试卷
                startActivity(new Intent(getActivity(),DownloadExaminationPagerActivity.class));
                break;
            case R.id.tv_help_center://帮助中心
                startActivity(new Intent(getActivity(),HelpCenterActivity.class));
                break;
            case R.id.tv_message://消息
                // Sets the global flag before leaving for the message list.
                ConstantInfo.isUpdateUserInfo=true;
                startActivity(new Intent(getActivity(),MyMessageActivity.class));
                break;
            case R.id.ll_income_detail://钱包
                startActivity(new Intent(getActivity(),MyWalletActivity.class));
                break;
            case R.id.ll_activate_code://所有码
                startActivity(new Intent(getActivity(),MyActivationCodeActivity.class));
                break;
            case R.id.rl_count_num://次数管理
                startActivity(new Intent(getActivity(),MyCountNumActivity.class));
                break;
            case R.id.tv_contact_us://联系我们
                startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                break;
            case R.id.ll_collect_ti://我的收藏题目
                startActivity(new Intent(getActivity(),MyCollectionQuestionsActivity.class));
                break;
            case R.id.srl_know_more://弹窗直接购买vip
            // Both the VIP card and the "know more" card open the same purchase dialog;
            // getMyInfoSuccess shows only one of them, depending on isVip.
            case R.id.srl_vip:
                popLayerBuy();
                break;
            case R.id.ll_zt_record://做题记录
                startActivity(new Intent(getActivity(),MyDoExamRecordActivity.class));
                break;
            case R.id.ll_rank://排名
                startActivity(new Intent(getActivity(),MyRankActivity.class));
                break;
            case R.id.rl_my_daili://我的代理 绑定代理
                // An agentId of 0 (set from the profile or after binding) means no agent is bound,
                // so the bind dialog appears; otherwise the agency screen opens with the shown
                // level name as its "name" extra.
                if (ConstantInfo.agentId == 0) {
                    popChangeAgency();
                } else {
                    startActivity(new Intent(getActivity(), MyAgencyActivity.class).putExtra("name", tv_show_level_name.getText().toString()));
                }
                break;
        }
    }
    /**
     * 绑定/变更代理
     */
    public void popChangeAgency() {
        // Reuses the change-agent layout but retitles it and hides its change prompt, since here
        // it only binds a first agent. The dialog stays open after a request and is closed by
        // getMyAgentInfoSuccess once binding succeeds.
        mAnyLayerAgency=AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_change_agency)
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
                        TextView tv_title = (TextView) layer.getView(R.id.tv_title);
                        TextView tv_change_prompt = (TextView) layer.getView(R.id.tv_change_prompt);
                        EditText edt_input_agency_id = (EditText) layer.getView(R.id.edt_input_agency_id);
                        ShapeTextView stv_confirm_change = (ShapeTextView) layer.getView(R.id.stv_confirm_change);
                        ImageView iv_close_download = (ImageView) layer.getView(R.id.iv_close_download);
                        tv_title.setText("绑定代理");
                        tv_change_prompt.setVisibility(View.GONE);
                        stv_confirm_change.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only an exactly empty string is rejected; any other text,
                                // including spaces, goes to changeOrBindAgent unchanged.
                                String agency_id = edt_input_agency_id.getText().toString();
                                if ("".equals(agency_id)) {
                                    ToastUtil.showToast("请先输入代理id");
                                } else {
                                    mPromotionPresenter.changeOrBindAgent(agency_id);
                                }
                            }
                        });
                        iv_close_download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();

    }
    /**
     * Progress and the other empty callbacks below are required by the view interfaces, but this
     * screen takes no action on them.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void updateUserInfoSuccess(String info) {

    }
    @SuppressLint("SetTextI18n")
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {
        // Copies these values into global ConstantInfo fields, and totalCoin also into SPUtils, so
        // other screens can read them without refetching.
        ConstantInfo.deleteUserNotice = personalInfoEntity.getDeleteUserNotice();
        ConstantInfo.totalCoin = personalInfoEntity.getCoin();
        SPUtils.put("totalCoin",ConstantInfo.totalCoin);
        ConstantInfo.agentId = personalInfoEntity.getAgentId();
        ConstantInfo.userPhone = personalInfoEntity.getMobile();
        mPersonalInfoEntity = personalInfoEntity;
        // The avatar loads only when a head image path is present; otherwise the view keeps its
        // current image.
        if (personalInfoEntity.getHeadImage() != null && !TextUtils.isEmpty(personalInfoEntity.getHeadImage())) {
            loadImage(personalInfoEntity.getHeadImage(), mIvUserIcon);
        }
        mTvUserName.setText(personalInfoEntity.getName());
        // Exactly one of the two VIP cards is visible: the VIP card for members and the "know
        // more" card for everyone else.
        if (personalInfoEntity.isVip()) {
            srl_vip .setVisibility(View.VISIBLE);
            srl_know_more .setVisibility(View.GONE);
        } else {
            srl_vip .setVisibility(View.GONE);
            srl_know_more .setVisibility(View.VISIBLE);
        }
        // Appending "" makes each value a String, so setText always receives text.
        mTvIdNumber.setText(personalInfoEntity.getId()+"");
        mTvIncome.setText(personalInfoEntity.getBalance() + "");
        mTvJhCodeNum.setText(personalInfoEntity.getCodeCount() + "");
        mTvPointNum.setText(personalInfoEntity.getCoin()+"");
        mTvVipDate.setText(personalInfoEntity.getVipEndTime()+"过期");
        tv_show_level_name.setText(personalInfoEntity.getAgentTitle());
        // A non-null agent name shows the agent label, name and icon. Without one, the icon and
        // label are hidden and the name view turns into a "bind agent" prompt, so the name view is
        // visible in both cases.
        if (personalInfoEntity.getAgentName() != null) {
            tv_daili_or_not .setVisibility(View.VISIBLE);
            mTvDailiName.setVisibility(View.VISIBLE);
            iv_agent_icon.setVisibility(View.VISIBLE);
            mTvDailiName.setText(personalInfoEntity.getAgentName());
            loadImage(personalInfoEntity.getAgentIcon(), iv_agent_icon);
        }else{
            tv_daili_or_not .setVisibility(View.GONE);
            iv_agent_icon.setVisibility(View.GONE);
            mTvDailiName.setVisibility(View.VISIBLE);
            mTvDailiName.setText("绑定代理");
        }

        // The badge is chosen in order: agent, then VIP, then normal user, so an agent who is also
        // a VIP shows only the agent badge. The activation-code entry appears only for agents, and
        // only when isOpenActiveCode is true.
        if (personalInfoEntity.isAgent()) {//代理
            mStvVipTag.setVisibility(View.GONE);
            stv_normal_user.setVisibility(View.GONE);
            stv_agent.setVisibility(View.VISIBLE);
            if (ConstantInfo.isOpenActiveCode){
                ll_activate_code.setVisibility(View.VISIBLE);
            }else{
                ll_activate_code.setVisibility(View.GONE);
            }
        } else {
            if (personalInfoEntity.isVip()) {
                mStvVipTag.setVisibility(View.VISIBLE);
                stv_normal_user.setVisibility(View.GONE);
                stv_agent.setVisibility(View.GONE);
                ll_activate_code.setVisibility(View.GONE);
            } else {
                mStvVipTag.setVisibility(View.GONE);
                stv_normal_user.setVisibility(View.VISIBLE);
                stv_agent.setVisibility(View.GONE);
                ll_activate_code.setVisibility(View.GONE);
            }


        }
        // 0 shows the agent entry and any other value hides it.
        if (personalInfoEntity.getOpenAgent() == 0) {//是否开启代理功能 0开启 1 不开启
            mRlMyDaili.setVisibility(View.VISIBLE);
        } else {
            mRlMyDaili.setVisibility(View.GONE);
        }

        // A count of 0 hides the unread badge; otherwise it shows the count, for example 3 appears
        // as "3".
        if (personalInfoEntity.getNoticeCount() == 0) {
            stv_message_num.setVisibility(View.GONE);
        } else {
            stv_message_num.setVisibility(View.VISIBLE);
            stv_message_num.setText(personalInfoEntity.getNoticeCount() + "");
        }
        // The VIP flag is kept in both ConstantInfo and SPUtils under "VIP", so it is still known
        // after a restart before the profile loads.
        ConstantInfo.isVip = personalInfoEntity.isVip();
        SPUtils.put("VIP",ConstantInfo.isVip);
        // Builds a four-entry JSON object of name, mobile, a yes/no member flag and the app name,
        // and stores it in ConstantInfo.hcJson; it is rebuilt on every profile refresh.
        Map<String,String> map = new HashMap<>();
        map.put("名称",personalInfoEntity.getName());
        map.put("手机",personalInfoEntity.getMobile());
        if (personalInfoEntity.isVip()) {
            map.put("是否会员","是");
        }else{
            map.put("是否会员","否");
        }
        map.put("来源APP",StringToListUtil.getAppName(getActivity()));
        Gson gson = new Gson();
        ConstantInfo.hcJson = gson.toJson(map);
    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfo) {
        // Needs popChangeAgency to have created mAnyLayerAgency first, because it dismisses that
        // dialog. It then refetches the profile so the bound agent's name and icon appear.
        ConstantInfo.agentId = agentInfo.getId();
        mAnyLayerAgency.dismiss();
        mMinePresenter.getMyInfoDetail();//显示绑定的代理
    }

    @Override
    public void exchangeActivationCodeSuccess() {
        // The redemption result itself is not read here; the refetched profile carries any new VIP
        // status and end date.
        mMinePresenter.getMyInfoDetail();
    }
    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {
        mPayDiscountData = data;
    }
    @Override
    public void getAppParamSuccess(PayParamEntity data) {
        // Closes the purchase dialog first, so it is gone before either payment flow begins; this
        // needs popLayerBuy to have run.
        mAnyLayerBuy.dismiss();
        if (payType==1){
            Log.i("msg",data.getAlipay());
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread; its result map goes to mHandler so the toast and refresh happen on
                    // the handler's thread.
                    Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else if (payType==2){
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // The WeChat request is filled field by field from the server's pay
                    // parameters; the result does not come back here but arrives as a
                    // WECHAT_PAY_SUCCESS event in onMessageEvent.
                    PayReq request = new PayReq();
                    request.appId = data.getAppId();
                    request.partnerId = data.getPartnerId();
                    request.prepayId = data.getPrepayId();
                    request.packageValue = data.getPackageValue();
                    request.nonceStr = data.getNonceStr();
                    request.timeStamp = data.getTimeStamp();
                    request.sign = data.getSign();
                    iwxapi.sendReq(request);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }
    /**
     * Created when the fragment is constructed, so it handles messages on that thread's looper,
     * and it expects msg.obj to be the result map from payV2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only a result status equal to the string "9000" counts as success and refreshes the
            // profile; every other status, including a cancelled payment, shows the failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                mMinePresenter.getMyInfoDetail();
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };
    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {
        mDataVip = data;
    }

    /**
     * Builds the purchase dialog from the cached profile, discount list and package list. Its
     * wording switches between renewal (for a VIP) and first purchase, and its pay buttons request
     * pay parameters for the package currently highlighted.
     */
    public void popLayerBuy(){
        mAnyLayerBuy=AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_vips_buy_prompt)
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
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onShow(Layer layer) {
                        ImageView iv_user_icon = (ImageView) layer.getView(R.id.iv_user_icon);
                        TextView tv_user_name = (TextView) layer.getView(R.id.tv_user_name);
                        ShapeTextView stv_vip_tag = (ShapeTextView) layer.getView(R.id.stv_vip_tag);
                        TextView tv_id_number = (TextView) layer.getView(R.id.tv_id_number);
                        TextView tv_point_prompt = (TextView) layer.getView(R.id.tv_point_prompt);
                        RecyclerView rv_buy_things = (RecyclerView) layer.getView(R.id.rv_buy_things);
                        ShapeTextView stv_wechat_pay = (ShapeTextView) layer.getView(R.id.stv_wechat_pay);
                        ShapeTextView stv_alipy_pay = (ShapeTextView) layer.getView(R.id.stv_alipy_pay);
                        ImageView iv_close = (ImageView) layer.getView(R.id.iv_close);
                        TextView tv_activation = (TextView) layer.getView(R.id.tv_activation);
                        RecyclerView rv_pay_discount = (RecyclerView) layer.getView(R.id.rv_pay_discount);
                        // The activation-code link follows the same global switch as the code
                        // entry on the main screen.
                        if (ConstantInfo.isOpenActiveCode){
                            tv_activation.setVisibility(View.VISIBLE);
                        }else{
                            tv_activation.setVisibility(View.GONE);
                        }
                        // A null profile, before the first fetch returns, falls into the non-VIP
                        // wording.
                        if (mPersonalInfoEntity != null && mPersonalInfoEntity.isVip()){//VIP充值
                            stv_wechat_pay.setText("微信续费");
                            stv_alipy_pay.setText("支付宝续费");
                            tv_activation.setText("激活码续费");
                            stv_vip_tag.setText("VIP会员");
                            tv_point_prompt.setVisibility(View.VISIBLE);
                            tv_point_prompt.setText("会员资格将于"+mPersonalInfoEntity.getVipEndTime()+"过期,到期后会员所有特权将会消失,为了保障正常使用请及时续费。");
                        }else{//普通用户购买
                            stv_wechat_pay.setText("微信购买");
                            stv_alipy_pay.setText("支付宝购买");
                            stv_vip_tag.setText("普通用户");
                            tv_activation.setText("激活码兑换");
                            tv_point_prompt.setVisibility(View.VISIBLE);
                            tv_point_prompt.setText("升级VIP可解锁试题、试卷、章节、还可以下载试卷哦~");
                        }

                        if (mPersonalInfoEntity!=null){
                            if (mPersonalInfoEntity.getHeadImage() != null && !TextUtils.isEmpty(mPersonalInfoEntity.getHeadImage())) {
                                loadImage(mPersonalInfoEntity.getHeadImage(), iv_user_icon);
                            }
                            tv_user_name.setText(mPersonalInfoEntity.getName());
                            tv_id_number.setText(mPersonalInfoEntity.getId()+"");
                        }
                        //优惠信息
                        rv_pay_discount.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        // A new adapter is created on each opening, and it receives the cached
                        // list object itself, not a copy.
                        PayDiscountAdapter discountAdapter = new PayDiscountAdapter(R.layout.item_pay_discount);
                        rv_pay_discount.setAdapter(discountAdapter);
                        if (mPayDiscountData!=null){
                            discountAdapter.setNewInstance(mPayDiscountData);
                        }
                        //购买
                        rv_buy_things.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        // A new adapter is created, but currentPosition is kept, so the highlight
                        // returns to the last chosen row; binding that row also sets packageId.
                        buyScoreAdapter = new BuyScoreAdapter(R.layout.item_buy_score);
                        rv_buy_things.setAdapter(buyScoreAdapter);
                        if (mDataVip!=null){
                            buyScoreAdapter.setNewInstance(mDataVip);
                        }
                        tv_activation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes this dialog before opening the code dialog, so the two
                                // never show at once.
                                layer.dismiss();
                                popLayerCodeBuy();
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stv_wechat_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                        stv_alipy_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the package bound at currentPosition together with pay
                                // type 1; the response reaches getAppParamSuccess, which closes
                                // this dialog.
                                payType=1;
                                mPromotionPresenter.getAppBuyVipPayParams(packageId,payType);
                            }
                        });
                        // A view keeps only one click listener, so this replaces the empty one set
                        // on the same button above; it requests pay type 2.
                        stv_wechat_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payType=2;
                                mPromotionPresenter.getAppBuyVipPayParams(packageId,payType);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }

                })
                .show();
    }

    /**
     * Shows each package as "<days>天VIP" with "￥<price>" and highlights one row. Selection works
     * by rebinding every row, so packageId always follows the highlighted row.
     */
    private class BuyScoreAdapter extends BaseQuickAdapter<VipEntity, BaseViewHolder> {
        public BuyScoreAdapter(int layoutResId) {
            super(layoutResId);
        }
        @Override
        protected void convert(BaseViewHolder helper, VipEntity item) {
            ShapeRelativeLayout srl_buy_score = (ShapeRelativeLayout) helper.getView(R.id.srl_buy_point);
            TextView tv_score_num = (TextView) helper.getView(R.id.tv_score_point);
            TextView tv_score_price = (TextView) helper.getView(R.id.tv_price);

            tv_score_num.setText(item.getDays()+"天VIP");
            tv_score_price.setText("￥"+item.getPrice());
            // The selected row gets the background fill, highlight stroke and highlight text
            // colours, and records its package id; the other rows get white fill, a grey stroke
            // and normal name text.
            if (currentPosition == helper.getAdapterPosition()) {
                packageId=item.getId();
                srl_buy_score.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(srl_buy_score);
                srl_buy_score.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.buy_score_true)).into(srl_buy_score);
                tv_score_num.setTextColor(getResources().getColor(R.color.buy_score_true));
                tv_score_price.setTextColor(getResources().getColor(R.color.buy_score_true));
            } else {
                srl_buy_score.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(srl_buy_score);
                srl_buy_score.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.textColorTwo)).into(srl_buy_score);
                tv_score_num.setTextColor(getResources().getColor(R.color.textColor));
                tv_score_price.setTextColor(getResources().getColor(R.color.buy_score_true));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the tapped row's position and rebinds all rows; for example, tapping
                    // row 2 redraws it as selected and sets packageId to row 2's id.
                    currentPosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }

            });
        }
    }
    /**
     * Each discount shows as "立减<n>元"; a discount of 0 is made INVISIBLE rather than GONE, so the
     * slot keeps its space in the horizontal list.
     */
    private class PayDiscountAdapter extends BaseQuickAdapter<PayDiscountEntity, BaseViewHolder> {
        public PayDiscountAdapter(int layoutResId) {
            super(layoutResId);
        }
        @Override
        protected void convert(BaseViewHolder helper, PayDiscountEntity item) {
            ShapeTextView stv_flag = (ShapeTextView) helper.getView(R.id.stv_flag);
            stv_flag.setText("立减"+item.getDiscount()+"元");
            if (item.getDiscount()==0){
                stv_flag.setVisibility(View.INVISIBLE);
            }else{
                stv_flag.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Opened only from the purchase dialog's activation link. It shows the same profile header and
     * lets the user paste or type a code and redeem it.
     */
    public void popLayerCodeBuy(){
        mAnyLayerCodeBuy=AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_vip_activation_code_prompt)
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
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onShow(Layer layer) {
                        ImageView iv_user_icon = (ImageView) layer.getView(R.id.iv_user_icon);
                        TextView tv_user_name = (TextView) layer.getView(R.id.tv_user_name);
                        ShapeTextView stv_vip_tag = (ShapeTextView) layer.getView(R.id.stv_vip_tag);
                        TextView tv_id_number = (TextView) layer.getView(R.id.tv_id_number);
                        TextView tv_point_prompt = (TextView) layer.getView(R.id.tv_point_prompt);
                        EditText edt_input_code = (EditText) layer.getView(R.id.edt_input_code);
                        TextView tv_paste_code = (TextView) layer.getView(R.id.tv_paste_code);
                        TextView tv_get_code = (TextView) layer.getView(R.id.tv_get_code);
                        ShapeTextView stv_confirm_dh = (ShapeTextView) layer.getView(R.id.stv_confirm_dh);
                        ImageView iv_close = (ImageView) layer.getView(R.id.iv_close);
                        // For a VIP the confirm button keeps the text from its layout; only the
                        // non-VIP branch renames it to "激活码兑换".
                        if (mPersonalInfoEntity != null && mPersonalInfoEntity.isVip()){//VIP会员
                            stv_vip_tag.setText("VIP会员");
                            tv_point_prompt.setVisibility(View.VISIBLE);
                            tv_point_prompt.setText("会员资格将于"+mPersonalInfoEntity.getVipEndTime()+"过期,到期后会员所有特权将会消失,为了保障正常使用请及时续费。");
                        }else{//普通用户
                            stv_vip_tag.setText("普通用户");
                            stv_confirm_dh.setText("激活码兑换");
                            tv_point_prompt.setVisibility(View.VISIBLE);
                            tv_point_prompt.setText("升级VIP可解锁试题、试卷、章节、还可以下载试卷哦~");
                        }
                        if (mPersonalInfoEntity!=null){
                            if (mPersonalInfoEntity.getHeadImage() != null && !TextUtils.isEmpty(mPersonalInfoEntity.getHeadImage())) {
                                loadImage(mPersonalInfoEntity.getHeadImage(), iv_user_icon);
                            }
                            tv_user_name.setText(mPersonalInfoEntity.getName());
                            tv_id_number.setText(mPersonalInfoEntity.getId()+"");
                        }
                        tv_paste_code.setOnClickListener(new View.OnClickListener() {//粘贴
                            @Override
                            public void onClick(View v) {
                                // Pastes the clipboard text captured after the last resume, not
                                // the current clipboard, so text copied after that moment does not
                                // appear until the fragment resumes again.
                                if (pasteString!=null&&!"".equals(pasteString)){
                                    edt_input_code.setText(pasteString);
                                }else{
                                    ToastUtil.showToast("请先去复制激活码！");
                                }
                            }
                        });
                        tv_get_code.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//获取激活码
                                ToastUtil.showToast("联系平台客户获取激活码！");
                                startActivity(new Intent(getActivity(),ContactUsGetCodeActivity.class));
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stv_confirm_dh.setOnClickListener(new View.OnClickListener() {//确认兑换
                            @Override
                            public void onClick(View v) {
                                String code = edt_input_code.getText().toString();
                                // Empty input only shows a toast and keeps the dialog open;
                                // otherwise the code is sent and the dialog closes without
                                // waiting, and success refreshes the profile through
                                // exchangeActivationCodeSuccess.
                                if (TextUtils.isEmpty(code)){
                                    ToastUtil.showToast("请输入激活码！");
                                }else{
                                    mPromotionPresenter.exchangeActivationCode(code,2);
                                    layer.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }

                })
                .show();
    }
    /**
     * Returns the text of the clipboard's first item only, and returns "" when there is no clip,
     * no items, or a first item without text.
     */
    public String getClipboardContent() {
        String content = "";
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getActivity().getApplicationContext()
                .getSystemService(getActivity().CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && item.getText() != null) {
                content = item.getText().toString();
            }
        }
        return content;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage messageEvent) {
        // Runs on the main thread. A WeChat payment success refreshes the profile, and
        // CAMERA_RECORD opens the profile screen with the cached entity, which is null if no
        // profile has loaded yet.
        switch (messageEvent.getState()) {
            case WECHAT_PAY_SUCCESS:
                mMinePresenter.getMyInfoDetail();
                break;

            case CAMERA_RECORD:
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class).putExtra("PersonalInfoEntity", mPersonalInfoEntity));
                break;

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the event subscription started in initView.
        unRegisterEvent();
    }
    /**
     * Like the empty callbacks above, these interface methods are left empty because this screen
     * takes no action on those results.
     */
    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> spreadList, int count) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity walletEntity) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity rankEntity) {

    }


    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> datas, int count) {

    }


    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void getDownloadPaperSuccess(String url) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> downloadPaperEntities) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int count) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntity) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    /**
     * Update information for the app is not handled on this screen; its callback is empty like the
     * others.
     */
    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> equipmentEntities) {

    }
}
