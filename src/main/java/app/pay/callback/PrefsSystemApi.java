package app.pay.callback;

import app.pay.core.contract.ViewCallback;
import app.presenter.contract.ItemView;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

public class PrefsSystemApi extends SystemApi implements ItemView {

    public ViewCallback view9;
    public PrefsHelper prefs8;
    public Gson gson11;

    public PrefsSystemApi(ViewCallback view) {
        super(view);
        this.view9 = view;
        this.prefs8 = PrefsHelper.getInstance();
        // 读取的 Token 未被使用
        prefs8.getString("Token", "");
        this.gson11 = new Gson();
    }

}
