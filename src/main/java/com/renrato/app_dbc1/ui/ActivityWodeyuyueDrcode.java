/*
 * Shows the appointment code that PreferenceCache holds as plain text and as a QR bitmap about 240
 * dp square. showDrcode stops with a toast when the value is null or empty. Otherwise createQrCode
 * asks ZXing's QRCodeWriter for a bit matrix and turns each module into a black or white pixel of
 * an ARGB_8888 bitmap. An encoding failure leaves the image empty and shows a toast.
 */
package com.renrato.app_dbc1.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约二维码: the QR code of the appointment whose QR icon was tapped in 我的预约.
 * WodeyuyueRvAdapter stores the value with PreferenceCache.putMyyuyueDrcode before starting this
 * screen; the intent carries no extras.
 */
public class ActivityWodeyuyueDrcode extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.drcode_img)
    ImageView drcodeImg;
    @BindView(R.id.drcode_text)
    TextView drcodeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodeyuyue_drcode);
        ButterKnife.bind(this);
        title.setText("预约二维码");
        showDrcode(PreferenceCache.getMyyuyueDrcode());
    }

    private void showDrcode(String content) {
        // With no stored value, neither the text nor the image is set.
        if (content == null || content.isEmpty()) {
            Toast.makeText(this, "没有预约二维码信息", Toast.LENGTH_SHORT).show();
            return;
        }
        drcodeText.setText(content);
        // Converts 240 dp to pixels for this screen; at density 3.0 this gives 720, so the bitmap
        // matches the size the image view displays.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        try {
            drcodeImg.setImageBitmap(createQrCode(content, size));
        } catch (WriterException e) {
            Toast.makeText(this, "二维码生成失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static Bitmap createQrCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Encodes the content as UTF-8 so non-ASCII characters survive in the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A one-module quiet zone instead of ZXing's wider default, leaving more of the image to
        // the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // Width and height come from the matrix rather than from size, since the writer may return
        // a matrix of other dimensions.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order, as createBitmap expects: with width 720, the module at x=5, y=2
                // goes to index 2*720+5 = 1445.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
