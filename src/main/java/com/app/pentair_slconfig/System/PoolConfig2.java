/*
 * Holds one controller's pool configuration, built from a controller-config message, and layers
 * live state from status, color, chemistry, chlorinator, history, equipment and user messages on
 * top of it. The constructor turns the config message into one PoolCircuit per circuit index.
 * update() matches each status entry to a circuit by circuit ID, and most scalar getters read
 * straight from the last stored status message, returning -1 or 0 before one arrives. Display
 * groups are built by sorting circuits on their interface value, and isCircuitInstalled decides
 * from device ID, controller type and hardware bits whether a circuit has relays behind it. The
 * name lists must be set before updateCircuitNames resolves each circuit's name index.
 */
package com.app.pentair_slconfig.System;

import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_CHEMDATACHANGED;
import com.app.pentair_slconfig.messages.MSG_POOL_COLORUPDATE;
import com.app.pentair_slconfig.messages.MSG_POOL_GETCTLRCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETEQUIPCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETHISTORYDATA;
import com.app.pentair_slconfig.messages.MSG_POOL_GETSCGCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETSTATUS;
import com.app.pentair_slconfig.messages.MSG_POOL_SETEQUIPCONFIG;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETALLUSERS;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETUSERCONFIGBYID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This is the central class that holds the pool configuration.
 */

public class PoolConfig2 {
	
	/**
	 * Set to true in init; no code in this class sets it back to false.
	 */
	private boolean m_DataOK;
	/**
	 * Built once in init, one entry per circuit index in the order of the config message; every
	 * lookup below scans it linearly.
	 */
	private PoolCircuit[] poolCircuitList;
    /**
     * Last status message passed to update, null until the first call. getM_Remotes, the three
     * delay getters, getM_BodiesCount and getM_SpaCoolPoint read it without a null check, so they
     * need update() to have run first.
     */
    private MSG_POOL_GETSTATUS updateMsg;
    /**
     * Created lazily by addBooleanValueTracker and keyed by tracker id.
     */
    private Map<Integer, ValueTracker> valueTrackerBooleanList;

    // the actual message itself
    private MSG_POOL_GETCTLRCONFIG sourceMsg;

    /**
     * Both trackers start at 0 and are public; this class does not update them.
     */
    public ValueTrackerInteger poolTempTracker;
    public ValueTrackerInteger spaTempTracker;

    /**
     * A single instance is reused for the object's lifetime, so callers holding it see each later
     * updateColorInfo.
     */
    private ColorUpdateInfo colorUpdateInfo;

    /**
     * Shared by updateChemInfo and updateChlorInfo, which write separate sets of fields, so
     * neither clears the other's data.
     */
    private ChemUpdateInfo chemUpdateInfo;

    private HistoryUpdateInfo historyUpdateInfo;

    /**
     * Holds the equipment-config message; sensor and flow setters write into that message in
     * place.
     */
    private EquipmentData equipmentData;

    /**
     * Null until updateUsersMessage is called; updateSingleUser and getUsersList need it set
     * first.
     */
    private MSG_SYSCONFIG_GETALLUSERS usersMessage;

    // value used to indicate a no-value (if byte)
    public static final int NO_VALUE = 255;

    /**
     * BODYTYPE_POOL and BODYTYPE_SPA are the indices into the per-body arrays of the status
     * message (temperature, set point, heat mode, heat status).
     */
    public static final int MAX_BODIES = 2;
    public static final int BODYTYPE_POOL = 0;

    public static final int BODYTYPE_SPA = 1;


    /**
     * m_DeviceStatus is only assigned in init, which sets DEVICE_READY, so isDeviceSync and
     * isDeviceServiceMode return false for any object built here.
     */
    public static final int DEVICE_READY = 1;
    public static final int DEVICE_SYNC = 2;
    public static final int DEVICE_SERVICE = 3;


    public static final int HEAT_MODE_OFF = 0;
    public static final int HEAT_MODE_HEATER = 3;
    public static final int HEAT_MODE_SOLAR = 2;
    public static final int HEAT_MODE_SOLARONLY = 1;

    /**
     * Some button modes share a value: HPUMP_PREF equals SOLAR_ONLY (2) and HPUMP equals
     * SOLAR_PREF (3), so the value alone does not say which applies; the caller must know what
     * heating equipment is present.
     */
    public static final int HEAT_BUTTON_MODE_OFF = 0;
    public static final int HEAT_BUTTON_MODE_HEATER = 1;
    public static final int HEAT_BUTTON_MODE_SOLAR_ONLY = 2;
    public static final int HEAT_BUTTON_MODE_SOLAR_PREF = 3;
    public static final int HEAT_BUTTON_MODE_HPUMP_PREF = 2;
    public static final int HEAT_BUTTON_MODE_HPUMP = 3;

    /**
     * These match the values returned by getGeneralHeatMode.
     */
    public static final int GENERAL_HEAT_MODE_HEAT = 0;
    public static final int GENERAL_HEAT_MODE_SOLAR = 1;
    public static final int GENERAL_HEAT_MODE_HPUMP = 2;

    public static final int CMD_TEMPUP = 1001;
    public static final int CMD_TEMPDOWN = 1002;
    public static final int CMD_HEAT_OFF = 1004;
    public static final int CMD_HEAT_SOLAR = 1005;
    public static final int CMD_HEAT_SOLARPREF = 1006;
    public static final int CMD_HEAT_HEATER = 1007;

     private byte m_DeviceStatus;

    private byte m_DeviceType;

