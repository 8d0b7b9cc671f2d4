/*
 * Inspects every HTTP response without changing it: after the call proceeds, the whole body is
 * buffered, logged and parsed with Gson as a BaseResultEntity. Certain result codes then trigger
 * work posted to the main thread, either a toast of the server message or, for 8007, clearing the
 * saved token and opening CodeLoginActivity. Because only clones of the buffer are read, the same
 * response still carries its full body to later consumers.
 */
package com.valtabex.qq.musiclibrary.service.manager;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.constants.AllActivitiesHolder;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.ui.activities.login.CodeLoginActivity;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 描述：应用HTTP拦截器
 */
public class AppHttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response=chain.proceed(chain.request());
        final ResponseBody body = response.body();
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        Charset charset = UTF8;
        if (contentType != null) {
            // Uses the charset declared in Content-Type, or UTF-8 when none is declared.
            charset = contentType.charset(UTF8);
        }
        // Reading a clone leaves the shared buffer intact, so the caller can still read the body
        // afterwards.
        String rbody = buffer.clone().readString(charset);
        Log.e("json",rbody);
        BaseResultEntity parsed = null;
        try {
            parsed = new Gson().fromJson(buffer.clone().readString(charset), BaseResultEntity.class);
        } catch (JsonParseException e) {
            // Bodies that are not JSON of this shape leave parsed null, so no code handling runs.
            Log.e("json", "response body is not a result entity", e);
        }
        final BaseResultEntity entity = parsed;
        if(entity!=null){
            switch (entity.getCode()){
                case 500:
                case 900:
                case 9999:
                case 8001:
                case 8002:
                    // Interceptors run on the network thread, while toasts must be shown from the
                    // main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(entity.getMessage());
                        }
                    });
                    break;
                case 8007://登录过期
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            //登录过期
                            ConstantInfo.user_token="";
                            // The empty token is also persisted, so the logged-out state survives
                            // a restart.
                            SPUtils.put("token",ConstantInfo.user_token);
                            AllActivitiesHolder.getCurrentActivity().startActivity(new Intent(AllActivitiesHolder.getCurrentActivity(), CodeLoginActivity.class).putExtra("whichIntent",1));

                        }
                    });
                    break;
            }
        }
        // The body is already buffered, so it is not fetched again.
        return response;
    }
}
