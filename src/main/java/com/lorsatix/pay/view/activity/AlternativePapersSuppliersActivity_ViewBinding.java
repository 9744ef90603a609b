/*
 * Binds the activity's fields to views found by id under a given root view, and sends clicks on
 * ten of those views to the activity's single onViewClicked handler. The constructor does all
 * lookups and listener setup at once. It keeps its own references to each clickable view so that
 * unbind can later detach every listener and null every field it set. Call unbind at most once:
 * the target field doubles as the marker that bindings are live.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlternativePapersSuppliersActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; while non-null it means the bindings are still
   * in place, which is what unbind checks.
   */
  public AlternativePapersSuppliersActivity target;

  /**
   * Each of these ten view fields holds a view that got a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  public View provinceView;

  public View cityView;

  public View regionView;

  public View bankCardView;

  public View openBankCardView;

  public View imageView;

  /**
   * The first to fourth click views hold the views with ids image_city, image_county,
   * image_province and image_sub_bank, in that order; only their listeners matter, since none of
   * them is stored on the activity.
   */
  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  public View fourthClickView;

  /**
   * source is the root that every id is searched under. Each required lookup throws if the id is
   * absent or the view has the wrong type, and the description string names the field or method in
   * that error.
   */
  public AlternativePapersSuppliersActivity_ViewBinding(final AlternativePapersSuppliersActivity target,
      View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.duotuan_name, "field 'nameTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.duotuan_number_tv, "field 'mobileTv'", TextView.class);
    target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.id_number_tv, "field 'idNumberTv'", TextView.class);
    // The raw view is found once and then used three ways: cast into the activity's field, kept
    // here for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.province_tv, "field 'provinceTv' and method 'onViewClicked'");
    target.provinceTv = Utils.castView(view, R.id.province_tv, "field 'provinceTv'", TextView.class);
    provinceView = view;
    // The debouncing listener ignores further clicks that arrive before the current one is done
    // being handled. Every clickable view routes to the same onViewClicked, so the activity must
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.duotuan_city_tv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.duotuan_city_tv, "field 'cityTv'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_tv, "field 'regionTv' and method 'onViewClicked'");
    target.regionTv = Utils.castView(view, R.id.region_tv, "field 'regionTv'", TextView.class);
    regionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_card_tv, "field 'bankCardTv' and method 'onViewClicked'");
    target.bankCardTv = Utils.castView(view, R.id.bank_card_tv, "field 'bankCardTv'", TextView.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.calc_card_tv, "field 'openBankCardTv' and method 'onViewClicked'");
    target.openBankCardTv = Utils.castView(view, R.id.calc_card_tv, "field 'openBankCardTv'", TextView.class);
    openBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameAddressEt = Utils.findRequiredViewAsType(source, R.id.name_address_et, "field 'nameAddressEt'", EditText.class);
    target.alternativeSuppliersBar = Utils.findRequiredViewAsType(source, R.id.alternativeSuppliersBar, "field 'alternativeSuppliersBar'", ActionBarView.class);
    // This view only gets a click listener, so a plain lookup is used with no cast and no activity
    // field.
    view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_city, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_county, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_province, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_sub_bank, "method 'onViewClicked'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlternativePapersSuppliersActivity target = this.target;
    if (target == null) {
      // A second call lands here, because the first call already cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any repeat call fails at the check above instead of
    // touching the views again.
    this.target = null;

    target.nameTv = null;
    target.mobileTv = null;
    target.idNumberTv = null;
    target.provinceTv = null;
    target.cityTv = null;
    target.regionTv = null;
    target.cardNumberTv = null;
    target.bankCardTv = null;
    target.openBankCardTv = null;
    target.nameAddressEt = null;
    target.alternativeSuppliersBar = null;

    // Removing each listener drops the listener's reference to the activity, so the views no
    // longer keep it reachable once unbound.
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    regionView.setOnClickListener(null);
    regionView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    openBankCardView.setOnClickListener(null);
    openBankCardView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
  }
}
