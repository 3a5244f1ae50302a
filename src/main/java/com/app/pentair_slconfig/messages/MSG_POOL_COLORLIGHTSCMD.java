/*
 * Carries message ID 12556 with a payload of two integers, the controller index then the command
 * value, both 0 until set. QUERY does not set them, so callers use setControllerIndex and
 * setCommand before asByteArray.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_COLORLIGHTSCMD extends HLMessage  {
	
	 public MSG_POOL_COLORLIGHTSCMD(HLMessage aMsg) {
		super(aMsg);
	}
	 
	
	private MSG_POOL_COLORLIGHTSCMD(short senderID, short msgID) {
		super(senderID, msgID);
	}

	public MSG_POOL_COLORLIGHTSCMD(byte[] header, byte[] data) {
		super(header, data);
	}

	 private int controllerIndex = 0;
	 
	 private int poolCmd = 0;	
	

	
	public static MSG_POOL_COLORLIGHTSCMD QUERY(short senderID)
	{

		MSG_POOL_COLORLIGHTSCMD myMsg = new MSG_POOL_COLORLIGHTSCMD(senderID, (short) 12556);
		return myMsg;
	}
	

	
	@Override
	public byte []  asByteArray()
	{
		this.putInteger(this.controllerIndex);
		this.putInteger(this.poolCmd);
		
		return super.asByteArray();
	}
	
	
	public void setControllerIndex(int index)
	{
		this.controllerIndex = index;
	}
	
	/**
	 * The command is stored unchanged; no range is checked here.
	 */
	public void setCommand(int md)
	{
		this.poolCmd = md;
	}
	
}
