/*
 * Callback contract for shopping, order, course and home-page replies. The twelve abstract methods
 * must be implemented, while the last two have empty default bodies and can be left out.
 */
package com.valtabex.qq.musiclibrary.service.view;

import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.model.AddressListEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitOrderResultEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseDetailListEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstPageParamEntity;
import com.valtabex.qq.musiclibrary.service.model.MallClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;

import java.util.List;

public interface MallView extends BaseView {
    void getMallListCategorySuccess(List<MallClassifyEntity> mallClassifyEntityList);

    void getPageProductSuccess(MallGoodsEntity mallGoodsEntity);

    void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsDetailEntity);

    void confirmOrderResultSuccess(CommitOrderResultEntity commitOrderResultEntity);

    void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity);

    void getUserAddressListSuccess(List<AddressListEntity> addressListEntityList);

    /**
     * Takes no argument, so the call itself is the only signal.
     */
    void goodsBuyFreeSuccess();

    void getMyCourseListSuccess(List<CourseListEntity> courseListEntityList);

    void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity);

    /**
     * The price is a boxed Double, so it can carry null, unlike the primitive spreadId beside it.
     */
    void getCheckSpreadIdSuccess(Double price, long spreadId);

    /**
     * Receives bare row items, not the page wrapper that getPageProductSuccess gets.
     */
    void getMyProductSuccess(List<MallGoodsEntity.ListBean> listBeanList);

    void getHomePageData(FirstPageParamEntity firstPageParamEntity);

    //只有商城首页（MainShopActivity、MallFragment）实现
    default void getRandomQuestionPdfSuccess(String url) {
    }

    /**
     * Also an empty default; calling it on an implementer that does not override it does nothing.
     */
    default void getAdvertiseSuccessFailed() {
    }
}