    /**
     * The three lists are created once in the constructor and never replaced; the setters copy
     * into them so references returned by the getters stay current. Built-in names come first and
     * custom names follow, forming the one index space updateCircuitNames uses.
     */
    private ArrayList<String> circuitNames;
    private ArrayList<String> circuitCustomNames;
    private ArrayList<CircuitType> circuitTypes;

	/**
	 * The tempID argument is not read by the constructor.
	 */
	public PoolConfig2(int tempID, MSG_POOL_GETCTLRCONFIG sourceMsg) {
        // initialize the name and type lists
        this.circuitNames = new ArrayList<>();
        this.circuitCustomNames = new ArrayList<>();
        this.circuitTypes = new ArrayList<>();
	    // set the source message
	    this.sourceMsg = sourceMsg;
	    // init reads sourceMsg, so it must run after the assignment above.
	    init();
	}
	
	private void init(){
		// Snapshot of the controller type; getM_DeviceType returns this copy while
		// getM_ControllerType reads the message on each call.
		this.m_DeviceType = this.sourceMsg.getM_ControllerType();
		// Array length comes from the config message's circuit count; later loops bound themselves
		// by getM_CircuitCount, so that count must not change afterwards or getPoolCurcuitAt would
		// go out of range.
		this.poolCircuitList = new PoolCircuit[getM_CircuitCount()];

		for (int i = 0; i < getM_CircuitCount(); i++) {
            // Each circuit gets a back-reference to this config plus its index i, so it can read
            // its own entry from the config message.
            this.poolCircuitList[i] = new PoolCircuit(this, sourceMsg, i);
		}
		m_DeviceStatus = DEVICE_READY;
		m_DataOK = true;
        // Trackers and update-info objects are created empty here and filled later by the update
        // methods.
        this.poolTempTracker = new ValueTrackerInteger(0);
        this.spaTempTracker = new ValueTrackerInteger(0);
        colorUpdateInfo = new ColorUpdateInfo();
        chemUpdateInfo = new ChemUpdateInfo();
        historyUpdateInfo = new HistoryUpdateInfo();
        this.equipmentData = new EquipmentData();
	}
	

	
	
	/**
	 * The message is stored before the circuit loop, so the scalar getters see new values even if
	 * no circuit matches. Each status entry is matched by a linear search, so the cost grows with
	 * status entries times circuits; entries whose ID matches no circuit are ignored.
	 */
	public void update(MSG_POOL_GETSTATUS msg) {
        this.updateMsg = msg;

	    // now update all "circuits"
        PoolCircuit nextIn;

		for(int i = 0; i < msg.getCircuitArray().length; i++){
            CircuitUpdateDataStructure nextStruct = msg.getCircuitArray()[i];
            int findID = nextStruct.id;

            // now loop through and set the on/off
            for (int j = 0; j < this.poolCircuitList.length; j++) {
                nextIn = this.poolCircuitList[j];
                // Only the first circuit with a matching ID is updated; any later circuit with the
                // same ID keeps its old state.
                if(nextIn.getM_CircuitID() == findID){
                    nextIn.update(nextStruct);
                    // drop out
                    break;
                }
            }
		}
	}
	
	/**
	 * The getters from here to getM_ControllerData read the config message on every call rather
	 * than caching.
	 */
	public int getM_ControllerID() {
		return sourceMsg.getM_ControllerID();
	}
	
	public byte[] getM_MinSetPoint() {
		return sourceMsg.getMinSetPoint();
	}
	
	public byte[] getM_MaxSetPoint() {
		return sourceMsg.getMaxSetPoint();
	}
	
	public byte getM_DegC() {
		return sourceMsg.getM_DegC();
	}
	
	public byte getM_ControllerType() {
		return sourceMsg.getM_ControllerType();
	}
	
	public byte getM_DeviceType() {
		return m_DeviceType;
	}
	
	public byte getM_HWType() {
		return sourceMsg.getM_HWType();
	}
	
	public byte getM_ControllerData() {
		return sourceMsg.getM_ControllerData();
	}
	
	/**
	 * Returns the masked bits rather than 0 or 1, so callers test the result against zero.
	 * Example: flags 0x0A and val 0x08 give 8, while val 0x04 gives 0.
	 */
	public int getM_EquipPresent(int val) {
		int temp = (sourceMsg.getM_EquipFlags() & val);
		temp = sourceMsg.getM_EquipFlags() & val;
		return temp;
	}
	
	public int getM_EquipFlags() {
		return sourceMsg.getM_EquipFlags();
	}
	
	public String getM_GenCircuitName() {
		return sourceMsg.getM_genCircuitName();
	}
	
	public int getM_CircuitCount() {
		return sourceMsg.getM_CircuitCount();
	}
	
	public int getM_ColorCount() {
		return sourceMsg.getColorCount();
	}
	
	
	public PentLightColor[] getColorList() {
		return sourceMsg.getColorLightList();
	}
	
	/**
	 * No bounds check: an index at or beyond the color count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public PentLightColor getColorAt(int index){
		return sourceMsg.getColorLightList()[index];
	}
	
	public int getPumpCirCount() {
		return sourceMsg.getPumpCirCount();
	}
	
	public byte[] getPumpCirList() {
		return sourceMsg.getPumpCirList();
	}
	
	/**
	 * No bounds check, as with getColorAt.
	 */
	public byte getPumpCirAt(int index) {
		return sourceMsg.getPumpCirList()[index];
	}
	
	public int getM_InterfaceTabFlags() {
		return sourceMsg.getM_interfaceTabFlags();
	}
	
	public int getM_ShowAlarms() {
		return sourceMsg.getM_showAlarms();
	}
	
