/*
 * Builds one shared Retrofit client whose base URL is the system property baseUrl, falling back to
 * ConstantInfo.baseUrl, and always ends in a slash. getInstance creates the singleton lazily with
 * double-checked locking. The constructor calls init, which builds an OkHttpClient with 30-second
 * timeouts, a token-header interceptor and AppHttpInterceptor. getService compares the current
 * base URL with the one init stored, rebuilds the client when they differ, and then creates a
 * RetrofitService proxy from the current Retrofit.
 */
package com.valtabex.qq.musiclibrary.service.manager;

import android.content.Context;

import com.valtabex.qq.musiclibrary.constants.ConstantInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例：基地址取系统属性"baseUrl"（默认ConstantInfo.baseUrl），请求头带上登录token
 */
public class RetrofitHelper {
    private static RetrofitHelper instance = null;
    private Retrofit mRetrofit = null;
    private String mBaseUrl;

    public static RetrofitHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper(context);
                }
            }
        }
        return instance;
    }

    private RetrofitHelper(Context context) {
        init(baseUrl());
    }

    private static String baseUrl() {
        String baseUrl = System.getProperty("baseUrl", ConstantInfo.baseUrl);
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    private void init(String baseUrl) {
        // Records the normalised URL this client was built with; getService compares it against a
        // fresh baseUrl() to detect a changed setting.
        mBaseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                //请求头添加token
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read on every request rather than when the client is built,
                        // so a later login or logout takes effect without a rebuild. When no token
                        // is set, the request goes out without the header.
                        if (ConstantInfo.user_token != null) {
                            // header() replaces any existing token header instead of adding a
                            // second one.
                            builder.header("token", ConstantInfo.user_token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .addInterceptor(new AppHttpInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public RetrofitService getService() {
        //基地址设置变化后（如测试换了端口）重新创建
        if (!baseUrl().equals(mBaseUrl)) {
            init(baseUrl());
        }
        // Each call creates a new proxy bound to the current Retrofit, so services obtained before
        // a rebuild keep the old base URL.
        return mRetrofit.create(RetrofitService.class);
    }
}
