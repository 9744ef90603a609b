/*
 * Sends and receives byte packages over an IComm channel using a framed, acknowledged protocol.
 * send splits a package into frames, each with a two-byte start marker, package number, frame
 * number, length, XOR check byte and end marker, and waits for an ACK or NAK confirm frame after
 * each one. recv reads frames, checks and acknowledges each one, and joins their bodies until a
 * frame ends with ETX_END. Package and frame size limits come from a sync exchange, which runs
 * before a send while the sizes are unknown and after out-of-step frames. These sizes and the
 * current package and frame numbers are shared fields that these calls change, and the public
 * methods other than close are synchronized on the instance.
 */
package com.pax.mpos.proto.baifutong.api;

import android.content.Context;

import com.pax.commonlib.comm.CommException;
import com.pax.commonlib.comm.IComm;
import com.pax.commonlib.convert.Convert;
import com.pax.commonlib.exception.ExceptionCodeParser;
import com.pax.commonlib.init.CommonLibInit;
import com.pax.commonlib.log.AppDebug;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BaiFuTong {
	public Context context;

	/**
	 * Channel for all I/O, set to null by close; while it is null the protocol methods throw
	 * ERR_PROTO_CONN, and connect, isConnected, close and clearGarbageBytes return quietly
	 * instead.
	 */
	public IComm comm = null;

	/**
	 * Every frame starts with 0x02 then 0x01 (STX_FIRST, then STX_SECOND); readFrame rejects any
	 * other first two bytes.
	 */
	public final byte STX_SECOND = 0x01;
	public final byte STX_FIRST = 0x02;
	public final byte ETX_END = 0x03;
	/**
	 * ETX_NEXT ends a frame that has more frames after it in the same package; ETX_END ends the
	 * last frame, and also every confirm and sync frame this class builds.
	 */
	public final byte ETX_NEXT = 0x17;

	/**
	 * sendFrame and receivePackageFrames start their countdowns here, which allows MAX_RETRY + 1 =
	 * 4 attempts.
	 */
	public final int MAX_RETRY = 3; // 最大重试次数

	/**
	 * Values carried in the package-number field (bytes 2–3) of control frames: 0 marks a confirm,
	 * 1 a sync and 2 an out-of-step notice. Data frames carry pageNum, which starts at 1000, so
	 * recvConfirmFrame skips any value of 1000 or more.
	 */
	public final byte CTRL_DATA = 0x00;
	public final byte CTRL_SYNC_RESP = 0x01;
	public final byte CTRL_OUT_OF_STEP = 0x02;

	/**
	 * A confirm frame's only body byte; NAK asks the sender to resend that frame number.
	 */
	public final byte ACK = 0x06;
	public final byte NAK = 0x15;

	/**
	 * Limits taken from the sync reply. -1 means unknown, which makes sendPackage run doSync
	 * first, and a failed doSync puts both back to -1.
	 */
	public int packageSize = -1;
	public int frameSize = -1;

	/**
	 * A successful sync resets it to 1000, and it is incremented after each fully received
	 * package.
	 */
	public short pageNum = 1000; // 当前包号
	/**
	 * 1-based number of the current frame within the package; set to 0 at the start of each
	 * package and incremented before each frame.
	 */
	public int frameNum = 0;

	public BaiFuTong(Context context, IComm comm) {
		// Must be stored before initExceptionMessages, which passes context to CommonLibInit.init.
		this.context = context;
		initExceptionMessages();
		this.comm = comm;
		resetState();
	}

	/**
	 * Gives ExceptionCodeParser.getInstance() a map from every BaiFuTongException code to a
	 * Chinese message; this runs once for each instance constructed.
	 */
	private void initExceptionMessages() {
		CommonLibInit.init(context);

		Map<Integer, String> exceptionMessages = new HashMap<Integer, String>();
		// common error code
		exceptionMessages.put(BaiFuTongException.ERR_GENERAL, "通用错误");
		exceptionMessages.put(BaiFuTongException.ERR_ARG, "参数错误");

		// protocol error code
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_CONN, "连接失败");
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_SEND, "发送失败");
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_RECV, "接收失败");
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_PACKAGE_TOO_LONG, "数据包太长");
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_NO_ENOUGH_DATA, "未收到足够数据");
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_CHECKSUM, "数据校验错");
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_DATA_FORMAT, "数据格式错");
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_NAKED, "数据被NAK");
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_SYNC, "同步失败");
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_NOT_CONFIRM, "接收确认帧失败");
		exceptionMessages.put(BaiFuTongException.ERR_PROTO_CANCEL, "取消操作");
		ExceptionCodeParser.getInstance().setExceptionCodeToMsgMapping(exceptionMessages);
	}

	private void resetState() {
		packageSize = -1;
		frameSize = -1;
		pageNum = 1000;
		frameNum = 0;
	}

	/**
	 * 清除接收缓冲区的乱码
	 */
	private void clearGarbageBytes() {
		if (comm == null) {
			return;
		}
		AppDebug.e("BaiFuTong", "Clearing incoming garbage bytes...");
		comm.reset();
	}

	/**
	 * 发送同步请求帧
	 * 
	 */
	private void sendSyncRequest() throws IOException, BaiFuTongException, CommException {
		if (comm == null) {
			AppDebug.w("BaiFuTong", "comm==null");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_CONN);
		}
		AppDebug.d("BaiFuTong", "send sync req frame");
		// Ten bytes: start marker, value 1 in both the package and frame fields, zero length, LRC
		// over the first eight bytes, then ETX_END. The bytes 02 01 00 01 00 01 00 00 XOR to an
		// LRC of 0x03.
		byte[] frame = new byte[10];
		frame[0] = STX_FIRST;
		frame[1] = STX_SECOND;
		frame[2] = (byte) (CTRL_SYNC_RESP >> 8);
		frame[3] = CTRL_SYNC_RESP;
		frame[4] = (byte) (CTRL_SYNC_RESP >> 8);
		frame[5] = CTRL_SYNC_RESP;
		frame[6] = 0;
		frame[7] = 0;
		frame[8] = calcLrc(frame, 0, 8);
		frame[9] = ETX_END;
		AppDebug.d("BaiFuTong", "frame data: " + Convert.bcd2Str(frame));
		comm.send(frame);
	}

	/**
	 * cancelRecv is called before taking the lock, because recv and send hold this object's
	 * monitor for their whole exchange. comm is cleared in finally, so a failed disconnect still
	 * leaves the object closed, and that failure is reported as ERR_GENERAL.
	 */
	public void close() throws BaiFuTongException {
		if (comm == null) {
			return;
		}
		comm.cancelRecv();
		synchronized (this) {
			try {
				comm.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
				throw new BaiFuTongException(BaiFuTongException.ERR_GENERAL);
			} finally {
				comm = null;
			}
		}
	}

	public synchronized boolean connect() throws BaiFuTongException {
		try {
			if (comm == null) {
				AppDebug.w("BaiFuTong", "comm==null");
				return false;
			}
			comm.connect();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_CONN);
		}
	}

	public synchronized boolean isConnected() {
		if (comm == null) {
			return false;
		}
		return comm.getConnectStatus() == IComm.ConnectStatus.CONNECTED;
	}
	
	/**
	 * Converts CommException through convertCommException, passes BaiFuTongException on unchanged
	 * and turns anything else into ERR_PROTO_RECV.
	 */
	public synchronized byte[] recv(int timeout) throws BaiFuTongException {
		try {
			return recvPackage(timeout);
		} catch (CommException e) {
			e.printStackTrace();
			throw convertCommException(e);
		} catch (BaiFuTongException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_RECV);
		}
	}
	
	/**
	 * Uses the same error translation as recv, with ERR_PROTO_SEND for unexpected exceptions; the
	 * monitor is held through any sync the send triggers.
	 */
	public synchronized void send(byte[] sendData, int timeout) throws BaiFuTongException {
		try {
			sendPackage(sendData, timeout);
		} catch (CommException e) {
			e.printStackTrace();
			throw convertCommException(e);
		} catch (BaiFuTongException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_SEND);
		}
	}

	/**
	 * Receive a complete package<br>
	 * throw BaiFuTongException then port disconnect
	 * 
	 * @param timeout
	 *            timeout in ms
	 * @return data recved
	 * @throws IOException
	 * @throws BaiFuTongException
	 * @throws CommException
	 */
	private byte[] recvPackage(int timeout) throws IOException, BaiFuTongException, CommException {
		if (comm == null) {
			AppDebug.w("BaiFuTong", "comm==null");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_CONN);
		}

		AppDebug.d("BaiFuTong", "begin to recv data");
		RecvState recvState = new RecvState();
		String finalData = "";
		recvState.hasMore = true;
		// Restarts frame numbering at 0 and increments it before each frame, so the first frame
		// expected is number 1.
		frameNum = 0;
		try {
			while (recvState.hasMore) {
				frameNum++;
				receivePackageFrames(recvState, timeout);
				// Bodies are accumulated as strings from Convert.bcd2Str and turned back into
				// bytes by str2Bcd; the logged total divides the string length by two, two
				// characters per byte.
				finalData += Convert.bcd2Str(recvState.data);
			}
			// pageNum is a short: after 32767 it becomes -32768 and counts up through negative
			// values, and only on reaching 0 is it set back to 1000. It advances only here;
			// sendPackage uses the current value.
			pageNum++;
			if (pageNum == 0) {
				AppDebug.w("BaiFuTong", "reset currentPageNum");
				pageNum = 1000;
			}
			AppDebug.d("BaiFuTong", "++++++++++++++++++Recved Package++++++++++++++++++++");
			AppDebug.d("BaiFuTong", "total len: " + finalData.length() / 2);
			AppDebug.d("BaiFuTong", "+++++++++++++++++++++++++++++++++++++++++++++++++++++");
			return Convert.str2Bcd(finalData);
		} catch (BaiFuTongException e) {
			e.printStackTrace();
			AppDebug.e("BaiFuTong", "BaiFuTongException: " + e.getMessage());
			// A protocol or I/O failure drops the connection before rethrowing, so the caller must
			// connect again; a CommException is not caught here and skips the disconnect.
			comm.disconnect();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			AppDebug.e("BaiFuTong", "IOException: " + e.getMessage());
			comm.disconnect();
			throw e;
		}
	}

	/**
	 * Maps four specific CommException codes to SEND, RECV, CONN and CANCEL errors; every other
	 * code becomes ERR_GENERAL.
	 */
	private BaiFuTongException convertCommException(CommException e) {
		switch (e.getExceptionCode()) {
		case -131074:
			return new BaiFuTongException(BaiFuTongException.ERR_PROTO_SEND);
		case -131075:
			return new BaiFuTongException(BaiFuTongException.ERR_PROTO_RECV);
		case -131073:
			return new BaiFuTongException(BaiFuTongException.ERR_PROTO_CONN);
		case -131079:
			return new BaiFuTongException(BaiFuTongException.ERR_PROTO_CANCEL);
		default:
			return new BaiFuTongException(BaiFuTongException.ERR_GENERAL);
		}
	}

	/**
	 * XOR of length bytes starting at offset; a length of 0 yields 0.
	 */
	private byte calcLrc(byte[] data, int offset, int length) {
		byte lrc = 0x00;
		for (int i = 0; i < length; i++) {
			lrc ^= data[i + offset];
		}
		return lrc;
	}

	/**
	 * Read a complete frame
	 * 
	 * @param frame
	 *            receiving frame
	 * @param timeout
	 *            timeout in ms
	 * @throws BaiFuTongException
	 * @throws IOException
	 * @throws CommException
	 */
	private void readFrame(Frame frame, int timeout) throws BaiFuTongException, IOException, CommException {
		if (comm == null) {
			AppDebug.w("BaiFuTong", "comm==null");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_CONN);
		}
		AppDebug.d("BaiFuTong", "======================Recv Frame======================");
		// The timeout is set once and covers all three recv calls below.
		comm.setTransTimeout(timeout);

		// 读取数据帧头：STX + pageNum + frameNum + dataLen
		frame.header = comm.recv(8);
		// Short reads throw without calling clearGarbageBytes, unlike format and checksum errors.
		if (frame.header.length != 8) {
			AppDebug.e("BaiFuTong", "recv 8 bytes header failed");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_NO_ENOUGH_DATA);
		}
		AppDebug.d("BaiFuTong", "recv header:" + Convert.bcd2Str(frame.header));
		if (frame.header[0] != STX_FIRST || frame.header[1] != STX_SECOND) {
			AppDebug.e("BaiFuTong", "recv first byte not MSG_STX");
			clearGarbageBytes();
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_DATA_FORMAT);
		}
		// Running XOR over header, body and the received LRC byte; for a good frame it ends at 0.
		byte calcLrc = 0;
		calcLrc ^= calcLrc(frame.header, 0, 8);

		// A length that reads as a negative short is rejected below, which caps a body at 32767
		// bytes; 0 passes the check.
		short dataLen = Convert.byteArray2Short(frame.header, 6); // 获取发过来数据的长度

		AppDebug.d("BaiFuTong", "data len is " + dataLen);
		if (dataLen < 0) {
			AppDebug.e("BaiFuTong", "recv data len " + dataLen + " invalid");
			clearGarbageBytes();
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_DATA_FORMAT);
		}
		// 读取数据
		frame.body = comm.recv(dataLen);
		if (frame.body.length != dataLen) {
			AppDebug.e("BaiFuTong", "recv data len " + dataLen + "not enough");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_NO_ENOUGH_DATA);
		}

		calcLrc ^= calcLrc(frame.body, 0, dataLen);

		// 读取帧尾 = LRC + ETX
		frame.tail = comm.recv(2);
		if (frame.tail.length != 2) {
			AppDebug.e("BaiFuTong", "recv tail  failed!");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_NO_ENOUGH_DATA);
		}
		AppDebug.d("BaiFuTong", "recv tail:" + Convert.bcd2Str(frame.tail));

		// tail[0] is the LRC and tail[1] the end marker. Either end marker is accepted here, and
		// receivePackageFrames uses it to decide whether more frames follow.
		if (frame.tail[1] != ETX_END && frame.tail[1] != ETX_NEXT) {
			AppDebug.e("BaiFuTong", "recv tail[0] not MSG_ETX_END or MSG_ETX_NEXT");
			clearGarbageBytes();
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_DATA_FORMAT);
		}

		// For the confirm frame 02 01 00 00 00 01 00 01 06 the sender's LRC is 0x05, and XORing
		// 0x05 with the running 0x05 leaves 0.
		calcLrc ^= frame.tail[0];
		if (calcLrc != 0) {
			AppDebug.e("BaiFuTong", "lrc check failed!" + calcLrc);
			clearGarbageBytes();
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_CHECKSUM);
		}
		AppDebug.d("BaiFuTong", "=========================End=========================");
	}

	/**
	 * 发送数据包确认帧
	 * 
	 * @param frameNo
	 * @param ctrl
	 */
	private void sendConfirmFrame(int frameNo, byte ctrl) throws IOException, BaiFuTongException, CommException {
		if (comm == null) {
			AppDebug.w("BaiFuTong", "comm==null");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_CONN);
		}
		AppDebug.d("BaiFuTong", "send confirm frame: " + frameNo);
		// Eleven bytes: start marker, CTRL_DATA (0) in the package field, the frame number being
		// acknowledged (low 16 bits only), length 1, the ACK or NAK byte, LRC over the first nine
		// bytes, then ETX_END.
		byte[] frame = new byte[11];
		frame[0] = STX_FIRST;
		frame[1] = STX_SECOND;
		frame[2] = (byte) (CTRL_DATA >> 8);
		frame[3] = CTRL_DATA;
		frame[4] = (byte) (frameNo >> 8);
		frame[5] = (byte) frameNo;
		frame[6] = 0;
		frame[7] = 1;
		frame[8] = ctrl;
		frame[9] = calcLrc(frame, 0, 9);
		frame[10] = ETX_END;
		AppDebug.d("BaiFuTong", "frame data: " + Convert.bcd2Str(frame));
		comm.send(frame);
	}

	/**
	 * 接收数据包确认帧<BR>
	 * 如果接收到确认帧，则直接返回ACK或NAK；帧号不符或收到失步帧时同步后返回0；重试用尽则抛出异常
	 * 
	 * @param lastFrameNum
	 *            最后一个包的帧号
	 * @throws BaiFuTongException
	 * @throws IOException
	 * @throws CommException
	 */
	private byte recvConfirmFrame(int lastFrameNum, int maxRetry, int timeout) throws BaiFuTongException, IOException,
			CommException {
		AppDebug.d("BaiFuTong", "try to recv confirm frame: " + lastFrameNum);
		boolean isSucess = false;
		Frame confirmFrame = new Frame();
		// The test runs maxRetry + 1 reads, 4 for the value 3 from sendFrame; an exception from
		// readFrame leaves the loop at once and propagates.
		while (maxRetry-- >= 0) {
			readFrame(confirmFrame, timeout);
			short ctrl = Convert.byteArray2Short(confirmFrame.header, 2);
			short num = Convert.byteArray2Short(confirmFrame.header, 4);

			if (ctrl >= 1000) {
				AppDebug.w("BaiFuTong", "frame is not confirme frame, retry to recv confirme frame");
				continue;
			}

			if (ctrl == CTRL_DATA) {
				// A matching confirm whose body is not a single ACK or NAK is skipped, and another
				// read is used.
				if (lastFrameNum == num) {
					if (confirmFrame.body.length == 1
							&& (confirmFrame.body[0] == ACK || confirmFrame.body[0] == NAK)) {
						return confirmFrame.body[0];
					}
					AppDebug.w("BaiFuTong", "confirme frame data invalid, data is not 0x06 or 0x15");
				} else {
					AppDebug.w("BaiFuTong", "frame number dose not match, do sync");
					// A confirm for another frame, or an out-of-step frame, leads to a resync and
					// a return of 0, which sendFrame turns into -1 so sendPackage restarts the
					// whole package.
					isSucess = true;
					break;
				}
			} else if (ctrl == CTRL_OUT_OF_STEP) {
				AppDebug.w("BaiFuTong", "recv out step frame, do sync");
				isSucess = true;
				break;
			} else {
				// Other control values, including 1 (sync), are skipped.
				AppDebug.w("BaiFuTong", "other control frame, invalid, throw PROTO_RECV_CONFIRME_ERROR");
			}
		}
		if (!isSucess) {
			AppDebug.e("BaiFuTong", "try to recv confirme frame fail, throw PROTO_RECV_CONFIRME_ERROR");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_NOT_CONFIRM);
		}
		// If the sync fails it throws ERR_PROTO_SYNC, which sendFrame passes on without retrying.
		doSync(3, timeout);
		return 0;
	}

	/**
	 * 接收同步应答
	 * 
	 * @param timeout
	 * @return 成功返回0，数据长度错误返回-1，非同步帧返回-2
	 * @throws BaiFuTongException
	 * @throws IOException
	 * @throws CommException
	 */
	private int recvSyncResponse(int timeout) throws BaiFuTongException, IOException, CommException {
		AppDebug.d("BaiFuTong", "try to recv sync response");
		Frame frame = new Frame();
		readFrame(frame, timeout);
		if (frame.body.length != 8) {
			AppDebug.w("BaiFuTong", "sync resp data len must be 8 bytes");
			return -1;
		}
		short peerPageNo = Convert.byteArray2Short(frame.header, 2);
		short peerFrameNo = Convert.byteArray2Short(frame.header, 4);

		AppDebug.d("BaiFuTong", "peerPageNo = " + peerPageNo);
		AppDebug.d("BaiFuTong", "peerFrameNo = " + peerFrameNo);

		// The sync reply carries 1 in its package field; any other value returns -2, and doSync
		// counts it as a failed attempt.
		if (peerPageNo == 1) {
			AppDebug.d("BaiFuTong", "recv sync response sucess");
			// Two big-endian ints, each byte masked to strip sign extension: the body 00 00 04 00
			// 00 00 01 00 gives packageSize 1024 and frameSize 256.
			packageSize = (frame.body[0] << 24) & 0xFF000000 | (frame.body[1] << 16) & 0x00FF0000
					| (frame.body[2] << 8) & 0x0000FF00 | (frame.body[3]) & 0x000000FF;
			frameSize = (frame.body[4] << 24) & 0xFF000000 | (frame.body[5] << 16) & 0x00FF0000
					| (frame.body[6] << 8) & 0x0000FF00 | (frame.body[7]) & 0x000000FF;
			pageNum = 1000;
			AppDebug.d("BaiFuTong", "New Pack Size = " + packageSize);
			AppDebug.d("BaiFuTong", "New Frame Size = " + frameSize);
			return 0;
		} else {
			AppDebug.w("BaiFuTong", "frame is not sycn frame");
			return -2;
		}
	}

	/**
	 * 发送数据帧
	 * 
	 * @param frame
	 *            发送数据
	 * @param isLastFrame
	 *            是否为最后一帧
	 * @param timeout
	 * @return 发送成功返回0<br>
	 *         NAK or ACK错误返回-1
	 * @throws BaiFuTongException
	 * @throws CommException
	 */
	private int sendFrame(byte[] frame, boolean isLastFrame, int timeout) throws BaiFuTongException, CommException {
		if (comm == null) {
			AppDebug.w("BaiFuTong", "comm==null");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_CONN);
		}

		AppDebug.d("BaiFuTong", "try to send package " + pageNum + " frame " + frameNum);

		// Same layout readFrame parses: an 8-byte header, the data, an LRC over everything before
		// it, then the end marker, so a frame is 10 bytes longer than its data.
		byte[] buffer = new byte[frame.length + 10];
		// 包头
		buffer[0] = STX_FIRST;
		buffer[1] = STX_SECOND;

		// 包号
		buffer[2] = (byte) (pageNum >> 8);
		buffer[3] = (byte) pageNum;
		// 帧号
		buffer[4] = (byte) (frameNum >> 8);
		buffer[5] = (byte) frameNum;
		// 帧长度
		buffer[6] = (byte) (frame.length >> 8);
		buffer[7] = (byte) frame.length;
		// 帧数据
		System.arraycopy(frame, 0, buffer, 8, frame.length);
		// LRC
		buffer[frame.length + 8] = calcLrc(buffer, 0, frame.length + 8);
		// ETX
		if (isLastFrame) {
			buffer[frame.length + 9] = ETX_END;
		} else {
			buffer[frame.length + 9] = ETX_NEXT;
		}
		AppDebug.d("BaiFuTong", "current frame data:" + Convert.bcd2Str(buffer));
		// Each pass that ends without an ACK, whether a NAK or a caught exception, uses one count,
		// so there are up to 4 sends before ERR_PROTO_SEND.
		int countDown = MAX_RETRY;
		while (true) {
			try {
				// The same call clearGarbageBytes uses to clear the receive buffer, so confirms
				// left over from earlier attempts are not read as the reply to this one.
				comm.reset();
				if (countDown < MAX_RETRY) {
					AppDebug.w("BaiFuTong", "re-sending data... countdown: " + (countDown + 1));
				} else {
					AppDebug.d("BaiFuTong", "sending data...");
				}
				comm.send(buffer);

				AppDebug.d("BaiFuTong", "waiting for resp ACK/NAK...");
				byte answer = recvConfirmFrame(frameNum, 3, timeout);

				if (answer == ACK) {
					AppDebug.d("BaiFuTong", "has recved ACK, send package: " + pageNum + " frame: " + frameNum
							+ " sucess");
					return 0;
				}
				if (answer == NAK) {
					AppDebug.d("BaiFuTong", "recved NAK, resend frame:" + frameNum + ", continue...");
				} else {
					// 0 from recvConfirmFrame means a resync took place; -1 makes sendPackage send
					// the whole package again.
					return -1;
				}

			} catch (BaiFuTongException e) {
				AppDebug.w("BaiFuTong", "BaiFuTongException: " + e.getLocalizedMessage());
				e.printStackTrace();
				// Only a failed sync ends the retries; other protocol errors, such as a missing
				// confirm, lead to another send. CommException is not caught and leaves at once.
				if (e.getExceptionCode() == BaiFuTongException.ERR_PROTO_SYNC) {
					AppDebug.e("BaiFuTong", "do sync fail, terminate send");
					throw e;
				}
			} catch (IOException e) {
				AppDebug.w("BaiFuTong", "IOException: " + e.getLocalizedMessage() + "try resend this frame...");
				e.printStackTrace();
			}
			// Post-decrement: counts 3, 2 and 1 go round again, and at 0 it throws.
			if (countDown-- <= 0) {
				if (countDown < 0) {
					AppDebug.e("BaiFuTong", "send frame reach max retry counts,send package: " + pageNum
							+ " frame: " + frameNum + " fail");
					throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_SEND);
				} else {
					throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_SEND);
				}
			}
		}
	}

	/**
	 * Receive package in frame
	 * 
	 * @param recvState
	 * @param timeout
	 *            timeout in ms
	 * @throws IOException
	 * @throws BaiFuTongException
	 * @throws CommException
	 */
	private void receivePackageFrames(RecvState recvState, int timeout) throws IOException, BaiFuTongException,
			CommException {
		if (comm == null) {
			AppDebug.w("BaiFuTong", "comm==null");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_CONN);
		}

		AppDebug.d("BaiFuTong", "try to recv package: " + pageNum + " frame: " + frameNum);
		Frame mFrame = new Frame();
		int countDown = MAX_RETRY;
		while (true) {
			try {
				readFrame(mFrame, timeout);
				short num = Convert.byteArray2Short(mFrame.header, 2);
				short frame = Convert.byteArray2Short(mFrame.header, 4);
				AppDebug.d("BaiFuTong", "peerPackNum = " + num);
				AppDebug.d("BaiFuTong", "peerFrameNum = " + frame);
				// A frame from another package, or with a number other than the expected one or
				// the one before it, means the two sides are out of step. The code syncs, then
				// fails this receive with ERR_PROTO_RECV, or with ERR_PROTO_SYNC if the sync
				// itself fails.
				if (num != pageNum || (frame != frameNum && frame != frameNum - 1)) {
					AppDebug.w("BaiFuTong", "outof step, request do sync, then terminate recv");
					doSync(3, timeout);
					throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_RECV);
				}
				// A repeat of the frame already accepted, as happens when the peer missed our ACK.
				// With frameNum 1, frame number 0 counts as the previous frame.
				if (frame == frameNum - 1) { // 忽略以前的包,返回ACK
					AppDebug.w("BaiFuTong", "previous frame, discard, send ACK and continue to recv...");
					sendConfirmFrame(frame, ACK);
				} else {
					AppDebug.d("BaiFuTong", "recv package: " + pageNum + " frame: " + frameNum + " sucess");
					sendConfirmFrame(frameNum, ACK);
					break;
				}
			} catch (BaiFuTongException e) {
				// readFrame has already cleared the input; the NAK carries the expected frame
				// number so the peer resends it. Short reads and other errors end the receive.
				if (e.getExceptionCode() == BaiFuTongException.ERR_PROTO_CHECKSUM
						|| e.getExceptionCode() == BaiFuTongException.ERR_PROTO_DATA_FORMAT) {
					AppDebug.w("BaiFuTong", "LRC error, send NAK, continue recv...");
					sendConfirmFrame(frameNum, NAK);
				} else {
					e.printStackTrace();
					AppDebug.e("BaiFuTong", "BaiFuTongException: " + e.getMessage());
					throw e;
				}
			} catch (IOException e) { // 不重试
				e.printStackTrace();
				AppDebug.e("BaiFuTong", "IOException: " + e.getMessage());
				throw e;
			}
			// Each NAK or repeated previous frame uses one count; after 4 reads at most it throws
			// ERR_PROTO_RECV.
			if (countDown-- <= 0) {
				if (countDown < 0) {
					AppDebug.e("BaiFuTong", "retry recv frame fail");
					throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_RECV);
				} else {
					return;
				}
			}
		}

		// Only the accepted frame's body is handed back; recvPackage appends it.
		recvState.data = mFrame.body;
		if (mFrame.tail[1] == ETX_NEXT) {
			AppDebug.d("BaiFuTong", "has next frame, continue to recv next frame");
			recvState.hasMore = true;
		} else {
			AppDebug.d("BaiFuTong", "this is the end frame");
			recvState.hasMore = false;
		}
	}

	/**
	 * 发送数据包同步
	 * 
	 * @param timeout
	 *            timeout in ms
	 * @throws IOException
	 * @throws BaiFuTongException
	 * @throws CommException
	 */
	private void doSync(int maxRetryCount, int timeout) throws IOException, BaiFuTongException, CommException {
		if (comm == null) {
			AppDebug.w("BaiFuTong", "comm==null");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_CONN);
		}
		AppDebug.d("BaiFuTong", "try do sync...");
		int count = 0;
		// Input is cleared and the request is sent once; the attempts that follow only read again.
		comm.reset();
		sendSyncRequest();
		while (true) {
			try {
				// A reply with the wrong length or package field, or a caught read error, counts
				// as a failed attempt; a CommException is not caught.
				if (recvSyncResponse(timeout) == 0) {
					AppDebug.d("BaiFuTong", "do sync sucess");
					return;
				}
			} catch (IOException e) {
				AppDebug.w("BaiFuTong", "IOException: " + e.getMessage() + "continue to recv sync resp");
				e.printStackTrace();
			} catch (BaiFuTongException e) {
				AppDebug.w("BaiFuTong", "BaiFuTongException: " + e.getMessage() + "continue to recv sync resp");
				e.printStackTrace();
			}

			// Counts 0, 1 and 2 read again, so the value 3 allows 4 reads in all; on failure the
			// sizes go back to -1 so the next send syncs first.
			if (count++ >= maxRetryCount) {
				AppDebug.e("BaiFuTong", "reach max retry conuts, do sync fail throw PROTO_SYNC_FAIL");
				packageSize = -1;
				frameSize = -1;
				throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_SYNC);
			}
			AppDebug.w("BaiFuTong", "第 " + count + " 次同步");
		}
	}

	/**
	 * Send data, auto do sync if sync param not exist
	 * 
	 * @param sendData
	 * @throws BaiFuTongException
	 */
	private void sendPackage(byte[] sendData, int timeout) throws IOException, BaiFuTongException, CommException {
		if (comm == null) {
			AppDebug.w("BaiFuTong", "comm==null");
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_CONN);
		}
		// Sizes are unknown, either never synced or cleared by a failed sync; a failed sync here
		// also drops the connection.
		if (packageSize <= 0 || frameSize <= 0) {
			final int bfTry = 3;
			try {
				doSync(bfTry, timeout);
			} catch (BaiFuTongException e) {
				e.printStackTrace();
				AppDebug.e("BaiFuTong", "BaiFuTongException: " + e.getMessage());
				comm.disconnect();
				throw e;
			}
		}

		// An empty sendData passes this check and sends no frame.
		if (sendData.length > packageSize) {
			throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_PACKAGE_TOO_LONG);
		}
		else {
			frameNum = 0;
			AppDebug.d("BaiFuTong", "begin send data...");
			// Ceiling division, used only for logging: 1000 bytes with a frameSize of 256 makes 4
			// frames.
			int packageNum = (sendData.length + frameSize - 1) / frameSize;
			AppDebug.d("BaiFuTong", "this package include : " + packageNum + " frame");
			int countDown = 3;

			while (true) { // 每轮从头发送整个包
				int sendedLen = 0;
				while (true) {
					if (sendedLen >= sendData.length) {
						return;
					}
					frameNum++;
					byte[] dataSend;
					boolean isLastFrame;
					// Strict < so a remainder exactly frameSize long still goes out as the last
					// frame with ETX_END. 1000 bytes at 256 go out as 256, 256, 256, then a last
					// 232; 512 bytes go out as 256, then a last 256.
					if (sendedLen + frameSize < sendData.length) { // 发送一整帧
						dataSend = new byte[frameSize];
						System.arraycopy(sendData, sendedLen, dataSend, 0, frameSize);
						sendedLen += frameSize;
						isLastFrame = false;
					} else { // 发送此包最后一帧
						AppDebug.d("BaiFuTong", "last remain bytes = " + (sendData.length - sendedLen));
						dataSend = new byte[sendData.length - sendedLen];
						System.arraycopy(sendData, sendedLen, dataSend, 0, sendData.length - sendedLen);
						sendedLen += sendData.length - sendedLen;
						isLastFrame = true;
					}
					try {
						int retCode = sendFrame(dataSend, isLastFrame, timeout);
						if (retCode == 0) { // success
							if (!isLastFrame) {
								continue;
							}
							AppDebug.d("BaiFuTong", "send package: " + pageNum + " sucess");
							return; // 发送完成
						}
						else if (retCode < 0) {
							// -1 means a resync happened during the package; the package restarts
							// from frame 1 up to 3 more times, then throws ERR_PROTO_SEND.
							if (--countDown >= 0) { // 重发整个包
								AppDebug.w("BaiFuTong", "try resend whole package");
								frameNum = 0;
								break;
							} else {
								AppDebug.w("BaiFuTong", "has try resend whole package three times, break");
								throw new BaiFuTongException(BaiFuTongException.ERR_PROTO_SEND);
							}
						}
					} catch (BaiFuTongException e) {
						e.printStackTrace();
						AppDebug.e("BaiFuTong", "BaiFuTongException: " + e.getMessage());
						comm.disconnect();
						throw e;
					}
				}
			}
		}
	}

	/**
	 * readFrame fills this holder in place; recvConfirmFrame and receivePackageFrames reuse one
	 * instance across retries, so it holds the last frame read.
	 */
	public class Frame {
		public byte[] header;
		public byte[] body;
		public byte[] tail;
	}

	/**
	 * Result of one receivePackageFrames call: the accepted body and whether its end marker was
	 * ETX_NEXT.
	 */
	public class RecvState {
		public byte[] data;
		public boolean hasMore;
	}
}
