package sdk.pos.message;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's request message under the name the device managers use
 * (renamed package, not served): the same as {@link RequestMessage}.
 */
public class MessageRequest extends RequestMessage {

    public MessageRequest(int cmd) {
        super(cmd);
    }
}
