/*
 * Confirmation dialog with a title, a message and two buttons, whose texts come from public fields
 * when the dialog is first created. The yes button dismisses the activity's alertDialog and opens
 * this app's system details settings page. The no button dismisses it and asks the activity to
 * finish with a cancellation code and message. Both handlers reach the activity through the stored
 * listener, which must be the matching concrete listener class for the casts to succeed.
 */
package app.liveness.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.liveness.resource.IdRes;
import app.liveness.resource.LayoutRes;

import com.tortanix.liveness.DialogCancelListener;
import com.tortanix.liveness.DialogConfirmListener;

/**
 * 确认框
 *
 */
public final class ConfirmDialog extends Dialog {
	/**
	 * 标题文本
	 */
	public String titleText;

	/**
	 * 信息文本
	 */
	public String messageText;

	/**
	 * 肯定文本
	 */
	public String yesText;

	/**
	 * 否定文本
	 */
	public String noText;

	/**
	 * 是按钮
	 */
	public Button yesButton;

	/**
	 * 否按钮
	 */
	public Button noButton;

	/**
	 * 标题视图
	 */
	public TextView titleView;

	/**
	 * 信息视图
	 */
	public TextView messageView;

	/**
	 * 打开设置监听器
	 */
	public OpenSettingsListener openSettingsListener;

	/**
	 * 取消监听器
	 */
	public CancelListener cancelListener;

	/**
	 * 构造方法
	 *
	 * @param context 上下文
	 * @param style   样式
	 */
	public ConfirmDialog(Context context, int style) {
		super(context, style);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.dialog);
		// Taps outside the window do not close the dialog.
		this.setCanceledOnTouchOutside(false);
		yesButton = this.findViewById(IdRes.yes);
		noButton = this.findViewById(IdRes.no);
		titleView = this.findViewById(IdRes.title);
		messageView = this.findViewById(IdRes.message);
		this.findViewById(IdRes.v_dlimter);

		// Each text replaces the layout's text only when it is set, and only here. Dialog calls
		// onCreate on the first show, so fields changed afterwards never reach the views.
		if (titleText != null) {
			titleView.setText(titleText);
		}
		if (messageText != null) {
			messageView.setText(messageText);
		}
		if (yesText != null) {
			yesButton.setText(yesText);
		}
		if (noText != null) {
			noButton.setText(noText);
		}

		// A null listener field turns the matching click into a no-op.
		yesButton.setOnClickListener(new YesClickListener(this));
		noButton.setOnClickListener(new NoClickListener(this));
	}

	/**
	 * 是按钮单击监听器
	 *
	 */
	public final class YesClickListener implements View.OnClickListener {

		/**
		 * 确认框
		 */
		public final ConfirmDialog dialog;

		public YesClickListener(ConfirmDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public final void onClick(View view) {
			// Read at click time, so the listener may be assigned after the dialog is shown.
			OpenSettingsListener l = dialog.openSettingsListener;
			if (l != null) {
				((DialogConfirmListener) l).activity.alertDialog.dismiss();
				// Opens the system app-details settings screen for this package; 1040 is the
				// request code the activity gets back in onActivityResult.
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", ((DialogConfirmListener) l).activity.getPackageName(), null);
				intent.setData(uri);
				((DialogConfirmListener) l).activity.startActivityForResult(intent, 1040);
			}
		}
	}

	/**
	 * 否按钮单击监听器
	 *
	 */
	public final class NoClickListener implements View.OnClickListener {
		/**
		 * 确认框
		 */
		public final ConfirmDialog dialog;

		public NoClickListener(ConfirmDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public final void onClick(View view) {
			CancelListener l = dialog.cancelListener;
			// Read at click time and cast to DialogCancelListener. The activity is asked to finish
			// with code 1016 and a message saying camera and read/write permission was cancelled.
			if (l != null) {
				((DialogCancelListener) l).activity.alertDialog.dismiss();
				((DialogCancelListener) l).activity
						.scheduleFinish("1016", "相机、读写授权取消");
			}
		}
	}

	/**
	 * 设置监听器接口
	 *
	 */
	public interface OpenSettingsListener {
		void openSettings();
	}

	/**
	 * 取消监听器接口
	 *
	 */
	public interface CancelListener {
		void cancel();
	}
}
