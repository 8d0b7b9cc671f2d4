/*
 * Lists the purchasable coin packages, each with an id, base coins, bonus coins and a price.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 点数套餐
 */
public class ComboEntity {

    private List<PackagesBean> packages;

    public List<PackagesBean> getPackages() {
        return packages;
    }

    /**
     * All four fields are read-only after parsing. This class adds nothing up; any total of coin
     * and givingCoin is formed by the caller.
     */
    public static class PackagesBean {

        private int id;
        private int coin;
        private int givingCoin;
        private double price;

        public int getId() {
            return id;
        }

        public int getCoin() {
            return coin;
        }

        public int getGivingCoin() {
            return givingCoin;
        }

        public double getPrice() {
            return price;
        }
    }
}