	/**
	 * Writes into the config message, so the next getM_ShowAlarms reflects the change.
	 */
	public void setM_ShowAlarms(boolean val) {
		this.sourceMsg.setM_ShowAlarms(val);
	}
	
	public byte getM_DeviceStatus() {
		return this.m_DeviceStatus;
	}
	
	public boolean isM_DataOK() {
		return this.m_DataOK;
	}
	
	public boolean isDeviceReady(){
		return (this.m_DeviceStatus == PoolConfig2.DEVICE_READY);	
	}
	
	public boolean isDeviceSync() {
		return (this.m_DeviceStatus == PoolConfig2.DEVICE_SYNC);	
	}
	
	public boolean isDeviceServiceMode() {
		return (this.m_DeviceStatus == PoolConfig2.DEVICE_SERVICE);	
	}
	
	/**
	 * 0 before the first status message.
	 */
	public byte getM_FreezeMode() {
		if(this.updateMsg != null)
			return this.updateMsg.getM_FreezeMode();
		else
			return 0;
	}
	
	public byte getM_Remotes()
	{
		return this.updateMsg.getM_Remotes();
		
	}
	
	public byte getM_PoolDelay()
	{
		return this.updateMsg.getM_PoolDelay();
	}
	
	public byte getM_SpaDelay()
	{
		return this.updateMsg.getM_SpaDelay();
	}
	
	public byte getM_CleanerDelay()
	{
		return this.updateMsg.getM_CleanerDelay();
	}
	
	/**
	 * -1 stands for no status yet; the body-specific and chemistry getters below use the same
	 * fallback.
	 */
	public int getM_AirTemp()
	{
		if(this.updateMsg != null)
			return this.updateMsg.getM_AirTemp();
		else
			return -1;
	}
	
	public int getM_BodiesCount()
	{
		return this.updateMsg.getM_BodiesCount();
	}
	
	/**
	 * The pool reading is element BODYTYPE_POOL (0) of the per-body array; the spa reading uses
	 * element 1.
	 */
	public int getM_CurrentPoolTemp()
	{
		if(this.updateMsg != null)
			return this.updateMsg.getM_CurrentTemp()[BODYTYPE_POOL];
		else
			return -1;
	}
	
	public int getM_CurrentSpaTemp()
	{
		if(this.updateMsg != null)
			return this.updateMsg.getM_CurrentTemp()[BODYTYPE_SPA];
		else
			return -1;
	}

	/**
	 * "--" is shown when there is no config message.
	 */
	public String getControllerString() {
        if(this.sourceMsg != null)
            return this.sourceMsg.getControllerString();
        else
            return "--";
	}

    public int getM_PoolHeatStatus() {
        if(this.updateMsg != null)
            return this.updateMsg.getM_HeatStatus()[BODYTYPE_POOL];
        else
            return -1;
    }

    public int getM_SpaHeatStatus() {
        if(this.updateMsg != null)
            return this.updateMsg.getM_HeatStatus()[BODYTYPE_SPA];
        else
            return -1;
    }

	public int getM_PoolSetPoint(){
        if(this.updateMsg != null)
            return this.updateMsg.getM_SetPoint()[BODYTYPE_POOL];
        else
            return -1;
	}
	
	public int getM_SpaSetPoint()
	{
        if(this.updateMsg != null)
            return this.updateMsg.getM_SetPoint()[BODYTYPE_SPA];
        else
            return -1;
	}
	
	public int getM_PoolCoolSetPoint()
	{
        if(this.updateMsg != null)
            return this.updateMsg.getM_CoolSetPoint()[BODYTYPE_POOL];
        else
            return -1;
	}
	
	
	/**
	 * Unlike getM_PoolCoolSetPoint, this reads the status message without a null check.
	 */
	public int getM_SpaCoolPoint()
	{
		return this.updateMsg.getM_CoolSetPoint()[BODYTYPE_SPA];
	}
	
	public int getM_PoolHeatMode()
	{
        if(this.updateMsg != null)
            return this.updateMsg.getM_HeatMode()[BODYTYPE_POOL];
        else
            return -1;
	}
	
	public int getM_SpaHeatMode()
	{
        if(this.updateMsg == null)
            return -1;
        else
			return this.updateMsg.getM_HeatMode()[BODYTYPE_SPA];
	}
	
	public int getM_PH()
	{
        if(this.updateMsg == null)
            return -1;
        else
            return this.updateMsg.getM_PH();

	}
	
	public int getM_ORP()
	{
        if(this.updateMsg == null)
            return -1;
        else
            return this.updateMsg.getM_ORP();

	}
	
	public int getM_Saturation()
	{
        if(this.updateMsg == null)
            return -1;
        else
            return this.updateMsg.getM_Saturation();

	}
	
	public int getM_SaltPPM()
	{
        if(this.updateMsg == null)
            return -1;
        else
            return this.updateMsg.getM_SaltPPM();

	}
	
	public int getM_PHTank()
	{
        if(this.updateMsg == null)
            return -1;
        else
            return this.updateMsg.getM_PHTank();

	}
	
	public int getM_ORPTank()
	{
        if(this.updateMsg == null)
            return -1;
        else
            return this.updateMsg.getM_ORPTank();

	}
	
	public int getM_Alarms()
	{
        if(this.updateMsg == null)
			return -1;
        else
            return this.updateMsg.getM_Alarms();

	}
	
	/**
	 * True only when the remotes byte is greater than zero; false with no status message.
	 */
	public boolean getM_SpaSideRemotes() {
		boolean value = false;
		if(this.updateMsg != null) {
			if(this.updateMsg.getM_Remotes() > 0)
			{
				value = true;
			}
		}
		return value;
	}
	
