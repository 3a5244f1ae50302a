/*
 * Requests message ID 12562 with a single zero integer as payload, and decodes the reply into a
 * list of strings. The reply data holds a little-endian count followed by that many strings read
 * back to back.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;

import java.util.ArrayList;

public class MSG_POOL_GETALLCUSTOMNAMES extends HLMessage  {

	
	private ArrayList<String> nameList;
	
	public static MSG_POOL_GETALLCUSTOMNAMES QUERY(short senderID)
	{
		MSG_POOL_GETALLCUSTOMNAMES msg = new MSG_POOL_GETALLCUSTOMNAMES(senderID, (short) 12562);
		return msg;
	}
	
	private MSG_POOL_GETALLCUSTOMNAMES(short senderID, short msgID) {
		super(senderID, msgID);
	}

	public MSG_POOL_GETALLCUSTOMNAMES(HLMessage msg) {
		super(msg);
	}
	
	@Override
	public byte [] asByteArray()
	{
		this.putInteger(0);
		return super.asByteArray();
	}

	@Override
	protected void decode() {
		startIndex = 0;
		int nameCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
		startIndex += 4;
		nameList = new ArrayList<String>();
		// Each extractString call leaves an end position in sref, which becomes the start of the
		// next string. A count of zero or less gives an empty list, and nameList stays null until
		// decode runs.
		for (int i=0; i < nameCount; i++)
		{
			PentReference sref = new PentReference(startIndex);
			nameList.add(HLMessageTypeHelper.extractString(data, sref));
			startIndex = (Integer) sref.getValue();
		}
		
	}

	public ArrayList<String> getNameList() {
		return nameList;
	}
	
	
}
