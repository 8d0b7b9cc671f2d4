/*
 * Sends every with(...) call through one lazily built RequestManagerRetriever whose factory
 * creates GlideRequests. Like Glide's own retriever, it attaches a request manager to the
 * lifecycle of the activity or fragment it is given. That lets pending loads pause and clear along
 * with the page.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * 与Glide注解处理器生成的GlideApp用法相同：with(...)返回绑定生命周期的{@link GlideRequests}。
 * （项目不运行注解处理器，这里用创建GlideRequests的RequestManagerRetriever代替生成的工厂；
 * 同一页面请统一使用GlideApp.with，不要混用Glide.with）
 */
public final class GlideApp {

    private static RequestManagerRetriever retriever;

    private GlideApp() {
    }

    /**
     * synchronized, so two threads making their first call at the same time still build only one
     * retriever.
     */
    private static synchronized RequestManagerRetriever getRetriever() {
        if (retriever == null) {
            retriever = new RequestManagerRetriever(new RequestManagerRetriever.RequestManagerFactory() {
                @NonNull
                @Override
                public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                            @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
                    // GlideRequests gets the same four arguments a plain RequestManager would get.
                    return new GlideRequests(glide, lifecycle, requestManagerTreeNode, context);
                }
            });
        }
        return retriever;
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds because this retriever's factory built the manager. When called off the
        // main thread, Glide's get falls back to an application-wide manager that has no page
        // lifecycle.
        return (GlideRequests) getRetriever().get(context);
    }

    /**
     * @see Glide#with(Activity)
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) getRetriever().get(activity);
    }

    /**
     * @see Glide#with(Fragment)
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) getRetriever().get(fragment);
    }

    /**
     * @see Glide#with(View)
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Glide looks for the fragment or activity that holds the view and uses its lifecycle.
        return (GlideRequests) getRetriever().get(view);
    }
}