	/**
	 * No bounds check; index must be below getM_CircuitCount.
	 */
	public PoolCircuit getPoolCurcuitAt(int index)
	{
		return poolCircuitList[index];
	}
	
	/**
	 * Returns the first circuit in config order whose interface equals interID, or null if none
	 * does.
	 */
	public PoolCircuit getCircuitByInterfaceID(int interID) {
		PoolCircuit returnValue = null;
		PoolCircuit nextCircuit;
		for(int i = 0; i < getM_CircuitCount(); i++){
			nextCircuit = this.getPoolCurcuitAt(i);
			if(nextCircuit.getM_Interface() == interID)
			{
				returnValue = this.getPoolCurcuitAt(i);
				break;
			}
		}
		return returnValue;
	}
	
	/**
	 * Appends matches to the caller's list without clearing it, in config order.
	 */
	public void loadCircuitsByInterfaceID(ArrayList<PoolCircuit> itemArray, int interID){
		
		PoolCircuit nextCircuit;
		for(int i = 0; i < getM_CircuitCount(); i++){
			nextCircuit = this.getPoolCurcuitAt(i);
			if(nextCircuit.getM_Interface() == interID)
			{
				itemArray.add(this.getPoolCurcuitAt(i));   
			}
		}
	}
	
	/**
	 * Matches the circuit ID used by status updates. getCircuitByDeviceID matches the device ID,
	 * the relay number isCircuitInstalled and the slave checks work with.
	 */
	public PoolCircuit getCircuitByID(int cirID) {
		PoolCircuit returnValue = null;
		PoolCircuit nextCircuit;
		
		for(int i = 0; i < getM_CircuitCount(); i++){
			nextCircuit = this.getPoolCurcuitAt(i);
			if(nextCircuit.getM_CircuitID() == cirID)
			{
				returnValue = this.getPoolCurcuitAt(i);
				break;
			}
		}
		return returnValue;
	}
	
	public PoolCircuit getCircuitByDeviceID(int cirID) {
		PoolCircuit returnValue = null;
		PoolCircuit nextCircuit;
		
		for(int i = 0; i < getM_CircuitCount(); i++){
			nextCircuit = this.getPoolCurcuitAt(i);
			if(nextCircuit.getM_DeviceID() == cirID)
			{
				returnValue = this.getPoolCurcuitAt(i);
				break;
			}
		}
		return returnValue;
	}
	
	
	
   
  /**
   * 
   * @param groupID - the ID of the group to look for
   * @return true if a group with this ID is in the circuit group list
   */
	public boolean isCircuitGroupPresent(int groupID){
		boolean returnValue = false;
		// Each call rebuilds the full group list, including resource strings, only to compare IDs.
		ArrayList<CircuitGroup> groupList = getCircuitGroupList();
		for(CircuitGroup nextGroup : groupList) {
			if(nextGroup.getGroupID() == groupID){
				returnValue = true;
				break;
			}	
		}
		
		return returnValue;
	}
	
	/**
	 * Flattens the groups from getCircuitGroupList. Virtual groups add nothing, and circuits whose
	 * interface is not pool, spa or general are left out. With both bodies present, the order is
	 * pool circuits, spa circuits, then features.
	 */
	public ArrayList<PoolCircuit> getAllCircuits(){
		ArrayList<PoolCircuit> returnValue = new ArrayList<PoolCircuit>();
		
		ArrayList<CircuitGroup> groupArray = getCircuitGroupList();
		for(CircuitGroup group : groupArray) {
			for(int i = 0; i < group.getCount(); i++) {
				returnValue.add(group.getAt(i));
			}
		}
		
		return returnValue;
	}
	
