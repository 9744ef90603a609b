/*
 * Joins the PayCallbackL view contract with the card reader library's ReadCardListener, so one
 * object serves both.
 */
package app.pay.net.contract;

import com.landicorp.android.mpos.newReader.PublicInterface;

public interface ReadCardCallback extends PayCallbackL, PublicInterface.ReadCardListener {
}
