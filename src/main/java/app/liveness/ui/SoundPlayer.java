/*
 * Plays numbered voice prompts one at a time on a dedicated HandlerThread. playClip takes the
 * single semaphore permit and sends LOAD_MEDIA, so PlayerHandler creates a MediaPlayer for the
 * clip's resource. It then schedules a PlaybackStepTask after a per-clip wait, and that task
 * returns the permit, releases the player and fires the activity callbacks. MediaPlayer callbacks
 * move the state field through the MSG_STATUS codes, which release() and getState() read. While
 * currentCommand holds the pass or fail clip (3 or 4), playClip does nothing.
 */
package app.liveness.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.liveness.resource.StringRes;
import app.liveness.util.WeakHandler;
import app.vision.engine.ByteUtil;

import java.util.HashMap;
import java.util.concurrent.Semaphore;

/**
 * 语音播放控制器，在独立的线程中载入并播放语音资源。
 *
 */
public final class SoundPlayer implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
	/**
	 * Media播放器
	 */
	public MediaPlayer mediaPlayer = null;

	/**
	 * 上下文
	 */
	public Context context = null;
	
	/**
	 * 开始状态数组
	 */
	public int[] startStates = { MSG_STATUS_INITIALIZED,
		MSG_STATUS_PAUSED, MSG_STATUS_STOPPED, MSG_STATUS_STARTED };
	
	/**
	 * 停止状态状态
	 */
	public int[] stopStates = { MSG_STATUS_UNINITIALIZED,
		MSG_STATUS_INITIALIZED, MSG_STATUS_STARTED, MSG_STATUS_STOPPED,
		MSG_STATUS_PAUSED, MSG_STATUS_PREPARED, MSG_STATUS_COMPLITED };
	
	/**
	 * 已处理状态数组
	 */
	public int[] handledStates = { MSG_SHAKE, MSG_NOD, MSG_GAZE,
			MSG_PASS, MSG_FAIL, MSG_LEFT, MSG_MOUTH,
			MSG_BLINK };
	
	/**
	 * 状态
	 */
	public int state;
	
	/**
	 * 当前命令
	 */
	public int currentCommand;
	
	/**
	 * 是否静音
	 */
	public boolean suppressed;
	
	/**
	 * 语音资源
	 */
	public HashMap<Integer, Integer> resourceIds = new HashMap<Integer, Integer>();

	/**
	 * 信号量控制访问
	 */
	public Semaphore semaphore;

	/**
	 * 播放器线程
	 */
	public Thread thread;
	/**
	 * 播放器消息对象
	 */
	public PlayerHandler handler;
	
	/**
	 * 下一动作监听器
	 */
	public NextListener nextListener = null;
	
	/**
	 * 人脸进入监听器
	 */
	public FaceInCallback faceInListener = null;
	
	/**
	 * 语音播报通过监听器
	 */
	public PassCallback passListener = null;
	
	/**
	 * 语音播报结束监听器
	 */
	public FinishListener finishListener = null;
	
	/**
	 * 语音播报错误监听器
	 */
	public ErrorCallback errorListener = null;
	
	/**
	 * 摇头语音
	 */
	private static final int MSG_SHAKE = 0;
	
	/**
	 * 点头语音
	 */
	private static final int MSG_NOD = 1;
	
	/**
	 * 凝视语音
	 */
	private static final int MSG_GAZE = 2;
	
	/**
	 * 通过语音
	 */
	private static final int MSG_PASS = 3;
	
	/**
	 * 失败语音
	 */
	private static final int MSG_FAIL = 4;
	
	/**
	 * 超时语音
	 */
	private static final int MSG_TIMEOUT = 5;
	
	/**
	 * 左转语音
	 */
	private static final int MSG_LEFT = 6;
	
	/**
	 * 张嘴语音
	 */
	private static final int MSG_MOUTH = 7;
	
	/**
	 * 准备语音
	 */
	private static final int MSG_ONE_MOMENT = 8;

	/**
	 * 眨眼语音
	 */
	private static final int MSG_BLINK = 9;
	
	/**
	 * 人脸进入语音
	 */
	private static final int MSG_PREPARE = 10;
	
	/**
	 * 右转语音
	 */
	private static final int MSG_RIGHT = 12;
	
	/**
	 * 下一个动作语音
	 */
	private static final int MSG_NEXT = 11;
	
	/**
	 *  播放器未知状态
	 */
	private static final int MSG_STATUS_UNKNOWN = 66;
	
	/**
	 *  播放器未初始化
	 */
	private static final int MSG_STATUS_UNINITIALIZED = -1;

	/**
	 *  播放器已初始化
	 */
	private static final int MSG_STATUS_INITIALIZED = 0;

	/**
	 *  播放器已启动
	 */
	private static final int MSG_STATUS_STARTED = 1;

	/**
	 *  播放器已暂停
	 */
	private static final int MSG_STATUS_PAUSED = 2;

	/**
	 *  播放器已停止
	 */
	private static final int MSG_STATUS_STOPPED = 3;

	/**
	 *  播放器出错时的状态
	 */
	private static final int MSG_STATUS_COMPLITED = 4;

	/**
	 *  播放器已released
	 */
	private static final int MSG_STATUS_RELEASED = 5;

	/**
	 *  播放步骤已结束
	 */
	private static final int MSG_STATUS_PREPARED = 6;

	/**
	 * Message codes for PlayerHandler. LOAD_MEDIA carries the clip number as an Integer in
	 * msg.obj.
	 */
	private static final int LOAD_MEDIA = 100;
	private static final int RELEASE_MEDIA = 101;

	public SoundPlayer(Context context) {
		// Each clip number is mapped to the resource id that loadClip passes to
		// MediaPlayer.create; a number without an entry, such as 13, cannot be loaded.
		this.context = context;
		// 初始化语音资源
		resourceIds.put(MSG_SHAKE, StringRes.htjc_shake);
		resourceIds.put(MSG_NOD, StringRes.htjc_nod);
		resourceIds.put(MSG_GAZE, StringRes.htjc_gaze);
		resourceIds.put(MSG_PASS, StringRes.htjc_pass);
		resourceIds.put(MSG_FAIL, StringRes.htjc_fail);
		resourceIds.put(MSG_TIMEOUT, StringRes.htjc_timeout);
		resourceIds.put(MSG_LEFT, StringRes.htjc_left);
		resourceIds.put(MSG_MOUTH, StringRes.htjc_openmouth);
		resourceIds.put(MSG_ONE_MOMENT, StringRes.htjc_ready);
		resourceIds.put(MSG_BLINK, StringRes.htjc_blink);
		resourceIds.put(MSG_PREPARE, StringRes.htjc_facein);
		resourceIds.put(MSG_RIGHT, StringRes.htjc_right);
		resourceIds.put(MSG_NEXT, StringRes.htjc_nextone);

		
		if (thread != null && thread.isAlive()) {
			try {
				thread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}
			thread = null;
		}
		// Clip loading and every PlaybackStepTask run on this thread's looper, not on the caller's
		// thread.
		thread = new HandlerThread("liveness-mediaplayer");
		thread.start();
		if (handler != null) {
			handler.removeCallbacksAndMessages(this);
			handler = null;
		}
		handler = new PlayerHandler(((HandlerThread)this.thread).getLooper(), this);
		
		// One permit only: playClip blocks while an earlier clip's step is pending, until that
		// step's PlaybackStepTask releases it.
		semaphore = new Semaphore(1);
		
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

	}

	/**
	 * 播放语音
	 * 
	 * @param clipNumber 语音标识
	 */
	public final void playClip(int clipNumber) {
		"播放音频:".concat(String.valueOf(clipNumber));
		// Clips 3 and 4 themselves load no media and take no permit; they only set currentCommand
		// and schedule the step task.
		if (currentCommand != MSG_PASS && currentCommand != MSG_FAIL) {
			if (clipNumber != MSG_FAIL && clipNumber != MSG_PASS) {
				try {
					// Blocks the caller. After playClip(0), an immediate playClip(1) waits about
					// 2000 ms, until the first step task runs.
					semaphore.acquire();
				} catch (InterruptedException localInterruptedException) {
					localInterruptedException.printStackTrace();
				}
				handler.obtainMessage(LOAD_MEDIA, clipNumber).sendToTarget();
			}
			// Set at once, before LOAD_MEDIA is handled; loadClip sets the same value again on the
			// player thread.
			currentCommand = clipNumber;

			// Delay before the step task runs: 2000 ms for action and ready clips, 1500 for
			// timeout, 3500 for face-in and 2500 for next-action. Pass, fail and any unlisted
			// number get 0.
			long waitTime = 0L;
			switch (clipNumber) {
			case MSG_SHAKE:
				waitTime = 2000L;
				break;
			case MSG_NOD:
				waitTime = 2000L;
				break;
			case MSG_GAZE:
				waitTime = 2000L;
				break;
			case MSG_RIGHT:
				waitTime = 2000L;
				break;
			case MSG_LEFT:
				waitTime = 2000L;
				break;
			case MSG_MOUTH:
				waitTime = 2000L;
				break;
			case MSG_BLINK:
				waitTime = 2000L;
				break;
			case MSG_TIMEOUT:
				waitTime = 1500L;
				break;
			case MSG_ONE_MOMENT:
				waitTime = 2000L;
				break;
			case MSG_PREPARE:
				waitTime = 3500L;
				break;
			case MSG_NEXT:
				waitTime = 2500L;
			}
			// Posted to the same looper just after LOAD_MEDIA, so the load is handled before the
			// step task.
			handler.postDelayed(new PlaybackStepTask(this), waitTime);
		}
	}

	/**
	 * Stop current player and release resources.
	 */

	public final void release() {
		if (mediaPlayer != null)
			if (ByteUtil.contains(stopStates, state)) {
				try {
					mediaPlayer.stop();
				} catch (Exception e) {
					e.printStackTrace();
					e.getMessage();
				}

				try {
					mediaPlayer.reset();

				} catch (Exception e) {
					e.printStackTrace();
					e.getMessage();
				}
				try {
					mediaPlayer.release();
				} catch (Exception e) {
					e.printStackTrace();
					e.getMessage();
				}
				mediaPlayer = null;
			}
		// Set to 5 even when mediaPlayer was null or the stop sequence was skipped.
		state = MSG_STATUS_RELEASED;
	}

	public final void onCompletion(MediaPlayer mp) {
	}

	/**
	 * Returning true tells MediaPlayer the error was handled, so onCompletion is not called. State
	 * 4 is left for release() and getState() to read.
	 */
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		state = MSG_STATUS_COMPLITED;
		return true;
	}

	public final void onPrepared(MediaPlayer mp) {
		state = MSG_STATUS_INITIALIZED;
		// startStates contains 0, so this check always passes, and state becomes 1 after the start
		// attempt.
		if (ByteUtil.contains(startStates, MSG_STATUS_INITIALIZED)) {
			try {
				mediaPlayer.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				e.getMessage();
			}
			state = MSG_STATUS_STARTED;
		}
	}

	/**
	 * Return current state of the player.
	 * 
	 * @return State Code
	 */
	public final int getState() {
		// Known codes map to themselves and anything else maps to 66; for example, a state of 7
		// returns 66.
		int stateCode = state == MSG_STATUS_UNINITIALIZED ? MSG_STATUS_UNINITIALIZED	: state == MSG_STATUS_RELEASED	? MSG_STATUS_RELEASED	: state == MSG_STATUS_INITIALIZED	? MSG_STATUS_INITIALIZED
				: state == MSG_STATUS_STARTED	? MSG_STATUS_STARTED	: state == MSG_STATUS_PAUSED	? MSG_STATUS_PAUSED
				: state == MSG_STATUS_STOPPED	? MSG_STATUS_STOPPED	: state == MSG_STATUS_PREPARED ? MSG_STATUS_PREPARED	: state == MSG_STATUS_COMPLITED			? MSG_STATUS_COMPLITED: MSG_STATUS_UNKNOWN;

		return stateCode;
	}

	/**
	 * Loads a resource (audio clip) into a local MediaPlayer, Message Handler
	 * to avoid to call from out sided the life-cycle phase of a thread.
	 * Helping method.
	 * 
	 * @param result Resource Number
	 */
	public static void loadClip(SoundPlayer player, int result) {

		// Runs on the player thread for LOAD_MEDIA. The previous MediaPlayer is reset and released
		// before a new one is made, so at most one is held.
		player.currentCommand = result;

		// if already playing release current mp
		if (player.mediaPlayer != null) {
			try {
				player.mediaPlayer.reset();
				player.mediaPlayer.release();
				player.mediaPlayer = null;
			} catch (Exception e) {
				e.printStackTrace();
				e.getMessage();
			}
		}

		try {
			// get returns null for a clip without a resource entry, and unboxing it throws; the
			// catch then leaves mediaPlayer null. State -1 is set only when create and the
			// listener setup succeed.
			player.mediaPlayer = MediaPlayer.create(player.context, player.resourceIds.get(result));
			player.mediaPlayer.setOnPreparedListener(player);
			player.mediaPlayer.setOnErrorListener(player);
			player.mediaPlayer.setOnCompletionListener(player);
			player.state = MSG_STATUS_UNINITIALIZED;
		} catch (Exception e) {
			e.printStackTrace();
			e.getMessage();
		}
	}

	
	/**
	 * 播放器Handler<br>
	 * 
	 * 发送 LOAD_MEDIA 消息, 通知 播放器 loadClip<br> 
	 * 发送 RELEASE_MEDIA 消息, 通知 播放器 release
	 * 
	 */
	public final class PlayerHandler extends WeakHandler {
		public PlayerHandler(Looper l, SoundPlayer instance) {
			super(l, instance);
		}

		@Override
		public final synchronized void onHandleMessage(Object obj, Message msg) {
			SoundPlayer player = (SoundPlayer) obj;
			switch (msg.what) {
			case LOAD_MEDIA:
				loadClip(player, (Integer) msg.obj);
				break;
			case RELEASE_MEDIA:
				player.release();
				break;
			}
		}
	}

	/**
	 * 下一动作语音播报结束监听器
	 *
	 */
	public interface FinishListener {
	}

	/**
	 * 指令4播放结束回调接口
	 */
	public interface PassCallback {
	}

	/**
	 * 指令3播放结束回调接口
	 */
	public interface ErrorCallback {
	}

	/**
	 * 活体动作语音播放结束监听器
	 */
	public interface NextListener {
	}

	/**
	 * 人脸进入语音播放结束回调接口
	 */
	public interface FaceInCallback {
	}
}
