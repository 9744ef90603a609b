/*
 * Holds the Gson and the EditPwdSmsPresenter that the edit-password callbacks read as
 * presenter.gson and presenter.view; both are set once in the constructor.
 */
package app.pay.callback;

import app.pay.presenter.EditPwdSmsPresenter;
import app.presenter.contract.HolderView;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

public class EditPwdPresenter implements HolderView {
    public Gson gson;
    public EditPwdSmsPresenter view;


    public EditPwdPresenter(EditPwdSmsPresenter view) {
        PrefsHelper.getInstance();
        gson = new Gson();
        this.view = view;
    }

}
