/*
 * Holds a wallet-related user record as a plain mutable bean in which each field name also appears
 * in LoginEntity.UserBean, but with most fields typed as Object. Only id, balance, spreadCount and
 * removeCorrect have concrete types; each of the rest accepts any value and reads as null until
 * set. Each accessor reads or overwrites one field, with no validation, conversion or call-order
 * requirement.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * Uses Object's equals and hashCode, so instances compare by identity, and nothing synchronizes
 * access to its fields.
 */
public class MyWalletEntity {

    private int id;
    /**
     * Object-typed fields accept any value; code reading one must check its runtime type with
     * instanceof before casting, because a cast to the wrong type throws ClassCastException, and
     * the value is null when never set.
     */
    private Object appid;
    /**
     * Typed as Object here but as SexBean in UserBean, so copying between the two classes needs a
     * type check rather than a direct assignment.
     */
    private Object sex;
    private Object headImage;
    private Object mobile;
    private Object name;
    private Object passwordSet;
    private Object coin;
    /**
     * A double, unlike the int balance in UserBean; copying an int balance into this field widens
     * it exactly, for example 500 becomes 500.0, while the reverse direction needs a cast.
     */
    private double balance;
    private Object cityName;
    private Object vip;
    private Object vipEndTime;
    private Object agent;
    private Object agentEndTime;
    /**
     * Primitive int, so it reads 0 when unset, whereas the Object fields around it read null; only
     * for the Object fields can callers tell a missing value from zero.
     */
    private int spreadCount;
    private Object codeCount;
    private Object spreadCoin;
    private Object customerServiceTime;
    private Object noticeCount;
    private Object agentCustomerService;
    private Object videoTips;
    private Object coinTips;
    private Object questionTips;
    private Object extendTips;
    private Object openAgent;
    private Object agentName;
    private Object openId;
    private Object appOpenId;
    private Object agentId;
    private Object isAgentReplace;
    private Object isJumpQuestion;
    private Object isJoinIncorrectQuestion;
    /**
     * Primitive boolean defaulting to false, unlike the Object-typed is-prefixed flags around it.
     */
    private boolean removeCorrect;
    private Object isEnterSjlx;
    private Object isEnterZjlx;
    private Object isEnterJxyc;
    private Object isEnterWdct;
    private Object isEnterScdt;
    private Object moduleType;
    private Object enterNumber;


    /**
     * Returns whatever object was stored, possibly null; no unboxing happens here, so conversion
     * to a number is left to the caller.
     */
    public Object getModuleType() {
        return moduleType;
    }

    public void setModuleType(Object moduleType) {
        this.moduleType = moduleType;
    }

    public Object getEnterNumber() {
        return enterNumber;
    }

    public void setEnterNumber(Object enterNumber) {
        this.enterNumber = enterNumber;
    }

    public Object getAppid() {
        return appid;
    }

    public void setAppid(Object appid) {
        this.appid = appid;
    }

