package g.c;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Obfuscated name of ButterKnife's {@code DebouncingOnClickListener} (12 {@code _ViewBinding} classes): {@code a(View)} is its {@code doClick}. */
public abstract class b extends DebouncingOnClickListener {
    public abstract void a(View view);

    @Override
    public void doClick(View view) {
        a(view);
    }
}
