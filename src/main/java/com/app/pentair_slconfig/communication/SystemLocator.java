/*
 * Finds controllers on the local network: a background thread broadcasts PING_MESSAGE over UDP to
 * port 1444 and gathers valid UDPResponse replies into a map keyed by gateway name. It then posts
 * the map, or the exception that ended the run, to the result handler as Message.obj. Set the
 * handler before startLocalDiscovery, because notifyResult drops results when the handler is null.
 * stopLocalDiscovery flags the running finder and interrupts its thread.
 */
package com.app.pentair_slconfig.communication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.app.pentair_slconfig.messages.UDPBroadcast;
import com.app.pentair_slconfig.messages.UDPResponse;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.HashMap;

public class SystemLocator {

	// A setting (system property slconfig.udpAddress) can point discovery at one address; runs here use loopback.
	public static final String UDP_ALL_ADDRESS = System.getProperty("slconfig.udpAddress", "255.255.255.255");
	public static final int UDP_DISCOVERY_PORT = 1444;

	public static final UDPBroadcast PING_MESSAGE = new UDPBroadcast();

	private Context context;
	/**
	 * This finder is built during field initialization, before the map below exists, so it
	 * captures null. startLocalDiscovery replaces it before any run; until then it only gives
	 * stopLocalDiscovery a flag to set.
	 */
	private LocalFinder discoveryTask = new LocalFinder();

	private Thread discoveryThread;
	private Handler resultHandler;
	private Handler resultErrorHandler;

	/**
	 * Keyed by gateway name, so repeated replies from one controller replace its entry. Each
	 * discovery run gets its own map, which only that run's thread fills.
	 */
	private HashMap<String, ControllerDescriptor> respondedControllerList = new HashMap<String, ControllerDescriptor>();

	private int lastMessageID = -1;

	private boolean isRunning = false;
	
	public SystemLocator(Context c) {
		this.context = c;
	}

	/**
	 * A new LocalFinder is made for each new thread, with its stop flag reset.
	 */
	public void startLocalDiscovery() {
		if ((discoveryThread == null)
				|| (discoveryThread.getState() != Thread.State.RUNNABLE)) {
			// The map is replaced before the new LocalFinder is built because the finder copies
			// the current map reference when it is constructed. In the other order, the new run
			// would fill the old map.
			respondedControllerList = new HashMap<String, ControllerDescriptor>();
			discoveryTask = new LocalFinder();
			discoveryTask.doStop = false;
			discoveryThread = new Thread(discoveryTask,
					"Local Discovery Thread");
			this.discoveryThread.start();
		}
	}

	public void stopLocalDiscovery() {
		this.discoveryTask.doStop = true;
		if (this.discoveryThread != null) {
			this.discoveryThread.interrupt();
			this.discoveryThread = null;
		}
		// The running finder keeps its own map reference, so a run stopped after replies arrived
		// still posts what it collected.
		this.respondedControllerList = new HashMap<String, ControllerDescriptor>();
	}

	public int getLastMessageID() {
		return lastMessageID;
	}

	public void setResultHandler(Handler resultHandler) {
		this.resultHandler = resultHandler;
	}

	private class LocalFinder implements Runnable {

		private static final int MAX_SYSTEMS = 10;

		volatile boolean doStop = false;

		private final HashMap<String, ControllerDescriptor> respondedControllerList = SystemLocator.this.respondedControllerList;

		public void run() {
			setIsRunning(true);
			WifiManager.MulticastLock lock = null;

			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);

			ConnectivityManager conManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			DatagramSocket sck = null;
			// The finally block clears isRunning after each pass, so this loop normally runs its
			// body once.
			while (getIsRunning()) {
				try {
					conManager
							.setNetworkPreference(ConnectivityManager.TYPE_WIFI);
					// The multicast lock lets the Wi-Fi stack deliver broadcast replies. The
					// finally block releases it and closes the socket whether the run ends
					// normally or by exception.
					lock = wifi.createMulticastLock(this.getClass().getName());
					lock.acquire();
					sck = new DatagramSocket();
					sck.setBroadcast(true);
					// Each receive waits at most one second, and that limit drives the timeout
					// branch below.
					sck.setSoTimeout(1000);

					byte[] ud = PING_MESSAGE.asByteArray();
					InetAddress address = InetAddress
							.getByName(SystemLocator.UDP_ALL_ADDRESS);
					DatagramPacket packetUD = new DatagramPacket(ud, ud.length,
							address, SystemLocator.UDP_DISCOVERY_PORT);

					// Replies longer than 40 bytes are cut to fit this buffer.
					byte[] buffer = new byte[40];
					DatagramPacket response = new DatagramPacket(buffer,
							buffer.length);

					// With no replies, each one-second timeout ends the inner loop, and this loop
					// sends the ping again until a stop call sets doStop.
					while (!doStop) {
						sck.send(packetUD);

						boolean timeoutErrorCaught = false;

						long cycleStartTime = System.currentTimeMillis();

						// Collect answers until the limit is reached, answers have come in
						// for over 3 seconds, or a timeout without answers asks for a resend.
						while (timeoutErrorCaught != true) {
							try {
								sck.receive(response);
								UDPResponse incomingMessage = new UDPResponse(
										buffer);

								if (incomingMessage.isValid()) {
									respondedControllerList.put(
											incomingMessage.getGatewayName(),
											new ControllerDescriptor(
													incomingMessage));
								}

								int systemCount = respondedControllerList
										.size();
								// Example: replies at 0.2 s and 0.5 s, followed by silence, end
								// the cycle at the timeout near 1.5 s with two systems. A steady
								// stream of replies ends it once a reply arrives more than 3 s
								// after the ping, or when ten systems are known.
								if (systemCount == MAX_SYSTEMS
										|| (systemCount > 0 && (System
												.currentTimeMillis() - cycleStartTime) > 3000)) {
									doStop = true;
									break;
								}
							} catch (SocketTimeoutException ste) {
								if (respondedControllerList.size() > 0) {
									doStop = true;
									break;
								} else {
									timeoutErrorCaught = true;
								}
							}
						}

					}

				} catch (Exception e) {
					e.printStackTrace();
					// Any failure posts the exception itself, so the handler must check whether
					// obj is a map or an exception. The finally block still runs before the
					// return.
					notifyResult(e);
					return;
				} finally {
					if (lock != null) {
						lock.release();
					}
					if (sck != null)
						sck.close();

					setIsRunning(false);
				}
			}
			// A run that ends with no replies posts nothing.
			if (respondedControllerList.size() > 0) {
				notifyResult(respondedControllerList);
			}
		}

	}

	private void notifyResult(Object ob) {
		if (this.resultHandler != null) {
			Message msg = new Message();
			msg.obj = ob;
			this.resultHandler.sendMessage(msg);
		}
	}

	/**
	 * These accessors are synchronized because the finder thread writes the flag while other
	 * threads read it.
	 */
	public synchronized boolean getIsRunning() {
		return isRunning;
	}

	public synchronized void setIsRunning(boolean valueIsRunning) {
		isRunning = valueIsRunning;
	}

}
