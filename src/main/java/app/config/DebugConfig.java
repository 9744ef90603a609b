package app.config;

/**
 * Switch of the readers' trace log (AppUtils.logDebugTrace, logErrorTrace).
 */
public class DebugConfig {

    public static boolean logEnabled = false;
}
