/*
 * Wraps a ScheduledEvent into a request with message ID 12548. QUERY stores the event, and
 * asByteArray writes a leading 0 followed by eight of its fields as integers.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.Pages.Schedule.ScheduledEvent;

public class MSG_POOL_SETSCHEDEVENTBYID extends HLMessage {
	private ScheduledEvent event;
	
	public static MSG_POOL_SETSCHEDEVENTBYID QUERY(short senderID, ScheduledEvent event) {
		MSG_POOL_SETSCHEDEVENTBYID msg = new MSG_POOL_SETSCHEDEVENTBYID(senderID, (short) 12548);
		msg.event = event;
		
		return msg;
	}
	
	private MSG_POOL_SETSCHEDEVENTBYID(short senderID, short msgID) {
		super(senderID, msgID);
	}
	
	public MSG_POOL_SETSCHEDEVENTBYID(byte[] header, byte[] data) {
		super(header, data);
	}
	
	public MSG_POOL_SETSCHEDEVENTBYID(HLMessage msg) {
		super(msg);
	}

	@Override
	public byte[] asByteArray(){
        // The fields go out in this order: schedule ID, circuit ID, start, stop, day mask, flags,
        // heat command and heat setpoint. This method needs an event, and only QUERY sets one.
        putInteger(0);
        putInteger(event.schedID);
        putInteger(event.circuitID);
        putInteger(event.startTime);
        putInteger(event.stopTime);
        putInteger(event.dayMask);
        putInteger(event.flags);
        putInteger(event.heatCmd);
        putInteger(event.heatSP);
		
		return super.asByteArray();
	}
}
