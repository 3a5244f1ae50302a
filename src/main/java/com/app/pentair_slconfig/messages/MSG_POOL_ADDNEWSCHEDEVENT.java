/*
 * Requests message ID 12544 with a payload of two zero integers, and on a reply reads back one
 * little-endian integer as the schedule ID.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;

public class MSG_POOL_ADDNEWSCHEDEVENT extends HLMessage  {

	private int scheduleID;
	
	
	public static MSG_POOL_ADDNEWSCHEDEVENT QUERY(short senderID)
	{
		
		MSG_POOL_ADDNEWSCHEDEVENT myMsg = new MSG_POOL_ADDNEWSCHEDEVENT(senderID, (short) 12544);
		
		return myMsg;
	}
	
	private MSG_POOL_ADDNEWSCHEDEVENT(short senderID, short msgID) {
		super(senderID, msgID);
	}

	public MSG_POOL_ADDNEWSCHEDEVENT(byte[] header, byte[] data) {
		super(header, data);
	}

	public MSG_POOL_ADDNEWSCHEDEVENT(HLMessage msg) {
		super(msg);
	}

	@Override
	public byte [] asByteArray()
	{
		this.putInteger(0);
		this.putInteger(0);
		return super.asByteArray();
	}
	
	@Override
	protected void decode() {
		// The schedule ID sits in the first four bytes of data, so decoding restarts at offset 0.
		// getScheduleID returns 0 until decode has run.
		startIndex = 0;
		scheduleID = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
		startIndex += 4;
	}

	public int getScheduleID() {
		return scheduleID;
	}
	
}
