/*
 * Payment callbacks that also apply a GetConfig and show a prompt.
 */
package app.pay.password;

import com.lorsatix.pay.view.javabean.GetConfig;

public interface ConfigPayCallback extends PayCallback {

    void applyConfig(GetConfig config);
    void showPrompt(String content);
}
