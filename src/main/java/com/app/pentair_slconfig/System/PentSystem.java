/*
 * Holds one shared PoolConfig2 for the app and turns the raw byte arrays in its equipment
 * configuration into lists that screens can show and edit. Status, color, chemistry, chlorinator,
 * history and equipment messages are passed to the held config only after createPoolConfig has
 * run; before that, or after it is cleared, they are dropped. Helper methods decode macro, sensor,
 * valve and speed bytes, map device IDs to display names, and build the choices for a circuit's
 * interface and type. The speed-circuit add, remove and load methods all use getRange to pick the
 * slice of the speed array that belongs to pool or spa.
 */
package com.app.pentair_slconfig.System;

import android.util.Log;
import android.util.Pair;

import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.messages.MSG_POOL_CHEMDATACHANGED;
import com.app.pentair_slconfig.messages.MSG_POOL_COLORUPDATE;
import com.app.pentair_slconfig.messages.MSG_POOL_GETCTLRCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETEQUIPCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETHISTORYDATA;
import com.app.pentair_slconfig.messages.MSG_POOL_GETSCGCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETSTATUS;

import java.util.ArrayList;
import java.util.Locale;

public class PentSystem {
	
	
	public static final int LOGIN_MODE_AUTO = 0;
	public static final int LOGIN_MODE_MANUAL = 1;
	
	
	
	public static final int WORKING_MODE_GENERAL = 3;
	
	public static final int TIME_ZOOM_IN = 6;
	public static final int TIME_ZOOM_OUT = 7;

	public static final int TIME_MOVE_LEFT = 8;
	public static final int TIME_MOVE_RIGHT = 9;
	
	/**
	 * Created on the first call to get(); every later call returns this same object.
	 */
	private static PentSystem instance = null;
	
	/**
	 * Null until createPoolConfig runs. Each update method checks for null, so messages arriving
	 * while it is null are discarded rather than queued.
	 */
	private PoolConfig2 generalPoolConfig;
	
	private boolean isReadyForLogin = true;
	
	private String adapterVersion;
	
	private PentSystem(){
		
	}
	
	/**
	 * Lazily creates the instance on the first call. The check and assignment are not
	 * synchronized.
	 */
	public static PentSystem get(){
		if(instance == null){
			instance = new PentSystem();
		}
		return instance;
	}
	
	
	
	/**
	 * Replaces any existing config outright, so data merged into the previous one by the update
	 * methods is lost.
	 */
	public void createPoolConfig(int mode,MSG_POOL_GETCTLRCONFIG msg){
		Log.i("PPP", "**** creating new Pool Config");
		generalPoolConfig = new PoolConfig2(mode,msg);
	}
	/**
	 * Does the same as cleanUpPoolConfig. After either call, getPoolConfig returns null and the
	 * update methods do nothing.
	 */
	public void deletePoolConfig(){
		generalPoolConfig = null;
	}
	
	public PoolConfig2 getPoolConfig(){
		return generalPoolConfig;
	}
	
	public void cleanUpPoolConfig(){
		generalPoolConfig = null;
	}
	
	
	/**
	 * Each update method below follows the same pattern: forward to the current config if there is
	 * one, otherwise ignore the message.
	 */
	public void updatePoolControl(MSG_POOL_GETSTATUS updateMessage){
		if ( generalPoolConfig != null )
			generalPoolConfig.update(updateMessage);
	}

	public void updateColorInfo( MSG_POOL_COLORUPDATE colorUpdateMsg ){
		if ( generalPoolConfig != null )
			generalPoolConfig.updateColorInfo(colorUpdateMsg);
	}
	
	public void updateChemInfo( MSG_POOL_CHEMDATACHANGED chemMsg ){
		if ( generalPoolConfig != null )
			generalPoolConfig.updateChemInfo(chemMsg);
	}
	
	public void updateChlorInfo( MSG_POOL_GETSCGCONFIG chlorMsg ){
		if ( generalPoolConfig != null )
			generalPoolConfig.updateChlorInfo(chlorMsg);
	}
	
	public void updateHistoryInfo( MSG_POOL_GETHISTORYDATA histMsg ){
		if ( generalPoolConfig != null )
			generalPoolConfig.updateHistoryInfo(histMsg);
	}	
	
