/*
 * Mutable record of reader identity strings. Every field stays null until a caller assigns it.
 */
package pos.callback;

/** 从读卡器获取的设备信息。 */
public class FetchDevInfo {
    public String ksn;
    public String name;
    public String deviceType;
    public String deviceModel;
    public String hardwareVer;
    public String mac;

    /**
     * Quotes each field in turn and prints unset fields as the literal null.
     */
    @Override
    public String toString() {
        return "FetchDevInfo{" +
                "ksn='" + ksn + '\'' +
                ", name='" + name + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", hardwareVer='" + hardwareVer + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }
}
