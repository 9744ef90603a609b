/*
 * Screen for choosing a merchant industry type before opening a new merchant. Tapping the picker
 * opens SelectNetworkShapeItemActivity with the incoming extras and the current selection. The
 * returned name, port value and index are shown and stored. Confirming asks the merchant presenter
 * whether a new merchant can be opened. A CheckCanOpenNewMerchant result reuses the incoming
 * intent to open MerchantInActivity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.CheckCanOpenNewMerchant;

import app.module.base.presenter.MerchantContract;
import app.pay.presenter.MerchantPresenter2;
import app.view.listener.SelectNetworkShapeFinishListener;

import java.util.List;

/**
 * 更换行业类型
 */
public class SelectNetworkShapeActivity extends BaseActivity {

    /**
     * Injected by ButterKnife.bind in onCreate. It is null until then.
     */
    @BindView(R.id.selectNetworkShapeActionBar)
    public ActionBarView selectNetworkShapeActionBar;


    @BindView(R.id.selectName)
    public TextView selectName;

    /**
     * Holds the launching intent. onSuccess later retargets and reuses it, so its original extras
     * go along to MerchantInActivity.
     */
    public Intent intent;
    public Context context;
    public MerchantContract merchantPresenter;
    /**
     * All incoming extras, forwarded unchanged to the item picker.
     */
    public Bundle extras;
    /**
     * Port value returned by the picker, sent to checkCanOpenNewMerchant and mapped to
     * merchantType in onSuccess. 0 means nothing has been picked yet.
     */
    public int merchantTypePort = 0;
    /**
     * Index of the current choice. -1 means none; it is sent to the picker so that it can mark the
     * previous choice.
     */
    public int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_network_shape);
        ButterKnife.bind(this);
        intent = getIntent();
        context = this;
        merchantPresenter = new MerchantPresenter2(this);
        String id = intent.getStringExtra("id");
        extras = intent.getExtras();
        List rows = (List) extras.getSerializable("rows");
        // The action bar gets the change-type title and a finish listener bound to this screen.
        setupActionBar(selectNetworkShapeActionBar, getString(R.string.changeshopetype), "", 1, new SelectNetworkShapeFinishListener(this));
    }

    @OnClick({R.id.selectBtn, R.id.select_gl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectBtn:
                // The label still showing the placeholder "请选择" means nothing was picked, so a
                // toast is shown. Empty text does nothing; any other text starts the loading
                // toggle and the check.
                String selectMerchantType = selectName.getText().toString();
                if (selectMerchantType.equals("请选择")) {
                    showToast("请选择类型");
                } else if (!TextUtils.isEmpty(selectMerchantType)) {
                    showToggle(getString(R.string.loadingstr1), false);
                    merchantPresenter.checkCanOpenNewMerchant(merchantTypePort);
                }
                break;
            case R.id.select_gl:
                Intent itemIntent = new Intent();
                itemIntent.setClass(context, SelectNetworkShapeItemActivity.class);
                itemIntent.putExtra("activityType", 0);
                itemIntent.putExtra("selected", selectedIndex);
                itemIntent.putExtras(extras);
                // Request code 10010 must match the check in onActivityResult.
                startActivityForResult(itemIntent, 10010);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another code, a cancel, or no data leave the current choice unchanged.
        if (requestCode == 10010 && resultCode == RESULT_OK && data != null) {
            String shopeName = data.getStringExtra("shopeName");
            merchantTypePort = data.getIntExtra("merchantTypePort", 0);
            // A result without these extras resets the port to 0 and the index to -1.
            selectedIndex = data.getIntExtra("selected", -1);
            selectName.setText(shopeName);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Other success objects are ignored, so the loading state is hidden only for this result.
        if (object instanceof CheckCanOpenNewMerchant) {
            hideLoading();
            intent.setClass(context, MerchantInActivity.class);
            // Port 2 sends merchantType 0 and port 3 sends 1. Other ports add no merchantType
            // extra, but the raw port is always added.
            if (merchantTypePort == 2) {
                intent.putExtra("merchantType", 0);
            } else if (merchantTypePort == 3) {
                intent.putExtra("merchantType", 1);
            }
            intent.putExtra("merchantTypePort", merchantTypePort);
            intent.putExtra("auditType", 0);
            intent.putExtra("merchantSuccessFinishType", 1);
            startActivity(intent);
        }
    }

}
