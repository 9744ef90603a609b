/*
 * Lists the card rows passed in through the intent's "rows" extra and leads on to the
 * authentication form. onCreate loads the layout and binds the views. It then fills the ListView
 * through an adapter over those rows and hands item clicks and the action bar's close action to
 * listener objects built with this activity. The commit button forwards the same incoming intent,
 * with all its extras, plus a posType of 0 to BankCardAuthenticationActivity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.BankCardAuthenticationListAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBankElementsTemporaryList;

import app.view.listener.BankCardAuthenticationListCloseCallback;
import app.view.listener.BankCardAuthenticationListItemClickListener;

import java.util.List;

public class BankCardAuthenticationListActivity extends BaseActivity {

    public Intent intent;
    public Context context;
    @BindView(R.id.bankcard_action_bar)
    public ActionBarView bankcardActionBar;
    @BindView(R.id.bankcard_lv)
    public ListView bankcardLv;
    public List<GetBankElementsTemporaryList.RowsBean> rows;
    public BankCardAuthenticationListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_authentication_list);
        context = this;
        intent = getIntent();
        // This must follow setContentView, because binding looks the views up in the content just
        // set; binding also attaches the click listeners that call onViewClicked.
        ButterKnife.bind(this);
        // Unchecked cast of the serialized list; the adapter receives whatever the extra holds.
        rows = (List<GetBankElementsTemporaryList.RowsBean>) intent.getSerializableExtra("rows");
        adapter = new BankCardAuthenticationListAdapter(context, rows);
        bankcardLv.setAdapter(adapter);
        bankcardLv.setOnItemClickListener(new BankCardAuthenticationListItemClickListener(this));
        setupActionBar(bankcardActionBar,"银行卡认证","",2,new BankCardAuthenticationListCloseCallback(this));
    }
    @OnClick({R.id.bankcard_rv_layout, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // Reusing the received intent keeps every extra it arrived with, including rows,
                // for the next screen.
                intent.putExtra("posType", 0);
                intent.setClass(context, BankCardAuthenticationActivity.class);
                startActivity(intent);
                break;
        }
    }
}
