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

        public void setShow(boolean show) {
            this.show = show;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        public static class ChildBeanX {

            private int id;
            private String title;
            private int type;
            private String videoUrl;
            private String duration;
            private boolean playing;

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

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }
    }
}
