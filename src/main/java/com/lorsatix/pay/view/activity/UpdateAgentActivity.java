/*
 * Lets the user pick an agent grade to buy. onCreate starts a request for the grade list through
 * the presenter's model, creates an empty adapter, reads the password type and installs the action
 * bar and the item-click handling. onSuccess receives the grade info, shows its explanation, fills
 * the list and preselects the first enabled grade, and enables the confirm button only if such a
 * grade exists. The confirm click, wired in the binding class, reads agentSelected, levelCode,
 * newPrice and payPwdType from this activity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.UpdateAgentAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetUpGradeInfo;

import app.api.ApiUrls;
import app.pay.core.net.PayApi;
import app.pay.callback.PayApiClient;
import app.pay.callback.UpGradeInfoCallback;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.util3.AppUtils;
import app.view.listener.UpdateAgentFinishListener;
import app.view.listener.UpdateAgentItemClickListener;

import java.util.List;

/**
 * 成为代理
 */

public class UpdateAgentActivity extends BaseActivity {

    @BindView(R.id.agent_action_bar)
    public ActionBarView agentActionBar;
    @BindView(R.id.update_agt_lv)
    public ListView agentLv;
    @BindView(R.id.aaboutagt_tv)
    public TextView aboutAgentTv;
    @BindView(R.id.confirm_agent_btn)
    public Button confirmAgentBtn;
    public Intent intent;
    public UpdateAgentAdapter agentAdapter;
    /**
     * agentSelected controls whether the confirm click proceeds or shows an error; hasEnabledGrade
     * records whether the last scan found an enabled grade.
     */
    public boolean agentSelected=false,hasEnabledGrade=false;
    /**
     * levelCode and newPrice belong to the selected grade and are sent on to the payment screen.
     */
    public int levelCode,newPrice,payPwdType;
    public  String explain;
    public PayCallbackP presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_agent_activity);
        ButterKnife.bind(this);
        presenter = new PayRecordPresenter(UpdateAgentActivity.this);
        // request the agent grade list
        PayApi model = ((PayRecordPresenter) presenter).model;
        // The grade request is sent only when the presenter has a model; the cast assumes that
        // model is a PayApiClient.
        if (model != null) {
            PayApiClient client = (PayApiClient) model;
            AppUtils.request(ApiUrls.upGradeInfoUrl, new UpGradeInfoCallback(client, client.listener));
        }
        intent=getIntent();
        // The adapter starts with no list; onSuccess assigns gradeList before attaching it to the
        // ListView.
        agentAdapter=new UpdateAgentAdapter(UpdateAgentActivity.this,null);
        payPwdType=intent.getIntExtra("jhv3PayPwdType",0);
        setupActionBar(agentActionBar,getString(R.string.uy_uptae_agt_su_bte_hy),"",1,new UpdateAgentFinishListener(UpdateAgentActivity.this));
        agentLv.setOnItemClickListener(new UpdateAgentItemClickListener(UpdateAgentActivity.this));


    }
    @Override
    public void onSuccess(Object object) {
        if (object instanceof GetUpGradeInfo) {

            GetUpGradeInfo.DataBean data = ((GetUpGradeInfo) object).getData();
            // A null data block returns silently, leaving the list empty and the confirm button as
            // the layout defines it.
            if(data==null) return;
            List<GetUpGradeInfo.DataBean.GradeListBean> gradeList = data.getGradeList();
            explain = data.getExplain();
            // A null or empty explanation hides the text; otherwise the text is set and its
            // visibility comes from the layout.
            if(TextUtils.isEmpty(explain))
                aboutAgentTv.setVisibility(View.GONE);
            else
                aboutAgentTv.setText(explain);
            // An empty grade list leaves the list, the selection and the button untouched.
            if (gradeList.size() != 0) {
                agentAdapter.gradeList = gradeList;
                agentAdapter.notifyDataSetChanged();
                agentLv.setAdapter(agentAdapter);

                // Recomputes the ListView's height from its items once the adapter is attached.
                BaseActivity.setListViewHeight(agentLv);
                // Selects the first grade whose enabled flag is 1 and stops there; for example,
                // flags [0, 1, 1] select index 1 and take levelCode and newPrice from it.
                for(int i=0;i<gradeList.size();i++){
                    if(gradeList.get(i).getEnabled()==1){
                        hasEnabledGrade=true;
                        agentAdapter.selectedPosition=i;
                        agentAdapter.notifyDataSetChanged();
                        levelCode =  gradeList.get(i).getLevelCode();
                        newPrice = gradeList.get(i).getNewPrice();
                        agentSelected=true;
                        break;
                    }else{
                        // Keeps the flag false while no enabled grade has been seen, so it ends
                        // false when none is enabled.
                        hasEnabledGrade=false;
                    }
                }

                // The colour and the enabled state follow the scan result, so the user cannot
                // confirm when no grade is enabled.
                if(hasEnabledGrade){
                    confirmAgentBtn.setBackgroundColor(getResources().getColor(com.lorsatix.pay.R.color.colorPrimary));
                    confirmAgentBtn.setEnabled(true);
                }else{
                    confirmAgentBtn.setBackgroundColor(getResources().getColor(com.lorsatix.pay.R.color.colorPrimaryDark));
                    confirmAgentBtn.setEnabled(false);
                }

            }
    }

    }

    /** Shows a refusal or a missing choice in the error dialog. */
    public void showError(String message) {
        // Also called by the confirm click in the binding class when no grade has been selected.
        dismissProgress();
        showErrorDialog(message);
    }
}
