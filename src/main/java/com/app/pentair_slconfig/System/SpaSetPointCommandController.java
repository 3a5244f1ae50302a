/*
 * Steps the set point stored in the pool configuration up or down by one and sends the result as a
 * set-point message for body type 1 on controller 0.
 */
package com.app.pentair_slconfig.System;

import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETHEATSP;

public class SpaSetPointCommandController implements IHeaterCommandController {

    @Override
    public void sendCommand(int index) {
        // Each step starts from the stored set point, not the last value sent: with 100 stored,
        // two index-0 calls before it changes both send 101.
        int temp = getCurrentTemp();
        switch (index) {
            case 0:
                temp++;
                MSG_POOL_SETHEATSP msg = MSG_POOL_SETHEATSP.QUERY((short) 0);
                msg.setControllerIndex(0);
                msg.setBodyType(1);
                msg.setNewTemp(temp);
                CommServer.get().sendMessage(msg);
                break;
            case 1:
                temp--;
                msg = MSG_POOL_SETHEATSP.QUERY((short) 0);
                msg.setControllerIndex(0);
                msg.setBodyType(1);
                msg.setNewTemp(temp);
                CommServer.get().sendMessage(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public int getMode() {
        return 0;
    }

    protected int getCurrentTemp() {
        return PentSystem.get().getPoolConfig().getM_SpaSetPoint();
    }
}
