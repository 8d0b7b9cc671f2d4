/*
 * Holds the data of a login result as a plain mutable bean: a top-level object carrying a token, a
 * status code, a few settings and a nested user record, which in turn nests a small name/value
 * pair for sex. Every member is a private field paired with a getter and setter that read or
 * overwrite it directly, with no validation, conversion or side effects. Nothing is derived from
 * one field to another, so no call order is needed. Each value reads as its Java default until its
 * setter runs.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * Inherits equals and hashCode from Object, so two instances with identical field values still
 * compare unequal; compare fields explicitly when checking whether two login results match.
 * Nothing here synchronizes access, so an instance filled on one thread and read on another needs
 * coordination from outside.
 */
public class LoginEntity  {
    /**
     * Stored exactly as passed; null until its setter is called, and an empty string is kept as
     * empty rather than turned into null.
     */
    private String officalWx;
    /**
     * Independent of the appid inside UserBean: setting one leaves the other unchanged, so code
     * that needs both to agree must set both.
     */
    private String appid;
    /**
     * A primitive boolean, so an unset value and an explicit false both read as false; callers
     * cannot tell whether it was ever supplied.
     */
    private boolean spreadSwitch;
    /**
     * Any int is accepted, negatives included; an instance whose setStatus was never called
     * reports 0, which cannot be told apart from a real status of 0.
     */
    private int status;
    public String getOfficalWx() {
        return officalWx;
    }

    public void setOfficalWx(String officalWx) {
        this.officalWx = officalWx;
    }
    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
    /**
     * Uses the is prefix that bean naming allows for a primitive boolean getter, so the property
     * is named spreadSwitch.
     */
    public boolean isSpreadSwitch() {
        return spreadSwitch;
    }

    public void setSpreadSwitch(boolean spreadSwitch) {
        this.spreadSwitch = spreadSwitch;
    }



    /**
     * Declaring these fields below the accessors above does not change how any accessor behaves;
     * like the other String fields, token is null until set and is returned as the same reference
     * it was given.
     */
    private String token;
    /**
     * Starts as null, so a chain such as getUser().getName() throws NullPointerException on an
     * instance whose user was never set.
     */
    private UserBean user;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Keeps the given reference rather than a copy, so later changes made through the caller's
     * UserBean are visible through getUser, and passing null clears the user.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested class: it holds no reference to an enclosing LoginEntity and can be created
     * and filled on its own with new LoginEntity.UserBean(). Its numeric fields are all primitive
     * ints, so each one reads 0 when unset.
     */
    public static class UserBean {

        private int accurate;
        private boolean agent;
        private String agentCustomerService;
        /**
         * Time values such as this one, createTime, updateTime, vipEndTime and customerServiceTime
         * are kept as raw Strings; nothing here parses or checks them, so any format or an empty
         * string is stored unchanged.
         */
        private String agentEndTime;
        private int agentId;
        private String agentName;
        private int answerNum;
        private String appOpenId;
        private String appid;
        /**
         * An int here, whereas MyWalletEntity keeps its balance as a double; moving a value from
         * that class into this one needs an explicit cast, which drops the fraction, for example
         * 12.75 becomes 12.
         */
        private int balance;
        private boolean changeMobile;
        private String cityName;
        private int cityNameId;
        private int codeCount;
        private int coin;
        private String coinTips;
        private String createBy;
        private String createTime;
        private String customerServiceTime;
        private int enterNumber;
        private String extendTips;
        private String headImage;
        private int id;
        /**
         * Booleans whose names begin with is get accessors named isIs... and setIs...; under
         * JavaBeans naming both resolve to a property called isAgentReplace, and likewise for the
         * other is-prefixed fields, so renaming the methods would change the property name seen by
         * anything that reads this bean by introspection.
         */
        private boolean isAgentReplace;
        private boolean isEnterJxyc;
        private boolean isEnterScdt;
        private boolean isEnterSjlx;
        private boolean isEnterWdct;
        private boolean isEnterZjlx;
        private boolean isJoinIncorrectQuestion;
        private boolean isJumpQuestion;
        private String loginName;
        private String mobile;
        private int moduleType;
        private String name;
        private int noticeCount;
        /**
         * An int, not a boolean like agent above, so any int value may be stored; the two fields
         * are independent of each other.
         */
        private int openAgent;
        private String openId;
        private boolean passwordSet;
        private String province;
        private int provinceId;
        private int punchNum;
        private String questionTips;
        private boolean removeCorrect;
        private int score;
        /**
         * The only field typed as an object other than String; it is null until setSex runs.
         */
        private SexBean sex;
        private boolean showAnswer;
        private int spreadCoin;
        private int spreadCount;
        private int spreadId;
        private String studyPhase;
        /**
         * Three separate int values with no shared logic; nothing limits them to 0 or 1, so any
         * int stored is returned as is.
         */
        private int switch1;
        private int switch2;
        private int switch3;
        private int totalPunch;
        private String unionId;
        private String updateBy;
        private String updateTime;
        private String videoTips;
        /**
         * vip is a plain boolean and vipEndTime an unrelated String; no code here keeps them
         * consistent, so vip can be true with a null end time or the reverse.
         */
        private boolean vip;
        private String vipEndTime;
        private String wxAccount;
        private String wxQrCode;

