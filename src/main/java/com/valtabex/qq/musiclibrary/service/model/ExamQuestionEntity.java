/*
 * Holds one exam question as a Serializable object: its text, answer, category ids, explanations,
 * media links, the user's answer and display flags, plus nested beans for the question type,
 * answer options and multi-choice answers. Every field is private and reached only through a
 * getter and setter that return or store the value as is. Nothing here keeps answer, answerIndex,
 * multiAnswer and the option flags in agreement; that falls to the code filling the entity. No
 * serialVersionUID is declared, so Java serialization derives one from the class shape and
 * changing fields breaks reading older serialized forms.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * 考试题的表
 */
public class ExamQuestionEntity implements Serializable {
    /**
     * Until a setter runs, int fields read 0, booleans false, and String, List and Object fields
     * null, so for the primitive fields an absent value cannot be told apart from a stored 0 or
     * false.
     */
    private String appid;
    private int id;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * Starts null, so calling getType().getValue() on a fresh entity throws NullPointerException;
     * set or null-check the TypeBean first.
     */
    private TypeBean type;
    private boolean subjective;
    private String answer;
    /**
     * Like the other Object-typed fields it accepts any value; serializing the entity throws
     * NotSerializableException if the stored object is not Serializable, and readers must cast it
     * back to whatever type was put in.
     */
    private Object answerN;
    private int categoryId1;
    private int categoryId2;
    private int categoryId3;
    private String content;
    private String abbreviation;
    private String kaodian;
    private String textExplain;
    private Object videoId;//题目和详解视频相关
    private String title;
    private String voiceExplain;
    /**
     * userAnswer and userAnswer1 are independent slots of different types; setting one leaves the
     * other untouched.
     */
    private String userAnswer;
    private Object userAnswer1;
    private int accurate;
    private boolean collect;
    private int score;
    private boolean showCorrecting;
    private boolean showAnalytics;
    private Object url;
    private Object category1;
    private Object category2;
    private Object category3;
    private Object kaodianN;
    private Object kaodiansId;//考点编号id
    private Object cityName;//city_name
    private Object hitType;//是否是重点关注类型
    //    是否解锁视频教程
    private boolean videoSwitch;
    //    是否有视频教程
    private boolean emptyVideoSwitch;
    //    判断是否会员
    private boolean vip;
    private Object beMadeCount;
    private Object videoCount;
    private int similarity;
    private Object cid;//类型id
    private String examPaperName;
    /**
     * For serialization the concrete List behind each list field must itself be Serializable, as
     * java.util.ArrayList is; the List interface type alone does not guarantee it.
     */
    private List<String> titleImages;  //标题上的图片
    private List<String> contentImages;  //文字题目上面配图
    private String questionSource;  //试题来源
    private String parentTitle;  //所属章节名称
    private Object parentCount;  //父类下的所有子题
    private Object count;
    private String qrcode;  //二维码
    private Object examSource;//考试来源
    private Object examUserStatus;
    private Object index;
    /**
     * Keeps the order given to setOptionList; the field holds the caller's list itself, so edits
     * to that list after the call appear in this entity.
     */
    private List<OptionListBean> optionList;//list的option里面
    private List<MultiAnswerBean> multiAnswer;
    /**
     * As an int it reads 0 when never set, and no separate value marks an absent position.
     */
    private int answerIndex;//单选的 答案位置
    private String pdfUrl;//pdf的地址



    public int getAnswerIndex() {
        return answerIndex;
    }

    /**
     * Accepts any int, including negatives or values past the end of optionList; no bounds check
     * against the options is made.
     */
    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * Returns the stored TypeBean itself, so changing its value or name through the result changes
     * this question's type.
     */
    public TypeBean getType() {
        return type;
    }

    public void setType(TypeBean type) {
        this.type = type;
    }

    /**
     * Boolean accessors use the is prefix, which JavaBeans naming maps to the plain property name,
     * here subjective.
     */
    public boolean isSubjective() {
        return subjective;
    }

