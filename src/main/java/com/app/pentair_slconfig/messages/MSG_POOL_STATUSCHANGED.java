/*
 * Reuses the status decoding inherited from MSG_POOL_GETSTATUS for status-change messages and adds
 * only the two constructors.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_STATUSCHANGED extends MSG_POOL_GETSTATUS {

	public MSG_POOL_STATUSCHANGED(byte[] header, byte[] data) {
		super(header, data);
	}
	
	public MSG_POOL_STATUSCHANGED(HLMessage msg) {
		super(msg);
	}
}
