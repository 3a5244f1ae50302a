/*
 * Builds a request with message ID 110 and no payload of its own, and wraps received headers, data
 * or messages of the same kind.
 */
package com.app.pentair_slconfig.messages;

public class MSG_MODE_GETMODE extends HLMessage  {

	public static MSG_MODE_GETMODE QUERY(short senderID)
	{
		MSG_MODE_GETMODE msg = new MSG_MODE_GETMODE(senderID, (short) 110);
		return msg;
	}
	
	
	private MSG_MODE_GETMODE(short senderID, short msgID) {
		super(senderID, msgID);
	}

	public MSG_MODE_GETMODE(byte[] header, byte[] data) {
		super(header, data);
	}

	public MSG_MODE_GETMODE(HLMessage msg) {
		super(msg);
	}

}
