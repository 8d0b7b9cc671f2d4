/*
 * Two-method callback contract: one method delivers a note record and the other a list of
 * collection-count entries; neither has a default body.
 */
package com.valtabex.qq.musiclibrary.service.view;

import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.model.MyNoteEntity;
import com.valtabex.qq.musiclibrary.service.model.QuestionCollectEntity;

import java.util.List;

public interface VipView extends BaseView {
    void getMyNoteDataSuccess(MyNoteEntity myNoteEntity);

    void getMainFavoritesCountSuccess(List<QuestionCollectEntity> questionCollectEntityList);
}
