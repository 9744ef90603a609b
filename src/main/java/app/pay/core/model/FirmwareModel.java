package app.pay.core.model;

/**
 * Fetches a reader's firmware file.
 */
public interface FirmwareModel {
}