	public void updateEquipmentData( MSG_POOL_GETEQUIPCONFIG equipMessage ){
		if ( generalPoolConfig != null )
			generalPoolConfig.updateEquipData(equipMessage);
	}	
	
	
	
	
	

	public enum SCREEN_ORIENTATION{
		PORTRAIT,
		LANDSCAPE;
	}
	
	public enum APP_STATE{
		HOME,
		POOL_SPA,
		POOL_SPA_MAIN,
		POOL_SPA_HISTORY,
		POOL_SPA_MAIN_POOL_SPA,
		POOL_SPA_MAIN_FEATURES,
		POOL_SPA_MAIN_LIGHTS,
		POOL_SPA_MAIN_CHEM,
		POOL_SPA_MAIN_POOL_SPA_POOL,
		POOL_SPA_MAIN_POOL_SPA_SPA,
		POOL_SPA_MAIN_LIGHTS_COLORLIGHTS,
		POOL_SPA_MAIN_LIGHTS_INTELLIBRIGHT;
	}
	
	public enum APP_MODE{
		LOGIN,
		CONTROL;
	}


	public boolean isReadyForLogin() {
		return isReadyForLogin;
	}


	public void setReadyForLogin(boolean isReadyForLogin) {
		this.isReadyForLogin = isReadyForLogin;
	}


	public String getAdapterVersion() {
		return adapterVersion;
	}


	public void setAdapterVersion(String adapterVersion) {
		this.adapterVersion = adapterVersion;
	}

	/**
	 * The macro data array holds 14 bytes per macro: 7 "off" mask bytes at +0 and 7 "enable" mask
	 * bytes at +7. Device IDs are 1-based, so deviceID d uses byte (d-1)/8 and bit (d-1)%8. That
	 * fits d from 1 to 56. Example: macroIndex 2 and deviceID 10 give offset 1, read bytes 29 and
	 * 36, and test bit 1.
	 */
	public int getActionOff(PoolConfig2 poolConfig, int macroIndex, int deviceID )
	{
		int bitMaskOffset = (deviceID - 1) / 8;
		// Elements are boxed Bytes. The (Byte) cast throws ClassCastException if an element has
		// another type.
		byte macro = (byte)(Byte)poolConfig.getEquipconfig().getMacroDataArray().get(bitMaskOffset+macroIndex*14);
		byte enable = (byte)(Byte)poolConfig.getEquipconfig().getMacroDataArray().get(bitMaskOffset+macroIndex*14+7);
		int setBit = (deviceID-1) - bitMaskOffset * 8;
		boolean off, selEn;
		
		off = (1 << setBit & macro) != 0;
		selEn = (1 << setBit & enable) !=0;
		// The off bit wins over the enable bit. The result is 1 for off, 0 for enabled only, and 2
		// when neither bit is set.
		int action = off ? 1 : selEn ? 0 : 2 ;
		return action;

	}
	
	/**
	 * Keeps circuits with function codes 7 to 12, 16 and 17, in input order. getInterfaceList
	 * treats the same codes, plus 18, as lights.
	 */
	public ArrayList<PoolCircuit> getSpecialLightCircuitArray(ArrayList<PoolCircuit> allCircuitList){

		ArrayList<PoolCircuit> resultList = new ArrayList<PoolCircuit>();
		
		for( PoolCircuit pCircuit: allCircuitList ){
			
			switch(pCircuit.getM_Function()){
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 16:
				case 17:
				{

					resultList.add(pCircuit);

				}
			}

		}

		return resultList;

	}
	
