/*
 * Lets the user choose up to nine images, pick a province and city, set the mCbAnalysis checkbox
 * and type optional text, then submits all of it through MallOrderPresenter.updateImages. init
 * shows the user's stored area, attaches the presenter and requests the tips text. The image paths
 * in mDataPath are shared by the grid adapter, the gallery result handler and the submit check.
 * While fewer than nine images are chosen, the grid shows one extra add cell. Area selection runs
 * from getProvinceData to an AreaPicker, which asks for cities through getCityData; a pick only
 * updates the stored names and labels.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.musiclibrary.service.model.LogisticsEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRealQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.ui.widgets.AreaPicker;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MallOrderPresenter;
import com.valtabex.qq.musiclibrary.service.view.MallOrderView;
import com.valtabex.qq.musiclibrary.ui.widgets.MyGridView;
import com.valtabex.qq.musiclibrary.utils.GlideEngine;
import com.valtabex.qq.musiclibrary.utils.GlideImageEngine;
import com.valtabex.qq.musiclibrary.utils.GlideUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;


/**
 * 上传真题
 */
public class UploadRealTiActivity extends BaseActivity implements MallOrderView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_upload_tips)
    TextView mTvUploadTips;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.cb_analysis)
    CheckBox mCbAnalysis;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    private MallOrderPresenter mMallOrderPresenter;
    private UriAdapter mUriAdapter;
    //所选图片（压缩后的本地路径）
    private List<String> mDataPath;
    private String provinceName;
    private String cityName;
    //地区选择弹窗
    private AreaPicker mAreaPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_real_ti;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("上传真题");
        mDataPath = new ArrayList<>();
        //默认为用户所在地区
        provinceName = ConstantInfo.province;
        cityName = ConstantInfo.city;
        mTvProvince.setText(provinceName);
        mTvCity.setText(cityName);
        // The presenter is created, started and attached before any request is made, including the
        // tips request just below.
        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        //上传提示
        mMallOrderPresenter.getUploadQuestionTips();

        //图片九宫格展示
        mUriAdapter = new UriAdapter();
        mGvPic.setAdapter(mUriAdapter);
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Only the trailing add cell, whose index equals the image count, responds here;
                // image cells handle their own taps in getView. With nine images there is no add
                // cell, because getCount returns 9 and indices stop at 8.
                if (position == mDataPath.size()) {
                    //添加图片
                    selectUpdatePic();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_province, R.id.tv_city, R.id.stv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //选择地区
            case R.id.tv_province:
            case R.id.tv_city:
                mMallOrderPresenter.getProvinceData();
                break;
            case R.id.stv_commit:
                // The text is optional. Only the area and at least one image are required before
                // anything is sent.
                String content = mEdtContent.getText().toString();
                if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("请选择真题所属地区");
                    return;
                }
                if (mDataPath.size() == 0) {
                    ToastUtil.showToast("请选择真题图片");
                    return;
                }
                //先上传图片，成功后提交真题
                mMallOrderPresenter.updateImages(mCbAnalysis.isChecked(), provinceName, cityName, mDataPath, content);
                break;
        }
    }

    /**
     * 选择图片
     */
    private void selectUpdatePic() {
        // Opens a multi-select image gallery with compression turned on; request code 188 must
        // match the check in onActivityResult. The limit 9 - mDataPath.size() keeps the total at
        // nine or fewer; for example, 4 chosen images allow 5 more.
        PictureSelector.create(UploadRealTiActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mDataPath.size())
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results for request 188 are handled; a cancelled pick leaves the list
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < mLocalMedia.size(); i++) {
                // The compressed paths are stored, since compression was requested, and new images
                // are added after the existing ones.
                mDataPath.add(mLocalMedia.get(i).getCompressPath());
            }
            mUriAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> stringBaseResultEntity) {
        // The tips text is the data field of the result, shown as it is.
        mTvUploadTips.setText(stringBaseResultEntity.getData());
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntityList) {
        // A new picker is built on each province response, seeded with the current names.
        // mAreaPicker keeps the newest one so that city results reach it.
        mAreaPicker = new AreaPicker(this, provinceName, cityName, new AreaPicker.Listener() {
            @Override
            public void loadCities(int provinceId) {
                // City requests go back through the same presenter, and the answer comes back
                // through getCityData.
                mMallOrderPresenter.getCityData(provinceId);
            }

            @Override
            public void onAreaPicked(String province, String city) {
                // The picked area is only stored and shown; it is read when the user submits.
                provinceName = province;
                cityName = city;
                mTvProvince.setText(provinceName);
                mTvCity.setText(cityName);
            }
        });
        mAreaPicker.show(provinceEntityList);
    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceEntityList) {
        // City results that arrive before any picker exists are ignored.
        if (mAreaPicker != null) {
            mAreaPicker.setCities(provinceEntityList);
        }
    }

    //省份/城市
    private class UriAdapter extends BaseAdapter {

        /**
         * A single GlideUtil is created per adapter and reused to load every image cell.
         */
        private GlideUtil mGlideUtil;

        public UriAdapter() {
            mGlideUtil = new GlideUtil();
        }

        /**
         * 不足九张时数据数量加一，为了能添加图片
         */
        @Override
        public int getCount() {
            // For example, 3 images give 4 cells, the last being the add cell, while 9 images give
            // exactly 9 cells.
            if (mDataPath.size() < 9) {
                return mDataPath.size() + 1;
            } else {
                return mDataPath.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return mDataPath.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call, so the listeners set below always belong
            // to this position and never to an earlier one.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            final ImageView imgUrl = convertView.findViewById(R.id.img_url);
            ImageView deleteImg = convertView.findViewById(R.id.delete_picture);
            // Cells below the image count show that image. The single extra cell shows the add
            // icon and hides its delete button.
            if (position < mDataPath.size()) {
                mGlideUtil.attach(imgUrl).loadRectangleWithNull(mDataPath.get(position), UploadRealTiActivity.this);
                //删除
                deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing an image shifts later images down one place, and
                        // notifyDataSetChanged rebinds every cell so that the captured positions
                        // line up again.
                        mDataPath.remove(position);
                        notifyDataSetChanged();
                    }
                });
                //查看大图
                imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The browser receives a copy of the current paths and opens at this
                        // cell's index.
                        MNImageBrowser.with(UploadRealTiActivity.this)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList(new ArrayList<>(mDataPath))
                                .show(imgUrl);
                    }
                });
            } else {
                imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                deleteImg.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity and serves as this screen's loading
        // indicator.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity mallOrderEntity) {

    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity mallOrderDetailEntity) {

    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity logisticsEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> listBeanList) {

    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity myRealQuestionEntity) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> listBeanList) {

    }
}
