/*
 * Shows a passed liveness check. It reads the "result" bundle from its intent, decodes the image
 * file named by "passImgPath" into the success view, and wires the return and retry buttons to
 * listeners that close the screen or restart the check. The view fields are cleared in onStop and
 * onDestroy.
 */
package com.tortanix.liveness;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.liveness.resource.IdRes;
import app.liveness.resource.LayoutRes;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SuccessActivity extends Activity {
	public ImageView returnButton, againButton, returnIcon;
	public ImageView successImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.htjc_activity_success);
		
		successImage = (ImageView) findViewById(IdRes.success_img);
		returnButton = (ImageView) findViewById(IdRes.btn_return);
		returnButton.setOnClickListener(new SuccessFinishClickListener(this));
		
		againButton = (ImageView) findViewById(IdRes.btn_again);
		againButton.setOnClickListener(new SuccessRetryClickListener(this));

		returnIcon = (ImageView) findViewById(IdRes.iv_return);
		returnIcon.setVisibility(View.INVISIBLE);

		// The intent must carry a "result" bundle.
		Bundle b = getIntent().getBundleExtra("result");
		String code = b.getString("code");
		String msg = b.getString("msg");
		String imgpath = b.getString("passImgPath");
		FileInputStream in = null;
		// A missing file only prints a stack trace and leaves the image as the layout set it.
		try {
			in = new FileInputStream(imgpath);
			Bitmap bit = BitmapFactory.decodeStream(in);
			successImage.setImageBitmap(bit);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if("0".equals(code)){
		} 
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		returnButton = null;
		successImage = null;
		returnIcon = null;
		againButton = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		returnButton = null;
		successImage = null;
		returnIcon = null;
		againButton = null;
	}
}
