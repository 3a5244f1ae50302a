/*
 * Sends a set-heat-mode request for controller 0, body 0, chosen from four options. getMode reads
 * the pool heat mode back from the pool config.
 */
package com.app.pentair_slconfig.System;

import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETHEATMODE;

public class PoolSolarHeaterCommandController implements IHeaterCommandController
{
	@Override
	public void sendCommand(int index) {
		
			// Indexes map to modes as 0 to 0, 1 to 3, 2 to 2 and 3 to 1. The mode values follow
			// the option order, not the index. Any other index sends nothing.
			switch(index)
			{
				case 0: 
				{
				int pmode=0;
				
				MSG_POOL_SETHEATMODE msgSetHeatMode = MSG_POOL_SETHEATMODE.QUERY((short) 0);
				msgSetHeatMode.setControllerIndex(0);
				msgSetHeatMode.setBodyType(0);
				msgSetHeatMode.setMode(pmode);		
				CommServer.get().sendMessage(msgSetHeatMode);
				break;
				}
				case 1: 
				{
					int pmode=3;
					
					MSG_POOL_SETHEATMODE msgSetHeatMode = MSG_POOL_SETHEATMODE.QUERY((short) 0);
					msgSetHeatMode.setControllerIndex(0);
					msgSetHeatMode.setBodyType(0);
					msgSetHeatMode.setMode(pmode);		
					CommServer.get().sendMessage(msgSetHeatMode);
					break;
				}
				case 2: 
				{
					int pmode=2;
					
					MSG_POOL_SETHEATMODE msgSetHeatMode = MSG_POOL_SETHEATMODE.QUERY((short) 0);
					msgSetHeatMode.setControllerIndex(0);
					msgSetHeatMode.setBodyType(0);
					msgSetHeatMode.setMode(pmode);		
					CommServer.get().sendMessage(msgSetHeatMode);
					break;
				}
				
				case 3: 
				{
					int pmode=1;
					
					MSG_POOL_SETHEATMODE msgSetHeatMode = MSG_POOL_SETHEATMODE.QUERY((short) 0);
					msgSetHeatMode.setControllerIndex(0);
					msgSetHeatMode.setBodyType(0);
					msgSetHeatMode.setMode(pmode);		
					CommServer.get().sendMessage(msgSetHeatMode);
					break;
				}
				
			}
	}
	@Override
	public int getMode() {
		
		return PentSystem.get().getPoolConfig().getM_PoolHeatMode();
	}
	
	
}
