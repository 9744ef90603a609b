/*
 * Restarts the liveness check from the success screen with the same extras as the failure screen's
 * retry: "actions" and "actionsNum" in a "liveness" bundle and request code 99. SuccessActivity
 * then finishes itself.
 */
package com.tortanix.liveness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class SuccessRetryClickListener implements View.OnClickListener {
    public final SuccessActivity activity;
    
    public SuccessRetryClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    		
    		Intent data = new Intent(activity, LivenessMainActivity.class);
        Bundle b = new Bundle();
        b.putString("actions","1279");
        b.putString("actionsNum","3");
        data.putExtra("liveness",b);
        activity.startActivityForResult(data,99);
        activity.finish();
    }
  }
