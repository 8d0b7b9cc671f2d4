/*
 * Base activity that screens extend: onCreate registers the activity with AllActivitiesHolder,
 * prepares the window, inflates the subclass layout, binds ButterKnife views, subscribes to the
 * default EventBus and creates the image and dialog helpers before calling the subclass hook init.
 * onDestroy undoes the binding and the holder entry. The shared main-thread EventBus handler
 * reacts to LOGIN_EXIT by wiping the session in ConstantInfo and SPUtils, clearing the activity
 * stack and opening the code login screen. The class also offers helpers for image loading,
 * dialing, hiding the keyboard and setting up an IWXAPI handle.
 */
package com.valtabex.qq.musiclibrary.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.AllActivitiesHolder;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
import com.valtabex.qq.musiclibrary.ui.activities.login.CodeLoginActivity;
import com.valtabex.qq.musiclibrary.ui.widgets.CustomDialogOne;
import com.valtabex.qq.musiclibrary.utils.AliasUtils;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.GlideUtil;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {


    Unbinder unbinder;
    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    public CustomDialogOne mCustomDialogOne;

    private Context mContext;

    protected InputMethodManager inputMethodManager;

    private GlideUtil mGlideUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加到全局管理控制器中
        AllActivitiesHolder.addAct(this);
        // Window features must be requested before setContentView; Android throws if content was
        // already added.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(getLayoutId());
        //获取输入框的管理者
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mContext = this;
        // Binding has to follow setContentView so the annotated views exist; the Unbinder is kept
        // so onDestroy can release them.
        unbinder = ButterKnife.bind(this);
        // EventBus rejects a class with no @Subscribe method in its hierarchy, and onMessageEvent
        // below satisfies that for every subclass, so this registration succeeds even when a
        // subclass declares no handlers.
        registerEvent();
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mGlideUtil = new GlideUtil();
        mCustomDialogOne = new CustomDialogOne(this, R.style.CustomDialogOne);
        // Runs last so subclasses can rely on bound views, inputMethodManager, mGlideUtil and
        // mCustomDialogOne in their init code.
        init(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        AllActivitiesHolder.removeAct(this);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Attaches the shared GlideUtil to the target view and delegates to injectImageWithNull.
     */
    public void loadImage(String url, ImageView iv) {
        mGlideUtil.attach(iv).injectImageWithNull(url);
    }

    /**
     * Same as loadImage but delegates to GlideUtil's injectImageWithNoZan.
     */
    public void loadImageNoZan(String url, ImageView iv) {
        mGlideUtil.attach(iv).injectImageWithNoZan(url);
    }

    /**
     * 描述：注册EventBus
     */
    protected void registerEvent() {
        // EventBus throws when an already registered subscriber registers again, so the check lets
        // subclasses call this more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 描述：反注册Event
     */
    protected void unRegisterEvent() {
        // Only unregisters a registered subscriber, so repeated calls do nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //打开拨号界面
    public void callPhone(String phoneNum) {

        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    public IWXAPI iwxapi;
    /**
     * iwxapi stays null until a subclass calls this; it uses the application context and
     * ConstantInfo.APP_ID for both creation and registration.
     */
    protected void wxInit() {
        iwxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
        iwxapi.registerApp(ConstantInfo.APP_ID);
    }
    /**
     * Every live BaseActivity is subscribed, so one LOGIN_EXIT post reaches each open screen;
     * delivery runs on the main thread one handler at a time, and the first handler empties
     * user_token, so the rest skip the logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {

            //登录失效，退出登录
            case LOGIN_EXIT:
                if(!TextUtils.isEmpty(ConstantInfo.user_token)){
                    // The LOGIN_EXIT payload must be a String, since it is cast directly for the
                    // toast.
                    ToastUtil.showToast((String)message.getObject());
                    goOutLogin();
                }
                break;
            //连接错误
            case CONNECT_ERROR:
                // A connection error only closes the shared dialog; nothing else is reset.
                mCustomDialogOne.dismiss();;
                break;
            default:
                break;
        }
    }

    //软键盘隐藏
    protected void hideSoftKeyboard() {
        // Hiding is skipped when the window's soft input state is already HIDDEN or when no view
        // has focus, since the window token comes from the focused view.
        int state = getWindow().getAttributes().softInputMode;
        if (state != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Resets each session field to its logged-out value and then writes the same values to SPUtils
     * under the keys below, so a later read of the stored values also yields a logged-out user.
     * Only after that does it clear the activity stack, launch CodeLoginActivity with isTi=true
     * and pass an empty alias to AliasUtils.
     */
    private void goOutLogin() {
        //清除登录信息
        ConstantInfo.user_token = "";
        ConstantInfo.userId = 0;
        ConstantInfo.cityName = "";
        ConstantInfo.city = "";
        ConstantInfo.province = "";
        ConstantInfo.isVip = false;
        ConstantInfo.userPhone = "";
        ConstantInfo.rightSkipNext = true;
        ConstantInfo.addMyWrong=true;
        ConstantInfo.removeMyWrong=true;
        SPUtils.put("token", ConstantInfo.user_token);
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("cityName", ConstantInfo.cityName);
        SPUtils.put("city", ConstantInfo.city);
        SPUtils.put("province", ConstantInfo.province);
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        SPUtils.put("skipNext", ConstantInfo.rightSkipNext);
        SPUtils.put("addMyWrong", ConstantInfo.addMyWrong);
        SPUtils.put("removeMyWrong", ConstantInfo.removeMyWrong);
        AllActivitiesHolder.finishAllAct();
        startActivity(new Intent(BaseActivity.this, CodeLoginActivity.class).putExtra("isTi", true));
        AliasUtils.setAlias("",mContext);
    }
}
