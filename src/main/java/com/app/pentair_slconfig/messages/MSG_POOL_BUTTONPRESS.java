/*
 * Carries message ID 12530 with a payload of three integers: controller index, circuit ID and
 * on/off value. QUERY leaves all three at 0, so callers set them through the setters before
 * asByteArray puts them in that order.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_BUTTONPRESS extends HLMessage  {

	 public MSG_POOL_BUTTONPRESS(HLMessage aMsg) {
		super(aMsg);
	}
	 
	
	private MSG_POOL_BUTTONPRESS(short senderID, short msgID) {
		super(senderID, msgID);
	}

	public MSG_POOL_BUTTONPRESS(byte[] header, byte[] data) {
		super(header, data);
	}

	 private int controllerIndex = 0;
	 
	 private int circuitID = 0;
	 
	 private int onOff = 0;
	
	public static MSG_POOL_BUTTONPRESS QUERY(short senderID)
	{

		MSG_POOL_BUTTONPRESS myMsg = new MSG_POOL_BUTTONPRESS(senderID, (short) 12530);
		return myMsg;
	}
	

	
	@Override
	public byte []  asByteArray()
	{
		this.putInteger(this.controllerIndex);
		this.putInteger(this.circuitID);
		this.putInteger(this.onOff);
		
		return super.asByteArray();
	}
	
	
	public void setControllerIndex(int index)
	{
		this.controllerIndex = index;
	}
	
	/**
	 * The parameter named type is stored as the circuit ID.
	 */
	public void setCircuitID(int type)
	{
		this.circuitID = type;
	}
	
	public void setOnOff(int md)
	{
		this.onOff = md;
	}
	
}
