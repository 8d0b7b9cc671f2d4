/*
 * Gives the rest of the app one entry point to the server API: each public method forwards its
 * arguments to the RetrofitService fetched in the constructor and returns that service's
 * Observable, typed as a BaseResultEntity response, without subscribing to it. Most methods are
 * one-line pass-throughs. A few reshape arguments first: they turn a map or a list into JSON with
 * Gson, join id lists with commas, or turn a number into a string. The two login methods also fill
 * the static ConstantInfo.key and ConstantInfo.currentTime, and store currentTime through SPUtils,
 * before they build the request, so the values sent are the ones left in those statics afterwards.
 * Beyond constructing the object, the only call order is the one the order flow expects:
 * confirmOrderResult before submitOrderGetPayParam.
 */
package com.valtabex.qq.musiclibrary.service.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.AddressListEntity;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.AgentInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.AnswerCardEntity;
import com.valtabex.qq.musiclibrary.service.model.AppConfigInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.AppUpdateEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterPromptEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.CommentEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.DownloadPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamRankEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstBannerEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstChapterListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.IncomeDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.JHCodeEntity;
import com.valtabex.qq.musiclibrary.service.model.LoginEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyEquipmentEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.MyWalletEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsListEntity;
import com.valtabex.qq.musiclibrary.service.model.OfficialWXEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.PromotionListEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.model.RegisterEntity;
import com.valtabex.qq.musiclibrary.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.musiclibrary.service.model.ScanVideoEntity;
import com.valtabex.qq.musiclibrary.service.model.ShiJuanPageEntity;
import com.valtabex.qq.musiclibrary.service.model.SpreadDataEntity;
import com.valtabex.qq.musiclibrary.service.model.VideoTeachEntity;
import com.valtabex.qq.musiclibrary.service.model.VipEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.YearTiEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseDetailListEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseListEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitOrderResultEntity;
import com.valtabex.qq.musiclibrary.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.musiclibrary.service.model.EvaluationTypeEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstPageParamEntity;
import com.valtabex.qq.musiclibrary.service.model.LogisticsEntity;
import com.valtabex.qq.musiclibrary.service.model.MallClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderCommitEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderEntity;
import com.valtabex.qq.musiclibrary.service.model.MyNoteEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRealQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.QuestionCollectEntity;
import com.valtabex.qq.musiclibrary.service.model.QuestionNotesEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialCommentsBean;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialSecondListEntity;
import com.valtabex.qq.musiclibrary.utils.EquipmentInfoTools;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Query;

/**
 * The only instance state is the service reference. The shared state touched here lives in static
 * ConstantInfo fields, and only the two login methods write it.
 */
public class DataManager {
    /**
     * Assigned once in the constructor and never reassigned, so every method below dereferences
     * the same service object. Nothing here checks it for null, so whatever getService returns
     * must be usable.
     */
    private RetrofitService mRetrofitService;

    /**
     * The Context goes straight to RetrofitHelper.getInstance and is not stored by this class, so
     * holding a DataManager keeps no reference to the context here.
     */
    public DataManager(Context context) {
        // Every public method below relies on this lookup having succeeded. Any setup the service
        // needs, such as base URL or interceptors, is therefore decided by RetrofitHelper and not
        // by this class.
        mRetrofitService = RetrofitHelper.getInstance(context)
                .getService();
    }

    /**
     * 初始化获取模拟的app配置信息
     * @return
     */
    public Observable<BaseResultEntity<AppConfigInfoEntity>> getAppConfig() {
        // Takes no arguments. The returned Observable is handed back as is, so the caller chooses
        // the threads and does the subscribing.
        return mRetrofitService.getMyAppConfigInfo();
    }

    /**
     * 获取我的页面顶部广告图
     * @param advType
     * @return
     */
    public Observable<BaseResultEntity<AdvertiseEntity>> getAdvertisePic(int advType) {
        // advType is forwarded without a range check. Which values are valid is decided wherever
        // the request is handled, not in this class.
        return mRetrofitService.getAdvertisePic(advType);
    }

    /**
     * 用户注册
     * authCode
     * @return
     */
    public Observable<BaseResultEntity<RegisterEntity>> userPhonePasswordRegister(String authCode, String mobile,
                                                                                 String password, String system,
                                                                                 String imei, String time, String from) {
        // This map is built only for the log line below and is not what gets sent. Its keys differ
        // from the parameter names: system is logged under "model" and from under "type".
        Map map = new HashMap();
        map.put("authCode",authCode);
        map.put("mobile",mobile);
        // The literal "***" replaces the real password in the logged JSON, so the log never shows
        // what the user typed. The real value still reaches the service call below.
        map.put("password","***");
        map.put("model",system);
        map.put("imei",imei);
        map.put("time",time);
        map.put("type",from);
        // A HashMap gives no fixed key order, so the fields can appear in the logged JSON in any
        // order. For example, authCode "1234" and mobile "13800000000" may print in either order,
        // with "password":"***".
        Log.i("json",new Gson().toJson(map));

        // The service receives the original parameters in declaration order, with the real
        // password, not the logging map. Keep this order in step with the service method's
        // signature when adding or moving a parameter.
        return mRetrofitService.userPhonePasswordRegister(authCode,mobile,password,system,imei,time,from);
    }

    /**
     * 判断手机号是否已注册
     * @param mobile
     * @return
     */
    public Observable<BaseResultEntity<Object>> judgePhoneExist(String mobile) {
        // The payload type is Object, so the caller reads the outcome from the BaseResultEntity
        // wrapper and not from a typed body.
        return mRetrofitService.judgePhoneExist(mobile);
    }

    /**
     * @param mobile
     * @param type   1:注册获取验证码 2:忘记密码,找回密码,重置支付密码,修改手机号,变更绑定手机号
     * @return
     */
    public Observable<BaseResultEntity<Object>> sendVerificationCode(String mobile, int type) {
        // Per the doc, type 1 asks for a registration code and type 2 covers password reset and
        // phone changes. Neither value is checked here, so any int is sent.
        return mRetrofitService.sendVerificationCode(mobile, type);
    }

