/*
 * Declares the callbacks an implementing screen receives with loaded data: banners, category
 * lists, chapter lists, a question search result, a news list, province and city lists, a save
 * confirmation and a chapter prompt. It extends BaseView, so implementers also supply BaseView's
 * members. The last five methods have empty default bodies, so a class needs to override only the
 * ones it uses.
 */
package com.valtabex.qq.musiclibrary.service.view;

import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.model.ChapterPromptEntity;
import com.valtabex.qq.musiclibrary.service.model.DynamicModelEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstBannerEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstChapterListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsListEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.SecondProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialListEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialTiEntity;

import java.util.List;

public interface FirstView extends BaseView {
    void getFirstBannerData(List<FirstBannerEntity> firstBannerEntityList);

    void getFirstClassifyList(List<FirstClassifyEntity> firstClassifyEntityList);

    void getFirstChapterList(List<FirstChapterListEntity> firstChapterListEntityList);

    void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity);

    void getNewsListSuccess(NewsListEntity newsListEntity);

    /**
     * getCityData and getProvinceData both take ProvinceEntity lists; only which method is called
     * tells the two apart.
     */
    void getCityData(List<ProvinceEntity> cityEntity);

    void getProvinceData(List<ProvinceEntity> provinceEntity);

    /**
     * Carries no data and only signals that saving the user's city finished.
     */
    void saveUserCityInfoSuccess();

    void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity);

    //以下只有WelcomePageThreeActivity实现，无调用
    default void getLocationProvinceSuccess(ProvinceEntity provinceEntity) {
    }

    default void getSubjectListSuccess(SpecialListEntity specialListEntity) {
    }

    default void getMySpecialSubjectSuccess(List<SpecialTiEntity> specialTiEntityList) {
    }

    default void getTopicModuleTypeListBottomSuccess(DynamicModelEntity dynamicModelEntity) {
    }

    /**
     * Takes SecondProvinceEntity, not the ProvinceEntity that getCityData and getProvinceData use.
     */
    default void getProvinceMap(List<SecondProvinceEntity> secondProvinceEntityList) {
    }
}
