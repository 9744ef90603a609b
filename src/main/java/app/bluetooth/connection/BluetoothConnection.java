/*
 * Manages one Bluetooth RFCOMM link: it opens the socket, sends command bytes and hands back
 * framed replies. A ReceiveThread reads the input stream into the shared buffer and checks for an
 * "LK" header with a two-byte length. When a whole frame has arrived, it publishes the frame's
 * size in bufferedLength; readData polls that field, copies the frame out and resets the buffer.
 * sendData should run before readData, since it clears the receive state and sets the sendTime and
 * timeoutSeconds that readData's timeout uses. The two threads coordinate through busy-wait read
 * and write flags, not Java locks, and close tears down the streams and socket.
 */
package app.bluetooth.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.SystemClock;

import app.blue.BlueSendManager;

import app.util.AppUtils;
import app.util2.LogMessages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙连接对象，负责的方法有：创建socket、断开连接、读取缓存、发送数据。
 */

public class BluetoothConnection {
	/**
	 * Set only by getInstance; the connector later replaces its own reference with new objects, so
	 * this field keeps the first instance created here.
	 */
	public static BluetoothConnection instance;
	/**
	 * Static, so growth in one object's receiver changes the limit for every instance; readData
	 * and sendData put it back to 3072 with each fresh buffer.
	 */
	public static int maxBufferSize = 3072;
	/**
	 * Read once when the class loads; it selects the socket type and gates the thread start in
	 * readData.
	 */
	public static final int sdkVersion = Build.VERSION.SDK_INT;
	
	//接收到的数据
	public byte[] buffer = new byte[maxBufferSize];
	//已经接受到的数据的长度
	public int bufferedLength = 0;
	/**
	 * Set true by the connector after the streams are open, and cleared by close, by the receiver
	 * on IOException and by TimeoutTask; every wait loop here ends when it drops.
	 */
	public boolean connected = false ;
	public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	public BluetoothSocket socket = null;
	public BluetoothDevice device = null;
	public InputStream inputStream = null;
	public OutputStream outputStream = null;
	public long totalBytesRead = 0;
	public long totalBytesSent = 0;
	public boolean receiving = false;
	/**
	 * Busy-wait flags for acquireLock: readLocked is held while readData copies a frame, and
	 * writeLocked while the receiver publishes its length.
	 */
	public boolean readLocked = false;
	public boolean writeLocked = false;
	/**
	 * Set true when close or TimeoutTask shuts the streams; the connector resets it to false
	 * before opening new streams.
	 */
	public boolean closing = false;
	/**
	 * Set by the connector's disconnect to stop a pending readData; readData clears it at the
	 * start of each wait.
	 */
	public boolean killReceive = false;
	/**
	 * Created with the object; a Thread can be started only once, so a second start throws
	 * IllegalThreadStateException, and readData starts it only while receiving is false.
	 */
	public ReceiveThread receiveThread = new ReceiveThread();

	
	/**
	 * Set by readData when the wait passes timeoutSeconds and cleared only by sendData, so until
	 * the next send, readData keeps returning the timeout code.
	 */
	public boolean timedOut = false;
	/**
	 * Start of a connection attempt in milliseconds; TimeoutTask measures its watchdog from here.
	 */
	public long connectStartTime = 0l;
	public long sendTime = 0l;
	public long lastActivityTime = 0l;
	public long closeTime;
	/**
	 * Set by parseHeader once receivedCount reaches the header length plus 6; the receiver clears
	 * it when it ends that frame.
	 */
	public boolean frameComplete = false;
	
	/**
	 * Set by the connector when connecting fails, so TimeoutTask returns without closing anything;
	 * TimeoutTask clears it when it starts.
	 */
	public boolean errorFlag = false;
	
	/**
	 * 设定的超时时间
	 */
	public int timeoutSeconds = 0;
	
	/**
	 * 已经接受到的字节长度
	 */
	public int receivedCount = 0;
	
	/**
	 * 应该接收到所有字节数
	 */
	public int expectedLength = 0;
	
	public String address;
	
	public BluetoothConnection(){
		this.address = null;
	}
	
	/**
	 * Used by the connector for every new link; the timeout fields start at zero until connect
	 * sets timeoutSeconds.
	 */
	public BluetoothConnection(String address){
		timeoutSeconds = 0;
		sendTime = 0l;
		lastActivityTime = 0l;
		AppUtils.logDebugTrace("BlueCom::");
		this.address = address;
	}
	
