/*
 * Holds one snapshot of water-chemistry readings and chlorinator values, each behind a getter and
 * setter. Most setters store their argument as given. The saturation and salt setters also keep a
 * private copy of the last value they accepted, and fall back to it when a new value is rejected.
 * The valid and changed flags are only stored here and start false, so callers decide when a
 * snapshot counts as filled or modified.
 */
package com.app.pentair_slconfig.System;

public class ChemUpdateInfo {
    /**
     * Both flags default to false on a new instance, and no other setter in the class touches
     * them.
     */
    private boolean isValid = false;
    private boolean isChanged = false;

    private short m_PH;
    private short m_ORP;

    private byte m_PHTankLevel;
    private byte m_ORPTankLevel;

    private byte m_Saturation;

    private short m_PH_SetPoint;
    private short m_ORP_SetPoint;

    private short m_Calcium;
    private short m_Cyanuric;
    private short m_Alkalinity;

    private short m_SaltPPM;
    /**
     * Last non-zero salt value accepted by setM_SaltPPM. It starts at 0, so a zero reading before
     * any non-zero one stores 0.
     */
    private short saltPPM = 0;

    private byte m_Temperature;

    private boolean m_Corrosive;
    private boolean m_Scaling;

    /**
     * Last in-range saturation accepted by setM_Saturation. It starts at 0, so an out-of-range
     * value given before any valid one stores 0.
     */
    private byte saturation = 0;

    /**
     * The chlorinator values are plain ints with no range checks or fallbacks, unlike the salt and
     * saturation fields above.
     */
    private int m_chlInstalled;
    private int m_chlSstatus;
    private int m_chlLevel1, m_chlLevel2;
    private int m_chlSalt;
    private int m_chlFlags;
    private int m_chlSuperChlorTimer;

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }


    public short getM_PH() {
        return m_PH;
    }

    public void setM_PH(short m_PH) {
        this.m_PH = m_PH;
    }

    public short getM_ORP() {
        return m_ORP;
    }

    public void setM_ORP(short m_ORP) {
        this.m_ORP = m_ORP;
    }

    public byte getM_PHTankLevel() {
        return m_PHTankLevel;
    }

    public void setM_PHTankLevel(byte m_PHTankLevel) {
        this.m_PHTankLevel = m_PHTankLevel;
    }

    public byte getM_ORPTankLevel() {
        return m_ORPTankLevel;
    }

    public void setM_ORPTankLevel(byte m_ORPTankLevel) {
        this.m_ORPTankLevel = m_ORPTankLevel;
    }

    public byte getM_Saturation() {
        return m_Saturation;
    }

    /**
     * Both bounds are inclusive, so -99 and 99 are accepted. Example: after a call with 40, a call
     * with 105 leaves the stored value at 40 and the remembered value unchanged.
     */
    public void setM_Saturation(byte m_Saturation) {

        // out-of-range values fall back to the last valid saturation
        if(m_Saturation < -99 || m_Saturation > 99){
            this.m_Saturation = saturation;
            return;
        }

        this.m_Saturation = m_Saturation;
        // Only accepted values update the fallback, so a run of bad readings keeps returning the
        // same last good value.
        saturation = m_Saturation;
    }

    public void setM_PH_SetPoint(short val) {
        this.m_PH_SetPoint = val;
    }
    public short getM_PH_SetPoint() {
        return m_PH_SetPoint;
    }
    public void setM_ORP_SetPoint(short val) {
        this.m_ORP_SetPoint = val;
    }
    public short getM_ORP_SetPoint() {
        return m_ORP_SetPoint;
    }

    public short getM_Calcium() {
        return m_Calcium;
    }

    public void setM_Calcium(short m_Calcium) {
        this.m_Calcium = m_Calcium;
    }

    public short getM_Cyanuric() {
        return m_Cyanuric;
    }

    public void setM_Cyanuric(short m_Cyanuric) {
        this.m_Cyanuric = m_Cyanuric;
    }

    public short getM_Alkalinity() {
        return m_Alkalinity;
    }

    public void setM_Alkalinity(short m_Alkalinity) {
        this.m_Alkalinity = m_Alkalinity;
    }

    public short getM_SaltPPM() {
        return m_SaltPPM;
    }

    /**
     * Negative values get no special handling: they are stored and also become the fallback.
     * Example: 3200 followed by 0 leaves getM_SaltPPM at 3200, and a later 3150 replaces both
     * copies.
     */
    public void setM_SaltPPM(short m_SaltPPM) {
        // a zero reading keeps the last non-zero salt value
        if(m_SaltPPM == 0){
            this.m_SaltPPM = saltPPM;
        }
        else {
            this.m_SaltPPM = m_SaltPPM;
            saltPPM = m_SaltPPM;
        }
    }

    public byte getM_Temperature() {
        return m_Temperature;
    }

    public void setM_Temperature(byte m_Temperature) {
        this.m_Temperature = m_Temperature;
    }

    public boolean isM_Corrosive() {
        return m_Corrosive;
    }

    public void setM_Corrosive(boolean m_Corrosive) {
        this.m_Corrosive = m_Corrosive;
    }

    public boolean isM_Scaling() {
        return m_Scaling;
    }

    public void setM_Scaling(boolean m_Scaling) {
        this.m_Scaling = m_Scaling;
    }

    public int getM_chlInstalled() {
        return m_chlInstalled;
    }

    public void setM_chlInstalled(int m_chlInstalled) {
        this.m_chlInstalled = m_chlInstalled;
    }

    public int getM_chlSstatus() {
        return m_chlSstatus;
    }

    /**
     * Stores into m_chlSstatus, which is the field getM_chlSstatus returns.
     */
    public void setM_chlStatus(int m_chlStatus) {
        this.m_chlSstatus = m_chlStatus;
    }

    public int getM_chlLevel1() {
        return m_chlLevel1;
    }

    public void setM_chlLevel1(int m_chlLevel1) {
        this.m_chlLevel1 = m_chlLevel1;
    }

    public int getM_chlLevel2() {
        return m_chlLevel2;
    }

    public void setM_chlLevel2(int m_chlLevel2) {
        this.m_chlLevel2 = m_chlLevel2;
    }

    public int getM_chlSalt() {
        return m_chlSalt;
    }

    public void setM_chlSalt(int m_chlSalt) {
        this.m_chlSalt = m_chlSalt;
    }

    public int getM_chlFlags() {
        return m_chlFlags;
    }

    public void setM_chlFlags(int m_chlFlags) {
        this.m_chlFlags = m_chlFlags;
    }

    public int getM_chlSuperChlorTimer() {
        return m_chlSuperChlorTimer;
    }

    public void setM_chlSuperChlorTimer(int m_chlSuperChlorTimer) {
        this.m_chlSuperChlorTimer = m_chlSuperChlorTimer;
    }
}
