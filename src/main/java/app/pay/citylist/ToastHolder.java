/*
 * Holds one shared Toast in a static field, null until assigned.
 */
package app.pay.citylist;

import android.widget.Toast;

public class ToastHolder {
    public static Toast toast = null;
}
