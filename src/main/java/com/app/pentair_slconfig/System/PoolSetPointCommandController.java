/*
 * Raises or lowers the pool heat set point by one degree. It reads the current value from the pool
 * config and sends the new value for controller 0, body 0.
 */
package com.app.pentair_slconfig.System;

import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETHEATSP;

public class PoolSetPointCommandController implements IHeaterCommandController{

	@Override
	public void sendCommand(int index) {
		// The step is taken from the cached set point, not from any value sent earlier. Two quick
		// presses before the config updates therefore both send the same value, for example 80 to
		// 81 twice.
		int currentTemp=getCurrentTemp();
		switch(index)
		{
			case 0:
			{
				currentTemp++;
				MSG_POOL_SETHEATSP msgSetPointTemp=MSG_POOL_SETHEATSP.QUERY((short)0);			
				msgSetPointTemp.setControllerIndex(0);
				msgSetPointTemp.setBodyType(0);
				msgSetPointTemp.setNewTemp(currentTemp);
				CommServer.get().sendMessage(msgSetPointTemp);
			}
			break;
			case 1:
			{
				currentTemp--;
				MSG_POOL_SETHEATSP msgSetPointTemp=MSG_POOL_SETHEATSP.QUERY((short)0);			
				msgSetPointTemp.setControllerIndex(0);
				msgSetPointTemp.setBodyType(0);
				msgSetPointTemp.setNewTemp(currentTemp);
				CommServer.get().sendMessage(msgSetPointTemp);
			}
			break;
		}
	}

	@Override
	public int getMode() {
		// Always 0; this controller has no mode of its own.
		return 0;
	}
	
	/**
	 * Both cases step from this value, so overriding it changes the base they adjust.
	 */
	protected int getCurrentTemp()
	{
		return PentSystem.get().getPoolConfig().getM_PoolSetPoint();
	}
}
