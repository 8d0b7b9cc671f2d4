/*
 * Carries one chosen item, as a type code and an object id, for order confirmation. It has setters
 * but no getters, so its values can only be read out through serialization or reflection.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.io.Serializable;

/**
 * 确认订单时提交的商品
 */
public class MallOrderCommitEntity implements Serializable {

    private int type;//1 商品规格 2 专题
    private int objectId;

    public void setType(int type) {
        this.type = type;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
}
