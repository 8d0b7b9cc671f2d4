/*
 * Shows a paged list of exam papers that the user can filter by province, city and year, and opens
 * a paper's detail screen when one is tapped. init reads sourceType and type from the intent, sets
 * the title, and attaches RealTiPresenter and FirstPresenter. It then requests the year list and
 * the first page. Paper pages come back through getRealTiDataSuccess; they are added to mListBeans
 * and the whole list is passed to the adapter. Years fill a four-column grid whose first cell
 * means all years, and province and city lists feed an AreaPicker. Any filter change resets page
 * to 1, clears the list and fetches again, so results from different filters never mix.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.AnswerCardEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterPromptEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.CommentEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamRankEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstBannerEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstChapterListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsListEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.ui.widgets.AreaPicker;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.musiclibrary.service.model.ShiJuanPageEntity;
import com.valtabex.qq.musiclibrary.service.model.VideoTeachEntity;
import com.valtabex.qq.musiclibrary.service.model.YearTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.FirstPresenter;
import com.valtabex.qq.musiclibrary.service.presenter.RealTiPresenter;
import com.valtabex.qq.musiclibrary.service.view.FirstView;
import com.valtabex.qq.musiclibrary.service.view.RealTiView;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;


/**
 * 试卷列表（历年真题 sourceType 6 / 模拟考试 3 / 真题下载 7）
 */
public class ExamListActivity extends BaseActivity implements RealTiView, FirstView {

