/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, which Retrofit implements at
 * runtime. Each method maps one relative path, resolved against the Retrofit instance's base URL,
 * to an RxJava Observable. Nothing is sent when a method is called; the request goes out on
 * subscribe, and each new subscription sends it again. Most arguments travel as URL query
 * parameters, a few as path segments, form fields, multipart parts or a raw body, as each
 * parameter's annotation says. Each response is parsed by the configured converter into
 * BaseResultEntity with the payload type given as its type argument, so changing that argument
 * changes how the body is read.
 */
package com.valtabex.qq.musiclibrary.service.manager;

import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 网络请求接口
 */

public interface RetrofitService {

    @POST("login/verificationMobile")//判断手机号是否注册
    Observable<BaseResultEntity<Object>> judgePhoneExist(@Query("mobile") String mobile);

    /**
     * type is a primitive int, so it is always present in the URL. A code outside the listed ones
     * is not checked here and reaches the server as given, e.g.
     * getVerficationCode?mobile=...&type=2 for a password change.
     */
    @GET("login/getVerficationCode")//发送短信验证码
    Observable<BaseResultEntity<Object>> sendVerificationCode(@Query("mobile") String mobile,//mobile	string	是	手机号
                                                              @Query("type") int type);//type	int	是	短信类型（1、登陆注册 2、修改密码）

    /**
     * Meant to pair with changeBindPhoneNumber: the old number is checked here before the new one
     * is bound. The interface does not enforce that order, so any sequencing has to come from the
     * calling code.
     */
    @POST("user/checkOldMobile")//验证原手机号
    Observable<BaseResultEntity<Object>> verifyPhoneNumber(@Query("authCode") String authCode,//authCode	string	是	短信验证码
                                                           @Query("oldMobile") String oldMobile);//oldMobile	string	是	（原手机号）

    /**
     * Takes a separate authCode from the one sent to verifyPhoneNumber. Each call is an
     * independent request, and the two share no state on this side.
     */
    @POST("user/updateUserMobile")//绑定新的手机号
    Observable<BaseResultEntity<Object>> changeBindPhoneNumber(@Query("authCode") String authCode,//authCode	string	是	短信验证码
                                                               @Query("mobile") String mobile);//mobile	string	是	（新手机号）

    /**
     * The three changeUserConfig methods post to the same path and differ only in which single
     * query parameter they send. Each request therefore carries exactly one flag, with the boolean
     * written as text, e.g. user/updateUserConfig?isJoinIncorrectQuestion=true.
     */
    @POST("user/updateUserConfig")//切换是否加入错题本
    Observable<BaseResultEntity<Object>> changeUserConfigJoin(@Query("isJoinIncorrectQuestion") boolean isJoinIncorrectQuestion);

    /**
     * Sends only isJumpQuestion, so this request says nothing about the other two settings handled
     * by the sibling methods.
     */
    @POST("user/updateUserConfig")//切换是否自动跳转下一题
    Observable<BaseResultEntity<Object>> changeUserConfigJump(@Query("isJumpQuestion") boolean isJumpQuestion);

    /**
     * The key RemoveCorrect starts with a capital letter and is sent exactly as written, because
     * Retrofit uses the annotation value verbatim as the query name.
     */
    @POST("user/updateUserConfig")//切换是否正确答案在错题中被移除
    Observable<BaseResultEntity<Object>> changeUserConfigRemove(@Query("RemoveCorrect") boolean RemoveCorrect);

    /**
     * The comment text is URL-encoded into the query string by Retrofit, so its length goes
     * straight into the URL. questionId and type are primitives and are always sent.
     */
    @POST("question/comment")//给某个题目评论
    Observable<BaseResultEntity<Object>> commentSomeQuestion(@Query("questionId") int questionId,//questionId	int	是	题目id
                                                             @Query("content") String content,//content	string	是	评论内容
                                                             @Query("type") int type);//type	int	是	1、普通评论 2、提问

    /**
     * No parameter names an account, so nothing in the request itself carries a user id.
     */
    @POST("user/deleteUser")//用户注销
    Observable<BaseResultEntity<Object>> deleteUser();

    /**
     * Pairs with buyVideoData, which takes the same questionId plus the id of one video from this
     * list.
     */
    @GET("question/getQuestionVideo")//获取视频讲解列表
    Observable<BaseResultEntity<List<VideoTeachEntity>>> getVideoTeachData(@Query("questionId") int questionId);//questionId	int	是	题目id

    /**
     * A purchase issued as GET with both ids in the query. Because each subscription re-sends the
     * request, subscribing twice makes two purchase calls.
     */
    @GET("question/buyVideo")//购买题目视频解析
    Observable<BaseResultEntity<Object>> buyVideoData(@Query("questionId") int questionId,//questionId	int	是	题目id
                                                    @Query("videoId") int videoId);//videoId	int	是	视频id

    /**
     * Same payload type as getNoVipSpreadList. The two differ only in path, so the caller picks
     * the endpoint according to VIP status.
     */
    @GET("user/getVipSpread")//获取已购VIP包专属分享图
    Observable<BaseResultEntity<List<PromotionListEntity>>> getHaveVipSpreadList();

    @GET("user/getNoVipSpread")//获取未购VIP包专属分享图
    Observable<BaseResultEntity<List<PromotionListEntity>>> getNoVipSpreadList();

    /**
     * Returns one SpreadDataEntity object rather than a list, unlike the two share-image lists
     * above. The converter therefore expects a JSON object here.
     */
    @GET("user/getShareImages1")//获取个人赚钱海报
    Observable<BaseResultEntity<SpreadDataEntity>> getMyAllPromotionPic();

    /**
     * getVipListPackage expects a JSON array of VipEntity, while getComboDataList below expects a
     * single ComboEntity object. Swapping either type argument would make parsing fail.
     */
    @GET("vip/listPackage")//获取vip套餐列表
    Observable<BaseResultEntity<List<VipEntity>>> getVipListPackage();

