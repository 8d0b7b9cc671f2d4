/*
 * Holds one page of real exam questions the user uploaded, each with location, time, description
 * and images.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 我上传的真题（分页）
 */
public class MyRealQuestionEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * province and cityName are separate strings; combine them to show a full location.
         */
        private String province;
        private String cityName;
        private String createTime;
        private String description;
        /**
         * Comma-separated image list. Split it on ',' and expect null when it is absent.
         */
        private String images;//逗号分隔

        public String getProvince() {
            return province;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getImages() {
            return images;
        }
    }
}
