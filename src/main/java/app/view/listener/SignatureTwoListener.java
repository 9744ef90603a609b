package app.view.listener;

import com.lorsatix.pay.view.activity.SignatureTwoActivity;
import com.lorsatix.pay.view.widget.SignatureView;

/**
 * Sign listener tied to one SignatureTwoActivity. It declares no callbacks of its own.
 */
public class SignatureTwoListener implements SignatureView.OnSignListener {
    private final SignatureTwoActivity activity;

    public SignatureTwoListener(SignatureTwoActivity activity) {
        this.activity = activity;
    }
}
