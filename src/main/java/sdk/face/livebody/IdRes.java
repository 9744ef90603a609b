package sdk.face.livebody;

import com.lorsatix.pay.R;

/**
 * The view ids of the live-body screen's layout (dormenix_livebody_act).
 */
public final class IdRes {
    public static final int state_tv = R.id.state_tv;
    public static final int close_lv = R.id.close_lv;
    public static final int tv_counttime = R.id.tv_counttime;
    public static final int tv_title = R.id.tv_title;
    public static final int dormenix_surface = R.id.dormenix_surface;

    private IdRes() {
    }
}
