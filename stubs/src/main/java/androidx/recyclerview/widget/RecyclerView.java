package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Stand-in for RecyclerView: the code only logs it through {@link #exceptionLabel()}. */
public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Names the view and its context, for error messages. */
    public String exceptionLabel() {
        return " " + super.toString() + ", context:" + getContext();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
