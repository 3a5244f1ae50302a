/*
 * Holds the selections made on one pump's settings screen. For each of eight rows it keeps a
 * selected circuit, flow, RPM and GPM index, with a value list for RPM and GPM. The paired
 * setSelected and getSelected methods map a row number 0-7 onto the matching numbered field
 * through a switch. The boolean arrays keep per-row enable and check flags. The screen owns and
 * changes all of this state directly through the public fields.
 */
package com.app.pentair_slconfig.System;

import java.util.ArrayList;

public class PumpData
{
	/**
	 * Identifier given to the constructor; nothing here reads or checks it.
	 */
	public int ID;
	public String Name;
	
	
	/**
	 * Set and read only through this public field, because no box method reaches it.
	 */
	public	int BackgroundCicruit_SelectedIndex;
	/**
	 * Circuit1..Circuit8 belong to rows 0..7, so row 3 uses Circuit4_SelectedIndex. The Flow,
	 * m_RPM and m_GPM groups follow the same numbering.
	 */
	public	int Circuit1_SelectedIndex;
	public	int Circuit2_SelectedIndex;
	public	int Circuit3_SelectedIndex;
	public	int Circuit4_SelectedIndex;
	public	int Circuit5_SelectedIndex;
	public	int Circuit6_SelectedIndex;
	public	int Circuit7_SelectedIndex;
	public	int Circuit8_SelectedIndex;
	
	public	int Flow1_SelectedIndex;
	public	int Flow2_SelectedIndex;
	public	int Flow3_SelectedIndex;
	public	int Flow4_SelectedIndex;
	public	int Flow5_SelectedIndex;
	public	int Flow6_SelectedIndex;
	public	int Flow7_SelectedIndex;
	public	int Flow8_SelectedIndex;
	
	public	int m_RPM1_SelectedIndex;
	public	int m_RPM2_SelectedIndex;
	public	int m_RPM3_SelectedIndex;
	public	int m_RPM4_SelectedIndex;
	public	int m_RPM5_SelectedIndex;
	public	int m_RPM6_SelectedIndex;
	public	int m_RPM7_SelectedIndex;
	public	int m_RPM8_SelectedIndex;
	
	public	int m_GPM1_SelectedIndex;
	public	int m_GPM2_SelectedIndex;
	public	int m_GPM3_SelectedIndex;
	public	int m_GPM4_SelectedIndex;
	public	int m_GPM5_SelectedIndex;
	public	int m_GPM6_SelectedIndex;
	public	int m_GPM7_SelectedIndex;
	public	int m_GPM8_SelectedIndex;
	
	
	/**
	 * Kept apart from the per-row fields; nothing in this class reads it.
	 */
	public	int PumpType_SelectedIndex;
	
	/**
	 * Each flag array has eight slots, one per row, and all start false. Indexes 0-7 are the only
	 * valid ones; any other index throws ArrayIndexOutOfBoundsException.
	 */
	public boolean circuitBoxesEnable[]=new boolean[8];
	public boolean flowBoxesEnable[]=new boolean[8];
	
	public boolean RPMButtonEnable[]=new boolean[8];
	public boolean GPMButtonEnable[]=new boolean[8];
	
	public boolean RPMCheck[]=new boolean[8];
	
	public boolean GPMCheck[]=new boolean[8];
	
	/**
	 * One list per row, empty at first. They are reachable only through getRPMValues and
	 * getGPMValues, which hand back these same objects, so callers fill them in place.
	 */
	private ArrayList<String> arrayRPM1_Values=new ArrayList<String>();
	private ArrayList<String> arrayRPM2_Values=new ArrayList<String>();
	private ArrayList<String> arrayRPM3_Values=new ArrayList<String>();
	private ArrayList<String> arrayRPM4_Values=new ArrayList<String>();
	private ArrayList<String> arrayRPM5_Values=new ArrayList<String>();
	private ArrayList<String> arrayRPM6_Values=new ArrayList<String>();
	private ArrayList<String> arrayRPM7_Values=new ArrayList<String>();
	private ArrayList<String> arrayRPM8_Values=new ArrayList<String>();
	
	private ArrayList<String> arrayGPM1_Values=new ArrayList<String>();
	private ArrayList<String> arrayGPM2_Values=new ArrayList<String>();
	private ArrayList<String> arrayGPM3_Values=new ArrayList<String>();
	private ArrayList<String> arrayGPM4_Values=new ArrayList<String>();
	private ArrayList<String> arrayGPM5_Values=new ArrayList<String>();
	private ArrayList<String> arrayGPM6_Values=new ArrayList<String>();
	private ArrayList<String> arrayGPM7_Values=new ArrayList<String>();
	private ArrayList<String> arrayGPM8_Values=new ArrayList<String>();
	
