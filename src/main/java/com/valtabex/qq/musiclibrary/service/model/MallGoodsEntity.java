/*
 * Holds one page of shop product summaries: totalPage plus a list of ListBean rows. Each row
 * carries display text, a default price, an optional preferential offer and a remaining-time
 * countdown. Nested types hold the price summary, the offer and the teachers.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 商城商品（分页）
 */
public class MallGoodsEntity {

    /**
     * Page count reported with this page. A caller can stop requesting more once its page number
     * reaches this value. It reads 0 when not supplied.
     */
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
        private String picture;
        /**
         * Only 1 is named. Every other value, including an unset 0, falls into the materials
         * group.
         */
        private int type;//1 课程 其他 资料
        private int saleType;
        private String tips;
        private String tipsIcon;
        private String labelName;
        private String tag;
        private String remark1;
        private String remark2;
        /**
         * Named stockTip here but stockTips in the nested DefaultItemsBean, so these are two
         * separate values.
         */
        private String stockTip;
        private DefaultItemsBean defaultItems;
        /**
         * The offer object and preferentialId can each be absent. preferentialId is an Integer, so
         * it reads null rather than 0 when missing, and unboxing it directly would throw
         * NullPointerException.
         */
        private PreferentialBean preferential;
        private Integer preferentialId;
        /**
         * Milliseconds remaining, like endTimeLong in the detail class but under a different name;
         * 3600000 is one hour.
         */
        private long endTimeLimit;//优惠剩余毫秒
        private List<TeachersBean> teachers;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public int getType() {
            return type;
        }

        public int getSaleType() {
            return saleType;
        }

        public String getTips() {
            return tips;
        }

        public String getTipsIcon() {
            return tipsIcon;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getTag() {
            return tag;
        }

        public String getRemark1() {
            return remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public String getStockTip() {
            return stockTip;
        }

        public DefaultItemsBean getDefaultItems() {
            return defaultItems;
        }

        public PreferentialBean getPreferential() {
            return preferential;
        }

        public Integer getPreferentialId() {
            return preferentialId;
        }

        public long getEndTimeLimit() {
            return endTimeLimit;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        /**
         * Trimmed price summary holding only the price and stock text.
         */
        public static class DefaultItemsBean {

            private double price;
            private String stockTips;

            public double getPrice() {
                return price;
            }

            public String getStockTips() {
                return stockTips;
            }
        }

        /**
         * Offer with its own id and a money amount stored as a double.
         */
        public static class PreferentialBean {

            private int id;
            private double money;

            public int getId() {
                return id;
            }

            public double getMoney() {
                return money;
            }
        }

        /**
         * Teacher summary limited to icon and name.
         */
        public static class TeachersBean {

            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}
