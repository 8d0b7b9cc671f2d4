/*
 * Declares six callbacks, and ScanPresenter calls each of them on the main thread once its request
 * completes with a non-null result: a scanned question, agreement text, an advertisement, a
 * membership answer, a news detail and a course video.
 */
package com.valtabex.qq.musiclibrary.service.view;

import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.ScanVideoEntity;

public interface ScanDataView extends BaseView {
    void getScanQuestionData(FirstSearchQuestionEntity.ListBean firstSearchQuestionEntity);

    void getAboutUsDataSuccess(String aboutUsJson);

    void getAdvertiseSuccess(AdvertiseEntity advertiseEntity);

    /**
     * Called only when the response code is 1000; type is the response's Boolean data as received.
     */
    void checkExamVipSuccess(int id, Boolean type);

    void getNewsDetailSuccess(NewsDetailEntity newsDetailEntity);

    void scanGetSingleVideoSuccess(ScanVideoEntity scanVideoEntity);
}
