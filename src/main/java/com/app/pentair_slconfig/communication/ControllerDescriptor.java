/*
 * Holds what the app knows about one controller: how to reach it (an address and a port kept to 16
 * bits), its reported name, a nickname, a password and some bookkeeping ints. Instances come from
 * a UDP discovery reply, a typed address and port, a name and password, or a raw address, and
 * setters change the fields in place. The name checks compare the stored name with text from
 * StringLib and with the emptySystemName constant.
 */
package com.app.pentair_slconfig.communication;

import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.messages.UDPResponse;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ControllerDescriptor {
	public static final int LOCAL_TYPE = 0;
	public static final int REMOTE_TYPE = 1;

	public static String emptySystemName = "Pentair:   -  -  ";

	/**
	 * Sentinel with a null address, a null name and port 0, so getName returns null for it.
	 */
	public static final ControllerDescriptor NO_SUCH_CONTROLLER = new ControllerDescriptor(
			(InetAddress) null, (String) null, 0);

	private int uniqueID;
	private String controllerOriginalName = "";

	private String controllerNickName = "";
	/**
	 * Stored as given and kept apart from connectionType; nothing here checks it against
	 * LOCAL_TYPE or REMOTE_TYPE.
	 */
	private int controllerConnectionType;
	private String password = "";
	private int lastConnected = 0;

	private int connectionType;

	private InetAddress ipAddress;
	private int ipPort;

	public ControllerDescriptor(UDPResponse discoveryResponse) {
		super();
		this.ipAddress = discoveryResponse.getIpAddress();
		// Masking keeps the low 16 bits, so every stored port lies in 0..65535 and oversized input
		// wraps; for example, 65536 becomes 0.
		this.ipPort = discoveryResponse.getPort() & 0xffff;
		this.controllerOriginalName = discoveryResponse.getGatewayName();
	}

	public ControllerDescriptor(String ipAddress, int port) {
		super();
		InetAddress newIP = null;
		try {
			// getByName may do a DNS lookup for a host name. If the lookup fails, the address
			// stays null, but the typed text still becomes the name.
			newIP = InetAddress.getByName(ipAddress);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		this.ipAddress = newIP;
		this.ipPort = port & 0xffff;
		this.controllerOriginalName = ipAddress;
	}

	public ControllerDescriptor(String name, String password) {
		super();
		this.controllerOriginalName = name;
		this.password = password;
	}

	public ControllerDescriptor(InetAddress ipAddress, String controllerName,
			int ipPort) {
		super();
		this.ipAddress = ipAddress;
		this.ipPort = ipPort & 0xffff;
		this.controllerOriginalName = controllerName;
	}

	public String getName() {
		return controllerOriginalName;
	}

	public void setName(String name) {
		this.controllerOriginalName = name;
	}


	public int getPort() {
		return ipPort & 0xffff;
	}

	public void setPort(int ipPort) {
		this.ipPort = ipPort & 0xffff;
	}

	public String getControllerNickName() {
		return controllerNickName;
	}

	public void setControllerNickName(String controllerNickName) {
		this.controllerNickName = controllerNickName;
	}

	public int getControllerConnectionType() {
		return controllerConnectionType;
	}

	public void setControllerConnectionType(int controllerConnectionType) {
		this.controllerConnectionType = controllerConnectionType;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public InetAddress getIPAddress() {
		return ipAddress;
	}

	public String getIPAddressAsString() {
		String ipAddressString = getIPAddress() == null ? ""
				: getIPAddress().toString();
		if (!ipAddressString.equals("") && ipAddressString.charAt(0) == '/') {
			ipAddressString = ipAddressString.substring(1,
					ipAddressString.length());
		}
		return ipAddressString;
	}

	public void setIPAddress(InetAddress address) {
		this.ipAddress = address;
	}

	public int getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(int uniqueID) {
		this.uniqueID = uniqueID;
	}

	public int getLastConnected() {
		return lastConnected;
	}

	public void setLastConnected(int lastConnected) {
		this.lastConnected = lastConnected;
	}

	public int getConnectionType() {
		return connectionType;
	}

	public void setConnectionType(int type) {
		this.connectionType = type;
	}

	public void setPENTAIR_to_Pentair() {
		String checkString = StringLib.string(R.string.pentair);
		String controllerNameEm = controllerOriginalName;
		controllerNameEm = controllerNameEm.toLowerCase();
		checkString = checkString.toLowerCase();

		// This is a case-insensitive prefix test. If the name starts with the StringLib text in
		// any casing, that leading slice is swapped for the text's own casing. String.replace
		// changes every occurrence of that exact slice, not only the first.
		if ((controllerNameEm.length() >= checkString.length())
				&& (controllerNameEm.indexOf(checkString) == 0)) {
			String oldString = controllerOriginalName.substring(0,
					checkString.length());
			controllerOriginalName = controllerOriginalName.replace(oldString,
					StringLib.string(R.string.pentair));
		}
	}

	public boolean isValid() {
		return getPort() >= 0;
	}

	public boolean isSystemNameValid() {
		boolean val = false;

		// The required shape is StringLib's Pentair_semicolon text, one space, then three
		// upper-case hex groups joined by dashes, 9 characters after the prefix in all. For a
		// prefix of length P, the prefix plus " 1A-2B-3C" gives P+9 characters and passes.
		if ((controllerOriginalName.length() != (StringLib
				.string(R.string.Pentair_semicolon).length() + 9))
				|| (controllerOriginalName.contains(" ") != true)) {
			return false;
		}

		String[] result = controllerOriginalName.split(" ");

		if ((result.length != 2)
				|| (result[0].equals(StringLib.string(R.string.Pentair_semicolon)) == false)) {
			return false;
		}

		String[] usName = result[1].split("-");
		if ((usName.length) != 3) {
			return false;
		}

		boolean nameFail = false;

		for (int i = 0; i < 3; i++) {
			// Lower-case hex fails. An empty group, as in "ABC--DEF", also fails, because + needs
			// at least one character.
			if ((usName[i].matches("^[A-F0-9]+$")) == false) {
				nameFail = true;
				break;
			}
		}

		if (nameFail == false) {
			val = true;
		}

		return val;
	}

	public boolean isEmptyName() {
		// This is an exact comparison with emptySystemName. That placeholder holds several spaces,
		// so isSystemNameValid rejects it too.
		return controllerOriginalName.equals(emptySystemName);
	}

}
