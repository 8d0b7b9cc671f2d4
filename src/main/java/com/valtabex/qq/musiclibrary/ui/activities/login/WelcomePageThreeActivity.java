/*
 * Lets the user pick a city within a province from a four-column grid and saves the choice. init
 * reads provinceId and clickType, sets up the grid and adapter, and asks FirstPresenter for that
 * province's cities; getCityData puts the returned list into the adapter. Tapping a city writes
 * its name and code into shared ConstantInfo fields and the "city" preference, highlights it, and
 * saves the ConstantInfo province and city through the presenter at once. The confirm button
 * repeats that save once a city has been chosen, and each successful save opens MainActivity. This
 * screen reads ConstantInfo.welcomeProvince but never sets it.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.MainActivity;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.ChapterPromptEntity;
import com.valtabex.qq.musiclibrary.service.model.DynamicModelEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstBannerEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstChapterListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsListEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.SecondProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialListEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.FirstPresenter;
import com.valtabex.qq.musiclibrary.service.view.FirstView;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 请选择市
 */

public class WelcomePageThreeActivity extends BaseActivity implements FirstView {

    private FirstPresenter mFirstPresenter;
    /**
     * Province id from the "provinceId" extra, 0 when absent; it selects which cities getCityData
     * requests.
     */
    private int provinceId;
    private int clickType = 0;
    private CityExamAdapter mCityExamAdapter;
    private int cityParentId;
    /**
     * Adapter position of the chosen city, -1 while nothing is chosen; the adapter highlights the
     * row at this position, and confirm does nothing while it is -1.
     */
    private int currentPos = -1;

    @BindView(R.id.rv_exam_city)
    RecyclerView mRvExamCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_page_three;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        provinceId = getIntent().getIntExtra("provinceId", 0);
        clickType = getIntent().getIntExtra("clickType", 0);
        // Four cities per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRvExamCity.setLayoutManager(gridLayoutManager);
        mCityExamAdapter = new CityExamAdapter(R.layout.item_other_province_second);
        mRvExamCity.setAdapter(mCityExamAdapter);
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        mFirstPresenter.getCityData(provinceId);
    }

    @Override
    public void saveUserCityInfoSuccess() {
        // Starts MainActivity on each successful save and does not finish this screen, so pressing
        // back from MainActivity returns here.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> websiteEntities) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity searchQuestionEntity) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> chapterListEntities) {

    }

    @Override
    public void getLocationProvinceSuccess(ProvinceEntity provinceEntity) {

    }

    @Override
    public void getSubjectListSuccess(SpecialListEntity specialListEntity) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> specialTiEntities) {

    }

    @Override
    public void getTopicModuleTypeListBottomSuccess(DynamicModelEntity dynamicEntities) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntities) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntities) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntities) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceEntities) {
        // Replaces the adapter's whole list with the cities for provinceId, which also rebinds
        // every row.
        mCityExamAdapter.setNewInstance(provinceEntities);
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> provinceEntities) {

    }

    @OnClick({R.id.iv_back, R.id.stv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_confirm:
                // With no city chosen the click is ignored. After a tap the same ConstantInfo
                // values were already saved once, so confirm sends them again.
                if (currentPos != -1) {
                    mFirstPresenter.saveUserCityInfo(ConstantInfo.welcomeProvince, ConstantInfo.welcomeCity, "");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 100/101 result is passed on to this screen's own caller as 101, and then the screen
        // closes.
        if (requestCode == 100 && resultCode == 101) {
            setResult(101);
            finish();
        }
    }

    /**
     * Binds one city per grid cell and handles the tap that selects and saves it; it reads and
     * writes the activity's currentPos.
     */
    private class CityExamAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public CityExamAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ProvinceEntity provinceEntity) {
            ShapeTextView stvProvince = holder.getView(R.id.stv_province);
            ImageView ivFireFlag = holder.getView(R.id.iv_fire_flag);
            // The fire-flag icon is hidden for every city row.
            ivFireFlag.setVisibility(View.GONE);
            stvProvince.setText(provinceEntity.getName());
            // Both branches set the background and text colour, because a recycled holder keeps
            // the styling of the row it showed before. The chosen row is blue with white text; the
            // others use background_color with textColor.
            if (currentPos == holder.getAdapterPosition()) {
                stvProvince.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stvProvince);
                stvProvince.setTextColor(getResources().getColor(R.color.white));
            } else {
                stvProvince.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stvProvince);

                stvProvince.setTextColor(getResources().getColor(R.color.textColor));

            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The city name goes into both welcomeCity and city, and its adcode into
                    // codeCity. The name is stored in preferences only when it is non-null.
                    ConstantInfo.welcomeCity = provinceEntity.getName();
                    ConstantInfo.codeCity = provinceEntity.getAdcode();
                    ConstantInfo.city = provinceEntity.getName();
                    if (ConstantInfo.city != null) {

                        SPUtils.put("city", ConstantInfo.city);
                    }
                    // The position is read when the tap happens, not captured at bind time, so it
                    // stays correct after the list changes. notifyDataSetChanged then rebinds
                    // every row: for example, after tapping row 2 while row 0 was chosen, row 0
                    // loses its highlight and row 2 gains it.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    cityParentId = provinceEntity.getId();
                    // The choice is saved straight away on tap, using the province already in
                    // ConstantInfo and the city just written.
                    mFirstPresenter.saveUserCityInfo(ConstantInfo.welcomeProvince, ConstantInfo.welcomeCity, "");

                }
            });

        }
    }
}
