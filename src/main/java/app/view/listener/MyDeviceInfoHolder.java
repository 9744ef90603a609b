/*
 * Wraps the given data binding object in a DataWrapper for the device info screen.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

import lib.wrapper.DataWrapper;

public class MyDeviceInfoHolder extends DataWrapper {
    public MyDeviceInfoHolder(MyDeviceInfoActivity activity, Object dataBinding) {
        super(dataBinding);
    }
}