    /**
     *  Builds the list of circuit groups to display. When both pool and spa circuits
     *  are present they are combined into a single pool/spa group; the lights group
     *  and the equipment groups are virtual groups without circuits.
     *
     * @return the list of circuit groups
     */
	public ArrayList<CircuitGroup> getCircuitGroupList() {

        ArrayList<CircuitGroup> returnArray = new ArrayList<CircuitGroup>();
        CircuitGroup cgPool;
        CircuitGroup cgSpa;
        CircuitGroup cgFeatures;
        CircuitGroup cgLights;
        CircuitGroup cgPoolSpa;

		// Each isPresent call scans all circuits, and getGroup scans them again to collect the
		// members.
		boolean isPoolGroupPresent = this.isPresent(DefinitionsHelper.POOLINT_POOL);
        boolean isSpaGroupPresent = this.isPresent(DefinitionsHelper.POOLINT_SPA);
        boolean isGeneralGroupPresent = this.isPresent(DefinitionsHelper.POOLINT_GENERAL);
        // Fixed at true, so an empty lights group is always added.
        boolean isLightGroupPresent = true;  // we WANT this to show up when present
	
		
		// With both bodies present, pool circuits come first, then spa circuits, in one group with
		// ID 0. A single body gets ID 6 (pool) or 7 (spa) instead, so callers can tell the
		// combined group from a single-body one.
		if(isPoolGroupPresent && isSpaGroupPresent) {
            cgPool = this.getGroup(DefinitionsHelper.POOLINT_POOL);
            cgSpa = this.getGroup(DefinitionsHelper.POOLINT_SPA);
            cgPoolSpa = new CircuitGroup(StringLib.string(R.string.pool_spa_group));
            for(int i = 0; i < cgPool.getCount(); i++){
                cgPoolSpa.addCircuit(cgPool.getAt(i));
            }
            for(int i = 0; i < cgSpa.getCount(); i++){
                cgPoolSpa.addCircuit(cgSpa.getAt(i));
            }

            cgPoolSpa.setGroupID(0);
            returnArray.add(cgPoolSpa);
        }
        else if(isPoolGroupPresent) {
			// fake out the group to display correctly
            cgPool = this.getGroup(DefinitionsHelper.POOLINT_POOL);
            // getGroup returns a fresh object, so renaming it here changes no stored state.
            cgPool.setName(StringLib.string(R.string.pool_group));
            cgPool.setGroupID(6);
            returnArray.add(cgPool);
		}
        else if(isSpaGroupPresent) {
            cgSpa = this.getGroup(DefinitionsHelper.POOLINT_SPA);
			cgSpa.setName(StringLib.string(R.string.spa_group));
            cgSpa.setGroupID(7);
            returnArray.add(cgSpa);
		}

        // Features take ID 1 and lights ID 2; the equipment groups below use 3 and 8.
        if (isGeneralGroupPresent) {
            cgFeatures = this.getGroup(DefinitionsHelper.POOLINT_GENERAL);
            cgFeatures.setName(StringLib.string(R.string.features_group));
            cgFeatures.setGroupID(1);
            returnArray.add(cgFeatures);
		}

		if(isLightGroupPresent){
            cgLights = new CircuitGroup();
            cgLights.setName(StringLib.string(R.string.lights_group));
            cgLights.setGroupID(2);
            returnArray.add(cgLights);
		}

		// virtual groups without circuits for the installed equipment
		if((this.getM_InterfaceTabFlags() & DefinitionsHelper.POOL_TAB_EQUIPMENT) == DefinitionsHelper.POOL_TAB_EQUIPMENT)
		{
            // Each equipment group is added on its own flag, so either, both or neither can
            // appear.
            if ((this.getM_EquipFlags() & DefinitionsHelper.POOL_ICHEMPRESENT) == DefinitionsHelper.POOL_ICHEMPRESENT) {
                CircuitGroup equipControllerGroup;
                equipControllerGroup = new CircuitGroup();
                equipControllerGroup.setName(StringLib.string(R.string.intellichem_group));
                equipControllerGroup.setGroupID(3);
                returnArray.add(equipControllerGroup);
            }

			if((this.getM_EquipFlags() & DefinitionsHelper.POOL_CHLORPRESENT) == DefinitionsHelper.POOL_CHLORPRESENT){
				CircuitGroup chlorControllerGroup;
                chlorControllerGroup = new CircuitGroup();
                chlorControllerGroup.setName(StringLib.string(R.string.chlorinator_group));
                chlorControllerGroup.setGroupID(8);
                returnArray.add(chlorControllerGroup);
			}
		}

		return returnArray;
	}
	
	/**
	 * True as soon as any circuit has the given interface value.
	 */
	private boolean isPresent(int testVal){
		PoolCircuit nextCir;
		boolean returnValue = false;
		for(int i = 0; i < this.getM_CircuitCount(); i++) {
			nextCir = this.getPoolCurcuitAt(i);
			if(nextCir.getM_Interface() == testVal) {	
				returnValue = true;
				break; 
			}
		}
		return returnValue;
	}
	
	/**
	 * Builds a new group on each call; changes to the result do not touch the circuit array,
	 * though the circuits themselves are shared.
	 */
	public CircuitGroup getGroup(int groupID) {
		CircuitGroup returnValue = new CircuitGroup();
		for(int i = 0; i < this.getM_CircuitCount(); i++) {
			if(this.getPoolCurcuitAt(i).getM_Interface() == groupID)
			{
                returnValue.addCircuit(this.getPoolCurcuitAt(i));
			}
		}
		return returnValue;
	}
	
	/**
	 * Adding with an id that already exists replaces the earlier tracker.
	 */
	public void addBooleanValueTracker(int id, boolean val){
		if(this.valueTrackerBooleanList == null) {
			this.valueTrackerBooleanList = new HashMap<>();
		}	
		ValueTrackerBoolean newTracker = new ValueTrackerBoolean(val);
		newTracker.setId(id);
		this.valueTrackerBooleanList.put(id, newTracker);
	}
	
	
	/**
	 * Returns null both when no tracker was ever added and when the id is unknown.
	 */
	public ValueTrackerBoolean getBooleanValueTracker(int id) {
		if(this.valueTrackerBooleanList != null){
			return (ValueTrackerBoolean)this.valueTrackerBooleanList.get(id);	
		}
		else{
			return null;
		}
	}
	
	/**
	 * Copies into the shared object: the message's "now" becomes progress and "total" becomes the
	 * limit.
	 */
	public void updateColorInfo(MSG_POOL_COLORUPDATE colorUpdateMsg) {
        colorUpdateInfo.setMode(colorUpdateMsg.getMode());
        colorUpdateInfo.setProgress(colorUpdateMsg.getNow());
        colorUpdateInfo.setLimit(colorUpdateMsg.getTotal());
        colorUpdateInfo.setText(colorUpdateMsg.getText());
	}
	
	public ColorUpdateInfo getColorUpdateInfo() {
		return this.colorUpdateInfo;
	}

