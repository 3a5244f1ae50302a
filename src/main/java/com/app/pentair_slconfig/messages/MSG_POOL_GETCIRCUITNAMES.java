/*
 * Requests names with message ID 12561, sending the integers 0, nDone and nGet, and decodes the
 * reply into a string list. Names are kept only when the reply's leading little-endian count
 * equals nGet.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;

import java.util.ArrayList;

public class MSG_POOL_GETCIRCUITNAMES extends HLMessage  {

	private ArrayList<String> nameList;
	private int nGet;
	private int nDone;
	
	public static MSG_POOL_GETCIRCUITNAMES QUERY(short senderID, int nDn, int nGt)
	{
		return new MSG_POOL_GETCIRCUITNAMES(senderID, (short) 12561, nDn, nGt);
	}


	private MSG_POOL_GETCIRCUITNAMES(short senderID, short msgID, int nDn, int nGt) {
		super(senderID, msgID);
		nDone = nDn;
		nGet = nGt;
	}


	public MSG_POOL_GETCIRCUITNAMES(HLMessage msg, int nGet) {
		super(msg);
		// nGet must be set before decode runs, because decode compares the reply count with it.
		this.nGet = nGet;
		decode();
	}


	@Override
	public byte [] asByteArray()
	{
		this.putInteger(0);
		this.putInteger(this.nDone);
		this.putInteger(this.nGet);
		
		return super.asByteArray();
	}


	@Override
	protected void decode() {
		// If nGet is 0, or the count differs from nGet (say 4 names come back when 5 were asked
		// for), nameList stays null.
		if (nGet == 0)
			return;
		startIndex = 0;
		int nameCount = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
		startIndex += 4;
		
		if (nameCount == nGet)	{
			nameList = new ArrayList<String>();
			for (int i=0; i < nameCount; i++){
				PentReference sref = new PentReference(startIndex);
				nameList.add(HLMessageTypeHelper.extractString(data, sref));
				startIndex = (Integer) sref.getValue();
			}	
		}
	}


	public ArrayList<String> getNameList() {
		return nameList;
	}
		
}