    public void setSubjective(boolean subjective) {
        this.subjective = subjective;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getCategoryId1() {
        return categoryId1;
    }

    public void setCategoryId1(int categoryId1) {
        this.categoryId1 = categoryId1;
    }

    public int getCategoryId2() {
        return categoryId2;
    }

    public void setCategoryId2(int categoryId2) {
        this.categoryId2 = categoryId2;
    }

    public int getCategoryId3() {
        return categoryId3;
    }

    public void setCategoryId3(int categoryId3) {
        this.categoryId3 = categoryId3;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKaodian() {
        return kaodian;
    }

    public void setKaodian(String kaodian) {
        this.kaodian = kaodian;
    }

    public String getTextExplain() {
        return textExplain;
    }

    public void setTextExplain(String textExplain) {
        this.textExplain = textExplain;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoiceExplain() {
        return voiceExplain;
    }

    public void setVoiceExplain(String voiceExplain) {
        this.voiceExplain = voiceExplain;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public Object getUserAnswer1() {
        return userAnswer1;
    }

    public void setUserAnswer1(Object userAnswer1) {
        this.userAnswer1 = userAnswer1;
    }

    public int getAccurate() {
        return accurate;
    }

    public void setAccurate(int accurate) {
        this.accurate = accurate;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getScore() {
        return score;
    }

    /**
     * Stores the given int as is; there is no range check, so negative or very large scores are
     * kept.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public boolean isShowCorrecting() {
        return showCorrecting;
    }

    public void setShowCorrecting(boolean showCorrecting) {
        this.showCorrecting = showCorrecting;
    }

    public boolean isShowAnalytics() {
        return showAnalytics;
    }

    public void setShowAnalytics(boolean showAnalytics) {
        this.showAnalytics = showAnalytics;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public Object getCategory1() {
        return category1;
    }

    public void setCategory1(Object category1) {
        this.category1 = category1;
    }

    public Object getCategory2() {
        return category2;
    }

    public void setCategory2(Object category2) {
        this.category2 = category2;
    }

    public Object getCategory3() {
        return category3;
    }

    public void setCategory3(Object category3) {
        this.category3 = category3;
    }

    public Object getKaodianN() {
        return kaodianN;
    }

    public void setKaodianN(Object kaodianN) {
        this.kaodianN = kaodianN;
    }

    public Object getKaodiansId() {
        return kaodiansId;
    }

    public void setKaodiansId(Object kaodiansId) {
        this.kaodiansId = kaodiansId;
    }

    public Object getCityName() {
        return cityName;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public Object getHitType() {
        return hitType;
    }

    public void setHitType(Object hitType) {
        this.hitType = hitType;
    }

    public boolean isVideoSwitch() {
        return videoSwitch;
    }

    /**
     * videoSwitch, emptyVideoSwitch and vip are separate flags; setting one does not change the
     * others.
     */
    public void setVideoSwitch(boolean videoSwitch) {
        this.videoSwitch = videoSwitch;
    }

    public boolean isEmptyVideoSwitch() {
        return emptyVideoSwitch;
    }

    public void setEmptyVideoSwitch(boolean emptyVideoSwitch) {
        this.emptyVideoSwitch = emptyVideoSwitch;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public Object getBeMadeCount() {
        return beMadeCount;
    }

    public void setBeMadeCount(Object beMadeCount) {
        this.beMadeCount = beMadeCount;
    }

    public Object getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(Object videoCount) {
        this.videoCount = videoCount;
    }

    public int getSimilarity() {
        return similarity;
    }

    public void setSimilarity(int similarity) {
        this.similarity = similarity;
    }

    public Object getCid() {
        return cid;
    }

    public void setCid(Object cid) {
        this.cid = cid;
    }

    public Object getAnswerN() {
        return answerN;
    }

    public void setAnswerN(Object answerN) {
        this.answerN = answerN;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public Object getVideoId() {
        return videoId;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    public Object getExamUserStatus() {
        return examUserStatus;
    }

    public void setExamUserStatus(Object examUserStatus) {
        this.examUserStatus = examUserStatus;
    }

    /**
     * Returns the live list rather than a copy; adding or removing images through it alters this
     * entity, and a null return means no list was ever set.
     */
    public List<String> getTitleImages() {
        return titleImages;
    }

    public void setTitleImages(List<String> titleImages) {
        this.titleImages = titleImages;
    }

    public List<String> getContentImages() {
        return contentImages;
    }

    public void setContentImages(List<String> contentImages) {
        this.contentImages = contentImages;
    }

    public String getQuestionSource() {
        return questionSource;
    }

    public void setQuestionSource(String questionSource) {
        this.questionSource = questionSource;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public Object getParentCount() {
        return parentCount;
    }

    public void setParentCount(Object parentCount) {
        this.parentCount = parentCount;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public Object getExamSource() {
        return examSource;
    }

    public void setExamSource(Object examSource) {
        this.examSource = examSource;
    }

    public Object getIndex() {
        return index;
    }

    public void setIndex(Object index) {
        this.index = index;
    }

    /**
     * The list stays null until setOptionList is called, so callers iterating options must handle
     * null.
     */
    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    public List<MultiAnswerBean> getMultiAnswer() {
        return multiAnswer;
    }

    /**
     * Stores the reference as given; passing null leaves the field null rather than an empty list.
     */
    public void setMultiAnswer(List<MultiAnswerBean> multiAnswer) {
        this.multiAnswer = multiAnswer;
    }

    //    多选的list
    public static class MultiAnswerBean implements Serializable {
        /**
         * Each bean holds only a String id; as a static nested class it has no reference to an
         * enclosing question, so it can be built and serialized on its own.
         */
        private String id;

        public String getId() {
            return id;
        }

        /**
         * Stores the id string unchanged; null ids and duplicate ids across beans are accepted.
         */
        public void setId(String id) {
            this.id = id;
        }
    }

    //    选项内容
    public static class OptionListBean implements Serializable {
        /**
         * Static nested and Serializable so options serialize along with the question; this String
         * type is unrelated to the outer TypeBean field of the same name.
         */
        private String type;
        private String content;
        /**
         * Accessors for this flag are isIsCorrect and setIsCorrect, so JavaBeans naming yields the
         * property isCorrect; renaming them changes that property name.
         */
        private boolean isCorrect;
        /**
         * Its getter is getIschecked, a get-prefixed boolean accessor, which JavaBeans naming
         * still maps to the property ischecked.
         */
        private boolean ischecked;//是否被选中
        private String title;//A，B等词
        private Object optionNo;//选项编号
        /**
         * Unlike the Object-typed optionNo, this is a primitive int and reads 0 when never set.
         */
        private int selectAnswer;

        public int getSelectAnswer() {
            return selectAnswer;
        }

        public void setSelectAnswer(int selectAnswer) {
            this.selectAnswer = selectAnswer;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(boolean isCorrect) {
            this.isCorrect = isCorrect;
        }

        public boolean getIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            // Changes only this option's own flag; other options in the list keep their checked
            // state, so single-choice exclusivity is not enforced here.
            this.ischecked = ischecked;
        }

        /**
         * Returns whatever object was stored; callers cast it to the type they expect, and a wrong
         * guess fails with ClassCastException at the cast.
         */
        public Object getOptionNo() {
            return optionNo;
        }

        public void setOptionNo(Object optionNo) {
            this.optionNo = optionNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    //    类型
    public static class TypeBean implements Serializable {
        /**
         * TypeBean pairs an int value with a display name and an Object number; value is 0 and the
         * other two are null until set.
         */
        private int value;
        private String name;
        private Object number;

        public int getValue() {
            return value;
        }

        /**
         * Accepts any int; nothing maps value to name, so the two can disagree unless the caller
         * sets both.
         */
        public void setValue(int value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }
    }

}
