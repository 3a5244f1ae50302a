/*
 * Wraps one entry of a controller config reply, reached through the reply's body array at index.
 * Most getters and setters read and write that entry live, so changes land in the shared message.
 * Color set, stagger, state and delay are held locally instead: init seeds them from the entry,
 * and update overwrites them from later circuit data. The name-only constructor builds a
 * placeholder that exists only for its display name.
 */
package com.app.pentair_slconfig.System;

import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.messages.MSG_POOL_GETCTLRCONFIG;

public class PoolCircuit
{
	/**
	 * The message shared with PoolConfig2; this object writes into it but does not copy it.
	 */
	private MSG_POOL_GETCTLRCONFIG sourceMsg;
	private int index;
	
	/**
	 * Holds -1 after init until the first update.
	 */
	private int m_State;
	private byte m_ColorSet; 
	private byte m_ColorPos; 
	private byte m_ColorStagger;
	private byte m_Delay=0;
	
	private String originalName=StringLib.string(R.string.None);
 	
	private PoolConfig2 poolConfig;
	
	/**
	 * The index must be a valid position in msgRecieved's body array, because init reads it at
	 * once.
	 */
	public PoolCircuit(PoolConfig2 poolConfig, MSG_POOL_GETCTLRCONFIG msgRecieved,int index)
	{
		this.poolConfig=poolConfig;
		this.sourceMsg=msgRecieved;
		this.index=index;
		init();
				
		
	}
	/**
	 * Sets no message and uses index -2, so only toString, getIndex and the locally held values
	 * work here; any getter that reads the body array fails.
	 */
	public PoolCircuit(String name)
	{
		this.originalName=name;
		index=-2;
	}
	
	private void init()
	{
		m_State=-1;
		m_ColorSet=sourceMsg.getBodyArray()[index].m_colorSet; 
		m_ColorPos=sourceMsg.getBodyArray()[index].m_colorPos; 
		m_ColorStagger=sourceMsg.getBodyArray()[index].m_colorStagger;
	}
	
	public void update(CircuitUpdateDataStructure updatedData)
	{
		m_State=updatedData.state;
		m_ColorSet=updatedData.colorSet; 
		m_ColorPos=updatedData.colorPos; 
		m_ColorStagger=updatedData.colorStagger;
		m_Delay=updatedData.delay;
	}
	
	@Override
	public String toString()
	{
		return originalName;		
	}
	public int getM_CircuitID() {
		return sourceMsg.getBodyArray()[index].m_circuitID;
	}
	public String getM_Name() {
		return sourceMsg.getBodyArray()[index].m_name;
	}
	public byte getM_NameIndex() {
		return sourceMsg.getBodyArray()[index].m_nameIndex;
	}
	public void setM_NameIndex(int val) 
	{
		// The int is narrowed to a byte, so only the low 8 bits are kept; for example, 300 is
		// stored as 44. The setters for function, interface and color position do the same.
		sourceMsg.getBodyArray()[index].m_nameIndex =(byte)val;
	}
	public byte getM_Function() {
		return sourceMsg.getBodyArray()[index].m_function;
	}
	public void setM_Function(int val) 
	{
		sourceMsg.getBodyArray()[index].m_function=(byte)val;
	}
	public byte getM_Interface() {
		return sourceMsg.getBodyArray()[index].m_interface;
	}
	
	public void setM_Interface(int val)
	{
		sourceMsg.getBodyArray()[index].m_interface=(byte)val;
	}
	public byte getM_Flags() {
		return sourceMsg.getBodyArray()[index].m_flags;
	}
	public void setM_Flags(byte value) 
	{
		sourceMsg.getBodyArray()[index].m_flags=value;
	}
	/**
	 * Returns the local copy set by init or update, not the entry in the message.
	 */
	public byte getM_ColorSet()
	{
		return m_ColorSet;
	}
	public byte getM_ColorPos() {
		return sourceMsg.getBodyArray()[index].m_colorPos;
	}
	public void setM_ColorPos(int val) 
	{
		sourceMsg.getBodyArray()[index].m_colorPos=(byte)val;
	}
	public byte getM_ColorStagger() {
		return m_ColorStagger;
	}
	public byte getM_DeviceID() {
		return sourceMsg.getBodyArray()[index].m_deviceID;
	}
	public short getM_DefaultRT() {
		return sourceMsg.getBodyArray()[index].m_dfaultRT;
	}
	public int getM_State() {		
		return m_State;
	}
	
	public byte getM_Delay()
	{
		return m_Delay;
	}
	
	public void setName(String name)
	{
		sourceMsg.getBodyArray()[index].m_name=name;
	}
	public int getIndex()
	{
		return index;
	}
	
	/**
	 * An entry still named with the localized None text falls back to the name passed to the
	 * constructor or setOriginalName. Any other entry name takes priority.
	 */
	public String getOriginalName(){
		if(getM_Name().equals(StringLib.string(R.string.None)))
			return originalName;
		return getM_Name();
	}
	
	public void setOriginalName(String name)
	{
		originalName=name;
	}
}
