/*
 * Runs one TCP connection to a controller: a background thread reads framed HLMessage replies and
 * posts each to CommServer's message handler, while sendMessage writes bytes on the caller's
 * thread. Callers construct it with a connected socket, call startCommandProcessing, and later
 * call stopCommandProcessing. End of stream and failed writes tell CommServer's lost-connection
 * handler and stop processing. Stopping closes the streams and socket on a separate thread that
 * nulls each field, and later calls see those nulls.
 */
package com.app.pentair_slconfig.communication;

import android.os.Message;
import android.util.Log;

import com.app.pentair_slconfig.messages.HLMessage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;

public class IPCommunicationServer {
	
	/**
	 * Reads block for at most 12 seconds. The resulting SocketTimeoutException is an IOException
	 * but not a SocketException, so getMessage takes the branch that stops processing.
	 */
	public static final int READ_TIMEOUT_MILLIS = 1000 * 12;

	private static final int INPUT_STREAM_DATA_TIMEOUT = 40000;

	private Socket m_Socket;

	private BufferedOutputStream m_outputStream;
	private BufferedInputStream m_inputStream;

	private AsyncCommunicator asyncCommunicator;
	

	public IPCommunicationServer(Socket socket) throws SocketException,
			IOException {
		this.m_Socket = socket;

		this.m_Socket.setKeepAlive(true);

		this.m_Socket.setSoTimeout(READ_TIMEOUT_MILLIS);

		this.m_outputStream = new BufferedOutputStream(
				this.m_Socket.getOutputStream());
		this.m_inputStream = new BufferedInputStream(m_Socket.getInputStream());

	}

	public void startCommandProcessing() {
		// An old listener is stopped first, which also starts closing the current socket and
		// streams.
		if (this.asyncCommunicator != null) {
			this.stopCommandProcessing();
		}
		this.asyncCommunicator = this.new AsyncCommunicator();
		this.asyncCommunicator.startListener();
	}

	private synchronized void closeResources() {
		// Closing runs on its own thread so the caller does not block. The synchronized modifier
		// covers only creating that thread, not the close work.
		Thread closingThread = new Thread(new Runnable() {
			public void run() {
				if (m_Socket != null) {
					// The two streams and the socket close in separate try blocks, so one failure
					// does not skip the rest, and each field is nulled in finally. A second
					// closing pass finds m_Socket null and does nothing.
					try {
						if (m_inputStream != null) {
							m_inputStream.close();

						}
					} catch (IOException ioE) {
					} catch (NullPointerException npE) {
					} finally {
						m_inputStream = null;
					}
					try {
						if (m_outputStream != null) {
							m_outputStream.close();
						}
					} catch (IOException ioE) {
					} catch (NullPointerException npE) {
					} finally {
						m_outputStream = null;
					}
					try {
						if (m_Socket != null) {
							m_Socket.close();
						}
					} catch (IOException ioE) {
					} catch (NullPointerException npE) {
					} finally {
						m_Socket = null;
					}
				}
			}

		});
		closingThread.setName("IPCSClosingResources");
		closingThread.start();
	}

	public void stopCommandProcessing() {
		if (this.asyncCommunicator != null) {
			// The flag ends the read loop after its current read, and the interrupt wakes the
			// thread if it is in its 100 ms sleep.
			this.asyncCommunicator.stopListener();
			if (this.asyncCommunicator.isRunning())
				this.asyncCommunicator.interrupt();
			// Clearing the reference makes a repeated stop call do nothing.
			this.asyncCommunicator = null;
			closeResources();
		}
	}