    /**
     * 账号(手机)密码登陆
     */
    public Observable<BaseResultEntity<LoginEntity>> usePasswordLogin(String mobile, String password) {
        //判断判断key是否为空
        if (ConstantInfo.isOpenReadWrite){
            // TextUtils.isEmpty is true for both null and "". A missing key and an empty key both
            // trigger the read attempt, but only when ConstantInfo.isOpenReadWrite is set.
            if (TextUtils.isEmpty(ConstantInfo.key)){
                try {
                    // readKey's result is stored straight into the shared static, so every later
                    // login uses it without reading again, unless the key becomes empty once more.
                    ConstantInfo.key =  EquipmentInfoTools.readKey();
                } catch (IOException e) {
                    // A failed read is only printed. The key keeps its previous value, null or "",
                    // and the null fallback below can still fill it.
                    e.printStackTrace();
                }
            }
        }

        // Epoch milliseconds as a decimal string. The same string is stored below and sent with
        // the request, so the stored and sent values always match.
        ConstantInfo.currentTime = String.valueOf(System.currentTimeMillis());
        // Saved under "currentTime" in SPUtils so the value of this login attempt is available
        // from preferences as well as from the static field.
        SPUtils.put("currentTime",ConstantInfo.currentTime);
        // Only null triggers the fallback. An empty string left by readKey, or from anywhere else,
        // is kept and sent as is.
        if (ConstantInfo.key == null){
            // nextInt(852632) gives a value from 0 to 852631 inclusive, turned into its decimal
            // string: a draw of 40517 becomes "40517". Because it is stored in the static, later
            // logins reuse this same key instead of drawing again.
            ConstantInfo.key = (String.valueOf(new Random().nextInt(852632)));
        }
        // Logs the key and the device model joined by "-". For example, key "40517" prints as
        // "40517-" followed by the model string.
        Log.i("model",ConstantInfo.key+"-"+EquipmentInfoTools.getSystemModel());
        // Order is mobile, password, key, model, time, then the fixed platform string "android".
        // This order must match the service method's parameters.
        return mRetrofitService.usePasswordLogin(mobile, password,ConstantInfo.key,EquipmentInfoTools.getSystemModel(),
                ConstantInfo.currentTime,"android");
    }

    /**
     * 重置或修改密码
     */
    public Observable<BaseResultEntity<Object>> updatePassword(String mobile, String password, String authCode) {
        return mRetrofitService.updatePassword(mobile, password, authCode);
    }

