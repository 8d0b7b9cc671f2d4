/*
 * Shows the reference answers for one exam paper in a list, with a side list of three group
 * buttons that jump to a group's first question. The paper id, name, index and source type come in
 * through Intent extras in init, and the presenter's getAllExamPaperQuestionAnalysis request fills
 * the answer list when getExamPagerQuestionSuccess is called back. That callback also sets
 * questionAll, singleNum and answerIndex, which GroupingAdapter later reads to build its range
 * labels and scroll targets. currentPos, the selected group, is shared between GroupingAdapter's
 * bind and click code. RichText content is bound to this activity and released in onDestroy.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.AnswerCardEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.CommentEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.musiclibrary.service.model.ShiJuanPageEntity;
import com.valtabex.qq.musiclibrary.service.model.VideoTeachEntity;
import com.valtabex.qq.musiclibrary.service.model.YearTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.RealTiPresenter;
import com.valtabex.qq.musiclibrary.service.view.RealTiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/*
 * 搜索界面查看答案
 */
public class SearchLookAnswerActivity extends BaseActivity implements RealTiView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_answer_list)
    RecyclerView mRvAnswerList;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.rv_grouping)
    RecyclerView mRvGrouping;

    /**
     * All three default to 0 when the Intent lacks the extra; only examPaperId is used, to choose
     * which paper's analysis is loaded.
     */
    private int sourceType, examPaperId, examIndex;

    private AnswerFirstAdapter mAnswerFirstAdapter;
    private GroupingAdapter mGroupingAdapter;

    private RealTiPresenter mRealTiPresenter;
    private String examPaperName;

    private String strContent = "<HTML><head><style  type=\"text/css\"></style></head><body><h1>2. 习近平主席在第七十五届联合国大会一般性辩论上讲话宣告，中国二氧化碳排放力争于2030年前达到峰值，努力争取2060年前实现碳中和。下列选项中理解不正确的是【\u2003\u2003】</h1></body></HTML>";
    private String TEST_CONTENT = "<div class=\"content\" data-a-686478ee><div data-click=\"{&quot;page&quot;:&quot;news&quot;}\" class=\"wa-news-content-container c-response-content c-response-margin-top20\" data-a-03c92b82 data-a-686478ee><div class=\"wa-news-content-container-text c-line-bottom c-response-content-left\" data-a-03c92b82><div class=\"wa-news-content-title\" data-a-03c92b82>\n" +
            "            临阵换帅对上抠门足协,西班牙与葡萄牙一战,场外因素更吸睛\n" +
            "        </div> <div class=\"wa-news-content-baijiahao\" data-a-03c92b82><div class=\"avatar\" style=\"background:url(http://timg01.bdimg.com/timg?pacompress&imgtype=0&sec=1439619614&di=8a54bb99aef8b192debf0b251be173be&quality=90&size=b870_10000&src=http%3A%2F%2Fbos.nj.bpc.baidu.com%2Fv1%2Fmediaspot%2Fb767998c68ac1c9aec747491b0f5e1c5.jpeg) center / cover no-repeat;border-radius:50%;\" data-a-03c92b82></div> <div class=\"info\" data-a-03c92b82><div class=\"title\" data-a-03c92b82>篮球快报</div> <div class=\"msg\" data-a-03c92b82><span class=\"seperator\" data-a-03c92b82><span data-a-03c92b82>百家号</span></span><span style=\"margin-left:.08rem;\" data-a-03c92b82>06-15 15:01</span></div></div></div> <div class=\"wa-news-content-body\" data-a-03c92b82><div data-a-03c92b82><div class=\"wa-news-content-body-text c-font-big\" data-a-03c92b82>\n" +
            "                    如果问世界杯小组赛期间最劲爆的对决是哪一组？估计十之八九的中立球迷在期待着西班牙与葡萄牙之间的双牙之争。这两支夺冠的热门球队，都是出自伊比利亚半岛，真可谓是同根同源。两支球队也各有特色，西班牙群星云集，而葡萄牙则拥有“绝代双骄”之一的C罗。\n" +
            "                </div></div><div data-a-03c92b82><div class=\"wa-news-content-body-img\" style=\"margin-top:-.08rem;\" data-a-03c92b82><img src=\"http://pic.rmb.bdstatic.com/0bc44ea0566f66f5c269b116f6b3300c.jpeg@wm_2,t_55m+5a625Y+3L+evrueQg+W/q+aKpQ==,fc_ffffff,ff_U2ltSGVp,sz_13,x_9,y_9\" width=\"100%\" data-a-03c92b82></div></div><div data-a-03c92b82><div class=\"wa-news-content-body-text c-font-big\" data-a-03c92b82>\n" +
            "                    西班牙的阵容堪称豪华：德赫亚一夫当关；卡尔哈尔、阿尔巴双翼齐飞；皮克看穿一切；拉莫斯固若金汤；伊涅斯塔老骥伏枥；布斯克斯左右逢源；大卫席尔瓦人球合一；迭戈科斯塔宛如战兽……还有伊斯科、阿森西奥等年轻俊杰，随时能为球队提供活力。\n" +
            "                </div></div><div data-a-03c92b82><div class=\"wa-news-content-body-text c-font-big\" data-a-03c92b82>\n" +
            "                    而葡萄牙则是C罗一个人的球队。C罗身为当世最好的两位超巨之一，无论何时何地，他都有着摧毁对手防线的魔力。只要给他一点点的机会或者是空隙，他都有办法杀死比赛的悬念。\n" +
            "                </div></div><div data-a-03c92b82><div class=\"wa-news-content-body-img\" style=\"margin-top:-.08rem;\" data-a-03c92b82><img src=\"http://pic.rmb.bdstatic.com/3a334c1a7f9f715ffcf6e5488e0195ac.jpeg@wm_2,t_55m+5a625Y+3L+evrueQg+W/q+aKpQ==,fc_ffffff,ff_U2ltSGVp,sz_14,x_9,y_9\" width=\"100%\" data-a-03c92b82></div></div><div data-a-03c92b82><div class=\"wa-news-content-body-text c-font-big\" data-a-03c92b82>\n" +
            "                    最佳球队对阵最佳球员，这种比赛放在任何时代都是焦点中的焦点。不过，就是这样的一场堪称火星撞地球的较量，却被双方的场外因素给吸了睛。";
    /**
     * Set in getExamPagerQuestionSuccess; the grouping labels read it for the end of the last
     * group.
     */
    private int questionAll = 0;
    /**
     * Size of each of the first two groups, questionAll / 3 with integer division, so any
     * remainder falls into the third group.
     */
    private int singleNum;
    /**
     * Display number of the first question, taken from the first entity; both adapters add it as
     * an offset to turn list positions into question numbers.
     */
    private int answerIndex;
    private List<String> tsetdata = new ArrayList<>();
    /**
     * Adapter position of the highlighted group; starts at 0 so the first group is highlighted
     * before any click.
     */
    private int currentPos = 0;

    @Override
    protected int getLayoutId() {
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_search_look_answer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        sourceType = getIntent().getIntExtra("sourceType", 0);
        examPaperName = getIntent().getStringExtra("examPaperName");
        examPaperId = getIntent().getIntExtra("examPaperId", 0);
        examIndex = getIntent().getIntExtra("examIndex", 0);
        // With no paper name the title falls back to the bare label.
        if (examPaperName != null) {
            mTvTitle.setText((examPaperName) + " + 参考答案");
        } else {
            mTvTitle.setText("参考答案");
        }

        LinearLayoutManager manager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvAnswerList.setLayoutManager(manager1);
        mAnswerFirstAdapter = new AnswerFirstAdapter(R.layout.item_search_look_answer_second);

        mRvAnswerList.setAdapter(mAnswerFirstAdapter);


        // 加载整套试卷的答案解析
        mRealTiPresenter = new RealTiPresenter(this);
        // The presenter is created and given this view before the request, so results and progress
        // calls have a view to reach.
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getAllExamPaperQuestionAnalysis(examPaperId);

        // The grouping list gets its adapter here, but it stays empty until
        // getExamPagerQuestionSuccess supplies the group keys.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvGrouping.setLayoutManager(manager);
        mGroupingAdapter = new GroupingAdapter(R.layout.item_grouping_look_answer);
        mRvGrouping.setAdapter(mGroupingAdapter);

    }

    /**
     * Only iv_back is wired to this handler; ll_back is bound but has no click listener here.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    //试卷解析返回
    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntity) {
        // The list is replaced whole with the returned questions, and the counts below are worked
        // out from the same list.
        mAnswerFirstAdapter.setNewInstance(examQuestionEntity);
        questionAll = examQuestionEntity.size();
        // Example: 10 questions give singleNum 3, so the groups hold 3, 3 and 4 questions.
        singleNum = questionAll / 3;

        if (!examQuestionEntity.isEmpty()) {
            // Left at its previous value, 0 on first load, when the list is empty.
            answerIndex = examQuestionEntity.get(0).getAnswerIndex();
        }
        // 3 分组数
        for (int i = 0; i < 3; i++) {
            // Only the count of items matters to GroupingAdapter; its labels come from position,
            // not from these strings.
            tsetdata.add(i + "");
        }
        // Binding the group items happens after singleNum and answerIndex are set, so the labels
        // use the new counts.
        mGroupingAdapter.setNewInstance(tsetdata);

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity; the presenter drives show and hide
        // around its request.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * This screen only uses the analysis result and progress calls; this and the other RealTiView
     * callbacks below are left empty.
     */
    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity examQuestionEntity) {
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity data) {

    }

    @Override
    public void collectOrCancelTiSuccess(int flag) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity data) {

    }

    @Override
    public void clearOrRecordCardSuccess() {
    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> list) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntities) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> years) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound to this activity through bind() in AnswerFirstAdapter.
        RichText.clear(this);
    }

    /**
     * Three-item list whose labels give question-number ranges; clicking one scrolls the answer
     * list and moves the highlight.
     */
    private class GroupingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public GroupingAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            TextView tv_group = holder.getView(R.id.tv_group);
            ShapeLinearLayout sll_shape = holder.getView(R.id.sll_shape);
            // Example with 10 questions and answerIndex 1 (singleNum 3): item 0 reads "1-3", item
            // 1 "4-6", item 2 "7-10"; with answerIndex 5 they read "5-7", "8-10", "11-14".
            if (holder.getAdapterPosition() == 0) {
                tv_group.setText(answerIndex + "-" + ((holder.getAdapterPosition() + 1) * singleNum + (answerIndex - 1)));
            } else if (holder.getAdapterPosition() == 1) {
                // The two int terms are summed before the "-" is appended, since evaluation runs
                // left to right.
                tv_group.setText((holder.getAdapterPosition() * singleNum + 1) + (answerIndex - 1) + "-" + ((holder.getAdapterPosition() + 1) * singleNum + (answerIndex - 1)));
            } else if (holder.getAdapterPosition() == 2) {
                // The third group ends at the last question, so it absorbs the remainder of
                // questionAll / 3.
                tv_group.setText((holder.getAdapterPosition() * singleNum + 1) + (answerIndex - 1) + "-" + (questionAll + (answerIndex - 1)));
            }

            // Colour is set on every bind because item views are recycled and would otherwise keep
            // a stale highlight.
            if (currentPos == holder.getAdapterPosition()) {
                sll_shape.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(sll_shape);
            } else {
                sll_shape.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.divide)).into(sll_shape);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 滚动到该分组的第一题
                    int s = holder.getAdapterPosition() * singleNum;
                    // Target index is group position times singleNum, e.g. group 2 with singleNum
                    // 3 goes to index 6, the seventh question; with fewer than three questions
                    // singleNum is 0 and every group targets index 0.
                    mRvAnswerList.scrollToPosition(s);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) mRvAnswerList.getLayoutManager();
                    // The offset of 0 puts the target question at the top of the list rather than
                    // anywhere it merely becomes visible.
                    mLayoutManager.scrollToPositionWithOffset(s, 0);
                    currentPos = holder.getAdapterPosition();
                    // A full refresh rebinds all three items so the old group loses the highlight
                    // and the new one gains it.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Binds each question's number, type name and answer, with an action that opens the question's
     * detail screen.
     */
    private class AnswerFirstAdapter extends BaseQuickAdapter<ExamQuestionEntity, BaseViewHolder> {

        public AnswerFirstAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExamQuestionEntity item) {
            TextView tvAnswerNumber = holder.getView(R.id.tv_answer_number);
            TextView tvQuestionType = holder.getView(R.id.tv_question_type);
            // Number is adapter position plus the first question's answerIndex, e.g. position 0
            // with answerIndex 1 reads "1、答案：".
            tvAnswerNumber.setText((holder.getAdapterPosition() + item.getAnswerIndex()) + "、答案：");
            TextView tvContentAnswer = holder.getView(R.id.tv_content_answer);
            ShapeTextView stvLookAnswer = holder.getView(R.id.stv_look_answer);
            TextView tvAnswerTitle = holder.getView(R.id.tv_answer_title);
            // Size and typeface are reset on each bind so recycled views start from the same style
            // before RichText renders into them.
            tvContentAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvContentAnswer.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tvQuestionType.setText(item.getType().getName());
            // Type values above 2 render the answer itself as HTML and blank the title; others
            // show the answer as plain title text and render the explanation as HTML.
            if (item.getType().getValue() > 2) {
                tvAnswerTitle.setText("");
                try {
                    // A failure in HTML rendering is caught and printed so one bad item does not
                    // break binding of the list.
                    RichText.fromHtml(item.getAnswer()).bind(SearchLookAnswerActivity.this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvContentAnswer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tvAnswerTitle.setText(item.getAnswer());
                try {
                    RichText.fromHtml(item.getTextExplain()).bind(SearchLookAnswerActivity.this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvContentAnswer);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            stvLookAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity is passed whole as an extra, so it must be Serializable or
                    // Parcelable for this putExtra call to compile.
                    startActivity(new Intent(SearchLookAnswerActivity.this, SearchQuestionDetailOneActivity.class)
                            .putExtra("questionId", item.getId()).putExtra("searchQuestion", item));

                }
            });
        }
    }
}
