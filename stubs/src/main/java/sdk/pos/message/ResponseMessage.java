package sdk.pos.message;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's response message under the name its link layer uses
 * (renamed package, not served): the same as {@link MessageResponse}.
 */
public class ResponseMessage extends MessageResponse {

    public ResponseMessage(byte[] frame, int length) {
        super(frame, length);
    }
}
