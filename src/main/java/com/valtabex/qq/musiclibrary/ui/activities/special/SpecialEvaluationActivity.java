/*
 * Collects a review for an order: free text, a star rating, any selected label chips and up to
 * nine gallery images, then hands them to SpecialNewPresenter. init reads orderId, productId and
 * the shown title from the launching Intent. It then wires a thumbnail GridView that ends in an
 * add tile, a three-column label list filled by getSubjectLabelSuccess, and a rating listener.
 * Both adapters change lists owned by the activity (mSingleList for label ids, mDataPath for image
 * paths), and the release click reads them. Picked images come back through onActivityResult under
 * request code 188 and are appended to mDataPath.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.EvaluationTypeEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialCommentsBean;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialSecondListEntity;
import com.valtabex.qq.musiclibrary.service.presenter.SpecialNewPresenter;
import com.valtabex.qq.musiclibrary.service.view.SpecialNewView;
import com.valtabex.qq.musiclibrary.ui.widgets.MyGridView;
import com.valtabex.qq.musiclibrary.utils.GlideEngine;
import com.valtabex.qq.musiclibrary.utils.GlideImageEngine;
import com.valtabex.qq.musiclibrary.utils.GlideUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the SpecialNewView for its presenter; of the callbacks, only showProgress, hideProgress
 * and getSubjectLabelSuccess do any work here.
 */
