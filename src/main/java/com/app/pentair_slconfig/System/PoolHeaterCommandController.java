/*
 * Turns a heater choice into a set-heat-mode request for controller 0, body 0, and sends it
 * through the shared comm server. getMode reports the heat mode currently held in the pool config.
 */
package com.app.pentair_slconfig.System;

import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETHEATMODE;

public class PoolHeaterCommandController implements IHeaterCommandController {

	@Override
	public void sendCommand(int index) {
		switch(index)
		{
		// Index 0 sends mode 0 and index 1 sends mode 3. Any other index sends nothing.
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
		}
	}
	@Override
	public int getMode() 
	{		
		return PentSystem.get().getPoolConfig().getM_PoolHeatMode();
	}
}
