/*
 * Holds one page of question search results: totalPage and that page's questions. Each question
 * carries a title, answer, abbreviation, accuracy, title and content images, options, parent
 * title, source, text explanation, type, an optional video id, and subjective and vip flags. Only
 * the question class and its nested option and type classes are Serializable. The page wrapper is
 * not, so single questions can go into an Intent extra but whole pages cannot.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * 题目搜索（分页）
 */
public class FirstSearchQuestionEntity {

    /**
     * totalPage is the server's page count for this search; this class does not count pages
     * itself.
     */
    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String title;
        private String answer;
        private String abbreviation;
        private int accurate;
        /**
         * Both image lists are null when the JSON omits them, so check them before use.
         */
        private List<String> contentImages;
        private List<String> titleImages;
        private List<OptionListBean> optionList;
        private String parentTitle;
        private String questionSource;
        private String textExplain;
        private TypeBean type;
        /**
         * videoId is an Integer rather than an int, so a missing or null value stays null instead
         * of becoming 0. Unboxing it without a null check throws NullPointerException.
         */
        private Integer videoId;
        private boolean subjective;
        private boolean vip;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public int getAccurate() {
            return accurate;
        }

        public List<String> getContentImages() {
            return contentImages;
        }

        public List<String> getTitleImages() {
            return titleImages;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public String getQuestionSource() {
            return questionSource;
        }

        public String getTextExplain() {
            return textExplain;
        }

        public TypeBean getType() {
            return type;
        }

        public Integer getVideoId() {
            return videoId;
        }

        public boolean isSubjective() {
            return subjective;
        }

        public boolean isVip() {
            return vip;
        }

        public static class OptionListBean implements Serializable {

            private String title;
            private String content;
            /**
             * ischecked is named exactly like the JSON key. Gson maps by field name, so renaming
             * the field would leave it false.
             */
            private boolean ischecked;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public boolean isIschecked() {
                return ischecked;
            }
        }

        /**
         * Pairs a display name with a numeric code for the question type.
         */
        public static class TypeBean implements Serializable {

            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