	/**
	 * Lazily creates the shared instance with double-checked locking on the class; the no-argument
	 * constructor leaves address null.
	 */
	public static BluetoothConnection getInstance(){
		if(instance == null){
			synchronized(BluetoothConnection.class){
				if(instance == null){
					instance = new BluetoothConnection();
				}
			}
		}
		return instance;
	}
	
	
	
	/**
	 * 必要时启动ReceiveThread，等待其读取到的数据并返回。
	 * @return 接收到的数据；超时返回"07"，被中断返回"34"，未连接返回null
	 */
	public final byte[] readData(){
		
		// Returns null right away when the link is down.
		if(connected){
			AppUtils.logDebugTrace(LogMessages.newBuilderWith("mbReceiveThread::").append(receiving).toString());
			// Starts the receiver if it is not running yet; below Honeycomb no thread is started
			// here, and the 50 ms sleep lets run begin.
			if(!receiving){
				if(sdkVersion>=android.os.Build.VERSION_CODES.HONEYCOMB){
					receiveThread.start();
				}
				SystemClock.sleep(50);
			}
			
			byte[] bytes = null;
			
			AppUtils.logDebugTrace("outTime* 1000::"+timeoutSeconds*1000);
			
			// Cleared here, so only a disconnect during this wait makes it return the "34" code.
			killReceive = false;
			
			// Polls every 500 ms until the receiver publishes a frame. Example: with
			// timeoutSeconds 5 and sendTime at 0, it gives up once more than 5000 ms have passed;
			// a timeout of 0 waits until data arrives, the link drops or a kill is requested.
			while(bufferedLength<=0){				
				SystemClock.sleep(500);
				long curTime = System.currentTimeMillis();
				/*
				 * 没有指定超时时间，则无限期地等待，记录超时时间无意义。
				 */
				if(timeoutSeconds>0 && (curTime - sendTime) > (timeoutSeconds*1000)){
					AppUtils.logDebugTrace(LogMessages.newBuilderWith("超时(curTime - sendTime)>outTime * 1000::").append(curTime - sendTime).append(">").append(timeoutSeconds*1000).toString());
					AppUtils.logDebugTrace("outTime::"+timeoutSeconds);
					AppUtils.logDebugTrace("curTime::"+curTime);
					AppUtils.logDebugTrace("sendTime.in.while::"+sendTime);
					timedOut = true;
					break;
				}
				
				if (killReceive){ // 掐断读数据循环检查
					AppUtils.logDebugTrace("while.break.because (mbKillReceiveData_StopFlg == true)");
					break;
				}
				
				if (!connected){
					break;
				}
			}
			
			AppUtils.logDebugTrace(LogMessages.newBuilderWith("isTimeOut::").append(timedOut).toString());
			if(timedOut){
				bytes = new byte[]{'0','7'};
				return bytes;
			}
			
			if (killReceive){ // 掐断读数据循环检查
				bytes = new byte[]{'3','4'};
				return bytes;
			}

			// Reached with a frame ready or the link down; a lost link returns null, otherwise the
			// frame is taken on the first pass.
			while(connected){
				if(bufferedLength>0){//有数据进入？
					
					AppUtils.logDebugTrace(LogMessages.newBuilderWith("miBufDataSite::").append(bufferedLength).toString());
					
					// 1：读锁
					acquireLock((byte) 1);
					
					// The read flag keeps the receiver from publishing a new length mid-copy;
					// exactly bufferedLength bytes are copied out.
					byte[] returnBytes = new byte[bufferedLength];
					
					System.arraycopy(buffer, 0, returnBytes, 0, bufferedLength);
					
					// Clearing bufferedLength reopens the receiver, which skips incoming chunks
					// while it is nonzero; the fresh 3072-byte buffer undoes any growth from the
					// previous frame.
					bufferedLength = 0;
					receivedCount = 0;
					expectedLength = 0;
					maxBufferSize = 3072;
					buffer = new byte[maxBufferSize];
					
					readLocked = false;
					
					AppUtils.logDebugTrace("set outTime = 0");
					// With the timeout reset, a later readData without a new sendData waits with
					// no limit.
					timeoutSeconds = 0;
					
					return returnBytes;
				}
				if (killReceive){ // 掐断读数据循环检查
					return null;
				}
				SystemClock.sleep(100);

			}
			return null;
		}
		return null;
	}	
	
	



	
	/**
	 * 连接成功后才发送数据，并设置超时时间及发送时间
	 * @param aborData 一般为命令字节码
	 * @param timeout 超时时间
	 * @return 发送的字节数；未连接或没有输出流返回-2，发送失败返回-3
	 */
	public int sendData(byte[] aborData,int timeout){
		// Resets the receive counters and buffer before writing, so bytes gathered for an earlier
		// exchange do not join this reply.
		if(connected){
			try{	
				bufferedLength = 0;
				receivedCount = 0;
				expectedLength = 0;
				
				maxBufferSize = 3072;
				buffer = new byte[maxBufferSize];
				
				timeoutSeconds = timeout;
				
				
				// sendTime opens readData's timeout window; timedOut and frameComplete are cleared
				// for the new exchange.
				sendTime = System.currentTimeMillis();
				AppUtils.logDebugTrace("sendTime.in.SendData::"+sendTime);
				timedOut = false;
				frameComplete = false;
				SystemClock.sleep(100);
				if(outputStream != null){
					
			        // Also records the send moment in BlueSendManager.timestamp.
			        BlueSendManager.timestamp = System.currentTimeMillis();
					 
					outputStream.flush();
					outputStream.write(aborData);
	
					outputStream.flush();
					
					// Returns the whole array length once write and flush succeed; totalBytesSent
					// accumulates across calls.
					totalBytesSent += aborData.length;
					return aborData.length;
	
				}else{return -2;}
				
			}catch (IOException e){
				
				AppUtils.logDebugTrace("senddate失败关闭前");
				
				// A failed write closes the link, so later calls return -2 until a reconnect.
				close();
				
				AppUtils.logDebugTrace("senddate失败关闭后");
				
				return -3;
			}
		}else return -2;
	}
	
