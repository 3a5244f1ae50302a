/*
 * Defines a tab-configuration exchange with message ID 8146. It adds only QUERY and constructors,
 * so serialization and decoding are whatever HLMessage provides.
 */
package com.app.pentair_slconfig.messages;

public class MSG_SYSCONFIG_GETTABCONFIG extends HLMessage {

	public static MSG_SYSCONFIG_GETTABCONFIG QUERY(short senderID) {
		MSG_SYSCONFIG_GETTABCONFIG msg = new MSG_SYSCONFIG_GETTABCONFIG(senderID, (short) 8146);
		
		return msg;
	}
	
	private MSG_SYSCONFIG_GETTABCONFIG(short senderID, short msgID) {
		super(senderID, msgID);
	}
	
	public MSG_SYSCONFIG_GETTABCONFIG(byte[] header, byte[] data) {
		super(header, data);
	}
	
	public MSG_SYSCONFIG_GETTABCONFIG(HLMessage msg) {
		super(msg);
	}
}
