/*
 * Shows the profile that arrives in the "PersonalInfoEntity" Intent extra and lets the user change
 * the avatar, nickname, wx account, exam area and study phase. Some rows open other activities,
 * whose results come back through onActivityResult under request codes 102 and 188. Other rows
 * call MinePresenter or FirstPresenter, which answer through the MineView and FirstView callbacks
 * implemented here; most of those callbacks are empty. The area picker is an AnyLayer dialog with
 * a province grid and a city grid: tapping a province asks FirstPresenter for its cities,
 * getCityData fills the second grid, and tapping a city saves the choice. Each save ends in
 * saveUserCityInfoSuccess, which copies the shown text into ConstantInfo and SPUtils and posts an
 * EventBus event.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.ChapterPromptEntity;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstBannerEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstChapterListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsListEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.presenter.FirstPresenter;
import com.valtabex.qq.musiclibrary.service.presenter.MinePresenter;
import com.valtabex.qq.musiclibrary.service.view.FirstView;
import com.valtabex.qq.musiclibrary.service.view.MineView;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.GlideEngine;
import com.valtabex.qq.musiclibrary.utils.GlideUtil;
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.valtabex.qq.musiclibrary.utils.PermissionUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 描述：个人信息
 */

public class PersonalInfoActivity extends BaseActivity implements MineView, FirstView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.head_icon)
    ImageView mHeadIcon;

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    @BindView(R.id.user_id)
    TextView mUserId;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_add_wechat_number)
    TextView mTvAddWechatNumber;

    @BindView(R.id.tv_exam_area)
    TextView mTvExamArea;

    @BindView(R.id.tv_study_area)
    TextView mTvStudyArea;

    @BindView(R.id.tv_wechat_code)
    TextView mTvWechatCode;

    @BindView(R.id.rl_study_area)
    RelativeLayout rl_study_area;


    /**
     * Created at the end of init and used only to preview the image picked in the gallery.
     */
    private GlideUtil mGlideUtil;
    private MinePresenter mMinePresenter;
    /**
     * Read from the Intent in init and dereferenced there right away, so this activity must be
     * started with that extra; it is also forwarded to WechatCodeActivity.
     */
    private PersonalInfoEntity mPersonalInfoEntity;
    /**
     * Compressed path of the last picked image, used both for the preview and for the upload.
     */
    private String pathPic;

    /**
     * Province list stored by getProvinceData just before the dialog opens; it stays null if only
     * the study-phase dialog has been used, and then the first grid is left empty.
     */
    private List<ProvinceEntity> mDataProvince;
    private FirstPresenter mFirstPresenter;
    /**
     * Dialog built by the latest popSelectArea call; the city grid's click handler has no layer
     * argument and dismisses through this field.
     */
    private Layer mAnyLayerArea;

    /**
     * Dialog views, looked up again in every onShow; the adapters' click handlers switch their
     * visibility.
     */
    private RecyclerView rv_first_area, rv_second_area;

    /**
     * Rebuilt in every onShow, so getCityData fills whichever dialog was shown last and expects
     * one to have been shown.
     */
    private SecondSelectAdapter secondSelectAdapter;

    private ShapeTextView stv_small_school, stv_middle_school;

    private RelativeLayout rl_school;
    private ImageView iv_pop_back;
    /**
     * Text of the tapped phase button, sent as the third argument of saveUserCityInfo.
     */
    private String schoolName;

    private TextView tv_title_name;

    /**
     * Set when a province is tapped and kept across dialogs; saveUserCityInfoSuccess stores it
     * only when it is non-null.
     */
    private String provinceName;
    private String areaName;

    /**
     * Adapter position of the highlighted province, where -1 means none; it is never reset, so a
     * reopened dialog highlights the same position.
     */
    private int currentFirstPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("个人信息");
        // Registration lets onMessageEvent receive the permission result; onDestroy undoes it.
        registerEvent();

        // ConstantInfo.isShowPhase alone decides whether the study-phase row can be seen and
        // tapped.
        if (ConstantInfo.isShowPhase) {
            //显示学段
            rl_study_area.setVisibility(View.VISIBLE);
        } else {
            rl_study_area.setVisibility(View.GONE);
        }


        mPersonalInfoEntity = (PersonalInfoEntity) getIntent().getSerializableExtra("PersonalInfoEntity");

        // Both presenters are created, started and attached here, before any click or callback can
        // use them.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);

        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);

        // TextUtils.isEmpty already returns true for null, so the avatar loads only for a
        // non-empty path and otherwise keeps the layout default.
        if (mPersonalInfoEntity.getHeadImage() != null && !TextUtils.isEmpty(mPersonalInfoEntity.getHeadImage())) {
            loadImage(mPersonalInfoEntity.getHeadImage(), mHeadIcon);
        }
        // Concatenating with "" turns the id into a String, so it is shown as text whatever its
        // numeric type.
        mUserId.setText("" + mPersonalInfoEntity.getId());
        mTvNickname.setText(mPersonalInfoEntity.getName());
        mTvPhone.setText(mPersonalInfoEntity.getMobile());

        // Only null gets the prompt text in the secondary colour; an empty string is shown as-is
        // in the normal colour.
        if (mPersonalInfoEntity.getWxAccount() == null) {
            mTvAddWechatNumber.setText("请添加");
            mTvAddWechatNumber.setTextColor(getResources().getColor(R.color.textColorTwo));
        } else {
            mTvAddWechatNumber.setText(mPersonalInfoEntity.getWxAccount());
            mTvAddWechatNumber.setTextColor(getResources().getColor(R.color.textColor));
        }

        mTvExamArea.setText(mPersonalInfoEntity.getCityName());
        mTvStudyArea.setText(mPersonalInfoEntity.getStudyPhase());

        mGlideUtil = new GlideUtil();
    }

    @OnClick({R.id.iv_back, R.id.rl_head_icon, R.id.rl_phone, R.id.rl_nickname,
            R.id.rl_wechat_number, R.id.rl_exam_area, R.id.rl_wechat_code, R.id.rl_modify_password,
            R.id.stv_copy, R.id.rl_study_area})
    public void onViewClicked(View view) {
        // One handler serves every id in the annotation; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                PersonalInfoActivity.this.finish();
                break;
            case R.id.rl_head_icon:
                // This only starts the permission check; the gallery opens later, from
                // onMessageEvent, when CC_PERMISSION_PASS arrives.
                PermissionUtils.checkSavePermissionOne(PersonalInfoActivity.this,
                        "存储权限说明", "用于查看本地图库照片，用户更新头像。");
                break;
            case R.id.rl_phone:
                //修改手机号码
                startActivity(new Intent(this, VerifyOldPhoneNumberActivity.class));
                break;
            case R.id.rl_nickname:
                //修改昵称
                startActivityForResult(new Intent(this, WechatNumberActivity.class)
                        .putExtra("type", 1), 102);
                break;
            case R.id.rl_wechat_number:
                //修改微信号
                startActivityForResult(new Intent(this, WechatNumberActivity.class)
                        .putExtra("type", 2), 102);
                break;
            case R.id.rl_exam_area:
                // The dialog is not opened here: it opens in the getProvinceData callback, in
                // state 1, once the list has arrived.
                mFirstPresenter.getProvinceData();
                break;
            case R.id.rl_wechat_code:
                //修改微信二维码
                startActivity(new Intent(this, WechatCodeActivity.class)
                        .putExtra("PersonalInfoEntity", mPersonalInfoEntity));
                break;
            case R.id.rl_modify_password:
                //修改密码
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.stv_copy:
                //复制ID
                KeyboardUtils.copyText(mUserId.getText().toString(), PersonalInfoActivity.this);
                break;
            case R.id.rl_study_area:
                //选择学段
                popSelectArea(2);
                break;
        }
    }

    public void SelectUpdatePic() {
        // Opens the gallery for exactly one compressed image without cropping; the result comes
        // back to onActivityResult with request code 188.
        PictureSelector.create(PersonalInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(2)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isPreviewImage(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isDragFrame(false)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is used only with RESULT_OK (-1), while the 102 branch expects the
        // custom code 103, so the two branches never act on the same result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectPicList = PictureSelector.obtainMultipleResult(data);
                    if (selectPicList.size() > 0) {
                        // The compressed path is taken because isCompress(true) was requested; the
                        // image is previewed first, and then updateSinglePic uploads it, with
                        // success arriving in updateUserInfoSuccess.
                        pathPic = selectPicList.get(0).getCompressPath();
                        mGlideUtil.attach(mHeadIcon).loadRectangleWithNull(pathPic, PersonalInfoActivity.this);
                        mMinePresenter.updateSinglePic(pathPic, 1);
                    }
                    break;
            }
        }
        if (requestCode == 102) {
            if (resultCode == 103) {
                // "type" echoes the value sent out; any value other than 1, including the default
                // 0, is treated as a wx number update and recoloured to the normal text colour.
                int type = data.getIntExtra("type", 0);
                String text = data.getStringExtra("name");
                if (type == 1) {
                    mTvNickname.setText(text);
                } else {
                    mTvAddWechatNumber.setText(text);
                    mTvAddWechatNumber.setTextColor(getResources().getColor(R.color.textColor));
                }
            }
        }
    }

    @Override
    public void updateUserInfoSuccess(String msg) {
        // Sets the shared ConstantInfo.isUpdateUserInfo flag after the avatar upload succeeds.
        ConstantInfo.isUpdateUserInfo = true;
        ToastUtil.showToast("更新用户信息成功！");
    }

    /**
     * Runs after both kinds of save (city and study phase) and reads back the displayed text
     * rather than the values that were sent.
     */
    @Override
    public void saveUserCityInfoSuccess() {
        // A phase-only save sends an empty province, but provinceName may still hold an earlier
        // pick; when it does, that pick is stored again.
        if (provinceName != null) {
            ConstantInfo.province = provinceName;
            SPUtils.put("province", ConstantInfo.province);
        }

        // Joins exam area and study phase with a dash; only the phase is trimmed. For example,
        // area "A" and phase " B" give "A-B".
        ConstantInfo.cityName = mTvExamArea.getText().toString() + "-" + mTvStudyArea.getText().toString().trim();
        SPUtils.put("cityName", ConstantInfo.cityName);

        ConstantInfo.isUpdateUserInfo = true;

        // city holds the exam area text alone, unlike cityName.
        ConstantInfo.city = mTvExamArea.getText().toString();
        SPUtils.put("city", ConstantInfo.city);

        ToastUtil.showToast("操作成功！");

        // The event carries an empty payload; only its UPDATE_FIRST_INFO state carries meaning.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.UPDATE_FIRST_INFO, ""));
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> listData) {
        // The list must be stored before popSelectArea, because onShow reads mDataProvince to fill
        // the first grid.
        this.mDataProvince = listData;
        popSelectArea(1);
    }

    @Override
    public void getCityData(List<ProvinceEntity> listData) {
        //二级
        secondSelectAdapter.setNewInstance(listData);
    }

    /**
     * state 2 opens the study-phase panel; any other value, in practice 1, opens the province
     * grid. Touching outside and the back key cannot close the dialog, so only the close icon or a
     * selection dismisses it. Each call builds a new layer and new adapters.
     */
    public void popSelectArea(int state) {
        mAnyLayerArea = AnyLayer.dialog(this)
                .contentView(R.layout.pop_item_select_area)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // The views are looked up in onShow because the layer's content view is
                        // only available once it is shown.
                        iv_pop_back = layer.getView(R.id.iv_pop_back);
                        rv_first_area = layer.getView(R.id.rv_first_area);
                        rv_second_area = layer.getView(R.id.rv_second_area);
                        rl_school = layer.getView(R.id.rl_school);
                        stv_small_school = layer.getView(R.id.stv_small_school);
                        stv_middle_school = layer.getView(R.id.stv_middle_school);
                        ImageView close_icon = layer.getView(R.id.iv_close);
                        tv_title_name = layer.getView(R.id.tv_title_name);

                        // In state 2 both grids are hidden and the school panel is shown with its
                        // back arrow.
                        if (state == 2) {
                            //学段
                            rv_first_area.setVisibility(View.GONE);
                            rv_second_area.setVisibility(View.GONE);
                            iv_pop_back.setVisibility(View.VISIBLE);
                            rl_school.setVisibility(View.VISIBLE);
                            tv_title_name.setText("请选择报考学段");
                        }

                        // The close icon appears only once a cityName has been saved; before that,
                        // the user has to make a choice to leave the dialog.
                        if (ConstantInfo.cityName != null && !TextUtils.isEmpty(ConstantInfo.cityName)) {
                            close_icon.setVisibility(View.VISIBLE);
                        } else {
                            close_icon.setVisibility(View.GONE);
                        }

                        iv_pop_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Back steps from the school panel to the city grid, and from the
                                // city grid to the province grid, where the arrow is hidden again.
                                if (rl_school.getVisibility() == View.VISIBLE) {
                                    rl_school.setVisibility(View.GONE);
                                    rv_first_area.setVisibility(View.GONE);
                                    rv_second_area.setVisibility(View.VISIBLE);
                                } else {
                                    rv_first_area.setVisibility(View.VISIBLE);
                                    rv_second_area.setVisibility(View.GONE);
                                    iv_pop_back.setVisibility(View.GONE);
                                }
                            }
                        });

                        // Highlights the tapped phase and dims the other, closes the dialog, shows
                        // the phase, and saves it with an empty province and area.
                        stv_small_school.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stv_small_school.getShapeBuilder()
                                        .setShapeSolidColor(getResources().getColor(R.color.select_area_true))
                                        .into(stv_small_school);
                                stv_small_school.setTextColor(getResources().getColor(R.color.select_area_text_true));

                                stv_middle_school.getShapeBuilder()
                                        .setShapeSolidColor(getResources().getColor(R.color.select_area_false))
                                        .into(stv_middle_school);
                                stv_middle_school.setTextColor(getResources().getColor(R.color.select_area_text_false));

                                schoolName = stv_small_school.getText().toString();

                                layer.dismiss();
                                mTvStudyArea.setText(schoolName);

                                mFirstPresenter.saveUserCityInfo("", "", schoolName);

                            }
                        });

                        // Mirror of the other phase button, with the colours swapped.
                        stv_middle_school.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stv_middle_school.getShapeBuilder()
                                        .setShapeSolidColor(getResources().getColor(R.color.select_area_true))
                                        .into(stv_middle_school);
                                stv_middle_school.setTextColor(getResources().getColor(R.color.select_area_text_true));

                                stv_small_school.getShapeBuilder()
                                        .setShapeSolidColor(getResources().getColor(R.color.select_area_false))
                                        .into(stv_small_school);
                                stv_small_school.setTextColor(getResources().getColor(R.color.select_area_text_false));

                                schoolName = stv_middle_school.getText().toString();

                                layer.dismiss();
                                mTvStudyArea.setText(schoolName);

                                mFirstPresenter.saveUserCityInfo("", "", schoolName);
                            }
                        });

                        close_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });

                        // Both grids use three columns.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(PersonalInfoActivity.this, 3);
                        rv_first_area.setLayoutManager(gridLayoutManager);

                        FirstSelectAdapter firstSelectAdapter = new FirstSelectAdapter(R.layout.item_first_select_area);
                        rv_first_area.setAdapter(firstSelectAdapter);

                        // While provinces have not been loaded, as in a study-phase dialog, the
                        // first grid stays empty.
                        if (mDataProvince != null) {
                            firstSelectAdapter.setNewInstance(mDataProvince);
                        }

                        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(PersonalInfoActivity.this, 3);
                        rv_second_area.setLayoutManager(gridLayoutManager2);

                        secondSelectAdapter = new SecondSelectAdapter(R.layout.item_first_select_area);
                        rv_second_area.setAdapter(secondSelectAdapter);
                    }

                    // Nothing is cleared on dismiss, so the view fields, provinceName and areaName
                    // keep their last values.
                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscription that init registered.
        super.onDestroy();
        unRegisterEvent();
    }

    /**
     * Runs on the main thread because SelectUpdatePic starts UI; every state other than
     * CC_PERMISSION_PASS is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case CC_PERMISSION_PASS:
                SelectUpdatePic();
                break;
        }
    }

    /**
     * Province grid: its highlight comes only from currentFirstPosition, so a tap must rebind
     * every cell to move it.
     */
    private class FirstSelectAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public FirstSelectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProvinceEntity item) {
            ShapeTextView stv_city = helper.getView(R.id.stv_city);
            stv_city.setText(item.getName());

            // Example: tapping the cell at position 4 sets currentFirstPosition to 4, then
            // notifyDataSetChanged rebinds all cells, so only cell 4 gets the selected colours and
            // the rest get the unselected ones.
            if (currentFirstPosition == helper.getAdapterPosition()) {
                stv_city.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_area_true))
                        .into(stv_city);
                stv_city.setTextColor(getResources().getColor(R.color.select_area_text_true));
            } else {
                stv_city.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_area_false))
                        .into(stv_city);
                stv_city.setTextColor(getResources().getColor(R.color.select_area_text_false));
            }

            // The listener is attached on every bind, so it always captures the item currently
            // bound to this holder.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //隐藏一级，显示二级
                    rv_first_area.setVisibility(View.GONE);
                    iv_pop_back.setVisibility(View.VISIBLE);
                    rv_second_area.setVisibility(View.VISIBLE);
                    // The position and provinceName are recorded before the city request, so the
                    // highlight and the later save both use the tapped province.
                    currentFirstPosition = helper.getAdapterPosition();

                    provinceName = item.getName();
                    mFirstPresenter.getCityData(item.getId());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * City grid: the tapped cell is recoloured directly and no position is stored, so a rebind
     * draws the item plain again.
     */
    private class SecondSelectAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public SecondSelectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProvinceEntity item) {
            ShapeTextView stv_city = helper.getView(R.id.stv_city);
            stv_city.setText(item.getName());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stv_city.getShapeBuilder()
                            .setShapeSolidColor(getResources().getColor(R.color.select_area_true))
                            .into(stv_city);
                    stv_city.setTextColor(getResources().getColor(R.color.select_area_text_true));

                    // Kept in a field so the delayed save below can send it along with
                    // provinceName.
                    areaName = item.getName();

                    // The 100 ms delay keeps the highlighted cell visible briefly before the area
                    // text is set, the save request is sent with an empty phase, and the dialog
                    // closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvExamArea.setText(item.getName());
                            mFirstPresenter.saveUserCityInfo(provinceName, areaName, "");
                            mAnyLayerArea.dismiss();
                        }
                    }, 100);


                }
            });
        }
    }

    /**
     * No progress indicator is shown while presenter requests are running.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The callbacks from here to the end come from MineView and FirstView but do nothing on this
     * screen; it reacts only to the avatar update, the city save and the province and city lists.
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity myInfoEntity) {

    }

    @Override
    public void getVerificationCodeSuccess(String msg) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    /**
     * Empty, because this screen never requests banner data.
     */
    @Override
    public void getFirstBannerData(List<FirstBannerEntity> bannerList) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> mFirstChapterList) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity mDoExamRecordEntity) {

    }

    @Override
    public void getDownloadPaperSuccess(String fileName) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> list) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> mFirstClassifyList) {

    }

    /**
     * Empty, because this screen never searches.
     */
    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {

    }
}