	/**
	 * 等待对方释放后加锁，1：读锁，3：写锁
	 */
	public final void acquireLock(byte actype){
		// Spins in 2 ms steps until the other side's flag drops, then sets its own; codes other
		// than 1 and 3 do nothing.
		if(1 == actype){
			while(writeLocked){
				SystemClock.sleep(2);
			}
			readLocked = true;
		}else if(3 == actype){
			while(readLocked){
				SystemClock.sleep(2);
			}
			writeLocked = true;
		}
	}
	
	/**
	 * device must already be set. This uses a secure RFCOMM socket on API 10 and lower or for one
	 * model string on KitKat, and an insecure one elsewhere; on IOException the socket field keeps
	 * its previous value.
	 */
	public final void createSocket(UUID uid){
		try{
			if((Build.MODEL.trim().equals("MI4LTE")&&sdkVersion==Build.VERSION_CODES.KITKAT) ||sdkVersion<=Build.VERSION_CODES.GINGERBREAD_MR1){
				socket = device.createRfcommSocketToServiceRecord(uid);
			}
			else{
				socket = device.createInsecureRfcommSocketToServiceRecord(uid);
			}
		}catch(IOException e){
			AppUtils.logDebugTrace(LogMessages.newBuilderWith("创建bluetoothSocket失败：").append(e.getMessage()).toString());
			e.printStackTrace();						
		}
	}	

	
	public class ReceiveThread extends Thread{
		/**
		 * Scratch area for each read of up to 1024 bytes; it shadows the outer buffer, which is
		 * therefore named through BluetoothConnection.this.
		 */
		public byte[] buffer = new byte[1024];
		public ReceiveThread(){
			this.setPriority(Thread.MAX_PRIORITY);
		}
		
		/**
		 * 检查帧头"LK"并解析数据长度，帧头不对则丢弃已接收的数据
		 */
		public final void parseHeader(){
			// Needs at least four stored bytes; the caller waits for five. Example: bytes
			// 'L','K',0x01,0x02 give expectedLength 258, and the frame is complete at 264 bytes,
			// the length plus 6.
			byte[] received = BluetoothConnection.this.buffer;
			if(AppUtils.byteToUnsignedChar(received[0]) == 'L' && AppUtils.byteToUnsignedChar(received[1]) == 'K'){
				byte lenH = received[2];
				byte lenL = received[3];
				AppUtils.logDebugTrace(LogMessages.newBuilderWith("lenH::").append((int) AppUtils.byteToUnsignedChar(lenH)).append(">>>lenL::").append((int) AppUtils.byteToUnsignedChar(lenL)).toString());
				expectedLength = (AppUtils.byteToUnsignedChar(lenH)<<8)+AppUtils.byteToUnsignedChar(lenL);
				AppUtils.logDebugTrace(LogMessages.newBuilderWith("dataLen::").append(expectedLength).toString());
				frameComplete = (receivedCount >= (expectedLength + 6));
			}else{
				// A bad header discards what was stored, so the next chunk is written from offset
				// 0.
				expectedLength = 0;
				receivedCount = 0;
			}
		}
		
