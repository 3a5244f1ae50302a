/*
 * Maps four choice indices to heat-mode messages for body type 1 on controller 0, and reports the
 * spa heat mode stored in the pool configuration.
 */
package com.app.pentair_slconfig.System;

import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETHEATMODE;

public class SpaSolarHeaterCommandController implements IHeaterCommandController {


    @Override
    public void sendCommand(int index) {
        // The index is not the mode number: 0 sends 0, 1 sends 3, 2 sends 2 and 3 sends 1; any
        // other index sends nothing.
        switch (index) {
            case 0:
                int heaterMode = 0;
                // Each case builds a fresh message; only the mode differs between cases.
                MSG_POOL_SETHEATMODE msg = MSG_POOL_SETHEATMODE.QUERY((short) 0);
                msg.setControllerIndex(0);
                msg.setBodyType(1);
                msg.setMode(heaterMode);
                CommServer.get().sendMessage(msg);
                break;
            case 1:
                heaterMode = 3;
                msg = MSG_POOL_SETHEATMODE.QUERY((short) 0);
                msg.setControllerIndex(0);
                msg.setBodyType(1);
                msg.setMode(heaterMode);
                CommServer.get().sendMessage(msg);
                break;
            case 2:
                heaterMode = 2;
                msg = MSG_POOL_SETHEATMODE.QUERY((short) 0);
                msg.setControllerIndex(0);
                msg.setBodyType(1);
                msg.setMode(heaterMode);
                CommServer.get().sendMessage(msg);
                break;
            case 3:
                heaterMode = 1;
                msg = MSG_POOL_SETHEATMODE.QUERY((short) 0);
                msg.setControllerIndex(0);
                msg.setBodyType(1);
                msg.setMode(heaterMode);
                CommServer.get().sendMessage(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public int getMode() {
        // sendCommand does not update this value, so it shows a new mode only once the pool
        // configuration changes.
        return PentSystem.get().getPoolConfig().getM_SpaHeatMode();
    }
}
