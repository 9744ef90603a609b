/*
 * Opens the bankcard authentication screen for the tapped row of the list activity. The row is
 * taken from the activity's adapter by position, its card fields are copied as extras onto the
 * activity's shared intent, and that intent is started.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.BankCardAuthenticationActivity;
import com.lorsatix.pay.view.activity.BankCardAuthenticationListActivity;
import com.lorsatix.pay.view.javabean.GetBankElementsTemporaryList;

/**
 * 功能：点击列表项跳转至银行卡认证界面
 */
public class BankCardAuthenticationListItemClickListener implements AdapterView.OnItemClickListener {

    private final BankCardAuthenticationListActivity activity;

    public BankCardAuthenticationListItemClickListener(final BankCardAuthenticationListActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes adapter.items directly, so it must match the adapter's list order.
        GetBankElementsTemporaryList.RowsBean record = this.activity.adapter.items.get(position);
        record.getCardNum();
        int cardType = record.getCardType();
        String signId = record.getId();
        int magticType = record.getMagneticCardType();
        int type = record.getMagneticType();
        record.getMoney();
        record.getPayDate();
        String plainCardNum = record.getPlainCardNum();
        // The activity's intent object is reused, so extras from earlier clicks stay on it unless
        // overwritten; every key set below is rewritten on each click.
        this.activity.intent.setClass(this.activity.context, BankCardAuthenticationActivity.class);
        this.activity.intent.putExtra("posType", 1);
        this.activity.intent.putExtra("cardNum", plainCardNum);
        this.activity.intent.putExtra("cardType", cardType);
        this.activity.intent.putExtra("magneticType", type);
        this.activity.intent.putExtra("magneticCardType", magticType);
        this.activity.intent.putExtra("id", signId);
        this.activity.startActivity(this.activity.intent);
    }
}
