/*
 * Holds a ranking: the current user's own entry and rank number, plus a list of other users'
 * entries. UserBean and UsersBean have the same four fields but are separate classes with no
 * shared supertype. Code that renders both must handle each type or convert between them.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 个人排行榜
 */
public class MyRankEntity {

    private UserBean user;
    /**
     * The user's position as an int; it reads 0 when not supplied.
     */
    private int userRank;
    private List<UsersBean> users;

    public UserBean getUser() {
        return user;
    }

    public int getUserRank() {
        return userRank;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UserBean {

        private String headImage;
        private String name;
        /**
         * accurate and answerNum are both ints, so any ratio between them must be computed in
         * floating point: 7 / 10 in int arithmetic gives 0.
         */
        private int accurate;
        private int answerNum;

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
        }

        public int getAccurate() {
            return accurate;
        }

        public int getAnswerNum() {
            return answerNum;
        }
    }

    public static class UsersBean {

        private String headImage;
        private String name;
        private int accurate;
        private int answerNum;

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
        }

        public int getAccurate() {
            return accurate;
        }

        public int getAnswerNum() {
            return answerNum;
        }
    }
}