    /**
     * Overwrites every chemistry field from the message; the chlorinator fields set by
     * updateChlorInfo are not touched.
     */
    public void updateChemInfo(MSG_POOL_CHEMDATACHANGED chemMsg) {

        chemUpdateInfo.setChanged(chemMsg.isChanged());
        chemUpdateInfo.setM_Alkalinity(chemMsg.getM_Alkalinity());
        chemUpdateInfo.setM_Calcium(chemMsg.getM_Calcium());
        chemUpdateInfo.setM_Corrosive(chemMsg.getM_Corrosive());
        chemUpdateInfo.setM_Cyanuric(chemMsg.getM_Cyanuric());
        chemUpdateInfo.setM_ORP(chemMsg.getM_ORP());
        chemUpdateInfo.setM_ORPTankLevel(chemMsg.getM_ORPTankLevel());
        chemUpdateInfo.setM_PH(chemMsg.getM_PH());
        chemUpdateInfo.setM_PHTankLevel(chemMsg.getM_PHTankLevel());
        chemUpdateInfo.setM_SaltPPM(chemMsg.getM_SaltPPM());
        chemUpdateInfo.setM_Saturation(chemMsg.getM_Saturation());
        chemUpdateInfo.setM_Scaling(chemMsg.getM_Scaling());
        chemUpdateInfo.setM_Temperature(chemMsg.getM_Temperature());
        chemUpdateInfo.setM_PH_SetPoint(chemMsg.get_PH_SetPoint());
        chemUpdateInfo.setM_ORP_SetPoint(chemMsg.get_ORP_SetPoint());
    }

    /**
     * Fills only the chlorinator fields of the object shared with updateChemInfo.
     */
    public void updateChlorInfo(MSG_POOL_GETSCGCONFIG chlorMsg)
    {
        chemUpdateInfo.setM_chlFlags(chlorMsg.getFlags());
        chemUpdateInfo.setM_chlInstalled(chlorMsg.getInstalled());
        chemUpdateInfo.setM_chlLevel1(chlorMsg.getLevel1());
        chemUpdateInfo.setM_chlLevel2(chlorMsg.getLevel2());
        chemUpdateInfo.setM_chlSalt(chlorMsg.getSalt());
        chemUpdateInfo.setM_chlStatus(chlorMsg.getStatus());
        chemUpdateInfo.setM_chlSuperChlorTimer(chlorMsg.getSuperChlorTimer());
    }

    public ChemUpdateInfo getChemUpdateInfo() {
        return chemUpdateInfo;
    }

    public void updateHistoryInfo(MSG_POOL_GETHISTORYDATA histMsg) {
        historyUpdateInfo.update(histMsg);
    }

    public HistoryUpdateInfo getHistoryUpdateInfo() {
        return this.historyUpdateInfo;
    }

    /**
    * Returns an int representing whether solar/heater/heatpump is present.
    * 0=heater
    * 1=solar
    * 2=heat pump, or combo heatpump/solar
    */
   public int getGeneralHeatMode() {
       // The heat pump flag is tested inside the outer check so it wins. Example: both flags set
       // gives 2, only solar gives 1, neither gives 0 (heater).
       int tempValue = 0;
        // the heat pump flag is checked first so it wins over the solar flag
        if (this.getM_EquipPresent(DefinitionsHelper.POOL_SOLARHEATPUMP) > 0 || this
                .getM_EquipPresent(DefinitionsHelper.POOL_SOLARPRESENT) > 0) {
            if (this.getM_EquipPresent(DefinitionsHelper.POOL_SOLARHEATPUMP) > 0) {
                tempValue = 2;
            }
            else {
                tempValue = 1;
            }
        }
        return tempValue;
    }

   public void updateEquipData(MSG_POOL_GETEQUIPCONFIG equipMessage)
   {
        // Needs an equipment message before getEquipconfig, the sensor setter and the flow setters
        // can be used.
        this.equipmentData.update(equipMessage);
   }

    public MSG_POOL_GETEQUIPCONFIG getEquipconfig() {
        return this.equipmentData.getSourceMessage();
    }

    public void setSensorConfig(int index, int value){
        // The int is cast to a byte, so only its low 8 bits are stored.
        this.equipmentData.getSourceMessage().getSensorDataArray().set(index, (byte)value);
        // now set the DegC value as well
        byte degCParam = (byte)(((byte)value & (byte)0x0001) != 0 ? 1 : 0);
        this.sourceMsg.setM_DegC(degCParam);
    }

    public void updateUsersMessage(MSG_SYSCONFIG_GETALLUSERS usersMessage)
    {
        this.usersMessage = usersMessage;
    }

    public void updateSingleUser(MSG_SYSCONFIG_GETUSERCONFIGBYID userMessage){
        // Merges one user's data into the stored users message; updateUsersMessage must have been
        // called first.
        this.usersMessage.updateSingleUser(userMessage);
    }

   public ArrayList<PentUser> getUsersList()
   {
       return this.usersMessage.getUsersList();
   }

    /**
     * Clients may get the firmware version of their pool system as a string
     * @return the version number as a decimal string
     */
    public String getFWVersion() {
        // Formats the stored version as a decimal string with the US locale, so the digits are not
        // localized.
        return String.format(Locale.US, "%d", this.equipmentData.getVersion());
    }

    /**
     * The numeric version of the FW version, good numerical use
     * @return the firmware version as a number
     */
    public float getFWVersionNumeric() {
        // Returns the same stored version widened to float.
        return this.equipmentData.getVersion();
    }

    /**
     *
     * @return the count of slaves attached to the system
     */
    public int getSlaveCount() {
        return this.equipmentData.getSlaveCount();
    }

