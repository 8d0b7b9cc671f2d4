/*
 * Runs a swipeable practice session with one question per page. init reads the launch extras and
 * asks RealTiPresenter for a question list chosen by sourceType. The presenter answers through
 * getExamPagerQuestionSuccess, which builds one SingleChapterPracticeFragment per question and
 * attaches the page listener that keeps currentPosition, the current question id and
 * ConstantInfo.isLastPage up to date. The fragments share static state with this screen through
 * ConstantInfo (isLastPage, pResultList, sizeType, size, currentTiType) and send back EventBus
 * messages for moving to the next question and for right/wrong counts. Leaving goes through
 * popLayerExit or popLayerDone, which either finish at once or ask the presenter to record
 * progress and then finish in clearOrRecordCardSuccess.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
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
import com.valtabex.qq.musiclibrary.ui.activities.trueexam.PracticeResultActivity;
import com.valtabex.qq.musiclibrary.utils.DownloadUtilNew;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.HtmlUtils;
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ThreePartShareUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ChapterPracticePagerActivity extends BaseActivity implements RealTiView {
    /**
     * The answer and recite mode toggles restyle each other in onViewClicked; whichever one is
     * selected gets the solid orange fill.
     */
    @BindView(R.id.tv_answer_model)
    ShapeTextView mTvAnswerModel;
    @BindView(R.id.tv_recite_model)
    ShapeTextView mTvReciteModel;
    @BindView(R.id.vp_answer_recite)
    ViewPager mVpAnswerRecite;
    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    @BindView(R.id.tv_question_right_num)
    TextView mTvQuestionRightNum;
    @BindView(R.id.tv_question_wrong_num)
    TextView mTvQuestionWrongNum;
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    /**
     * Visible only when sourceType is 5 and ConstantInfo.isDownload is set; tapping it copies
     * mPdfUrl rather than downloading.
     */
    @BindView(R.id.stv_download)
    ShapeTextView stv_download;
    /**
     * Reads mFragments directly, so that list must be filled before the adapter is set on the
     * pager.
     */
    private MyFragPagerAdapter mFragPagerAdapter;
    private FragmentManager mFragmentManager;
    /**
     * Holds one fragment per question, in the same order as mExamQuestionEntityList; it is cleared
     * and rebuilt on each question-list callback.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Runs the delayed pager jumps. onDestroy empties its queue so that a pending jump can't run
     * after the activity is torn down.
     */
    private final Handler mViewHandler = new Handler();
    private RealTiPresenter mRealTiPresenter;
    private int examPaperId ;//试卷ID
    /**
     * Comes from the "continue" extra; when true, the pager jumps to continueIndex 200 ms after it
     * is filled.
     */
    private boolean isContinue;
    private int continueIndex;
    /**
     * Zero-based index of the selected page. It is passed to the record and answer-card requests,
     * and collect results are written back to this index.
     */
    private int currentPosition = 0;//页码
    /**
     * Also accepts 17 in init, which requests getSpecialChapterQuestion; any value with no branch,
     * including the default 0, requests no questions.
     */
    private int sourceType=1;//试题来源 1:章节练习，5：随机练习，8：易错题，14：我的收藏，15：我的错题

    /**
     * The same list object the pager listener reads, so setCollect changes made here show up when
     * a page is revisited.
     */
    private List<ExamQuestionEntity> mExamQuestionEntityList;
    private Layer mAnyLayerExit;//退出
    private Layer mAnyLayerDone;//完成
    private Layer mAnyLayerAnswerCard;//浮窗在底部的答题卡
    private Layer mAnyLayerSet;
    /**
     * Used by the collect checkbox and by the share links; it follows onPageSelected.
     */
    private int currentPagerQuestionId;//当前页面的试题ID
    private String currentPagerQuestionName;//当前页面的试题名称
    /**
     * Rows shown by TiCardAdapter: one per question-type section, with a long first section split
     * in two.
     */
    private List<AnswerCardEntity.AnswerCardDetailsBean> mDataCard;
    private TiCardAdapter mTiCardAdapter;
    private String createDate="";
    /**
     * True only while the pager reports scroll state 1 (dragging); onPageScrolled reads it on the
     * last page.
     */
    private boolean isDragPage = false;//是否拖拽页面，即最后一题时手指由右向左滑动
    /**
     * Cleared when the user drags past the last page and set again in onRestart.
     */
    private boolean canJumpPage = true;//判断是否可以继续跳转页面
    private Layer mAnyLayerDownloadUpload;
    private Layer mAnyLayerShare;
    private int wrongType;//错题或收藏试题的类型
    /**
     * Set when there are more than 1000 questions; the answer card's skip button then targets row
     * mTiCardPos + 1 instead of mTiCardPos.
     */
    private boolean isMoreOneThousand = false;//是否超过1000题，跳转到解答的时候位置不同
    /**
     * These four flags are set while scanning question types in getExamPagerQuestionSuccess.
     * Nothing in this class sets them back to false.
     */
    private boolean isContentSingle = false;//是否有单选题
    private boolean isContentMutil = false;//是否有多选题
    private boolean isContentJudge = false;//是否有判断题
    private boolean isContentSubject = false;//是否有解答题
    private String chapterName;
    /**
     * Row index of the subjective section in the answer card, equal to how many objective types
     * (single, multiple, judge) are present, with a floor of 1.
     */
    private int mTiCardPos = 0;
    /**
     * Taken from the first question of the loaded list; stv_download copies it to the clipboard.
     */
    private String mPdfUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_practice_pager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Static session state is reset first, so that a previous session's answers don't carry
        // over into this screen.
        ConstantInfo.recordLocalSubject.clear();
        wxInit();
        registerEvent();
        // pResultList decides whether PracticeResultActivity opens on exit, so it must start empty
        // for each session.
        ConstantInfo.pResultList.clear();
        // A fresh session is never on its last page until onPageSelected says so; without this
        // reset, back would open the done dialog at once.
        ConstantInfo.isLastPage = false;
        // sourceType defaults to 0 when the extra is missing. No request branch below matches 0,
        // so the pager stays empty.
        sourceType=getIntent().getIntExtra("sourceType",0);
        examPaperId = getIntent().getIntExtra("examPaperId",0);
        isContinue = getIntent().getBooleanExtra("continue",false);
        continueIndex = getIntent().getIntExtra("index",0);
        wrongType=getIntent().getIntExtra("wrongType",0);
        chapterName=getIntent().getStringExtra("chapterName");
        mFragmentManager = getSupportFragmentManager();
        mFragPagerAdapter = new MyFragPagerAdapter(mFragmentManager);

        // The download button appears only in random practice (5), and only when the global
        // download switch is on.
        if(sourceType==5){
            if (ConstantInfo.isDownload){
                stv_download.setVisibility(View.VISIBLE);
            }else {
                stv_download.setVisibility(View.GONE);

            }
        }else {
            stv_download.setVisibility(View.GONE);

        }
        // The presenter is created and attached before any request below, because its callbacks go
        // to this view.
        mRealTiPresenter=new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // Each source type uses its own request. The question-list requests lead to
        // getExamPagerQuestionSuccess; chapter mode (1) also requests its answer-card position.
        if(sourceType==1){
            //用于获取试题的数据
            mRealTiPresenter.getChapterQuestionData(examPaperId);
            Log.i("examPaperId",""+examPaperId);

            mRealTiPresenter.getAnswerCardFirstShow(examPaperId,sourceType);
        }else if(sourceType==5){
            mRealTiPresenter.getRandomPracticeData(ConstantInfo.cityName);
        }else if(sourceType==8){
            mRealTiPresenter.getSelectWrongData(ConstantInfo.cityName);
            // Error-prone mode asks for its record here and again once the question list arrives.
            mRealTiPresenter.getWrongEasyRecord();
        }else if(sourceType==15){
            //用于获取我的错题列表及答题卡的数据
            mRealTiPresenter.getMyWrongQuestionData(wrongType);
        }else if(sourceType==14){
            //用于获取我的收藏列表及答题卡的数据
            mRealTiPresenter.getMyCollectQuestionData(wrongType);
        }else if(sourceType==17){
            mRealTiPresenter.getSpecialChapterQuestion(examPaperId);
        }
        // Shows the swipe hint once per mode: a separate SPUtils flag is kept for modes 1, 5 and 8
        // and set after the first display. Other modes never show the hint.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(sourceType==1){
                    if(!(boolean)SPUtils.get("doPractice", false)){
                        popDownloadUpload();
                        SPUtils.put("doPractice",true);
                    }
                }else if(sourceType==5){
                    if(!(boolean)SPUtils.get("doPracticeOne", false)){
                        popDownloadUpload();
                        SPUtils.put("doPracticeOne",true);
                    }
                }else if(sourceType==8){
                    if(!(boolean)SPUtils.get("doPracticeTwo", false)){
                        popDownloadUpload();
                        SPUtils.put("doPracticeTwo",true);
                    }
                }
            }
        },300);//首次进入时延时弹出左滑提示
        // Turns the saved size choice into a scale factor: 1 gives 0.8, 2 gives 1.0 and 3 gives
        // 1.2. The default is 2, and any other stored value leaves ConstantInfo.size as it was.
        ConstantInfo.sizeType = (int) SPUtils.get("sizeType",2);
        if(ConstantInfo.sizeType==1){
            ConstantInfo.size=0.8f;
        }else if(ConstantInfo.sizeType==2){
            ConstantInfo.size=1.0f;
        }else if(ConstantInfo.sizeType==3){
            ConstantInfo.size=1.2f;
        }
        //创建格式化的时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The date is formatted in the GMT+08 zone, so it follows that zone's calendar day and not
        // the device's.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        createDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));//创建日期已格式化
    }

    @OnClick({R.id.tv_share,R.id.cb_collect, R.id.iv_back, R.id.tv_question_num, R.id.tv_answer_model, R.id.tv_recite_model,R.id.stv_download,R.id.iv_btn_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                popLayerShare();
                break;
            case R.id.cb_collect:
                // The CheckBox has already toggled when the click arrives, so checked means the
                // user just asked to collect. The label changes only after the presenter confirms,
                // in collectOrCancelTiSuccess.
                if(mCbCollect.isChecked()){
                    mRealTiPresenter.collectQuestion(currentPagerQuestionId);
                }else {
                    mRealTiPresenter.cancelCollectQuestion(currentPagerQuestionId);
                }
                break;
            case R.id.iv_back:
                // Uses the same rule as onBackPressed: on the last page the done dialog is
                // offered, anywhere else the exit dialog.
                if (ConstantInfo.isLastPage){
                    popLayerDone();
                }else {
                    popLayerExit();
                }
                break;
            case R.id.iv_btn_set:
                popLayerSet();
                break;
            case R.id.stv_download:
                KeyboardUtils.copyText(mPdfUrl,this);
                ToastUtil.showToast("链接已复制，请到浏览器下载");
                break;
            case R.id.tv_question_num:
                // The answer card layer is built on first use and reused on later taps.
                if (mAnyLayerAnswerCard==null){
                    popLayerAnswerCard();
                }else {
                    mAnyLayerAnswerCard.show();
                }
                break;
            case R.id.tv_answer_model:
                // Answer mode: this toggle gets the solid orange fill and recite gets a white fill
                // with a 1 dp orange stroke.
                mTvAnswerModel.setTextColor(getResources().getColor(R.color.textColor));
                mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange)).into(mTvAnswerModel);
                mTvReciteModel.setTextColor(getResources().getColor(R.color.orange_one));
                mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvReciteModel);
                mTvReciteModel.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange)).into(mTvReciteModel);
                mTvReciteModel.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(mTvReciteModel);
                // Open fragments learn the mode from the event value 1. ConstantInfo.currentTiType
                // keeps the mode for fragments created later.
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, 1));
                ConstantInfo.currentTiType=1;
                break;
            case R.id.tv_recite_model:
                // Recite mode mirrors the answer branch, with the two buttons' styles swapped and
                // value 2 both posted and stored.
                mTvReciteModel.setTextColor(getResources().getColor(R.color.textColor));
                mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange)).into(mTvReciteModel);
                mTvAnswerModel.setTextColor(getResources().getColor(R.color.orange_one));
                mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvAnswerModel);
                mTvAnswerModel.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange)).into(mTvAnswerModel);
                mTvAnswerModel.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(mTvAnswerModel);
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, 2));
                ConstantInfo.currentTiType=2;
                break;
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen allows page jumps again after a drag past the last page
        // cleared the flag.
        canJumpPage = true;//允许页面跳转
    }
    @Override
    public void getExamPagerQuestionSuccess(final List<ExamQuestionEntity> data) {
        // Old fragments are dropped so that a reload, such as the collection list after an
        // uncollect, replaces the pages instead of appending to them.
        mFragments.clear();
        mExamQuestionEntityList = data;
        for (int i=0;i<data.size();i++){
            mFragments.add(SingleChapterPracticeFragment.newInstance(i,data.get(i),examPaperId,sourceType,chapterName));
        }

        // Reads index 0, so this callback expects at least one question.
        currentPagerQuestionId=data.get(0).getId();//把当前页面的试题ID保存下来
        currentPagerQuestionName=data.get(0).getTitle();
        Log.i("currentPagerQuestionId",""+currentPagerQuestionId);
        // The checkbox is first seeded from the question's own flag; getIsFavorite is then given
        // the checkbox for the presenter to update.
        mCbCollect.setChecked(mExamQuestionEntityList.get(0).isCollect());
        if (mExamQuestionEntityList.get(0).isCollect()){
            mCbCollect.setText("已收藏");
        }else {
            mCbCollect.setText("收藏");
        }
        mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(0).getId(),mCbCollect);
        // The counter is 1-based and shows the total, for example "1/20".
        mTvQuestionNum.setText( 1 + "/" + data.size());
        // The adapter is set only after mFragments is full, because getCount reads that list's
        // size.
        mVpAnswerRecite.setAdapter(mFragPagerAdapter);

        mVpAnswerRecite.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //最后一题，拖拽页面的时候，positionOffsetPixels=0,即停止滑动了
                if(ConstantInfo.isLastPage){
                    if(isDragPage && positionOffsetPixels == 0&&canJumpPage) {
                        canJumpPage = false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The last-page flag is lowered on every selection and raised again only after a
                // delay, so leaving the last page takes effect immediately.
                ConstantInfo.isLastPage = false;
                currentPosition = position;
                currentPagerQuestionId = data.get(position).getId();//把当前页面的试题ID保存下来
                currentPagerQuestionName = data.get(position).getTitle();

                Log.i("posViewpager",""+position);
                // Refreshes the collect checkbox and label for the newly shown question, in the
                // same way as the first-page setup above.
                mCbCollect.setChecked(mExamQuestionEntityList.get(position).isCollect());
                if (mExamQuestionEntityList.get(position).isCollect()){
                    mCbCollect.setText("已收藏");
                }else {
                    mCbCollect.setText("收藏");
                }
                mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(position).getId(),mCbCollect);

                // Example: selecting zero-based position 4 of 20 questions shows "5/20".
                mTvQuestionNum.setText((position+1)+ "/" + data.size());
                // With 10 questions, landing on position 9 sets isLastPage 300 ms later; a back
                // press within that window still opens the exit dialog instead of the done dialog.
                if (data != null && position == data.size() - 1) {
                    //最后一页给标识
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ConstantInfo.isLastPage = true;
                        }
                    },300);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 1 is the pager's dragging state; settling (2) and idle (0) both count as not
                // dragging.
                isDragPage = state==1;//状态为1时，手指拖拽页面
            }
        });
        // Error-prone mode requests its record again now that the pages exist.
        if(sourceType==8){
            mRealTiPresenter.getWrongEasyRecord();
        }
        // The resume jump is delayed by 200 ms so that it runs after the adapter has been attached
        // to the pager.
        mViewHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isContinue) {
                    mVpAnswerRecite.setCurrentItem(continueIndex, true);
                }
            }
        }, 200);

        // Type values 0, 1 and 2 are single choice, multiple choice and judge; any other value
        // counts as subjective.
        for (int i=0;i<data.size();i++){
            if (data.get(i).getType().getValue()==0){
                isContentSingle = true;
            }else if (data.get(i).getType().getValue()==1){
                isContentMutil = true;
            }else if (data.get(i).getType().getValue()==2){
                isContentJudge = true;
            }else {
                isContentSubject = true;
            }
        }

        // Example: single and judge questions only gives 2, so "skip to subjective" scrolls to row
        // 2, after the single and judge rows. All three objective types give 3. One or no
        // objective type gives 1.
        if (isContentSingle&&isContentMutil&&isContentJudge){
            mTiCardPos = 3;
        }else if (isContentSingle&&isContentMutil){
            mTiCardPos = 2;
        }else if (isContentSingle&&isContentJudge){
            mTiCardPos = 2;
        }else if (isContentJudge&&isContentMutil){
            mTiCardPos = 2;
        }else {
            mTiCardPos = 1;
        }

        if (data.size()>1000){
            isMoreOneThousand = true;
        }else {
            isMoreOneThousand = false;
        }
        // Only the first question's PDF link is kept; an empty list leaves mPdfUrl unchanged.
        if (data.size()>0) {
            mPdfUrl=data.get(0).getPdfUrl();
        }

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity entity) {
        // The counts are ints and are concatenated with "" so that setText treats them as text,
        // not as a resource id.
        mTvQuestionRightNum.setText(entity.getCorrectCount()+"");
        mTvQuestionWrongNum.setText(entity.getIncorrectCount()+"");
    }

    @Override
    public void collectOrCancelTiSuccess( int collectState) {//网络请求收藏或者取消收藏
        if (collectState==1){//已收藏
            mExamQuestionEntityList.get(currentPosition).setCollect(true);
            mCbCollect.setText("已收藏");
        }else {//未收藏
            mExamQuestionEntityList.get(currentPosition).setCollect(false);
            mCbCollect.setText("收藏");
            // In the collection list (14), an uncollected question no longer belongs, so the whole
            // list is requested again.
            if(sourceType==14){
                mRealTiPresenter.getMyCollectQuestionData(wrongType);
            }
        }
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity entity) {
        // The answer card data is rebuilt from scratch on each response. mTiCardAdapter already
        // exists by now, because popLayerAnswerCard creates it just before issuing this request.
        mDataCard = new ArrayList<>();

        // A first section with more than 300 entries is split in two rows. For example, 450
        // entries become a titled row of 300 and an untitled row of 150, and sections 1 onward
        // follow unchanged. At least one section is expected.
        if (entity.getAnswerCardDetails().get(0).getAnswerSheet().size()>300){
            AnswerCardEntity.AnswerCardDetailsBean answerCardDetailsBean = new AnswerCardEntity.AnswerCardDetailsBean();
            answerCardDetailsBean.setQuestionTypeName(entity.getAnswerCardDetails().get(0).getQuestionTypeName());
            answerCardDetailsBean.setAnswerSheet(entity.getAnswerCardDetails().get(0).getAnswerSheet().subList(0,300));
            mDataCard.add(answerCardDetailsBean);
            // The tail row gets no type name, so TiCardAdapter hides its title and it reads as
            // part of the row above.
            AnswerCardEntity.AnswerCardDetailsBean answerCardDetailsBean1 = new AnswerCardEntity.AnswerCardDetailsBean();
            answerCardDetailsBean1.setAnswerSheet(entity.getAnswerCardDetails().get(0).getAnswerSheet().subList(300,entity.getAnswerCardDetails().get(0).getAnswerSheet().size()));
            mDataCard.add(answerCardDetailsBean1);
            for (int i=1;i<entity.getAnswerCardDetails().size();i++){
                mDataCard.add(entity.getAnswerCardDetails().get(i));
            }
        }else {
            for (int i=0;i<entity.getAnswerCardDetails().size();i++){
                mDataCard.add(entity.getAnswerCardDetails().get(i));
            }
        }
        mTiCardAdapter.setList(mDataCard);
    }

    @Override
    public void clearOrRecordCardSuccess() {//点击完成，点击退出或者网络请求完成试卷
        // Both branches return result code 114 to the caller. The results screen opens only when
        // this session recorded at least one result in pResultList.
        if (ConstantInfo.pResultList.size()==0){
            setResult(114);
            finish();
        }else {
            startActivity(new Intent(this, PracticeResultActivity.class));
            setResult(114);
            finish();
        }
    }

    @Override
    public void getExamPaperRecordPosition(int position) {
        // The jump is delayed by 200 ms, like the other programmatic jumps, so that it lands after
        // the pager has its pages.
        mViewHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVpAnswerRecite.setCurrentItem(position, true);
            }
        }, 200);
    }

    /**
     * The RealTiView callbacks from here through getCommentDataSuccess have no use on this screen
     * and are left empty.
     */
    @Override
    public void getRealTiDataSuccess(RealTiEntity data) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    public void buyVideoSuccess(View v) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity data) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {

    }

    @Override
    public void promptBuyPointSuccess() {
    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity data) {

    }
    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {

    }
    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> data) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is not declared in this class; it is used here as the loading dialog
        // that the presenter shows and hides around requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Builds a new bottom sheet on each tap with two share targets. Both use the current page's
     * title with HTML tags removed via HtmlUtils.delHTMLTag.
     */
    public void popLayerShare() {
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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

                        LinearLayout llSendFriend = layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = layer.getView(R.id.ll_friend_circle);

                        TextView tvDismiss = layer.getView(R.id.tv_dismiss);



                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            //发送给朋友
                                Log.i("wwww",""+currentPagerQuestionName);
                                // Random practice (5) shares a topic page keyed by the subject app
                                // id. Every other mode shares a link carrying the current question
                                // id and the user id. The final argument is 0 for this entry.
                                if(sourceType==5){
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this,iwxapi,HtmlUtils.delHTMLTag(currentPagerQuestionName),"学霸都在用的刷题APP，美术教师招聘专用APP，连续多年命中原题，提高分数30分。", ConstantInfo.appShareLogo,"https://api.quizshare.example/h5/topic.html?appid="+ConstantInfo.subjectAppId,0);

                                }else {
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this, iwxapi, HtmlUtils.delHTMLTag(currentPagerQuestionName), "学霸都在用的刷题APP，美术教师招聘专用APP，连续多年命中原题，提高分数30分。", ConstantInfo.appShareLogo, "https://api.quizshare.example/h5/index.html?appid=YOUR_WX_APP_ID&questionId=" + currentPagerQuestionId + "&spreadId=" + ConstantInfo.userId, 0);

                                }
                            }
                        });

                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //发朋友圈

                                if(sourceType==5){
                                    // Same two link forms as the entry above, with final argument
                                    // 1 selecting the other share target.
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this, iwxapi,HtmlUtils.delHTMLTag(currentPagerQuestionName), "学霸都在用的刷题APP，美术教师招聘专用APP，连续多年命中原题，提高分数30分。", ConstantInfo.appShareLogo, "https://api.quizshare.example/h5/topic.html?appid=" + ConstantInfo.subjectAppId, 1);

                                }else {
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this, iwxapi,HtmlUtils.delHTMLTag(currentPagerQuestionName), "学霸都在用的刷题APP，美术教师招聘专用APP，连续多年命中原题，提高分数30分。", ConstantInfo.appShareLogo, "https://api.quizshare.example/h5/index.html?appid=YOUR_WX_APP_ID&questionId=" + currentPagerQuestionId + "&spreadId=" + ConstantInfo.userId, 1);

                                }
                            }
                        });
                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerShare.show();
    }

    /**
     * Builds the answer card sheet. Its outer list has one row per section, and the rows fill in
     * once the presenter's data arrives in getExamPaperAnswerCardSuccess.
     */
    public void popLayerAnswerCard() {
        mAnyLayerAnswerCard = AnyLayer.dialog(this)
                .contentView(R.layout.pop_answer_card_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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
                        ImageView ivCloseCard = layer.getView(R.id.iv_close_card);
                        RecyclerView mRvTiCard = layer.getView(R.id.rv_ti_card);
                        TextView tvAnswerCardTitle = layer.getView(R.id.tv_answer_card_title);
                        LinearLayout llBackFirst = layer.getView(R.id.ll_back_first);
                        LinearLayout llSkipSubjectQuestion = layer.getView(R.id.ll_skip_subject_question);
                        llBackFirst.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Back to top simply scrolls the outer list to the first section.
                                mRvTiCard.scrollToPosition(0);
                            }
                        });
                        llSkipSubjectQuestion.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // scrollToPositionWithOffset with offset 0 pins the subjective
                                // section's row to the top of the list, rather than only bringing
                                // it into view.
                                if (isMoreOneThousand){
                                    mRvTiCard.scrollToPosition(mTiCardPos+1);
                                    ((LinearLayoutManager) mRvTiCard.getLayoutManager()).scrollToPositionWithOffset(mTiCardPos+1, 0);
                                }else {
                                    mRvTiCard.scrollToPosition(mTiCardPos);
                                    ((LinearLayoutManager) mRvTiCard.getLayoutManager()).scrollToPositionWithOffset(mTiCardPos, 0);
                                }
                            }
                        });

                        // The skip button only appears when at least one subjective question was
                        // found in the loaded list.
                        if (isContentSubject){
                            llSkipSubjectQuestion.setVisibility(View.VISIBLE);
                        }else {
                            llSkipSubjectQuestion.setVisibility(View.GONE);
                        }

                        // A new adapter is assigned to the shared field before the request, so the
                        // response fills the list now on screen.
                        mRvTiCard.setLayoutManager(new LinearLayoutManager(ChapterPracticePagerActivity.this, LinearLayoutManager.VERTICAL, false));
                        mTiCardAdapter = new TiCardAdapter(R.layout.item_first_answer_card);
                        mRvTiCard.setAdapter(mTiCardAdapter);
                        // Each mode fetches its card data from its own endpoint; the mode-specific
                        // calls other than the collection and wrong-question ones pass the current
                        // position. Only the chapter branch (the else case, which includes
                        // sourceTypes 1 and 17) shows a title, set to the chapter name.
                        if(sourceType==14){
                            mRealTiPresenter.getCollectionQuestionAnswerCardData(wrongType);
                            tvAnswerCardTitle.setVisibility(View.GONE);

                        }else if(sourceType==15){
                            //获取答题卡的数据
                            mRealTiPresenter.getWrongQuestionAnswerCardData(wrongType);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        }else if(sourceType==5){
                            mRealTiPresenter.getRandomPracticeQuestionCard(currentPosition);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        }else if(sourceType==8){
                            mRealTiPresenter.getEasyWrongQuestionCard(currentPosition);
                            tvAnswerCardTitle.setVisibility(View.GONE);
                        }else {
                            mRealTiPresenter.getChapterAnswerCardData(examPaperId,currentPosition);
                            tvAnswerCardTitle.setVisibility(View.VISIBLE);
                            tvAnswerCardTitle.setText("章节练习："+chapterName);
                        }
                        ivCloseCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerAnswerCard.show();
    }
    /**
     * Centered layer holding the one-time swipe hint; it is only opened from the delayed check in
     * init.
     */
    public void popDownloadUpload() {
        mAnyLayerDownloadUpload = AnyLayer.dialog(this)
                .contentView(R.layout.pop_item_left_scroll_prompt)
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
                    public void onShow(final Layer layer) {
                        // The text is set in onShow, so the layout's own text is always replaced
                        // when the layer appears.
                        TextView tvContent = layer.getView(R.id.tv_content);
                        tvContent.setText("左滑进入下一题");
                    }
                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerDownloadUpload.show();
    }

    /**
     * Shown when leaving before the last page. The first button is relabeled to keep practising
     * and only dismisses, and the second button is hidden.
     */
    public void popLayerExit() {
        mAnyLayerExit = AnyLayer.dialog(this)
                .contentView(R.layout.pop_exam_exit_prompt)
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
                    public void onShow(final Layer layer) {
                        TextView tvPromptTitle = layer.getView(R.id.tv_prompt_title);
                        ShapeTextView stvCommitJz = layer.getView(R.id.stv_commit_jz);
                        ShapeTextView stvContinueAnswer = layer.getView(R.id.stv_continue_answer);
                        ShapeTextView stvConfirmExit = layer.getView(R.id.stv_confirm_exit);
                        tvPromptTitle.setText("当前模块还有未作答试题\n请选择您想要进行的操作");
                        stvCommitJz.setText("再做一会");
                        stvContinueAnswer.setVisibility(View.GONE);
                        stvConfirmExit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Random practice (5) exits locally, opening
                                // PracticeResultActivity first if any results were recorded. The
                                // other modes ask the presenter to save the stopping point; this
                                // dialog does not finish the activity for them.
                                if(sourceType==5){
                                    if (ConstantInfo.pResultList.size()==0){
                                        finish();
                                    }else {
                                        startActivity(new Intent(ChapterPracticePagerActivity.this, PracticeResultActivity.class));
                                        finish();
                                    }
                                }else if(sourceType==8){
                                    // Error-prone mode (8) records the exit at the current page.
                                    mRealTiPresenter.easyWrongExitRecord(currentPosition);
                                }else {
                                    mRealTiPresenter.recordChapterPracticeOrAgain(examPaperId, currentPosition);//清空答题卡记录并且记住做到哪一题了
                                }
                            }
                        });
                        stvContinueAnswer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stvCommitJz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerExit.show();
    }

    /**
     * Shown on the last page. Confirming ends the session; the other button only closes the
     * dialog.
     */
    public void popLayerDone() {
        mAnyLayerDone = AnyLayer.dialog(this)
                .contentView(R.layout.pop_practice_done_prompt)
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
                    public void onShow(final Layer layer) {
                        ShapeTextView stvNextChapter = layer.getView(R.id.stv_next_chapter);
                        ShapeTextView stvConfirmExit = layer.getView(R.id.stv_confirm_exit);
                        stvConfirmExit.setOnClickListener(new View.OnClickListener() {//完成之后退出练习
                            @Override
                            public void onClick(View v) {
                                // Random practice (5) finishes with no results screen here.
                                // Error-prone mode (8) records position 0. Every other mode
                                // records the current page through the same chapter call as the
                                // exit dialog.
                                if(sourceType==5){
                                    finish();
                                }else if(sourceType==8){
                                    mRealTiPresenter.easyWrongExitRecord(0);
                                }else {
                                    mRealTiPresenter.recordChapterPracticeOrAgain(examPaperId, currentPosition);//清空答题卡记录并且记住做到哪一题了
                                }
                            }
                        });
                        stvNextChapter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerDone.show();
    }

    /**
     * One grid cell per question in a section. Its colour comes from status: 0 wrong, 1 the
     * answer_wrong_flag colour, 2 the current question, anything else unanswered.
     */
    public class TiCardSecondAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean, BaseViewHolder> {

        public TiCardSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean item) {
            ShapeTextView stvCardSecond = helper.getView(R.id.stv_card_second);
            // getIndex is 1-based and is shown as is; the click handler subtracts 1 to get the
            // pager position.
            stvCardSecond.setText("" + item.getIndex());

                    if (item.getStatus()==0){//错误的试题
                        stvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.ti_wrong)).into(stvCardSecond);
                        stvCardSecond.setTextColor(getResources().getColor(R.color.white));
                    }else if(item.getStatus()==1){
                        stvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.answer_wrong_flag)).into(stvCardSecond);
                        stvCardSecond.setTextColor(getResources().getColor(R.color.white));
                    }else if(item.getStatus() == 2){//当前练习的试题
                        stvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.current_ti)).into(stvCardSecond);
                        stvCardSecond.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.divide)).into(stvCardSecond);
                        stvCardSecond.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(stvCardSecond);
                        stvCardSecond.setTextColor(getResources().getColor(R.color.textColorTwo));
                    }else {//没有答过的试题
                        stvCardSecond.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(stvCardSecond);
                        stvCardSecond.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.divide)).into(stvCardSecond);
                        stvCardSecond.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(stvCardSecond);
                        stvCardSecond.setTextColor(getResources().getColor(R.color.textColorTwo));
                    }
            // The card is closed first and the jump is delayed by 200 ms. Example: tapping cell 7
            // selects pager position 6.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAnyLayerAnswerCard.dismiss();
                    mViewHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mVpAnswerRecite.setCurrentItem(item.getIndex()-1, true);
                        }
                    }, 200);
                }
            });
        }
    }
    /**
     * One row per section: an optional type title above a five-column grid of that section's
     * questions.
     */
    public class TiCardAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean, BaseViewHolder> {

        public TiCardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AnswerCardEntity.AnswerCardDetailsBean item) {
            TextView ivQuestionTitle = helper.getView(R.id.iv_question_title);
            RecyclerView rvSecondCard = helper.getView(R.id.rv_second_card);

                    // A null type name hides the title, which is how the tail row from a split
                    // section shows up untitled.
                    if (item.getQuestionTypeName()==null){
                        ivQuestionTitle.setVisibility(View.GONE);
                    }else {
                        ivQuestionTitle.setVisibility(View.VISIBLE);
                        ivQuestionTitle.setText(item.getQuestionTypeName());
                    }

                    // The inner grid's vertical scrolling is turned off, so it lays out at full
                    // height and only the outer list scrolls. For example, 23 questions take 5
                    // grid rows.
                    rvSecondCard.setLayoutManager(new GridLayoutManager(ChapterPracticePagerActivity.this, 5) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });

                    TiCardSecondAdapter tiCardSecondAdapter=new TiCardSecondAdapter(R.layout.item_second_answer_card);
                    rvSecondCard.setAdapter(tiCardSecondAdapter);
                    tiCardSecondAdapter.setList(item.getAnswerSheet());

        }
    }

    /**
     * Pages come straight from mFragments by position.
     */
    private class MyFragPagerAdapter extends FragmentStatePagerAdapter {

        public MyFragPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * POSITION_NONE makes the pager treat every existing page as changed whenever the adapter
         * is notified, so all pages are recreated from mFragments.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops and releases any video players in the question pages when the screen is no longer
        // visible.
        JzvdStd.releaseAllVideos();
    }

    /**
     * Receives fragment events on the main thread; registration happens in init and removal in
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {
            case NEXT_QUESTION:
                // The event carries the sender's page index; the pager moves to the next index. On
                // the last page, the done dialog opens once isLastPage is set.
                int pos = (int) message.getObject();
                if(mVpAnswerRecite!=null){
                    mVpAnswerRecite.setCurrentItem(pos + 1, true);
                }
                if (ConstantInfo.isLastPage){
                    popLayerDone();
                }
                break;
            case RIGHT_WRONG_NUM:
                // The payload string is split into a list whose first item is the right count and
                // second item the wrong count; at least two items are expected.
                List<String> wrongNumList = StringToListUtil.strToList((String) message.getObject());
                mTvQuestionRightNum.setText(wrongNumList.get(0));//获取答对的题
                mTvQuestionWrongNum.setText(wrongNumList.get(1));//获取答错的题
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Pending delayed jumps are dropped before the views go away.
        mViewHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // The global mode is reset to answer mode (1), so the next session doesn't start in recite
        // mode.
        ConstantInfo.currentTiType=1;//重置
        unRegisterEvent();
    }
    @Override
    public void onBackPressed() {
        if (ConstantInfo.isLastPage){
            popLayerDone();
        }else {
            //弹出退出的对话框
            popLayerExit();
        }
    }
    /**
     * Saves url as name + ".pdf" in a folder named after the app at the root of external storage.
     */
    public void downFile(String name, String url) {
        Log.d("info", "存储的文件名是==" + name + ".pdf");
        DownloadUtilNew.get().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + StringToListUtil.getAppName(this), name + ".pdf", new DownloadUtilNew.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.v("info", "下载成功,文件已存入手机内部存储设备根目录" + StringToListUtil.getAppName(ChapterPracticePagerActivity.this) + "文件夹中");

                // Toasts go through runOnUiThread because the download listener is not assumed to
                // run on the main thread; progress is only logged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("下载成功,文件已存入手机内部存储设备根目录下" + StringToListUtil.getAppName(ChapterPracticePagerActivity.this) +"文件夹中");
                    }
                });

            }

            @Override
            public void onDownloading(int progress) {
                //进度 progress
                Log.v("info", "下载進度" + progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                //下载异常进行相关提示操作
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("下载失败，请重试");
                    }
                });
                Log.d("info", "下载失败了 " + e.toString());
            }
        });
    }

    /**
     * Font size sheet. Each option updates ConstantInfo.sizeType, restyles the three buttons,
     * saves the choice to SPUtils and posts TEXT_SIZE so that open pages resize. ConstantInfo.size
     * itself is only remapped in init.
     */
    public void popLayerSet() {
        mAnyLayerSet = AnyLayer.dialog(this)
                .contentView(R.layout.pop_practice_set)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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
                        ShapeTextView tv_size_small = layer.getView(R.id.tv_size_small);
                        ShapeTextView tv_size_normal = layer.getView(R.id.tv_size_normal);
                        ShapeTextView tv_size_big = layer.getView(R.id.tv_size_big);
                        LinearLayout ll_click_small = layer.getView(R.id.ll_click_small);
                        LinearLayout ll_click_normal = layer.getView(R.id.ll_click_normal);
                        LinearLayout ll_click_big = layer.getView(R.id.ll_click_big);

                        //设置该字号的样式
                        setSize(ConstantInfo.sizeType,tv_size_small,tv_size_normal,tv_size_big);

                        ll_click_small.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType=1;
                                setSize(1,tv_size_small,tv_size_normal,tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);//记录下共享池
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE,ConstantInfo.sizeType));//发出字号变化的消息
                            }
                        });
                        ll_click_normal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType=2;
                                setSize(2,tv_size_small,tv_size_normal,tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);//记录下共享池
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE,ConstantInfo.sizeType));//发出字号变化的消息
                            }
                        });
                        ll_click_big.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType=3;
                                setSize(3,tv_size_small,tv_size_normal,tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);//记录下共享池
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE,ConstantInfo.sizeType));//发出字号变化的消息
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerSet.show();
    }

    /**
     * Highlights the chosen size with an orange stroke and orange text, and gives the other two
     * zero stroke width and normal text. A sizeType other than 1, 2 or 3 leaves all three buttons
     * unchanged.
     */
    private void setSize(int sizeType, ShapeTextView tv_size_small, ShapeTextView tv_size_normal, ShapeTextView tv_size_big) {
        if (sizeType==1){
            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.orange_one));
            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.textColor));
            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.textColor));
        }else if (sizeType==2){
            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.orange_one));
            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.textColor));
            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.textColor));
        }else if (sizeType==3){
            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.orange_one));
            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.textColor));
            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.textColor));
        }
    }
}