	/**
	 * Two steps. First, find the circuit in allCircuitList whose getIndex equals
	 * circuitOriginalIndex - 1. Second, return that circuit's position in circuitList, matched by
	 * circuit ID. A miss at either step returns 0, which cannot be told apart from a match at
	 * position 0.
	 */
	public int getSpecialLightsSelectedIndex( ArrayList<PoolCircuit> allCircuitList, ArrayList<PoolCircuit> circuitList, int circuitOriginalIndex ) {
		
		int result = 0;
		PoolCircuit circuit = null;
		
		int i;
		
		// Each non-matching pass resets circuit to null, so circuit is non-null after the loop
		// only when the break was taken.
		for( i = 0; i < allCircuitList.size(); i++ ){

			circuit = (PoolCircuit)allCircuitList.get(i);
			
			if( ( circuitOriginalIndex -1 ) == circuit.getIndex() ) {
				
				break;
				
			} else 
				circuit = null;
			
		}
		
		if( circuit != null ){
			int j;
			for( j = 0; j < circuitList.size(); j++ ){
				
				if( circuit.getM_CircuitID() == circuitList.get(j).getM_CircuitID() ) {
					
					result = j;
					break;
					
				}
				
			}
		}
		
		
		return result;
		
	}

	
	/**
	 * An id of -2 skips the search and returns 0. A match returns the circuit's getIndex, and no
	 * match also returns 0.
	 */
	public int getSpecialLightsOriginalIndex( ArrayList<PoolCircuit> allCircuitList, NameIDPair circuit ){
		
		int result = 0;

		if( circuit.getId() != -2 ) {

			for( int i = 0; i < allCircuitList.size(); i++ ){

				if( circuit.getId() == allCircuitList.get(i).getM_CircuitID() ){

					// Reads the config held by the singleton, not a parameter, so createPoolConfig
					// must have run and getCircuitByID must find the ID. Otherwise this line
					// throws NullPointerException.
					result = get().getPoolConfig().getCircuitByID(circuit.getId()).getIndex();
					break;

				}

			}

		}
		
		return result;
		
	}
	
	
	/**
	 * Adds a running count for each circuit with function 9, 10, 12 or 16, so the result is always
	 * 1..n. For example, three matching circuits give [1, 2, 3]. Which circuits matched is not
	 * recorded.
	 */
	public ArrayList<Integer> getColorPositionList(ArrayList<PoolCircuit> allCircuitList){

		ArrayList<Integer> resultList = new ArrayList<Integer>();
		
		Integer count =0;
		
		for( PoolCircuit pCircuit: allCircuitList ){
			
			if( pCircuit.getM_Function() == 9 ||  pCircuit.getM_Function() == 10 ||  pCircuit.getM_Function() == 16 ||   pCircuit.getM_Function() == 12 ) {
				
				count++;
				resultList.add(count);
				
			}
			
		}

		return resultList;


	}
	
	
	/**
	 * Builds the interface choices offered for one circuit. Circuit IDs 500 and 505 get exactly
	 * one fixed choice. Other circuits may get Spa and then Pool, followed by either Light or
	 * Feature. "Don't show" is always added last.
	 */
	public ArrayList<CircuitInterface> getInterfaceList( PoolConfig2 poolConfig, ArrayList<PoolCircuit> allCircuitsList, PoolCircuit circuit ){

		ArrayList<CircuitInterface> resultList = new ArrayList<CircuitInterface>();
		
		int poolCircuitCount = 0;
		int spaCircuitCount = 0; 
		
		boolean allowPool = false;
		boolean allowSpa = false;
		
		// Pool or Spa is allowed only if the circuit is already on that interface or has function
		// 0.
		if( circuit.getM_Interface() == DefinitionsHelper.POOLINT_POOL || circuit.getM_Function() == 0 )
			allowPool =true;
		
		if( circuit.getM_Interface() == DefinitionsHelper.POOLINT_SPA || circuit.getM_Function() == 0 )
			allowSpa = true;
		
		// Counts other circuits per interface, excluding this circuit by ID so that its own
		// assignment does not use up a slot.
		for( PoolCircuit circuitTemp : allCircuitsList ){
			
			if( circuitTemp.getM_CircuitID() !=  circuit.getM_CircuitID() && circuitTemp.getM_Interface() == DefinitionsHelper.POOLINT_POOL ) poolCircuitCount++;				

			if( circuitTemp.getM_CircuitID() !=  circuit.getM_CircuitID() && circuitTemp.getM_Interface() == DefinitionsHelper.POOLINT_SPA ) spaCircuitCount++;
			
		}
		
		switch( circuit.getM_CircuitID() ){

			case 500:{
				
				CircuitInterface circuitInterface = new CircuitInterface();
				
				circuitInterface.setName( StringLib.string(R.string.SpaSection) );
				circuitInterface.setId( DefinitionsHelper.POOLINT_SPA );
				resultList.add(circuitInterface);
				
				break;
				
			}
			
			case 505:{
				
				CircuitInterface circuitInterface = new CircuitInterface();
				
				circuitInterface.setName( StringLib.string(R.string.PoolSection) );
				circuitInterface.setId( DefinitionsHelper.POOLINT_POOL );
				resultList.add(circuitInterface);
				
				break;
				
			}

			default:{
				
				// Spa is offered only while fewer than three other circuits are on spa. Example: a
				// function-5 circuit on pool, with two other pool circuits and three spa circuits,
				// gets Pool, Feature and Don't show.
				if( spaCircuitCount < 3 && allowSpa ){
						
					CircuitInterface circuitInterface = new CircuitInterface();
					
					circuitInterface.setName( StringLib.string(R.string.SpaSection) );
					circuitInterface.setId( DefinitionsHelper.POOLINT_SPA );
					resultList.add(circuitInterface);
						
				}
				
				if( poolCircuitCount < 3 && allowPool ){

					CircuitInterface circuitInterface = new CircuitInterface();

					circuitInterface.setName( StringLib.string(R.string.PoolSection) );
					circuitInterface.setId( DefinitionsHelper.POOLINT_POOL );
					resultList.add(circuitInterface);
					
				}
		
				// Function codes 7 to 12 and 16 to 18 give the Light section. Every other function
				// gives Feature.
				switch(circuit.getM_Function()){

					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 16:
					case 17:
					case 18:{
						CircuitInterface circuitInterface = new CircuitInterface();
	
						circuitInterface.setName( StringLib.string(R.string.LightSection) );
						circuitInterface.setId( DefinitionsHelper.POOLINT_LIGHT );
						resultList.add(circuitInterface);
						
						break;
						
					}
							
					default:{
						
						CircuitInterface circuitInterface = new CircuitInterface();
	
						circuitInterface.setName( StringLib.string(R.string.FeatureSection) );
						circuitInterface.setId( DefinitionsHelper.POOLINT_GENERAL );
						resultList.add(circuitInterface);
						
					}
					
				}
					
			}
			
		}
		
		// Added after the switch, so every branch ends with this choice.
		CircuitInterface circuitInterface = new CircuitInterface();

		circuitInterface.setName( StringLib.string(R.string.DontShow) );
		circuitInterface.setId( DefinitionsHelper.POOLINT_DONTSHOW );
		resultList.add(circuitInterface);
			
		return resultList;	
		
	}
	
	
	/**
	 * A function-2 circuit gets Pool listed first, and a function-1 circuit gets Spa first. Then
	 * the controller's own type list is filtered and appended in its original order.
	 */
	public ArrayList<CircuitType> getTypeList( PoolConfig2 poolConfig, PoolCircuit circuit ){
		
		ArrayList<CircuitType> resultList = new ArrayList<CircuitType>();
		
		if(circuit.getM_Function() == 2){
			
			CircuitType type = new CircuitType();
			
			type.setName( StringLib.string(R.string.Pool) );
			type.setTypeID( 2 );
			resultList.add(type);
			
		}

		if(circuit.getM_Function() == 1){
			
			CircuitType type = new CircuitType();
			
			type.setName( StringLib.string(R.string.Spa) );
			type.setTypeID( 1 );
			resultList.add(type);
		
		}
		
		ArrayList<CircuitType> tempList = poolConfig.getCircuitTypes();
		
		for( CircuitType auxType: tempList ){
			
			boolean hasType = true;
			
			// Type IDs 1, 2, 3, 4 and 6 are always removed, so Pool and Spa appear only through
			// the function checks above.
			switch(auxType.getTypeID()){

				case 1:
				case 2:
				case 3:
				case 4:
				case 6:
					hasType = false;
					break;

				default:
					break;

			}
			
		
			// EasyTouch controllers also drop types 8 and 13. They drop 16 below firmware 2010 and
			// 17 below 2060, unless the controller is EasyTouch Lite, which keeps both. Example:
			// non-Lite firmware 2050 keeps 16 and drops 17.
			if ( poolConfig.isEasyTouch() ){
				
				switch(auxType.getTypeID()){
				
					case 6: 
					case 8:
					case 13: 
					hasType = false; 
					break;
					
					case 16:{
						
						if ( poolConfig.getFWVersionNumeric() < 2010.0F && poolConfig.iseasyTouchLite() != true )
							hasType = false;
 						
						break;
					}
										
					case 17:{
						
						if ( poolConfig.getFWVersionNumeric() < 2060.0F && poolConfig.iseasyTouchLite() != true )
							hasType = false;
						
						break;
					}	
									
				}
				
			}			
					
			
			if( hasType ){
			
				resultList.add(auxType);
				
			}
			
		}		
		
		
		return resultList;
		
	}
	
	
	public String getLoadCenter( PoolConfig2 poolConfig, int circuitIndex ){
		
		// Integer division, so circuit indexes 0 to 9 give lc 1, 10 to 19 give lc 2, and 40 to 49
		// give lc 5.
		int lc = circuitIndex / 10 + 1;

		// lc 1 and lc 5 always give Main, and lc 2 gives Main only on EasyTouch. Any other case
		// returns the circuit index as text, not lc. For example, 23 gives "23".
		return ( lc == 1 ) ? StringLib.string(R.string.Main) :
			( poolConfig.isEasyTouch() && ( lc == 2 ) ) ? StringLib.string(R.string.Main) :
				( lc == 5 ) ? StringLib.string(R.string.Main) : String.format(Locale.US, "%d", circuitIndex) ;
		
	}
	
	
	/**
	 * Indexes 0 and 5 get fixed names, chosen by controller type (3 or 4 versus any other type),
	 * and return before the general rules below.
	 */
	public String getCircuitName( PoolConfig2 poolConfig, int circuitIndex ){
	
		if( poolConfig.getM_ControllerType() == 3 || poolConfig.getM_ControllerType()  == 4 ){
			
			if(circuitIndex == 0 ){
				
				return "Hight";
				
			} else if( circuitIndex == 5 ){
				
				return "Low";
				
			}
			
		} else {
			
			if( circuitIndex == 0 ) { 
				
				return "Spa";
				
			} else if( circuitIndex == 5 ){
				
				return "Pool";
				
			}
			
		}

		// Indexes 1 to 4 are "Aux n" on every controller.
		if( circuitIndex > 0 && circuitIndex < 5 ) {
			
			return String.format(Locale.US, "Aux %d", circuitIndex);
			
		} else if ( poolConfig.isEasyTouch() ){
			
			// EasyTouch mapping: 6 to 9 become Aux 5 to Aux 8, 10 to 17 become Feature 1 to
			// Feature 8, 19 is Aux Extra, and anything else, including 18, gives an "error"
			// string.
			if ( circuitIndex <= 9 )			
				return String.format(Locale.US, "Aux %d", circuitIndex - 1);
			else if( circuitIndex <= 17 ){
				return String.format(Locale.US, "Feature %d",circuitIndex - 9 );
			} else if( circuitIndex == 19 ){
				return "Aux Extra";
			} else {
				return String.format(Locale.US,"error %d", circuitIndex);
			}
		} else if ( circuitIndex < 40 ) {
			// Non-EasyTouch mapping: below 40 the name is Aux index-1 (39 is Aux 38), and from 40
			// up it is Feature index-39 (40 is Feature 1).
			return String.format(Locale.US, "Aux %d", circuitIndex - 1);
		} else {
			return String.format(Locale.US, "Feature %d", circuitIndex - 39);
		}

	}
	