    /**
     * Return true if all circuits for this slave are assigned a name which means the 10X relays are enabled
     * @param slaveIndex the index of the slave to check
     * @return true of all slave circuits are assigned a name (valid assignment)
     */
    public boolean slave10X(int slaveIndex) {
        int count = 0;
        // Slave 0 covers device IDs 11 to 20, slave 1 covers 21 to 30, and so on. A circuit counts
        // when it exists and its name index is neither 0 nor NO_VALUE, and all ten must count.
        // isSlave10X applies the same rule.
        int start = 10 + 1 + (slaveIndex * 10);
        int end = start + 9;
        PoolCircuit poolCircuit = null;
        for (int i = start; i <= end; i++) {
            poolCircuit = this.getCircuitByDeviceID(i);
            if(poolCircuit != null)
            {
                int nameIndex = poolCircuit.getM_NameIndex();
                if(nameIndex != 0 && nameIndex != NO_VALUE) {
                    count++;
                }
            }
        }
        return count == 10;
    }

    public boolean isReady(){
        boolean retval = false;
        // Ready means at least one status message has been received; the config alone is not
        // enough.
        if(this.updateMsg != null){
            retval = true;
        }
        return retval;
    }

    /**
     * Gets an array of the circuit names and custom names
     * @return the circuit names followed by the custom names
     */
    public ArrayList<String> getCircuitNamesAndCustomNames()
    {
        // Returns a new list with built-in names first, then custom names. A position in it equals
        // the name index that updateCircuitNames resolves.
        ArrayList<String> retArray = new ArrayList<>();

        if(circuitNames != null && circuitNames.size() > 0) {
            for (String nextstr : this.circuitNames) {
                retArray.add(nextstr);
            }
        }
        if(circuitCustomNames != null && circuitCustomNames.size() > 0) {
            for (String nextstr : this.circuitCustomNames) {
                retArray.add(nextstr);
            }
        }
        return retArray;
    }


    public ArrayList<String> getCircuitNames() {
        return circuitNames;
    }

    public void setCircuitNames(ArrayList<String> circuitNames) {
        // The argument must be a different list from the one getCircuitNames returns, because that
        // list is cleared before the copy. The two setters below follow the same rule.
        this.circuitNames.clear();
        for(String nextstr : circuitNames) {
            this.circuitNames.add(nextstr);
        }
    }

    public ArrayList<String> getCircuitCustomNames() {
        return circuitCustomNames;
    }

    public void setCircuitCustomNames(ArrayList<String> circuitCustomNames) {
        this.circuitCustomNames.clear();
        for(String nextstr : circuitCustomNames) {
            this.circuitCustomNames.add(nextstr);
        }
    }

    public ArrayList<CircuitType> getCircuitTypes() {
        return circuitTypes;
    }

    public void setCircuitTypes(ArrayList<CircuitType> circuitTypes) {
        this.circuitTypes.clear();
        for(CircuitType nextstr : circuitTypes) {
            this.circuitTypes.add(nextstr);
        }
    }