    @GET("user/listPackage")//获取金榜计划套餐列表
    Observable<BaseResultEntity<ComboEntity>> getComboDataList();

    /**
     * Both arguments are always sent. source selects which purchase route the exam belongs to,
     * using the listed codes.
     */
    @POST("question/WrongTopicParsing")//模拟考试错题列表
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamWrongQuestionAnalysis(@Query("examId") int examId,//examId	int	是	试卷id
                                                                                      @Query("source") int source);//source	int	是	来源(1金榜计划2普通购买)

    /**
     * Same path family as getExamWrongQuestionAnalysis, plus an index for one question position.
     * The payload is still typed as a list, so one question comes back as a list of one or more
     * entries.
     */
    @POST("question/getExamIndexQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSingleExamPaperQuestionAnalysis(@Query("examId") int examId,//examId	int	是	试卷id
                                                                                       @Query("source") int source, @Query("index") int index);//source	int	是	来源(1金榜计划2普通购买)

    /**
     * The payload is a single Integer rather than an entity class.
     */
    @GET("question/getExamPaperRecord")//获取模拟考试做题记录
    Observable<BaseResultEntity<Integer>> getUserExamPaperRecord(@Query("examId") int examId);

    /**
     * Stores a question index for the given chapter. getChapterRecord is the matching read for a
     * chapter's history.
     */
    @POST("question/addChapterRecord")//章节练习顺序以及再刷一遍记录
    Observable<BaseResultEntity<Object>> recordChapterPracticeOrAgain(@Query("chapterId") int chapterId,//chapterId	int	是	章节id
                                                                     @Query("index") int index);//index	int	是	题目下标

    /**
     * Write side of the sequential wrong-question position. getWrongEasyRecord reads it back as an
     * Integer.
     */
    @POST("question/addGroupRecord")//顺序错题阅读记录
    Observable<BaseResultEntity<Object>> easyWrongExitRecord(@Query("index") int index);

    /**
     * Takes no arguments, so the read cannot ask for a particular record; it returns whatever
     * single position the server holds.
     */
    @POST("question/getGroupRecord1")//顺序错题读取记录
    Observable<BaseResultEntity<Integer>> getWrongEasyRecord();

    /**
     * objectId has to agree with source, e.g. source 1 with a chapter id and source 2 with an exam
     * id. A call then looks like
     * answerQuestion?objectId=5&questionId=88&questionIndex=3&source=1&userAnswer=A. userAnswer is
     * free text, so multi-choice answers go in whatever form the caller builds.
     */
    @POST("question/answerQuestion")//答题
    Observable<BaseResultEntity<RightOrWrongNumEntity>> confirmAnswer(@Query("objectId") int objectId,//objectId	int	是	根据来源的不同此处进行传参（1 章节id 2 模拟考试id 3 模拟考试试卷id 4 顺序练习章节id）
                                                                      @Query("questionId") int questionId,//questionId	int	是	问题id
                                                                      @Query("questionIndex") int questionIndex,//questionIndex	int	是	问题标号
                                                                      @Query("source") int source,//source	int	是	问题类型（1 章节 2 模拟考试 3 模拟考试错题 4 顺序练习 5 顺序练习错题 6 收藏题目 7 全部错题 8 金榜计划 9 每日一练）
                                                                      @Query("userAnswer") String userAnswer);//userAnswer	string	是	用户答案

    @POST("user/updateUserInfo")//修改个人信息
    Observable<BaseResultEntity<Object>> updateUserInfo(@Query("headImage") String headImage,//headImage	string	否	修改头像
                                                        @Query("nickName") String nickName,//nickName	string	否	修改用户昵称
                                                        @Query("wxAccount") String wxAccount,//wxAccount	string	否	修改微信号
                                                        @Query("wxQrCode") String wxQrCode);//wxQrCode	string	否	 修改微信二维码

    @Multipart
    @POST("oss/uploadImage")//图片上传
    Observable<BaseResultEntity<String>> uploadSinglePic(@Part MultipartBody.Part image);

    /**
     * Each list element becomes one part of the same multipart body, in list order. With an empty
     * list OkHttp refuses to build a multipart body, and the call errors before sending. The whole
     * upload returns a single String payload.
     */
    @Multipart
    @POST("oss/uploadImages")//多图片上传
    Observable<BaseResultEntity<String>> updateImages(@Part List<MultipartBody.Part> files);

    @GET("user/getUserIndex")//获取用户信息
    Observable<BaseResultEntity<PersonalInfoEntity>> getMyInfoDetail();

    /**
     * newAgentId is a String, not an int, as is agentId in getAgentInfoData below.
     */
    @POST("user/changeAgent")//切换或绑定代理
    Observable<BaseResultEntity<Object>> changeOrBindAgent(@Query("newAgentId") String newAgentId);//newAgentId	string	是	新代理id

    @GET("question/getQuestionStatictics")
    Observable<BaseResultEntity<DoExamRecordEntity>> getDoExamRecordData();

    /**
     * Redeems a code. getActivationCodeList uses the same type values to list codes, and
     * sendActivationCode takes a code id as a String.
     */
    @POST("user/exchangeActivationCode")
    Observable<BaseResultEntity<Object>> exchangeActivationCode(@Query("code") String code, @Query("type") int type);//code	string	是	激活码
    //type	int	是	1、vip包 2、金榜计划

    @POST("user/sendActivationCode")
    Observable<BaseResultEntity<Object>> sendActivationCode(@Query("activationCodeId") String activationCodeId);

    /**
     * Filtered by the same type codes as exchangeActivationCode. This read is issued as a POST
     * with the type in the query.
     */
    @POST("app/activationCodeList")
    Observable<BaseResultEntity<List<JHCodeEntity>>> getActivationCodeList(@Query("type") int type);//type	int	是	1、vip包 2、金榜计划

