package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.SignatureTwoActivity;
import com.lorsatix.pay.view.widget.SignatureView;

/**
 * Sign listener tied to one SignatureTwoActivity: the first stroke marks the pad as signed and
 * hides the tip.
 */
public class SignatureTwoListener implements SignatureView.OnSignListener {
    private final SignatureTwoActivity activity;

    public SignatureTwoListener(SignatureTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMove() {
        activity.hasSignature = true;
        activity.mTipView.setVisibility(View.GONE);
    }
}
