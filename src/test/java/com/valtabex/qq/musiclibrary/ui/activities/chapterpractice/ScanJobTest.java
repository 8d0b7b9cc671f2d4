/*
 * Checks that the home page's scan entry turns a QR code into the right screen, in two ways.
 * First, a real QR bitmap is encoded as PNG, served through Robolectric's content resolver at a
 * media URI and handed to ScanActivity as a picture-selector result, so the app decodes the image
 * itself. ScanActivity's result is then passed back to MainActivity, which opens the question
 * detail. Second, the scan result is built by hand as a ResultQRCode extra naming a video,
 * skipping the decoding step.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtabex.qq.musiclibrary.MainActivity;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.ScanActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.SingleVideoPlayActivity;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.SearchQuestionDetailActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Native graphics mode gives bitmaps real pixels, so the QR code can be encoded, compressed to PNG
 * and decoded again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanJobTest extends PracticeTestSupport {

    @Test
    public void aPictureOfAQuestionsQrCodeOpensThatQuestion() throws Exception {
        login("13900000301");
        ConstantInfo.province = "江苏省";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scan icon lives on the home fragment shown in R.id.myFragment.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.myFragment);
        home.getView().findViewById(R.id.iv_scan).performClick();
        // The scan screen is started for a result, and this intent is kept so the scan's result
        // can later be delivered back to MainActivity as the answer to it.
        ShadowActivity.IntentForResult toScan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), toScan.intent.getComponent().getClassName());

        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, toScan.intent).setup().get();
        scan.findViewById(R.id.iv_select_picture).performClick();
        Intent gallery = shadowOf(scan).getNextStartedActivityForResult().intent;
        // The QR payload carries a JSON object naming question 2 after the query marker, so the
        // app must pull that JSON out of the URL text before it can use it.
        Bitmap qr = new BarcodeEncoder().encodeBitmap(
                "https://api.musiclib.example/scan?{\"type\":\"question\",\"id\":\"2\",\"vip\":false}",
                BarcodeFormat.QR_CODE, 400, 400);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Each read of the URI gets a new stream over the same PNG bytes, so the image can be
        // opened more than once.
        shadowOf(scan.getContentResolver()).registerInputStreamSupplier(picture,
                () -> new ByteArrayInputStream(png.toByteArray()));
        LocalMedia chosen = new LocalMedia();
        chosen.setPath(picture.toString());
        // The chosen media's path is the content URI, packed the way PictureSelector returns a
        // selection to the screen that asked for it.
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(chosen))));
        // The scan screen sets RESULT_OK as soon as it receives the picture, so the code was
        // decoded before this check.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        shadowOf(main).receiveResult(toScan.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        Intent opened = started(main, SearchQuestionDetailActivity.class);
        SearchQuestionDetailActivity detail = Robolectric.buildActivity(SearchQuestionDetailActivity.class, opened)
                .setup().get();
        // Question 2's reference answer is B, which shows the decoded id reached the detail
        // screen.
        assertEquals("参考答案   B", text(detail, R.id.stv_ck_answer));

        home.getView().findViewById(R.id.iv_scan).performClick();
        // This result carries the bare JSON with no URL around it, and MainActivity opens the
        // video player for video 2.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("ResultQRCode", "{\"type\":\"video\",\"id\":\"2\",\"vip\":false}"));
        Intent video = started(main, SingleVideoPlayActivity.class);
        SingleVideoPlayActivity player = Robolectric.buildActivity(SingleVideoPlayActivity.class, video).setup().get();
        assertEquals("三和弦的识别", text(player, R.id.tv_title));
    }
}
