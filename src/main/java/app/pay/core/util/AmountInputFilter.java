package app.pay.core.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a yuan amount field to a number with at most two decimals and no more than max: an edit
 * that would break either rule is dropped.
 */
public class AmountInputFilter implements InputFilter {

    public final Context context;
    public final double max;

    public AmountInputFilter(Context context, Double max) {
        this.context = context;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0,2})?")) {
            return "";
        }
        if (!result.equals(".") && Double.parseDouble(result) > max) {
            return "";
        }
        return null;
    }
}
