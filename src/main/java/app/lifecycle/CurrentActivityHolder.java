/*
 * Keeps one shared holder that returns an Activity through a weak reference, so holding it does
 * not stop that Activity from being garbage collected.
 */
package app.lifecycle;

import android.app.Activity;
import android.util.Log;

import app.util2.LogMessages;
import app.util3.Logger;

import java.lang.ref.WeakReference;

public class CurrentActivityHolder {

	/**
	 * Read by getCurrentActivity; while it is null, that method returns null.
	 */
	public WeakReference<Activity> activityRef;
	public static CurrentActivityHolder instance;

	static {
		// Created when the class loads, so getInstance returns a holder without any setup call
		// unless this public field is reassigned.
		instance = new CurrentActivityHolder();
	}


	public static CurrentActivityHolder getInstance() {
		Log.d("AppTrace", LogMessages.newBuilderWith("1111pmanagerInstance===").append(instance).toString());
		return instance;
	}

	public Activity getCurrentActivity() {
		Activity activity = null;
		Log.d("AppTrace", LogMessages.newBuilderWith("33333pmanagerInstance===").append(instance).toString());
		if (activityRef != null) {
			activity = activityRef.get();
			Logger.logDebug("AppTrace", "getcurrentActivity===" + activity );
		} else {
			Logger.logDebug("AppTrace", LogMessages.newBuilderWith("sCurrentActivityWeakRef===").append(activityRef).toString());
		}
		return activity;
	}

	
}