	public PumpData(String name, int id)
	{
		Name=name;
		ID=id;
	}
	/**
	 * Returns the name given to the constructor, which is what a list adapter would show for this
	 * pump.
	 */
	@Override
	public String toString()
	{
		return Name;
	}
	/**
	 * A boxIndex outside 0-7 matches no case, so the call changes nothing and raises no error. The
	 * other three setters behave the same way.
	 */
	public void setSelectedCircuit_IndexForBox(int boxIndex, int selectedIndex)
	{
		switch(boxIndex)
		{
			case 0:
			{
				Circuit1_SelectedIndex=selectedIndex;
			}break;
			case 1:
			{
				Circuit2_SelectedIndex=selectedIndex;
			}break;
			case 2:
			{
				Circuit3_SelectedIndex=selectedIndex;
			}break;
			case 3:
			{
				Circuit4_SelectedIndex=selectedIndex;
			}break;
			case 4:
			{
				Circuit5_SelectedIndex=selectedIndex;
			}break;
			case 5:
			{
				Circuit6_SelectedIndex=selectedIndex;
			}break;
			case 6:
			{
				Circuit7_SelectedIndex=selectedIndex;
			}break;
			case 7:
			{
				Circuit8_SelectedIndex=selectedIndex;
			}break;
		}
	}
	
	public void setSelectedFlow_IndexForBox(int boxIndex, int selectedindex)
	{
		switch(boxIndex)
		{
			case 0:
			{
				Flow1_SelectedIndex=selectedindex;
			}break;
			case 1:
			{
				Flow2_SelectedIndex=selectedindex;
			}break;
			case 2:
			{
				Flow3_SelectedIndex=selectedindex;
			}break;
			case 3:
			{
				Flow4_SelectedIndex=selectedindex;
			}break;
			case 4:
			{
				Flow5_SelectedIndex=selectedindex;
			}break;
			case 5:
			{
				Flow6_SelectedIndex=selectedindex;
			}break;
			case 6:
			{
				Flow7_SelectedIndex=selectedindex;
			}break;
			case 7:
			{
				Flow8_SelectedIndex=selectedindex;
			}break;
		}
	}
	
	public void setSelectedRPM_IndexForBox(int boxIndex, int selectedIndex)
	{
		switch(boxIndex)
		{
			case 0:
			{
				m_RPM1_SelectedIndex=selectedIndex;
			}break;
			case 1:
			{
				m_RPM2_SelectedIndex=selectedIndex;
			}break;
			case 2:
			{
				m_RPM3_SelectedIndex=selectedIndex;
			}break;
			case 3:
			{
				m_RPM4_SelectedIndex=selectedIndex;
			}break;
			case 4:
			{
				m_RPM5_SelectedIndex=selectedIndex;
			}break;
			case 5:
			{
				m_RPM6_SelectedIndex=selectedIndex;
			}break;
			case 6:
			{
				m_RPM7_SelectedIndex=selectedIndex;
			}break;
			case 7:
			{
				m_RPM8_SelectedIndex=selectedIndex;
			}break;
						
		}
	}
	public void setSelectedGPM_IndexForBox(int boxIndex, int selectedIndex)
	{
		switch(boxIndex)
		{
			case 0:
			{
				m_GPM1_SelectedIndex=selectedIndex;
			}break;
			case 1:
			{
				m_GPM2_SelectedIndex=selectedIndex;
			}break;
			case 2:
			{
				m_GPM3_SelectedIndex=selectedIndex;
			}break;
			case 3:
			{
				m_GPM4_SelectedIndex=selectedIndex;
			}break;
			case 4:
			{
				m_GPM5_SelectedIndex=selectedIndex;
			}break;
			case 5:
			{
				m_GPM6_SelectedIndex=selectedIndex;
			}break;
			case 6:
			{
				m_GPM7_SelectedIndex=selectedIndex;
			}break;
			case 7:
			{
				m_GPM8_SelectedIndex=selectedIndex;
			}break;
						
		}
	}
	/**
	 * Starts at -1, so -1 is returned only when boxIndex is outside 0-7. A valid row that was
	 * never set returns the field default of 0, so callers cannot tell a stored 0 from an unset
	 * row. The flow, RPM and GPM getters follow the same rule.
	 */
	public int getSelectedCircuit_IndexForBox(int boxIndex)
	{
		int circuitIndex=-1;
		switch(boxIndex)
		{
			case 0:
			{
				circuitIndex=Circuit1_SelectedIndex;
			}break;
			case 1:
			{
				circuitIndex=Circuit2_SelectedIndex;
			}break;
			case 2:
			{
				circuitIndex=Circuit3_SelectedIndex;
			}break;
			case 3:
			{
				circuitIndex=Circuit4_SelectedIndex;
			}break;
			case 4:
			{
				circuitIndex=Circuit5_SelectedIndex;
			}break;
			case 5:
			{
				circuitIndex=Circuit6_SelectedIndex;
			}break;
			case 6:
			{
				circuitIndex=Circuit7_SelectedIndex;
			}break;
			case 7:
			{
				circuitIndex=Circuit8_SelectedIndex;
			}break;
		}
		return circuitIndex;
	}
	public int getSelectedFlow_IndexForBox(int boxIndex)
	{
		int index=-1;
		switch(boxIndex)
		{
			case 0:
			{
				index=Flow1_SelectedIndex;
			}break;
			case 1:
			{
				index=Flow2_SelectedIndex;
			}break;
			case 2:
			{
				index=Flow3_SelectedIndex;
			}break;
			case 3:
			{
				index=Flow4_SelectedIndex;
			}break;
			case 4:
			{
				index=Flow5_SelectedIndex;
			}break;
			case 5:
			{
				index=Flow6_SelectedIndex;
			}break;
			case 6:
			{
				index=Flow7_SelectedIndex;
			}break;
			case 7:
			{
				index=Flow8_SelectedIndex;
			}break;
		}
		return index;
	}
	
