/*
 * Contract for sending a heater mode command and reading the current mode.
 */
package com.app.pentair_slconfig.System;

public interface IHeaterCommandController 
{
	void sendCommand( int modeCommand );
	int getMode();
}
