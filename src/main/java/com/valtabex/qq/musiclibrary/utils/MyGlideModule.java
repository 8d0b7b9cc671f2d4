/*
 * Configures Glide's caches at startup: an LRU memory cache of 20 × 1024 × 1024 = 20,971,520 bytes
 * and an app-internal disk cache of 104,857,600 bytes (100 MB).
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

public class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置缓存大小为20MB
        int memoryCacheSizeBytes = 1024 * 1024 * 20;
        LruResourceCache memoryCache = new LruResourceCache(memoryCacheSizeBytes);
        builder.setMemoryCache(memoryCache);

        // 指定磁盘大小
        int diskCacheSizeBytes = 1024 * 1024 * 100;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning AndroidManifest for module entries, so cache
        // options come from this class.
        return false;
    }
}