    @BindView(R.id.tv_title_exam)
    TextView tv_title_exam;
    @BindView(R.id.province)
    TextView mProvince;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.cb_years)
    CheckBox mCbYears;
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;
    @BindView(R.id.upload_real)
    ShapeTextView mUploadReal;
    @BindView(R.id.ll_show_hide_years)
    LinearLayout ll_show_hide_years;
    @BindView(R.id.rv_all_years)
    RecyclerView rv_all_years;
    @BindView(R.id.ll_top_real_ti)
    LinearLayout ll_top_real_ti;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private RealTiPresenter mRealTiPresenter;
    private FirstPresenter mFirstPresenter;
    /**
     * The paper adapter and the year adapter are inner classes, so they read and change this
     * activity's filter and paging fields directly.
     */
    private ExamPaperAdapter mExamPaperAdapter;
    private YearAdapter mYearAdapter;
    /**
     * Holds every page loaded so far, in order. The adapter always receives this whole list, so
     * the list must be cleared whenever page returns to 1.
     */
    private List<RealTiEntity.ListBean> mListBeans;
    /**
     * sourceType chooses the title and is passed on to TrueExamDetailActivity; type is sent with
     * every list request.
     */
    private int sourceType;
    private int type;
    /**
     * totalPage starts at 1, so a load-more before any response moves page to 2, ends the gesture,
     * and sends no request.
     */
    private int page = 1;
    private int totalPage = 1;
    //筛选条件
    private String provinceName;
    private String cityName;
    /**
     * An empty string means no year filter. It is set from the year grid, where position 0 is the
     * all-years cell.
     */
    private String year = "";
    /**
     * Index of the highlighted year cell. It starts at 0, the all-years cell, until the user picks
     * another.
     */
    private int currentYearPosition = 0;
    //地区选择弹窗
    private AreaPicker mAreaPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // If the extras are missing, sourceType defaults to 6 (the 历年真题 title) and type defaults
        // to 0.
        sourceType = getIntent().getIntExtra("sourceType", 6);
        type = getIntent().getIntExtra("type", 0);
        // sourceType 3 also hides ll_top_real_ti; sourceType 7 changes only the title.
        if (sourceType == 3) {
            tv_title_exam.setText("模拟考试");
            ll_top_real_ti.setVisibility(View.GONE);
        } else if (sourceType == 7) {
            tv_title_exam.setText("真题下载");
        } else {
            tv_title_exam.setText("历年真题");
        }
        //是否开放上传真题
        mUploadReal.setVisibility(ConstantInfo.isProvideReal ? View.VISIBLE : View.GONE);
        // A null province or city from ConstantInfo becomes an empty string. That empty string is
        // sent with list requests, while the labels show the 省份 and 城市 placeholders instead.
        provinceName = ConstantInfo.province == null ? "" : ConstantInfo.province;
        cityName = ConstantInfo.city == null ? "" : ConstantInfo.city;
        mProvince.setText(TextUtils.isEmpty(provinceName) ? "省份" : provinceName);
        mCity.setText(TextUtils.isEmpty(cityName) ? "城市" : cityName);

        mListBeans = new ArrayList<>();
        // Each presenter is created, started and attached before any request below; onDestroy
        // stops both.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);

        mRvQuestion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mExamPaperAdapter = new ExamPaperAdapter(R.layout.item_exam_list);
        mRvQuestion.setAdapter(mExamPaperAdapter);
        // The year grid shows four cells per row.
        rv_all_years.setLayoutManager(new GridLayoutManager(this, 4));
        mYearAdapter = new YearAdapter(R.layout.item_exam_year);
        rv_all_years.setAdapter(mYearAdapter);

        //年份筛选展开/收起
        mCbYears.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ll_show_hide_years.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        //选择省份/城市
        View.OnClickListener areaClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbYears.setChecked(false);
                mFirstPresenter.getProvinceData();
            }
        };
        mProvince.setOnClickListener(areaClick);
        mCity.setOnClickListener(areaClick);

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh starts again from page 1 with an empty list, so
                // getRealTiDataSuccess ends it through finishRefresh.
                page = 1;
                mListBeans.clear();
                getExamData();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page goes up before the check. With totalPage 3 and page 3, a load-more makes
                // page 4, ends the gesture and shows the no-more toast without a request.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    getExamData();
                }
            }
        });
        // The year grid and the first page are each requested once here. Later pages come from
        // refresh, load-more or a filter change.
        mRealTiPresenter.getYearList();
        getExamData();
    }

    /**
     * 获取试卷列表
     */
    private void getExamData() {
        // The fourth argument is always an empty string here. Province, city and year are sent as
        // empty strings when they are unset.
        mRealTiPresenter.getRealTiList(page, cityName, provinceName, "", type, year);
    }

    /**
     * 条件改变后从第一页重新获取
     */
    private void refreshExamData() {
        // Area picks and year picks call this method. It performs the same reset as
        // pull-to-refresh, so a response for page 1 replaces the old filter's rows.
        page = 1;
        mListBeans.clear();
        getExamData();
    }

    @Override
    protected void onDestroy() {
        //离开时解绑，未返回的请求不再回调已销毁的界面
        mRealTiPresenter.onStop();
        mFirstPresenter.onStop();
        super.onDestroy();
    }

    @OnClick({R.id.upload_real, R.id.iv_back, R.id.v_click_dismiss})
    public void onViewClicked(View view) {
        // Each case matches one of the ids listed in @OnClick above.
        switch (view.getId()) {
            //上传真题
            case R.id.upload_real:
                startActivity(new Intent(this, UploadRealTiActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            //收起年份
            case R.id.v_click_dismiss:
                mCbYears.setChecked(false);
                break;
        }
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {
        // Because the empty view is set only after a response, the no-data layout stays hidden
        // while the first request is pending.
        mExamPaperAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // The page value decides which gesture ends. Page 1 ends a refresh, including after a
        // filter change; any other page ends a load-more.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        // The response's total page count replaces totalPage, and its items are appended. For
        // example, two pages of 10 give the adapter 20 rows.
        totalPage = realTiEntity.getTotalPage();
        mListBeans.addAll(realTiEntity.getList());
        mExamPaperAdapter.setList(mListBeans);
    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiList) {
        // The list always starts with 全部 at index 0, so year i of the response appears at grid
        // position i + 1.
        List<String> years = new ArrayList<>();
        years.add("全部");
        for (int i = 0; i < yearTiList.size(); i++) {
            years.add(yearTiList.get(i).getYear());
        }
        mYearAdapter.setNewInstance(years);
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntity) {
        // A new picker is built on each province response, seeded with the current names.
        // mAreaPicker keeps the newest one so that city results reach it.
        mAreaPicker = new AreaPicker(this, provinceName, cityName, new AreaPicker.Listener() {
            @Override
            public void loadCities(int provinceId) {
                // The picker asks for a province's cities by id, and the answer comes back through
                // getCityData.
                mFirstPresenter.getCityData(provinceId);
            }

            @Override
            public void onAreaPicked(String province, String city) {
                // A pick updates both filter fields and both labels, then reloads from page 1.
                provinceName = province;
                cityName = city;
                mProvince.setText(provinceName);
                mCity.setText(cityName);
                refreshExamData();
            }
        });
        mAreaPicker.show(provinceEntity);
    }

    @Override
    public void getCityData(List<ProvinceEntity> cityEntity) {
        // City results that arrive before any picker exists are ignored.
        if (mAreaPicker != null) {
            mAreaPicker.setCities(cityEntity);
        }
    }

    //年份
    private class YearAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public YearAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            ShapeTextView stv_year = helper.getView(R.id.stv_year);
            stv_year.setText(item);
            // The highlight is worked out at bind time from currentYearPosition, so after a tap
            // notifyDataSetChanged rebinds every cell to move it.
            boolean isSelect = currentYearPosition == helper.getAdapterPosition();
            stv_year.getShapeBuilder().setShapeSolidColor(getResources().getColor(isSelect ? R.color.select_area_true : R.color.select_area_false))
                    .into(stv_year);
            stv_year.setTextColor(getResources().getColor(isSelect ? R.color.select_area_text_true : R.color.select_area_text_false));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at bind time, because the
                    // holder may since have been rebound to another row.
                    currentYearPosition = helper.getAdapterPosition();
                    //第一项为全部年份
                    year = currentYearPosition == 0 ? "" : item;
                    // The checkbox label shows the chosen year, or 年份 when all years are chosen.
                    mCbYears.setText(currentYearPosition == 0 ? "年份" : item);
                    mCbYears.setChecked(false);
                    notifyDataSetChanged();
                    refreshExamData();
                }
            });
        }
    }

    //试卷列表
    private class ExamPaperAdapter extends BaseQuickAdapter<RealTiEntity.ListBean, BaseViewHolder> {

        public ExamPaperAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RealTiEntity.ListBean item) {
            TextView tv_exam_name = helper.getView(R.id.tv_exam_name);
            TextView tv_exam_num = helper.getView(R.id.tv_exam_num);
            tv_exam_name.setText(item.getName());
            // The count label is built as 共N道题; for example, a question count of 30 shows 共30道题.
            tv_exam_num.setText("共" + item.getQuestionCount() + "道题");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the paper's id together with this list's
                    // sourceType.
                    startActivity(new Intent(ExamListActivity.this, TrueExamDetailActivity.class)
                            .putExtra("examId", item.getId()).putExtra("sourceType", sourceType));
                }
            });
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity and serves as the loading indicator for
        // both presenters.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void collectOrCancelTiSuccess(int type) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntityList) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntityList) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void buyVideoSuccess(View layout) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntityList) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> firstClassifyEntityList) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> firstChapterListEntityList) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }
}
