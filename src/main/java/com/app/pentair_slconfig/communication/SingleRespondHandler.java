/*
 * Pairs a reply with a request: it keeps only a message from the same sender whose ID is one
 * higher (request 40 takes reply 41), and getMessageObject returns null until then.
 */
package com.app.pentair_slconfig.communication;

import com.app.pentair_slconfig.messages.HLMessage;

public class SingleRespondHandler {
	HLMessage hlMessage = null;
	int messageID;
	int senderID;
	
	public SingleRespondHandler(HLMessage msg) {
		this.messageID = msg.getMessageID();
		this.senderID = msg.getMessageSender();
	}
	
	public void setMessageObject(HLMessage msg) {
		if (this.messageID+1 == msg.getMessageID() && this.senderID == msg.getMessageSender()) {
			this.hlMessage = msg;
		}

	}

	public HLMessage getMessageObject() {
		return this.hlMessage;
		
	}

}
