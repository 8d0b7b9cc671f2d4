/*
 * Lists the user's topics in a vertical RecyclerView and then either opens the one tapped or hands
 * it back to the caller. init reads the selection flag, wires the presenter and asks it for page 1
 * of the list. The presenter answers through the SpecialNewView callbacks, and only
 * getMySubjectListSuccess acts on its answer here, by replacing the adapter's rows. Each row is
 * bound by SpecialListAdapter, which nests a horizontal TagsAdapter for that topic's tags.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.EvaluationTypeEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialCommentsBean;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialSecondListEntity;
import com.valtabex.qq.musiclibrary.service.presenter.SpecialNewPresenter;
import com.valtabex.qq.musiclibrary.service.view.SpecialNewView;
import com.valtabex.qq.musiclibrary.ui.widgets.TagTextView;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MySpecialListActivity extends BaseActivity implements SpecialNewView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_special)
    RecyclerView mRvMySpecial;
    private SpecialNewPresenter mSpecialNewPresenter;
    private SpecialListAdapter mSpecialListAdapter;
    /**
     * Read once from the "isSelect" intent extra, false when absent; when true a row tap returns
     * the topic to the caller with result code 103 instead of opening it.
     */
    private boolean isSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_special_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的专题");
        isSelect=getIntent().getBooleanExtra("isSelect",false);
        // attachView runs before getMySubjectList, so the reply has this activity to report to.
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvMySpecial.setLayoutManager(linearLayoutManager);
        mSpecialListAdapter = new SpecialListAdapter(R.layout.item_special_question);
        mRvMySpecial.setAdapter(mSpecialListAdapter);
        // Only page 1 is requested, and nothing in this class asks for another page.
        mSpecialNewPresenter.getMySubjectList(1);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> entity) {

    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean listBean) {

    }

    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity entity) {
        // Replaces whatever rows were shown with the entity's list; nothing is appended, so each
        // reply stands on its own.
        mSpecialListAdapter.setNewInstance(entity.getList());
    }

    @Override
    public void getMySubjectDetailSuccess(List<SpecialSecondListEntity> entity) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity entity) {

    }

    @Override
    public void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity entity) {

    }

    @Override
    public void showProgress() {
        // The dialog comes from BaseActivity, and hideProgress dismisses that same instance.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Binds one topic per row from item_special_question. The row layout carries price,
     * purchase-count and VIP-free views that this list always hides, and a validity line that it
     * always shows.
     */
    private class SpecialListAdapter extends BaseQuickAdapter<SpecialQuestionNewEntity.ListBean, BaseViewHolder> {
        public SpecialListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SpecialQuestionNewEntity.ListBean special) {
            ImageFilterView ifvSpecialIcon = helper.getView(R.id.ifv_special_icon);
            TagTextView tvSpecialTitle = helper.getView(R.id.tv_special_title);
            ShapeTextView stvVipFree = helper.getView(R.id.stv_vip_free);
            TextView tvBuyNum = helper.getView(R.id.tv_buy_num);
            LinearLayout ll_have_price = helper.getView(R.id.ll_have_price);
            TextView tvValidTime = helper.getView(R.id.tv_valid_time);
            RecyclerView rvSpecialTag = helper.getView(R.id.rv_special_tag);
            loadImage(special.getImg(), ifvSpecialIcon);
            tvSpecialTitle.setText(special.getName());
            ll_have_price.setVisibility(View.GONE);
            tvBuyNum.setVisibility(View.GONE);
            stvVipFree.setVisibility(View.GONE);
            tvValidTime.setVisibility(View.VISIBLE);
            // validation picks the validity text: 1 gives the long-term label; 2 gives the
            // remaining days, e.g. validationDays 30 gives "有效期剩余：30天"; 3 appends "有效" to the
            // validationDay value. Any other value sets no text here.
            if (special.getValidation() == 1) {
                tvValidTime.setText("长期有效");
            } else if (special.getValidation() == 2) {
                tvValidTime.setText("有效期剩余：" + special.getValidationDays() + "天");
            } else if (special.getValidation() == 3) {
                tvValidTime.setText(special.getValidationDay() + "有效");
            }

            // A new listener is set on each bind, so a tap always acts on the topic currently
            // bound to this recycled view.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isSelect){
                        Intent intent = new Intent();
                        intent.putExtra("id", special.getId());
                        intent.putExtra("name", special.getName());
                        setResult(103,intent);
                        finish();
                    }else{
                        // The topic name reaches the next screen through the static
                        // ConstantInfo.subjectName, while only the id goes in the intent. It is
                        // written just before startActivity, so it matches the tapped row.
                        ConstantInfo.subjectName = special.getName();
                        startActivity(new Intent(MySpecialListActivity.this, SpecialSecondListActivity.class).putExtra("id",special.getId()));
                    }
                }
            });
            // On every bind the nested tag list gets a fresh horizontal layout manager and
            // TagsAdapter. These are filled from the tags string as split by
            // StringToListUtil.strToList.
            rvSpecialTag.setVisibility(View.VISIBLE);
            rvSpecialTag.setLayoutManager(new LinearLayoutManager(MySpecialListActivity.this,RecyclerView.HORIZONTAL,false));
            TagsAdapter tagsAdapter = new TagsAdapter(R.layout.item_question_tags);
            rvSpecialTag.setAdapter(tagsAdapter);
            tagsAdapter.setNewInstance(StringToListUtil.strToList(special.getTags()));
        }
    }
    /**
     * Puts each tag string into the stv_history text view of item_question_tags.
     */
    private class TagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String tag) {
            TextView stvHistory = helper.getView(R.id.stv_history);
            stvHistory.setText(tag);
        }
    }

}
