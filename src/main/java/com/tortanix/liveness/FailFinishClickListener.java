/*
 * Closes the FailActivity it was built with when the clicked view is tapped, ending the failure
 * screen.
 */
package com.tortanix.liveness;

import android.view.View;

public final class FailFinishClickListener implements View.OnClickListener {
    public final FailActivity activity;
    
    public FailFinishClickListener(FailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	activity.finish(); 
    }
  }
