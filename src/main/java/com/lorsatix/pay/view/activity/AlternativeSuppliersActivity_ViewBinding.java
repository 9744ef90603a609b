/*
 * Binds the views of AlternativeSuppliersActivity's layout onto its fields and sends clicks on
 * five views to its single onViewClicked method, then undoes both in unbind. The constructor looks
 * up every view by id inside source and writes it into the activity. For each clickable view it
 * also keeps the raw View in a field of this class so that unbind can detach the listener later.
 * unbind may run only once per instance; a second call throws because target is already null.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class AlternativeSuppliersActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public AlternativeSuppliersActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners; cityLl and classLl reach
   * nothing on the activity except through these fields and the id passed to onViewClicked.
   */
  public View cityLlView;
  public View businessLicenseIvView;
  public View storeIvView;
  public View submitBtnView;
  public View classLlView;

  public AlternativeSuppliersActivity_ViewBinding(AlternativeSuppliersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view has a different type, so a layout mismatch fails here at bind time
    // instead of as a later null.
    target.acountActionBar = Utils.findRequiredViewAsType(source, R.id.acount_action_bar, "field 'acountActionBar'", ActionBarView.class);
    target.alternativeNameTv = Utils.findRequiredViewAsType(source, R.id.alternative_name_tv, "field 'alternativeNameTv'", TextView.class);
    target.alternativeNameEt = Utils.findRequiredViewAsType(source, R.id.alternative_name_et, "field 'alternativeNameEt'", EditText.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    View view;
    // A view that is both a field and a click source is looked up once, then cast, stored for
    // unbind, and given a listener; the description names both roles so the error message covers
    // either use.
    view = Utils.findRequiredView(source, R.id.city_ll, "field 'cityLl' and method 'onViewClicked'");
    LinearLayout cityLl = Utils.castView(view, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
    cityLlView = view;
    // All five listeners forward to the same onViewClicked, which must tell the views apart by
    // v.getId(); each anonymous listener captures target, which is why unbind has to clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chooseCityTv = Utils.findRequiredViewAsType(source, R.id.choose_city_tv, "field 'chooseCityTv'", TextView.class);
    target.siteEt = Utils.findRequiredViewAsType(source, R.id.site_et, "field 'siteEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.business_license_iv, "field 'businessLicenseIv' and method 'onViewClicked'");
    target.businessLicenseIv = Utils.castView(view, R.id.business_license_iv, "field 'businessLicenseIv'", ImageView.class);
    businessLicenseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_iv, "field 'storeIv' and method 'onViewClicked'");
    target.storeIv = Utils.castView(view, R.id.store_iv, "field 'storeIv'", ImageView.class);
    storeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button goes through the same handler as the image and row clicks, so its id must
    // also be handled in the activity's switch.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here on belong to the authenticated layout section and are plain field
    // lookups with no click handling.
    target.unverifiedSv = Utils.findRequiredViewAsType(source, R.id.unverified_sv, "field 'unverifiedSv'", ScrollView.class);
    target.alternativeNameTvAuthentication = Utils.findRequiredViewAsType(source, R.id.alternative_name_tv_authentication, "field 'alternativeNameTvAuthentication'", TextView.class);
    target.commercialTenantNameTv = Utils.findRequiredViewAsType(source, R.id.commercial_tenant_name_tv, "field 'commercialTenantNameTv'", TextView.class);
    target.cityTvAuthentication = Utils.findRequiredViewAsType(source, R.id.city_tv_authentication, "field 'cityTvAuthentication'", TextView.class);
    target.commercialTenantSiteTv = Utils.findRequiredViewAsType(source, R.id.commercial_tenant_site_tv, "field 'commercialTenantSiteTv'", TextView.class);
    target.businessLicenseIvAuthentication = Utils.findRequiredViewAsType(source, R.id.business_license_iv_authentication, "field 'businessLicenseIvAuthentication'", ImageView.class);
    target.storeIvAuthentication = Utils.findRequiredViewAsType(source, R.id.store_iv_authentication, "field 'storeIvAuthentication'", ImageView.class);
    target.authenticatedSv = Utils.findRequiredViewAsType(source, R.id.authenticated_sv, "field 'authenticatedSv'", ScrollView.class);
    // classLl follows the same find, cast, store and listen sequence as cityLl; lookups are by id,
    // so their order in this constructor does not matter.
    view = Utils.findRequiredView(source, R.id.class_ll, "field 'classLl' and method 'onViewClicked'");
    LinearLayout classLl = Utils.castView(view, R.id.class_ll, "field 'classLl'", LinearLayout.class);
    classLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlternativeSuppliersActivity target = this.target;
    // One-shot guard: target is nulled on the next line, so any second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the view tree be collected even if the activity object
    // itself is still referenced.
    target.acountActionBar = null;
    target.alternativeNameTv = null;
    target.alternativeNameEt = null;
    target.cityTv = null;
    target.chooseCityTv = null;
    target.siteEt = null;
    target.businessLicenseIv = null;
    target.storeIv = null;
    target.submitBtn = null;
    target.unverifiedSv = null;
    target.alternativeNameTvAuthentication = null;
    target.commercialTenantNameTv = null;
    target.cityTvAuthentication = null;
    target.commercialTenantSiteTv = null;
    target.businessLicenseIvAuthentication = null;
    target.storeIvAuthentication = null;
    target.authenticatedSv = null;

    // Listeners are removed before the View fields are dropped; each listener holds target, so
    // leaving them attached would keep the activity reachable from the views.
    cityLlView.setOnClickListener(null);
    cityLlView = null;
    businessLicenseIvView.setOnClickListener(null);
    businessLicenseIvView = null;
    storeIvView.setOnClickListener(null);
    storeIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    classLlView.setOnClickListener(null);
    classLlView = null;
  }
}
