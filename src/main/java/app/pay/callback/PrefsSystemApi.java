package app.pay.callback;

import app.pay.net.contract.ResponseCallback;
import app.presenter.contract.ItemView;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

public class PrefsSystemApi extends SystemApi implements ItemView {

    public ResponseCallback view9;
    public PrefsHelper prefs8;
    public Gson gson11;

    public PrefsSystemApi(ResponseCallback view) {
        super(view);
        this.view9 = view;
        this.prefs8 = PrefsHelper.getInstance();
        // 读取的 Token 未被使用
        prefs8.getString("Token", "");
        this.gson11 = new Gson();
    }

}
