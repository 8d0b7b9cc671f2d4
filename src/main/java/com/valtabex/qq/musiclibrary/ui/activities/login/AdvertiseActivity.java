/*
 * Shows a full-screen splash advertisement and then moves on to MainActivity, either when the skip
 * button is pressed or when a CountDownTimer of about three seconds ends. The advertisement
 * arrives as a serialized AdvertiseEntity extra. Tapping the image opens a target chosen by the
 * entity's linkTo value: a rich-text page, an article page, or a mini-program launch request. The
 * timer's onFinish reads the isUseHand and judgeFinish flags, so it opens MainActivity only if no
 * manual skip and no destruction has happened first. The timer is cancelled in onStop and started
 * again from its full length in onRestart.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.MainActivity;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.NewsDetailActivity;
import com.valtabex.qq.musiclibrary.utils.CommonRichTextActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Description: 启动页
 */
public class AdvertiseActivity extends BaseActivity {

    @BindView(R.id.iv_advertise)
    ImageView mIvAdvertise;
    @BindView(R.id.stv_skip_advertise)
    ShapeTextView mStvSkipAdvertise;
    /**
     * Set once in init from the "advertiseEntity" extra and dereferenced there without a null
     * check, so callers must always supply that extra.
     */
    private AdvertiseEntity mAdvertiseEntity;
    private CountDownTimer countDownTimer;
    //判断是不是手动跳转
    private boolean isUseHand;
    //判断是不是要进行页面跳转
    private boolean judgeFinish=true;

    @Override
    protected int getLayoutId() {
        //设置图片全屏，只需要在setContentView上面填充代码即可
        if (Build.VERSION.SDK_INT >= 21) {
            // These window changes are made as a side effect of getLayoutId on API 21 and above.
            // The fullscreen flag hides the status bar, LAYOUT_STABLE keeps the layout insets
            // fixed, and the status bar colour is made transparent.
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
//      如果不用全屏，去掉该段代码即可
        return R.layout.activity_advertise;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdvertiseEntity = (AdvertiseEntity) getIntent().getSerializableExtra("advertiseEntity");
        loadImageNoZan(mAdvertiseEntity.getImage(), mIvAdvertise);
        // The countdown starts right after the image load is requested, so the three seconds run
        // even while the image is still loading.
        startCountDown();
    }

    @OnClick({R.id.iv_advertise, R.id.stv_skip_advertise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_advertise:
                // When the content is null a tap does nothing. A linkTo value other than 1, 3, 4
                // or 6 also does nothing.
                if (mAdvertiseEntity.getContent() != null) {
                    if (mAdvertiseEntity.getLinkTo() == 1) {
                        // linkTo 1 and 4 open the same rich-text page and differ only in the
                        // "type" extra (3 versus 2). Both use request code 100, so
                        // onActivityResult can react when that page returns result 105.
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class)
                                .putExtra("type",3)
                                .putExtra("title",mAdvertiseEntity.getTitle())
                                .putExtra("rich",mAdvertiseEntity.getContent()),100);
                    }else if (mAdvertiseEntity.getLinkTo()==4){
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class)
                                .putExtra("type",2)
                                .putExtra("title",mAdvertiseEntity.getTitle())
                                .putExtra("rich",mAdvertiseEntity.getContent()),100);
                    }else if (mAdvertiseEntity.getLinkTo()==3){
                        // For linkTo 3 the content is passed as an article id. This page is not
                        // opened for a result, so returning from it only restarts the countdown
                        // through onRestart.
                        startActivity(new Intent(this, NewsDetailActivity.class)
                                .putExtra("articleId",mAdvertiseEntity.getContent()).putExtra("type",1));
                    }else  if (mAdvertiseEntity.getLinkTo()==6){
                        //跳转小程序
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                        // For linkTo 6 the content holds the mini program's user name and the url
                        // holds the page path inside it. The release build type is requested.
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = mAdvertiseEntity.getContent(); // 填小程序原始id
                        req.path = mAdvertiseEntity.getUrl();   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }
                break;
            case R.id.stv_skip_advertise:
                // The flag is set before finish, so when onDestroy invokes the timer's onFinish,
                // MainActivity is not started a second time.
                isUseHand=true;
                startActivity(new Intent(this, MainActivity.class));
                Log.i("跳转","手动");
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // start() restarts the countdown from the full 3060 ms rather than resuming it. For
        // example, coming back from the rich-text page gives a fresh three-second countdown.
        if (countDownTimer!=null){
            countDownTimer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops the timer from navigating while another screen is in front.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // judgeFinish is cleared before onFinish is called directly below. That call therefore
        // only logs, when the skip view is still bound, and never opens MainActivity.
        judgeFinish=false;
        if (countDownTimer!=null){
            countDownTimer.onFinish();
        }
    }

    private void startCountDown(){
        // The timer runs 3060 ms with 1000 ms ticks. The label rounds the remaining time to whole
        // seconds: about 3060 ms shows 3, about 2060 ms shows 2, and about 1060 ms shows 1.
        countDownTimer = new CountDownTimer(3060, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mStvSkipAdvertise!=null){
                    Log.i("seconds",""+millisUntilFinished);
                    mStvSkipAdvertise.setText("跳过 "+Math.round((double)millisUntilFinished/(double)1000));
                }
            }

            @Override
            public void onFinish() {
                // When the bound skip view is null, onFinish neither logs nor navigates.
                if (mStvSkipAdvertise!=null){
                    Log.i("跳转","计时器");
                    if (judgeFinish){
                        if (!isUseHand) {
                            startActivity(new Intent(AdvertiseActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                }
            }
        }.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 105 from a page opened with request code 100 leads to MainActivity. Any
        // other result leaves the splash showing, with the countdown restarted by onRestart.
        if (requestCode == 100 && resultCode == 105){
            startActivity(new Intent(AdvertiseActivity.this, MainActivity.class));
            finish();
        }
    }
}
