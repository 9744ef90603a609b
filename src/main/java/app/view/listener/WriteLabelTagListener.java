/*
 * NFC reader callback that writes payment data to a discovered tag. It stores the tag on the
 * activity and compares its hex id with the expected uuid; on a match it resets writingPhase,
 * starts a HandlerPingThread and writes tagInfo through the NFC library. Any other tag brings up
 * the write dialog.
 */
package app.view.listener;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import cn.com.whty.dumpjar.impl.TyNfcLib;

import com.lorsatix.pay.view.activity.WriteLabelActivity;

import app.util.AppUtils;
import app.util3.Logger;

public class WriteLabelTagListener implements NfcAdapter.ReaderCallback {

    public final WriteLabelActivity activity;

    public WriteLabelTagListener(WriteLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        String info;
        activity.tag = tag;
        String tagId = AppUtils.toHexString(tag.getId());
        Logger.logInfo("WriteLabelActivity", "info====" + tagId);
        // The hex string must equal uuid exactly, letter case included.
        if (activity.uuid.equals(tagId)) {
            Intent intent = activity.intent;
            activity.writingPhase = 0;
            activity.new HandlerPingThread().start();
            try {
                info = TyNfcLib.getSdk().writeUnionPayData(activity.tag, activity.tagInfo);
                // Only the result "100" counts as success and reports labelId to the label writer.
                if ("100".equals(info)) {
                    activity.labelWriter.onLabelWritten(activity.labelId);
                    return;
                } else {
                    activity.showToast("银联写入失败!" + info);
                    // A failed write starts another HandlerPingThread before the toast returns.
                    activity.new HandlerPingThread().start();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.showToast(e.getMessage());
                return;
            }
        }
        // Reader callbacks arrive off the UI thread, so the dialog is shown through runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.writeDialog.show();
            }
        });
    }
}
