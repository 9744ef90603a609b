/*
 * Shows a bottom-sheet payment password entry with a shuffled on-screen digit keypad.
 * KeypadAdapter gets keyHandler and keyNumbers, and taps arrive as what=0 messages holding the
 * key's grid index. The handler appends that key's digit to passwordEdit or deletes its last
 * character, and PasswordWatcher observes the resulting text. The close button marks PayState
 * dismissed with resultCode 2. When enterPayFlag is 0, dismissing instead finishes the hosting
 * activity.
 */
package app.pay.password;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.InputPaypwdNewActivity;
import com.lorsatix.pay.view.activity.ResetPayPasswordForgetActivity;
import com.lorsatix.pay.view.view.PasswordEditText;

import app.cashier.adapter.KeypadAdapter;
import app.net.callback.TextCallback;
import app.pay.presenter.PayState;
import app.util3.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PasswordDialog implements View.OnClickListener {
    /**
     * Mirrors passwordEdit's text; the delete path measures this string, so both must stay in
     * step.
     */
    public String inputText = "";
    public BottomSheetDialog dialog;
    public ArrayList<Map<String, String>> keyNumbers;
    public GridView keypadGrid;
    public PasswordEditText passwordEdit;
    public LinearLayout keypadLayout;
    public final TextView titleView;
    public final TextView forgetPasswordTextView;
    public TextCallback textCallback;
    public Context context;
    public String titleText;
    public TextWatcher watcher;
    public Intent intent;

    /**
     * Grid index 9 is a blank key and 11 deletes; indices 0-8 and 10 carry digits.
     */
    public Handler keyHandler = new Handler() {
        @Override
        public void dispatchMessage( Message msg) {
            if (msg.what == 0) {
                // msg.obj must be an Integer for this unboxing cast.
                int which = (int) msg.obj;
                if (which < 11 && which != 9) {
                    // Example: tapping a key holding "7" while the field reads "13" gives "137".
                    inputText = new StringBuilder(passwordEdit.getText().toString()).append(keyNumbers.get(which).get("num")).toString();
                    passwordEdit.setText(inputText);
                } else if (which == 11 && !TextUtils.isEmpty(inputText) && !inputText.equals("")) {
                    // Deletes only when inputText is non-empty, removing the last character from
                    // the field's Editable.
                    inputText = passwordEdit.getText().delete(inputText.length() - 1, inputText.length()).toString();
                    passwordEdit.setText(inputText);
                }
            }
        }
    };

    public PasswordDialog(Context context, String msg, List<String> memberList, final int showForgetPasswordFlag, Intent intent, final int enterPayFlag) {
        this.context = context;
        this.titleText = msg;
        this.intent = intent;
        dialog = new BottomSheetDialog(context);
        dialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_payinput1, null,false);

        view.findViewById(R.id.close_btn).setOnClickListener(this);

        TextView accountInfoTextView = view.findViewById(R.id.dialog_amount);
        accountInfoTextView.setText(titleText);
        passwordEdit = view.findViewById(R.id.et_psd);
        // Disabled, so text reaches the field only through keyHandler.
        passwordEdit.setEnabled(false);

        if (watcher != null) {
            passwordEdit.removeTextChangedListener(watcher);
        }
        watcher = new PasswordWatcher(this);
        passwordEdit.addTextChangedListener(watcher);

        keypadGrid = view.findViewById(R.id.keypadGrid);

        int[] temp = new int[10];
        for (int i = 0; i < temp.length; i++) {
            temp[i] = i;
        }
        Random random = new Random();
        // Each swap keeps temp a permutation of 0-9, so every digit appears on exactly one key.
        for (int i = 0; i < 10; i++) {
            int target = random.nextInt(10);
            int tmp = temp[i];
            temp[i] = temp[target];
            temp[target] = tmp;
        }
        keyNumbers = new ArrayList<>();
        // Builds twelve cells: cells 0-8 get temp[0..8], cell 10 gets temp[9], and cells 9 and 11
        // are blank, matching the handler's blank and delete indices.
        for (int j = 0; j < 12; j++) {
            HashMap<String, String> item = new HashMap<>();
            if (j < 9) {
                item.put("num", String.valueOf(temp[j]));
            } else if (j == 9) {
                item.put("num", "");
            } else if (j == 10) {
                item.put("num", String.valueOf(temp[9]));
            } else if (j == 11) {
                item.put("num", "");
            }
            keyNumbers.add(item);
        }
        KeypadAdapter adapter = new KeypadAdapter(this.context, keyNumbers, keyHandler);
        keypadGrid.setAdapter(adapter);

        dialog.setContentView(view);
        dialog.show();

        keypadLayout = view.findViewById(R.id.keypadLayout);
        forgetPasswordTextView = view.findViewById(R.id.forgetpassword_tv);
        titleView = view.findViewById(R.id.pay_title);
        // enterPayFlag 1 selects the bank-card title; the same flag also picks the dismiss
        // behaviour.
        if (enterPayFlag == 1) {
            titleView.setText("请输入银行卡交易密码");
        } else {
            titleView.setText("请输入支付密码");
        }
        forgetPasswordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With flag 1, commit() writes quick_pay_pwd_type synchronously before the reset
                // screen starts.
                if (showForgetPasswordFlag == 1) {
                    PrefsHelper.getInstance().editor.putInt("quick_pay_pwd_type", 1).commit();
                }
                // Retargets the caller's intent, so it must not be null and keeps the caller's
                // extras.
                PasswordDialog.this.intent.setClass(context, ResetPayPasswordForgetActivity.class);
                context.startActivity(PasswordDialog.this.intent);

            }
        });
        keypadLayout.setVisibility(View.VISIBLE);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // With flag 0, the context must be an InputPaypwdNewActivity, or the cast throws.
                if (enterPayFlag == 0) {
                    ((InputPaypwdNewActivity) context).finish();
                } else {
                    PayState.dismissed = true;
                    PayState.resultCode = 2;
                }
            }
        });
    }

    /**
     * Resets both the field and its mirror, so a later delete sees no stale length.
     */
    public void clearInput() {
        passwordEdit.setText("");
        inputText = "";
    }

    @Override
    public void onClick( View view) {
        int id = view.getId();
        if (id != R.id.alternativeLayout) {
            if (id != R.id.close_btn) {
                return;
            }
            // Closing acts only while the dialog shows; dismiss() then also runs the dismiss
            // listener.
            if (dialog.isShowing()) {
                PayState.dismissed = true;
                PayState.resultCode = 2;
                dialog.dismiss();
                return;
            }
            return;
        }
        keypadLayout.setVisibility(View.VISIBLE);
    }
}
