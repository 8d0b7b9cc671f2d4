/*
 * Read-only data holder for one detailed item: scalar fields for text, prices and counts, plus
 * nested static types for labels, comments, a two-level tree of child groups and two discount
 * records. Every field is private and has only a getter, so once filled the values cannot be
 * changed through this class, except the show flag on each first-level child, which has a setter.
 * Getters return the stored object or list reference directly. A list field that was never filled
 * stays null, so callers must check it before iterating.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 专题详情
 */
public class SpecialQuestionDetailNewEntity {

    private String name;
    private String img;
    private String description;
    /**
     * price and originalPrice are doubles, so comparing or adding them carries floating-point
     * rounding; they are kept as two separate values and nothing here derives one from the other.
     */
    private double price;
    private double originalPrice;
    private int saleNums;
    private int saleType;//1 免费
    private int commentNums;
    private String commentStr;
    private String serveCommit;
    private String tags;
    private String labelName;
    /**
     * Structured label entries, each a name plus a commentCount, kept separately from the plain
     * tags and labelName strings.
     */
    private List<LabelsBean> labels;
    private List<CommentsBean> comments;
    /**
     * childCount and questionCount are stored as given; nothing here checks them against the size
     * of childs or against the sum of each child's questionCount.
     */
    private int childCount;
    private int questionCount;
    /**
     * Top of a two-level tree: each ChildrenBeanXX holds its own childs list of ChildrenBeanX
     * leaves, and the leaves carry no further children.
     */
    private List<ChildrenBeanXX> childs;
    private String specialCommon;
    private String specialShow;
    private long endTimeLong;//优惠剩余毫秒
    /**
     * There are two separate discount records: preferentia carries a coupon picture and text,
     * while userPreferentia carries its own id plus a preferentiaId; either is null when not
     * filled.
     */
    private PreferentiaBean preferentia;
    private UserPreferentiaBean userPreferentia;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getSaleNums() {
        return saleNums;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getCommentNums() {
        return commentNums;
    }

    public String getCommentStr() {
        return commentStr;
    }

    public String getServeCommit() {
        return serveCommit;
    }

    public String getTags() {
        return tags;
    }

    public String getLabelName() {
        return labelName;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<ChildrenBeanXX> getChilds() {
        return childs;
    }

    public String getSpecialCommon() {
        return specialCommon;
    }

    public String getSpecialShow() {
        return specialShow;
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }

    public PreferentiaBean getPreferentia() {
        return preferentia;
    }

    public UserPreferentiaBean getUserPreferentia() {
        return userPreferentia;
    }

    public static class LabelsBean {

        private String name;
        private int commentCount;

        public String getName() {
            return name;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }

    public static class CommentsBean {

        private String userIcon;
        private String userName;
        private String content;
        private String images;

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }
    }

    public static class ChildrenBeanXX {

        private String name;
        private int questionCount;
        /**
         * The only field in this file with a setter, so it can change after the object is filled
         * while every other value stays fixed.
         */
        private boolean show;
        private List<ChildrenBeanX> childs;

        public String getName() {
            return name;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public List<ChildrenBeanX> getChilds() {
            return childs;
        }

        public static class ChildrenBeanX {

            private String name;
            private int questionCount;

            public String getName() {
                return name;
            }

            public int getQuestionCount() {
                return questionCount;
            }
        }
    }

    public static class PreferentiaBean {

        private int id;
        private String name;
        private int money;//整元，couponStr 中按文字查找
        private String couponPic;
        private String couponStr;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getMoney() {
            return money;
        }

        public String getCouponPic() {
            return couponPic;
        }

        public String getCouponStr() {
            return couponStr;
        }
    }

    public static class UserPreferentiaBean {

        private int id;
        private String name;
        private int money;
        /**
         * Held next to this record's own id; this class never resolves it to any PreferentiaBean.
         */
        private int preferentiaId;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getMoney() {
            return money;
        }

        public int getPreferentiaId() {
            return preferentiaId;
        }
    }
}
