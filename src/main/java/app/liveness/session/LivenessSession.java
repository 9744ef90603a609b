/*
 * Process-wide liveness session that holds the face detector, the callback hooks the UI registers,
 * and the counters and flags used while checking head actions. The event methods cast each
 * registered callback to its concrete class and drive the LivenessMainActivity that class holds,
 * mostly by setting its flags and posting work to its handler. isHeadPoseOutOfRange keeps movement
 * state in fields between calls, so frames must be fed to it in order on one instance.
 */
package app.liveness.session;

import android.os.Handler;
import android.view.View;

import com.detect.facedetect.FaceDetect;
import app.liveness.resource.LivenessMessageRunnable;
import app.liveness.resource.LivenessRetryRunnable;
import com.tortanix.liveness.LivenessMainActivity;
import com.tortanix.liveness.StartFirstActionTask;
import com.tortanix.liveness.MessageCallbackImpl;
import com.tortanix.liveness.FaceCallbackImpl;
import com.tortanix.liveness.StepCallbackImpl;
import com.tortanix.liveness.ActionPromptCallbackImpl;
import com.tortanix.liveness.ResultPollTask;

public final class LivenessSession {

    public static LivenessSession instance;

    public int frameCount;
    public String sessionToken;
    public String sessionId;

    public int faceWidth;
    public int faceHeight;

    public FaceDetect faceDetector;
    public boolean detectorReady = false;
    public int frameWidth;
    public int frameHeight;

    public MessageCallback messageCallback = null;
    public TimerCallback timerCallback = null;
    public FaceCallback faceCallback = null;
    public StepCallback stepCallback = null;
    public FrameCallback frameCallback = null;

    public int detectThreshold = 100;
    public boolean headTurned = false;
    public boolean mouthOpened = false;
    public boolean nodded = false;
    public boolean blinked = false;
    public boolean passed = false;
    public float yawMax = 100.0F;
    public float yawMin = 0.0F;
    public float pitchMax = 100.0F;
    public float pitchMin = 0.0F;
    public double rollMax = 100.0D;
    public double rollMin = 0.0D;
    public int stableCount = 0;
    public double lastYaw = 0.0D;
    public double yawLimit = 100.0D;
    public double lastPitch = 0.0D;
    public double pitchLimit = 100.0D;
    public double lastRoll = 0.0D;
    public int shakeCount = 0;
    public int nodCount = 0;
    public int blinkCount = 0;
    public double lastScore = 0.0D;
    public int mouthCount = 0;
    public double scoreSum = 0.0D;
    public double scoreBase = 0.0D;
    public double scoreLast = 0.0D;
    /**
     * Counts consecutive pitch decreases in isHeadPoseOutOfRange. Any increase resets it to zero.
     */
    public float leftCount = 0.0F;
    /**
     * Counts consecutive pitch increases. Any decrease resets it to zero.
     */
    public float leftStreak = 0.0F;
    /**
     * Pitch from the previous call. It starts at 0, so the first call is compared against 0.
     */
    public float lastHeadPos = 0.0F;
    public float leftDistance = 0.0F;
    /**
     * Once set, increases are no longer counted. Nothing in this class clears it or rightDone.
     */
    public boolean leftDone = false;
    public boolean rightDone = false;
    public float rightDistance = 0.0F;
    public int rightStreak = 0;
    public ProgressCallback progressCallback;
    public ActionPromptCallback actionCallback;

    public LivenessSession() {
    }