    /**
     * 验证码登陆
     */
    public Observable<BaseResultEntity<LoginEntity>> codeLogin(String mobile, String authCode) {
        //判断判断key是否为空
        if (ConstantInfo.isOpenReadWrite){
            // Repeats the key-reading step of usePasswordLogin. A change to how the key is loaded
            // must be made in both login methods to keep them alike.
            if (TextUtils.isEmpty(ConstantInfo.key)){
                try {
                    ConstantInfo.key =  EquipmentInfoTools.readKey();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Same timestamp handling as the password login: one string goes both to SPUtils and to
        // the request.
        ConstantInfo.currentTime = String.valueOf(System.currentTimeMillis());
        SPUtils.put("currentTime",ConstantInfo.currentTime);
        // As in usePasswordLogin, only a null key is replaced with a random one from 0 to 852631.
        // This path writes no log line.
        if (ConstantInfo.key == null){
            ConstantInfo.key = (String.valueOf(new Random().nextInt(852632)));
        }
        // Here authCode comes before mobile, and the model comes before the key. That differs from
        // usePasswordLogin's order, so check the service signature before reordering anything.
        return mRetrofitService.codeLogin(authCode, mobile,EquipmentInfoTools.getSystemModel(),
                ConstantInfo.key,ConstantInfo.currentTime,"android");
    }

    /**
     * 现实专业选择的banner图
     * @return
     */
    public Observable<BaseResultEntity<List<FirstBannerEntity>>> getFirstBanner() {
        return mRetrofitService.getFirstBanner();
    }


    /**
     * 保存当前用户选择的省份城市信息，用于读取省市影响的数据展示
     * @return
     */
    public Observable<BaseResultEntity<Object>> saveUserCityInfo(String cityCode, String provinceCode, String areaCode) {
        // Codes are forwarded in the order city, province, area, exactly as declared. A caller
        // passing province first would send values to the wrong fields.
        return mRetrofitService.saveUserCityInfo(cityCode,provinceCode,areaCode);
    }

    /**
     * 获取省份信息
     * @return
     */
    public Observable<BaseResultEntity<List<ProvinceEntity>>> getProvinceData() {
        return mRetrofitService.getProvinceData();
    }

    /**
     * 获取市区信息，根据省的id
     * @return
     */
    public Observable<BaseResultEntity<List<ProvinceEntity>>> getCityData(int id) {
        // The same ProvinceEntity type describes both provinces and cities. The id given is the
        // province whose cities are wanted, per the doc, and it is not checked here.
        return mRetrofitService.getCityData(id);
    }

    /**
     * 获取首页每个专业的分类数据
     * @return
     */
    public Observable<BaseResultEntity<List<FirstClassifyEntity>>> getFirstClassifyList() {
        return mRetrofitService.getFirstClassifyList();
    }


    /**
     * 获取首页专业分类的章节数据
     * @return
     */
    public Observable<BaseResultEntity<List<FirstChapterListEntity>>> getFirstChapterList(String pid) {
        // pid is forwarded as a string, so the caller must format any numeric id itself before
        // calling.
        return mRetrofitService.getFirstChapterList(pid);
    }


    /**
     * 获取真题列表数据
     * @return
     */
    public Observable<BaseResultEntity<RealTiEntity>> getRealTiListData(int coId, String cid, String v,
                                                                        String username, int paperType, String major) {
        // The six arguments are passed through in declaration order. paperType and major narrow
        // the list on the request side, not in this class.
        return mRetrofitService.getRealTiListData(coId, cid, v, username,paperType,major);
    }


    /**
     * 获取考试年份列表
     * @return
     */
    public Observable<BaseResultEntity<List<YearTiEntity>>> getYearList() {
        return mRetrofitService.getYearList();
    }

    /**
     * 根据关键字搜索题目
     * @param number
     * @return
     */
    public Observable<BaseResultEntity<FirstSearchQuestionEntity>> getFirstSearchQuestion(String number, int type) {
        // The text to search for arrives in the parameter named number and is forwarded unchanged
        // together with type.
        return mRetrofitService.getFirstSearchQuestion(number,type);
    }

    /**
     * 试卷页面顶部标题的数据
     * @param examPaperId
     * @return
     */
    public Observable<BaseResultEntity<ShiJuanPageEntity>> getExamPageData(int examPaperId) {
        // This title request and getExamPagerQuestions below take the same examPaperId. A paper
        // screen that needs both must issue two separate requests and combine them itself.
        return mRetrofitService.getExamPageData(examPaperId);
    }

    /**
     * 试卷页面题目的数据
     * @param examPaperId
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamPagerQuestions(int examPaperId) {
        return mRetrofitService.getExamPagerQuestions(examPaperId);
    }

    /**
     * 根据保存的错题解析类型
     * @param type
     * @param examId
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamWrongQuestionAnalysis(int examId, int type) {
        // The doc lists type before examId, but both the method and the forwarded call take examId
        // first, then type.
        return mRetrofitService.getExamWrongQuestionAnalysis(examId,type);
    }

    /**
     * 获取当前考卷所有错题的详细解析
     * @param examId
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getAllExamPaperQuestionAnalysis(int examId) {
        return mRetrofitService.getAllExamPaperQuestionAnalysis(examId);
    }


    /**
     * 查看单个题目解析
     * @param examPaperId
     * @param source
     * @param index
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSingleExamPaperQuestionAnalysis(
            @Query("examPaperId") int examPaperId, @Query("source") int source, @Query("index") int index) {
        // The three ints go through in the order examPaperId, source, index. index picks the
        // single question whose analysis is wanted.
        return mRetrofitService.getSingleExamPaperQuestionAnalysis(examPaperId,source,index);
    }

    /**
     * 上传带图片的问题
     * @param filess
     * @return
     */
    public Observable<BaseResultEntity<String>> updateImages(List<MultipartBody.Part> filess) {
        // The parts must already be built by the caller. The response carries a String, used as
        // the uploaded image reference.
        return mRetrofitService.updateImages(filess);
    }
    /**
     * 提交真題
     * @param imageUrl
     * @param content
     * @return
     */
    public Observable<BaseResultEntity<Object>> uploadRealTi(String imageUrl, String content) {
        // This two-argument overload calls uploadRealTi on the service. The five-argument overload
        // further down calls a different endpoint, uploadRealTiPaper.
        return mRetrofitService.uploadRealTi(imageUrl, content);
    }



    /**
     * 确认答案
     * @param examId
     * @param questionId
     * @param answerType
     * @param isWrong
     * @param answerNum
     * @return
     */
    public Observable<BaseResultEntity<RightOrWrongNumEntity>> confirmAnswer(int examId , int questionId, int answerType, int isWrong,String answerNum) {
        // isWrong is an int flag, not a boolean, and answerNum is a string. Both are forwarded
        // untouched, and the response carries right/wrong counts.
        return mRetrofitService.confirmAnswer(examId,questionId,answerType,isWrong,answerNum);
    }

    /**
     * 获取某个题目的评论
     * @param questionId
     * @return
     */
    public Observable<BaseResultEntity<List<CommentEntity>>> getQuestionCommentData(int questionId) {
        return mRetrofitService.getQuestionCommentData(questionId);
    }

    /**
     * 获取当前题目的所有课程
     * @param questionId
     * @return
     */
    public Observable<BaseResultEntity<List<VideoTeachEntity>>> getVideoTeachData(int questionId) {
        return mRetrofitService.getVideoTeachData(questionId);
    }

    /**
     * 购买视频
     * @param videoId
     * @param terminal
     * @return
     */
    public Observable<BaseResultEntity<Object>> buyVideoData(int videoId, int terminal) {
        // terminal identifies the buying client as an int. No value is enforced here.
        return mRetrofitService.buyVideoData(videoId,terminal);
    }

    /**
     * 评论题目或者回复
     * @param questionId
     * @param content
     * @param commentId  评论的id
     * @return
     */
    public Observable<BaseResultEntity<Object>> commentSomeQuestion(int questionId,
                                                                    String content, int commentId) {
        // Per the doc, commentId names the comment being answered, so one call handles both a new
        // comment and a reply.
        return mRetrofitService.commentSomeQuestion(questionId,content,commentId);
    }

    /**
     * 报错
     * @param questionId
     * @return
     */
    public Observable<BaseResultEntity<Object>> commitQuestionWrong(int questionId ,String content,
                                                                    String images) {
        // Images travel as a single String, not as multipart parts, so any files must be uploaded
        // first and their references combined by the caller.
        return mRetrofitService.commitQuestionWrong(questionId,content,images);
    }

    /**
     * 收藏题目
     * @param questionId
     * @return
     */
    public Observable<BaseResultEntity<Object>> collectQuestion(int questionId) {
        // Paired with cancelCollectQuestion and getIsFavorite: each is a separate request keyed by
        // the same question id, and no state is cached here between them.
        return mRetrofitService.collectQuestion(questionId);
    }

    /**
     * 取消收藏
     * @param questionId
     * @return
     */
    public Observable<BaseResultEntity<Object>> cancelCollectQuestion(int questionId) {
        return mRetrofitService.cancelCollectQuestion(questionId);
    }

    /**
     * 提交考试试卷
     * @param examId
     * @return
     */
    public Observable<BaseResultEntity<CommitExamPaperEntity>> commitExamPaper(int examId,int type) {
        // The map is sent as the request body, unlike the register map, which is only logged. Here
        // type is stored under the key "source".
        Map map = new HashMap();
        map.put("examId",examId);
        map.put("source",type);
        // With examId 12 and type 1, Gson gives a JSON object with "examId":12 and "source":1. The
        // key order follows the HashMap and is not fixed.
        String json = (new Gson().toJson(map));
        Log.i("json",json);
        // The JSON string becomes an OkHttp body whose media type names UTF-8, so the text is
        // encoded with that charset.
        okhttp3.RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // Unlike most methods, this one passes a prepared RequestBody, so the service method takes
        // the body itself and not separate fields.
        return mRetrofitService.commitExamPaper(body);
    }

    /**
     * Named with a capital E, unlike the rest. It is a plain pass-through of examId.
     */
    public Observable<BaseResultEntity<ExamRankEntity>> ExamPaperRanking(int examId) {
        return mRetrofitService.ExamPaperRanking(examId);
    }

    /**
     * 获取直接单元练习答题卡数据
     * @param chapterId
     * @param type  1,空也是表示游客,2表示登录
     * @return
     */
    public Observable<BaseResultEntity<AnswerCardEntity>> getExamAnswerCardData(int chapterId, int type) {
        // Per the doc, type 1, or an empty value, means a guest and 2 means a logged-in user. The
        // int is sent unchanged.
        return mRetrofitService.getExamAnswerCardData(chapterId,type);
    }


    /**
     * 获取用户章节的练习的数据
     * @param chapterId
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionData(int chapterId) {
        return mRetrofitService.getChapterQuestionData(chapterId);
    }


    /**
     * 获取章节练习记录
     * @param chapterId
     * @return
     */
    public Observable<BaseResultEntity<ChapterDoRecordEntity>> getChapterRecord(int chapterId) {
        return mRetrofitService.getChapterRecord(chapterId);
    }


    /**
     * 获取用户章节的练习的答题卡数据
     * @param chapterId
     * @param type  0是第一次练习，2是继续 3是重新
     * @return
     */
    public Observable<BaseResultEntity<AnswerCardEntity>> getChapterAnswerCardData(int chapterId,int type) {
        // Per the doc, 0 starts the first run, 2 continues and 3 restarts. No other values are
        // blocked here.
        return mRetrofitService.getChapterAnswerCardData(chapterId,type);
    }

    /**
     * 错题记录的答题卡
     * @param type
     * @return
     */
    public Observable<BaseResultEntity<AnswerCardEntity>> getWrongQuestionAnswerCardData(int type) {
        // The answer-card methods for wrong questions, collected questions, random practice and
        // easy-wrong questions all return AnswerCardEntity and differ only in the endpoint.
        return mRetrofitService.getWrongQuestionAnswerCardData(type);
    }
    /**
     * 收藏错题的答题卡
     * @param type
     * @return
     */
    public Observable<BaseResultEntity<AnswerCardEntity>> getCollectionQuestionAnswerCardData(int type) {
        return mRetrofitService.getCollectionQuestionAnswerCardData(type);
    }
    /**
     * 随机练习模块题数据
     * @param chapterCode
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getRandomPracticeData
    (String chapterCode) {
        // chapterCode is a string code, distinct from the int chapterId used by the chapter
        // methods above.
        return mRetrofitService.getRandomPracticeData(chapterCode);
    }

    /**
     * 重做错题
     * @param questionIds
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSelectWrongData
    (String questionIds) {
        // questionIds is one String. Joining several ids into it is left to the caller, unlike
        // evaluationOrder, which joins its own list.
        return mRetrofitService.getSelectWrongData(questionIds);
    }

    /**
     * 获取我的错题数据
     * @param source
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyWrongQuestionData(int source) {
        // source picks which set of wrong questions to load, and the full question entities come
        // back in one list.
        return mRetrofitService.getMyWrongQuestionData(source);
    }

    /**
     * 收藏题目列表数据
     * @param source
     * @return
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyCollectQuestionData(int source) {
        return mRetrofitService.getMyCollectQuestionData(source);
    }


    /**
     * 提交答题记录
     * @param examId
     * @param type
     * @return
     */
    public Observable<BaseResultEntity<Object>> saveExamRecordStatus(int examId, int type) {
        // Returns no payload. The caller reads success only from the BaseResultEntity wrapper.
        return mRetrofitService.saveExamRecordStatus(examId,type);
    }



    /**
     * 查看当前用户做过当前试卷的记录
     * @param paperId
     * @return
     */
    public Observable<BaseResultEntity<Integer>> getUserExamPaperRecord(int paperId) {
        // The payload is a boxed Integer, so it may be absent, and the caller must check it before
        // unboxing.
        return mRetrofitService.getUserExamPaperRecord(paperId);
    }

    public Observable<BaseResultEntity<Integer>> getWrongEasyRecord() {
        return mRetrofitService.getWrongEasyRecord();
    }


    //首页公告列表数据
    public Observable<BaseResultEntity<NewsListEntity>> getNewsListData(int categoryId) {
        // categoryId picks the announcement category. The matching detail request,
        // getNewsDetailData, takes its id as a String.
        return mRetrofitService.getNewsListData(categoryId);
    }


    /**
     * 获取个人信息数据
     * @return
     */
    public Observable<BaseResultEntity<PersonalInfoEntity>> getMyInfoDetail() {
        return mRetrofitService.getMyInfoDetail();
    }

    /**
     * //修改用户的基本信息
     * @return
     */
    public Observable<BaseResultEntity<Object>> updateUserInfo(String nikeName, String sex, String birthday, String photo) {
        // sex and birthday are sent as strings exactly as given, and photo is usually the String
        // returned by updateSinglePic.
        return mRetrofitService.updateUserInfo(nikeName,sex,birthday,photo);
    }

    /**
     * //上传单张图片
     * @param file
     * @return
     */
    public Observable<BaseResultEntity<String>> updateSinglePic(MultipartBody.Part file) {
        // The public name says update but it calls uploadSinglePic on the service. The response
        // carries a String reference to the uploaded file.
        return mRetrofitService.uploadSinglePic(file);
    }

    /**
     * Both phone methods take the mobile number and the code sent by sendVerificationCode. They
     * are separate endpoints, so verifying does not also rebind.
     */
    public Observable<BaseResultEntity<Object>> changeBindPhoneNumber(String mobile, String authCode) {
        return mRetrofitService.changeBindPhoneNumber(mobile, authCode);
    }

    public Observable<BaseResultEntity<Object>> verifyPhoneNumber(String mobile, String authCode) {
        return mRetrofitService.verifyPhoneNumber(mobile, authCode);
    }
    
    public Observable<BaseResultEntity<MessageEntity>> getMyMessageList(int pageNum) {
        // Paging is by page number only. The page size is not set from this side.
        return mRetrofitService.getMyMessageList(pageNum);
    }


    /**
     * This and getMyCollectQuestionNum share WrongQuestionEntity as their element type and differ
     * only in the endpoint.
     */
    public Observable<BaseResultEntity<List<WrongQuestionEntity>>> getMyWrongQuestionNum() {
        return mRetrofitService.getMyWrongQuestionNum();
    }

    public Observable<BaseResultEntity<List<WrongQuestionEntity>>> getMyCollectQuestionNum() {
        return mRetrofitService.getMyCollectQuestionNum();
    }


    /**
     * 获取用户排名数据
     * @param paperId
     * @return
     */
    public Observable<BaseResultEntity<MyRankEntity>> getMyRankData(int paperId) {
        return mRetrofitService.getMyRankData(paperId);
    }

    public Observable<BaseResultEntity<DoExamRecordEntity>> getDoExamRecordData() {
        return mRetrofitService.getDoExamRecordData();
    }

    public Observable<BaseResultEntity<HelpCenterEntity>> getHelpCenterListData() {
        return mRetrofitService.getHelpCenterListData();
    }


    public Observable<BaseResultEntity<MyWalletEntity>> getMyWalletData() {
        return mRetrofitService.getMyWalletData();
    }

    /*
    * 获取未购买状态下的推广列表数据信息
    * */
    public Observable<BaseResultEntity<List<PromotionListEntity>>> getNoVipSpreadList() {
        // One of two promotion lists. The caller chooses between this and getHaveVipSpreadList
        // according to purchase state, since neither method checks it.
        return mRetrofitService.getNoVipSpreadList();
    }

    /*
    * 获取已购买状态下的推广列表数据信息
    * */
    public Observable<BaseResultEntity<List<PromotionListEntity>>> getHaveVipSpreadList() {
        return mRetrofitService.getHaveVipSpreadList();
    }


    /*
    * 提现页面数据
    * */

    public Observable<BaseResultEntity<IncomeDetailEntity>> getIncomeDetailData(int pageNum,int type) {
        // pageNum pages through the records, and type selects which kind of record is listed.
        return mRetrofitService.getIncomeDetailData(pageNum,type);
    }

    /**
     * 意见反馈
     * @param detail
     * @param type
     * @param mobile
     * @return
     */
    public Observable<BaseResultEntity<Object>> userFeedback(String detail, int type,String mobile) {
        // Forwarded in the order detail, type, mobile. The contact number is the last argument.
        return mRetrofitService.userFeedback( detail, type,mobile);
    }



    /**
     * 获取会员跳过广告
     * @param b
     * @return
     */
    public Observable<BaseResultEntity<Object>> changeUserConfigJump(boolean b) {
        // Each of the three config switches sends one boolean for its own setting, so changing one
        // switch never touches the others.
        return mRetrofitService.changeUserConfigJump(b);
    }

    /**
     * 获取入群开关
     * @param b
     * @return
     */
    public Observable<BaseResultEntity<Object>> changeUserConfigJoin(boolean b) {
        return mRetrofitService.changeUserConfigJoin(b);
    }

    /**
     * 获取踢出群开关
     * @param b
     * @return
     */
    public Observable<BaseResultEntity<Object>> changeUserConfigRemove(boolean b) {
        return mRetrofitService.changeUserConfigRemove(b);
    }

    public Observable<BaseResultEntity<List<MyEquipmentEntity>>> getMyEquipmentNum() {
        return mRetrofitService.getMyEquipmentNum();
    }


    public Observable<BaseResultEntity<SpreadDataEntity>> getMyAllPromotionPic() {
        return mRetrofitService.getMyAllPromotionPic();
    }

    public Observable<BaseResultEntity<List<DownloadPaperEntity>>> getDownloadPaperData() {
        return mRetrofitService.getDownloadPaperData();
    }
    
    /**
     * The device identifier is passed as a String. changeOrBindAgent below takes the same value
     * for the bind step.
     */
    public Observable<BaseResultEntity<AgentInfoEntity>> getAgentInfoData(String imei) {
        return mRetrofitService.getAgentInfoData(imei);
    }

    public Observable<BaseResultEntity<Object>> changeOrBindAgent(String imei) {
        return mRetrofitService.changeOrBindAgent(imei);
    }


    public Observable<BaseResultEntity<List<JHCodeEntity>>> getActivationCodeList(int type) {
        return mRetrofitService.getActivationCodeList(type);
    }

    /**
     * The same code can be redeemed under different types, and type tells the request which one
     * applies.
     */
    public Observable<BaseResultEntity<Object>> exchangeActivationCode(String code, int type) {
        return mRetrofitService.exchangeActivationCode(code, type);
    }

    public Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXPicData() {
        return mRetrofitService.getOfficialWXPicData();
    }

    public Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXCodeData() {
        return mRetrofitService.getOfficialWXCodeData();
    }

    public Observable<BaseResultEntity<ComboEntity>> getComboDataList() {
        return mRetrofitService.getComboDataList();
    }

    public Observable<BaseResultEntity<List<PayDiscountEntity>>> getPayDiscountList() {
        return mRetrofitService.getPayDiscountList();
    }

    /**
     * Takes type first and id second, while getAppBuyVipPayParams takes vipId first and payType
     * last. Check the parameter order when switching between them.
     */
    public Observable<BaseResultEntity<PayParamEntity>> getAppPayParams(int type, int id) {
        return mRetrofitService.getAppPayParams(type, id);
    }

    public Observable<BaseResultEntity<PayParamEntity>> getAppBuyVipPayParams(int vipId, int payType) {
        return mRetrofitService.getAppBuyVipPayParams(vipId,payType);
    }

    public Observable<BaseResultEntity<Object>> bindWechatSuccess(String code) {
        return mRetrofitService.bindWechatSuccess(code);
    }

    /**
     * The amount stays a String with no parsing or rounding here, so the caller controls its exact
     * format.
     */
    public Observable<BaseResultEntity<Object>> withdrawMoney(String money) {
        return mRetrofitService.withdrawMoney(money);
    }

    public Observable<BaseResultEntity<Object>> recordChapterPracticeOrAgain(int type, int paperType) {
        return mRetrofitService.recordChapterPracticeOrAgain( type,  paperType);
    }

    public Observable<BaseResultEntity<Object>> easyWrongExitRecord(int id) {
        return mRetrofitService.easyWrongExitRecord(id);
    }

    public Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> scanGetSingleQuestion(String content) {
        // content is the raw scanned text. getQuestionDetailData further down reuses this same
        // endpoint with a numeric id as text.
        return mRetrofitService.scanGetSingleQuestion(content);
    }

    public Observable<BaseResultEntity<ScanVideoEntity>> scanGetSingleVideo(String content) {
        return mRetrofitService.scanGetSingleVideo(content);
    }

    public Observable<BaseResultEntity<List<VipEntity>>> getVipListPackage() {
        return mRetrofitService.getVipListPackage();
    }

    public Observable<BaseResultEntity<NewsDetailEntity>> getNewsDetailData(String id) {
        return mRetrofitService.getNewsDetailData(id);
    }

    public Observable<BaseResultEntity<Object>> deleteQuestionMyComment(int id) {
        return mRetrofitService.deleteQuestionMyComment(id);
    }

    /**
     * One endpoint covers the like action, with type choosing its variant for the comment id.
     */
    public Observable<BaseResultEntity<Object>> thumbQuestionComment(int id, int type) {
        return mRetrofitService.thumbQuestionComment(id,type);
    }

    public Observable<BaseResultEntity<AnswerCardEntity>> getRandomPracticeQuestionCard(int type) {
        return mRetrofitService.getRandomPracticeQuestionCard(type);
    }

    public Observable<BaseResultEntity<AnswerCardEntity>> getEasyWrongQuestionCard(int type) {
        return mRetrofitService.getEasyWrongQuestionCard(type);
    }

    public Observable<BaseResultEntity<RightOrWrongNumEntity>> getAnswerCardFirstShow(int id, int paperType) {
        // id and paperType together select which card state is shown first, and the response
        // reuses the right/wrong count entity.
        return mRetrofitService.getAnswerCardFirstShow(id,paperType);
    }

    public Observable<BaseResultEntity<Object>> getDownloadPaper(int paperId) {
        return mRetrofitService.getDownloadPaper(paperId);
    }

    public Observable<BaseResultEntity<Object>> sendActivationCode(String activeCode) {
        return mRetrofitService.sendActivationCode(activeCode);
    }

    public Observable<BaseResultEntity<Object>> deleteDownloadPaper(int paperId) {
        // Deleting a downloaded paper is a server request keyed by paperId. Nothing local is
        // removed in this class.
        return mRetrofitService.deleteDownloadPaper(paperId);
    }

    public Observable<BaseResultEntity<ChapterPromptEntity>> getChapterPromptData() {
        return mRetrofitService.getChapterPromptData();
    }

    public Observable<BaseResultEntity<Boolean>> getStudyPhaseStatus() {
        return mRetrofitService.getStudyPhaseStatus();
    }

    public Observable<BaseResultEntity<String>> getAgreementData(int type) {
        // type selects which agreement text is fetched, and the body is a raw String.
        return mRetrofitService.getAgreementData(type);
    }

    public Observable<BaseResultEntity<AppUpdateEntity>> getAppUpdateInfo() {
        return mRetrofitService.getAppUpdateInfo();
    }

    public Observable<BaseResultEntity<Object>> deleteQuestionRecord() {
        // Takes no arguments, so the scope of the deletion is decided on the request side, for the
        // current user.
        return mRetrofitService.deleteQuestionRecord();
    }


    public Observable<BaseResultEntity<Object>> deleteUser() {
        return mRetrofitService.deleteUser();
    }


    public Observable<BaseResultEntity<Boolean>> getIsFavorite(int id) {
        // The payload is a boxed Boolean that may be absent, so unboxing it needs a null check.
        return mRetrofitService.getIsFavorite(id);
    }

    public Observable<BaseResultEntity<Object>> getOnlineAndroid() {
        return mRetrofitService.getOnlineAndroid();
    }


    public Observable<BaseResultEntity<Boolean>> checkExamVip(int type) {
        // type selects which exam access is checked, and the answer comes back as a Boolean.
        return mRetrofitService.checkExamVip(type);
    }

    /**
     * 商城商品分类
     * @return
     */
    public Observable<BaseResultEntity<List<MallClassifyEntity>>> getMallListCategory() {
        return mRetrofitService.getMallListCategory();
    }

    /**
     * 分页获取商品
     * @param pageNum
     * @param pageSize
     * @param categoryId
     * @param keyword
     * @return
     */
    public Observable<BaseResultEntity<MallGoodsEntity>> getPageProduct(int pageNum, int pageSize, int categoryId, String keyword) {
        // keyword is a String passed through unchanged, along with pageNum, pageSize and
        // categoryId.
        return mRetrofitService.getPageProduct(pageNum, pageSize, categoryId, keyword);
    }

    public Observable<BaseResultEntity<MallGoodsEntity>> pageQueryFavoritesGoods(int pageNum, int pageSize) {
        return mRetrofitService.pageQueryFavoritesGoods(pageNum, pageSize);
    }

    public Observable<BaseResultEntity<MallGoodsEntity>> getCloselyProduct(int pageNum, int pageSize) {
        return mRetrofitService.getCloselyProduct(pageNum, pageSize);
    }

    public Observable<BaseResultEntity<MallGoodsDetailEntity>> getGoodsDetail(int goodsId) {
        return mRetrofitService.getGoodsDetail(goodsId);
    }

    /**
     * 收藏商品
     * @param type 1:收藏 2:取消收藏
     */
    public Observable<BaseResultEntity<Object>> collectGoods(int goodsId, int type) {
        // Per the doc, type 1 adds the item to favorites and 2 removes it. One endpoint serves
        // both.
        return mRetrofitService.collectGoods(goodsId, type);
    }

    public Observable<BaseResultEntity<Object>> goodsBuyFree(int productItemId) {
        return mRetrofitService.goodsBuyFree(productItemId);
    }

    /**
     * 订单确认，订单行以json传递
     * @param orderList     [{type:1商品 2专题, objectId}]
     * @param productItemId 商品规格id
     * @param title         套餐名称
     * @param count         数量
     * @return
     */
    public Observable<BaseResultEntity<CommitOrderResultEntity>> confirmOrderResult(List<MallOrderCommitEntity> orderList,
                                                                                    int productItemId, String title, int count) {
        // Gson serializes the whole list into one JSON string, sent as a plain parameter and not
        // as a body. An empty list becomes "[]" and a null list becomes "null".
        String json = new Gson().toJson(orderList);
        Log.i("json", json);
        // The returned result holds the key that submitOrderGetPayParam takes, so this call must
        // come before payment.
        return mRetrofitService.confirmOrderResult(json, productItemId, title, count);
    }

    /**
     * 提交订单并获取支付参数
     * @param exchangeCode   兑换码
     * @param key            订单确认返回的key
     * @param payType        1支付宝 2微信
     * @param spreadId       邀请码
     * @param addressId      收货地址id
     * @param preferentialId 优惠券id
     * @return
     */
    public Observable<BaseResultEntity<PayParamEntity>> submitOrderGetPayParam(String exchangeCode, String key, int payType,
                                                                               long spreadId, int addressId, int preferentialId) {
        // key must be the value from the confirmOrderResult response. spreadId is a long, while
        // the other ids are ints.
        return mRetrofitService.submitOrderGetPayParam(exchangeCode, key, payType, spreadId, addressId, preferentialId);
    }

    public Observable<BaseResultEntity<Double>> checkSpreadId(long spreadId, int productId) {
        // Checks a promoter id against a product. The payload is a Double, so it may be absent.
        return mRetrofitService.checkSpreadId(spreadId, productId);
    }

    public Observable<BaseResultEntity<List<AddressListEntity>>> getUserAddressList() {
        return mRetrofitService.getUserAddressList();
    }

    public Observable<BaseResultEntity<Object>> addUserAddress(String name, String mobile, String province, int type,
                                                               String street, String areaCode, String address, int id) {
        // Eight values are forwarded in declaration order. id tells the request which address is
        // meant.
        return mRetrofitService.addUserAddress(name, mobile, province, type, street, areaCode, address, id);
    }

    public Observable<BaseResultEntity<Object>> delUserAddress(int addressId) {
        return mRetrofitService.delUserAddress(addressId);
    }

    public Observable<BaseResultEntity<Object>> setUserAddressDefault(int addressId) {
        // Only the address id is sent. Clearing any earlier default is handled on the request
        // side.
        return mRetrofitService.setUserAddressDefault(addressId);
    }

    public Observable<BaseResultEntity<List<CourseListEntity>>> getMyCourseList() {
        return mRetrofitService.getMyCourseList();
    }

    public Observable<BaseResultEntity<CourseDetailListEntity>> getMyLessonDetail(int courseId) {
        return mRetrofitService.getMyLessonDetail(courseId);
    }

    /**
     * 记录课时学习时长
     * @param type 1开始 2结束
     */
    public Observable<BaseResultEntity<Object>> saveCourseStudyTime(int type, int courseId, int lessonId, int times) {
        // Per the doc, type 1 marks the start and 2 the end of a lesson session. times is the
        // duration value sent with it.
        return mRetrofitService.saveCourseStudyTime(type, courseId, lessonId, times);
    }

    public Observable<BaseResultEntity<List<MallGoodsEntity.ListBean>>> getMyProduct() {
        return mRetrofitService.getMyProduct();
    }

    public Observable<BaseResultEntity<FirstPageParamEntity>> getHomePageData() {
        return mRetrofitService.getHomePageData();
    }

    /**
     * 领取优惠券
     * @param preferentialId 优惠券id
     * @param objectId       商品id或专题id
     */
    public Observable<BaseResultEntity<Object>> getCoupons(int preferentialId, int objectId) {
        // objectId is either a goods id or a special-topic id, per the doc. The int alone does not
        // say which.
        return mRetrofitService.getCoupons(preferentialId, objectId);
    }

    /**
     * 商城订单列表
     * @param pageNum
     * @param orderState 订单状态（0全部）
     */
    public Observable<BaseResultEntity<MallOrderEntity>> getMyMallOrderList(int pageNum, int orderState) {
        // orderState 0 asks for all orders, per the doc. Other values filter by state.
        return mRetrofitService.getMyMallOrderList(pageNum, orderState);
    }

    public Observable<BaseResultEntity<Object>> receiveOrder(int orderId) {
        return mRetrofitService.receiveOrder(orderId);
    }

    public Observable<BaseResultEntity<Object>> cancelOrder(int orderId) {
        return mRetrofitService.cancelOrder(orderId);
    }

    public Observable<BaseResultEntity<MallOrderDetailEntity>> getMyOrderDetail(int orderId) {
        return mRetrofitService.getMyOrderDetail(orderId);
    }

    public Observable<BaseResultEntity<LogisticsEntity>> getMyOrderExpress(int orderId) {
        return mRetrofitService.getMyOrderExpress(orderId);
    }

    public Observable<BaseResultEntity<PayParamEntity>> getOrderPayParam(int orderId, int payType) {
        // Builds payment parameters for an order that already exists, unlike
        // submitOrderGetPayParam, which works from a confirm key.
        return mRetrofitService.getOrderPayParam(orderId, payType);
    }

    public Observable<BaseResultEntity<Object>> changeOrderAddress(int orderId, int addressId) {
        return mRetrofitService.changeOrderAddress(orderId, addressId);
    }

    public Observable<BaseResultEntity<List<EvaluationOrderListEntity>>> getCommentDetail(int orderId) {
        return mRetrofitService.getCommentDetail(orderId);
    }

    /**
     * 评价订单，评价列表以json传递
     */
    public Observable<BaseResultEntity<Object>> evaluationOrder(List<EvaluationOrderListEntity> evaluationList) {
        // Same pattern as confirmOrderResult: the list becomes one JSON string parameter, and null
        // becomes "null".
        String json = new Gson().toJson(evaluationList);
        Log.i("json", json);
        return mRetrofitService.evaluationOrder(json);
    }

    /**
     * This overload calls commentOrder on the service, not evaluationOrder, and takes separate
     * fields instead of a list of entities.
     */
    public Observable<BaseResultEntity<Object>> evaluationOrder(String orderNo, String content, List<Integer> tagIds,
                                                                int type, float score, int anonymous) {
        // TextUtils.join turns [3, 5, 8] into "3,5,8". An empty list gives "", and a null list is
        // sent as null, not as an empty string.
        return mRetrofitService.commentOrder(orderNo, content, tagIds == null ? null : TextUtils.join(",", tagIds), type, score, anonymous);
    }

    public Observable<BaseResultEntity<List<RealTiEntity.ListBean>>> getExamPaperChildList(int paperId) {
        return mRetrofitService.getExamPaperChildList(paperId);
    }

    public Observable<BaseResultEntity<String>> getUploadQuestionTips() {
        return mRetrofitService.getUploadQuestionTips();
    }

    /**
     * 提交真题（带地区和是否有解析）
     */
    public Observable<BaseResultEntity<Object>> uploadRealTi(boolean analysis, String province, String cityName,
                                                             String images, String content) {
        // Unlike the two-argument uploadRealTi, this one sends region names, an image string and
        // the flag that says whether an analysis is included.
        return mRetrofitService.uploadRealTiPaper(analysis, province, cityName, images, content);
    }

    public Observable<BaseResultEntity<MyRealQuestionEntity>> getPageUploadQuestion(int pageNum) {
        return mRetrofitService.getPageUploadQuestion(pageNum);
    }

    /**
     * 我的笔记
     * @param pageNum
     * @param mockId   模拟考试id
     * @param objectId 来源对象id
     * @param source   来源
     */
    public Observable<BaseResultEntity<MyNoteEntity>> getMyNoteData(int pageNum, int mockId, int objectId, int source) {
        // mockId and objectId are plain ints here. writeNote takes them as nullable values when a
        // note is saved.
        return mRetrofitService.getMyNoteData(pageNum, mockId, objectId, source);
    }

    /**
     * 题目详情（与扫码获取单题同一接口）
     */
    public Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> getQuestionDetailData(int questionId) {
        // The int id becomes its decimal string, for example 1024 becomes "1024", and goes to the
        // scan endpoint. The result type is therefore the same as scanGetSingleQuestion's.
        return mRetrofitService.scanGetSingleQuestion(String.valueOf(questionId));
    }

    public Observable<BaseResultEntity<Object>> deleteNote(int noteId) {
        return mRetrofitService.deleteNote(noteId);
    }

    public Observable<BaseResultEntity<QuestionNotesEntity>> getQuestionNote(int questionId) {
        return mRetrofitService.getQuestionNote(questionId);
    }

    /**
     * 新增或修改笔记
     * @param images   图片，逗号分隔
     * @param noteId   笔记id（0为新增）
     * @param mockId   模拟考试id（可为空）
     * @param objectId 来源对象id（可为空）
     */
    public Observable<BaseResultEntity<Object>> writeNote(String images, int questionId, String content, int type,
                                                          int noteId, int sourceType, Integer mockId, Object objectId) {
        // A null objectId is sent as null. Any other object becomes its String.valueOf text, so
        // Integer 42 becomes "42". mockId, an Integer, passes through and may be null.
        return mRetrofitService.writeNote(images, questionId, content, type, noteId, sourceType, mockId,
                objectId == null ? null : String.valueOf(objectId));
    }

    public Observable<BaseResultEntity<List<QuestionCollectEntity>>> getIncorrectCount(int userId) {
        // userId is passed in explicitly, unlike most user-scoped requests here, which take no
        // user argument.
        return mRetrofitService.getIncorrectCount(userId);
    }

    public Observable<BaseResultEntity<List<QuestionCollectEntity>>> getMainFavoritesCount(int userId) {
        return mRetrofitService.getMainFavoritesCount(userId);
    }

    public Observable<BaseResultEntity<SpecialQuestionNewEntity>> getAllSubjectList(int pageNum) {
        // getAllSubjectList and getMySubjectList share the paged SpecialQuestionNewEntity result
        // and differ only in the endpoint.
        return mRetrofitService.getAllSubjectList(pageNum);
    }

    public Observable<BaseResultEntity<SpecialQuestionDetailNewEntity>> getSubjectDetail(int id) {
        return mRetrofitService.getSubjectDetail(id);
    }

    public Observable<BaseResultEntity<SpecialQuestionNewEntity>> getMySubjectList(int pageNum) {
        return mRetrofitService.getMySubjectList(pageNum);
    }

    public Observable<BaseResultEntity<List<SpecialSecondListEntity>>> getMySubjectDetail(int id) {
        return mRetrofitService.getMySubjectDetail(id);
    }

    /**
     * 购买专题获取支付参数
     * @param payType      1支付宝 2微信
     * @param subjectId    专题id
     * @param couponId     优惠券id（可为空）
     * @param exchangeCode 兑换码
     */
    public Observable<BaseResultEntity<PayParamEntity>> getSpecialOrderPayParam(int payType, int subjectId, Integer couponId, String exchangeCode) {
        // couponId is a nullable Integer, so null can be forwarded for "no coupon". payType is
        // first, as in the doc.
        return mRetrofitService.getSpecialOrderPayParam(payType, subjectId, couponId, exchangeCode);
    }

    public Observable<BaseResultEntity<List<EvaluationTypeEntity>>> getSubjectLabel() {
        return mRetrofitService.getSubjectLabel();
    }

    public Observable<BaseResultEntity<SpecialCommentsBean>> getAllSubjectComment(int subjectId, int pageNum, int pageSize) {
        // Paging here takes both pageNum and pageSize, unlike the message and upload lists, which
        // take a page number only.
        return mRetrofitService.getAllSubjectComment(subjectId, pageNum, pageSize);
    }

    /**
     * 评价专题
     */
    public Observable<BaseResultEntity<Object>> evaluationSubject(String content, String images, List<Integer> labelIds,
                                                                  int orderId, float star, int productId) {
        // labelIds are comma-joined in the same way as tagIds above: [1, 2] becomes "1,2", empty
        // becomes "" and null stays null.
        return mRetrofitService.evaluationSubject(content, images, labelIds == null ? null : TextUtils.join(",", labelIds),
                orderId, star, productId);
    }

    public Observable<BaseResultEntity<Object>> buyFreeSubject(int id) {
        // Takes the special-topic id. goodsBuyFree serves free goods through its own endpoint.
        return mRetrofitService.buyFreeSubject(id);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSpecialChapterQuestion(int chapterId) {
        // Loads questions for a chapter inside a special topic, with the same ExamQuestionEntity
        // list type as the regular chapter questions.
        return mRetrofitService.getSpecialChapterQuestion(chapterId);
    }
}
