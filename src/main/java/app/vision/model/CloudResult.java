package app.vision.model;

/**
 * The liveness cloud's answer to one uploaded frame: the order id that the next upload sends as its
 * token, the check's guid, and the result code (1 live, 0 not yet, other values fail).
 */
public class CloudResult {
    public String orderId;
    public String guid;
    public String result;
    public String message;
}
