/*
 * Builds a chemistry-settings request with message id 12594. QUERY returns a message whose values
 * are all zero. The caller fills in the controller index and six setpoints through the setters
 * before asByteArray writes all seven as integers. decode is not overridden here.
 */
package com.app.pentair_slconfig.messages;

public class MSG_POOL_SETCHEMDATA extends HLMessage {
    private int controllerIndex = 0;
    private int m_iPHSP;
    private int m_iORPSP;
    private int m_iCalcium;
    private int m_iAlkalinity;
    private int m_iCyanuric;
    private int m_iSaltPPM;

    public MSG_POOL_SETCHEMDATA(HLMessage msg) {
        super(msg);
    }

    private MSG_POOL_SETCHEMDATA(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_POOL_SETCHEMDATA(byte[] header, byte[] data) {
        super(header, data);
    }

    public static MSG_POOL_SETCHEMDATA QUERY(short senderID) {
        MSG_POOL_SETCHEMDATA msg = new MSG_POOL_SETCHEMDATA(senderID, (short) 12594);
        return msg;
    }
    /**
     * The payload order is fixed: controller index, pH setpoint, ORP setpoint, calcium,
     * alkalinity, cyanuric and salt. Any value that was not set is sent as 0.
     */
    public byte[] asByteArray() {
        putInteger(controllerIndex);
        putInteger(m_iPHSP);
        putInteger(m_iORPSP);
        putInteger(m_iCalcium);
        putInteger(m_iAlkalinity);
        putInteger(m_iCyanuric);
        putInteger(m_iSaltPPM);
        return super.asByteArray();
    }

    public int getControllerIndex() {
        return controllerIndex;
    }

    public void setControllerIndex(int controllerIndex) {
        this.controllerIndex = controllerIndex;
    }

    public void setM_iPHSP(int m_iPHSP) {
        this.m_iPHSP = m_iPHSP;
    }

    public void setM_iORPSP(int m_iORPSP) {
        this.m_iORPSP = m_iORPSP;
    }

    public void setM_iCalcium(int m_iCalcium) {
        this.m_iCalcium = m_iCalcium;
    }

    public void setM_iAlkalinity(int m_iAlkalinity) {
        this.m_iAlkalinity = m_iAlkalinity;
    }

    public void setM_iCyanuric(int m_iCyanuric) {
        this.m_iCyanuric = m_iCyanuric;
    }

    public void setM_iSaltPPM(int m_iSaltPPM) {
        this.m_iSaltPPM = m_iSaltPPM;
    }
}