	//---- Valves ------------------------------------------------------------------------------------
	public ArrayList<Valve> loadValves(PoolConfig2 poolConfig)
	{
		// Builds one Valve per present valve on each load center, in load-center order and then
		// valve A to E.
		ArrayList<Valve> result = new ArrayList<Valve>();
		
		boolean bEnable1 = true;
		boolean bEnable2 = true;
		// Bits 6 and 7 of the controller data give the number of extra load centers, from 0 to 3.
		// For example, 0x80 gives 2, so the loop covers load centers 1 to 3.
		byte slaves = (byte)((poolConfig.getM_ControllerData() & 0xC0) >> 6);
		boolean bSolar1, bSolar2, bHPump1, bHPump2;

		// Uses sensor byte 0 bits 1 and 4 and sensor byte 2 bits 4 and 5 for bodies 1 and 2. A
		// body's valve is disabled when its solar bit is set and its heat-pump bit is clear.
		if(poolConfig.isDualBody())
		{
			byte sensor1 = (Byte)poolConfig.getEquipconfig().getSensorDataArray().get(0);
			byte sensor3 = (Byte)poolConfig.getEquipconfig().getSensorDataArray().get(2);
			bSolar1 = isBit( sensor1, 1 ) != 0;
			bHPump1 = isBit( sensor3, 4 ) != 0;
			bSolar2 = isBit( sensor1, 4 ) != 0;
			bHPump2 = isBit( sensor3, 5 ) != 0;
			if(bSolar1 && !bHPump1) bEnable1 = false;
			if(bSolar2 && !bHPump2) bEnable2 = false;
		}
		else
		{
			// On a single body only valve A can be disabled, because bEnable2 stays true.
			byte sensor1 = (Byte)poolConfig.getEquipconfig().getSensorDataArray().get(0);
			byte sensor3 = (Byte)poolConfig.getEquipconfig().getSensorDataArray().get(2);
			bSolar1 = isBit( sensor1, 1 ) != 0;
			bHPump1 = isBit( sensor3, 4 ) != 0;
			if(bSolar1 && !bHPump1) bEnable1 = false;
		}
		for(int iLC=0;iLC<=slaves;iLC++)
		{
			// Valve data bytes 0 to 3 are the per-load-center presence masks. The valve
			// assignments start at byte 4, five per load center.
			Byte byBYTE = (Byte)poolConfig.getEquipconfig().getValveDataArray().get(iLC);
			for(int iV=0;iV<5;iV++)
			{
				boolean bEnable = true;
				if(iLC == 0) //master card
				{
					if(iV==0) if(!bEnable1) bEnable = false;
					if(iV==1) if(!bEnable2) bEnable = false;
				}
				
				boolean bPresent;
				// Valves A and B are always present. Valves C to E require bit iV of the mask. For
				// example, a mask of 0x0C adds C and D.
				if(iV<2) bPresent = true;
				else bPresent = ( (byBYTE & (1<<iV)) != 0 );
				
				if( bPresent ) {
					Valve valve = new Valve();
					byte byCircuit = 0;
					
					// Example: load center 2 (iLC 1), valve C (iV 2), reads byte 4 + 2 + 5 = 11.
					int iValveIndex = 4 + iV + (iLC * 5);
					byCircuit = (Byte)poolConfig.getEquipconfig().getValveDataArray().get( iValveIndex );
				
					String sCircuit = deviceIDToString( poolConfig, byCircuit );
					// A zero byte is shown as Unused, replacing the name that deviceIDToString
					// returned.
					if(byCircuit == 0)
						sCircuit = StringLib.string(R.string.Unused);
					
					// Only valves A and B on load center 1 can reach this branch. Only valve A
					// also has its stored byte zeroed, which changes the shared config while it is
					// being read.
					if(!bEnable){
						byCircuit = -1;						
						sCircuit = StringLib.string(R.string.UsedBySolar);
						if(iLC == 0 && iV==0) {
							poolConfig.getEquipconfig().getValveDataArray().set(iValveIndex, (byte)0x00) ;
						}
					}
					// Letters come from the position within the load center: 0 is A and 4 is E.
					String valveName = Character.toString( (char)( 'A' + iV ) );
					String loadCenter = String.format( "%d", iLC + 1 );
					String assignedCircuitName = sCircuit;
					
					valve.setName( valveName );
					valve.setLoadCenter( loadCenter );
					valve.setAssignedCircuitName( assignedCircuitName );
					// Valve index goes above bit 16 and the circuit byte (0..255) below. A valve used
					// by solar is -1, which the page's circuit listener skips.
					valve.setValveData( bEnable ? (iValveIndex << 16 ) | ( byCircuit & 0xFF ) : -1 );
					
					result.add(valve);
   				}
			}
		}
		
		return result;		
	}
	
