/*
 * Shows the saved identity profile: avatar, display name, a verification status icon and the ID
 * card number with its middle masked. In onCreate every value is read from appPrefs, inherited
 * from BaseActivity, and nothing is written back. The avatar is fetched with Picasso only when a
 * logo URL is stored.
 */
package com.lorsatix.pay.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.umeng.message.PushAgent;

import app.util3.Logger;
import app.view.listener.IdentityInfoBackListener;

public class IdentityInfoActivity extends BaseActivity {

    public String tag = "IdentityInfoActivity";

    @BindView(R.id.identity_info_action_bar)
    public ActionBarView identityInfoActionBar;
    @BindView(R.id.user_image)
    public CircleImageView userImage;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.verify_status_iv)
    public ImageView verifyStatusIv;
    @BindView(R.id.identity_card_number_tv)
    public TextView identityCardNumberTv;

    /**
     * Starts at 0, so the status icon stays untouched unless the stored idCardStatus is 1.
     */
    public int idCardStatus2 = 0;

    public int creditCardStatus;

    public String displayName;

    public String idCardNumber;

    public String logoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_info);
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        setupActionBar(identityInfoActionBar, getString(R.string.identity_info), "", 2, new IdentityInfoBackListener(this));

        Logger.debug(tag, "getIdentityInfo();");
        idCardStatus2 = appPrefs.getInt("idCardStatus", 0);
        appPrefs.getInt("bankCardStatus", 0);
        // -1 is the default when no credit card status has been stored; any value other than 1
        // selects the not-verified icon.
        creditCardStatus = appPrefs.getInt("bankCreditCardStatus", -1);
        displayName = appPrefs.getString("dataname", "");
        idCardNumber = appPrefs.getString("idCardNum", "");
        logoUrl = appPrefs.getString("logurl", "");
        if (!TextUtils.isEmpty(logoUrl)) {
            Picasso picasso = Picasso.get();
            // The default head image is shown while the avatar loads and again if the load fails.
            RequestCreator requestCreator = picasso.load(logoUrl).placeholder(R.drawable.default_head).error(R.drawable.default_head);
            requestCreator.into(userImage);
        }
        userName.setText(displayName);

        // With an idCardStatus other than 1, neither icon is set and the layout's own image stays.
        if (idCardStatus2 == 1) {
            if (creditCardStatus == 1) {
                verifyStatusIv.setImageResource(R.drawable.real_name);
            } else {
                verifyStatusIv.setImageResource(R.drawable.not_real_name);
            }
        }
        // Each character with at least six characters before it and four after it becomes a star:
        // "123456789012345678" turns into "123456********5678". Strings of ten characters or fewer
        // are left unchanged.
        String _idCardNum = idCardNumber.replaceAll("(?<=.{6}).(?=.{4})", "*");
        identityCardNumberTv.setText(_idCardNum);
    }
}