	// Reads an 8-byte header, then the payload whose size the header declares. The end of this
	// server's own stream stops it; PageEmail also reads the alerts server's stream through here.
	public HLMessage getMessage(InputStream inputStream) {
		int messageBytesReadCount = 0;

		int messageHeaderSize = 8;
		byte[] messageHeaderBuffer = new byte[messageHeaderSize];

		// read may return fewer bytes than asked, so the loop keeps filling the 8-byte header from
		// the current offset until it is complete.
		while (messageBytesReadCount < messageHeaderBuffer.length) {
			int differenceLength = messageHeaderSize - messageBytesReadCount;
			try {
				int readCount = inputStream.read(messageHeaderBuffer,
						messageBytesReadCount, differenceLength);
				if (readCount < 0) {
					// Only the end of this server's own stream reports a lost connection and stops
					// processing; the end of another stream just returns null.
					if (inputStream == m_inputStream) {
						CommServer.get().getOnLostConnectionHandler()
								.sendEmptyMessage(0);
						this.stopCommandProcessing();
					}
					return null;
				}
				messageBytesReadCount += readCount;
			} catch (SocketException se) {
				Log.i("IP", "SocketException");
				return null;
			} catch (IOException ioE) {
				Log.i("IP", " there you go! report the problem back, ioE.getMessage()");
				this.stopCommandProcessing();
				return null;
			}
		}

		try {
			int messageDataSize = HLMessage.extractDataSize(messageHeaderBuffer);
			// A declared payload size outside 1..99999 gives null before any payload is read.
			if (messageDataSize <= 0 || messageDataSize >= (100000)) {
				return null;
			}

			byte[] messageDataBuffer = new byte[messageDataSize];

			messageBytesReadCount = 0;
			// This is the same partial-read loop for the payload; for example, a 300-byte payload
			// arriving as 200 then 100 bytes takes two passes.
			while (messageBytesReadCount < messageDataSize) {
				int difference = messageDataSize - messageBytesReadCount;
				int readCount = inputStream.read(messageDataBuffer,
						messageBytesReadCount, difference);
				if (readCount < 0) {
					if (inputStream == m_inputStream) {
						CommServer.get().getOnLostConnectionHandler()
								.sendEmptyMessage(0);
						this.stopCommandProcessing();
					}
					return null;
				}
				messageBytesReadCount += readCount;
			}

			HLMessage msg = new HLMessage(messageHeaderBuffer, messageDataBuffer);
			return msg;
		} catch (SocketException se) {
			Log.i("IP", "SocketException");
			return null;
		} catch (IOException ioE) {
			Log.i("IP", " there you go! report the problem back, ioE.getMessage()");
			this.stopCommandProcessing();
			return null;
		}
	}

	private HLMessage getMessage() {
		return m_inputStream == null ? null : this.getMessage(m_inputStream);
	}

	public boolean sendMessage(byte[] argData) {
		boolean sendSuccessful = false;
		try {
			// A null stream means closeResources already ran, so a send after shutdown reports a
			// lost connection and returns false.
			if (this.m_outputStream != null) {
				this.m_outputStream.write(argData, 0, argData.length);
				this.m_outputStream.flush();
				sendSuccessful = true;
			} else {

				CommServer.get().getOnLostConnectionHandler()
						.sendEmptyMessage(0);

				this.closeResources();
				this.stopCommandProcessing();
			}

		} catch (Exception ex) {

			// Any write or flush failure counts as a lost connection. The method returns true only
			// when flush completes.
			CommServer.get().getOnLostConnectionHandler()
					.sendEmptyMessage(0);

			ex.printStackTrace();
			this.closeResources();
			this.stopCommandProcessing();

		}
		return sendSuccessful;
	}

	public boolean sendMessage(HLMessage message) {
		return sendMessage(message.asByteArray());
	}

	private class AsyncCommunicator extends Thread {

		/**
		 * These fields are volatile because other threads set stop and read isRunning while this
		 * thread loops.
		 */
		private volatile boolean stop = false;
		private volatile boolean isRunning = false;

		public AsyncCommunicator() {
			super();
			this.setName("AsyncCommunicator Thread");
		}

		@Override
		public void run() {
			isRunning = true;
			while (!this.stop) {
				HLMessage hlMsg = IPCommunicationServer.this.getMessage();
				if (hlMsg != null) {
					Message msg = new Message();
					msg.obj = hlMsg;
					CommServer.get().getGotMessageHandler().sendMessage(msg);
				} else {
					// Once m_inputStream is nulled, getMessage() returns null at once, so this
					// pause keeps the loop from spinning until stop is seen. An interrupt here is
					// printed, and then the loop checks stop again.
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			isRunning = false;
			// Closing again here does no harm, since the closing thread skips fields that are
			// already null.
			closeResources();
		}

		public void startListener() {
			this.start();
		}

		public void stopListener() {
			this.stop = true;
		}

		public boolean isRunning() {
			return isRunning;
		}
	}

}
