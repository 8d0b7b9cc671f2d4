/*
 * Holds one login device's model text, exposed through a getter only.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 登录设备
 */
public class MyEquipmentEntity {

    private String model;

    public String getModel() {
        return model;
    }
}
