/*
 * Builds a request with message ID 16 and no payload of its own, and wraps a received header and
 * data or an existing message.
 */
package com.app.pentair_slconfig.messages;

public class MSG_PING_SERVER extends HLMessage {

	public static MSG_PING_SERVER QUERY(short senderID)
	{
		MSG_PING_SERVER msg = new MSG_PING_SERVER(senderID, (short) 16);
		return msg;
	}

	
	private MSG_PING_SERVER(short senderID, short msgID) {
		super(senderID, msgID);
	}

	public MSG_PING_SERVER(byte[] header, byte[] data) {
		super(header, data);
	}

	public MSG_PING_SERVER(HLMessage msg) {
		super(msg);
	}

}
