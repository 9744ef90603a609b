/*
 * Each completed pattern is turned into a digit string and routed to checking or to setting,
 * depending on the activity's flags. Setting holds the first drawing in firstPattern until the
 * confirming one arrives. Checking compares against unlockHelper's stored password and counts
 * misses on unlockHelper.errorCount.
 */
package app.view.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.drawing.Marker;
import app.dialog2.DialogBuilder;
import com.lorsatix.gesturelibrary.PatternLockerView;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.GestureSettingAndCheckingActivity;
import com.lorsatix.pay.view.activity.HomeActivity;

import java.util.List;

/**
 * The lock's listener: in setting mode a pattern of 4 or more cells is drawn twice and, when both
 * agree, saved as the gesture password; in check mode (and at unlock) the pattern must equal the
 * saved one, with 5 tries before the user has to log in again.
 */
public class GestureSettingListener implements Marker, PatternLockerView.OnPatternChangedListener {
    public final GestureSettingAndCheckingActivity activity;
    /** The first drawing in setting mode, waiting for the confirming one. */
    public String firstPattern;

    public GestureSettingListener(final GestureSettingAndCheckingActivity activity) {
        this.activity = activity;
    }

    /**
     * Joins the hit cell indices with no separator, so [0, 4, 8, 5] gives "0485". Saving and
     * checking both use this form, so changing it would stop stored patterns from matching.
     */
    public static String toPattern(List<Integer> hitIndexList) {
        StringBuilder builder = new StringBuilder();
        for (int index : hitIndexList) {
            builder.append(index);
        }
        return builder.toString();
    }

    @Override
    public void onStart(PatternLockerView view) {
    }

    @Override
    public void onChange(PatternLockerView view, List<Integer> hitIndexList) {
    }

    @Override
    public void onClear(PatternLockerView view) {
    }

    @Override
    public void onComplete(PatternLockerView view, List<Integer> hitIndexList) {
        String pattern = toPattern(hitIndexList);
        // Login unlock always checks, even when isCheckMode is false.
        if (activity.isCheckMode || activity.isLoginUnlock) {
            check(view, pattern);
        } else {
            set(view, hitIndexList, pattern);
        }
    }

    public void set(PatternLockerView view, List<Integer> hitIndexList, String pattern) {
        // A pattern under four cells is rejected and the view shows its error state; firstPattern
        // is left untouched, so a valid first drawing stays pending.
        if (hitIndexList.size() < 4) {
            view.updateState(true);
            activity.textMsg.setText("至少连接4个点，请重新绘制");
            return;
        }
        // The first valid drawing is stored and echoed on the indicator, then the lock is cleared
        // for the confirming drawing.
        if (firstPattern == null) {
            firstPattern = pattern;
            activity.patternIndicatorView.updateState(hitIndexList, false);
            view.clearHitState();
            activity.textMsg.setText("请再次绘制解锁图案");
            return;
        }
        // A mismatch resets firstPattern, so the user starts again from the first drawing.
        if (!firstPattern.equals(pattern)) {
            firstPattern = null;
            view.updateState(true);
            activity.patternIndicatorView.updateState(null, false);
            activity.textMsg.setText("与上次绘制不一致，请重新绘制");
            return;
        }
        // The value returned by setPassword is what gets written to the user database with state
        // 1. The database step is skipped when userDbHelper is null, but the preference flag is
        // set either way.
        String saved = activity.unlockHelper.setPassword(pattern);
        BaseActivity.appPrefs.putBoolean("gesturePwdOpened", true);
        if (activity.userDbHelper != null) {
            activity.userDbHelper.updateUserGestureState(activity.mobile, 1, saved);
        }
        Intent data = new Intent();
        data.putExtra("gestureSettingSuccess", true);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public void check(PatternLockerView view, String pattern) {
        // On a match the error count goes back to zero. The flags are tested in the order
        // isLoginUnlock, isOpenFingerPrint, closeGesturePwd, and the first one that is set decides
        // the outcome.
        if (pattern.equals(activity.unlockHelper.getPassword())) {
            activity.unlockHelper.errorCount = 0;
            Intent data = new Intent();
            if (activity.isLoginUnlock) {
                activity.intent.setClass(activity.context, HomeActivity.class);
                activity.startActivity(activity.intent);
                activity.finish();
            } else if (activity.isOpenFingerPrint) {
                data.putExtra("openFingerPrintSuccess", true);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else if (activity.closeGesturePwd) {
                data.putExtra("closeGesturePwdSuccess", true);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                // Changing the gesture: the old one is right, now the new one is drawn twice.
                activity.isCheckMode = false;
                view.clearHitState();
                activity.patternIndicatorView.setVisibility(View.VISIBLE);
                activity.textMsg.setText("绘制解锁图案");
            }
            return;
        }
        // Each miss raises the count and shows unlockHelper's message. From the fifth miss on, the
        // lock view is disabled and a non-cancelable dialog appears whose confirm button is
        // handled by GestureCheckListener.
        activity.unlockHelper.errorCount++;
        view.updateState(true);
        activity.textMsg.setText(activity.unlockHelper.getErrorMessage());
        if (activity.unlockHelper.errorCount >= 5) {
            view.setEnabled(false);
            DialogBuilder dialog = new DialogBuilder(activity);
            dialog.dialog.setCancelable(false);
            dialog.setTitle("手势密码错误次数过多，请重新登录");
            dialog.setNeutralButton(activity.getString(com.lorsatix.pay.R.string.confirm), new GestureCheckListener(activity));
            dialog.show();
        }
    }
}