    @GET("user/getReward")
    Observable<BaseResultEntity<MyWalletEntity>> getMyWalletData();

    /**
     * Only pageNo is sent, so the client cannot choose the page size. moneyType selects the
     * balance kind by the listed codes.
     */
    @GET("user/pageChange")//分页查看用户消费记录
    Observable<BaseResultEntity<IncomeDetailEntity>> getIncomeDetailData(@Query("moneyType") int moneyType,//moneyType	int	是	1、可提现 2、不可提现 3、金榜计划
                                                                     @Query("pageNo") int pageNo);

    @POST("user/agentInfo")//根据下级ID查询代理信息
    Observable<BaseResultEntity<AgentInfoEntity>> getAgentInfoData(@Query("agentId") String agentId);//agentId	string	是	下级id

    /**
     * amount is a String, so the decimal goes out exactly as the caller formats it, e.g. "12.50",
     * with no float rounding on this side.
     */
    @POST("user/withdraw")//用户提现
    Observable<BaseResultEntity<Object>> withdrawMoney(@Query("amount") String amount);//amount	decimal	是	提现金额

    @GET("area/getProvince")//获取省
    Observable<BaseResultEntity<List<ProvinceEntity>>> getProvinceData();

    /**
     * parentId replaces the {parentId} path segment, e.g. getCityData(7) requests area/getCity/7.
     * Cities come back in the same ProvinceEntity type used for provinces.
     */
    @GET("area/getCity/{parentId}")//获取市
    Observable<BaseResultEntity<List<ProvinceEntity>>> getCityData(@Path("parentId") int parentId);

    @GET("question/gerExamRanking")//获取开天杯排行榜
    Observable<BaseResultEntity<ExamRankEntity>> ExamPaperRanking(@Query("examId") int examId);//examId	int	是

    /**
     * Returns the same RightOrWrongNumEntity type as confirmAnswer. Both objectId and source are
     * always sent.
     */
    @POST("app/getAnswerCount")//获取答案卡第一次显示
    Observable<BaseResultEntity<RightOrWrongNumEntity>> getAnswerCardFirstShow(@Query("objectId") int objectId,
                                                                               @Query("source") int source);//objectId	int	是	如果来源是全部，答题卡调用的时候以此取决列表数量，列表数量为0则传0，列表大于0则传列表该题的id（一定要准确）

    @GET("question/getChapter")//获取章节练习列表
    Observable<BaseResultEntity<List<FirstChapterListEntity>>> getFirstChapterList(@Query("cityName") String cityName);//cityName	string	是	城市名称

    /**
     * Returns the chapter's questions as ExamQuestionEntity, the question type shared by the
     * practice, exam, favorite and wrong-question lists in this interface.
     */
    @GET("app/getChapterQuestionAll")//获取章节全部题目
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionData(@Query("chapterId") int chapterId);

    @GET("app/getTopicModuleTypeList")//获取首页题型分类
    Observable<BaseResultEntity<List<FirstClassifyEntity>>> getFirstClassifyList();

    /**
     * Both this and getRandomPracticeData filter only by cityName and return ExamQuestionEntity
     * lists.
     */
    @GET("question/getGroupQuestion")//获取顺序错题列表
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSelectWrongData(@Query("cityName") String cityName);//cityName	string	是	城市名称

    @GET("question/getRandomQuestion")//获取随机练习题
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getRandomPracticeData(@Query("cityName") String cityName);//cityName	string	是	城市名称

    /**
     * Adding and removing a favorite use separate paths. getIsFavorite reads the current state.
     */
    @POST("question/favorites")//收藏题目(更新收藏)
    Observable<BaseResultEntity<Object>> collectQuestion(@Query("questionId") int questionId);//questionId	int	是	题目id

    @POST("question/removeFavorites")//取消收藏
    Observable<BaseResultEntity<Object>> cancelCollectQuestion(@Query("questionId") int questionId);

    /**
     * The id goes in the path, e.g. getIsFavorite(42) requests app/getIsFavorite/42, and a Boolean
     * payload comes back.
     */
    @GET("app/getIsFavorite/{id}")//获取题目是否已收藏
    Observable<BaseResultEntity<Boolean>> getIsFavorite(@Path("id") int id);

    /**
     * type is a String here, while the comment type in commentSomeQuestion is an int. Both end up
     * as text in the query, e.g. type=1.
     */
    @POST("question/correctingQuestion")//题目纠错
    Observable<BaseResultEntity<Object>> commitQuestionWrong(@Query("questionId") int questionId,//questionId	int	是	当前添加纠错评论的题目id
                                                             @Query("content") String content,//content	string	是	纠错内容
                                                             @Query("type") String type);//type	string	是	1 文字 2 语音

    /**
     * Takes the same examPaperId as getAllExamPaperQuestionAnalysis. This one returns questions to
     * answer, that one their analyses.
     */
    @GET("question/getExamPaperQuestion")//模拟考试试卷题目数据
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamPagerQuestions(@Query("examPaperId") int examPaperId);//examPaperId	int	是	试卷id

    @GET("question/getExamPaperQuestionParsing")//模拟考试所有试卷所有题解析
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getAllExamPaperQuestionAnalysis(@Query("examPaperId") int examPaperId);//examPaperId	int	是	试卷id

    /**
     * The only method that sends a caller-built RequestBody as the whole body. Retrofit passes it
     * through unconverted, so its content type and encoding come from how the caller created it.
     */
    @POST("question/commitExamPaper")//模拟考试交卷
    Observable<BaseResultEntity<CommitExamPaperEntity>> commitExamPaper(@Body RequestBody body);

