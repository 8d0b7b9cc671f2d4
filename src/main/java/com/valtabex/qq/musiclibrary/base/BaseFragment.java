/*
 * Base fragment with a fixed lifecycle path: onAttach keeps the context, onCreateView inflates the
 * subclass layout, onViewCreated binds views and builds GlideUtil and the dialog before calling
 * initView, and onActivityCreated hands the arguments bundle to getDatas. onDestroyView releases
 * the binding. Unlike BaseActivity, nothing here registers with EventBus automatically; subclasses
 * call registerEvent and unRegisterEvent themselves.
 */
package com.valtabex.qq.musiclibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
import com.valtabex.qq.musiclibrary.ui.widgets.CustomDialogOne;
import com.valtabex.qq.musiclibrary.utils.GlideUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    public abstract int initLayout();

    public abstract void initView(View view, Bundle savedInstanceState);

    protected Context mContext;

    Unbinder unbinder;

    private GlideUtil mGlideUtil;

    public CustomDialogOne mCustomDialogOne;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Set at attach time, so mContext is available before any view callback runs.
        mContext = activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(initLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mGlideUtil = new GlideUtil();
        // getActivity is non-null here because the fragment is attached while its view is being
        // created.
        mCustomDialogOne = new CustomDialogOne(getActivity(), R.style.CustomDialogOne);
        initView(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments returns null when the fragment was created without arguments, so getDatas
        // overrides must handle a null bundle.
        getDatas(getArguments());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed while the fragment lives on; onViewCreated binds again when a
        // new view is created.
        unbinder.unbind();
    }

    /**
     * Default no-op hook, called once per onActivityCreated with the fragment's arguments.
     */
    protected void getDatas(Bundle bundle) {

    }

    /**
     * 描述：注册EventBus
     */
    protected void registerEvent() {
        // A subclass calling this must declare at least one @Subscribe method, otherwise EventBus
        // throws on registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 描述：反注册Event
     */
    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void loadImage(String url, ImageView iv) {
        mGlideUtil.attach(iv).injectImageWithNull(url);
    }
    //打开拨号界面
    public void callPhone(String phoneNum) {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    public IWXAPI iwxapi;
    protected void wxInit() {
        // iwxapi is null until a subclass calls this; it is set up the same way as in
        // BaseActivity.
        iwxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
        iwxapi.registerApp(ConstantInfo.APP_ID);
    }
}
