package app.pay.core.ui.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.lorsatix.pay.view.activity.InviteAwordActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.util3.AppUtils;

/**
 * The reward poster's background: once loaded, the invite link's QR code (the head image as its
 * logo) is drawn on it, centred in its lower half, and the poster is shown.
 */
public class InviteAwordBgTarget implements Target {
    public final InviteAwordActivity activity;

    public InviteAwordBgTarget(InviteAwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.bgBitmap = bitmap;
        activity.headBitmap = InviteAwordActivity.cropCenterSquare(activity.getViewBitmap(activity.headImageIv),
                AppUtils.dp2px(activity, 50));
        Bitmap qrcode = AppUtils.createScreenQrCode(activity, activity.qrcodeUrl, activity.headBitmap);
        Bitmap poster = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (qrcode != null) {
            Canvas canvas = new Canvas(poster);
            canvas.drawBitmap(qrcode, (poster.getWidth() - qrcode.getWidth()) / 2f,
                    (poster.getHeight() * 3 / 4f) - qrcode.getHeight() / 2f, null);
        }
        activity.bgIv.setImageBitmap(poster);
        activity.dismissProgress();
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        activity.dismissProgress();
        activity.showToast("图片加载失败");
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
