/*
 * Represents one review filter tag with its comment count. select is client state that is toggled
 * through setSelect and parses as false when absent.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 评价标签
 */
public class EvaluationTypeEntity {

    private int id;
    private String name;
    private int commentCount;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
