/*
 * Describes one saved delivery address as Gson parses it: recipient name and phone, province,
 * city, region, detail line and a type flag.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 用户收货地址
 */
public class AddressListEntity {

    private int id;
    private String name;
    private String phoneNumber;
    private String province;
    private String city;
    private String region;
    private String detailAddress;
    /**
     * Only 1 is documented, marking the default address. A missing field parses as 0.
     */
    private int type;//1 默认地址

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

    public int getType() {
        return type;
    }
}