	/**
	 * Returns 0 or 1. The mask removes any sign bits shifted in from a negative byte. Example:
	 * 0x12 with index 4 gives 1.
	 */
	public int isBit( byte sourceByte, int index ){
		
		return ( ( sourceByte >> index ) & 0x01 );
		 
	}
	
	/**
	 * Returns the changed value and does not modify its argument. Example: 0x01 with bit 3 set to
	 * true gives 0x09.
	 */
	public byte setBit( byte pByte, byte iWhichBit, boolean bTrue )		
	{
		return (bTrue ? (byte) (pByte |  (1<<iWhichBit)) :  (byte)(pByte & ~(1<<iWhichBit)) );
	}		
	
	public String deviceIDToString( PoolConfig2 poolConfig, byte byID ){
		
	    String s = "";
	    // Widening to 0..255 lets the cases use values such as 0x80, which are negative as a
	    // signed byte.
	    int byIDexp = byID & 0xFF;
	    
	    switch( byIDexp )
	    {
	    case 0x80:    return StringLib.string(R.string.Solar_Active);
	    case 0x81: return StringLib.string(R.string.Pool_or_Spa_Heater_Active);
	    case 0x82:  return StringLib.string(R.string.Pool_Heater_Active);
	    case 0x83:  return StringLib.string(R.string.Spa_Heater_Active);
	    case 0x84:  return StringLib.string(R.string.Freeze_Mode_Active);
	    case 0x85:    return StringLib.string(R.string.Heat_Boost); 
	    case 0x86:   return StringLib.string(R.string.Heat_Enable);
	    case 0x87:   return StringLib.string(R.string.Increment_Pump_Speed);
	    case 0x88:   return StringLib.string(R.string.Decrement_Pump_Speed);
	    case 0x9B:s = StringLib.string(R.string.Pool_Heater) ; break;
	    case 0x9C:s = StringLib.string(R.string.Spa_Heater) ; break;
	    case 0x9D:s = StringLib.string(R.string.Either_Heater) ; break;
	    case 0x9E:s = StringLib.string(R.string.Solar) ; break;
	    case 0x9F:s = StringLib.string(R.string.Freeze) ; break;

	        // All other IDs, including 0, are looked up as circuits by the original signed byte.
	        // If no circuit is found, the result is None.
	        default:
	        { 
	            PoolCircuit pC = poolConfig.getCircuitByDeviceID( byID );
	            if( pC != null )  s = pC.getM_Name();
	            else s= StringLib.string(R.string.None) ;
	            break;
	        }
	    }
	    return s;
	}	
	
