/*
 * Describes one course in the user's course list: name, picture, label, tag, tip text and icon, a
 * remark, study and validity times, a default price item and its teachers.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 我的课程
 */
public class CourseListEntity {

    private int id;
    private String name;
    private String picture;
    private String labelName;
    private String tag;
    private String tips;
    private String tipsIcon;
    private String courseRemark1;
    /**
     * studyTime and validateTime are kept as the Strings the server sent; no date parsing happens
     * here.
     */
    private String studyTime;
    private String validateTime;
    /**
     * defaultItems is a single object, not a list, and it carries only a price.
     */
    private DefaultItemsBean defaultItems;
    /**
     * teachers is null when the JSON lacks the key, so check it before iterating.
     */
    private List<TeachersBean> teachers;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getTag() {
        return tag;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsIcon() {
        return tipsIcon;
    }

    public String getCourseRemark1() {
        return courseRemark1;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public DefaultItemsBean getDefaultItems() {
        return defaultItems;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public static class DefaultItemsBean {

        private double price;

        public double getPrice() {
            return price;
        }
    }

    /**
     * Each teacher has only an icon and a name.
     */
    public static class TeachersBean {

        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
