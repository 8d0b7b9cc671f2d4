/*
 * Declares the callbacks for promotion, wallet and purchase results: promotion pictures, agent
 * info, spread lists, WeChat binding, wallet and income, activation codes, downloads, VIP
 * packages, combos, payment parameters and discounts, app updates, personal info and device
 * counts. Several methods match RealTiView or MineView signatures exactly, so one class
 * implementing several of these interfaces needs only one body for each.
 */
package com.valtabex.qq.musiclibrary.service.view;

import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.model.AgentInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.AppUpdateEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.DownloadPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.IncomeDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.JHCodeEntity;
import com.valtabex.qq.musiclibrary.service.model.MyEquipmentEntity;
import com.valtabex.qq.musiclibrary.service.model.MyWalletEntity;
import com.valtabex.qq.musiclibrary.service.model.OfficialWXEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.PromotionListEntity;
import com.valtabex.qq.musiclibrary.service.model.SpreadDataEntity;
import com.valtabex.qq.musiclibrary.service.model.VipEntity;

import java.util.List;

public interface PromotionView extends BaseView {
    void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity);

    void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity);

    /**
     * count is passed beside the list rather than taken from its size;
     * getActivationCodeListSuccess follows the same pattern.
     */
    void getSpreadListDataSuccess(List<PromotionListEntity> promotionListEntityList, int count);

    void bindWechatCodeSuccess();

    void getMyWalletDataSuccess(MyWalletEntity myWalletEntity);

    void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity);

    void exchangeActivationCodeSuccess();

    /**
     * An int type is passed back together with the entity.
     */
    void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int type);

    void getActivationCodeListSuccess(List<JHCodeEntity> jhCodeEntityList, int count);

    void getMyDownloadPagerSuccess(List<DownloadPaperEntity> downloadPaperEntityList);

    void getVipPackageListSuccess(List<VipEntity> vipEntityList);

    /**
     * Takes a single ComboEntity, not a list.
     */
    void getComboDataSuccess(ComboEntity comboEntityList);

    /**
     * getAppParamSuccess, getPayDiscountSuccess and getComboDataSuccess have the same signatures
     * as in RealTiView.
     */
    void getAppParamSuccess(PayParamEntity payParamEntity);

    void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList);

    void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity);

    void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity);

    void getMyEquipmentNumSuccess(List<MyEquipmentEntity> myEquipmentEntityList);
}
