package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BGA-QRCode's QRCodeView (cn.bingoogolapple.qrcode, not served). There is no camera
 * here: the view shows the scan frame, and startSpot "sees" the code that a setting gives, either
 * as text (system property scan.code) or as an image file holding it (scan.image, decoded by the
 * subclass). A code seen is handed to the delegate once, on the main thread.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);
    }

    private final Paint framePaint = new Paint();
    private Delegate delegate;
    private boolean spotting;
    private boolean barcodeStyle;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.parseColor("#99000000"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /** Decodes the code in the image file at path, or gives null if it holds none. */
    protected abstract String processImage(String path);

    public void setDelegate(Delegate scanDelegate) {
        delegate = scanDelegate;
    }

    /** Starts looking; the result comes after the current message, so a delegate set next still hears it. */
    public void startSpot() {
        spotting = true;
        post(this::spot);
    }

    private void spot() {
        if (!spotting || delegate == null) {
            return;
        }
        String result = System.getProperty("scan.code");
        if (result == null && System.getProperty("scan.image") != null) {
            result = processImage(System.getProperty("scan.image"));
        }
        if (result != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(result);
        }
    }

    /** Switches the frame to the wide, low shape of a one-dimensional barcode. */
    public void changeToScanBarcodeStyle() {
        barcodeStyle = true;
        invalidate();
    }

    public void openFlashlight() {
        flashlightOn = true;
        invalidate();
    }

    public void closeFlashlight() {
        flashlightOn = false;
        invalidate();
    }

    /** Stops looking and lets the delegate go; the screen calls it when it is destroyed. */
    public void onDestroy() {
        spotting = false;
        delegate = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() * 2 / 3;
        int height = barcodeStyle ? width / 2 : width;
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        framePaint.setColor(flashlightOn ? Color.YELLOW : Color.GREEN);
        canvas.drawRect(left, top, left + width, top + height, framePaint);
    }
}
