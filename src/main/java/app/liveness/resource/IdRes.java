/*
 * Declares named int view constants for the liveness package. As compile-time constants, their
 * values are copied into each class that uses them, so changing one needs those classes rebuilt.
 * All forty-two values are distinct and are not listed in numeric order.
 */
package app.liveness.resource;

public final class IdRes {

    /**
     * By name, each of the seven actions that LivenessAnimRunnable switches on has an ll_ constant
     * (gaze as ll_gaze3), and every action except gaze also has an img_ constant. A new action
     * would follow the same naming.
     */
    public static final int iv_facerect = 2131297196;
    public static final int info = 2131297149;
    public static final int rl_tip = 2131297854;
    public static final int img_right = 2131297142;
    /**
     * yes and no sit among general dialog names such as title, message and info, which share no
     * prefix with the action constants.
     */
    public static final int yes = 2131298387;
    public static final int title = 2131298151;
    public static final int iv_return = 2131297206;
    public static final int tv_result = 2131298237;
    public static final int img_blink = 2131297138;
    public static final int ll_shake = 2131297317;
    public static final int iv_succeed = 2131297212;
    public static final int img_nod = 2131297140;
    public static final int img_left = 2131297139;
    public static final int ll_left = 2131297311;
    public static final int ll_start = 2131297318;
    public static final int message = 2131297367;
    public static final int no = 2131297472;
    public static final int sfv_preview = 2131297974;
    public static final int ll_openmouth = 2131297313;
    public static final int btn_again = 2131296587;
    public static final int fl_rocket = 2131296984;
    public static final int img_openmouth = 2131297141;
    public static final int tv_gaze = 2131298226;
    public static final int rl_progress_anim = 2131297851;
    public static final int iv_start = 2131297211;
    public static final int ll_right = 2131297315;
    public static final int ll_nod = 2131297312;
    public static final int btn_return = 2131296593;
    public static final int txt_message = 2131298247;
    public static final int ll_blink = 2131297308;
    public static final int success_img = 2131298043;
    public static final int iv_guider = 2131297197;
    public static final int rezion_tv = 2131297842;
    public static final int tv_tip = 2131298245;
    public static final int roundProgressBar = 2131297859;
    public static final int tv_person1 = 2131298235;
    public static final int ll_gazeiv3 = 2131297310;
    public static final int tv_reason = 2131298236;
    public static final int v_dlimter = 2131298310;
    public static final int img_shake = 2131297143;
    public static final int tv_count = 2131298224;
    public static final int ll_gaze3 = 2131297309;
}
