/*
 * Lets the user pick a POS reader model from an expandable list of producers, each with its
 * models. onCreate binds the views, attaches the group and child listeners, shows a loading
 * toggle, starts the producer query and builds the cancel dialog. onSuccess puts the producers
 * into the adapter. With exactly one producer having exactly one model, it selects both and
 * enables the confirm button; in every other case the button is disabled. The back key depends on
 * posType.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.PosTypeExpandableListViewAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetSysPosProducerList;
import com.umeng.message.PushAgent;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.PosTypeChildClickListener;
import app.view.listener.PosTypeFinishListener;
import app.view.listener.PosTypeGroupCollapseListener;
import app.view.listener.PosTypeGroupExpandListener;
import app.view.listener.PosTypeNewListener;

import java.util.ArrayList;
import java.util.List;

public class PosTypeNewActivity
  extends BaseActivity
{
  @BindView(R.id.confirmBtn)
  public Button confirmTypeBtn;
  public DialogBuilder cancelDialog;
  public Context context;
  public PosTypeExpandableListViewAdapter expandableAdapter;
  public Intent intent;
  @BindView(R.id.actionBar)
  public ActionBarView posTypeNewActionBar;
  @BindView(R.id.posTypeLv)
  public ExpandableListView posTypeLv;
  public List<GetSysPosProducerList.RowsBean> producerRows = new ArrayList();
  public PayCallbackP presenter;
  /**
   * selectedGroup and selectedChild are -1 while nothing is selected; onSuccess sets both to 0
   * when it auto-selects the only model.
   */
  public int selectedChild = -1;
  public int selectedGroup = -1;
  /**
   * Read from the "type" extra, 0 by default; onKeyDown uses it to choose between finishing and
   * asking first.
   */
  public int posType;
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_pos_type_new);
    ButterKnife.bind(this);
    PushAgent.getInstance(this).onAppStart();
    MyApplication.getInstance().activities.add(this);
    this.context = this;
    this.intent = getIntent();
    this.posType = this.intent.getIntExtra("type", 0);
    this.expandableAdapter = new PosTypeExpandableListViewAdapter(this);
    this.posTypeLv.setAdapter(this.expandableAdapter);
    this.posTypeLv.setOnGroupExpandListener(new PosTypeGroupExpandListener(this));
    this.posTypeLv.setOnGroupCollapseListener(new PosTypeGroupCollapseListener(this));
    this.posTypeLv.setOnChildClickListener(new PosTypeChildClickListener(this));
    this.presenter = new PayRecordPresenter(this);
    // The loading toggle stays up until onSuccess calls dismissProgress.
    showToggle(getString(R.string.loading), false);
    ((PayRecordPresenter)this.presenter).queryPosRecords();
    setupActionBar(this.posTypeNewActionBar, getString(R.string.pos_type), getString(R.string.refresh), 2, new PosTypeNewListener(this));
    // The neutral button carries the confirm text and finishes through PosTypeFinishListener. The
    // button set as confirm carries the cancel text, has no listener and only closes the dialog.
    // Touching outside does not dismiss it.
    DialogBuilder localDialogBuilder = new DialogBuilder(this);
    localDialogBuilder.setTitle("中断付款操作将无法完成开通会员，是否确定中断操作");
    localDialogBuilder.dialog.setCanceledOnTouchOutside(false);
    localDialogBuilder.setNeutralButton(getString(R.string.confirm), new PosTypeFinishListener(this));
    localDialogBuilder.setConfirmButton(getString(R.string.cancel), (ActionListener)null);
    this.cancelDialog = localDialogBuilder;
  }
  
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Type 0 finishes at once, and type 1 asks through cancelDialog first, unless the dialog is
    // already showing. Any other type ignores the key, though the event is still consumed.
    if ((paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN))
    {
      if (this.posType == 0) {
        finish();
      } else if ((this.posType == 1) && (!this.cancelDialog.isShowing())) {
        this.cancelDialog.show();
      }
      return true;
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  public void onSuccess(Object paramObject)
  {
    // Ends the loading toggle shown in onCreate before the result is checked.
    dismissProgress();
    if ((paramObject instanceof GetSysPosProducerList))
    {
      this.producerRows = ((GetSysPosProducerList)paramObject).getRows();
      if (this.producerRows == null) {
        return;
      }
      // A single producer has its group collapsed. Its only model is selected only when there is
      // exactly one; with several models or several producers, the button stays disabled.
      if (this.producerRows.size() == 1)
      {
        this.posTypeLv.collapseGroup(0);
        if (this.producerRows.get(0).getModelList().size() == 1)
        {
          List<GetSysPosProducerList.RowsBean.ModelListBeanX> modelList = this.producerRows.get(0).getModelList();
          this.producerRows.get(0).setSelected(true);
          this.selectedGroup = 0;
          modelList.get(0).setModelSelected(true);
          this.selectedChild = 0;
          if (!this.confirmTypeBtn.isEnabled())
          {
            this.confirmTypeBtn.setEnabled(true);
            this.confirmTypeBtn.setBackgroundResource(R.drawable.common_button_enabled);
          }
        }
        else
        {
          this.confirmTypeBtn.setEnabled(false);
          this.confirmTypeBtn.setBackgroundResource(R.drawable.common_button_disabled);
        }
      }
      else
      {
        this.confirmTypeBtn.setEnabled(false);
        this.confirmTypeBtn.setBackgroundResource(R.drawable.common_button_disabled);
      }
      // The adapter takes the same list object as producerRows, including the selection flags set
      // above.
      this.expandableAdapter.producers = this.producerRows;
      this.expandableAdapter.notifyDataSetChanged();
      setListViewHeight(this.posTypeLv);
    }
  }
}
