/*
 * Restyles the two tab labels on each tab change. An id equal to the imagePrompt string highlights
 * the first label; any other id highlights the second. The highlighted label gets the tab_bg
 * drawable and white text, while the other loses its background and takes a pale text color.
 */
package app.view.listener;

import android.graphics.Color;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.UnionPayQRcodeTabActivity;

public class UnionPayTabChangeListener implements TabHost.OnTabChangeListener {

    public final UnionPayQRcodeTabActivity activity;
    public final TextView firstTab;
    public final TextView secondTab;

    public UnionPayTabChangeListener(UnionPayQRcodeTabActivity activity, TextView firstTab, TextView secondTab) {
        this.activity = activity;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override
    public void onTabChanged(String str) {
        // Tab ids are compared with the localized string, so tabs must be created with that same
        // resource text for this branch to match.
        if (activity.getString(R.string.imagePrompt).equals(str)) {
            this.firstTab.setBackground(ContextCompat.getDrawable(activity.context, R.drawable.tab_bg));
            this.firstTab.setTextColor(activity.getResources().getColor(R.color.white));
            this.secondTab.setBackground(null);
            this.secondTab.setTextColor(Color.parseColor("#d7e6f5"));
            return;
        }
        this.secondTab.setBackground(ContextCompat.getDrawable(activity.context, R.drawable.tab_bg));
        this.secondTab.setTextColor(activity.getResources().getColor(R.color.white));
        this.firstTab.setBackground(null);
        this.firstTab.setTextColor(Color.parseColor("#d7e6f5"));
    }
}
