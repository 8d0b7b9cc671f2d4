/*
 * Declares the callbacks for personal-area results: verification codes, phone checks, profile
 * updates, paper downloads, wrong-question lists, help centre, personal info, messages, exam
 * records and rank. It extends BaseView.
 */
package com.valtabex.qq.musiclibrary.service.view;

import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;

import java.util.List;

public interface MineView extends BaseView {
    void getVerificationCodeSuccess(String codeJson);

    void verifyOldPhoneSuccess();

    /**
     * Receives a String rather than an entity after the user info update.
     */
    void updateUserInfoSuccess(String updateImg);

    void getDownloadPaperSuccess(String url);

    void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList);

    void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity);

    /**
     * Has the same signature as PromotionView.getMyInfoSuccess, so a class implementing both
     * interfaces satisfies both with one method.
     */
    void getMyInfoSuccess(PersonalInfoEntity myInfoEntity);

    void getMessageListSuccess(MessageEntity messageEntity);

    void checkVerificationCode();

    void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity);

    void getMyRankDataSuccess(MyRankEntity myRankEntity);
}
