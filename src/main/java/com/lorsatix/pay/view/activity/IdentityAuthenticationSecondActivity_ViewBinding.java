/*
 * Binds the views of IdentityAuthenticationSecondActivity, the identity form screen that comes
 * after the first step. The constructor looks up every required view by id and type, stores most
 * of them in the activity's fields, and gives eight of them click listeners that all call the same
 * onViewClicked, so that method must tell the sources apart by view id. unbind reverses the work
 * in one pass: it clears the activity's fields, then detaches and forgets each listened view. The
 * binding holds the activity from construction until unbind, and it cannot be reused after that.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dilusense.customkeyboard.MyKeyBoardView;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Holds one binding per activity instance; the activity is expected to call unbind once when its
 * views are no longer needed.
 */
public class IdentityAuthenticationSecondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  public IdentityAuthenticationSecondActivity target;

  /**
   * These eight fields hold only the views that received click listeners, which is why unbind can
   * detach every listener, including the one on the face text view that has no activity field.
   */
  public View viewHeadImage;

  public View viewCountryImage;

  public View viewReappearBtn;

  public View viewCommitBtn;

  public View viewHandMovementFaceTv;

  public View viewLifePhoto;

  public View viewStartTime;

  public View viewEndTime;

  /**
   * Lookups run in order, so the first id missing from the layout, or of the wrong class, throws
   * and leaves any later fields unset.
   */
  public IdentityAuthenticationSecondActivity_ViewBinding(
      final IdentityAuthenticationSecondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and type check; the quoted description appears in the
    // exception message when it fails.
    target.identifySecondActionBar = Utils.findRequiredViewAsType(source, R.id.identifySecondActionBar, "field 'identifySecondActionBar'", ActionBarView.class);
    // Views that are both stored and clickable are looked up untyped first, so the same View can
    // be kept for unbind and then cast into the activity field.
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
    viewHeadImage = view;
    // The debouncing listener ignores a click that arrives right after another one, which reduces
    // double handling in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.countryImage, "field 'countryImage' and method 'onViewClicked'");
    target.countryImage = Utils.castView(view, R.id.countryImage, "field 'countryImage'", ImageView.class);
    viewCountryImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layouts and text views without listeners are only assigned to the activity and need no entry
    // in unbind beyond being set to null.
    target.tipsAndReappearLayout = Utils.findRequiredViewAsType(source, R.id.tipsAndReappearLayout, "field 'tipsAndReappearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reappearBtn, "field 'reappearBtn' and method 'onViewClicked'");
    target.reappearBtn = Utils.castView(view, R.id.reappearBtn, "field 'reappearBtn'", Button.class);
    viewReappearBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    viewCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the form's name, number, validity and info views are bound; the plain and "Hm"
    // variants are separate views that each need their own id in the layout.
    target.identityInfoLinear = Utils.findRequiredViewAsType(source, R.id.identityInfoLinear, "field 'identityInfoLinear'", LinearLayout.class);
    target.cardNameEt = Utils.findRequiredViewAsType(source, R.id.cardNameEt, "field 'cardNameEt'", EditText.class);
    target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.cardNameTv, "field 'cardNameTv'", TextView.class);
    target.cardNumberEt = Utils.findRequiredViewAsType(source, R.id.cardNumberEt, "field 'cardNumberEt'", EditText.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.cardNumberTv, "field 'cardNumberTv'", TextView.class);
    target.validateLayout = Utils.findRequiredViewAsType(source, R.id.validateLayout, "field 'validateLayout'", LinearLayout.class);
    target.validateDataTv = Utils.findRequiredViewAsType(source, R.id.validateDataTv, "field 'validateDataTv'", TextView.class);
    target.infoTipsTv = Utils.findRequiredViewAsType(source, R.id.infoTipsTv, "field 'infoTipsTv'", TextView.class);
    target.lifeLinear = Utils.findRequiredViewAsType(source, R.id.lifeLinear, "field 'lifeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lifePhoto, "field 'lifePhoto' and method 'onViewClicked'");
    target.lifePhoto = Utils.castView(view, R.id.lifePhoto, "field 'lifePhoto'", ImageView.class);
    viewLifePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.handMovementLl = Utils.findRequiredViewAsType(source, R.id.handMovementLl, "field 'handMovementLl'", LinearLayout.class);
    target.idCardPhotoLl = Utils.findRequiredViewAsType(source, R.id.idCardPhotoLl, "field 'idCardPhotoLl'", LinearLayout.class);
    target.idenInfoIv = Utils.findRequiredViewAsType(source, R.id.idenInfoIv, "field 'idenInfoIv'", ImageView.class);
    target.cardNameHmEt = Utils.findRequiredViewAsType(source, R.id.cardNameHmEt, "field 'cardNameHmEt'", EditText.class);
    target.cardNameHmTv = Utils.findRequiredViewAsType(source, R.id.cardNameHmTv, "field 'cardNameHmTv'", TextView.class);
    target.cardNumberHmEt = Utils.findRequiredViewAsType(source, R.id.cardNumberHmEt, "field 'cardNumberHmEt'", EditText.class);
    target.cardNumberHmTv = Utils.findRequiredViewAsType(source, R.id.cardNumberHmTv, "field 'cardNumberHmTv'", TextView.class);
    target.identityInfoHmLinear = Utils.findRequiredViewAsType(source, R.id.identityInfoHmLinear, "field 'identityInfoHmLinear'", LinearLayout.class);
    // The face text view is clickable but has no activity field, so the cast only checks its type
    // and the result is dropped.
    view = Utils.findRequiredView(source, R.id.handMovementFaceTv, "field 'handMovementFaceTv' and method 'onViewClicked'");
    Utils.castView(view, R.id.handMovementFaceTv, "field 'handMovementFaceTv'", TextView.class);
    viewHandMovementFaceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.handMovementFaceLl = Utils.findRequiredViewAsType(source, R.id.handMovementFaceLl, "field 'handMovementFaceLl'", LinearLayout.class);
    // The keyboard view and, below, addressLl are only checked to exist with the right type; the
    // activity gets no reference to them from this binding.
    Utils.findRequiredViewAsType(source, R.id.keyboardView, "field 'keyboardView'", MyKeyBoardView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.addressLl, "field 'addressLl'", LinearLayout.class);
    target.issuingAuthorityEt = Utils.findRequiredViewAsType(source, R.id.issuingAuthorityEt, "field 'issuingAuthorityEt'", EditText.class);
    // The start and end time views are both stored and clickable, so each appears twice in unbind:
    // once as a field and once as a listener.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailedInformationLl = Utils.findRequiredViewAsType(source, R.id.detailedInformationLl, "field 'detailedInformationLl'", LinearLayout.class);
    // The checkbox is the last view bound, so it is set only if every earlier lookup succeeded.
    target.timeCb = Utils.findRequiredViewAsType(source, R.id.timeCb, "field 'timeCb'", CheckBox.class);
  }

  /**
   * unbind must run on the main thread, like any other change to views, and at most once.
   */
  @Override
  public void unbind() {
    IdentityAuthenticationSecondActivity target = this.target;
    // Calling unbind again after a successful call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work means the check above also catches a second call made
    // while the first is still running.
    this.target = null;

    // Nulling the activity's fields lets the views be freed while the activity object may still
    // exist; code that reads these fields afterward finds null.
    target.identifySecondActionBar = null;
    target.headImage = null;
    target.countryImage = null;
    target.tipsAndReappearLayout = null;
    target.reappearBtn = null;
    target.commitBtn = null;
    target.identityInfoLinear = null;
    target.cardNameEt = null;
    target.cardNameTv = null;
    target.cardNumberEt = null;
    target.cardNumberTv = null;
    target.validateLayout = null;
    target.validateDataTv = null;
    target.infoTipsTv = null;
    target.lifeLinear = null;
    target.lifePhoto = null;
    target.handMovementLl = null;
    target.idCardPhotoLl = null;
    target.idenInfoIv = null;
    target.cardNameHmEt = null;
    target.cardNameHmTv = null;
    target.cardNumberHmEt = null;
    target.cardNumberHmTv = null;
    target.identityInfoHmLinear = null;
    target.handMovementFaceLl = null;
    target.addressEt = null;
    target.issuingAuthorityEt = null;
    target.startTime = null;
    target.endTime = null;
    target.detailedInformationLl = null;
    target.timeCb = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener captures the target and would otherwise keep the activity reachable.
    viewHeadImage.setOnClickListener(null);
    viewHeadImage = null;
    viewCountryImage.setOnClickListener(null);
    viewCountryImage = null;
    viewReappearBtn.setOnClickListener(null);
    viewReappearBtn = null;
    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
    viewLifePhoto.setOnClickListener(null);
    viewLifePhoto = null;
    viewHandMovementFaceTv.setOnClickListener(null);
    viewHandMovementFaceTv = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    // After this line the binding holds no references, so it and the views can be collected.
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
