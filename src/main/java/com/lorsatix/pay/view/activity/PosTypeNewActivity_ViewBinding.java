/*
 * Wires the POS type screen's views and turns a confirm click into navigation. The constructor
 * stores three views on the activity and attaches a debounced listener to the confirm button. That
 * listener reads the activity's selectedGroup, selectedChild and producerRows, then picks the next
 * screen from the chosen model's type or from the producer's short name. unbind may run at most
 * once, after the constructor, and it detaches that listener.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetSysPosProducerList;

public class PosTypeNewActivity_ViewBinding implements Unbinder {
  public PosTypeNewActivity target;

  /**
   * Kept apart from target.confirmTypeBtn because unbind nulls that field before it removes the
   * listener.
   */
  public View confirmTypeBtnView;

  public PosTypeNewActivity_ViewBinding(final PosTypeNewActivity target, View source) {
    this.target = target;

    View view;
    target.posTypeNewActionBar = Utils.findRequiredViewAsType(source, R.id.posTypeNewActionBar, "field 'posTypeNewActionBar'", ActionBarView.class);
    // This lookup only checks the layout: the result is dropped, but the call throws if
    // type_title_tv is missing or is not a TextView.
    Utils.findRequiredViewAsType(source, R.id.type_title_tv, "field 'typeTitleTv'", TextView.class);
    target.posTypeLv = Utils.findRequiredViewAsType(source, R.id.posTypeLv, "field 'posTypeLv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.confirmTypeBtn, "field 'confirmTypeBtn' and method 'onViewClicked'");
    target.confirmTypeBtn = Utils.castView(view, R.id.confirmTypeBtn, "field 'confirmTypeBtn'", Button.class);
    confirmTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        int groupPosition = target.selectedGroup;
        // nothing happens until both a producer and a model are selected
        if (groupPosition != -1 && target.selectedChild != -1) {
          // selectedGroup indexes producerRows and selectedChild indexes that producer's model
          // list. Once neither is -1, both must be in range or get throws.
          GetSysPosProducerList.RowsBean bean = target.producerRows.get(groupPosition);
          String producerNameForShort = bean.getProducerNameForShort();
          String productModelFrist = bean.getModelList()
              .get(target.selectedChild).getProductModelFrist();
          int type = bean.getModelList()
              .get(target.selectedChild).getType();
          Intent intent = new Intent();
          // A type of 4 skips the producer checks and opens AddLabelActivity with posType 1 and no
          // model or producer extras.
          if (type == 4) {
            intent.setClass(target.context, AddLabelActivity.class);
            intent.putExtra("posType", 1);
            target.startActivity(intent);
          } else {
            // Each test asks whether the short name is a prefix of a producer string resource,
            // tried in this order, and the first match wins. For example, a short name that begins
            // pos_producer_short_ld but not pos_producer_short_ty opens
            // SelectLiandiPosBtDeviceActivity. An empty short name is a prefix of every string, so
            // it takes this first branch.
            if (target.context.getString(R.string.pos_producer_short_ty).startsWith(producerNameForShort)) {
              intent.setClass(target.context, SelectBaifuPosBtDeviceActivity.class);
            } else if (target.context.getString(R.string.pos_producer_short_ld).startsWith(producerNameForShort)) {
              intent.setClass(target.context, SelectLiandiPosBtDeviceActivity.class);
            } else if (target.context.getString(R.string.pos_producer_short_jhl).startsWith(producerNameForShort)) {
              intent.setClass(target.context, SelectJHLPosBtDeviceActivity.class);
            } else if (target.context.getString(R.string.pos_producer_short_mf).startsWith(producerNameForShort)) {
              intent.setClass(target.context, SelectMofangPosBtDeviceActivity.class);
            } else if (target.context.getString(R.string.pos_producer_short_dz).startsWith(producerNameForShort)) {
              intent.setClass(target.context, SelectDingZhiPosBtDeviceActivity.class);
            } else if (target.context.getString(R.string.pos_producer_short_dc).startsWith(producerNameForShort)) {
              intent.setClass(target.context, SelectDongLianPosBtDeviceActivity.class);
            } else if (target.context.getString(R.string.pos_producer_short_lg).startsWith(producerNameForShort)) {
              intent.setClass(target.context, SelectLingGangPosBtDeviceActivity.class);
            } else {
              // A name that matches none of the eight resources shows an error and returns before
              // any activity starts.
              if (!target.context.getString(R.string.pos_producer_short_af).startsWith(producerNameForShort)) {
                target.showMessage(target.getString(R.string.select_pos_device_error));
                return;
              }
              intent.setClass(target.context, SelectAnFuPosBtDeviceActivity.class);
            }
            // Every device screen gets the same two extras: the getProductModelFrist value and the
            // producer short name.
            intent.putExtra("selectedModelFirst", productModelFrist);
            intent.putExtra("posProducerNameShort", producerNameForShort);
            target.startActivity(intent);
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    PosTypeNewActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posTypeNewActionBar = null;
    target.posTypeLv = null;
    target.confirmTypeBtn = null;

    // Detaching the listener stops a late click from reaching an activity whose views have been
    // released.
    confirmTypeBtnView.setOnClickListener(null);
    confirmTypeBtnView = null;
  }
}
