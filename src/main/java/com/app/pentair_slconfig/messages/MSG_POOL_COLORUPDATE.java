/*
 * Decodes a received message whose data starts with three little-endian integers at offsets 0, 4
 * and 8 (mode, now and total), followed by a string at offset 12. asByteArray is not overridden,
 * so this class only adds reading.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;

public class MSG_POOL_COLORUPDATE extends HLMessage  {
	
	private int mode;
	private int now;
	private int total;
	private String text;

	private MSG_POOL_COLORUPDATE(short senderID, short msgID) {
		super(senderID, msgID);
	}

	public MSG_POOL_COLORUPDATE(byte[] header, byte[] data) {
		super(header, data);
	}

	public MSG_POOL_COLORUPDATE(HLMessage msg) {
		super(msg);
	}

	@Override
	protected void decode() {
		startIndex = 0;
		mode = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
		startIndex += 4;
		
		now = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
		startIndex += 4;
		
		total = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
		startIndex += 4;
		
		// extractString reads the string starting at offset 12, the position passed in through the
		// PentReference.
		PentReference sref = new PentReference(startIndex);
		text = HLMessageTypeHelper.extractString(data, sref);
	}

	

	public int getMode() {
		return mode;
	}

	public int getNow() {
		return now;
	}

	public int getTotal() {
		return total;
	}

	public String getText() {
		return text;
	}
	
	
}
