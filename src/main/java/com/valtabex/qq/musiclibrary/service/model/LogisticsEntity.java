/*
 * Holds shipment tracking for an order: the courier company, tracking and order numbers, the
 * address, and a list of tracking events, each a status text and a time string.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsEntity {

    private String expressCompany;
    private String expressNo;
    private String orderNo;
    private String address;
    /**
     * The events list is null when the JSON omits it, so check it before iterating.
     */
    private List<ListBean> list;

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAddress() {
        return address;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Events keep the order in which the server sent them; nothing here sorts them by time.
     */
    public static class ListBean {

        private String status;
        private String time;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