	//---- Speed circuits ------------------------------------------------------------------------------------
	public ArrayList<Pair<String, Integer>> getValveCircuitsData(PoolConfig2 poolConfig){
		
		// Lists installed circuits other than function 19, in circuit order, then five fixed
		// entries. Each Pair holds a display name and a device ID.
		ArrayList<Pair<String, Integer>> result = new ArrayList<Pair<String, Integer>>();
		for(int i = 0; i < poolConfig.getM_CircuitCount(); i++)
		{
			PoolCircuit circuit = poolConfig.getPoolCurcuitAt(i);
			if( poolConfig.isCircuitInstalled(circuit) && circuit.getM_Function() != 19 ) {
				result.add(getCircuitData(poolConfig, circuit.getM_DeviceID()));
			}
		}
		// getCircuitData names ID 0 as Unused itself, because deviceIDToString would return None
		// for it.
		result.add(getCircuitData(poolConfig,0));//Unused
		result.add(getCircuitData(poolConfig,0x80));//Solar Active
		result.add(getCircuitData(poolConfig,0x81));//Heater Active
		result.add(getCircuitData(poolConfig,0x82));//Pool Heater Active
		result.add(getCircuitData(poolConfig,0x83));//Spa Heater Active

		return result;
	}

	private Pair<String, Integer> getCircuitData(PoolConfig2 poolConfig, int circuitID){
		
		Pair<String, Integer> pair;
		String name;
		
		if(circuitID == 0){
			name = StringLib.string(R.string.Unused);
		} else{
			
			// IDs above 0x7F become negative bytes here. deviceIDToString masks them back to their
			// unsigned value.
			name = deviceIDToString( poolConfig, (byte) circuitID );
		}


		pair = new Pair<String, Integer>(name, circuitID);
		
		return pair;
	}	
	
