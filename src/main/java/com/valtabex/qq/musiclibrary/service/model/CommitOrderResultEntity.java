/*
 * Holds the server's quote for a mall order before payment: a key to send back when paying, title,
 * total and discount amounts, whether an address is needed, the discounts applied, a single
 * product or a product list, any special subjects and the chosen delivery address. The whole tree
 * is Serializable so the quote can be handed on as one extra. Every nested class has to stay
 * Serializable for that to work.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商城确认订单（报价）
 */
public class CommitOrderResultEntity implements Serializable {

    private String key;//订单标识，提交支付时回传
    private String title;
    /**
     * totalPrice and discountAmount are separate server values. Nothing here computes one from the
     * other or from the item prices.
     */
    private double totalPrice;
    private double discountAmount;
    private boolean showAddress;
    private List<PreferentialsBean> preferentials;
    private ProductBean product;
    /**
     * The single product and the product list use different ItemBean classes. The single product's
     * item has a name, price and limit count; each listed product's item has only a price.
     */
    private List<ProductsBean> products;
    private List<SpecialSubjectsBean> specialSubjects;
    /**
     * userAddresses is one object, not a list. It has the same address fields as
     * AddressListEntity, without the default-address type.
     */
    private UserAddressesBean userAddresses;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    /**
     * The getter is named getShowAddress rather than isShowAddress. Gson still fills the field
     * from the JSON key showAddress.
     */
    public boolean getShowAddress() {
        return showAddress;
    }

    public List<PreferentialsBean> getPreferentials() {
        return preferentials;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public List<SpecialSubjectsBean> getSpecialSubjects() {
        return specialSubjects;
    }

    public UserAddressesBean getUserAddresses() {
        return userAddresses;
    }

    /**
     * One discount line: an id, a display name and an amount of money.
     */
    public static class PreferentialsBean implements Serializable {

        private int id;
        private String name;
        private double money;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getMoney() {
            return money;
        }
    }

    public static class ProductBean implements Serializable {

        private String name;
        private String picture;
        /**
         * Only the value 1 is documented, marking that the quantity is hidden. A missing field
         * parses as 0.
         */
        private int type;//1 不显示数量
        private boolean invitation;
        private ItemBean item;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public int getType() {
            return type;
        }

        public boolean isInvitation() {
            return invitation;
        }

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean implements Serializable {

            private String name;
            private double price;
            /**
             * limitCount parses as 0 when the server omits it.
             */
            private int limitCount;

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getLimitCount() {
                return limitCount;
            }
        }
    }

    public static class ProductsBean implements Serializable {

        private String name;
        private ItemBean item;

        public String getName() {
            return name;
        }

        public ItemBean getItem() {
            return item;
        }

        /**
         * This ItemBean is a different class from ProductBean.ItemBean despite the same simple
         * name, so the two cannot be assigned to each other.
         */
        public static class ItemBean implements Serializable {

            private double price;

            public double getPrice() {
                return price;
            }
        }
    }

    /**
     * Each special subject carries only a name and a price.
     */
    public static class SpecialSubjectsBean implements Serializable {

        private String name;
        private double price;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }

    /**
     * No setters exist here, so a different address means a new quote from the server rather than
     * an edit of this object.
     */
    public static class UserAddressesBean implements Serializable {

        private int id;
        private String name;
        private String phoneNumber;
        private String province;
        private String city;
        private String region;
        private String detailAddress;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }
}