    /**
     * Retrofit drops String parameters that are null, so search, year and provinces may be passed
     * as null. pageNo and type are ints and always sent. The literal text "null" that the note
     * mentions for cityName is a real value and is sent; a Java null would be omitted.
     */
    @GET("question/getPreviousExamPapersPage")//获取真题
    Observable<BaseResultEntity<RealTiEntity>> getRealTiListData(@Query("pageNo") int pageNo,
                                                                 @Query("cityName") String cityName,//cityName	string	是	标识城市（收藏页传"null"）
                                                                 @Query("provinces") String provinces,//provinces	空	是	（暂不做）
                                                                 @Query("search") String search,//search	string	否	标识搜索
                                                                 @Query("type") int type,//type	int	是	类型（0是顺序题库，1是年份题库）
                                                                 @Query("year") String year);//year	string	否	可以为空（格式是"2019"）

    /**
     * Issued as GET. images is declared as one String even though the note calls it an array, so
     * several images must be joined by the caller. uploadRealTiPaper targets the same path with
     * more parameters.
     */
    @GET("question/uploadQuestion")//上传题目
    Observable<BaseResultEntity<Object>> uploadRealTi(@Query("description") String description,//description	string	否	描述
                                                      @Query("images") String images);//images	array	否	题目图片

    /**
     * type is an int and cannot be left out, so there is no way to make this call without it.
     */
    @GET("question/getFavoritesQuestion")//获取收藏题目
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyCollectQuestionData(@Query("type") int type);//type	int	是	心（0是背题，1是刷题，不传就是默认全部）

    /**
     * The answer-card endpoints below take an id plus index for exam and chapter cards, only index
     * for sequential and random cards, and a type code for collection and all-wrong cards. Each
     * returns AnswerCardEntity.
     */
    @GET("app/getFavoritesQuestionCard")//获取收藏题目答题卡
    Observable<BaseResultEntity<AnswerCardEntity>> getCollectionQuestionAnswerCardData(@Query("type") int type);//type	int	是	类型（0=收藏背题错题；1=收藏顺做错题；2=收藏模拟错题；3=收藏顺做题；4=收藏模拟）

    /**
     * examPaperId and index are both always sent.
     */
    @GET("app/getExamPaperCard")//模拟考试答题卡
    Observable<BaseResultEntity<AnswerCardEntity>> getExamAnswerCardData(@Query("examPaperId") int examPaperId,
                                                                         @Query("index") int index);//examPaperId	int	是	试卷id

    @GET("app/getChapterQuestionCard")//章节答题卡
    Observable<BaseResultEntity<AnswerCardEntity>> getChapterAnswerCardData(@Query("chapterId") int chapterId,
                                                                            @Query("index") int index);//chapterId	int	是	章节id

    /**
     * Only the index is sent, matching the single position stored through easyWrongExitRecord.
     */
    @GET("app/getGroupQuestionCard")//顺序错题答题卡
    Observable<BaseResultEntity<AnswerCardEntity>> getEasyWrongQuestionCard(@Query("index") int index);

    @GET("app/getRandomQuestionCard")//随机答题卡
    Observable<BaseResultEntity<AnswerCardEntity>> getRandomPracticeQuestionCard(@Query("index") int index);

    /**
     * type selects the wrong-question category. The same type parameter drives
     * getMyWrongQuestionData.
     */
    @GET("app/getIncorrectQuestionCard")//全部错题答题卡
    Observable<BaseResultEntity<AnswerCardEntity>> getWrongQuestionAnswerCardData(@Query("type") int type);

    /**
     * Both count endpoints return a List of WrongQuestionEntity and take no arguments.
     */
    @GET("app/getFavoritesCount")//获取收藏错题背题数量
    Observable<BaseResultEntity<List<WrongQuestionEntity>>> getMyCollectQuestionNum();

    @GET("app/getIncorrectCount")//错题总数量菜单
    Observable<BaseResultEntity<List<WrongQuestionEntity>>> getMyWrongQuestionNum();

    /**
     * Takes only questionId; no page number is sent.
     */
    @GET("app/getQuestionCommentApp")//分页获取字段评论
    Observable<BaseResultEntity<List<CommentEntity>>> getQuestionCommentData(@Query("questionId") int questionId);

    /**
     * A deletion issued as GET with the comment id in the query.
     */
    @GET("question/delQuestionConmment")//删除评论
    Observable<BaseResultEntity<Object>> deleteQuestionMyComment(@Query("questionCommentId") int questionCommentId);//questionCommentId	int	是	评论id

    /**
     * Sends both the comment id and its question id on every call.
     */
    @POST("question/thumbUp")//点赞
    Observable<BaseResultEntity<Object>> thumbQuestionComment(@Query("commentId") int commentId,//	int	是	评论id
                                                              @Query("questionId") int questionId);  //questionId	int	是	问题id

    /**
     * Lists download records. deleteDownloadPaper takes a record id, while getExamPageData and
     * getDownloadPaper take an exam id.
     */
    @GET("user/getExamPaperDownload")//获取用户下载的模拟考试
    Observable<BaseResultEntity<List<DownloadPaperEntity>>> getDownloadPaperData();

    @GET("question/getCoverPage1")//考试下载封面
    Observable<BaseResultEntity<ShiJuanPageEntity>> getExamPageData(@Query("examId") int examId);//examId	int	是	试卷id

    /**
     * The payload is typed Object, so no entity class is applied and the caller has to inspect the
     * result itself.
     */
    @GET("question/getExamUrl")//考试下载
    Observable<BaseResultEntity<Object>> getDownloadPaper(@Query("examId") int examId);//examId	int	是	试卷id

    @GET("user/delExamPaperDownload")//删除下载文件
    Observable<BaseResultEntity<Object>> deleteDownloadPaper(@Query("id") int id);//id	int	是	试卷下载id

    /**
     * type is always sent and selects the ad slot by the listed codes.
     */
    @GET("advertise/getAdvertiseByType")//首页获取广告图
    Observable<BaseResultEntity<AdvertiseEntity>> getAdvertisePic(@Query("type") int type);//type	int	是	1启动广告 2首页左上角广告 3 右下角

