/*
 * Reuses MSG_POOL_GETHISTORYDATA's behavior unchanged, adding only its header-and-data and copy
 * constructors.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_HISTORYDATA extends MSG_POOL_GETHISTORYDATA {
    public MSG_POOL_HISTORYDATA(byte[] header, byte[] data) {
        super(header, data);
    }

    public MSG_POOL_HISTORYDATA(HLMessage msg) {
        super(msg);
    }
}
