/*
 * Rebuilds one reply frame from raw bytes with a byte-by-byte state machine kept on the owning
 * CommandTask, checks it and turns it into one ResultCallback call. The frame is 0x02, a flag
 * byte, a two-byte length, the body, an XOR check byte and a closing 0x40; only the header through
 * the body are kept in the task's buffer. A reply whose cmd and sub match the request yields its
 * status byte and payload, a mismatch yields -96, and a broken frame yields 65.
 */
package app.bluetooth.comm;

import app.bluetooth.codec.HexUtil;
import app.util2.LogMessages;
import app.log.AppLogger;
import app.packet.Packet;
import app.util.AppUtils;

/**
 * 接收POS返回数据处理
 */
public class ResponseHandler implements DataCallback {

    public final CommandTask owner;

    public ResponseHandler(CommandTask owner) {
        this.owner = owner;
    }

    @Override
    public void onData(byte[] response) {

        // Claims the task first, so a reply that arrives after the timeout, or a second delivery,
        // is dropped.
        synchronized (owner) {
            if(!owner.returned){
                owner.returned = true;
            }else{
                AppLogger.d(CommandTask.TAG, "MposBluetoothSocket.getInstance().sendTimeOut() return");
                return;
            }
        }

        byte freshChar;
        boolean completeRun = false;
        int index = 0;
        parse:
        while (index < response.length) {
            freshChar = response[index];
            switch (owner.state) {
                case 0://寻找帧头
                    // Bytes before the header are skipped.
                    if (freshChar == 0x02) {
                        owner.buffer.put(freshChar);
                        owner.state = 1;
                    } else {
                        owner.buffer.clear();
                    }
                    index++;
                    continue;
                case 1: // 找帧头后紧跟的帧标识(ignore exception)
                    owner.buffer.put(freshChar);
                    owner.state = 2;
                    index++;
                    continue;
                // The first length byte is stored sign-extended, but the masks below keep only its
                // low 8 bits as the high byte: 0x01 then 0x0E gives 270.
                case 2: // 读取两字节长度
                    owner.buffer.put(freshChar);
                    if (owner.lengthBytesRead == 1) {    //读取2个字节之后继续读取数据
                        owner.lengthBytesRead = 0;
                        owner.expectedLength = 0x0000ff00 & (owner.expectedLength << 8)
                                | 0x000000ff & (int) freshChar;
                        owner.state = 3;
                        // With 4 bytes stored, the 1050-byte buffer has 1046 free, so a length of
                        // 1046 or more is rejected and parsing stops.
                        if (owner.expectedLength >= owner.buffer.remaining()) {
                            owner.expectedLength = 0;
                            owner.state = 0;
                            owner.buffer.clear();
                            index++;
                            break parse;
                        }
                    } else {        // 读取第一位
                        owner.expectedLength = freshChar;
                        owner.lengthBytesRead++;
                    }
                    index++;
                    continue;
                case 3:
                    // Copies as much body as this array holds. If the frame goes on past the body,
                    // index moves so that the index++ below lands on the check byte: with 3 bytes
                    // expected at index 10, bytes 10 to 12 are copied and the next byte read is
                    // 13.
                    if (owner.expectedLength > 0) {
                        if (response.length - index <= owner.expectedLength) {
                            owner.buffer.put(response, index, response.length - index);
                            owner.expectedLength -= (response.length - index);
                            index = response.length;
                        } else {
                            owner.buffer.put(response, index, owner.expectedLength);
                            index += (owner.expectedLength - 1);
                            owner.expectedLength = 0;
                        }
                    }
                    if (owner.expectedLength == 0) {
                        owner.state = 4;
                    }
                    index++;
                    continue;
                case 4:
                    byte lrc = 0;
                    // XORs buffer bytes from index 2, the first length byte, through index
                    // position(); the absolute gets leave the position unchanged.
                    for (int i = 2; i <= owner.buffer.position(); i++) {
                        lrc = (byte) (lrc ^ owner.buffer.get(i));
                    }
                    if (freshChar == lrc) {
                        owner.state = 5;
                        index++;
                        continue;
                    }
                    owner.state = 0;
                    owner.buffer.clear();
                    break parse;
                case 5:
                    // Only a closing 0x40 completes the frame; neither the check byte nor the
                    // closing byte is stored.
                    if (freshChar == 0x40) {
                        owner.state = 6;
                        completeRun = true;
                        break parse;
                    }
                    owner.state = 0;
                    owner.buffer.clear();
                    break parse;
                default:
                    break;
            }
            index++;
        }

        // Input that stops before the closing byte, including an empty array, reports 65.
        if (!completeRun) {
            AppLogger.d(CommandTask.TAG, "handlerResult() compos data  fail");
            owner.callback.onResult((byte) 65, null);
        } else {
            owner.buffer.flip();
            int length = owner.buffer.remaining();
            byte[] result = new byte[length];
            owner.buffer.get(result, 0, length);
            AppLogger.d(CommandTask.TAG, LogMessages.newBuilderWith("all read data: ").append(HexUtil.bytesToHex(result, 0, length)).toString());
            // Nine bytes is the fixed part: header, flag, two length bytes, cmd, sub, status and
            // two dataLength bytes.
            if (length < 9) {
                rejectFrame();
                return;
            }
            Packet rpk = new Packet();
            rpk.header = result[0];
            rpk.flag = result[1];
            System.arraycopy(result, 2, rpk.lengthBytes, 0, 2);
            rpk.cmd = result[4];
            rpk.sub = result[5];
            rpk.status = result[6];
            System.arraycopy(result, 7, rpk.dataLength, 0, 2);
            // dataLength is read high byte first; {0x00, 0x08} needs at least 17 stored bytes and
            // room for 8 bytes in rpk.data.
            int packetLength = 0x0000ff00 & (rpk.dataLength[0] << 8) | 0x000000ff & rpk.dataLength[1];
            if (packetLength > length - 9 || packetLength > rpk.data.length) {
                rejectFrame();
                return;
            }
            System.arraycopy(result, 9, rpk.data, 0, packetLength);

            owner.buffer.clear();
            owner.state = 0;
            AppLogger.d(CommandTask.TAG, LogMessages.newBuilderWith("recv: ").append(rpk.toString()).toString());
            boolean valid = rpk.sub == owner.packet.sub && rpk.cmd == owner.packet.cmd;
            if (valid) {
                // 总长度减去5字节后为有效数据长度
                int dataLength = Integer.parseInt(AppUtils.bytesToHexString(rpk.lengthBytes), 16);
                // The size comes from lengthBytes, not from dataLength: lengthBytes {0x00, 0x0D}
                // parse as 13 and give 8 payload bytes. A value of 5 or less, or one not below
                // rpk.data.length, gives an empty payload.
                byte[] payload;
                if (dataLength < rpk.data.length) {
                    dataLength -= 5;
                    if (dataLength > 0) {
                        payload = new byte[dataLength];
                        System.arraycopy(rpk.data, 0, payload, 0, dataLength);
                    } else {
                        payload = new byte[0];
                    }
                } else {
                    payload = new byte[0];
                }
                // The reply's own status byte is passed as the result.
                owner.callback.onResult(rpk.status, payload);
            } else {
                owner.callback.onResult((byte) -96, null);
            }
        }
    }

    /**
     * Resets the parser so the task's buffer starts empty, then reports 65 with no data.
     */
    private void rejectFrame() {
        owner.buffer.clear();
        owner.state = 0;
        AppLogger.d(CommandTask.TAG, "handlerResult() compos data  fail");
        owner.callback.onResult((byte) 65, null);
    }
}
