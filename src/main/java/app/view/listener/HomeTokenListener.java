/*
 * Action that carries a token captured at construction and, when triggered, asks the home screen's
 * recordPresenter to query the note detail for that token.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.HomeActivity;

public class HomeTokenListener implements ActionListener {
    public final HomeActivity activity;
    public final String token;

    public HomeTokenListener(HomeActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onAction() {
        activity.recordPresenter.queryNoteDetail(token);
    }
}