		@Override
		public void run(){
			int len = 0;
			receiving = true;
			bufferedLength = 0;
			receivedCount = 0;
			expectedLength = 0;
			// Restarts the read cycle after each published frame; it stops when an IOException
			// ends the link.
			while(connected && receiving){
				try{
					while(true){
						AppUtils.logDebugTrace("开始接收数据...");
						len = inputStream.read(buffer, 0, 1024);
						AppUtils.logDebugTrace(LogMessages.newBuilderWith("len::").append(len).append(">>>miBufDataSite::").append(bufferedLength).toString());
						// Chunks are stored only while bufferedLength is 0, that is, after
						// readData has taken the previous frame.
						if(len > 0 && bufferedLength==0){//有数据进入？							
							receivedCount += len;
							// Grows by 1024 when the total passes capacity; one step suffices
							// because a chunk is at most 1024 bytes. Example: 3000 stored plus 500
							// read gives 3500 > 3072, so capacity becomes 4096.
							if(receivedCount > maxBufferSize){//缓存不足，扩大1024字节
								byte[] tempbuffer = new byte[maxBufferSize];
								System.arraycopy(BluetoothConnection.this.buffer, 0, tempbuffer, 0, maxBufferSize);
								BluetoothConnection.this.buffer = new byte[maxBufferSize+1024];
								maxBufferSize += 1024;
								
								System.arraycopy(tempbuffer, 0, BluetoothConnection.this.buffer, 0, tempbuffer.length);
							}							
							// Appends the chunk after the earlier bytes, at receivedCount minus
							// len.
							System.arraycopy(buffer, 0, BluetoothConnection.this.buffer, receivedCount-len, len);
														
							if(receivedCount < 5) continue;
							
							if(expectedLength==0){
								parseHeader();
							}							
							if(frameComplete){
								frameComplete = false;
								break;
							}
							// Catches a frame completed on a later chunk, after the header was
							// parsed when frameComplete was still false.
							if(expectedLength != 0 && receivedCount>=(expectedLength+6)){ 
								expectedLength = 0;
								break;
							}
						}
					}
					
					// 3：写锁
					acquireLock((byte) 3);										
					// Under the write flag, the frame size moves into bufferedLength, which
					// readData polls, and the counters reset for the next frame.
					totalBytesRead += receivedCount;//以便统计操作耗时用				
					
					if(BluetoothConnection.this.buffer !=null){						
						AppUtils.logDebugTrace(LogMessages.newBuilderWith("iReadCnt::").append(receivedCount).toString());
						bufferedLength = receivedCount;
						
						receivedCount = 0;
						expectedLength = 0;
						
						writeLocked = false;
					}
				}catch(IOException e){
					AppUtils.logErrorTrace(LogMessages.newBuilderWith("IOException e ").append(e.toString()).toString());
					boolean isCloseing = closing;
					
					// A read failure drops the link: streams and socket are nulled and connected
					// is cleared, which ends readData's waits, and the thread exits.
					inputStream = null;
					outputStream = null;
					socket = null;
					connected = false;
					receiving = false;
					break;
				}				
			}			
		}
	}	

	/**
	 * Acts only while connected, so it does nothing for a link that never finished opening;
	 * closing the socket also makes a blocked receiver read fail with IOException.
	 */
	public void close()
	{	
		AppUtils.logDebugTrace("closeConn");
		if(connected)
		{		
			timeoutSeconds = 0;
			sendTime = 0l;
			lastActivityTime = 0l;
			
			try{
				closing = true;
				if ( inputStream != null ) {
					inputStream.close(); 
					AppUtils.logDebugTrace("closeConn::this.misIn.close()");
				}
				if ( outputStream != null) {
					outputStream.close();
				}
				if ( socket != null ) {
					socket.close(); 
				}

				connected = false;
			}catch(Exception e){
				// If any close throws, the remaining references are dropped without closing them.
				inputStream = null;
				outputStream = null;
				socket = null;
				connected = false;													
			}finally{
				System.currentTimeMillis();
			}
		}
	}
	
	/**
	 * Returns the flag as set by the other methods, without checking the socket itself.
	 */
	public boolean isConnected(){
		AppUtils.logDebugTrace(LogMessages.newBuilderWith("mbConectOk：").append(connected).toString());
		return connected;
	}
	
}
