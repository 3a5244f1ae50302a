/*
 * Decodes a chemistry status payload into readings, set points, tank levels, balance values and
 * two flag bits. decode checks the leading little-endian count against 42, and only on a match
 * reads each value from a fixed byte offset, mixing big-endian and little-endian shorts. Otherwise
 * every field keeps its default and isValid stays false. The GETCHEMDATA subclass sets isChanged
 * to true.
 */
package com.app.pentair_slconfig.messages;

import com.app.pentair_slconfig.System.ByteHelper;

public class MSG_POOL_CHEMDATACHANGED extends HLMessage  {

	private short m_PH;
	private short m_ORP;
	private short PH_SetPoint;
	private short ORP_SetPoint;
	private byte m_PHTankLevel;
	private byte m_ORPTankLevel;
	private byte m_Saturation;
	private short m_Calcium;
	private short m_Cyanuric;
	private short m_Alkalinity;
	private short m_SaltPPM;
	private byte m_Temperature;
	private boolean m_Corrosive;
	private boolean m_Scaling;
	
	private boolean isValid = false;
	/**
	 * This is the expected value of the leading count; a reply whose first integer differs is left
	 * undecoded.
	 */
	private final int BYTE_COUNT = 42;
	
	public MSG_POOL_CHEMDATACHANGED(HLMessage m_Msg) {
		super(m_Msg);
	}	
	
	protected boolean isChanged = false;
	

	protected MSG_POOL_CHEMDATACHANGED(short senderID, short msgID) {
		super(senderID, msgID);
	}


	public MSG_POOL_CHEMDATACHANGED(byte[] header, byte[] data) {
		super(header, data);
	}	
	
	@Override
	protected void decode()
	{		
		
		startIndex = 0;
		int CountOf = ByteHelper.getIntFromByteArrayLittleEndian(data, startIndex);
		if (CountOf == BYTE_COUNT)	{
			isValid = true;
			
			// pH, ORP and their set points are big-endian shorts at offsets 5, 7, 9 and 11; byte 4
			// and bytes 13 to 24 are not read here.
			startIndex = 5;
			m_PH = ByteHelper.getShortFromByteArrayAsBigEndian(data, startIndex);
			startIndex = 7;
			
			m_ORP = ByteHelper.getShortFromByteArrayAsBigEndian(data, startIndex);
			startIndex = 9;
			
			PH_SetPoint = ByteHelper.getShortFromByteArrayAsBigEndian(data, startIndex);
			startIndex = 11;
			
			ORP_SetPoint = ByteHelper.getShortFromByteArrayAsBigEndian(data, startIndex);
			startIndex= 27;
			
			
			byte tempSaturation = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
			startIndex++;
			
			// saturation is a signed value
			if ((tempSaturation & (byte)0x80) != 0)	{
				m_Saturation = (byte)-(256-tempSaturation);
			}
			else{
				m_Saturation = (byte)tempSaturation;
			}
			
			
			// Calcium, cyanuric, alkalinity and salt follow the saturation byte as little-endian
			// shorts at offsets 28, 30, 32 and 34.
			m_Calcium = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
			startIndex += 2;
			
			m_Cyanuric = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
			startIndex += 2;
			

			m_Alkalinity = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
			startIndex += 2;
			
			
			m_SaltPPM = ByteHelper.getShortFromByteArrayAsLittleEndian(data, startIndex);
			startIndex += 2;
			// Salt is scaled by 50, so a raw 64 gives 3200. The compound assignment casts the
			// product back to short.
			m_SaltPPM *= 50;
			
			
			m_Temperature = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);	
			// Offsets 37 and 38 are skipped; byte 39 holds corrosive in bit 0 and scaling in bit
			// 1.
			startIndex = 39;
			
			m_Corrosive = (ByteHelper.getUnsignedByteFromByteArray(data, startIndex) & 0x01) != 0;	
			m_Scaling = (ByteHelper.getUnsignedByteFromByteArray(data, startIndex) & 0x02) != 0;
			startIndex = 34;

			// high bit set: readings are invalid
			boolean tempByte = (ByteHelper.getUnsignedByteFromByteArray(data, startIndex) & 0x80) != 0;
			// This check runs after pH, ORP and saturation are read, so it overwrites them with 0,
			// 0 and -1.
			if (tempByte){
				m_PH = 0;
				m_ORP = 0;
				m_Saturation = (byte)-1;
			}

			// Tank levels come from offsets 25 and 26, between the set points and the saturation
			// byte.
			startIndex = 25;
			m_PHTankLevel = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
			startIndex++;
			
			m_ORPTankLevel = ByteHelper.getUnsignedByteFromByteArray(data, startIndex);
			startIndex++;

		}			
		
	}
	
	/**
	 * This is true only after decode has seen a count of 42. Otherwise the getters return zeros
	 * and false.
	 */
	public boolean isValid() {
		return isValid;
	}



	public short getM_PH() {
		return m_PH;
	}

	

	public short getM_ORP() {
		return m_ORP;
	}


	public byte getM_PHTankLevel() {
		return m_PHTankLevel;
	}

	

	public byte getM_ORPTankLevel() {
		return m_ORPTankLevel;
	}

	

	public byte getM_Saturation() {
		return m_Saturation;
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

	

	public short getM_Alkalinity() {
		return m_Alkalinity;
	}

	

	public short getM_SaltPPM() {
		return m_SaltPPM;
	}

	

	public byte getM_Temperature() {
		return m_Temperature;
	}

	


	public boolean getM_Corrosive() {
		return m_Corrosive;
	}

	

	public boolean getM_Scaling() {
		return m_Scaling;
	}

	

	public boolean isChanged() {
		return isChanged;
	}
	
	public short get_PH_SetPoint()
	{
		return PH_SetPoint;
	}
	public short get_ORP_SetPoint()
	{
		return ORP_SetPoint;
	}
	
	
}
