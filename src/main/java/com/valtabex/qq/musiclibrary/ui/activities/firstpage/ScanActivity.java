/*
 * Reads QR codes either live through the camera view or from one gallery picture. The first
 * decoded text goes back to the caller as the "ResultQRCode" extra with RESULT_OK. Live results
 * arrive through decodeContinuous. Picture results go onActivityResult, then decodePicture,
 * loadBitmap and decode. Both paths end in returnResult, whose isResult flag lets only the first
 * text through. The camera preview follows the activity's resume and pause.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.utils.GlideEngine;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫
 */
public class ScanActivity extends BaseActivity {

    /**
     * Request code passed to forResult; onActivityResult handles a result only when it carries
     * this same value.
     */
    private final int REQUEST_SELECT_PICTURE = 188;
    @BindView(R.id.dbv)
    DecoratedBarcodeView mBarcodeView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //已取得结果，不再重复返回
    private boolean isResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("扫一扫");
        mBarcodeView.setStatusText("将二维码放入框内，即可自动扫描");
        //连续识别，取第一个结果
        mBarcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (result.getText() != null) {
                    returnResult(result.getText());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is started here and stopped in onPause, so the preview runs only while
        // the screen is in front.
        mBarcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBarcodeView.pause();
    }

    @OnClick({R.id.iv_back, R.id.iv_select_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //从相册选择二维码图片
            case R.id.iv_select_picture:
                // Single selection with no camera, crop or compression, so the returned path
                // points at the unaltered picture.
                PictureSelector.create(ScanActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(3)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(false)
                        .isEnableCrop(false)
                        .isCompress(false)
                        .forResult(REQUEST_SELECT_PICTURE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_PICTURE) {
            List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
            // An empty selection ends here with no toast and no result.
            if (mLocalMedia.size() > 0) {
                String text = decodePicture(mLocalMedia.get(0).getPath());
                if (text == null) {
                    ToastUtil.showToast("未识别到二维码");
                } else {
                    returnResult(text);
                }
            }
        }
    }

    /**
     * 返回扫描结果
     */
    private void returnResult(String text) {
        if (isResult) {
            return;
        }
        isResult = true;
        // Stops the camera so no further frames are decoded while the activity finishes.
        mBarcodeView.pause();
        Intent intent = new Intent();
        intent.putExtra("ResultQRCode", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 识别图片中的二维码，识别不到返回null
     */
    private String decodePicture(String path) {
        Bitmap bitmap = loadBitmap(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, filled row by row with stride width; a 1024x768 bitmap gives 786432
        // entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // TRY_HARDER makes the reader search the still image more thoroughly, at the cost of time.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 读取图片（Android Q起为content://路径），长边缩到1024以内
     */
    private Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size into options, without allocating pixels.
            options.inJustDecodeBounds = true;
            decode(path, options);
            int sampleSize = 1;
            // Doubles the sample size until the long side fits 1024. For a 4000x3000 image, 4000/1
            // and 4000/2 are over the limit, then 4000/4 = 1000, so sampleSize is 4 and about
            // 1000x750 is loaded.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > 1024) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            return decode(path, options);
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap decode(String path, BitmapFactory.Options options) throws Exception {
        // Content URIs cannot be opened as files, so they are read through the ContentResolver.
        // Each call opens and closes a fresh stream, which the size pass and the pixel pass both
        // need because a stream can be read only once.
        if (path.startsWith("content://")) {
            try (InputStream inputStream = getContentResolver().openInputStream(Uri.parse(path))) {
                return BitmapFactory.decodeStream(inputStream, null, options);
            }
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