    /**
     * Paged by pageNo only. A null search string would be dropped from the URL.
     */
    @GET("home/getSearchQuestionsPage")//题目搜索
    Observable<BaseResultEntity<FirstSearchQuestionEntity>> getFirstSearchQuestion(@Query("search") String search,//search	string	是	搜索内容
                                                                                    @Query("pageNo") int pageNo);

    @GET("apk/get")//apk更新检测
    Observable<BaseResultEntity<AppUpdateEntity>> getAppUpdateInfo();

    /**
     * Returns a Boolean payload for the given exam.
     */
    @POST("question/checkExam")//客户模拟考试验证
    Observable<BaseResultEntity<Boolean>> checkExamVip(@Query("examId") int examId);

    /**
     * Uses the same type codes as getWrongQuestionAnswerCardData.
     */
    @GET("question/getIncorrectQuestion")//全部错题集合
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyWrongQuestionData(@Query("type") int type);

    /**
     * Both examId and examIndex are always sent.
     */
    @POST("question/saveExamRecordStatus")//保存模拟考试录状态
    Observable<BaseResultEntity<Object>> saveExamRecordStatus(@Query("examId") int examId, @Query("examIndex") int examIndex);

    /**
     * Takes no arguments, so the request names no particular record.
     */
    @POST("user/deleteQuestionRecord")//删除做题记录
    Observable<BaseResultEntity<Object>> deleteQuestionRecord();

    /**
     * type selects the ranking scope from the listed codes.
     */
    @GET("user/getRank")//个人排行榜
    Observable<BaseResultEntity<MyRankEntity>> getMyRankData(@Query("type") int type);//type	int	是	1全部2真题3模拟4顺序5随机6错题7章节

    @GET("home/getHomeAdvertise")//首页轮播图
    Observable<BaseResultEntity<List<FirstBannerEntity>>> getFirstBanner();

    /**
     * Shares OfficialWXEntity with getOfficialWXCodeData; the two differ only in path.
     */
    @GET("config/getOfficialWXQr")//扫码获取公众号
    Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXPicData();

    /**
     * Issued as POST with no parameters and an empty body.
     */
    @POST("app/getUserDevice")//获取用户登录设备
    Observable<BaseResultEntity<List<MyEquipmentEntity>>> getMyEquipmentNum();

    @GET("config/getPayType")//获得支付方式
    Observable<BaseResultEntity<List<PayDiscountEntity>>> getPayDiscountList();//discount	支付折扣

    /**
     * Paged by pageNo with no page size.
     */
    @GET("notice/pageNotice")//查看消息
    Observable<BaseResultEntity<MessageEntity>> getMyMessageList(@Query("pageNo") int pageNo);

    @GET("config/getOfficialWeChat")//查看微信公众号
    Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXCodeData();

    @GET("home/getMiniApp")//小程序分享获取
    Observable<BaseResultEntity<AppConfigInfoEntity>> getMyAppConfigInfo();

    /**
     * Same signature and payload type as getAppPayParams, differing only in path. payType 0 is
     * listed here, while the mall payment methods list only 1 and 2.
     */
    @POST("vip/buyVipApp")//购买VIP套餐
    Observable<BaseResultEntity<PayParamEntity>> getAppBuyVipPayParams(@Query("packageId") int packageId,//packageId	int	是	套餐id
                                                                       @Query("payType") int payType);//payType	int	是	支付类型（0平台币支付 1支付宝 2微信）

    /**
     * Returns PayParamEntity like every purchase method in this interface.
     */
    @POST("user/rechargeApp")//开通金榜计划
    Observable<BaseResultEntity<PayParamEntity>> getAppPayParams(@Query("packageId") int packageId,//packageId	int	是	套餐id
                                                                  @Query("payType") int payType);//payType	int	是	支付类型（0平台币支付 1支付宝 2微信）

    /**
     * Read side of the chapter position written by recordChapterPracticeOrAgain.
     */
    @GET("app/getChapterRecordApp")//获取章节历史记录
    Observable<BaseResultEntity<ChapterDoRecordEntity>> getChapterRecord(@Query("chapterId") int chapterId);

    @GET("config/getChapterPrompt")//获取章节练习提示
    Observable<BaseResultEntity<ChapterPromptEntity>> getChapterPromptData();

    @GET("article/pageArticle")//获取文章列表
    Observable<BaseResultEntity<NewsListEntity>> getNewsListData(@Query("pageNo") int pageNo);

    /**
     * articleId is a String, unlike most ids here, which are ints.
     */
    @GET("article/detail")//文章详情
    Observable<BaseResultEntity<NewsDetailEntity>> getNewsDetailData(@Query("articleId") String articleId);

    /**
     * The payload is a bare String selected by type.
     */
    @GET("config/getAgreement")//代理协议和隐私协议
    Observable<BaseResultEntity<String>> getAgreementData(@Query("type") int type);//type	int	是	1、代理协议 2、隐私政策 3、用户协议

    @GET("config/getStudyPhaseStatus")//获取后台控制地区
    Observable<BaseResultEntity<Boolean>> getStudyPhaseStatus();

    /**
     * The payload is typed Object, so no entity shape is assumed.
     */
    @GET("config/getOnlineAndroid")//安卓应用市场上线与否
    Observable<BaseResultEntity<Object>> getOnlineAndroid();

    @POST("user/helpCenter")//帮助与反馈列表
    Observable<BaseResultEntity<HelpCenterEntity>> getHelpCenterListData();

    /**
     * version is sent as text alongside the content and the type code.
     */
    @POST("user/feedback")//用户反馈
    Observable<BaseResultEntity<Object>> userFeedback(@Query("content") String content,
                                                      @Query("type") int type,
                                                      @Query("version") String version);

    /**
     * Returns the nested ListBean of FirstSearchQuestionEntity directly, so a scanned question
     * parses like one row of the search results. questionId is a String here.
     */
    @GET("question/getQuestionDetailScan")//客户扫码获取单题
    Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> scanGetSingleQuestion(@Query("questionId") String questionId);

