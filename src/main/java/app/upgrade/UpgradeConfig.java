package app.upgrade;

/**
 * The packet size of a reader firmware transfer, in bytes.
 */
public class UpgradeConfig {
    public static int blockSize = 512;
}
