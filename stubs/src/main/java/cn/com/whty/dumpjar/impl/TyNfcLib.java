package cn.com.whty.dumpjar.impl;

import android.content.Context;
import android.nfc.Tag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for WHTY's NFC label library (cn.com.whty.dumpjar, vendor SDK, not served). The card is
 * a file: the one that the system property "tynfc.card" names, else tynfc_card.dat in the app's
 * files. writeUnionPayData writes the UnionPay data to it under the tag's id and answers "100" on
 * success; "101" not initialised, "102" no tag, "103" no data, "104" write failed.
 */
public final class TyNfcLib {
    private static final TyNfcLib sdk = new TyNfcLib();

    private File card;

    private TyNfcLib() {
    }

    public static TyNfcLib getSdk() {
        return sdk;
    }

    public boolean init(Context context) {
        if (context == null) {
            return false;
        }
        String setting = System.getProperty("tynfc.card");
        card = setting != null ? new File(setting) : new File(context.getFilesDir(), "tynfc_card.dat");
        return true;
    }

    public String writeUnionPayData(Tag tag, String data) {
        if (card == null) {
            return "101";
        }
        if (tag == null) {
            return "102";
        }
        if (data == null || data.isEmpty()) {
            return "103";
        }
        StringBuilder id = new StringBuilder();
        for (byte b : tag.getId()) {
            id.append(String.format("%02X", b));
        }
        try (FileOutputStream out = new FileOutputStream(card, true)) {
            out.write((id + "=" + data + "\n").getBytes(StandardCharsets.UTF_8));
            return "100";
        } catch (IOException e) {
            return "104";
        }
    }
}
