package app.pay.callback;

import app.presenter.contract.TabView;
import app.util3.PrefsHelper;
import app.pay.net.contract.PayCallbackH;
import com.google.gson.Gson;

public class GsonPresenter extends SystemApi implements TabView {
    public Gson gson2;
    public PrefsHelper prefs3;
    public PayCallbackH view3;

    public GsonPresenter(PayCallbackH view) {
        super(view);
        prefs3 = PrefsHelper.getInstance();
        gson2 = new Gson();
        this.view3 = view;
    }
}
