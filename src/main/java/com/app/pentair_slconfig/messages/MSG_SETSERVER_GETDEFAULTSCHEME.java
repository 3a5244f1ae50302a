/*
 * Requests a default scheme with message ID 9611, sending only the resolution integer, and decodes
 * the reply into a host type, global options, eleven strings and two integer tables. decode moves
 * one cursor, startIndex, through the payload in order: two integers, the strings via a single
 * PentReference, a counted list of 4-byte integers, then a counted list of colors read through the
 * reference again. checkCount validates each count before an array is allocated from it. getINT
 * and getRGB read the tables afterwards, so decode must have run first.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;
import com.app.pentair_slconfig.System.PentReference;

public class MSG_SETSERVER_GETDEFAULTSCHEME extends HLMessage {
    private int m_iGlobalOpts;
    private int iNInts;
    private int iNRGB;
    private int hlResolution;
    private int hostType;

    private String m_sFontFile;
    private String m_sFontFam;
    private String m_sLCDFontFile1;
    private String m_sLCDFontFam1;
    private String m_sLCDFontFile2;
    private String m_sLCDFontFam2;
    private String m_sTexture;
    private String m_sPressWAV;
    private String m_sReleaseWAV;
    private String m_sConnectWAV;
    private String m_sDisconnectWAV;

    /**
     * Both tables are sized from counts in the reply and stay null until decode runs.
     */
    private int[] intsArray;
    private int[] rgbArray;

    public static MSG_SETSERVER_GETDEFAULTSCHEME QUERY(short senderID) {
        MSG_SETSERVER_GETDEFAULTSCHEME msg = new MSG_SETSERVER_GETDEFAULTSCHEME(senderID, (short) 9611);
        
        return msg;
    }
    
    public MSG_SETSERVER_GETDEFAULTSCHEME(short senderID, short msgID) {
        super(senderID, msgID);
    }

    public MSG_SETSERVER_GETDEFAULTSCHEME(byte[] header, byte[] data) {
        super(header, data);
    }

    public MSG_SETSERVER_GETDEFAULTSCHEME(HLMessage msg) {
        super(msg);
    }

    /**
     * The request sends hlResolution, which is 0 unless setHlResolution was called beforehand.
     */
    public byte[] asByteArray() {
        putInteger(hlResolution);

        return super.asByteArray();
    }

    @Override
    protected void decode() {
        startIndex = 0;

        // Get HL Type
        hostType = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;

        // Get Global Options
        m_iGlobalOpts = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;

        // Extract String File Names
        PentReference reference = new PentReference(startIndex);
        m_sFontFile = HLMessageTypeHelper.extractString(data, reference);
        m_sFontFam = HLMessageTypeHelper.extractString(data, reference);
        m_sLCDFontFile1 = HLMessageTypeHelper.extractString(data, reference);
        m_sLCDFontFam1 = HLMessageTypeHelper.extractString(data, reference);
        m_sLCDFontFile2 = HLMessageTypeHelper.extractString(data, reference);
        m_sLCDFontFam2 = HLMessageTypeHelper.extractString(data, reference);
        m_sTexture = HLMessageTypeHelper.extractString(data, reference);
        m_sPressWAV = HLMessageTypeHelper.extractString(data, reference);
        m_sReleaseWAV = HLMessageTypeHelper.extractString(data, reference);
        m_sConnectWAV = HLMessageTypeHelper.extractString(data, reference);
        m_sDisconnectWAV = HLMessageTypeHelper.extractString(data, reference);
        startIndex = (int)reference.getValue();

        // Fetch the INT's
        iNInts = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex += 4;
        // The count is checked before allocation, so the array never holds more integers than the
        // remaining bytes can supply at 4 bytes each.
        checkCount(iNInts, 4);
        intsArray = new int[iNInts];
        for(int i = 0;i < iNInts; i++) {
            intsArray[i] = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
            startIndex+=4;
        }

        // Fetch the RGB's
        iNRGB = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
        startIndex+=4;
        // With bytesEach set to 1, the color count may not exceed the number of bytes left after
        // the count field.
        checkCount(iNRGB, 1);
        rgbArray = new int[iNRGB];
        // The reference still points just past the strings, so it is moved to the current cursor
        // before the colors are read. This loop advances only the reference, not startIndex.
        reference.setValue(startIndex);
        for(int i=0;i<iNRGB;i++ ) {
            rgbArray[i] = HLMessageTypeHelper.extractColor(data, reference);
        }
    }


    /**
     * Rejects a count that is negative or that needs more bytes than remain after startIndex. For
     * example, with 100 bytes, startIndex 60 and 4 bytes each, remaining / bytesEach is 10, so a
     * count of 10 passes and 12 throws. Dividing instead of multiplying keeps count * bytesEach
     * from overflowing.
     */
    private void checkCount(int count, int bytesEach) {
        int remaining = data.length - startIndex;
        if (count < 0 || remaining < 0 || count > remaining / bytesEach)
            throw new IndexOutOfBoundsException("Element count " + count + " exceeds message length");
    }

    public int getM_iGlobalOpts() {
        return m_iGlobalOpts;
    }

    public String getM_sFontFile() {
        return m_sFontFile;
    }

    public String getM_sFontFam() {
        return m_sFontFam;
    }

    public String getM_sLCDFontFile1() {
        return m_sLCDFontFile1;
    }

    public String getM_sLCDFontFam1() {
        return m_sLCDFontFam1;
    }

    public String getM_sLCDFontFile2() {
        return m_sLCDFontFile2;
    }

    public String getM_sLCDFontFam2() {
        return m_sLCDFontFam2;
    }

    public String getM_sTexture() {
        return m_sTexture;
    }

    public String getM_sPressWAV() {
        return m_sPressWAV;
    }

    public String getM_sReleaseWAV() {
        return m_sReleaseWAV;
    }

    public String getM_sConnectWAV() {
        return m_sConnectWAV;
    }

    public String getM_sDisconnectWAV() {
        return m_sDisconnectWAV;
    }

    public int getiNInts() {
        return iNInts;
    }

    public int getiNRGBs() {
        return iNRGB;
    }

    /**
     * A key at or beyond the table length returns -1 instead of throwing, so that result looks the
     * same as a stored -1.
     */
    public int getINT(int key) {
        if(key < intsArray.length)
            return intsArray[key];
        else
            return -1;
    }

    /**
     * The color table follows the same -1 rule for keys past its end.
     */
    public int getRGB(int key) {
        if(key < rgbArray.length)
            return rgbArray[key];
        else
            return -1;
    }


    public int getHostType() {
        return hostType;
    }

    public int getHlResolution() {
        return hlResolution;
    }

    public void setHlResolution(int hlResolution) {
        this.hlResolution = hlResolution;
    }
}
