/*
 * Builds a themed loading dialog from an inflated layout and finds its title and progress-number
 * views through ResIds. It creates a LoadingHandler that writes each message's what code into the
 * progress number, then posts message 0 so the number reads "0" once the looper handles it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dialog.style.DialogTheme;

public class LoadingDialog {
    public Dialog dialog;
    public DialogViews views;

    public Context context;

    public View view;

    public Handler handler;

    public LoadingDialog(Activity c) {
        context = c;
        dialog = new Dialog(context, DialogTheme.themeStyle);
        view = LayoutInflater.from(context).inflate(
                com.lorsatix.pay.R.layout.layout_loading_dialog, null);
        // views must exist before the handler is created and messaged, because handleMessage reads
        // views.progressNumView.
        views = new DialogViews(view);
        dialog.setContentView(view);

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(layoutParams);

        // The no-argument Handler constructor binds to the calling thread's Looper, so this
        // constructor must run on a thread that has one, such as the main thread, or it throws.
        handler = new LoadingHandler(this);
        handler.sendEmptyMessage(0);
    }


    /**
     * Each lookup returns null if its id is not in the inflated layout; a null progressNumView
     * makes the first handled message throw on setText.
     */
    public class DialogViews {
        public TextView progressNumView;
        public TextView titleView;

        public DialogViews(View view) {
            titleView = (TextView) view.findViewById(ResIds.dialog_title);
            ProgressBar animView = (ProgressBar) view.findViewById(ResIds.progress_bar);
            progressNumView = (TextView) view.findViewById(ResIds.progress_num);
            LinearLayout layout = (LinearLayout) view.findViewById(ResIds.dialog_layout);
        }
    }
}
