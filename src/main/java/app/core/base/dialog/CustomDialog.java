package app.core.base.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;

import com.lorsatix.pay.R;

/**
 * The prompt dialog of the fingerprint and safety screens: a picture, a message and up to two
 * buttons, on the app's dialog layout.
 */
public class CustomDialog extends DialogBuilder {
    public final ImageView imageView;

    public CustomDialog(Activity activity) {
        super(activity);
        imageView = contentView.findViewById(R.id.extra1);
    }

    public CustomDialog setImageRes(int resId) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(resId);
        return this;
    }

    public CustomDialog setPositiveButton(CharSequence text, ActionListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    public CustomDialog setNegativeButton(CharSequence text, ActionListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }
}