	public int getSelectedRPM_IndexForBox(int boxIndex)
	{
		int index=-1;
		switch(boxIndex)
		{
			case 0:
			{
				index=m_RPM1_SelectedIndex;
			}break;
			case 1:
			{
				index=m_RPM2_SelectedIndex;
			}break;
			case 2:
			{
				index=m_RPM3_SelectedIndex;
			}break;
			case 3:
			{
				index=m_RPM4_SelectedIndex;
			}break;
			case 4:
			{
				index=m_RPM5_SelectedIndex;
			}break;
			case 5:
			{
				index=m_RPM6_SelectedIndex;
			}break;
			case 6:
			{
				index=m_RPM7_SelectedIndex;
			}break;
			case 7:
			{
				index=m_RPM8_SelectedIndex;
			}break;
		}
		return index;
	}
	
	public int getSelectedGPM_IndexForBox(int boxIndex)
	{
		int index=-1;
		switch(boxIndex)
		{
			case 0:
			{
				index=m_GPM1_SelectedIndex;
			}break;
			case 1:
			{
				index=m_GPM2_SelectedIndex;
			}break;
			case 2:
			{
				index=m_GPM3_SelectedIndex;
			}break;
			case 3:
			{
				index=m_GPM4_SelectedIndex;
			}break;
			case 4:
			{
				index=m_GPM5_SelectedIndex;
			}break;
			case 5:
			{
				index=m_GPM6_SelectedIndex;
			}break;
			case 6:
			{
				index=m_GPM7_SelectedIndex;
			}break;
			case 7:
			{
				index=m_GPM8_SelectedIndex;
			}break;
		}
		return index;
	}
	
	public void setCircuitBoxEnabled(boolean value)
	{
		
	}
	
	public void setFlowBoxEnabled(boolean value)
	{
		
	}
	/**
	 * Unlike the index getters, an index outside 0-7 falls back to row 0's list instead of
	 * signalling a miss. For example, getRPMValues(9) returns the same list as getRPMValues(0),
	 * and anything added to it shows up in row 0.
	 */
	public ArrayList<String> getRPMValues(int index)
	{
		ArrayList<String> value=null;
		
		switch(index)
		{
			case 0:
			{
				value=arrayRPM1_Values;
			}break;
			case 1:
			{
				value=arrayRPM2_Values;
			}break;
			case 2:
			{
				value=arrayRPM3_Values;
			}break;
			case 3:
			{
				value=arrayRPM4_Values;
			}break;
			case 4:
			{
				value=arrayRPM5_Values;
			}break;
			case 5:
			{
				value=arrayRPM6_Values;
			}break;
			case 6:
			{
				value=arrayRPM7_Values;
			}break;
			case 7:
			{
				value=arrayRPM8_Values;
			}break;
			default:
			{
				value=arrayRPM1_Values;
			}break;
		}
		
		return value;
	}
	
	/**
	 * Falls back to row 0's list for an index outside 0-7, just like getRPMValues. The caller gets
	 * the stored list itself, so changes made to it persist in this object.
	 */
	public ArrayList<String> getGPMValues(int index)
	{
		ArrayList<String> value=null;
		switch(index)
		{
			case 0:
			{
				value=arrayGPM1_Values;
			}break;
			case 1:
			{
				value=arrayGPM2_Values;
			}break;
			case 2:
			{
				value=arrayGPM3_Values;
			}break;
			case 3:
			{
				value=arrayGPM4_Values;
			}break;
			case 4:
			{
				value=arrayGPM5_Values;
			}break;
			case 5:
			{
				value=arrayGPM6_Values;
			}break;
			case 6:
			{
				value=arrayGPM7_Values;
			}break;
			case 7:
			{
				value=arrayGPM8_Values;
			}break;
			default:
			{
				value=arrayGPM1_Values;
			}break;
		}
		return value;
	}
}
