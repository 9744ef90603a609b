/*
 * Runs on the player's handler thread once a clip's wait time has passed, closing that playback
 * step and choosing what follows from currentCommand. It first returns the load permit and
 * releases the MediaPlayer. After the next-action clip it advances the activity's action index and
 * posts hide and show animations. After clip 3 or 4 it sets suppressed, and after the face-in clip
 * it marks the activity active. After any other action clip it moves on if an action is still
 * pending, posting activity work to the activity's handler.
 */
package app.liveness.ui;

import app.liveness.resource.LivenessActionRunnable;
import app.liveness.resource.LivenessAnimRunnable;
import app.liveness.resource.LivenessHideAnimRunnable;
import app.liveness.ui.SoundPlayer.FaceInCallback;
import app.liveness.ui.SoundPlayer.FinishListener;
import app.liveness.ui.SoundPlayer.NextListener;
import app.liveness.ui.SoundPlayer.PassCallback;
import app.liveness.ui.SoundPlayer.ErrorCallback;
import app.vision.engine.ByteUtil;

import com.tortanix.liveness.LivenessMainActivity;
import com.tortanix.liveness.ActionEventListener;
import com.tortanix.liveness.DetectorStatusListener;
import com.tortanix.liveness.FaceStateListener;

/**
 * 语音播放步骤结束后执行的任务
 *
 */
public final class PlaybackStepTask implements Runnable {
	/**
	 * 控制器
	 */
	public final SoundPlayer controller;

	/**
	 * 构造方法
	 *
	 * @param controller 控制器
	 */
	public PlaybackStepTask(SoundPlayer controller) {
		this.controller = controller;
	}

	/**
	 * 播放当前动作完毕后执行动作
	 */
	@Override
	public final void run() {
		// Returns the single permit that playClip takes before loading a clip, which unblocks the
		// next caller waiting in playClip.
		this.controller.semaphore.release();
		this.controller.release();
		// release() has just set state 5; state 6 then marks the step as finished.
		this.controller.state = 6;

		// 如果当前命令是播放下一动作，则执行语音播报的下一动作
		if (11 == this.controller.currentCommand && !this.controller.suppressed) {
			// Cleared so this next-action step is handled once. The path is skipped entirely after
			// a pass or fail step has set suppressed.
			this.controller.currentCommand = -1;
			// 如果下一动作监听对象为空，则直接返回
			if (this.controller.finishListener != null) {
				FinishListener listener = this.controller.finishListener;
				if (listener != null) {
					LivenessMainActivity activity = ((ActionEventListener) listener).activity;
					// Both runnables go through the activity's handler, while actionIndex is
					// advanced here, on this thread, between the two posts.
					activity.handler.post(new LivenessHideAnimRunnable((ActionEventListener) listener));
					activity = ((ActionEventListener) listener).activity;
					activity.actionIndex += 1;
					activity = ((ActionEventListener) listener).activity;
					int length = activity.actionSequence.length;
					activity = ((ActionEventListener) listener).activity;
					activity.handler.post(new LivenessAnimRunnable((ActionEventListener) listener));
				}
				return;
			}
			return;
		}
		// 当前指令为3时设置静音标识
		int currentPlay = this.controller.currentCommand;
		// Clips 3 and 4 are also listed in handledStates, but these earlier branches catch them
		// first. The handledStates branch below therefore sees only 0, 1, 2, 6, 7 and 9.
		if (3 == currentPlay) {
			// suppressed blocks the next-action path above. playClip also ignores every later
			// request while currentCommand stays 3 or 4.
			this.controller.suppressed = true;
			if (this.controller.errorListener != null) {
				ErrorCallback callback = this.controller.errorListener;
			}
			// 当前指令为4时设置静音标识
		} else if (4 == currentPlay) {
			this.controller.suppressed = true;
			if (this.controller.passListener != null) {
				PassCallback callback = this.controller.passListener;
			}
			// 如果当前指令为“请面对识别窗口”且识别器监听对象不为空，则置识别器已激活
		} else if (10 == currentPlay) {
			// 如果活体检测识别激活监听器存在，则触发载入状态
			if (this.controller.faceInListener != null) {
				// For the face-in clip, isActive is set directly on the activity through a
				// DetectorStatusListener cast.
				FaceInCallback callback = this.controller.faceInListener;
				if (callback != null) {
					((DetectorStatusListener) callback).activity.isActive = true;
				}
				return;
			}
		}
		// 如果上一指令为具体活体动作，则播放下一动作
		else if (ByteUtil.contains(this.controller.handledStates, currentPlay)) {
			// 如果播放下一动作监听对象为空，则直接返回
			if (this.controller.nextListener != null) {
				NextListener listener = this.controller.nextListener;
				if (listener != null) {
					// 判断活体操作是否正在进行中
					LivenessMainActivity activity = ((FaceStateListener) listener).activity;
					// Nothing happens unless the activity still has an action pending.
					boolean pending = activity.actionPending;
					// 如果活体操作正在进行中，则播放下一个动作
					if (pending) {
						// 停止进度线程
						activity = ((FaceStateListener) listener).activity;
						// Stops the progress thread, then asks the activity's livenessChecker to
						// play clip 11 and posts the action animation.
						activity.stopProgressThread();
						// 调用活体核心方法，跳转至下个动作
						activity = ((FaceStateListener) listener).activity;
						activity.livenessChecker.playClip(11);
						// 执行动画
						activity = ((FaceStateListener) listener).activity;
						activity.handler.post(new LivenessActionRunnable((FaceStateListener) listener));
					}
				}
			}
		}
	}
}
