/*
 * Turns a choice index into a heat-mode message for body type 1 on controller 0, and reports the
 * spa heat mode stored in the pool configuration.
 */
package com.app.pentair_slconfig.System;

import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETHEATMODE;

public class SpaHeaterCommandController implements IHeaterCommandController {


    @Override
    public void sendCommand(int index) {
        // Index 0 sends mode 0 and index 1 sends mode 3; any other index sends nothing.
        switch (index){
            case 0:
                int heaterMode = 0;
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
            default: break;
        }
    }

    @Override
    public int getMode() {
        // sendCommand does not change this value itself.
        return PentSystem.get().getPoolConfig().getM_SpaHeatMode();
    }


}