    @GET("question/getQuestionVideoDetail")//客户扫码获取视频
    Observable<BaseResultEntity<ScanVideoEntity>> scanGetSingleVideo(@Query("id") String id);

    /**
     * A null among the three Strings is omitted from the URL.
     */
    @POST("user/saveUserCity")//首页地址保存
    Observable<BaseResultEntity<Object>> saveUserCityInfo(@Query("province") String province,
                                                          @Query("cityName") String cityName,
                                                          @Query("studyPhaseName") String studyPhaseName);

    @GET("area/getYear")//真题年份选择
    Observable<BaseResultEntity<List<YearTiEntity>>> getYearList();

    @FormUrlEncoded
    @POST("login/passwordLogin")//密码登陆接口（密码放在请求体中，不进URL）
    Observable<BaseResultEntity<LoginEntity>> usePasswordLogin(@Query("loginName") String loginName,
                                                  @Field("password") String password,
                                                  @Query("imei") String imei,
                                                  @Query("model") String model,
                                                  @Query("time") String time,
                                                  @Query("type") String type); //设备类型（1=安卓；2=苹果；3=小程序）

    /**
     * Has no form body: the code, mobile and device fields all go in the query string.
     */
    @POST("login/smsLogin")//短信验证码登陆接口
    Observable<BaseResultEntity<LoginEntity>> codeLogin(@Query("authCode") String authCode,
                                                        @Query("mobile") String mobile,
                                                        @Query("model") String model,
                                                        @Query("imei") String imei,
                                                        @Query("time") String time,
                                                        @Query("type") String type); //设备类型（1=安卓；2=苹果；3=小程序）

    /**
     * Follows the same split as usePasswordLogin: only password is a form field, and all other
     * values are query parameters.
     */
    @FormUrlEncoded
    @POST("login/register")//注册接口
    Observable<BaseResultEntity<RegisterEntity>> userPhonePasswordRegister(@Query("authCode") String authCode,
                                                                           @Query("mobile") String mobile,
                                                                           @Field("password") String password,
                                                                           @Query("model") String model,
                                                                           @Query("imei") String imei,
                                                                           @Query("time") String time,
                                                                           @Query("type") String type); //设备类型（1=安卓，2=苹果，3=小程序）

    /**
     * Sends a single code string in the query.
     */
    @POST("user/bindWeixin")//绑定微信
    Observable<BaseResultEntity<Object>> bindWechatSuccess(@Query("code") String code);

    @FormUrlEncoded
    @POST("login/updatePassword")//修改密码
    Observable<BaseResultEntity<Object>> updatePassword(@Query("mobile") String mobile,
                                                       @Field("password") String password,
                                                       @Query("authCode") String authCode);

    @GET("mall/listCategory")//商城商品分类
    Observable<BaseResultEntity<List<MallClassifyEntity>>> getMallListCategory();

    /**
     * pageSize is explicit here, unlike most paged methods above. A null keyword is dropped from
     * the URL, while categoryId is an int and always sent.
     */
    @GET("mall/pageProduct")//分页获取商品
    Observable<BaseResultEntity<MallGoodsEntity>> getPageProduct(@Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("categoryId") int categoryId,//categoryId	int	否	分类id（0为全部）
                                                                 @Query("keyword") String keyword);//keyword	string	否	搜索内容

    /**
     * Both favorite and related-product pages return the same MallGoodsEntity shape.
     */
    @GET("mall/pageFavoritesProduct")//分页获取收藏的商品
    Observable<BaseResultEntity<MallGoodsEntity>> pageQueryFavoritesGoods(@Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);

    @GET("mall/pageCloselyProduct")//分页获取相关推荐商品
    Observable<BaseResultEntity<MallGoodsEntity>> getCloselyProduct(@Query("pageNo") int pageNo,
                                                                    @Query("pageSize") int pageSize);

    @GET("mall/getProductDetail")//商品详情
    Observable<BaseResultEntity<MallGoodsDetailEntity>> getGoodsDetail(@Query("productId") int productId);

    /**
     * A single path handles both directions, chosen by type.
     */
    @POST("mall/favoritesProduct")//收藏或取消收藏商品
    Observable<BaseResultEntity<Object>> collectGoods(@Query("productId") int productId,
                                                      @Query("type") int type);//type	int	是	1 收藏 2 取消收藏

    @POST("mall/buyFree")//免费兑换商品
    Observable<BaseResultEntity<Object>> goodsBuyFree(@Query("productItemId") int productItemId);

    /**
     * orderList carries a JSON array as text, URL-encoded into the query, e.g.
     * [{"type":1,"objectId":9}]. The confirmation result feeds submitOrderGetPayParam.
     */
    @POST("mall/confirmOrder")//订单确认（报价）
    Observable<BaseResultEntity<CommitOrderResultEntity>> confirmOrderResult(@Query("orderList") String orderList,//orderList	string	是	json数组[{type:1商品 2专题, objectId}]
                                                                             @Query("productItemId") int productItemId,//productItemId	int	是	商品规格id
                                                                             @Query("title") String title,//title	string	否	套餐名称
                                                                             @Query("count") int count);//count	int	是	数量

    /**
     * spreadId, addressId and preferentialId are primitives, so they are always in the URL even
     * though marked optional; a caller without one still has to pass a number. A null exchangeCode
     * is omitted.
     */
    @POST("mall/submitOrder")//提交订单并获取支付参数
    Observable<BaseResultEntity<PayParamEntity>> submitOrderGetPayParam(@Query("exchangeCode") String exchangeCode,
                                                                        @Query("key") String key,//key	string	是	订单确认返回的key
                                                                        @Query("payType") int payType,//payType	int	是	1支付宝 2微信
                                                                        @Query("spreadId") long spreadId,//spreadId	long	否	邀请码
                                                                        @Query("addressId") int addressId,
                                                                        @Query("preferentialId") int preferentialId);//preferentialId	int	否	优惠券id

