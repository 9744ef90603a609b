package core.internal;

/**
 * Feature bits: AppUtils.isFlagSet tells whether a flags word has the enabled bit.
 */
public class FeatureFlags {

    public static final long enabledMask = 1L;
}
