package sdk.face.livebody;

import com.lorsatix.pay.R;

/**
 * The live-body screen's layout.
 */
public final class LayoutIds {
    public static final int dormenix_livebody_act = R.layout.dormenix_livebody_act;

    private LayoutIds() {
    }
}