    /**
     * Returns the discounted price as a Double payload.
     */
    @GET("mall/checkSpreadId")//验证邀请码，返回优惠后的价格
    Observable<BaseResultEntity<Double>> checkSpreadId(@Query("spreadId") long spreadId,
                                                       @Query("productId") int productId);

    @GET("mall/listAddress")//收货地址列表
    Observable<BaseResultEntity<List<AddressListEntity>>> getUserAddressList();

    /**
     * Every int argument is always sent, and the id value decides between creating and updating an
     * address. Null Strings are omitted.
     */
    @POST("mall/saveAddress")//新增或修改收货地址
    Observable<BaseResultEntity<Object>> addUserAddress(@Query("name") String name,
                                                        @Query("mobile") String mobile,
                                                        @Query("province") String province,
                                                        @Query("type") int type,//type	int	是	1 默认地址
                                                        @Query("street") String street,
                                                        @Query("areaCode") String areaCode,
                                                        @Query("address") String address,
                                                        @Query("id") int id);//id	int	否	地址id（0为新增）

    /**
     * Deleting and setting the default address both identify the address by addressId.
     */
    @POST("mall/delAddress")//删除收货地址
    Observable<BaseResultEntity<Object>> delUserAddress(@Query("addressId") int addressId);

    @POST("mall/setDefaultAddress")//设为默认地址
    Observable<BaseResultEntity<Object>> setUserAddressDefault(@Query("addressId") int addressId);

    @GET("mall/listMyCourse")//我的课程
    Observable<BaseResultEntity<List<CourseListEntity>>> getMyCourseList();

    /**
     * Lists the lessons of one course, whose ids saveCourseStudyTime takes.
     */
    @GET("mall/getMyLessonDetail")//课程课时列表
    Observable<BaseResultEntity<CourseDetailListEntity>> getMyLessonDetail(@Query("courseId") int courseId);

    /**
     * Meant to be called with type 1 at the start and 2 at the end of a lesson. Every argument is
     * an int and always sent.
     */
    @POST("mall/saveStudyTime")//记录课时学习时长
    Observable<BaseResultEntity<Object>> saveCourseStudyTime(@Query("type") int type,//type	int	是	1 开始 2 结束
                                                             @Query("courseId") int courseId,
                                                             @Query("lessonId") int lessonId,
                                                             @Query("times") int times);

    /**
     * Returns the nested ListBean of MallGoodsEntity as a list, without the paging wrapper.
     */
    @GET("mall/listMyProduct")//我购买的商品
    Observable<BaseResultEntity<List<MallGoodsEntity.ListBean>>> getMyProduct();

    @GET("mall/getHomePage")//商城首页数据
    Observable<BaseResultEntity<FirstPageParamEntity>> getHomePageData();

    /**
     * objectId may be a product or a subject id, so the same method serves both.
     */
    @POST("preferential/receive")//领取优惠券
    Observable<BaseResultEntity<Object>> getCoupons(@Query("preferentialId") int preferentialId,
                                                    @Query("objectId") int objectId);//objectId	int	是	商品id或专题id

    /**
     * orderState is always sent, with the listed value for all orders.
     */
    @GET("mall/pageOrder")//分页获取商城订单
    Observable<BaseResultEntity<MallOrderEntity>> getMyMallOrderList(@Query("pageNo") int pageNo,
                                                                     @Query("orderState") int orderState);//orderState	int	是	订单状态（0全部）

    @POST("mall/receiveOrder")//确认收货
    Observable<BaseResultEntity<Object>> receiveOrder(@Query("orderId") int orderId);

    @POST("mall/cancelOrder")//取消订单
    Observable<BaseResultEntity<Object>> cancelOrder(@Query("orderId") int orderId);

    /**
     * The order detail and express lookups both take only the order id.
     */
    @GET("mall/getOrderDetail")//订单详情
    Observable<BaseResultEntity<MallOrderDetailEntity>> getMyOrderDetail(@Query("orderId") int orderId);

    @GET("mall/getOrderExpress")//订单物流
    Observable<BaseResultEntity<LogisticsEntity>> getMyOrderExpress(@Query("orderId") int orderId);

    /**
     * Gets payment parameters for an existing order. payType uses the listed codes.
     */
    @POST("mall/payOrder")//待支付订单获取支付参数
    Observable<BaseResultEntity<PayParamEntity>> getOrderPayParam(@Query("orderId") int orderId,
                                                                  @Query("payType") int payType);//payType	int	是	1支付宝 2微信

    /**
     * Both ids are always sent.
     */
    @POST("mall/changeOrderAddress")//修改订单收货地址
    Observable<BaseResultEntity<Object>> changeOrderAddress(@Query("orderId") int orderId,
                                                            @Query("addressId") int addressId);

    @GET("mall/getOrderComment")//订单待评价商品
    Observable<BaseResultEntity<List<EvaluationOrderListEntity>>> getCommentDetail(@Query("orderId") int orderId);

    /**
     * evaluations carries a JSON array as text in the query string.
     */
    @POST("mall/evaluationOrder")//评价订单
    Observable<BaseResultEntity<Object>> evaluationOrder(@Query("evaluations") String evaluations);//evaluations	string	是	json数组

    /**
     * score is a float written as text, e.g. 4.5 becomes score=4.5. anonymous is an int flag.
     */
    @POST("mall/commentOrder")//评价订单（单条）
    Observable<BaseResultEntity<Object>> commentOrder(@Query("orderNo") String orderNo,
                                                      @Query("content") String content,
                                                      @Query("tagIds") String tagIds,//tagIds	string	否	标签id，逗号分隔
                                                      @Query("type") int type,
                                                      @Query("score") float score,
                                                      @Query("anonymous") int anonymous);

