/*
 * Takes the reader's search result for a CardReadTask and writes it into that task's presenter. On
 * a read it sets the card type fields and the PAN, KSN, AID, label and track, then asks the view
 * to confirm, using the customer data's timeout and PIN flag. On an error it shows a notice chosen
 * by the code. Each successful read overwrites the previous read's fields.
 */
package app.pay.presenter;

import com.lorsatix.pay.R;

import com.cardreader.sdk.core.emv.SearchCallback;
import com.cardreader.sdk.core.emv.TransactionResponse;

public class CardReadCallback implements SearchCallback {
    public final CardReadTask task;

    public CardReadCallback(CardReadTask task) {
        this.task = task;
    }
    
    @Override
    public void onCardRead(TransactionResponse cardData) {
        // 磁条卡
        if (cardData.type == 1) {
            // Type 1 gives code 0 and "S". Types 2 and 4 give code 1 with "I" or "C". Any other
            // type leaves both fields as an earlier read set them.
            task.presenter.cardTypeCode = 0;
            task.presenter.cardType = "S";
        }
        // IC卡
        if (cardData.type == 2) {
            task.presenter.cardTypeCode = 1;
            task.presenter.cardType = "I";
        } else if (cardData.type == 4){
            task.presenter.cardTypeCode = 1;
            task.presenter.cardType = "C";
        }

        task.presenter.pan = cardData.pan;
        task.presenter.ksn = cardData.ksn;
        task.presenter.aid = cardData.aid;
        task.presenter.appLabel = cardData.appLabel;
        task.presenter.track = cardData.track;
        // A restarted read built from saved customer data always has its PIN flag set to false.
        task.presenter.cardView.showConfirm(task.custData.getTimeout(), task.presenter.track,
                task.presenter.cardType, task.custData.isNeedPin());
    }

    @Override
    public void onError(int errorCode, String message) {
        // 错误码按有符号字节比较
        byte code = (byte) errorCode;
        // The cast keeps the low eight bits as a signed byte, so a code of 196 becomes 196 - 256 =
        // -60 and matches here. Codes not listed fall through to the reader's own message.
        if (code == -60) {
            task.presenter.cardView.showNotice(123456,task.presenter.cardContext.getString(R.string.read_timeout));
        }else if (code == -59){
            task.presenter.cardView.showNotice(123456,task.presenter.cardContext.getString(R.string.invalid_card));
        }else if (code == -58){
            task.presenter.cardView.showNotice(123456,"识别到带芯片的磁条卡,请使用芯片插卡");
        } else if (code == -61){
            task.presenter.cardView.showNotice(123456,"没有识别到卡片,请重新操作");
        }
        else if (code == -43){
            task.presenter.cardView.showNotice(123456,"交易取消,请重新操作");
        }else if (code == -44){
            task.presenter.cardView.showNotice(123456,"交易被终止,请重新操作");
        }
        else if (code == -45){
            task.presenter.cardView.showNotice(123456,"交易被拒绝,请重新操作");
        }
        else
        task.presenter.cardView.showNotice(123456,message);

    }
}
