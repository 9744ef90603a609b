/*
 * Extends PayCallbackL with dialog prompts of one to three button labels and a close request.
 */
package app.pay.net.contract;

public interface PayCallbackJ extends PayCallbackL {

    void showResult(String heading, int image, String negative, String neutral, String positive);

    void showConfirm(String content, String negative, String positive);

    void showDialog(String negative, String positive);

    void close();
}
