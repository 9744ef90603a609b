/*
 * Holds no fields, and toString always reports type 0 and result=null.
 */
package pos.callback;

import java.util.Arrays;

/** PBOC 数据载荷。 */
public class PbocData {

    @Override
    public String toString() {
        return "NotifyPBOCData [type=" + 0 + ", result="
                + Arrays.toString((byte[]) null) + "]";
    }
}