    /**
     * Returns the nested ListBean of RealTiEntity, so child papers parse like rows of
     * getRealTiListData.
     */
    @GET("question/listExamPaperChild")//试卷子列表
    Observable<BaseResultEntity<List<RealTiEntity.ListBean>>> getExamPaperChildList(@Query("examPaperId") int examPaperId);

    @GET("config/getUploadQuestionTips")//上传真题提示
    Observable<BaseResultEntity<String>> getUploadQuestionTips();

    /**
     * Shares the path question/uploadQuestion with uploadRealTi but also sends analysis, province
     * and cityName. analysis is a primitive boolean, so it is always sent as true or false.
     */
    @GET("question/uploadQuestion")//上传真题（带地区）
    Observable<BaseResultEntity<Object>> uploadRealTiPaper(@Query("analysis") boolean analysis,//analysis	boolean	否	是否带解析
                                                           @Query("province") String province,
                                                           @Query("cityName") String cityName,
                                                           @Query("images") String images,
                                                           @Query("description") String description);

    @GET("question/pageUploadQuestion")//我上传的真题
    Observable<BaseResultEntity<MyRealQuestionEntity>> getPageUploadQuestion(@Query("pageNo") int pageNo);

    /**
     * All four ints are always sent, so mockId, objectId and source filter every request.
     */
    @GET("question/pageNote")//我的笔记
    Observable<BaseResultEntity<MyNoteEntity>> getMyNoteData(@Query("pageNo") int pageNo,
                                                             @Query("mockId") int mockId,
                                                             @Query("objectId") int objectId,
                                                             @Query("source") int source);

    @GET("question/delNote")//删除笔记
    Observable<BaseResultEntity<Object>> deleteNote(@Query("noteId") int noteId);

    @GET("question/getNote")//获取题目笔记
    Observable<BaseResultEntity<QuestionNotesEntity>> getQuestionNote(@Query("questionId") int questionId);

    /**
     * mockId is a boxed Integer and objectId a String, so either can be null and is then left out.
     * questionId, type, noteId and source are always present.
     */
    @POST("question/saveNote")//新增或修改题目笔记
    Observable<BaseResultEntity<Object>> writeNote(@Query("images") String images,//images	string	否	图片，逗号分隔
                                                   @Query("questionId") int questionId,
                                                   @Query("content") String content,
                                                   @Query("type") int type,
                                                   @Query("noteId") int noteId,//noteId	int	否	笔记id（0为新增）
                                                   @Query("source") int source,
                                                   @Query("mockId") Integer mockId,
                                                   @Query("objectId") String objectId);

    /**
     * The user id is passed explicitly here, unlike most user endpoints above.
     */
    @GET("question/getIncorrectMenu")//错题分类菜单
    Observable<BaseResultEntity<List<QuestionCollectEntity>>> getIncorrectCount(@Query("userId") int userId);

    @GET("question/getFavoritesMenu")//收藏分类菜单
    Observable<BaseResultEntity<List<QuestionCollectEntity>>> getMainFavoritesCount(@Query("userId") int userId);

    /**
     * All subjects and my subjects share the SpecialQuestionNewEntity page type.
     */
    @GET("special/pageSubject")//全部专题
    Observable<BaseResultEntity<SpecialQuestionNewEntity>> getAllSubjectList(@Query("pageNo") int pageNo);

    @GET("special/getSubjectDetail")//专题详情
    Observable<BaseResultEntity<SpecialQuestionDetailNewEntity>> getSubjectDetail(@Query("subjectId") int subjectId);

    @GET("special/pageMySubject")//我的专题
    Observable<BaseResultEntity<SpecialQuestionNewEntity>> getMySubjectList(@Query("pageNo") int pageNo);

    /**
     * Returns a list of SpecialSecondListEntity, whereas getSubjectDetail returns one
     * SpecialQuestionDetailNewEntity.
     */
    @GET("special/getMySubjectDetail")//我的专题详情
    Observable<BaseResultEntity<List<SpecialSecondListEntity>>> getMySubjectDetail(@Query("subjectId") int subjectId);

    /**
     * couponId is a boxed Integer, so passing null omits it; a null exchangeCode is omitted too.
     * payType and subjectId are always sent.
     */
    @POST("special/buySubject")//购买专题获取支付参数
    Observable<BaseResultEntity<PayParamEntity>> getSpecialOrderPayParam(@Query("payType") int payType,//payType	int	是	1支付宝 2微信
                                                                         @Query("subjectId") int subjectId,
                                                                         @Query("couponId") Integer couponId,//couponId	int	否	优惠券id
                                                                         @Query("exchangeCode") String exchangeCode);

    @GET("special/listLabel")//专题评价标签
    Observable<BaseResultEntity<List<EvaluationTypeEntity>>> getSubjectLabel();

    /**
     * Paged by pageNo with an explicit pageSize.
     */
    @GET("special/pageComment")//专题评价列表
    Observable<BaseResultEntity<SpecialCommentsBean>> getAllSubjectComment(@Query("subjectId") int subjectId,
                                                                           @Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * star is a float written as text. labelIds and images are single strings built by the caller.
     */
    @POST("special/evaluation")//评价专题
    Observable<BaseResultEntity<Object>> evaluationSubject(@Query("content") String content,
                                                           @Query("images") String images,
                                                           @Query("labelIds") String labelIds,//labelIds	string	否	标签id，逗号分隔
                                                           @Query("orderId") int orderId,
                                                           @Query("star") float star,
                                                           @Query("productId") int productId);

    @POST("special/buyFree")//领取免费专题
    Observable<BaseResultEntity<Object>> buyFreeSubject(@Query("subjectId") int subjectId);

    /**
     * Returns a subject chapter's questions as the same ExamQuestionEntity list used by
     * getChapterQuestionData.
     */
    @GET("special/getChapterQuestion")//专题章节全部题目
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSpecialChapterQuestion(@Query("chapterId") int chapterId);
}