public class SpecialEvaluationActivity extends BaseActivity implements SpecialNewView {
    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    @BindView(R.id.rv_evaluate_classify)
    RecyclerView mRvEvaluateClassify;
    @BindView(R.id.edt_input_evaluation_content)
    EditText mEdtInputEvaluationContent;
    @BindView(R.id.srb_star)
    SimpleRatingBar mSrbStar;
    @BindView(R.id.tv_get_score)
    TextView mTvGetScore;
    @BindView(R.id.tv_jg_name)
    TextView mTvJgName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private SpecialNewPresenter mSpecialNewPresenter;
    private int orderId;
    private FeedbackTypeAdapter mFeedbackTypeAdapter;
    /**
     * Ids of the labels currently selected, in the order they were tapped; sent with the review.
     */
    private List<Integer> mSingleList;
    /**
     * Compressed local paths of the picked images, in pick order. An empty list sends the review
     * directly; a non-empty one goes through updateImages instead.
     */
    private List<String> mDataPath;
    private String images;
    private String content;
    /**
     * Last rating reported by the bar; it stays 0 until the user rates, and 0 blocks release.
     */
    private float star;
    private UriAdapter mUriAdapter;
    private int productId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_evaluation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Missing extras fall back to 0.
        orderId = getIntent().getIntExtra("orderId", 0);
        productId = getIntent().getIntExtra("productId", 0);
        mTvJgName.setText(getIntent().getStringExtra("title"));
        mTvTitle.setText("评价");
        mSingleList = new ArrayList<>();
        mDataPath = new ArrayList<>();
        mUriAdapter = new UriAdapter();
        mGvPic.setAdapter(mUriAdapter);
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last visible cell opens the picker; while fewer than nine
                // images are held, that cell is the add tile appended by UriAdapter.getCount.
                if (position == parent.getChildCount() - 1) {
                    SelectUpdatePic();
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvEvaluateClassify.setLayoutManager(gridLayoutManager);
        mFeedbackTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type);
        mRvEvaluateClassify.setAdapter(mFeedbackTypeAdapter);
        // The view is attached before the label request is issued.
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);
        mSpecialNewPresenter.getSubjectLabel();
        mSrbStar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                star = rating;

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.stv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_release:
                // Checks run in order: empty text shows a toast and stops, then a zero rating does
                // the same. Example: text "good", 4 stars and no images calls evaluationOrder; the
                // same with two images calls updateImages with both paths.
                content = mEdtInputEvaluationContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入评价内容！");
                } else if (star == 0) {
                    ToastUtil.showToast("请给打个评分吧！");
                } else {
                    if (mDataPath.size() == 0) {
                        mSpecialNewPresenter.evaluationOrder(content, images, mSingleList, orderId, star, productId);
                    } else {
                        mSpecialNewPresenter.updateImages(mDataPath, content, mSingleList, orderId, star, productId);
                    }
                }
                break;
        }
    }

    public void SelectUpdatePic() {
        // Caps the pick at the free slots: with 3 images held, at most 6 more can be chosen.
        // Compression is on, so results carry a compress path; files under 100 KB are left
        // uncompressed.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mDataPath.size())
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false) // 是否裁剪
                .isCompress(true)
                .isPreviewImage(true)// 预览图片
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .isDragFrame(false)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves mDataPath untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    // The compressed path is used because the picker was opened with compression
                    // enabled.
                    String picturePaths = media.getCompressPath();
                    Log.i("path123", picturePaths);
                    mDataPath.add(picturePaths);
                }
                mUriAdapter.setData();
            }
        }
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
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> data) {
        // Replaces any earlier label list, so selections shown before are dropped from the
        // adapter.
        mFeedbackTypeAdapter.setNewInstance(data);
    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean data) {

    }

    @Override
    public void getMySubjectDetailSuccess(List<SpecialSecondListEntity> data) {

    }

    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity data) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity data) {

    }

    /**
     * Draws each label as a chip that is blue with white text when selected and white with the
     * normal text colour otherwise. A tap flips the entity's flag and keeps mSingleList in step
     * with it.
     */
    private class FeedbackTypeAdapter extends BaseQuickAdapter<EvaluationTypeEntity, BaseViewHolder> {

        public FeedbackTypeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvaluationTypeEntity s) {
            ShapeTextView stv_type_name = helper.getView(R.id.stv_type_name);
            stv_type_name.setText(s.getName());
            if (s.isSelect()) {
                stv_type_name.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_type_name);
                stv_type_name.setTextColor(getResources().getColor(R.color.white));
            } else {
                stv_type_name.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(stv_type_name);
                stv_type_name.setTextColor(getResources().getColor(R.color.textColor));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped first, so the branch below acts on the new state.
                    // Deselecting removes only the first matching id; selecting appends the id.
                    s.setSelect(!s.isSelect());
                    if (!s.isSelect()) {
                        for (int i = 0; i < mSingleList.size(); i++) {
                            if (mSingleList.get(i) == s.getId()) {
                                mSingleList.remove(i);
                                break;
                            }
                        }
                    } else {
                        mSingleList.add(s.getId());
                    }
                    // Rebinds every chip so the colours follow the changed flag.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Shows one cell per path in mDataPath, followed by an add tile while there is room; each
     * image cell has a delete button and opens a full-screen browser when tapped.
     */
    private class UriAdapter extends BaseAdapter {
        private GlideUtil mGlideUtil;

        public UriAdapter() {
            mGlideUtil = new GlideUtil();
        }

        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With fewer than nine paths, one extra cell is reserved for the add tile: 4 images
            // give 5 cells, the fifth being the tile. At nine images, exactly nine cells are shown
            // and no tile.
            if (mDataPath.size() < 9) {
                return mDataPath != null ? mDataPath.size() + 1 : 0;
            } else {
                return mDataPath != null ? mDataPath.size() : 0;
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
            final ViewHolder holder = new ViewHolder();
            // A fresh cell is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = (ImageView) view.findViewById(R.id.img_url);
            holder.deleteImg = (ImageView) view.findViewById(R.id.delete_picture);
            // Positions inside the list show the stored image. The position equal to the size is
            // the add tile, whose delete button is hidden.
            if (position < mDataPath.size()) {
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mDataPath.get(position), SpecialEvaluationActivity.this);
                Log.i("uri", mDataPath.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                //当为加号时，关闭按钮不可见，否则是可见状态
                holder.deleteImg.setVisibility(View.GONE);
            }
            //点击关闭按钮，删除当前Item
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when this cell was built. Then every cell
                    // is rebuilt, so later images shift down one index and get new listeners.
                    mDataPath.remove(position);
                    //刷新适配器
                    notifyDataSetChanged();
                }
            });
            // Only real images open the browser, starting at the tapped index over the whole list.
            // The cast holds because init creates mDataPath as an ArrayList.
            if (position < mDataPath.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(SpecialEvaluationActivity.this)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList(((ArrayList<String>) mDataPath))
                                .show(holder.imgUrl);
                    }
                });
            }

            return view;
        }


        /**
         * Holds a cell's two image views only for the length of one getView call.
         */
        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }
    }


}