    /**
     * Creates the singleton on the first call. Being synchronized, concurrent first calls all
     * receive the same object.
     */
    public static synchronized LivenessSession getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new LivenessSession();
        return instance;
    }

    public final void showMessage(String s) {
        if (this.messageCallback != null) {
            // Because of this cast, a MessageCallback that isn't a MessageCallbackImpl throws
            // ClassCastException. The other event methods cast their callbacks the same way.
            MessageCallbackImpl cb = (MessageCallbackImpl) this.messageCallback;
            // Null or empty text posts nothing, but the pending-action check below still runs.
            if ((s != null) && (s.length() != 0)) {
                LivenessMainActivity act = cb.activity;
                act.handler.post(new LivenessMessageRunnable(cb, s));
            }
            LivenessMainActivity activity = cb.activity;
            // Clearing the flag first means each pending request starts the guider animation once.
            if (activity.actionStartPending) {
                activity.actionStartPending = false;
                activity.awaitingFaceAlign = true;
                activity.guiderAnimation.start();
            }
        }
    }

    public final void onActionPassed() {
        if (this.stepCallback != null) {
            StepCallbackImpl cb = (StepCallbackImpl) this.stepCallback;

            LivenessMainActivity activity = cb.activity;
            activity.frameProcessing = false;
            activity.actionPending = true;

            // More actions remain while actionIndex is below the last index. With three actions,
            // indexes 0 and 1 take this branch and index 2 falls through to result polling.
            // actionIndex is not advanced here.
            if ((activity.actionSequence.length - 1) > activity.actionIndex) {
                activity.progressDelay = 0;
                // Only checker state 6 clears actionPending, plays clip 11 and shows success. Any
                // other state returns with actionPending still true.
                if (activity.livenessChecker.getState() == 6) {
                    LivenessMainActivity act = cb.activity;
                    act.actionPending = false;
                    act.livenessChecker.playClip(11);
                    cb.activity.showSuccess();
                    return;
                }
                return;
            }

            activity.actionPending = false;
            // After the last action, result polling starts 100 ms later, and the task is kept in
            // pendingResultTask.
            ResultPollTask resultPollRunnable = new ResultPollTask(activity);
            activity.pendingResultTask = resultPollRunnable;
            activity.handler.postDelayed(resultPollRunnable, 100L);
        }
    }

    public final void reportPoseError() {
        if (this.actionCallback != null) {
            ActionPromptCallbackImpl callback = (ActionPromptCallbackImpl) this.actionCallback;
            // Ends the activity with code 1011 and a Chinese prompt asking the user to complete
            // the action as instructed.
            LivenessMainActivity.requestFinish(callback.activity, "1011", "请按提示要求完成动作");
        }
    }

    public final void onFaceAligned() {
        if (this.faceCallback != null) {
            FaceCallbackImpl callback = (FaceCallbackImpl) this.faceCallback;

            boolean isActive = callback.activity.isActive;
            boolean actionDone = callback.activity.actionDone;

            // Setting actionDone and clearing isActive make later calls do nothing until something
            // resets those flags, so the first action starts once.
            if (isActive && !actionDone) {
                callback.activity.actionDone = true;
                callback.activity.isActive = false;
                callback.activity.frameProcessing = false;
                callback.activity.handler.post(new LivenessRetryRunnable(callback));

                LivenessMainActivity activity = callback.activity;

                activity.guiderImage.setVisibility(View.GONE);
                activity.startLayout.setVisibility(View.GONE);
                activity.faceMask.setVisibility(View.VISIBLE);

                // Always starts from the first entry, so actionSequence must be non-empty or this
                // line throws.
                activity.currentAction = activity.actionSequence[0];
                activity.showActionLayout(activity.currentAction);
                // The first action starts from the handler 1 ms later rather than inline.
                activity.handler.postDelayed(new StartFirstActionTask(activity), 1L);
            }
        }
    }

    // Reports a turn once the angle has moved the same way three times in a row by at least 18 degrees in total.
    public final boolean isHeadPoseOutOfRange(float yaw, float pitch, float roll) {
        // Lowers yawMax to the smallest pitch seen so far.
        float newYawMax = this.yawMax;
        if (newYawMax > pitch) {
            newYawMax = pitch;
        }
        this.yawMax = newYawMax;
        Math.abs(pitch - newYawMax);

        // A rising pitch clears the falling streak and adds to the rising one. From lastHeadPos 0,
        // pitches 5, 12 and 20 give streaks 1, 2 and 3 with totals 5, 12 and 20, so the third call
        // returns true.
        if (pitch > this.lastHeadPos) {
            this.leftCount = 0.0F;
            this.rightDistance = 0.0F;
            if (!this.leftDone) {
                this.leftStreak++;
                this.leftDistance += pitch - this.lastHeadPos;

                if (this.leftStreak >= 3 && this.leftDistance >= 18.0F) {
                    this.leftDone = true;
                    return true;
                }
            }
        }

        // A falling pitch mirrors this, and since rightDistance goes negative its absolute value
        // is compared. From 30, pitches 22, 15 and 10 reach -20 on the third drop. An equal pitch
        // matches neither branch and keeps both streaks.
        if (pitch < this.lastHeadPos) {
            this.leftStreak = 0.0F;
            this.leftDistance = 0.0F;
            if (!this.rightDone) {
                this.leftCount++;
                this.rightDistance += pitch - this.lastHeadPos;

                if (this.leftCount >= 3.0F && Math.abs(this.rightDistance) >= 18.0F) {
                    this.rightDone = true;
                    return true;
                }
            }
        }
        // This is reached only when no turn is reported, so a true result leaves lastHeadPos at
        // the pitch from before that call.
        this.lastHeadPos = pitch;
        return false;
    }

    /**
     * Returns 0 when the detector is already ready or FaceDetect.init returns 0, and 1 otherwise.
     * After a failure detectorReady stays false, so the next call builds a fresh FaceDetect and
     * retries.
     */
    public final synchronized int initDetector(String modelPath, final Handler handler) {
        int result;
        if (!this.detectorReady) {
            this.faceDetector = new FaceDetect();
            if (this.faceDetector.init(modelPath) != 0) {
                result = 1;
                return result;
            }
            this.detectorReady = true;
        }
        return 0;
    }

    /**
     * A callback field left null makes the matching session method do nothing.
     */
    public interface ActionPromptCallback {
        void onActionError();
    }

    public interface FaceCallback {
        void onFaceState(int errorCode);
    }

    public interface FrameCallback {
        void onAmplitudeTooLarge();
    }

    public interface MessageCallback {
        void onMessage(String message);
    }

    public interface ProgressCallback {
        void onLightingError();
    }

    public interface StepCallback {
        void onStep();
    }

    public interface TimerCallback {
        void onFaceInFrame();
    }
}
