/*
 * Builds a message with ID 12522 whose payload is two integers: a controller index, then
 * senderID2. QUERY or the setters fill them in, and asByteArray puts them in that order before
 * returning the superclass's array.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_ADDCLIENT extends HLMessage  {

	public MSG_POOL_ADDCLIENT(HLMessage aMsg) {
		super(aMsg);
	}

	private MSG_POOL_ADDCLIENT(short senderID, short msgID) {
		super(senderID, msgID);
	}

	public MSG_POOL_ADDCLIENT(byte[] header, byte[] data) {
		super(header, data);
	}

	
	private int controllerIndex = 0;
	
	private int senderID2 = 0;
	
	
	public static MSG_POOL_ADDCLIENT QUERY(short senderID, int cIndex, int senderID2)
	{

		MSG_POOL_ADDCLIENT myMsg = new MSG_POOL_ADDCLIENT(senderID, (short) 12522);
		
		myMsg.setControllerIndex(cIndex);
		// setSenderID fills senderID2, the payload value, not the short senderID that the
		// constructor passes on for the header.
		myMsg.setSenderID(senderID2);
		
		return myMsg;
	}
	
	@Override
	public byte []  asByteArray()
	{
		this.putInteger(this.controllerIndex);
		this.putInteger(this.senderID2);
		
		return super.asByteArray();
	}
	
	
	public void setControllerIndex(int controllerIndex)
	{
		this.controllerIndex = controllerIndex;
	}
	
	public void setSenderID(int senderID)
	{
		senderID2 = senderID;
	}
}
