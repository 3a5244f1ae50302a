/*
 * Builds a request, message id 12520, that writes a circuit's settings back to the controller. The
 * settings are taken from a PoolCircuit at serialization time.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.PoolCircuit;

public class MSG_POOL_SETCIRCUITINFOBYID extends HLMessage {
    private PoolCircuit poolCircuit;
    private int controllerConnectionID;

    public static MSG_POOL_SETCIRCUITINFOBYID QUERY(short senderID, PoolCircuit poolCircuit, int controllerConnectionID) {
        return new MSG_POOL_SETCIRCUITINFOBYID(senderID, (short) 12520, poolCircuit, controllerConnectionID);
    }

    /**
     * Stores the PoolCircuit reference, so asByteArray sends the circuit's values as they are when
     * it runs, not as they were when QUERY was called.
     */
    private MSG_POOL_SETCIRCUITINFOBYID(short senderID, short msgID, PoolCircuit poolCircuit, int controllerConnectionID) {
        super(senderID, msgID);
        this.poolCircuit = poolCircuit;
        this.controllerConnectionID = controllerConnectionID;
    }

    /**
     * Leaves poolCircuit null, so asByteArray works only on messages built by QUERY.
     */
    public MSG_POOL_SETCIRCUITINFOBYID(HLMessage msg) {
        super(msg);
    }

    /**
     * Sends the connection id followed by six circuit fields, each as one integer, in this order.
     */
    public byte[] asByteArray() {
        putInteger(controllerConnectionID);
        putInteger(poolCircuit.getM_CircuitID());
        putInteger(poolCircuit.getM_NameIndex());
        putInteger(poolCircuit.getM_Function());
        putInteger(poolCircuit.getM_Interface());
        putInteger(poolCircuit.getM_Flags());
        putInteger(poolCircuit.getM_ColorPos());
        return super.asByteArray();
    }

    @Override
    protected void decode() {
        startIndex = 0;
    }
}
