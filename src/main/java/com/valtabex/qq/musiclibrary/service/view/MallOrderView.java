/*
 * Callback contract for order, payment, region and upload replies: an implementing view receives
 * each parsed reply through the matching method. BaseView supplies the shared progress methods.
 * None of the ten methods has a default body, so every implementer must define all of them.
 */
package com.valtabex.qq.musiclibrary.service.view;

import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.musiclibrary.service.model.LogisticsEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRealQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;

import java.util.List;

public interface MallOrderView extends BaseView {
    void getMyMallOrderListSuccess(MallOrderEntity mallOrderEntity);

    void getMyOrderDetailSuccess(MallOrderDetailEntity mallOrderDetailEntity);

    void getMyOrderExpressSuccess(LogisticsEntity logisticsEntity);

    void getOrderPayParamSuccess(PayParamEntity payParamEntity);

    void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> listBeanList);

    /**
     * Receives the whole reply wrapper rather than just its data, so the implementer can also read
     * the code and message.
     */
    void getUploadQuestionTipsSuccess(BaseResultEntity<String> baseResultEntity);

    void getProvinceData(List<ProvinceEntity> provinceEntityList);

    /**
     * Cities arrive as ProvinceEntity items, the same type that provinces use.
     */
    void getCityData(List<ProvinceEntity> cityEntityList);

    void getPageUploadQuestionSuccess(MyRealQuestionEntity myRealQuestionEntity);

    void getCommentDetailSuccess(List<EvaluationOrderListEntity> evaluationOrderListEntityList);
}
