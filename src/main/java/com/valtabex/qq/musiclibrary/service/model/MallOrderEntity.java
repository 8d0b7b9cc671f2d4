/*
 * Holds one page of order summaries: totalPage and ListBean rows, each with ids, title, picture,
 * total, payment time, a status code and a type code.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 商城订单（分页）
 */
public class MallOrderEntity {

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
        /**
         * A second id alongside id. The two are separate fields and need not match.
         */
        private int objectId;
        private String orderNo;
        private String title;
        private String picture;
        private double totalAmount;
        private String paymentTime;
        /**
         * The listed codes skip 5, so a switch over status should keep a default branch. An unset
         * field reads 0, which is also unlisted.
         */
        private int status;//1 未支付 2 待发货 3 待收货 4 已完成 6 已退款 7 已失效 8 待评价
        /**
         * Only 1 is named, and an unset field reads 0.
         */
        private int type;//1 资料

        public int getId() {
            return id;
        }

        public int getObjectId() {
            return objectId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
