/*
 * Payment callbacks plus one hook that applies a GetConfig.
 */
package app.pay.password;

import com.lorsatix.pay.view.javabean.GetConfig;

public interface ConfigResultCallback extends PayCallback {

    void applyConfig(GetConfig config);
}
