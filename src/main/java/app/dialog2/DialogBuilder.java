/*
 * Builds and shows a themed dialog from the layout_dialog_builder layout, sized to 80% of the
 * screen width. The constructor inflates the layout, binds its views once through ViewHolder and
 * attaches it, so each setter afterwards only edits those views and returns this for chaining. The
 * button setters install click handlers that dismiss the dialog and then call an optional
 * ActionListener. The neutral and confirm setters also raise hasPrimaryAction and
 * hasSecondaryAction, which show() reads to reveal the dividers, so those setters must run before
 * show().
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.callback.ActionListener;
import app.util2.LogMessages;
import com.lorsatix.pay.R;
import androidx.core.content.ContextCompat;

public class DialogBuilder {

    public Context context;
    /**
     * Created once in the constructor and shared by every click handler, which all dismiss this
     * same instance.
     */
    public Dialog dialog;
    /** The same dialog under the name some screens use. */
    public Dialog alertDialog;
    public View contentView;// 弹出框内容布局
    /**
     * Gives the setters direct access to the views of contentView.
     */
    public ViewHolder holder;
    /**
     * Raised by setConfirmButton*, while hasPrimaryAction is raised by setNeutralButton*; show()
     * reads both to pick the dividers.
     */
    public boolean hasSecondaryAction = false;
    public boolean hasPrimaryAction = false;

    /**
     * Needs an Activity; the layout is inflated and attached here, so the setters can be called in
     * any order after construction.
     */
    public DialogBuilder(Activity activity) {
        context = activity;
        dialog = new Dialog(context, R.style.Dialog);
        alertDialog = dialog;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_builder, null);
        holder = new ViewHolder(contentView);
        dialog.setContentView(contentView);
        // Get the screen size
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        // Set the dialog width to 80% of the screen width
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Example: a screen 1080 pixels wide gives (int) (1080 * 0.8) = 864 pixels; the cast drops
        // any fraction.
        lp.width = (int) (dm.widthPixels * 0.8);
        // The width only takes effect once the changed attributes are written back to the window.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Resolves the drawable id through ContextCompat and makes the icon view visible.
     */
    public DialogBuilder setIconRes(int revert_icon) {
        holder.iconView.setVisibility(View.VISIBLE);
        holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, revert_icon));
        return this;
    }

    /**
     * Both title setters write to titleText, which is R.id.text rather than the R.id.title view,
     * and apply dialog_text_color.
     */
    public DialogBuilder setTitleRes(int message) {
        holder.titleText.setText(message);
        holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.dialog_text_color));
        return this;
    }

    public DialogBuilder setTitle(CharSequence message) {
        holder.titleText.setText(message);
        holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.dialog_text_color));
        return this;
    }

    /**
     * Hides titleText and shows the subtitle row in its place, so a later setTitle call fills a
     * view that stays hidden.
     */
    public DialogBuilder setSubtitle(String message) {
        holder.titleText.setVisibility(View.GONE);
        holder.subtitleLayout.setVisibility(View.VISIBLE);
        holder.subtitleText.setVisibility(View.VISIBLE);
        holder.subtitleText.setText(message);
        return this;
    }

    /**
     * Unlike the other button setters, this handler does not dismiss the dialog, so the dialog
     * stays open after the listener runs.
     */
    public DialogBuilder setExtraAction(CharSequence message, final ActionListener listener) {
        holder.infoLayout.setVisibility(View.VISIBLE);
        holder.infoText.setText(message);
        holder.infoText.setTextColor(ContextCompat.getColor(context, R.color.dialog_text_color));
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onAction();
                }
            }
        });

        return this;
    }

    /**
     * Fills the primary slot (messageView, R.id.primary) and raises hasPrimaryAction so that
     * show() reveals the top divider.
     */
    public DialogBuilder setNeutralButton(CharSequence instruction, final ActionListener listener) {
        holder.messageView.setVisibility(View.VISIBLE);
        hasPrimaryAction = true;
        holder.messageView.setText(instruction);
        LogMessages.setTextColorRes(context, R.color.theme_blue_text, holder.messageView);
        holder.messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, and a null listener just closes
                // it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onAction();
                }
            }
        });
        return this;
    }

    /**
     * The style argument is passed to ContextCompat.getColor, so it must be a color resource id,
     * not a style.
     */
    public DialogBuilder setNeutralButtonWithColor(CharSequence instruction, final ActionListener listener, int style) {
        holder.messageView.setVisibility(View.VISIBLE);
        hasPrimaryAction = true;
        holder.messageView.setText(instruction);
        holder.messageView.setTextColor(ContextCompat.getColor(context, style));
        holder.messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onAction();
                }
            }
        });
        return this;
    }


    /**
     * The negative, positive and prompt setters leave both action flags alone, so they have no
     * effect on the dividers that show() reveals.
     */
    public DialogBuilder setNegativeButton(CharSequence message, final ActionListener listener) {
        holder.negativeButton.setText(message);
        LogMessages.setTextColorRes(context, R.color.theme_blue_text, holder.negativeButton);
        holder.negativeButton.setOnClickListener(new View.OnClickListener() {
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

    public DialogBuilder setPositiveButton(CharSequence message, final ActionListener listener) {
        holder.positiveButton.setText(message);
        LogMessages.setTextColorRes(context, R.color.theme_blue_text, holder.positiveButton);
        holder.positiveButton.setOnClickListener(new View.OnClickListener() {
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
     * Fills the secondary slot; together with a neutral button this makes show() reveal both
     * dividers.
     */
    public DialogBuilder setConfirmButton(CharSequence message, final ActionListener listener) {
        holder.secondaryView.setVisibility(View.VISIBLE);
        hasSecondaryAction = true;
        holder.secondaryView.setText(message);
        holder.secondaryView.setTextColor(ContextCompat.getColor(context, R.color.dialog_text_color));
        holder.secondaryView.setOnClickListener(new View.OnClickListener() {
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
     * Same as setConfirmButton, except that the color comes from the style argument, which is read
     * as a color resource id.
     */
    public DialogBuilder setConfirmButtonWithColor(CharSequence message, final ActionListener listener, int style) {
        holder.secondaryView.setVisibility(View.VISIBLE);
        hasSecondaryAction = true;
        holder.secondaryView.setText(message);
        holder.secondaryView.setTextColor(ContextCompat.getColor(context, style));
        holder.secondaryView.setOnClickListener(new View.OnClickListener() {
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
     * Targets neutralButton (R.id.button_neutral), which is a different view from the messageView
     * that setNeutralButton fills; no text color is applied.
     */
    public DialogBuilder setPromptButton(String message, final ActionListener listener) {
        holder.neutralButton.setText(message);
        holder.neutralButton.setOnClickListener(new View.OnClickListener() {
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

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Divider rule: one action of either kind shows only the top divider, both show the top and
     * bottom ones, and with neither they keep their layout visibility. Example: setNeutralButton
     * plus setConfirmButton shows both dividers.
     */
    public void show() {
        if (dialog != null) {

            if (hasPrimaryAction || hasSecondaryAction) {
                holder.dividerTop.setVisibility(View.VISIBLE);
            }

            if (hasPrimaryAction && hasSecondaryAction) {
                holder.dividerBottom.setVisibility(View.VISIBLE);
            }

            dialog.show();
        }
    }

    /**
     * Binds each view once by id; some field names differ from their ids: titleText is R.id.text,
     * messageView is R.id.primary and secondaryView is R.id.secondary.
     */
    public class ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public CheckBox checkBox;
        public TextView titleText;
        public LinearLayout subtitleLayout;
        public TextView subtitleText;
        public TextView messageView;
        public TextView secondaryView;
        public View dividerTop;
        public View dividerBottom;
        public LinearLayout infoLayout;
        public TextView infoText;
        public Button actionButton;

        public TextView negativeButton;
        public TextView positiveButton;
        public TextView neutralButton;

        public ViewHolder(View view) {
            titleView = view.findViewById(R.id.title);
            iconView = view.findViewById(R.id.icon);
            titleText = view.findViewById(R.id.text);
            checkBox = view.findViewById(R.id.checkbox);
            LinearLayout contentLayout = view.findViewById(R.id.dialog_content_layout);
            messageView = view.findViewById(R.id.primary);
            secondaryView = view.findViewById(R.id.secondary);
            LinearLayout buttonLayout = view.findViewById(R.id.buttonPanel);
            dividerTop = view.findViewById(R.id.divider_top);
            dividerBottom = view.findViewById(R.id.divider_bottom);

            infoLayout = view.findViewById(R.id.info_layout);
            infoText = view.findViewById(R.id.info);
            actionButton = view.findViewById(R.id.action_button);


            subtitleText = view.findViewById(R.id.text2);
            subtitleLayout = view.findViewById(R.id.text_layout);


            negativeButton = view.findViewById(R.id.button_negative);
            positiveButton = view.findViewById(R.id.button_positive);
            neutralButton = view.findViewById(R.id.button_neutral);
            ImageView extraIcon = view.findViewById(R.id.extra1);

        }
    }

    /**
     * Sets the background of messageView, the slot that setNeutralButton fills.
     */
    public DialogBuilder setButtonBackground(Drawable drawable) {
        holder.messageView.setBackground(drawable);
        return this;
    }

    /**
     * Closes the dialog if there is one; no button listener is called.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The dialog's text, under the names the screens call it by. */
    public DialogBuilder setMessage(CharSequence message) {
        return setTitle(message);
    }

    /**
     * Both int overloads route to setTitleRes, so the message and the title share one text view
     * and the last call wins.
     */
    public DialogBuilder setMessage(int resId) {
        return setTitleRes(resId);
    }

    public DialogBuilder setMessageRes(int resId) {
        return setTitleRes(resId);
    }

    public DialogBuilder setDialogMessage(CharSequence message) {
        return setTitle(message);
    }

    /** Shows the icon view with the given picture. */
    public DialogBuilder setIcon(Drawable drawable) {
        // Takes the drawable directly, so no resource lookup happens here, unlike setIconRes.
        holder.iconView.setVisibility(View.VISIBLE);
        holder.iconView.setImageDrawable(drawable);
        return this;
    }

    public DialogBuilder setImageResource(int resId) {
        return setIconRes(resId);
    }

    /** The single button of a one-button dialog. */
    public DialogBuilder setButton(String text, ActionListener listener) {
        // Goes through setNeutralButton, so it also raises hasPrimaryAction, and a click closes
        // the dialog before the listener runs.
        return setNeutralButton(text, listener);
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    /**
     * Same as show(), including the divider logic.
     */
    public void showDialog() {
        show();
    }
}
