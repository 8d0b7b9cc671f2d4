/*
 * Lists the lessons of a purchased course in two levels: each top-level lesson may hold child
 * lessons. Both levels carry an id, title, type, video URL and the last playback position in
 * milliseconds. The show flag on the top level and the playing flag on the children are the only
 * fields with setters. The client changes them after parsing, alongside the server data.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 我的课程的课时列表
 */
public class CourseDetailListEntity {

    private List<MallLessonsBean> mallLessons;

    public List<MallLessonsBean> getMallLessons() {
        return mallLessons;
    }

    public static class MallLessonsBean {

        private int id;
        private String title;
        private int type;//2 可下载
        private String videoUrl;
        private boolean show;
        /**
         * The position is a long in milliseconds. For example, 90000 is 1 minute 30 seconds, and a
         * missing field parses as 0.
         */
        private long playProgress;//上次播放到的位置（毫秒）
        private List<ChildBeanX> child;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public boolean isShow() {
            return show;
        }

        public long getPlayProgress() {
            return playProgress;
        }

        /**
         * show parses as false when absent, and the client flips it through this setter.
         */
        public void setShow(boolean show) {
            this.show = show;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        /**
         * ChildBeanX has no child list of its own, so the nesting stops at two levels.
         */
        public static class ChildBeanX {

            private int id;
            private String title;
            private int type;
            private String videoUrl;
            /**
             * duration stays the String the server sent. It has to be parsed before it can be
             * compared or summed.
             */
            private String duration;
            private boolean playing;
            private long playProgress;//上次播放到的位置（毫秒）

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getDuration() {
                return duration;
            }

            public boolean isPlaying() {
                return playing;
            }

            public long getPlayProgress() {
                return playProgress;
            }

            /**
             * playing parses as false when absent, and the client marks the current clip through
             * this setter.
             */
            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }
    }
}
