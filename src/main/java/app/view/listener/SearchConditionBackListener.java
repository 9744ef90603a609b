/*
 * Back callback for the search condition screen: onStart finishes the activity without setting a
 * result, and onFinish is empty.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.SearchConditonActivity;

import app.net.callback.ResultCallback;

public class SearchConditionBackListener implements ResultCallback {

    public final SearchConditonActivity activity;

    public SearchConditionBackListener(SearchConditonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
    }
}
