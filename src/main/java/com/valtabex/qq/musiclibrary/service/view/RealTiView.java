package com.valtabex.qq.musiclibrary.service.view;

import android.view.View;

import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.model.AnswerCardEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.ClassifyIndexEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.CommentEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.QuestionNotesEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.musiclibrary.service.model.ShiJuanPageEntity;
import com.valtabex.qq.musiclibrary.service.model.VideoTeachEntity;
import com.valtabex.qq.musiclibrary.service.model.YearTiEntity;

import java.util.List;

/**
 * Declares the callbacks for question and exam-paper screens: year lists, questions, collect
 * toggles, answer checks, comments, paper pages, teaching videos, records, ranks, answer cards,
 * submission, video purchase, combos and payment. It extends BaseView. The last two methods have
 * empty default bodies, so implementers may skip them.
 */
public interface RealTiView extends BaseView {

    void getYearListDataSuccess(List<YearTiEntity> yearTiList);

    void getRealTiDataSuccess(RealTiEntity realTiEntity);

    /**
     * Receives only an int type, with no entity.
     */
    void collectOrCancelTiSuccess(int type);

    void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity);

    void getCommentDataSuccess(List<CommentEntity> commentEntityList);

    void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity);

    void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntityList);

    void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntity);

    void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity);

    void getExamPaperRankSuccess(ExamRankEntity examRankEntity);

    /**
     * Receives only an int position, not an entity.
     */
    void getExamPaperRecordPosition(int position);

    void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity);

    void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity);

    /**
     * Receives an Android View, the layout, instead of a data entity.
     */
    void buyVideoSuccess(View layout);

    void getComboDataSuccess(ComboEntity comboEntity);

    void getAppParamSuccess(PayParamEntity payParamEntity);

    void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList);

    /**
     * This method and promptBuyPointSuccess carry no data and only signal completion.
     */
    void clearOrRecordCardSuccess();

    void promptBuyPointSuccess();

    //题目笔记（AddNoteActivity、TryExercisePageActivity实现）
    default void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {
    }

    /**
     * Default no-op, so implementers that show no classification index need not override it.
     */
    default void getQuestionTypeIndexSuccess(List<ClassifyIndexEntity> classifyIndexEntityList) {
    }
}
