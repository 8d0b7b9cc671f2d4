/*
 * Holds a mock exam leaderboard: the current user's own entry and rank, plus the list of ranked
 * users. UserBean and UsersBean have identical fields but are separate classes, so an entry of one
 * type cannot be placed in a list of the other.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 模拟考试排行榜
 */
public class ExamRankEntity {

    private UserBean user;
    /**
     * userRank comes straight from the server. Nothing here derives it from a position in the
     * users list.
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
         * score is a double, matching the double scores in CommitExamPaperEntity.
         */
        private double score;

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
        }

        public double getScore() {
            return score;
        }
    }

    public static class UsersBean {

        private String headImage;
        private String name;
        private double score;

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
        }

        public double getScore() {
            return score;
        }
    }
}
