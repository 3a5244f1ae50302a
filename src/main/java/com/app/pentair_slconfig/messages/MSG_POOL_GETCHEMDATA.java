/*
 * Shares its parent's chemistry reply decoding, but sends message ID 12592 with the controller
 * index as its only payload integer. Building it from a received HLMessage marks it as changed.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_GETCHEMDATA extends MSG_POOL_CHEMDATACHANGED {

	 public MSG_POOL_GETCHEMDATA(HLMessage aMsg) {
		super(aMsg);
		isChanged = true;
	}

	private MSG_POOL_GETCHEMDATA(short senderID, short msgID) {
		super(senderID, msgID);
	}

	private int controllerIndex = 0;
	
	
	public static MSG_POOL_GETCHEMDATA QUERY(short senderID)
	{

		// The controller index stays 0 unless setControllerIndex is called before asByteArray.
		MSG_POOL_GETCHEMDATA myMsg = new MSG_POOL_GETCHEMDATA(senderID, (short) 12592);
		
		return myMsg;
	
	}
	
	
	
	public int getControllerIndex() {
		return controllerIndex;
	}



	public void setControllerIndex(int controllerIndex) {
		this.controllerIndex = controllerIndex;
	}

	
	
	@Override
	public byte []  asByteArray()
	{
		this.putInteger(controllerIndex);
		
		return super.asByteArray();
	}
	
}
