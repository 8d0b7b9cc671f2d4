/*
 * Holds one page of the user's income and spending history: the total page count and the entries.
 * Each entry has a direction flag, an amount, a creation time, a reason code and a description.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 收支明细（分页）
 */
public class IncomeDetailEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * changeType (direction) and type (reason) are both ints that parse as 0 when absent, and 0 is
     * not one of the listed type codes.
     */
    public static class ListBean {

        private int changeType;//1 支出
        private double money;
        /**
         * createTime stays the String the server sent; no date parsing happens here.
         */
        private String createTime;
        private int type;//1 充值 2 提问 3 买视频 4 卖视频 5 做题奖励 6 提现 7 推广收益 8 下载收藏 9 下载错题 10 回答问题 11 打卡
        private String description;

        public int getChangeType() {
            return changeType;
        }

        public double getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }
    }
}
