/*
 * Models chapter practice as a three-level tree: a chapter holds ChildsBeanX sections, and each
 * section holds ChildsBean leaves. Every level carries an id, name, progress, question count and
 * vip flag. Only the upper two levels have a show flag with a setter, so only nodes that can have
 * children carry that client state.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 章节练习列表（三级）
 */
public class FirstChapterListEntity {

    private int id;
    private String name;
    /**
     * process and questionCount arrive as separate ints. This class computes nothing from them, so
     * a figure such as 12 of 50 has to be formed by the caller.
     */
    private int process;
    private int questionCount;
    private boolean vip;
    /**
     * show parses as false when absent and is changed by the client through setShow.
     */
    private boolean show;
    /**
     * childs is null when the JSON lacks the key, so check it before iterating.
     */
    private List<ChildsBeanX> childs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProcess() {
        return process;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<ChildsBeanX> getChilds() {
        return childs;
    }

    public static class ChildsBeanX {

        private int id;
        private String name;
        private int process;
        private int questionCount;
        private boolean vip;
        private boolean show;
        /**
         * This list is also null when absent in the JSON.
         */
        private List<ChildsBean> childs;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getProcess() {
            return process;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public boolean isVip() {
            return vip;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }

        /**
         * The leaves have no show flag and no child list, which ends the tree at three levels.
         */
        public static class ChildsBean {

            private int id;
            private String name;
            private int process;
            private int questionCount;
            private boolean vip;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getProcess() {
                return process;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public boolean isVip() {
                return vip;
            }
        }
    }
}
