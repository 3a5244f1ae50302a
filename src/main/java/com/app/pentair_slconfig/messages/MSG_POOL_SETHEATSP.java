/*
 * Builds a heat-setpoint request with message ID 12528. QUERY creates the message, the three
 * setters fill the controller index, body type and temperature, and asByteArray writes them as
 * integers in that order before the base class serializes. Any setter left uncalled sends 0.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_SETHEATSP extends HLMessage {
	
	private int controllerIndex = 0;
	private int bodyType = 0;
	private int temp = 0;

	public MSG_POOL_SETHEATSP(HLMessage msg) {
		super(msg);
	}

	private MSG_POOL_SETHEATSP(short senderID, short msgID) {
		super(senderID, msgID);
	}
	
	public MSG_POOL_SETHEATSP(byte[] header, byte[] data) {
		super(header, data);
	}
	
	public static MSG_POOL_SETHEATSP QUERY(short senderID) {
		MSG_POOL_SETHEATSP msg = new MSG_POOL_SETHEATSP(senderID, (short) 12528);
		return msg;
	}
	
	@Override
	public byte[] asByteArray() {
		putInteger(controllerIndex);
		putInteger(bodyType);
		putInteger(temp);
		return super.asByteArray();
	}

	public void setControllerIndex(int index) {
		this.controllerIndex = index;
	}

	public void setBodyType(int type) {
		this.bodyType = type;
	}

	public void setNewTemp(int newTemp) {
		this.temp = newTemp;
	}
}
