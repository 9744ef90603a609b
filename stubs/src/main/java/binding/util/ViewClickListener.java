package binding.util;

import butterknife.internal.DebouncingOnClickListener;

/** Renamed ButterKnife {@code DebouncingOnClickListener}, used by the {@code _ViewBinding} classes. */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}