    public boolean isCircuitInstalled(PoolCircuit circuit)
    {
        boolean result = true;
        // A circuit whose interface is POOLINT_INVALID is never installed, whatever its device ID.
        if (circuit.getM_Interface() == DefinitionsHelper.POOLINT_INVALID)
        {
            result = false;
        }
        else // Now validate that the circuit ID has hardware to support.
        {
            int id = circuit.getM_DeviceID();
            // Device IDs below 1 have no hardware.
            if (id < 1)
            {
                result = false;
            }
            else // Now check against range of internal and external circuits and then validate against controller type
            {
                // Base relays 1 to 10. The cases that return decide here; example: type 1 with ID
                // 8 is installed, with ID 9 not. Controller types without a case fall through to
                // the later checks.
                if ((id <= 10))
                {
                    switch (sourceMsg.getM_ControllerType()) {
                        case 0:
                        case 3:
                            if (id <= 6)
                            {
                                result = true;
                            }
                            else
                            {
                                result = false;
                            }
                            return result;
                        case 1:
                            if (id <= 8)
                            {
                                result = true;
                            }
                            else
                            {
                                result = false;
                            }
                            return result;
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                            result = true;
                            return result;
                        case 13: // easytouch
                        case 14: // easytouch
                            // Types 13 and 14 allow six base relays when HW type bit 2 is set and
                            // nine otherwise.
                            if ((sourceMsg.getM_HWType() & 2) != 0)
                            {
                                if (id <= 6)
                                {
                                    result = true;
                                }
                                else
                                {
                                    result = false;
                                }
                            }
                            else
                            {
                                if (id <= 9)
                                {
                                    result = true;
                                }
                                else
                                {
                                    result = false;
                                }
                            }
                            return result;
                        default:
                            break;
                    }
                }
                // IDs 41 to 50 are installed for types 0 to 6 and never for 13 or 14; other types
                // fall through.
                if ((id >= 41) && (id <= 50))
                {
                    switch (sourceMsg.getM_ControllerType()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            result = true;
                            return result;
                        case 13: // easytouch
                        case 14: // easytouch
                            result = false;
                            return result;
                        default:
                            break;
                    }
                }
                // Slave relays 11 to 18: type 13 needs a firmware version of at least 2040, type
                // 14 never has them.
                if ((id >= 11) && (id <= 18)) // slave relays
                {
                    switch (sourceMsg.getM_ControllerType()) {
                        case 13:
                            if (equipmentData.getVersion() < 2040) {
                                result = false;
                            } else {
                                result = true;
                            }
                            return result;
                        case 14:
                            result = false;
                            return result;
                        default:
                            break;
                    }
                }
                // Types 13 and 14 reach this only for IDs not decided above; only ID 20 stays
                // installed, and only when no solar is present.
                if (this.isEasyTouch())
                {
                    // only circuit 20 without solar remains installed
                    if (id != 20 || this.getM_EquipPresent(DefinitionsHelper.POOL_SOLARPRESENT) != 0) {
                        result = false;
                    }
                }
                else
                {
                    // Validate additional slaves
                    byte slaveQty = (byte) ((sourceMsg.getM_ControllerData() & 0xC0) >> 6); // 0,1,2,3
                    slaveQty = (byte) (slaveQty * 10); // (0,10,20,30)
                    int slaveMax = 10 + slaveQty; // 10, 20, 30, 40
                    int index = id - 1;
                    if (index >= slaveMax) // valid slave circuit
                    {
                        result = false;
                    } else // check for eight circuit modules or Ten circuit modules
                    {
                        // Example: ID 27 gives index 26, slave 1, position 6; since the position
                        // is 5 or more, the result is the inverse of isSlave10X(1). ID 25
                        // (position 4) stays installed.
                        int slaveID = (index - 10) / 10; // (0, 1, 2, 3)
                        if ((index % 10) >= 5) // last 5 relays are not
                        {
                            result = !isSlave10X(slaveID);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Return true if all circuits for this slave are assigned a name. If true the slave is an 10X.
     *
     * @param slaveID ID of slave as Zero based
     * @return true if all ten slave circuits are assigned a name
     */
    public boolean isSlave10X(int slaveID)
    {
        // slaveID is zero based: 0 checks device IDs 11 to 20.
        int count = 0;
        int start = 10 + 1 + (slaveID * 10);
        int end = start + 9;

        for (int i = start; i <= end; i++)
        {
            PoolCircuit circuit = getCircuitByDeviceID(i);
            if (circuit != null)
            {
                int nameIndex = circuit.getM_NameIndex();
                if ((nameIndex != 0) && (nameIndex != NO_VALUE))
                {
                    count++;
                }
            }
        }
        return count == 10;
    }
    /**
     * Controller types 13 and 14 are the ones given their own branches in isCircuitInstalled.
     */
    public boolean isEasyTouch() {
        return this.sourceMsg.getM_ControllerType() == 14 || this.sourceMsg.getM_ControllerType() == 13;
    }

    /**
     * True for any controller type other than 13, 14 and 10.
     */
    public boolean isIntelliTouch() {
        return this.sourceMsg.getM_ControllerType() != 14
                && this.sourceMsg.getM_ControllerType() != 13
                && this.sourceMsg.getM_ControllerType() != 10;
    }

    /**
     * Type 13 with bit 0x04 of the hardware type set.
     */
    public boolean iseasyTouchLite() {
        return this.sourceMsg.getM_ControllerType() == 13 && (this.sourceMsg.getM_HWType() & (byte) 0x04) != 0;
    }

    public boolean isDualBody() {
        return this.sourceMsg.getM_ControllerType() == 5;
    }

    public boolean isChem2() {
        // Masking with 0xFF lets a signed byte compare against 252: (byte) 252 is -4, and -4 &
        // 0xFF is 252.
        return (this.sourceMsg.getM_ControllerType() & 0xFF) == 252 && (this.sourceMsg.getM_HWType() & 0xFF) == 2;
    }

    /**
     * Needs setCircuitNames and setCircuitCustomNames to have run first; with both lists empty
     * every circuit is named "None".
     */
    public void updateCircuitNames()
    {
        // now we simply loop through all circuits and find their name index
        for (int i = 0; i < getM_CircuitCount(); i++)
        {
            PoolCircuit circuit = getPoolCurcuitAt(i);
            int nameIndex = circuit.getM_NameIndex();

            // An index within the built-in list picks that name directly.
            if ((nameIndex < getCircuitNames().size()) && (nameIndex >= 0))
            {
                String name = getCircuitNames().get(nameIndex);
                circuit.setName(name);
            }
            else
            {
                // Otherwise the index is shifted into the custom list. Example: with 40 built-in
                // names, index 42 picks custom name 2; with only 3 custom names, index 45 gives
                // "None", as does any negative index.
                nameIndex -= getCircuitNames().size();  // adjust to the custom list
                if ((nameIndex < getCircuitCustomNames().size()) && (nameIndex >= 0))
                {
                    String name = getCircuitCustomNames().get(nameIndex);
                    circuit.setName(name);
                }
                else
                {
                    circuit.setName(StringLib.string(R.string.None));
                }
            }
        }

    }

    /**
     * Sets the 45 iFlow settings of the given index to zero.
     * @param iIndex the index of the iFlow block
     */
    public void zeroIFlowData(int iIndex) {
        // Block iIndex covers bytes iIndex*45 up to iIndex*45 + 44; example: iIndex 2 clears bytes
        // 90 to 134. Nothing is sent.
        final int OFFSET = iIndex * 45;
        final int END = OFFSET + 45;
        for (int i = OFFSET; i < END; i++) {
            this.getEquipconfig().getFlowDataArray().set(i, (byte)0);
        }
    }

    public boolean setIFlowlData(int iIndex, byte bVal, boolean bSend)
    {
        // iIndex is an absolute byte position in the flow array, not an offset within a block.
        getEquipconfig().getFlowDataArray().set(iIndex, bVal);

        // Without bSend the change stays local and true is returned; with it, the whole equipment
        // config is sent and the result of sendMessage is returned.
        if (!bSend)
            return true;
        else
            return CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, this));
    }

    public boolean setSpaIFlowCtrlData(int iIndex, byte bVal, boolean bSend)
    {
        // Same as setIFlowlData but for the spa flow array; sending transmits the full equipment
        // config.
        getEquipconfig().getSpaFlowDataArray().set(iIndex, bVal);
        if (!bSend)
            return true;
        else
            return CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, this));
    }

}
