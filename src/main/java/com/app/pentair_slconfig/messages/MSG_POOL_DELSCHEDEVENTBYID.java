/*
 * Sends message ID 12546 carrying a schedule ID: asByteArray puts a zero integer and then the ID
 * given to QUERY. A message built from a received header or an HLMessage keeps scheduleID at 0.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_DELSCHEDEVENTBYID extends HLMessage  {

	private int scheduleID;
	
	public static MSG_POOL_DELSCHEDEVENTBYID QUERY(short senderId, int scheduleID)
	{
		MSG_POOL_DELSCHEDEVENTBYID myMsg = new MSG_POOL_DELSCHEDEVENTBYID(senderId, (short) 12546);
		myMsg.scheduleID = scheduleID;
		return myMsg;
	}
	
	private MSG_POOL_DELSCHEDEVENTBYID(short senderID, short msgID) {
		super(senderID, msgID);
	}

	public MSG_POOL_DELSCHEDEVENTBYID(byte[] header, byte[] data) {
		super(header, data);
	}

	public MSG_POOL_DELSCHEDEVENTBYID(HLMessage msg) {
		super(msg);
	}

	@Override
	public byte [] asByteArray()
	{
		
		this.putInteger(0);
		this.putInteger(scheduleID);
		
		return super.asByteArray();
	}
}
