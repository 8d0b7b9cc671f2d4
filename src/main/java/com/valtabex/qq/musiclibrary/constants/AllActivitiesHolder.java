/*
 * Keeps one static, insertion-ordered list of open activities so that the app can finish them all
 * at once or look up the one added last. addAct skips an activity already in the list, so the list
 * holds no duplicates. removeAct and finishAllAct shrink the list. getCurrentActivity reads the
 * tail of the list.
 */
package com.valtabex.qq.musiclibrary.constants;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局Activity管理：BaseActivity创建时加入、销毁时移除
 */
public class AllActivitiesHolder {

    private static final List<Activity> mActivities = new ArrayList<>();

    public static void addAct(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public static void removeAct(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 结束所有Activity（退出登录、退出应用）
     */
    public static void finishAllAct() {
        // The loop walks a copy, so a removeAct call reached while finishing cannot change the
        // list being iterated and raise a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    /**
     * 当前（最后打开的）Activity
     */
    public static Activity getCurrentActivity() {
        if (mActivities.isEmpty()) {
            return null;
        }
        // The last element is the most recently added activity, because addAct only appends and
        // never reorders.
        return mActivities.get(mActivities.size() - 1);
    }
}