	/**
	 * Stores the ID in the first zero slot of the range. If the range is full, nothing is written
	 * and nothing is reported. Duplicates are not checked.
	 */
	public void addSpeedCircuit( PoolConfig2 poolConfig, boolean isPool, int circuitID )
	{
		Pair<Integer, Integer> minMax = getRange(poolConfig, isPool);
		int iMin = minMax.first;
		int iMax = minMax.second;
		
		for(int i = iMin; i < iMax; i++)
		{
			byte testID = (Byte)poolConfig.getEquipconfig().getSpeedDataArray().get( i );
			if (testID ==0)
			{
				poolConfig.getEquipconfig().getSpeedDataArray().set( i, (byte)circuitID );
				break;
			}
		}
	}
	
	public void removeSpeedCircuit( PoolConfig2 poolConfig, boolean isPool, int circuitID )
	{
		Pair<Integer, Integer> minMax = getRange(poolConfig, isPool);
		int iMin = minMax.first;
		int iMax = minMax.second;
		
		for(int i = iMin; i < iMax; i++)
		{
			byte testID = (Byte)poolConfig.getEquipconfig().getSpeedDataArray().get( i );
			// Masking lets an int ID such as 0x80 match the stored byte -128. Only the first
			// matching slot is cleared.
			if( testID == (byte) (circuitID & 0xFF))
			{
				poolConfig.getEquipconfig().getSpeedDataArray().set( i, (byte)0 );
				break;
			}
		}
	}
	
