/*
 * Sends one request over a fresh TCP connection and reads back one length-prefixed reply. After
 * the write and a 500 ms pause, it polls available() for the two-byte length header, reads it,
 * polls again for the body, then reads exactly that many bytes. The result is the header followed
 * by the body, and the finally block closes the socket on every path.
 */
package com.vellevan.net;

import com.vellevan.nfctool.HexCryptoUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import app.util2.LogMessages;

public class SocketClient {
	public static byte[] sendAndReceive(byte[] blocks, String socketIP, int socketPort) throws Exception {
		Socket socket = new Socket(socketIP, socketPort);
		try {
		socket.setKeepAlive(true);
		socket.setSendBufferSize(2048);
		socket.setReceiveBufferSize(2048);
		// The 60 s timeout bounds blocking reads and the available() polling below.
		socket.setSoTimeout(60000);
		OutputStream outputStream = socket.getOutputStream();

		outputStream.write(blocks);
		outputStream.flush();
		System.err.println(LogMessages.newBuilderWith("out->").append(HexCryptoUtils.bytesToHex(blocks)).toString());
		Thread.sleep(500);

		// receive data
		InputStream inputStream = socket.getInputStream();

		int countAvailable = inputStream.available();
		long deadline = System.currentTimeMillis() + socket.getSoTimeout();
		// 前2字节为报文长度
		while (countAvailable < 2 && System.currentTimeMillis() < deadline) {
			// Poll every 100 ms until both length bytes are buffered or the timeout passes.
			Thread.sleep(100);
			countAvailable = inputStream.available();
		}

		byte[] tmpBytes = new byte[2];
		readFully(inputStream, tmpBytes);
		// The two header bytes go through bytesToHex and are parsed base 16, so the header is read
		// as a big-endian unsigned byte count.
		int packLength = Integer.parseInt(HexCryptoUtils.bytesToHex(tmpBytes), 16);

		countAvailable = inputStream.available();
		deadline = System.currentTimeMillis() + socket.getSoTimeout();
		// The wait is capped at the receive buffer size because a larger body may never be
		// available all at once. When either poll hits its deadline it exits quietly, and
		// readFully then blocks under the socket timeout for the rest.
		while (countAvailable < Math.min(packLength, socket.getReceiveBufferSize()) && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
			countAvailable = inputStream.available();
		}

		byte[] resultsBytes = new byte[packLength];
		readFully(inputStream, resultsBytes);

		inputStream.close();
		byte[] outputBytes = new byte[packLength + 2];
		System.arraycopy(tmpBytes, 0, outputBytes, 0, 2);
		System.arraycopy(resultsBytes, 0, outputBytes, 2, packLength);

		System.err.println(LogMessages.newBuilderWith("in->").append(HexCryptoUtils.bytesToHex(outputBytes)).toString());
		outputStream.close();
		inputStream.close();
		socket.close();
		return outputBytes;
		} finally {
			socket.close();
		}
	}

	/**
	 * Loops because read may return fewer bytes than asked; if the stream ends before the buffer
	 * is full, it throws EOFException.
	 */
	private static void readFully(InputStream in, byte[] buffer) throws IOException {
		int offset = 0;
		while (offset < buffer.length) {
			int count = in.read(buffer, offset, buffer.length - offset);
			if (count < 0) {
				throw new EOFException();
			}
			offset += count;
		}
	}
}
