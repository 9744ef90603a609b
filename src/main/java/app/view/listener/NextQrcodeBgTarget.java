/*
 * Picasso target for loading the next QR code background on the new QR code screen. Each load
 * outcome only writes a log line under the activity's logTag6; the bitmap is not kept or shown.
 */
package app.view.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lorsatix.pay.view.activity.MyNewOrcodeActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.util3.Logger;

public class NextQrcodeBgTarget implements Target {
    public final MyNewOrcodeActivity activity;

    public NextQrcodeBgTarget(MyNewOrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable drawable) {
        Logger.log(activity.logTag6,
                "loadNextQrcodeBg::onBitmapFailed();");
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The log records whether Picasso served the image from memory, disk or network.
        Logger.log(activity.logTag6,
                "loadNextQrcodeBg::onBitmapLoaded(); from is " + from);
    }
};
