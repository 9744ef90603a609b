/*
 * Closes the SuccessActivity it was built with when the clicked view is tapped, ending the success
 * screen.
 */
package com.tortanix.liveness;

import android.view.View;

public final class SuccessFinishClickListener implements View.OnClickListener {
    public final SuccessActivity activity;
    public SuccessFinishClickListener(SuccessActivity activity) {
        this.activity = activity;
    }
 
    @Override
    public final void onClick(View v) {
    		activity.finish();   	
    }
  }
