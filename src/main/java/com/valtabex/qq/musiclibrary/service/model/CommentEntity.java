/*
 * Represents one question comment as parsed from the server: author icon and name, text, like
 * count, and flags for the user's own comment and for already liked. The advertise field is not
 * part of the server data. The client sets it through setAdvertise to turn a row into an ad slot.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 题目评论（advertise 为客户端插入的广告行）
 */
public class CommentEntity {

    private int id;
    private String userIcon;
    private String userName;
    private String content;
    private int thumbUp;
    private boolean isUserComment;
    private boolean thumbUpEd;
    private AdvertiseEntity advertise;

    public int getId() {
        return id;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    /**
     * The getter is named isIsUserComment because the field is isUserComment. Gson maps the JSON
     * key by field name, not by this getter, so renaming the field would stop it being filled.
     */
    public boolean isIsUserComment() {
        return isUserComment;
    }

    public boolean isThumbUpEd() {
        return thumbUpEd;
    }

    public AdvertiseEntity getAdvertise() {
        return advertise;
    }

    public void setAdvertise(AdvertiseEntity advertise) {
        this.advertise = advertise;
    }
}
