/*
 * Shows the user's labels and runs the action chosen for each label through one presenter. The
 * replies are handled in onSuccess, which branches on the reply's class. onResume shows a loading
 * indicator and asks for the label list, so the list reloads every time the screen comes back to
 * the front. Tapping add asks for the merchant types. That reply can chain through an ID card
 * image check and a can-open-merchant check before the merchant entry screen opens. Row actions
 * arrive through showDialog, which records the selected id and name that the NFC and add-label
 * replies use later. One Intent is reused for every launch, so extras stay on it unless a branch
 * clears them.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.LableManagementAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.BeforeNFCCardBindingCheck;
import com.lorsatix.pay.view.javabean.CheckCanOpenNewMerchant;
import com.lorsatix.pay.view.javabean.GetIDCardImg;
import com.lorsatix.pay.view.javabean.GetLabelList;
import com.lorsatix.pay.view.javabean.GetMerchantTypeList;
import com.lorsatix.pay.view.javabean.GetNFCCardTagInfo;
import com.lorsatix.pay.view.javabean.OpenJHBusiness;

import app.dialog2.DialogBuilder;
import app.net.callback.ErrorCallback;
import app.pay.net.contract.PayCallbackI;
import app.pay.presenter.MerchantPresenter2;
import app.util2.LogMessages;
import app.util3.Logger;
import app.view.listener.LabelIdCardAuthListener;
import app.view.listener.LabelManagementFinishListener;

import java.io.Serializable;
import java.util.List;

public class LabelManagemenActivity extends BaseActivity implements ErrorCallback {

    @BindView(R.id.label_managemen_actionBar)
    public ActionBarView labelManagemenActionBar;

    @BindView(R.id.label_lv)
    public ListView labelLv;

    @BindView(R.id.no_label_empty)
    public TextView noLabelEmpty;

    /**
     * Shared by every launch from this screen. Extras set for one destination stay on it for the
     * next, and only the CheckCanOpenNewMerchant branch empties them first.
     */
    public Intent intent;

    public Context context;

    public LableManagementAdapter adapter;

    /**
     * Read once in onCreate, with an empty default, and sent with every openJHBusiness request.
     */
    public String homeCustData;

    public PayCallbackI presenter;

    // 记录当前点击添加标签的merchantId
    public int selectedId = 0;
    /**
     * Set only when the merchant type list has exactly one row. The GetIDCardImg and
     * CheckCanOpenNewMerchant branches read it afterwards.
     */
    public int merchantType = 0;
    /**
     * Saved by showDialog so the BeforeNFCCardBindingCheck reply can pass it to AddLabelActivity.
     */
    public String merchantName = "";

    // A tap on a label's merchant name (ErrorCallback.showMessage) opens that merchant's details.
    @Override
    public void showMessage(String merchantName, int id) {
        // This uses the shared intent, so any extras left from an earlier launch are sent along
        // with id and merchantName.
        intent.setClass(context, MerchantInDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("merchantName", merchantName);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_managemen);
        ButterKnife.bind(this);
        context = this;
        intent = new Intent();
        // The presenter is built with this activity, and its replies are handled in onSuccess and
        // matched by result class.
        this.presenter = new MerchantPresenter2(this);
        homeCustData = appPrefs.sharedPreferences.getString("home_cust_data", "");
        setupActionBar(labelManagemenActionBar, getString(R.string.label_management_title), "", 1, new LabelManagementFinishListener(this));

        adapter = new LableManagementAdapter(context);
        // The adapter gets this activity as its listener, which gives it access to showMessage and
        // showDialog.
        adapter.listener = this;
        labelLv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading is shown before each request; the GetLabelList branch of onSuccess hides it.
        showToggle(getString(R.string.form_loading), false);
        presenter.getLabelList();
    }

    @Override
    public void onSuccess(Object result) {
        // A null or empty row list shows the empty-label text and hides the list. Otherwise the
        // adapter's rows are replaced and the list is redrawn.
        if (result instanceof GetLabelList) {
            hideLoading();
            List<GetLabelList.RowsBean> rowsBean = ((GetLabelList) result).getRows();

            if (rowsBean == null) {
                noLabelEmpty.setVisibility(View.VISIBLE);
                labelLv.setVisibility(View.GONE);
            } else if (rowsBean.size() == 0) {
                noLabelEmpty.setVisibility(View.VISIBLE);
                labelLv.setVisibility(View.GONE);
            } else {
                noLabelEmpty.setVisibility(View.GONE);
                labelLv.setVisibility(View.VISIBLE);
                adapter.rows = rowsBean;
                adapter.notifyDataSetChanged();
            }
        } else if (result instanceof GetMerchantTypeList) {
            // Zero types only clear the loading indicator. Exactly one type is saved and the chain
            // continues with getIDCardImg while loading stays on screen. Two or more open
            // SelectNetworkShapeActivity with the whole list so the user can pick one.
            List<GetMerchantTypeList.RowsBean> rowsBean = ((GetMerchantTypeList) result).getRows();

            if (rowsBean.size() == 0) {
                hideLoading();
            } else if (rowsBean.size() == 1) {
                merchantType = rowsBean.get(0).getMerchantType();
                presenter.getIDCardImg();

            } else {
                hideLoading();
                intent.setClass(context, SelectNetworkShapeActivity.class);
                intent.putExtra("merchantSuccessFinishType", 1);
                intent.putExtra("activityType", 0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("rows", (Serializable) rowsBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (result instanceof OpenJHBusiness) {
            // The toast shows the server message, and the list reloads. Loading from showDialog
            // stays up until that GetLabelList reply hides it.
            String msg = ((OpenJHBusiness) result).getMsg();
            showToast(msg);
            presenter.getLabelList();

        } else if (result instanceof GetNFCCardTagInfo) {
            hideLoading();
            String taginfo = ((GetNFCCardTagInfo) result).getData().getTagInfo();
            String uuid = ((GetNFCCardTagInfo) result).getData().getUuid();
            // Without NFC hardware a message dialog is shown instead of opening
            // WriteLabelActivity. selectedId, which showDialog set, identifies the label to write.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
                intent.setClass(context, WriteLabelActivity.class);
                intent.putExtra("id", selectedId);
                intent.putExtra("tagInfo", taginfo);
                intent.putExtra("uuid", uuid);
                startActivity(intent);
            } else {
                hideLoading();
                showMessageDialog("\u60a8\u7684\u624b\u673a\u6ca1\u6709NFC\u529f\u80fd\uff0c\u6682\u4e0d\u80fd\u4f53\u9a8c\u6b64\u529f\u80fd");
            }
        } else if (result instanceof GetIDCardImg) {
            hideLoading();
            int innerCode = ((GetIDCardImg) result).getInnerCode();
            // Inner code 603 stores is_need_upload_id_card as 1 and shows a dialog that cannot be
            // cancelled, with LabelIdCardAuthListener on its button. Any other code moves on to
            // the can-open-merchant check for the saved merchantType.
            if (innerCode == 603) {
                appPrefs.putIntData("is_need_upload_id_card", 1);
                DialogBuilder builder = new DialogBuilder(this);
                builder.setTitleRes(R.string.tips_info);
                builder.dialog.setCancelable(false);
                builder.setNeutralButton(getString(R.string.sure_info), new LabelIdCardAuthListener(this));
                LogMessages.showWithIcon(context, R.drawable.bb, builder);
            } else {
                presenter.checkCanOpenNewMerchant(merchantType);
            }
        } else if (result instanceof CheckCanOpenNewMerchant) {
            CheckCanOpenNewMerchant openNewMerchant = (CheckCanOpenNewMerchant) result;
            // Clears the extras left by earlier launches so that values such as a stale id do not
            // reach MerchantInActivity.
            intent.replaceExtras(new Bundle());
            intent.putExtra("merchantTypePort", merchantType);
            intent.setClass(context, MerchantInActivity.class);
            // The port type is mapped to the screen's merchantType: 2 becomes 0 and 3 becomes 1.
            // Any other value adds no merchantType extra.
            if (merchantType == 2) {
                intent.putExtra("merchantType", 0);
            } else if (merchantType == 3) {
                intent.putExtra("merchantType", 1);
            }
            intent.putExtra("merchantSuccessFinishType", 1);
            startActivity(intent);

        } else if (result instanceof BeforeNFCCardBindingCheck) {
            // Opens AddLabelActivity for the label that showDialog recorded last.
            intent.setClass(context, AddLabelActivity.class);
            intent.putExtra("id", selectedId);
            intent.putExtra("merchantName", merchantName);
            startActivity(intent);
        }
    }


    @OnClick({R.id.no_label_empty, R.id.addLabeLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addLabeLl:
                showToggle(getString(R.string.form_loading), false);
                presenter.getMerchantTypeList();
                break;
        }
    }

    @Override
    public void showDialog(int type, int id, int merchantType, String merchantName, String address) {
        this.merchantName = merchantName;
        this.selectedId = id;
        Logger.log("lable", "" + type);
        if (type == 0) {
            showToggle(getString(R.string.form_loading), false);
            presenter.openJHBusiness(id, homeCustData);
        } else if (type == 1) {
            showToggle(getString(R.string.form_loading), false);
            presenter.getNFCCardTagInfo(id);
        } else if (type == 2) {
            showToggle(getString(R.string.form_loading), false);
            presenter.beforeNFCCardBindingCheck(id);
        } else if (type == 5) {
            // Type 5 does not clear the shared intent's extras before adding its own.
            intent.putExtra("id", id);
            intent.setClass(context, MerchantInActivity.class);
            if (merchantType == 2) {
                intent.putExtra("merchantType", 0);
            } else if (merchantType == 3) {
                intent.putExtra("merchantType", 1);
            }
            intent.putExtra("merchantTypePort", merchantType);
            intent.putExtra("activityType", 1);
            intent.putExtra("auditType", 1);
            intent.putExtra("merchantSuccessFinishType", 1);
            startActivity(intent);
        }

    }
}