	/**
	 * Returns the non-zero slots of the range in slot order, each as a name with a device ID.
	 */
	public ArrayList<Pair<String, Integer>> loadCircuits( PoolConfig2 poolConfig, boolean isPool )
	{
		ArrayList<Pair<String, Integer>> result = new ArrayList<Pair<String, Integer>>();
		
		
		Pair<Integer, Integer> minMax = getRange(poolConfig, isPool);
		int iMin = minMax.first;
		int iMax = minMax.second;
		int iCount = 0;
		


		for(int i = iMin; i< iMax;i++)
		{
			Byte byCircuit = (Byte)poolConfig.getEquipconfig().getSpeedDataArray().get(i);
			String name;
			int id;
			if( byCircuit != 0 )
			{
				// device IDs 0x80..0x84 are stored as negative bytes
				if( (byCircuit & 0xFF) >= 0x80 && (byCircuit & 0xFF) <= 0x84 )
				{
					name = get( ).deviceIDToString( poolConfig, byCircuit );
					id = byCircuit & 0xFF;
					result.add( new Pair(name,id) );
					iCount++;
				}
				else
				{
					// Slots whose device ID matches no circuit are skipped, so the result can be
					// shorter than the number of occupied slots.
					PoolCircuit circuit = poolConfig.getCircuitByDeviceID(byCircuit);
					if(circuit != null)
					{
						name = circuit.getM_Name();
						id = byCircuit;
						result.add(new Pair(name,id));
						iCount++;
					}
				 }
			}
		}
			
		return result;
	}	
	
	/**
	 * Returns a half-open slot range [min, max) in the speed array. By default the range is the
	 * whole array, and on EasyTouch it is slots 0 to 3.
	 */
	public Pair<Integer, Integer> getRange( PoolConfig2 poolConfig, boolean isPoolData )
	{
	    int iMin = 0;
	    int iMax = poolConfig.getEquipconfig().getSpeedDataArray().size();

	    if ( poolConfig.isEasyTouch() )
	         iMax = 4;


	    // Dual body overrides the EasyTouch range. Spa uses slots 0 to 3 and pool uses slots 4 to
	    // 7, so isPoolData true gives (4, 8). On a single body, isPoolData has no effect.
	    if( poolConfig.isDualBody() ){

	         iMax = 4;
	         
	         if( isPoolData )
	         {
	             iMin += 4;
	             iMax += 4;
	         }
	     }
	     return new Pair<Integer, Integer>(iMin, iMax);	     
	 }
		
	
	

}
