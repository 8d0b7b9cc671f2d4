/*
 * App-wide mutable state held in static fields: fixed configuration such as the base URL, app IDs
 * and agreement URLs, session data set at login, and flags and lists that screens use to pass
 * results to one another. Any class may read or write these fields, and no locking is used. Values
 * live only as long as the process; session fields survive a restart only through the SPUtils
 * copies, which BaseActivity.goOutLogin rewrites on logout.
 */
package com.valtabex.qq.musiclibrary.constants;

import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.PracticeResultEntity;
import com.valtabex.qq.musiclibrary.service.model.ReciteQuestionIndexEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.项目配置
 */


public class ConstantInfo {

    //基地址
    public static final String baseUrl = "https://api.musiclib.example/api/";
    // 微信AppID
    public static String APP_ID = "YOUR_WX_APP_ID";
    // 应用ID
    public static String mAppId="YOUR_APP_ID";
    // 应用名称
    public static String appName = "-音乐教师招聘";
    // 隐私协议地址
    public static String privacyArgumentUrl = "https://api.musiclib.example/h5/yinsixieyi.html?appid=YOUR_SUBJECT_APP_ID";
    // 用户协议地址
    public static String useArgumentUrl = "https://api.musiclib.example/h5/yonghuxieyi.html?appid=YOUR_SUBJECT_APP_ID";

    /**
     * An empty string means no session: BaseActivity only runs its logout path when this is
     * non-empty, and goOutLogin sets it back to "" and stores it under "token".
     */
    public static String user_token = "";
    public static String key = "";

    //用户所在省
    public static String province;
    //用户所在市
    public static String city;
    //市中文
    public static String cityName;
    public static String mCity;
    public static String mRegion;
    /**
     * goOutLogin resets this to 0 and stores it under "userId", so 0 is the logged-out value.
     */
    public static int userId;
    /**
     * Reset to "" on logout and stored under "phone".
     */
    public static String userPhone = "";
    public static int agentId;
    public static boolean isUpdateUserInfo = false;

    /**
     * goOutLogin sets this to false and stores it under "VIP".
     */
    public static boolean isVip;

    public static int totalCoin;
    public static String subjectAppId="YOUR_SUBJECT_APP_ID";
    //当前定位
    public static boolean isLocationSuccess;
    public static String currentLocationInfo;
    public static String lat;
    public static String lng;

    public static boolean isWalkStop = true;

    public static boolean addShopCardSuccess;

    //图片加载失败时显示的图片
    public static String errorUrl = "http://images.example/image/f15105c1281040b95f8c6f30832591c.jpg";

    public static int currentTiType = 1;

    //是否是首次加载
    public static boolean isFirstLoad = true;

    //练习结果
    public static List<PracticeResultEntity> pResultList = new ArrayList<>();

    /**
     * This flag and the two below default to true, and goOutLogin restores all three to true,
     * storing them under "skipNext", "addMyWrong" and "removeMyWrong".
     */
    public static boolean rightSkipNext = true;

    public static boolean addMyWrong = true;

    public static boolean removeMyWrong = true;

    public static boolean isLastPage = false;

    public static String currentTime = "";

    public static boolean isReleaseSuccess;

    public static String deleteUserNotice;

    public static boolean isWithdrawSuccess;
    //评论广告栏
    public static AdvertiseEntity commentAdvertise;
    public static boolean isShowPhase=true;
   //拼习题选择的科目
    public static List<Integer> recordLocalSubject=new ArrayList<>();

    public static boolean isCanGoBack;
    public static boolean judgeAnswer;
    public static boolean isLoginSuccess;
    public static boolean isMyAnswerShow=true;

    /**
     * Unlike the other lists here it has no initializer, so it is null until some code assigns it.
     */
    public static List<ReciteQuestionIndexEntity> mReciteIndex;
    public static boolean isOpenActiveCode=false;

    public static boolean isRefreshOrder;
    public static boolean isRefreshInviteOrder;
    public static boolean isProvideReal=false;

    public static boolean isRefreshExpress;

    public static int schoolId;
    public static String schoolName="";

    public static boolean isOpenReadWrite=true;

    public static int sizeType=2;

    public static float size=1;
    public static String appShareLogo="";

    public static String customer = "";

    public static String hcJson="";

    public static boolean isDownload=false;

    //选择城市页（WelcomePageThreeActivity）选中的省、市及市编码
    public static String welcomeProvince;
    public static String welcomeCity;
    public static String codeCity;
    //专题
    public static boolean isUpdateSpecial;
    public static String subjectName;
    /**
     * Copied from subjectAppId when the class initializes, which works because subjectAppId is
     * declared above; later changes to subjectAppId are not reflected here.
     */
    public static String subjectId = subjectAppId;
    public static String userName = "";
    //课程播放
    public static int count;
    public static int speedType = 3;
    //商品详情客服按钮
    public static boolean isServiceOpen;
    public static boolean isDragButton;

}
