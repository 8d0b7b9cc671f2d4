/*
 * Callback contract with six abstract methods, none with a default body, for list, detail,
 * payment, label and comment replies. The detail callback carries SpecialQuestionDetailNewEntity
 * and the paged list callback carries SpecialQuestionNewEntity.
 */
package com.valtabex.qq.musiclibrary.service.view;

import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.model.EvaluationTypeEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialCommentsBean;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialSecondListEntity;

import java.util.List;

public interface SpecialNewView extends BaseView {
    void getMySubjectListSuccess(SpecialQuestionNewEntity specialQuestionNewEntity);

    void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity specialQuestionDetailNewEntity);

    /**
     * Receives only the top-level rows as a list; each row holds its own children, so there is no
     * separate callback for children.
     */
    void getMySubjectDetailSuccess(List<SpecialSecondListEntity> specialSecondListEntityList);

    void getSpecialOrderPayParamSuccess(PayParamEntity payParamEntity);

    void getSubjectLabelSuccess(List<EvaluationTypeEntity> evaluationTypeEntityList);

    void getAllSubjectCommentSuccess(SpecialCommentsBean specialCommentsBean);
}