        /**
         * Every accessor in this class is a direct read or write of a single field, with no range
         * checks or null handling.
         */
        public int getAccurate() {
            return accurate;
        }

        public void setAccurate(int accurate) {
            this.accurate = accurate;
        }

        public boolean isAgent() {
            return agent;
        }

        public void setAgent(boolean agent) {
            this.agent = agent;
        }

        public String getAgentCustomerService() {
            return agentCustomerService;
        }

        public void setAgentCustomerService(String agentCustomerService) {
            this.agentCustomerService = agentCustomerService;
        }

        public String getAgentEndTime() {
            return agentEndTime;
        }

        public void setAgentEndTime(String agentEndTime) {
            this.agentEndTime = agentEndTime;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public String getAppOpenId() {
            return appOpenId;
        }

        public void setAppOpenId(String appOpenId) {
            this.appOpenId = appOpenId;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public boolean isChangeMobile() {
            return changeMobile;
        }

        public void setChangeMobile(boolean changeMobile) {
            this.changeMobile = changeMobile;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCityNameId() {
            return cityNameId;
        }

        public void setCityNameId(int cityNameId) {
            this.cityNameId = cityNameId;
        }

        public int getCodeCount() {
            return codeCount;
        }

        public void setCodeCount(int codeCount) {
            this.codeCount = codeCount;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getCoinTips() {
            return coinTips;
        }

        public void setCoinTips(String coinTips) {
            this.coinTips = coinTips;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCustomerServiceTime() {
            return customerServiceTime;
        }

        public void setCustomerServiceTime(String customerServiceTime) {
            this.customerServiceTime = customerServiceTime;
        }

        public int getEnterNumber() {
            return enterNumber;
        }

        public void setEnterNumber(int enterNumber) {
            this.enterNumber = enterNumber;
        }

        public String getExtendTips() {
            return extendTips;
        }

        public void setExtendTips(String extendTips) {
            this.extendTips = extendTips;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the primitive field, so false covers both never-set and explicitly false.
         */
        public boolean isIsAgentReplace() {
            return isAgentReplace;
        }

        public void setIsAgentReplace(boolean isAgentReplace) {
            this.isAgentReplace = isAgentReplace;
        }

        public boolean isIsEnterJxyc() {
            return isEnterJxyc;
        }

        public void setIsEnterJxyc(boolean isEnterJxyc) {
            this.isEnterJxyc = isEnterJxyc;
        }

        public boolean isIsEnterScdt() {
            return isEnterScdt;
        }

        public void setIsEnterScdt(boolean isEnterScdt) {
            this.isEnterScdt = isEnterScdt;
        }

        public boolean isIsEnterSjlx() {
            return isEnterSjlx;
        }

        public void setIsEnterSjlx(boolean isEnterSjlx) {
            this.isEnterSjlx = isEnterSjlx;
        }

        public boolean isIsEnterWdct() {
            return isEnterWdct;
        }

        public void setIsEnterWdct(boolean isEnterWdct) {
            this.isEnterWdct = isEnterWdct;
        }

        public boolean isIsEnterZjlx() {
            return isEnterZjlx;
        }

        public void setIsEnterZjlx(boolean isEnterZjlx) {
            this.isEnterZjlx = isEnterZjlx;
        }

        public boolean isIsJoinIncorrectQuestion() {
            return isJoinIncorrectQuestion;
        }

        public void setIsJoinIncorrectQuestion(boolean isJoinIncorrectQuestion) {
            this.isJoinIncorrectQuestion = isJoinIncorrectQuestion;
        }

        public boolean isIsJumpQuestion() {
            return isJumpQuestion;
        }

        public void setIsJumpQuestion(boolean isJumpQuestion) {
            this.isJumpQuestion = isJumpQuestion;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getModuleType() {
            return moduleType;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }

        public int getOpenAgent() {
            return openAgent;
        }

        public void setOpenAgent(int openAgent) {
            this.openAgent = openAgent;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public boolean isPasswordSet() {
            return passwordSet;
        }

        public void setPasswordSet(boolean passwordSet) {
            this.passwordSet = passwordSet;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getPunchNum() {
            return punchNum;
        }

        public void setPunchNum(int punchNum) {
            this.punchNum = punchNum;
        }

        public String getQuestionTips() {
            return questionTips;
        }

        public void setQuestionTips(String questionTips) {
            this.questionTips = questionTips;
        }

        public boolean isRemoveCorrect() {
            return removeCorrect;
        }

        public void setRemoveCorrect(boolean removeCorrect) {
            this.removeCorrect = removeCorrect;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * May return null; call getName() or getValue() on the result only after checking for
         * null.
         */
        public SexBean getSex() {
            return sex;
        }

        /**
         * Stores the caller's SexBean reference, so the caller and this UserBean share one object
         * and later edits to it show up here.
         */
        public void setSex(SexBean sex) {
            this.sex = sex;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public int getSpreadCoin() {
            return spreadCoin;
        }

        public void setSpreadCoin(int spreadCoin) {
            this.spreadCoin = spreadCoin;
        }

        public int getSpreadCount() {
            return spreadCount;
        }

        public void setSpreadCount(int spreadCount) {
            this.spreadCount = spreadCount;
        }

        public int getSpreadId() {
            return spreadId;
        }

        public void setSpreadId(int spreadId) {
            this.spreadId = spreadId;
        }

        public String getStudyPhase() {
            return studyPhase;
        }

        public void setStudyPhase(String studyPhase) {
            this.studyPhase = studyPhase;
        }

        public int getSwitch1() {
            return switch1;
        }

        public void setSwitch1(int switch1) {
            this.switch1 = switch1;
        }

        public int getSwitch2() {
            return switch2;
        }

        public void setSwitch2(int switch2) {
            this.switch2 = switch2;
        }

        public int getSwitch3() {
            return switch3;
        }

        public void setSwitch3(int switch3) {
            this.switch3 = switch3;
        }

        public int getTotalPunch() {
            return totalPunch;
        }

        public void setTotalPunch(int totalPunch) {
            this.totalPunch = totalPunch;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getVideoTips() {
            return videoTips;
        }

        public void setVideoTips(String videoTips) {
            this.videoTips = videoTips;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public String getWxAccount() {
            return wxAccount;
        }

        public void setWxAccount(String wxAccount) {
            this.wxAccount = wxAccount;
        }

        public String getWxQrCode() {
            return wxQrCode;
        }

        /**
         * Like every setter here, accepts null and overwrites the previous value without returning
         * it.
         */
        public void setWxQrCode(String wxQrCode) {
            this.wxQrCode = wxQrCode;
        }

        /**
         * A pair of a String name and an int value; nothing ties the two together, so a name and
         * value that disagree are kept as given.
         */
        public static class SexBean {

            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Reads 0 when setValue was never called, which cannot be told apart from an explicit
             * 0.
             */
            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