    /**
     * Primitive int id, 0 until setId runs.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public Object getHeadImage() {
        return headImage;
    }

    public void setHeadImage(Object headImage) {
        this.headImage = headImage;
    }

    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getPasswordSet() {
        return passwordSet;
    }

    public void setPasswordSet(Object passwordSet) {
        this.passwordSet = passwordSet;
    }

    public Object getCoin() {
        return coin;
    }

    public void setCoin(Object coin) {
        this.coin = coin;
    }

    /**
     * Returns the raw double without rounding.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Object getCityName() {
        return cityName;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public Object getVip() {
        return vip;
    }

    public void setVip(Object vip) {
        this.vip = vip;
    }

    public Object getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(Object vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public Object getAgent() {
        return agent;
    }

    public void setAgent(Object agent) {
        this.agent = agent;
    }

    public Object getAgentEndTime() {
        return agentEndTime;
    }

    public void setAgentEndTime(Object agentEndTime) {
        this.agentEndTime = agentEndTime;
    }

    public int getSpreadCount() {
        return spreadCount;
    }

    public void setSpreadCount(int spreadCount) {
        this.spreadCount = spreadCount;
    }

    public Object getCodeCount() {
        return codeCount;
    }

    public void setCodeCount(Object codeCount) {
        this.codeCount = codeCount;
    }

    public Object getSpreadCoin() {
        return spreadCoin;
    }

    public void setSpreadCoin(Object spreadCoin) {
        this.spreadCoin = spreadCoin;
    }

    public Object getCustomerServiceTime() {
        return customerServiceTime;
    }

    public void setCustomerServiceTime(Object customerServiceTime) {
        this.customerServiceTime = customerServiceTime;
    }

    public Object getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(Object noticeCount) {
        this.noticeCount = noticeCount;
    }

    public Object getAgentCustomerService() {
        return agentCustomerService;
    }

    public void setAgentCustomerService(Object agentCustomerService) {
        this.agentCustomerService = agentCustomerService;
    }

    public Object getVideoTips() {
        return videoTips;
    }

    public void setVideoTips(Object videoTips) {
        this.videoTips = videoTips;
    }

    public Object getCoinTips() {
        return coinTips;
    }

    public void setCoinTips(Object coinTips) {
        this.coinTips = coinTips;
    }

    public Object getQuestionTips() {
        return questionTips;
    }

    public void setQuestionTips(Object questionTips) {
        this.questionTips = questionTips;
    }

    public Object getExtendTips() {
        return extendTips;
    }

    public void setExtendTips(Object extendTips) {
        this.extendTips = extendTips;
    }

    public Object getOpenAgent() {
        return openAgent;
    }

    public void setOpenAgent(Object openAgent) {
        this.openAgent = openAgent;
    }

    public Object getAgentName() {
        return agentName;
    }

    public void setAgentName(Object agentName) {
        this.agentName = agentName;
    }

    public Object getOpenId() {
        return openId;
    }

    public void setOpenId(Object openId) {
        this.openId = openId;
    }

    public Object getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(Object appOpenId) {
        this.appOpenId = appOpenId;
    }

    public Object getAgentId() {
        return agentId;
    }

    public void setAgentId(Object agentId) {
        this.agentId = agentId;
    }

    /**
     * Under JavaBeans naming this getter and setIsAgentReplace form a property named
     * isAgentReplace, the same name that UserBean's isIsAgentReplace yields, although the types
     * differ: Object here, boolean there.
     */
    public Object getIsAgentReplace() {
        return isAgentReplace;
    }

    public void setIsAgentReplace(Object isAgentReplace) {
        this.isAgentReplace = isAgentReplace;
    }

    public Object getIsJumpQuestion() {
        return isJumpQuestion;
    }

    public void setIsJumpQuestion(Object isJumpQuestion) {
        this.isJumpQuestion = isJumpQuestion;
    }

    public Object getIsJoinIncorrectQuestion() {
        return isJoinIncorrectQuestion;
    }

    public void setIsJoinIncorrectQuestion(Object isJoinIncorrectQuestion) {
        this.isJoinIncorrectQuestion = isJoinIncorrectQuestion;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, so its bean property is
     * removeCorrect, matching UserBean.
     */
    public boolean isRemoveCorrect() {
        return removeCorrect;
    }

    public void setRemoveCorrect(boolean removeCorrect) {
        this.removeCorrect = removeCorrect;
    }

    public Object getIsEnterSjlx() {
        return isEnterSjlx;
    }

    public void setIsEnterSjlx(Object isEnterSjlx) {
        this.isEnterSjlx = isEnterSjlx;
    }

    public Object getIsEnterZjlx() {
        return isEnterZjlx;
    }

    public void setIsEnterZjlx(Object isEnterZjlx) {
        this.isEnterZjlx = isEnterZjlx;
    }

    public Object getIsEnterJxyc() {
        return isEnterJxyc;
    }

    public void setIsEnterJxyc(Object isEnterJxyc) {
        this.isEnterJxyc = isEnterJxyc;
    }

    public Object getIsEnterWdct() {
        return isEnterWdct;
    }

    public void setIsEnterWdct(Object isEnterWdct) {
        this.isEnterWdct = isEnterWdct;
    }

    public Object getIsEnterScdt() {
        return isEnterScdt;
    }

    /**
     * Stores the given reference, null included, replacing the previous value; nothing here keeps
     * it in step with the other isEnter fields.
     */
    public void setIsEnterScdt(Object isEnterScdt) {
        this.isEnterScdt = isEnterScdt;
    }
}
