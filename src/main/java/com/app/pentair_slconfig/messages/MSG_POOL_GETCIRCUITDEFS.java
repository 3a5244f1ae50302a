/*
 * Requests message ID 12510 with a zero integer as payload, and decodes the reply into CircuitType
 * entries. The reply data starts with a little-endian count. Each entry is a four-byte
 * little-endian type ID followed by a name string, and entries are read back to back in order.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.CircuitType;
import com.app.pentair_slconfig.System.PentReference;

import java.util.ArrayList;

public class MSG_POOL_GETCIRCUITDEFS extends HLMessage  {

	private ArrayList<CircuitType> typeArrayList;
	
	public static MSG_POOL_GETCIRCUITDEFS QUERY(short senderID)
	{
		MSG_POOL_GETCIRCUITDEFS msg = new MSG_POOL_GETCIRCUITDEFS(senderID, (short) 12510);
		return msg;
	}
	
	
	private MSG_POOL_GETCIRCUITDEFS(short senderID, short msgID) {
		super(senderID, msgID);
	}

	public MSG_POOL_GETCIRCUITDEFS(HLMessage msg) {
		super(msg);
	}

	@Override
	public byte[] asByteArray()
	{
		this.putInteger(0);
		
		return super.asByteArray();
	}

	

	@Override
	protected void decode() {
		startIndex = 0;
		int nameCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
		startIndex += 4;
		
		typeArrayList = new ArrayList<CircuitType>();
		
		for (int i=0; i < nameCount; i++)	{
			CircuitType circuitType = new CircuitType();
			int sID = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
			startIndex += 4;
			
			circuitType.setTypeID(sID);
			
			// The name starts right after the ID, and sref returns the offset after the string,
			// where the next entry's ID begins. A count of 0 gives an empty list.
			PentReference sref = new PentReference(startIndex);
			String sNAme = HLMessageTypeHelper.extractString(data, sref);
			startIndex = (Integer) sref.getValue();
			
			circuitType.setName(sNAme);
			
			typeArrayList.add(circuitType);
			
		}
		
	}


	public ArrayList<CircuitType> getTypeArrayList() {
		return typeArrayList;
	}
	

		
}
