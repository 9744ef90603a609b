/*
 * Shows a countdown dialog from layout_dialog_countdown whose button text counts down once per
 * second, and closes the dialog when the count reaches zero. The state is static: seconds and
 * holder live on DialogHelper, the dialog on CountdownBuilder, and three views on CountdownHolder,
 * so each new builder replaces what an earlier one used, and ActionClickListener dismisses the
 * dialog that was built last. setCountdownButton starts the ticks on countdownHandler. Each tick
 * decrements seconds, shows it, and either schedules the next tick or dismisses the dialog and
 * sends message 100 to dismissHandler.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.net.callback.ActionListener;
import com.lorsatix.pay.R;
import androidx.core.content.ContextCompat;

public class DialogHelper {
    /**
     * Nothing here assigns seconds, so it must hold the start value before setCountdownButton
     * runs. Example: at 3, the ticks show 2, 1 and 0, and the dialog closes on the third tick; at
     * 0, the first tick shows -1 and closes the dialog.
     */
    public static int seconds;
    /**
     * Replaced by each CountdownBuilder constructor and read by the tick handler.
     */
    public static CountdownBuilder.CountdownHolder holder;

    public static class CountdownBuilder {

        /**
         * Static, so only the dialog of the builder constructed most recently can be reached, and
         * the handlers of every instance dismiss that one.
         */
        public static Dialog dialog;
        public boolean hasSecondaryAction = false;
        public boolean hasPrimaryAction = false;
        public Context context;
        public View contentView;// 弹出框内容布局

        /**
         * Optional; it gets an empty message with what 100 once the countdown reaches zero.
         */
        public Handler dismissHandler;

        /**
         * The no-argument Handler constructor binds to the looper of the constructing thread, so
         * the builder must be created on a thread that has one, normally the main thread.
         */
        public final Handler countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Only what 1 is handled; any other message goes straight to super.
                    case 1:
                        // 进行UI操作
                        seconds--;
                        // Shows the decremented count followed by a fixed suffix, so the first
                        // tick already shows one less than the starting value.
                        holder.countdownView.setText(seconds + "秒");
                        if (seconds > 0) {
                            Message message = countdownHandler.obtainMessage(1);
                            countdownHandler.sendMessageDelayed(message, 1000);
                        } else {
                            dialog.dismiss();
                            if (dismissHandler != null) {
                                dismissHandler.sendEmptyMessage(100);
                            }
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * Same setup as the DialogBuilder constructor: inflate, bind the views, attach the layout
         * and set the width to 80% of the screen.
         */
        public CountdownBuilder(Activity activity) {
            context = activity;
            dialog = new Dialog(context, R.style.Dialog);
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_countdown, null);
            holder = new CountdownHolder(contentView);
            dialog.setContentView(contentView);
            // Get the screen size
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);

            // Set the dialog width to 80% of the screen width
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (dm.widthPixels * 0.8);
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * setTitle writes to messageView (R.id.text) and setMessage writes to titleView
         * (R.id.title), the reverse of their names.
         */
        public CountdownBuilder setTitle(CharSequence message) {
            holder.messageView.setText(message);
            return this;
        }

        public CountdownBuilder setMessage(CharSequence message) {
            holder.titleView.setText(message);
            return this;
        }

        /**
         * Uses countdownView as a plain button: no timer starts, unlike setCountdownButton.
         */
        public CountdownBuilder setPositiveButton(CharSequence message, final ActionListener listener) {
            holder.countdownView.setVisibility(View.VISIBLE);
            hasPrimaryAction = true;
            holder.countdownView.setText(message);
            holder.countdownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onAction();
                    }
                }
            });
            return this;
        }

        /**
         * Hides only the positive and negative views; the countdown view keeps its visibility.
         */
        public CountdownBuilder hideButtons() {
            holder.positiveView.setVisibility(View.GONE);
            holder.negativeView.setVisibility(View.GONE);
            return this;
        }

        public CountdownBuilder setNegativeButton(CharSequence message, final ActionListener listener) {
            holder.negativeView.setVisibility(View.VISIBLE);
            hasSecondaryAction = true;
            holder.negativeView.setText(message);
            holder.negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onAction();
                    }
                }
            });
            return this;
        }

        /**
         * Despite its name, this setter fills positiveView, which is bound to R.id.secondary.
         */
        public CountdownBuilder setNeutralButton(CharSequence message, final ActionListener listener) {
            holder.positiveView.setVisibility(View.VISIBLE);
            hasPrimaryAction = true;
            holder.positiveView.setText(message);
            holder.positiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onAction();
                    }
                }
            });
            return this;
        }


        /**
         * Unlike DialogBuilder.show(), this reads neither action flag and never touches the
         * dividers.
         */
        public void show() {
            if (dialog != null) {
                dialog.show();
            }
        }


        /**
         * Three of the views are static, so each new holder overwrites them for every builder.
         */
        public static class CountdownHolder {

            public TextView titleView;
            public TextView messageView;
            public static TextView countdownView;
            public static TextView positiveView;
            public static TextView negativeView;

            public CountdownHolder(View view) {
                titleView = view.findViewById(R.id.title);

                messageView = view.findViewById(R.id.text);


                // The negative view is R.id.primary and the positive view is R.id.secondary.
                negativeView = view.findViewById(R.id.primary);
                positiveView = view.findViewById(R.id.secondary);
                countdownView = view.findViewById(R.id.countdown_tv);

            }


        }

        /**
         * The style argument is read as a color resource id. The click listener is set and then
         * the view is made unclickable, so the view ignores clicks for as long as it stays
         * unclickable.
         */
        public CountdownBuilder setCountdownButton(CharSequence message, final ActionListener listener, int style) {
            holder.countdownView.setVisibility(View.VISIBLE);
            hasPrimaryAction = true;
            holder.countdownView.setText(message);
            holder.countdownView.setTextColor(ContextCompat.getColor(context, style));
            holder.countdownView.setOnClickListener(new ActionClickListener(this, listener));
            holder.countdownView.setClickable(false);
            // The first tick is posted one second later; calling this twice starts two chains, and
            // the count then drops twice per second.
            Message msg = countdownHandler.obtainMessage(1);
            countdownHandler.sendMessageDelayed(msg, 1000);
            return this;
        }


    }


}
