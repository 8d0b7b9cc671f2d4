/*
 * Read-only pair of a type code and its count, with getters only.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 错题数量
 */
public class WrongQuestionEntity {

    private int type;//0 单选 1 多选 2 判断 -1 主观
    private int count;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
