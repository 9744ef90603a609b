/*
 * Lets the user turn the gesture password on or off, choose whether its track is shown, and open
 * the pattern check screen, keeping the choices in appPrefs under "gesturePwdOpened" and
 * "showGestureTrack". onCreate restores both switches from those keys before it registers any
 * listener, so restoring does not fire onCheckedChanged. Turning the password switch on launches
 * GestureSettingAndCheckingActivity for a result. onActivityResult then updates the switches and
 * the four dependent rows from the returned "gestureSettingSuccess" flag. Clicking the modify row
 * launches the same activity with "isCheckMode" set.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.view.listener.GesturePwdFinishListener;

/**
 * 手势密码设置界面
 */
public class GesturePwdActivity extends BaseActivity
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.ic_importance)
    public ActionBarView gesturePwdActionBar;
    @BindView(R.id.idcard_iv)
    public Switch gestureStatusBtn;
    @BindView(R.id.icon_img)
    public ImageView gesturePwdLine;
    @BindView(R.id.identifySecondActionBar)
    public Switch gestureTrackStatusBtn;
    @BindView(R.id.idcard_tv)
    public ConstraintLayout gestureTrackLayout;
    @BindView(R.id.idenInfoIv)
    public ImageView gestureTrackLine;
    @BindView(R.id.pay_success_layout)
    public ConstraintLayout modifyGesturePwdLayout;

    /**
     * Set to this activity in onCreate and used as the Context for every launch intent.
     */
    public Context context;
    /**
     * Copy of the "gesturePwdOpened" pref, read once in onCreate with default false; later switch
     * changes write the pref, not this field.
     */
    public boolean gesturePwdOpened = false;
    public boolean showGestureTrack = true;
    /**
     * The launch intent, read in onCreate; onClick retargets and reuses it, so its original extras
     * travel along to the next screen.
     */
    public Intent intent;

    // code for Result
    public int gesturePwdRequestCode = 100;

    /**
     * Handles the result of the setting screen launched from onCheckedChanged. Only RESULT_OK is
     * handled, so a cancelled or other result changes nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == gesturePwdRequestCode && resultCode == RESULT_OK) {
            // With no data there is no flag to read, so the switch is left as the user set it.
            if (data == null) {
                return;
            }
            // A missing extra reads as false and takes the failure branch.
            boolean gestureSettingSuccess = data.getBooleanExtra("gestureSettingSuccess", false);
            appPrefs.putBoolean("gesturePwdOpened", true);
            // Success checks both switches and shows the track row, its divider line and the
            // modify row.
            if (gestureSettingSuccess) {
                gestureStatusBtn.setChecked(true);
                gestureTrackStatusBtn.setChecked(true);
                gesturePwdLine.setVisibility(View.VISIBLE);
                gestureTrackLayout.setVisibility(View.VISIBLE);
                gestureTrackLine.setVisibility(View.VISIBLE);
                modifyGesturePwdLayout.setVisibility(View.VISIBLE);
            } else {
                gestureStatusBtn.setChecked(false);
                gesturePwdLine.setVisibility(View.GONE);
                gestureTrackLayout.setVisibility(View.GONE);
                gestureTrackLine.setVisibility(View.GONE);
                modifyGesturePwdLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_pwd);
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        intent = getIntent();
        // Defaults apply on first run: password off, track shown.
        gesturePwdOpened = appPrefs.getBoolean("gesturePwdOpened", false);
        showGestureTrack = appPrefs.getBoolean("showGestureTrack", true);
        setupActionBar(gesturePwdActionBar, getString(R.string.gesture_pwd),"",2,new GesturePwdFinishListener(this));
        gestureStatusBtn.setChecked(gesturePwdOpened);
        gestureTrackStatusBtn.setChecked(showGestureTrack);
        // The dependent rows are only made visible here; with the password off they keep the
        // visibility the layout gives them until a toggle changes it.
        if (gesturePwdOpened) {
            gesturePwdLine.setVisibility(View.VISIBLE);
            gestureTrackLayout.setVisibility(View.VISIBLE);
            gestureTrackLine.setVisibility(View.VISIBLE);
            modifyGesturePwdLayout.setVisibility(View.VISIBLE);
        }
        // Listeners are attached after the switches are restored above, so restoring a checked
        // state neither writes prefs again nor launches the setting screen.
        gestureStatusBtn.setOnCheckedChangeListener(this);
        gestureTrackStatusBtn.setOnCheckedChangeListener(this);
        modifyGesturePwdLayout.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this listener, so the view id decides which pref is written.
        int viewId = buttonView.getId();
        if (viewId == R.id.gesture_status_btn) {
            appPrefs.putBoolean("gesturePwdOpened", isChecked);
            if (isChecked) {
                // Turning the password on also resets the track pref to true, though the track
                // switch itself is not updated here.
                appPrefs.putBoolean("showGestureTrack", true);
                // Request code 100 is what lets onActivityResult pick this result out.
                startActivityForResult(new Intent(context, GestureSettingAndCheckingActivity.class),
                        gesturePwdRequestCode);
            } else {
                gesturePwdLine.setVisibility(View.GONE);
                gestureTrackLayout.setVisibility(View.GONE);
                gestureTrackLine.setVisibility(View.GONE);
                modifyGesturePwdLayout.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.gesture_track_status_btn) {
            // The track switch only stores its state; the setting screen reads it the next time it
            // is created.
            appPrefs.putBoolean("showGestureTrack", isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Only modifyGesturePwdLayout has this listener, so every click opens the setting screen
        // in check mode; it is started without a result, so this screen does not change
        // afterwards.
        intent.setClass(context, GestureSettingAndCheckingActivity.class)
                .putExtra("isCheckMode", true);
        startActivity(intent);
    }
}
