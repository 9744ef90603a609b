/*
 * Shows a failed liveness check, read from the "result" bundle in its intent, with a retry button
 * and a return button whose listeners restart the check or close the screen. onCreate maps the
 * bundle's "code" to a fixed reason string resource and falls back to the bundle's "msg" text for
 * any other code. The view fields are set in onCreate and cleared in onStop and onDestroy.
 */
package com.tortanix.liveness;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.liveness.resource.IdRes;
import app.liveness.resource.LayoutRes;
import app.liveness.resource.StringIds;

public class FailActivity extends Activity {
	public ImageView returnButton, againButton, returnIcon;// 重新验证/返回app...按钮
	public TextView reasonText=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.htjc_activity_fail);
		
		againButton = (ImageView) findViewById(IdRes.btn_again);
		returnButton = (ImageView) findViewById(IdRes.btn_return);
		reasonText = (TextView) findViewById(IdRes.rezion_tv);
		//设置按钮事件
		againButton.setOnClickListener(new FailRetryClickListener(this));
		returnButton.setOnClickListener(new FailFinishClickListener(this));
		returnIcon = (ImageView) findViewById(IdRes.iv_return);
		returnIcon.setVisibility(View.INVISIBLE);
		
		// The intent must carry a "result" bundle, because getBundleExtra returns null without it
		// and the next line would then throw.
		Bundle b = getIntent().getBundleExtra("result");
		String code = b.getString("code");
		String msg = b.getString("msg");
		TextView resultTextView = (TextView) findViewById(IdRes.tv_result);
		// ig finds the same btn_again view as againButton, so hiding it hides the retry button.
		ImageView ig =(ImageView) findViewById(IdRes.btn_again);
		TextView tx = (TextView) findViewById(IdRes.tv_reason);
		
		// Code "1016" changes the headings and hides retry but does not return. No later check
		// matches it, so its reason text comes from msg.
		if("1016".equals(code)){
			resultTextView.setText("相机、存储授权");
			ig.setVisibility(View.GONE);
			tx.setText("结果");
		}
		
		// Each recognised code sets a fixed reason string and returns, so msg is shown only for
		// other codes. For example, "1002" shows the no-face reminder.
		if("-1012".equals(code)){
			reasonText.setText(StringIds.htjc_fail_remind_default);
			return;
		}
		if("1002".equals(code)){
			reasonText.setText(StringIds.htjc_fail_remind_noface);
			return;
		}
		if("1003".equals(code)){
			reasonText.setText(StringIds.htjc_fail_remind_moreface);
			return;
		}
		if("1004".equals(code)){
			reasonText.setText(StringIds.htjc_fail_remind_notlive);
			return;
		}
	    if("1005".equals(code)){
	    	reasonText.setText(StringIds.htjc_fail_remind_badmovementtype);
			return;
		}
	    if("1006".equals(code)){
	    	reasonText.setText(StringIds.htjc_fail_remind_timeout);
			return;
		}
	    if("1007".equals(code)){
	    	reasonText.setText(StringIds.htjc_fail_remind_pgp_fail);
			return;
		}
	    if("1008".equals(code)){
	    	reasonText.setText(StringIds.htjc_fail_remind_3d);
			return;
		}
	    if("1009".equals(code)){
	    	reasonText.setText(StringIds.htjc_fail_remind_badcolor);
			return;
		}
	    if("1010".equals(code)){
	    	reasonText.setText(StringIds.htjc_fail_remind_abnormality_com);
			return;
		}
	    if("1011".equals(code)){
	    	reasonText.setText(StringIds.htjc_fail_remind_abnormality_com);
			return;
		}
	    if("14".equals(code)){
	    	reasonText.setText(StringIds.htjc_guide_time_out);
			return;
		}
	    // With an unknown code and a null msg, the reason view keeps the text from the layout.
	    if(msg != null){
	        reasonText.setText(msg);	
	    }
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		returnButton = null;
		againButton = null;
		reasonText = null;
		returnIcon = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		returnButton = null;
		againButton = null;
		reasonText = null;
		returnIcon = null;
	}
	
}
