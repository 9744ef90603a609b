/*
 * Runs a timed camera capture screen that finds a face in preview frames and uploads a qualifying
 * frame for a remote verdict. onCreate sizes the preview, requires an already-initialised
 * FaceEngine.instance and starts a 4-second countdown. When the countdown finishes, messageHandler
 * sets captureReady, and only then does onPreviewFrame hand frames to FrameDetectTask on a worker
 * thread, one at a time under isProcessing. The task detects the face, checks its position and
 * brightness, uploads the frame and tallies verdicts. It then posts dispatchOutcome to the main
 * thread, which also receives code 3 from a 20-second timeout. onDestroy joins the worker before
 * deleting the native context, because the worker reads its pointer.
 */
package com.dormenix.livebodylibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dormenix.FaceUtilityLib.FaceUtilityLibJNI;
import com.dormenix.livebodylibrary.dialog.TimeoutDialogFragment;

import sdk.face.engine.EngineContext;
import sdk.face.livebody.IdRes;
import sdk.face.livebody.LayoutIds;
import sdk.face.livebody.TimeoutDialogListener;
import app.vision.engine.ByteUtil;
import app.vision.engine.CameraSizeComparator;
import app.vision.engine.CloudClient;
import app.vision.engine.FaceEngine;
import app.vision.model.CloudResult;
import app.vision.model.FaceInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class DormeNixLivebodyActivity extends Activity implements PreviewCallback, SurfaceHolder.Callback {

	public SurfaceView previewSurface;

	public ImageButton closeButton;

	public Handler uiHandler;
	/**
	 * Passed both to Camera.open and to getCameraInfo, so the orientation math always matches the
	 * opened camera.
	 */
	public int cameraId = 1;
	public Camera camera;
	public int previewWidth, previewHeight;
	public int screenWidth;
	/**
	 * Set to previewHeight / screenWidth, so screenWidth * previewScale gives back previewHeight
	 * in the detection task.
	 */
	public float previewScale;
	/**
	 * Set true when a frame is accepted and cleared when its task ends; frames arriving meanwhile
	 * are dropped.
	 */
	public boolean isProcessing;
	public Thread detectThread;
	public FaceEngine faceEngine;
	public String username, password;
	public Timer timeoutTimer;
	/**
	 * Holds the orderId from the last upload response and is sent with the next upload; it is
	 * cleared in onDestroy.
	 */
	public String serverToken = null;

	public TextView stateText;
	public TextView countdownText;
	public TextView titleText;

	public boolean networkAvailable;
	public volatile boolean captureReady = false;
	public CountdownTimerHelper countdownTimer;

	/**
	 * Tally of upload verdicts that decides when the capture ends; see the outcome logic in
	 * FrameDetectTask.
	 */
	public int successCount, failCount;

	public String guid = "";

	/**
	 * Requested with request code 3; onRequestPermissionsResult inspects only the first grant
	 * result, the camera one.
	 */
	public String[] permissions={"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
	/**
	 * Created on the main thread, so every case runs there even when sent from the worker or the
	 * countdown: 3 prompts the user to face the frame, 7 clears the prompt and shows the title, 10
	 * shows the remaining seconds, and 11 hides the countdown and opens capture.
	 */
	public Handler messageHandler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 3:
					stateText.setText("请正对取景框");
					break;
				case 7:
					stateText.setText("");
					titleText.setVisibility(View.VISIBLE);
					break;
				case 10:
					countdownText.setText((String)msg.obj);
					break;
				case 11:
					countdownText.setVisibility(View.INVISIBLE);
					captureReady = true;
					break;
				default:
					break;
			}
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.dormenix_livebody_act);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			int result=ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
			if(result!= PackageManager.PERMISSION_GRANTED){
				ActivityCompat.requestPermissions(this, permissions, 3);
			}
		}

		stateText=(TextView) findViewById(IdRes.state_tv);
		closeButton = (ImageButton)findViewById(IdRes.close_lv);
		countdownText = (TextView) findViewById(IdRes.tv_counttime);

		username = getIntent().getStringExtra("username");
		password = getIntent().getStringExtra("password");

		titleText = (TextView) findViewById(IdRes.tv_title);
		titleText.setVisibility(View.INVISIBLE);

		// finish() only schedules closing, so the rest of onCreate still runs.
		if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			Log.e("FaceKit", "username or password is null");
			finish();
		}

		previewSurface = (SurfaceView) findViewById(IdRes.dormenix_surface);
		
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) previewSurface.getLayoutParams();
        DisplayMetrics metric = getResources().getDisplayMetrics();
        // Local variables shadow the screenWidth field; the field is assigned in onPostCreate.
        int screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
        int screenHeight = metric.heightPixels;   // 屏幕高度（像素）
        
        Point outSize = new Point(screenWidth, screenHeight);
		layoutParams.width = outSize.x;
		// Sizes the surface to a 3:4 portrait box centred vertically, e.g. width 1080 gives height
		// 1440, and a 1920-pixel screen gives topMargin (1920-1440)/2 = 240.
		layoutParams.height = layoutParams.width * 4/3;
		layoutParams.topMargin = (outSize.y - layoutParams.height)/2;
		
		previewSurface.setLayoutParams(layoutParams);
		
		
		closeButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Log.d("FaceKit","cancel imgbutton click");
				stopTimeoutTimer(DormeNixLivebodyActivity.this);
				DormeNixLivebodyActivity.this.setResult(RESULT_CANCELED);
				DormeNixLivebodyActivity.this.finish();
			}

		});
		uiHandler = new Handler();
		
		// The engine must be initialised before this activity starts. onDestroy deletes its
		// context and nulls the instance, so every launch needs a fresh init.
		FaceEngine temp = FaceEngine.instance;
		if (temp != null) {
			faceEngine = temp;
		} else {
			throw new RuntimeException("FaceEngine is not init");
		}

		// Ticks every second for 4 s; onTick shows millisUntilFinished/1000, e.g. 3999 shows "3",
		// and onFinish sends message 11, which enables capture.
		countdownTimer = new CountdownTimerHelper(4000, 1000);
		countdownTimer.start();

	}
	
	
	@Override
	public void onDestroy() {
		serverToken = null;
		cancelTimeoutTimer();
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		// Dropping queued messages and posts keeps a pending dispatchOutcome or UI update from
		// running on a destroyed activity.
		messageHandler.removeCallbacksAndMessages(null);
		uiHandler.removeCallbacksAndMessages(null);
		super.onDestroy();

		FaceEngine engine = FaceEngine.instance;
		if (engine != null) {
			if (detectThread != null) {
				try {
					// Waiting for the worker matters because it passes engineContext.nativePointer
					// to native code, which must not be freed underneath it.
					detectThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			engine.engineContext.delete();
			FaceEngine.instance = null;
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		SurfaceHolder holder = previewSurface.getHolder();
		// Registering the surface callbacks here means surfaceChanged, and therefore
		// chooseOptimalPreviewSize's division by screenWidth, runs after screenWidth is set below.
		holder.addCallback(this);
		holder.setFormat(ImageFormat.NV21);
		DisplayMetrics metric = getResources().getDisplayMetrics();
		int width = metric.widthPixels;     // 屏幕宽度（像素）
		int height = metric.heightPixels;   // 屏幕高度（像素）
		
        Point outSize = new Point(width, height);
		screenWidth = outSize.x;

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = 1.0f;
		getWindow().setAttributes(lp);

		// show the timeout dialog after 20 seconds
		timeoutTimer = new Timer();
		// TimerTask runs on the Timer's own thread, so code 3 is posted through uiHandler to show
		// the dialog on the main thread; any verdict dispatch cancels this timer first.
		timeoutTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						dispatchOutcome(DormeNixLivebodyActivity.this, 3);
					}
				});
			}
		}, 20000);

		Context context = getApplicationContext();
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		if (null != context) {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// 获取网络连接管理的对象
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (null != info) {
				// Checked only once per launch; the detection task reads this flag to decide
				// whether to upload at all.
				networkAvailable = info.isAvailable();
			}else {
				networkAvailable = false;
			}
		}else {
			networkAvailable = false;
		}

		if (!networkAvailable) {
			Toast.makeText(this, "请连接网络后重试.", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * The width and height arguments are only logged. The choice depends on the supported sizes as
	 * ordered by CameraSizeComparator.
	 */
	public final void chooseOptimalPreviewSize(int width, int height) {

		if (camera != null) {
			Camera.Parameters params = camera.getParameters();
			List<Size> allSizes = params.getSupportedPreviewSizes();
			Collections.sort(allSizes, new CameraSizeComparator());
			Log.d("facekit", " width = " + width + "; height " + height);
			
			// Scans from the last index down to 1 and stops at the first size at least 400 wide
			// with an aspect ratio within 0.03 of 4:3, e.g. 640x480 (1.333) matches while 1280x720
			// (1.778) does not. If none matches, i reaches 0 and that entry is used unchecked.
			int i = allSizes.size() - 1;
			while (i > 0) {
				Size tempSize = allSizes.get(i);
				
				if (tempSize.width >= 400 && Math.abs(tempSize.width * 1.0f / tempSize.height - 1.333f) <= 0.03) {
					Log.i("facekit", "PreviewSize:w = " + tempSize.width + "h = " + tempSize.height);
					break;
				}
				i--;
			}
			Size size = allSizes.get(i);
			previewWidth = size.width;
			previewHeight = size.height;

			Log.d("facekit", "setOptimalPreviewSize: " + previewWidth + "----"+previewHeight);
			
			// e.g. previewHeight 480 on a 1080-pixel-wide screen gives about 0.444.
			previewScale = previewHeight / (float) screenWidth;

			params.setPreviewSize(size.width, size.height);
			List<String> focusModes = params.getSupportedFocusModes();
			// Continuous-picture focus is set only when the camera lists it, since setParameters
			// rejects unsupported values.
			if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			camera.setParameters(params);

		}

	}

	public void onPreviewFrame(byte[] data, Camera camera) {

		if (isProcessing || data == null) {
			return;
		}

		// Frames are ignored until the countdown's message 11 sets captureReady.
		if(!captureReady) return;

		isProcessing = true;
		// isProcessing is cleared only when a task ends, so this join normally finds the previous
		// thread already finished or just exiting.
		if (detectThread != null && detectThread.isAlive()) {
			try {
				detectThread.join();
				detectThread = null;
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Each accepted frame gets its own thread, which takes over this frame array.
		detectThread = new Thread(new FrameDetectTask(data));
		detectThread.start();
	}

	public class FrameDetectTask implements Runnable {

		public byte[] frameData;

		public FrameDetectTask(byte[] frameData) {
			this.frameData = frameData;

		}

		public void run() {
			long time = System.currentTimeMillis();
			EngineContext engineContext = faceEngine.engineContext;
			// Detection runs on the preview dimensions chosen in chooseOptimalPreviewSize; the
			// task expects a JSON object string back.
			String result = FaceUtilityLibJNI.FaceEngine_npdetect(engineContext.nativePointer, engineContext, frameData,
					previewWidth, previewHeight, 110);

			Log.d("ContentValues", "detect face takes " + (System.currentTimeMillis() - time) + "ms");

			FaceInfo faceInfo = new FaceInfo();
			JSONObject wrapperJson = null;
			try {
				wrapperJson = new JSONObject(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			int xLeft = 0;
			int yUpper = 0;
			int faceWidth = 0;
			int faceHeight = 0;
			int faceAngle = -1;
			// If parsing fails, faceInfo keeps its defaults and the frame is treated by whatever
			// hasFace defaults to.
			if (wrapperJson != null) {
				xLeft = wrapperJson.optInt("face_x");
				yUpper = wrapperJson.optInt("face_y");
				faceWidth = wrapperJson.optInt("face_width");
				faceHeight = wrapperJson.optInt("face_height");
				// optInt yields 0 for a missing key, so only an explicit angle of -1 marks "no
				// face".
				faceAngle = wrapperJson.optInt("angle");
				boolean hasFace = (faceAngle != -1);
				faceInfo.hasFace = hasFace;
				if (hasFace) {
					faceInfo.angle = faceAngle;
				}
				faceInfo.faceX = xLeft;
				faceInfo.faceY = yUpper;
				faceInfo.faceWidth = faceWidth;
				faceInfo.faceHeight = faceHeight;
			}

			if (faceInfo.hasFace) {

				// Equals previewHeight; e.g. 480 gives a guide rectangle from (60, 128) to (420,
				// 512).
				float frameSize = screenWidth * previewScale;

				RectF rectF = new RectF(frameSize / 8f, frameSize * 4f / 15, frameSize * 7f / 8, frameSize * 16f / 15);
				RectF rectFace = new RectF(faceInfo.faceX, faceInfo.faceY, faceInfo.faceX + faceInfo.faceWidth,
						faceInfo.faceY + faceInfo.faceHeight);

				// The whole face box must lie inside the guide rectangle; otherwise nothing is
				// sent and no prompt changes.
				boolean inFrame = rectF.contains(rectFace);

				Log.d("FaceKit", "inFrame." + inFrame);
				if (inFrame) {

					if(faceInfo.faceWidth>0){

						Message message=new Message();
						message.what=7;
						messageHandler.obtainMessage(7).sendToTarget();
						
					} else {

						Message message=new Message();
						message.what=3;
						messageHandler.obtainMessage(3).sendToTarget();
					}
					String scaledFilePath = "";
					engineContext = faceEngine.engineContext;
					int graymeans = FaceUtilityLibJNI.FaceEngine_computegraymeans(engineContext.nativePointer,
							engineContext, frameData, previewWidth, previewHeight);

					// Frames with a gray mean below 70 are skipped without upload, and the next
					// frame is tried.
					if (graymeans < 70) {

					} else {
						try {
							scaledFilePath = ByteUtil.encodeFrame(getApplicationContext(), frameData, previewWidth,
									previewHeight, faceInfo);
						} catch (IOException e) {
							e.printStackTrace();
							// Must be cleared before returning early, or every later frame would
							// be dropped.
							isProcessing = false;
							return;
						}

						try {
							CloudResult cloudResult = null;
							Log.d("FaceKit", "network ---->" + networkAvailable);
							if (networkAvailable) {
								String miniResultStr = CloudClient.uploadImage(scaledFilePath, username,
										password, serverToken);
								Log.d("FaceKit", "miniResultStr ---->" + miniResultStr);
								if (!TextUtils.isEmpty(miniResultStr)) {

									cloudResult =  ByteUtil.parseCloudResult(miniResultStr);
									// The returned orderId becomes the token for the next upload,
									// and guid is kept for the result intent.
									DormeNixLivebodyActivity.this.serverToken = cloudResult.orderId;
									DormeNixLivebodyActivity.this.guid = cloudResult.guid;
								}else {
									Log.d("ContentValues", "empty response.");
								}
							}else {
								Log.d("ContentValues", " internet not connected.");
							}
							if (cloudResult != null) {
								int resultCode = Integer.parseInt(cloudResult.result);

								Log.d("facekit", "resultCode --->" + resultCode);

								// Combined with the increment below, verdicts 1 and 0 each raise
								// failCount by one, while any other code leaves it unchanged.
								switch (resultCode) {
									case 1:
										successCount++;
										break;
									case 0:
										break;
									default:
										failCount--;
										break;
								}

								failCount++;

								final int outcome;
								// One success ends with 1; otherwise failCount reaching exactly 3
								// ends with 0, and -9 means keep scanning frames.
								if (successCount >= 1) {
									outcome = 1;
								} else if (failCount == 3) {
									outcome = 0;
								} else {
									outcome = -9;
								}

								if (outcome != -9) {
									// Posted because dispatchOutcome stops the camera and finishes
									// the activity, which must happen on the main thread.
									uiHandler.post(new Runnable() {
										@Override
										public void run() {
											dispatchOutcome(DormeNixLivebodyActivity.this, outcome);
										}
									});
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				}
			} else {
				Log.d("ContentValues", "detect no face");
				
				Message message=new Message();
				message.what=3;
				messageHandler.obtainMessage(3).sendToTarget();
			}

			isProcessing = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (camera != null) {
			camera.stopPreview();
		}

	}

	/**
	 * Every call stops the preview and cancels the timeout. Codes 0 and 1 finish with that result,
	 * code 3 shows the timeout dialog, and other codes do nothing more.
	 */
	public static void dispatchOutcome(DormeNixLivebodyActivity que, int code) {
		if (que.camera != null) {
			que.camera.stopPreview();
		}

		que.cancelTimeoutTimer();
		switch (code) {
			case 0: {
				que.finishWithResult(0);
				break;
			}

			case 1: {
				que.finishWithResult(1);
				break;
			}

			case 3: {
				TimeoutDialogFragment df = new TimeoutDialogFragment();
				df.show(que.getFragmentManager(), "timeoutDialog");
				df.callback = new TimeoutDialogListener(que, df);
				break;
			}
		}
	}

	public static void stopTimeoutTimer(DormeNixLivebodyActivity que) {
		que.cancelTimeoutTimer();
	}

	public final void cancelTimeoutTimer() {
		if(timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer.purge();
			timeoutTimer = null;
		}
	}

	public void finishWithResult(int result){
		final Intent intent=new Intent();
		// Callers read the verdict from detectResultCode, because the result code is RESULT_OK for
		// both 0 and 1.
		intent.putExtra("detectResultCode", result);
		intent.putExtra("guid", guid);
		String imagePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/test.jpg";
		intent.putExtra("imagePath", imagePath);
		try {
			// Sleeps 500 ms on the calling thread, the main thread in every shown caller, before
			// returning the result.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		setResult(RESULT_OK,intent);
		DormeNixLivebodyActivity.this.finish();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onResume() {

		super.onResume();

		if (!isFinishing()) {
			Log.i("facekit", "startPreview");
			if (camera != null) {
				// Resuming after onPause restarts the preview stopped there and reopens frame
				// acceptance.
				isProcessing = false;
				camera.startPreview();
				camera.setPreviewCallback(DormeNixLivebodyActivity.this);
			}
		}

	}

	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if(requestCode==3){
			// An empty result array means the request was interrupted, which is treated like a
			// denial.
			if(grantResults.length==0 || grantResults[0]!=PackageManager.PERMISSION_GRANTED){
				Toast.makeText(this, "请申请相关权限", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
    }

	@Override
	public void onStop() {
		super.onStop();
	}
	
	public class CountdownTimerHelper extends CountDownTimer{

		public CountdownTimerHelper(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			Message message=new Message();
			message.what=10;
			message.obj= String.valueOf(millisUntilFinished/1000);
			messageHandler.sendMessage(message);
		}

		@Override
		public void onFinish() {
			Message message=new Message();
			message.what=11;
			messageHandler.obtainMessage(11).sendToTarget();
		}
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The opened camera is released in surfaceDestroyed; any failure here ends the screen
			// as cancelled.
			camera = Camera.open(cameraId);
			Log.i("facekit", "failed to open camera");
			camera.setPreviewDisplay(previewSurface.getHolder());
		} catch (Exception e) {
			Log.e("facekit", "failed to open camera");
			setResult(RESULT_CANCELED);
			finish();
		}
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
		if(holder.getSurface() == null) {
			//preview surface does not exist
			return;
		}
		
		try{
			
			// The preview is stopped before setParameters changes its size, because the camera
			// rejects a size change while previewing.
			camera.stopPreview();
			
			DormeNixLivebodyActivity.this.chooseOptimalPreviewSize(width, height);
			updateDisplayOrientation();
			
			
			Log.i("facekit", "surfaceChanged:send");
			if (camera != null) {
				isProcessing = false;
				camera.startPreview();
				camera.setPreviewCallback(DormeNixLivebodyActivity.this);
			}
		}catch(Exception e){
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if(camera!=null){
			camera.setPreviewCallbackWithBuffer(null);
			camera.setErrorCallback(null);
			// Nulling the field makes onPause, onResume and dispatchOutcome skip the camera once
			// it is released.
			camera.release();
			camera=null;
		}
		
	}
	
	public final void updateDisplayOrientation() {
		int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;

		switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
		}


		int result;

		int cameraId = this.cameraId;

		CameraInfo info = new CameraInfo();
		Camera.getCameraInfo(cameraId, info);

		// Front cameras are mirrored, so the sum is negated. E.g. sensor orientation 270 at
		// rotation 0 gives 270, then (360-270)%360 = 90; a back camera at 90 with rotation 0 gives
		// 90.
		if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360;  // compensate the mirror
		} else {  // back-facing
			result = (info.orientation - degrees + 360) % 360;
		}

		camera.setDisplayOrientation(result);

	}
}
