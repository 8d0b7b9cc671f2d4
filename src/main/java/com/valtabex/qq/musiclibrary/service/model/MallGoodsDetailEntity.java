/*
 * Models one shop product's detail page: base text and flags, a default spec, the spec list,
 * bundle offers, teachers, comments and a lesson tree. Server-side fields have only getters, so
 * any field never written by reflection keeps its Java default of 0, false or null. The only state
 * callers can change after loading is five setters: select on bundle subjects and products,
 * defaultStylePos on bundle items, show on lessons and playing on sub-lessons. Only
 * MallLessonsBean and its ChildBeanX implement Serializable, so the lesson tree can go through
 * Java serialization but the enclosing detail object cannot.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class MallGoodsDetailEntity {

    private int id;
    private String name;
    private String picture;
    /**
     * Split on commas to get one entry per carousel image. For example "a.jpg,b.jpg".split(",")
     * gives two entries, and a trailing comma adds no empty entry because String.split drops
     * trailing empty strings. The field is null when not supplied, so check it before splitting.
     */
    private String goodImg;//轮播图，逗号分隔
    /**
     * Same comma-separated form as goodImg, with one tag per entry.
     */
    private String tag;//逗号分隔
    private String remark1;
    private String remark2;
    private String courseRemark1;
    private String courseRemark2;
    private String courseTime;
    private String content;
    private String stockTips;
    /**
     * Only the value 1 has a stated meaning, and an unset field reads 0.
     */
    private int saleType;//1 免费
    /**
     * Compare against 2 to pick out the materials kind. An unset field reads 0, which matches no
     * stated kind.
     */
    private int type;//2 资料
    /**
     * These three flags read false when they are absent, so a missing flag looks the same as an
     * explicit false.
     */
    private boolean buy;
    private boolean favorites;
    private boolean give;
    private String giveDesc;
    private String giveDesc1;
    /**
     * This is a remaining duration, not a clock time: 90061000 ms is 1 day, 1 hour, 1 minute and 1
     * second. It describes the moment the value was produced, so a countdown must subtract the
     * time elapsed since then. A value of 0 means either no time is left or the field was never
     * set.
     */
    private long endTimeLong;//优惠剩余毫秒
    private String mealRemark;
    /**
     * Default spec summary shown before the user picks from items; it may be null.
     */
    private DefaultItemsBean defaultItems;
    /**
     * Purchasable specs, each with its own price, stock text and vip flag. Null or an empty list
     * means no specs were supplied.
     */
    private List<ItemsBean> items;
    /**
     * Bundle offers, each grouping special subjects and products under one title and discount.
     */
    private List<SetMealsBean> setMeals;
    private List<TeachersBean> teachers;
    /**
     * Top-level comments, each holding its replies in child.
     */
    private List<CommentsBean> comments;
    /**
     * Outer lessons, each with its nested entries in its own child list.
     */
    private List<MallLessonsBean> mallLessons;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public String getTag() {
        return tag;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public String getCourseRemark1() {
        return courseRemark1;
    }

    public String getCourseRemark2() {
        return courseRemark2;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public String getContent() {
        return content;
    }

    public String getStockTips() {
        return stockTips;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getType() {
        return type;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public boolean isGive() {
        return give;
    }

    public String getGiveDesc() {
        return giveDesc;
    }

    public String getGiveDesc1() {
        return giveDesc1;
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }

    public String getMealRemark() {
        return mealRemark;
    }

    public DefaultItemsBean getDefaultItems() {
        return defaultItems;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<SetMealsBean> getSetMeals() {
        return setMeals;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<MallLessonsBean> getMallLessons() {
        return mallLessons;
    }

    /**
     * Has the same id, name and price shape as ItemsBean, plus a sales count, but it is a separate
     * type with no shared supertype.
     */
    public static class DefaultItemsBean {

        private int id;
        private String name;
        /**
         * Prices are doubles, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
         * Round or format totals before showing them.
         */
        private double price;
        private int saleCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getSaleCount() {
            return saleCount;
        }
    }

    /**
     * Top-level spec entry. It is a different class from SetMealsBean.ProductsBean.ItemsBean,
     * which has the same simple name, so code that touches both must qualify one of them.
     */
    public static class ItemsBean {

        private int id;
        private String name;
        private double price;
        private String stockTips;
        private boolean vip;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getStockTips() {
            return stockTips;
        }

        public boolean isVip() {
            return vip;
        }
    }

    /**
     * One bundle offer: a title, a discount, optional special subjects, and product groups whose
     * items the user chooses between.
     */
    public static class SetMealsBean {

        private String title;
        /**
         * Stored as a whole percentage, so 80 must become 0.8 before it is used as a price
         * multiplier: 200.0 × 80 / 100 = 160.0.
         */
        private double discount;//折扣百分比，如80
        /**
         * Each subject's select flag is writable, so the chosen set is kept in these objects
         * themselves.
         */
        private List<SpecialSubjectsBean> specialSubjects;
        private List<ProductsBean> products;

        public String getTitle() {
            return title;
        }

        public double getDiscount() {
            return discount;
        }

        public List<SpecialSubjectsBean> getSpecialSubjects() {
            return specialSubjects;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * A subject within a bundle, with its own price and a writable selection flag.
         */
        public static class SpecialSubjectsBean {

            private int id;
            private String name;
            private double price;
            /**
             * Starts false when absent and changes only through setSelect.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * A named group of alternative items within a bundle, with its own writable selection
         * flag.
         */
        public static class ProductsBean {

            private String name;
            private boolean select;
            /**
             * Uses the nested ItemsBean below, not the top-level ItemsBean of the detail class.
             */
            private List<ItemsBean> items;

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {

                private int id;
                private String name;
                private double price;
                /**
                 * -1 marks no choice, but Java initialises an int to 0. An entry whose value was
                 * never written therefore reads 0, the first position, not -1, so write -1
                 * explicitly when no choice should exist.
                 */
                private int defaultStylePos;//选中的款式位置，-1 未选

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public double getPrice() {
                    return price;
                }

                public int getDefaultStylePos() {
                    return defaultStylePos;
                }

                public void setDefaultStylePos(int defaultStylePos) {
                    this.defaultStylePos = defaultStylePos;
                }
            }
        }
    }

    /**
     * Teacher card: icon, name, short summary and longer content.
     */
    public static class TeachersBean {

        private String icon;
        private String name;
        private String summary;
        private String content;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getContent() {
            return content;
        }
    }

    public static class CommentsBean {

        private String userIcon;
        private String userName;
        private String createTime;
        private String content;
        /**
         * Kept as a double, so fractional ratings such as 4.5 are preserved; it reads 0 when
         * unset.
         */
        private double star;
        /**
         * Replies to this comment. This is a different class from MallLessonsBean.ChildBeanX
         * despite the shared simple name.
         */
        private List<ChildBeanX> child;

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public double getStar() {
            return star;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        /**
         * One reply, holding only the author name and the text.
         */
        public static class ChildBeanX {

            private String userName;
            private String content;

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Serializable, so a lesson can be passed whole through Java serialization. Serialising throws
     * NotSerializableException if the runtime List held in child is not itself serializable.
     */
    public static class MallLessonsBean implements Serializable {

        private int id;
        private String title;
        /**
         * Compare against 2; other values have no stated meaning here.
         */
        private int type;//2 可下载
        private String videoUrl;
        /**
         * Read together with trySeconds, which is a count of seconds: 120 is two minutes.
         */
        private boolean isTry;//可试看
        private int trySeconds;
        /**
         * Starts false and changes only through setShow.
         */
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

        public boolean isTry() {
            return isTry;
        }

        public int getTrySeconds() {
            return trySeconds;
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

        /**
         * Also Serializable, so an outer lesson can be serialised together with its children.
         */
        public static class ChildBeanX implements Serializable {

            private int id;
            private String title;
            private int type;
            private String videoUrl;
            /**
             * Duration is text, not a number, so any arithmetic on it needs parsing first.
             */
            private String duration;
            private boolean isTry;
            private int trySeconds;
            /**
             * Writable playback flag that starts false and changes only through setPlaying.
             * Keeping only one entry marked at a time is left to the caller.
             */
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

            public boolean isTry() {
                return isTry;
            }

            public int getTrySeconds() {
                return trySeconds;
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
