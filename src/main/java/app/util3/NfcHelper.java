package app.util3;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;

/**
 * Sets up NFC foreground dispatch for an activity: the phone's adapter (null without NFC), and the
 * pending intent, filters and tech lists that bring a tag to that activity while it is in front.
 * The activity enables and disables the dispatch in onResume and onPause.
 */
public class NfcHelper {

    public static NfcAdapter nfcAdapter;
    public static PendingIntent pendingIntent;
    public static IntentFilter[] intentFilters;
    public static String[][] techLists;

    public NfcHelper(Activity activity) {
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
        intentFilters = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};
        techLists = new String[][]{
                {NfcA.class.getName()},
                {Ndef.class.getName()},
                {MifareClassic.class.getName()},
                {MifareUltralight.class.getName()}};
    }
}
