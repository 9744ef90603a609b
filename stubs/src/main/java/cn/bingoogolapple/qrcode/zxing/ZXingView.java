package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** Stand-in for BGA-QRCode's ZXingView (not served): the scan view whose images zxing decodes. */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processImage(String path) {
        return QRCodeDecoder.syncDecodeQRCode(path);
    }
}
