package app.view.listener;

import app.drawing.Marker;
import com.lorsatix.pay.view.activity.GestureSettingAndCheckingActivity;

/**
 * Implements Marker and keeps only the activity reference.
 */
public class GestureSettingListener implements Marker {
    public final GestureSettingAndCheckingActivity activity;

    public GestureSettingListener(final GestureSettingAndCheckingActivity activity) {
        this.activity = activity;
    }
}
