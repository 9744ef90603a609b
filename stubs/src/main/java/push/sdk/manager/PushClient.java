package push.sdk.manager;

/**
 * Stand-in for a vendor push SDK's client (renamed package, not served): names the package of the
 * phone's push service app, set by the system property "push.service.package".
 */
public final class PushClient {
    public static final PushClient instance = new PushClient();

    private PushClient() {
    }

    public String getPackageName() {
        return System.getProperty("push.service.package", "com.coloros.mcs");
    }
}
