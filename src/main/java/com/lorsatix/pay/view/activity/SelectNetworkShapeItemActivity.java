/*
 * Shows a single-choice list whose content, title and buttons depend on the integer "activityType"
 * extra: 0 merchant types, 1 a status message with no list, 2 cashiers, 3 mobile rows with no
 * select button, and 4 plain strings. onCreate reads the extras, fills the adapter, preselects a
 * row and copies that row's values into public fields. The select button handler in the view
 * binding and the item click listener read those fields and may change them. The back key sends
 * type 1 on to another screen. onSuccess receives a QR-code result requested from the presenter
 * and opens the money-receiving screen.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.SelectNetworkShapeItemAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetCanWriteMobile;
import com.lorsatix.pay.view.javabean.GetCashierList;
import com.lorsatix.pay.view.javabean.GetMerchantTypeList;
import com.lorsatix.pay.view.javabean.GetQRCodeUrl;

import app.pay.presenter.BankCardPresenter;
import app.view.listener.SelectNetworkItemClickListener;
import app.view.listener.SelectNetworkShapeItemListener;

import java.util.ArrayList;
import java.util.List;

public class SelectNetworkShapeItemActivity extends BaseActivity {

  @BindView(R.id.select_network_shape_action_bar)
  public ActionBarView selectNetworkShapeActionBar;
  @BindView(R.id.select_item_lv)
  public ListView selectItemLv;
  @BindView(R.id.selectBtn)
  public Button selectBtn;
  @BindView(R.id.merchant_in_empty_tv)
  public TextView merchantInEmptyTv;
  public String title;
  public SelectNetworkShapeItemAdapter adapter;
  public Context context;
  /**
   * Picks both the list branch and the title branch in onCreate; values with no branch get an
   * empty list and a null title.
   */
  public int activityType = 0;
  /**
   * -1 means the caller asked for no preselected row.
   */
  public int selectedIndex = -1;
  public int merchantType;
  public String merchantTypeName;
  public Intent intent;
  public Bundle extras;
  public int xwshId;
  public int merchantSuccessFinishType;
  public int auditType = 0;
  public BankCardPresenter presenter;
  public List<GetCashierList.RowsBean> cashierRows = new ArrayList<>();
  public List<GetCanWriteMobile.RowsBean> mobileRows;
  public List<GetMerchantTypeList.RowsBean> merchantTypeRows;
  public String merchantName;
  public int midImgType;
  public String selectedValue;
  public List<String> stringList = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_network_shape_item);
    ButterKnife.bind(this);
    context = this;
    presenter = new BankCardPresenter(this);

    intent = getIntent();
    // The launching intent must carry extras, because extras is used below with no null check.
    extras = intent.getExtras();
    merchantSuccessFinishType = intent.getIntExtra("merchantSuccessFinishType", 0);
    // The "rows" key is read again for type 0 as merchant-type rows, so what it holds depends on
    // activityType.
    cashierRows = (List<GetCashierList.RowsBean>) extras.getSerializable("rows");
    mobileRows = (List<GetCanWriteMobile.RowsBean>) extras.getSerializable("mobileRows");
    stringList = (List<String>) extras.getSerializable("list");
    activityType = intent.getIntExtra("activityType", 0);
    auditType = intent.getIntExtra("auditType", 0);
    // Read from app preferences; the select button treats the value 3 specially for type 2.
    midImgType = appPrefs.sharedPreferences.getInt("mid_img", 0);
    selectedIndex = intent.getIntExtra("selected", -1);
    adapter = new SelectNetworkShapeItemAdapter(context);
    selectItemLv.setAdapter(adapter);

    // The list content depends on the page type the caller asked for
    if (activityType == 0) {
      // Before this line, with type 0, cashierRows also holds this same list under the cashier
      // element type.
      merchantTypeRows = (List<GetMerchantTypeList.RowsBean>) intent.getExtras().getSerializable("rows");
      adapter.items = merchantTypeRows;
      adapter.notifyDataSetChanged();
      // A caller-supplied index must be inside merchantTypeRows, otherwise get throws.
      if (selectedIndex != -1) {
        // Highlights the row and fills merchantType and merchantTypeName, which the select button
        // returns to the caller without a further click.
        adapter.selectedPosition = selectedIndex;
        adapter.notifyDataSetChanged();
        GetMerchantTypeList.RowsBean rowsBean = merchantTypeRows.get(selectedIndex);
        merchantType = rowsBean.getMerchantType();
        merchantTypeName = rowsBean.getMerchantTypeName();
      }
    } else if (activityType == 2) {
      // Type 2 always preselects the first cashier, so a non-null list must not be empty.
      if (cashierRows != null) {
        adapter.items = cashierRows;
        adapter.notifyDataSetChanged();
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
        xwshId = cashierRows.get(0).getXwshId();
        merchantName = cashierRows.get(0).getMerchantName();
      }
    } else if (activityType == 3) {
      if (mobileRows != null) {
        adapter.items = mobileRows;
        adapter.notifyDataSetChanged();
      }
      // Type 3 hides the select button whether or not rows arrived.
      selectBtn.setVisibility(View.GONE);
    } else if (activityType == 4) {
      // Type 4 needs a non-null, non-empty "list" extra, because item 0 is read at once.
      adapter.items = stringList;
      adapter.notifyDataSetChanged();
      adapter.selectedPosition = 0;
      adapter.notifyDataSetChanged();
      selectedValue = stringList.get(0);
    }

    // Type 1 has no branch in the chain above, so its adapter stays empty and only the message
    // view is shown.
    if (activityType == 0) {
      title = getString(R.string.select_network_shape);
    } else if (activityType == 1) {
      title = getString(R.string.merchant_in);
      selectItemLv.setVisibility(View.GONE);
      selectBtn.setVisibility(View.GONE);
      merchantInEmptyTv.setVisibility(View.VISIBLE);
      // auditType 0 shows a completed message; any other value shows a message saying the
      // submission awaits review.
      if (auditType == 0) {
        merchantInEmptyTv.setText("进件成功");
      } else {
        merchantInEmptyTv.setText("提交成功，请耐心等待后台审核");
      }
    } else if (activityType == 2) {
      title = getString(R.string.select_pay_name);
    } else if (activityType == 3) {
      title = "支持品牌";
    } else if (activityType == 4) {
      title = "选择经营类型";
    }
    // Both listeners keep a reference to this activity and work through its public fields.
    setupActionBar(selectNetworkShapeActionBar, title, "", 2, new SelectNetworkShapeItemListener(this));
    selectItemLv.setOnItemClickListener(new SelectNetworkItemClickListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the key-down half of a back press is handled, so the key-up cannot trigger a second
    // navigation.
    if ((keyCode == KeyEvent.KEYCODE_BACK)
        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
      if (activityType == 0) {
        finish();
      } else if (activityType == 1) {
        // Type 1 reuses the incoming intent, so its extras travel on to the next screen: label
        // management when merchantSuccessFinishType is 1, the home screen otherwise.
        if (merchantSuccessFinishType == 1) {
          intent.setClass(context, LabelManagemenActivity.class);
          startActivity(intent);
          finish();
        } else {
          intent.setClass(context, HomeActivity.class);
          startActivity(intent);
          finish();
        }
      } else {
        finish();
      }
      // Returning true consumes the back press, so the default back handling does not also run.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onSuccess(Object data) {
    // Results of any other type are ignored here.
    if (data instanceof GetQRCodeUrl) {
      GetQRCodeUrl.DataBean dataBean = ((GetQRCodeUrl) data).getData();
      String desc = dataBean.getDesc();
      String codeUrl = dataBean.getQRCodeUrl();
      // An empty URL leaves the activity open with nothing changed.
      if (!TextUtils.isEmpty(codeUrl)) {
        // This local intent shadows the field, so the launching intent is not changed.
        Intent intent = new Intent(context, MoneyReceivingQrcodeActivity.class);
        intent.putExtra("codeUrl", codeUrl);
        intent.putExtra("xwshId", xwshId);
        intent.putExtra("desc", desc);
        intent.putExtra("merchantName", merchantName);
        intent.putExtra("userMergePayOut", dataBean.getUserMergePayOut());
        intent.putExtra("sysMergePayOut", dataBean.getSysMergePayOut());
        context.startActivity(intent);
        finish();
      }
    }
  }
}
