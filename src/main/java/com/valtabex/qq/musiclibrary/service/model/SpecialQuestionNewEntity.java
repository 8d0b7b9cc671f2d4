/*
 * One page of a paged listing: totalPage gives the page count and list holds the rows of this page
 * as ListBean items. All fields are read only through getters, and list stays null if it was not
 * filled.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 专题（分页）
 */
public class SpecialQuestionNewEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private String img;
        private int childCount;
        private int questionCount;
        private String preferentiaName;
        private String tags;
        private int validation;//1 永久 2 剩余天数 3 到期日
        /**
         * validationDay is text while validationDays is a number; both are plain stored values,
         * and nothing here ties either of them to the validation code.
         */
        private String validationDay;
        private int validationDays;
        /**
         * The boolean field isBuy is read through isIsBuy(), with the prefix doubled, so callers
         * must use that name.
         */
        private boolean isBuy;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getChildCount() {
            return childCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public String getPreferentiaName() {
            return preferentiaName;
        }

        public String getTags() {
            return tags;
        }

        public int getValidation() {
            return validation;
        }

        public String getValidationDay() {
            return validationDay;
        }

        public int getValidationDays() {
            return validationDays;
        }

        public boolean isIsBuy() {
            return isBuy;
        }
    }
}
