/*
 * Builds and runs the pump settings screen: it shows a list of pumps, a pump type per pump, an
 * optional background circuit, and eight boxes that each pair a circuit with a speed (RPM) or flow
 * (GPM) value. All of it is read from and written back to the shared flow data array held by the
 * pool configuration, in a block of 45 bytes per pump. onActivate fills the spinners and cells and
 * attaches listeners. onTabChange decodes the selected pump's block into PumpData and calls
 * onTypeChange(false) to update the widgets. User edits go through onSelChange or
 * onSelChangeCircuit, which encode the selections back into the array, send it with
 * MSG_POOL_SETEQUIPCONFIG, and then call onTabChange again to reread it.
 */
package com.app.pentair_slconfig.Pages.IntelliFlo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.app.pentair_slconfig.Controls.PentSpinner;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.NameIDPair;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolCircuit;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.System.PumpData;
import com.app.pentair_slconfig.System.StringLib;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_SETEQUIPCONFIG;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Within each pump block, byte 0 holds the type flags or the background circuit id, byte 3 is a
 * per-box RPM bit mask, byte 4+2i is box i's circuit id, byte 5+2i is its first flow byte (the RPM
 * high byte or the GPM value), and byte 21+i is its RPM low byte.
 */
public class PageIntelliFlo implements IPentSurface {
	
	protected int originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	private ImageButton buttonSave;
	private Button buttonFiltering;
	private Button buttonPriming;
	private PentSpinner spinnerPumps;
	private PentSpinner spinnerPumpTypes;
	/**
	 * Index of the pump being edited, which is also the pump's block number in the flow data
	 * array. onActivate resets it to 0, and the pump spinner listener updates it.
	 */
	private int globalSelectedPumpTabIndex = 0;
	/**
	 * Exactly eight cells, filled in the constructor. A cell's position in this list is the box ID
	 * it receives in onActivate and the box index used in every offset calculation.
	 */
	private ArrayList<CellIntelliFlo> cellList = new ArrayList<CellIntelliFlo>();
	private ArrayList<PumpData> pumpList;
	private ArrayList<NameIDPair> pumpTypeList;
	private PoolConfig2 poolConfig;
	private ArrayList<NameIDPair> circuitList;
	/**
	 * Installed circuits only, with no "None" entry, so position 0 is already a real circuit.
	 * circuitList also has a "None" entry at 0 and five extra device IDs at the end.
	 */
	private ArrayList<NameIDPair> circuitListBackground;

	private PentSpinner spinnerBackgroundCircuit;

	private Context context;
	private ViewGroup parent;
	private RelativeLayout pageLayout;

	private ViewSwitcher pageSwitcher;

	// Constructors
	public PageIntelliFlo(Context context, ViewGroup parent) {
		this.context = context;
		this.parent = parent;

		// The Activity cast assumes the page is always created with an Activity context.
		originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;
		pageLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.page_work_intelliflo, null, false);
		pageLayout.setTag(this);
		// The switcher and the cells are looked up in the parent view, not in pageLayout. Child 0
		// of the switcher is this page, and child 1, when it exists, is a filtering or priming
		// subpage.
		pageSwitcher = (ViewSwitcher) parent.findViewById(R.id.pageSwitcherIntelliFlo);
		buttonFiltering = (Button) pageSwitcher.findViewById(R.id.buttonFiltering);
		buttonFiltering.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Adds a subpage for the current pump as child 1, calls onActivate on it through
				// the IPentSurface stored in its tag, and shows it. onBackButton removes that
				// child again, so the switcher goes back to a single child before the next click.
				pageSwitcher.addView(new PageIntelliFloFiltering(context, pageSwitcher, globalSelectedPumpTabIndex).getView());
				((IPentSurface) (pageSwitcher.getChildAt(1).getTag())).onActivate();
				pageSwitcher.setDisplayedChild(1);
			}
		});
		buttonPriming = (Button) pageSwitcher.findViewById(R.id.buttonPriming);
		buttonPriming.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pageSwitcher.addView(new PageIntelliFloPriming(context, pageSwitcher, globalSelectedPumpTabIndex).getView());
				((IPentSurface) (pageSwitcher.getChildAt(1).getTag())).onActivate();
				pageSwitcher.setDisplayedChild(1);
			}
		});
		cellList.add((CellIntelliFlo) pageSwitcher.findViewById(R.id.cell_intelliflo1));
		cellList.add((CellIntelliFlo) pageSwitcher.findViewById(R.id.cell_intelliflo2));
		cellList.add((CellIntelliFlo) pageSwitcher.findViewById(R.id.cell_intelliflo3));
		cellList.add((CellIntelliFlo) pageSwitcher.findViewById(R.id.cell_intelliflo4));
		cellList.add((CellIntelliFlo) pageSwitcher.findViewById(R.id.cell_intelliflo5));
		cellList.add((CellIntelliFlo) pageSwitcher.findViewById(R.id.cell_intelliflo6));
		cellList.add((CellIntelliFlo) pageSwitcher.findViewById(R.id.cell_intelliflo7));
		cellList.add((CellIntelliFlo) pageSwitcher.findViewById(R.id.cell_intelliflo8));

	}

	// Methods
	@Override
	public void onActivate() {

		// Every activation starts from pump 0 and rebuilds all lists from the current
		// configuration, so changes made elsewhere show up again here.
		globalSelectedPumpTabIndex = 0;
		poolConfig = PentSystem.get().getPoolConfig();
		pumpList = getPumpList(poolConfig);
		spinnerPumps = (PentSpinner) pageSwitcher.findViewById(R.id.spinnerPump);
		ArrayAdapter<PumpData> pumpAdapter = new ArrayAdapter<PumpData>(context, android.R.layout.simple_spinner_item, pumpList);
		pumpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerPumps.setAdapter(pumpAdapter);
		spinnerPumps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// This listener acts on every selection, including the programmatic setSelection
				// below. Each pump change therefore decodes that pump's block through onTabChange.
				spinnerPumps.setByUser(false);
				globalSelectedPumpTabIndex = position;
				onTabChange(poolConfig);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		spinnerPumps.setSelection(globalSelectedPumpTabIndex);
		pumpTypeList = getPumpTypes(poolConfig);
		spinnerPumpTypes = (PentSpinner) pageSwitcher.findViewById(R.id.spinnerPumpType);
		ArrayAdapter<NameIDPair> pumpTypeAdapter = new ArrayAdapter<NameIDPair>(context, android.R.layout.simple_spinner_item, pumpTypeList);
		pumpTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerPumpTypes.setAdapter(pumpTypeAdapter);
		spinnerPumpTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Runs only when isByUser reports true, and clears the flag first. This keeps the
				// setSelection(iPumpType) call in onTypeChange from being taken as a user choice,
				// which would rewrite the pump's block with defaults.
				if (spinnerPumpTypes.isByUser()) {
					spinnerPumpTypes.setByUser(false);
					// The spinner position is used directly as the type id. This works because
					// getPumpTypes adds ids 0, 1, 2, 3 in list order.
					setPumpType(globalSelectedPumpTabIndex, position);
					onTypeChange(true);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		circuitListBackground = getBackgroundCircuitList(poolConfig);
		spinnerBackgroundCircuit = (PentSpinner) pageSwitcher.findViewById(R.id.spinnerBackgroundCircuit);
		ArrayAdapter<NameIDPair> backgroundCircuitAdapter = new ArrayAdapter<NameIDPair>(context, android.R.layout.simple_spinner_item,
						circuitListBackground);
		backgroundCircuitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerBackgroundCircuit.setAdapter(backgroundCircuitAdapter);
		spinnerBackgroundCircuit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Handled only for user picks, for the same reason as the pump type spinner.
				// Programmatic selection in onTypeChange must not write byte 0.
				if (spinnerBackgroundCircuit.isByUser()) {
					spinnerBackgroundCircuit.setByUser(false);
					onSelChangeCircuit(poolConfig, position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		// The circuit list must exist before the cell loop, because each cell is given the same
		// list and selections are stored as indices into it.
		circuitList = getCircuitList(poolConfig);
		int boxID = 0;
		for (CellIntelliFlo cell : cellList) {
			cell.init(context, circuitList, boxID);
			cell.setOnCircuitSelectionChanged(new CellIntelliFlo.OnCircuitSelectionChanged() {
				@Override
				public void selectionChanged(CellIntelliFlo sender, int boxID, int selectedIndex) {
					// Stores the new circuit index for this box in the current pump's PumpData.
					// onSelChange then encodes all eight boxes into the array and sends it.
					PumpData pumpData = pumpList.get(globalSelectedPumpTabIndex);
					pumpData.setSelectedCircuit_IndexForBox(boxID, selectedIndex);
					onSelChange(poolConfig);
				}
			});
			cell.setOnFlowSelectionChangeListener(new CellIntelliFlo.OnFlowSelectionChangeListener() {
				@Override
				public void rpgmSelectionChanged(CellIntelliFlo sender, int boxID, int selectedIndex, int flowMode) {
					// This uses the spinner position rather than globalSelectedPumpTabIndex. The
					// two match once the pump listener has run.
					int selectedPumpTabIndex = spinnerPumps.getSelectedItemPosition();
					PumpData pumpData = pumpList.get(selectedPumpTabIndex);
					// Modes 0, 1 and 2 store the index as RPM, GPM or flow. Any other mode stores
					// nothing but still calls onSelChange.
					switch (flowMode) {
						case 0: {
							pumpData.setSelectedRPM_IndexForBox(boxID, selectedIndex);
							break;
						}
						case 1: {
							pumpData.setSelectedGPM_IndexForBox(boxID, selectedIndex);
							break;
						}
						case 2: {
							pumpData.setSelectedFlow_IndexForBox(boxID, selectedIndex);
						}
					}
					onSelChange(poolConfig);
				}
			});
			boxID++;
		}
		// Explicit first decode for pump 0, so the widgets are filled even before the spinner
		// delivers its first selection event.
		onTabChange(poolConfig);

	}

	@Override
	public void onLeave() {

	}

	@Override
	public int getClassID() {
		return 5;
	}

	@Override
	public void notifyUpdate(Message msg) {

	}

	@Override
	public void cleanUp() {

	}

	@Override
	public View getView() {
		return pageLayout;
	}

	@Override
	public int getOrientation() {
		return 0;
	}

	@Override
	public boolean onBackButton() {
		boolean ret = false;
		// Goes back only when a subpage is shown. It removes that subpage and returns true so the
		// caller does not handle the back press itself.
		if (pageSwitcher.getChildCount() > 1) {
			pageSwitcher.removeViewAt(1);
			pageSwitcher.setDisplayedChild(0);
			ret = true;
		}

		return ret;
	}

	private ArrayList<PumpData> getPumpList(PoolConfig2 poolConfig) {
		ArrayList<PumpData> result = new ArrayList<PumpData>();
		// Defaults to 8 pumps. When isEasyTouch() is true, firmware 2040 or later gives 2 pumps
		// and anything earlier gives 1. For example, at firmware 2050 the list is "Pump 1" and
		// "Pump 2", with ids 1 and 2.
		final int iMaxPumps = 8;
		int iFirmware = (int) poolConfig.getFWVersionNumeric();
		int numPumps = iMaxPumps;
		if (poolConfig.isEasyTouch()) {
			if (poolConfig.iseasyTouchLite())
				;
			if (iFirmware >= 2040) {
				numPumps = 2;
			} else
				numPumps = 1;
		}
		for (int i = 0; i < numPumps; i++) {
			PumpData pump = new PumpData(String.format(Locale.US, "Pump %d", i + 1), i + 1);
			result.add(pump);
		}
		return result;
	}

	private ArrayList<NameIDPair> getPumpTypes(PoolConfig2 poolConfig) {
		ArrayList<NameIDPair> result = new ArrayList<NameIDPair>();
		NameIDPair pair = new NameIDPair(StringLib.string(R.string.None), 0);
		result.add(pair);
		pair = new NameIDPair(StringLib.string(R.string.IntelliFloVF), 1);
		result.add(pair);
		pair = new NameIDPair(StringLib.string(R.string.IntelliFloVS), 2);
		result.add(pair);
		// The fourth type (id 3) is offered when isIntelliTouch() is true, or when isEasyTouch()
		// is true and the numeric firmware is at least 2087.
		if (poolConfig.isIntelliTouch() || poolConfig.isEasyTouch() && poolConfig.isEasyTouch() && (poolConfig.getFWVersionNumeric() >= 2087.0f)) {
			pair = new NameIDPair(StringLib.string(R.string.IntelliFloVSF), 3);
			result.add(pair);
		}
		return result;
	}

	private ArrayList<NameIDPair> getBackgroundCircuitList(PoolConfig2 pC2) {
		ArrayList<NameIDPair> result = new ArrayList<NameIDPair>();
		ArrayList<String> circuitNameList = new ArrayList<String>();
		for (int i = 0; i < pC2.getM_CircuitCount(); i++) {
			PoolCircuit pC = pC2.getPoolCurcuitAt(i);
			// Only installed circuits whose function is not 19 are listed. Each entry shows the
			// circuit name and carries its device ID.
			if (pC2.isCircuitInstalled(pC) && pC.getM_Function() != 19) {
				NameIDPair pair = new NameIDPair(pC.getM_Name(), pC.getM_DeviceID());
				result.add(pair);
			}
		}
		return result;
	}

	private ArrayList<NameIDPair> getCircuitList(PoolConfig2 poolConfig) {
		ArrayList<NameIDPair> result = new ArrayList<NameIDPair>();
		NameIDPair pair = new NameIDPair(StringLib.string(R.string.None), 0);
		result.add(pair);
		ArrayList<String> circuitNameList = new ArrayList<String>();
		for (int i = 0; i < poolConfig.getM_CircuitCount(); i++) {
			PoolCircuit pC = poolConfig.getPoolCurcuitAt(i);
			if (poolConfig.isCircuitInstalled(pC) && pC.getM_Function() != 19) {
				NameIDPair pair1 = new NameIDPair(pC.getM_Name(), pC.getM_DeviceID());
				result.add(pair1);
			}
		}
		// After "None" and the installed circuits, five extra device IDs are appended. The IDs are
		// 155 to 159 when isIntelliTouch() is true, otherwise 130, 131, 129, 128 and 132 for the
		// other family. isValidCircuit accepts exactly these ten IDs.
		String name = "";
		int id=0;
		if (poolConfig.isIntelliTouch()) {
			name = PentSystem.get().deviceIDToString(poolConfig, (byte) 155);
			id = 155;
		} else if (poolConfig.isEasyTouch() || poolConfig.iseasyTouchLite()) {
			name = PentSystem.get().deviceIDToString(poolConfig, (byte) 130);
			id = 130;
		}
		result.add(new NameIDPair(name, id));
		if (poolConfig.isIntelliTouch()) {
			name = PentSystem.get().deviceIDToString(poolConfig, (byte) 156);
			id = 156;
		} else if (poolConfig.isEasyTouch() || poolConfig.iseasyTouchLite()) {
			name = PentSystem.get().deviceIDToString(poolConfig, (byte) 131);
			id = 131;
		}
		result.add(new NameIDPair(name, id));
		if (poolConfig.isIntelliTouch()) {
			name = PentSystem.get().deviceIDToString(poolConfig, (byte) 157);
			id = 157;
		} else if (poolConfig.isEasyTouch() || poolConfig.iseasyTouchLite()) {
			name = PentSystem.get().deviceIDToString(poolConfig, (byte) 129);
			id = 129;
		}
		result.add(new NameIDPair(name, id));
		if (poolConfig.isIntelliTouch()) {
			name = PentSystem.get().deviceIDToString(poolConfig, (byte) 158);
			id = 158;
		} else if (poolConfig.isEasyTouch() || poolConfig.iseasyTouchLite()) {
			name = PentSystem.get().deviceIDToString(poolConfig, (byte) 128);
			id = 128;
		}
		result.add(new NameIDPair(name, id));
		if (poolConfig.isIntelliTouch()) {
			name = PentSystem.get().deviceIDToString(poolConfig, (byte) 159);
			id = 159;
		} else if (poolConfig.isEasyTouch() || poolConfig.iseasyTouchLite()) {
			name = PentSystem.get().deviceIDToString(poolConfig, (byte) 132);
			id = 132;
		}
		result.add(new NameIDPair(name, id));

		return result;
	}

	private void onTabChange(PoolConfig2 pC2) {
		final int iMaxCircuitsBoxes = 8;
		// Byte 0 of the pump block decides the type. Bit 0x80 means type 2 and bit 0x40 means type
		// 3. Otherwise a valid circuit in the low 7 bits means type 1, and anything else means
		// type 0. For example, 0x86 gives type 2 even though its low bits name a circuit.
		Byte byCirType = pC2.getEquipconfig().getFlowDataArray().get(globalSelectedPumpTabIndex * 45);
		PoolCircuit pC = pC2.getCircuitByDeviceID(byCirType & 0x7f);
		if ((byCirType & 0x80) != 0)
			setPumpType(globalSelectedPumpTabIndex, 2);
		else if ((byCirType & 0x40) != 0)
			setPumpType(globalSelectedPumpTabIndex, 3);
		else if (((pC != null) && isValidCircuit(pC.getM_DeviceID())))
			setPumpType(globalSelectedPumpTabIndex, 1);
		else
			setPumpType(globalSelectedPumpTabIndex, 0);
		if (getPumpType(globalSelectedPumpTabIndex) == 1) {
			// For type 1 the low 7 bits are the background circuit id, and its position in
			// circuitListBackground becomes the stored selection. If no entry matches, the
			// previous index is kept.
			Byte bySetting = pC2.getEquipconfig().getFlowDataArray().get(globalSelectedPumpTabIndex * 45);
			bySetting = (byte) (0x7f & (int) bySetting);
			for (int iCir = 0; iCir < circuitListBackground.size(); iCir++) {
				if (circuitListBackground.get(iCir).getId() == bySetting) {
					pumpList.get(globalSelectedPumpTabIndex).BackgroundCicruit_SelectedIndex = iCir;
					break;
				}
			}
		}
		// The pump is taken from the spinner position while the type comes from
		// globalSelectedPumpTabIndex. Both are expected to be the same pump.
		PumpData pumpData = pumpList.get(spinnerPumps.getSelectedItemPosition());
		for (int i = 0; i < iMaxCircuitsBoxes; i++) {
			if (getPumpType(globalSelectedPumpTabIndex) != 0) {
				boolean bDone = false;
				// Each box's circuit id is matched by unsigned value against circuitList, and the
				// matching position is stored and shown. If no entry matches, the box keeps its
				// earlier index. Type 0 stores -1 instead, which later hides the cell.
				Byte bySetting = pC2.getEquipconfig().getFlowDataArray().get(circuitOffset(i));
				for (int iCir = 0; (iCir < circuitList.size()) && !bDone; iCir++) {
					if (circuitList.get(iCir).getId() == (0xff & bySetting)) {
						pumpData.setSelectedCircuit_IndexForBox(i, iCir);
						cellList.get(i).setCircuitSelection(iCir);
						break;
					}
				}
			} else {
				pumpData.setSelectedCircuit_IndexForBox(i, -1);
			}
		}
		onTypeChange(false);
	}

	private void setPumpType(int pumpIndex, int iNew) {
		pumpList.get(pumpIndex).PumpType_SelectedIndex = iNew;
	}

	/**
	 * Returns true for an installed circuit with function other than 19 and the given device ID,
	 * or for one of the ten extra IDs from getCircuitList. It reads the poolConfig field, not a
	 * parameter.
	 */
	private boolean isValidCircuit(int iCircuitID) {
		boolean z = true;
		for (int i = 0; i < poolConfig.getM_CircuitCount(); i++) {
			PoolCircuit pC = poolConfig.getPoolCurcuitAt(i);
			if (poolConfig.isCircuitInstalled(pC) && pC.getM_Function() != 19 && pC.getM_DeviceID() == iCircuitID) {
				return z;
			}
		}
		switch (iCircuitID) {
			case 155:
			case 156:
			case 157:
			case 158:
			case 159:
			case 130:
			case 131:
			case 129:
			case 128:
			case 132:
				break;
			default:
				z = false;
		}
		return z;
	}

	private int getPumpType(int pumpIndex) {
		return pumpList.get(pumpIndex).PumpType_SelectedIndex;
	}

	/**
	 * Uses the pump spinner's position. For box 3 of pump 1 the offset is 4 + 6 + 45 = 55.
	 */
	private int circuitOffset(int iFlow) {
		// Returns first byte of flow description (1st circuit byte)
		return 4 + iFlow * 2 + spinnerPumps.getSelectedItemPosition() * 45;
	}

	private void onTypeChange(boolean bUI) {
		int iPumpType = getPumpType(globalSelectedPumpTabIndex);
		// When bUI is true the type was picked by the user. The selected pump's block is then
		// reset to that type's defaults before the widgets are refreshed from it.
		if (bUI) {
			if (iPumpType == 2) {
				int iMaxCircuitsBoxes = 8;
				int iN4X160 = 0;
				for (int iCheck = 0; iCheck < iMaxCircuitsBoxes; iCheck++) {
					Byte byCirType = poolConfig.getEquipconfig().getFlowDataArray().get(iCheck * 45);
					if ((0xff & byCirType) >= 0x80)
						++iN4X160;
				}
			}
		}
		// Puts the spinner back on the decoded type. Its listener ignores this call because of the
		// isByUser check.
		spinnerPumpTypes.setSelection(iPumpType);
		if (iPumpType == 1) {
			spinnerBackgroundCircuit.setVisibility(View.VISIBLE);
			spinnerBackgroundCircuit.setEnabled(true);
			pageSwitcher.findViewById(R.id.textViewBackgroundCircuit).setVisibility(View.VISIBLE);
		} else {
			spinnerBackgroundCircuit.setVisibility(View.INVISIBLE);
			spinnerBackgroundCircuit.setEnabled(false);
			pageSwitcher.findViewById(R.id.textViewBackgroundCircuit).setVisibility(View.INVISIBLE);
		}
		// RPM/GPM switching is first turned off for every cell. The box loop below turns it on
		// again only for valid boxes on type 3 pumps.
		for (int i = 0; i < cellList.size(); i++) {
			cellList.get(i).enableRGPM(false);
		}
		// Start of this pump's 45-byte block, for example 90 for pump index 2.
		int iBase = globalSelectedPumpTabIndex * 45;
		if (iPumpType == 1) {
			if (pumpList.get(globalSelectedPumpTabIndex).BackgroundCicruit_SelectedIndex < 0)
				pumpList.get(globalSelectedPumpTabIndex).BackgroundCicruit_SelectedIndex = 0;
			// A negative stored background index is clamped to 0, so type 1 always shows some
			// background circuit.
			int indexBgnd = pumpList.get(globalSelectedPumpTabIndex).BackgroundCicruit_SelectedIndex;
			byte byCir = (byte) circuitList.get(indexBgnd).getId();
			spinnerBackgroundCircuit.setSelection(indexBgnd);
			// Type 1 defaults: every box gets circuit 0 with a first flow byte of 30, and bytes 1
			// to 3 and 20 to 29 get fixed values. The first flow byte is read as GPM, so 30
			// decodes to list index 15.
			if (bUI) {
				poolConfig.zeroIFlowData(globalSelectedPumpTabIndex);
				poolConfig.setIFlowlData(iBase + 1, (byte) 15, false);
				poolConfig.setIFlowlData(iBase + 2, (byte) 2, false);
				poolConfig.setIFlowlData(iBase + 3, (byte) 0, false);
				for (int i = 0; i < 8; i++) {
					poolConfig.setIFlowlData(iBase + 4 + i * 2, (byte) 0, false);
					poolConfig.setIFlowlData(iBase + 5 + i * 2, (byte) 30, false);
				}
				poolConfig.setIFlowlData(iBase + 20, (byte) 30, false);
				poolConfig.setIFlowlData(iBase + 21, (byte) 55, false);

				poolConfig.setIFlowlData(iBase + 22, (byte) 5, false);
				
				poolConfig.setIFlowlData(iBase + 23, (byte) 10, false);	
				
				poolConfig.setIFlowlData(iBase + 24, (byte) 60, false);
				poolConfig.setIFlowlData(iBase + 25, (byte) 5, false);
				poolConfig.setIFlowlData(iBase + 26, (byte) 1, false);
				poolConfig.setIFlowlData(iBase + 27, (byte) 50, false);
				poolConfig.setIFlowlData(iBase + 28, (byte) 0, false);
				poolConfig.setIFlowlData(iBase + 29, (byte) 10, false);
				// Byte 0 is written last, and it is the only write that passes true. The value
				// read into byCir above is replaced by 6 here.
				byCir = 6;
				poolConfig.setIFlowlData(iBase, (byte) byCir, true);
			}
		} else if (iPumpType == 2) {
			// Type 2 defaults: each box's high byte is 3 and its low byte is -24 (0xE8), so the
			// speed word is 3 × 256 + 232 = 1000 RPM. loadRPMFlows turns that into list index 60.
			if (bUI) {
				poolConfig.zeroIFlowData(globalSelectedPumpTabIndex);
				poolConfig.setIFlowlData(iBase + 1, (byte) 15, false);
				poolConfig.setIFlowlData(iBase + 2, (byte) 2, false);
				poolConfig.setIFlowlData(iBase + 3, (byte) 0, false);
				for (int i = 0; i < 8; i++) {
					poolConfig.setIFlowlData(iBase + 4 + i * 2, (byte) 0, false);
					poolConfig.setIFlowlData(iBase + 5 + i * 2, (byte) 3, false);
					poolConfig.setIFlowlData(iBase + 21 + i, (byte) -24, false);
				}
				poolConfig.setIFlowlData(iBase + 20, (byte) 30, false);
				poolConfig.setIFlowlData(iBase + 29, (byte) 10, false);
				// Sets the 0x80 flag that onTabChange decodes as type 2. Unlike the type 1 and
				// type 3 branches, this write passes false.
				poolConfig.setIFlowlData(iBase, (byte) 128, false);
			}
		} else if (iPumpType == 3) {
			// Type 3 defaults: each box gets circuit 0 and a flow byte of 30, bytes 30 to 37 are
			// set to -1, and the RPM mask in byte 3 is cleared, so every box starts in GPM mode.
			if (bUI) {
				poolConfig.zeroIFlowData(globalSelectedPumpTabIndex);
				for (int i = 0; i < 8; i++) {
					poolConfig.setIFlowlData(iBase + 4 + i * 2, (byte) 0, false);
					poolConfig.setIFlowlData(iBase + 5 + i * 2, (byte) 30, false);
					poolConfig.setIFlowlData(iBase + 30 + i, (byte) -1, false);
				}
				poolConfig.setIFlowlData(iBase + 3, (byte) 0, false);
				poolConfig.setIFlowlData(iBase, (byte) 64, true);
			}
		} else if (iPumpType == 0) {
			// Type 0 only clears byte 0. The rest of the block is left as it was.
			poolConfig.setIFlowlData(iBase, (byte) 0, true);
		}
		PumpData pumpData = (PumpData) pumpList.get(globalSelectedPumpTabIndex);
		int iMaxCircuitsBoxes = 8;
		// A box shows its flow controls only when the pump has a type and the box's circuit id
		// passes isValidCircuit. The result is also recorded in the PumpData enable arrays.
		for (int i = 0; i < iMaxCircuitsBoxes; i++) {
			Byte byCir = poolConfig.getEquipconfig().getFlowDataArray().get(circuitOffset(i));
			boolean bValid = false;
			if ((iPumpType != 0) && isValidCircuit(0xff & byCir))
				bValid = true;
			cellList.get(i).showFlowBox(bValid);
			pumpData.flowBoxesEnable[i] = bValid;
			if (bValid) {
				cellList.get(i).showFlowBox(true);
				if (iPumpType == 3)
					cellList.get(i).enableRGPM(true);
			} else {
				cellList.get(i).showFlowBox(false);
				pumpData.flowBoxesEnable[i] = false;
			}
			pumpData.circuitBoxesEnable[i] = (iPumpType != 0);
			int selectedCircuitIndex = getCircuitIndex(i, globalSelectedPumpTabIndex);
			cellList.get(i).setCircuitSelection(selectedCircuitIndex);
			// An index outside circuitList, such as the -1 stored for type 0, hides and disables
			// the cell. The filtering and priming buttons are shown or hidden on every pass, so
			// box 7 decides their final visibility.
			if (selectedCircuitIndex < 0 || selectedCircuitIndex >= circuitList.size()) {
				cellList.get(i).showRPGM(false);
				cellList.get(i).setVisibility(View.GONE);
				cellList.get(i).setEnabled(false);
				buttonFiltering.setVisibility(View.GONE);
				buttonPriming.setVisibility(View.GONE);
			} else {
				cellList.get(i).showRPGM(true);
				cellList.get(i).setVisibility(View.VISIBLE);
				cellList.get(i).setEnabled(true);
				buttonFiltering.setVisibility(View.VISIBLE);
				buttonPriming.setVisibility(View.VISIBLE);
			}
		}
		// Byte 3 holds one bit per box. For example, with flags 0x05, boxes 0 and 2 are in RPM
		// mode and the rest are in GPM mode.
		Byte byRPMFlags = poolConfig.getEquipconfig().getFlowDataArray().get(iBase + 3);
		for (int i = 0; i < iMaxCircuitsBoxes; i++) {
			// Type 2 always uses RPM. The speed is rebuilt as high byte × 256 + low byte, and the
			// matching list index is selected. For example, 0x05 and 0xDC give 1500 RPM, which is
			// index 110.
			if (iPumpType == 2) {
				byte b0 = poolConfig.getEquipconfig().getFlowDataArray().get(flowOffset1(globalSelectedPumpTabIndex, i));
				byte b1 = poolConfig.getEquipconfig().getFlowDataArray().get(flowOffset2(globalSelectedPumpTabIndex, i));
				int w = (int) (0xff & b0) << 8 | ((int) (0xff & b1));
				loadRPMFlows(i, w, pumpData);
				pumpData.RPMCheck[i] = true;
				pumpData.GPMCheck[i] = false;
				cellList.get(i).setRGPMValues(pumpData.getRPMValues(i), pumpData.getGPMValues(i), pumpData.getSelectedRPM_IndexForBox(i), true);
				cellList.get(i).setRPMCheck(true);
				cellList.get(i).setFlowMode(0);
				int selectedRPMINdex = pumpData.getSelectedRPM_IndexForBox(i);
				cellList.get(i).setRGPMSelection(selectedRPMINdex);
			} else if (iPumpType == 3) {
				// For type 3 both lists are loaded. The flag bit chooses which list the cell shows
				// and which mode it uses: 0 for RPM, 1 for GPM.
				boolean bRPM = ((1 << i & byRPMFlags) != 0);
				byte b0 = poolConfig.getEquipconfig().getFlowDataArray().get(flowOffset1(globalSelectedPumpTabIndex, i));
				byte b1 = poolConfig.getEquipconfig().getFlowDataArray().get(flowOffset2(globalSelectedPumpTabIndex, i));
				int w = (int) (0xff & b0) << 8 | ((int) (0xff & b1));
				loadRPMFlows(i, w, pumpData);
				int r = (int) (0xff & poolConfig.getEquipconfig().getFlowDataArray().get(flowOffset1(globalSelectedPumpTabIndex, i)));
				loadGPMFlows(i, r, pumpData);
				if (bRPM) {
					pumpData.RPMCheck[i] = true;
					pumpData.GPMCheck[i] = false;
					cellList.get(i).setRGPMValues(pumpData.getRPMValues(i), pumpData.getGPMValues(i), pumpData.getSelectedRPM_IndexForBox(i), true);
					cellList.get(i).setRPMCheck(true);
					cellList.get(i).setFlowMode(0);
					int selectedRPMINdex = pumpData.getSelectedRPM_IndexForBox(i);
					cellList.get(i).setRGPMSelection(selectedRPMINdex);
				} else {
					pumpData.GPMCheck[i] = true;
					pumpData.RPMCheck[i] = false;
					cellList.get(i).setRPMCheck(false);
					cellList.get(i).setRGPMValues(pumpData.getRPMValues(i), pumpData.getGPMValues(i), pumpData.getSelectedGPM_IndexForBox(i), false);
					cellList.get(i).setFlowMode(1);
					int selectedGPMINdex = pumpData.getSelectedGPM_IndexForBox(i);
					cellList.get(i).setRGPMSelection(selectedGPMINdex);
				}
			} else {
				// Type 0 and type 1 read only the single GPM byte. The value is selected only when
				// it lies in the range 15 to 130.
				int r = (int) (0xff & poolConfig.getEquipconfig().getFlowDataArray().get(flowOffset1(globalSelectedPumpTabIndex, i)));
				loadGPMFlows(i, r, pumpData);
				cellList.get(i).showFlowBox(true);
				pumpData.RPMCheck[i] = false;
				pumpData.GPMCheck[i] = true;
				cellList.get(i).setRGPMValues(pumpData.getRPMValues(i), pumpData.getGPMValues(i), pumpData.getSelectedGPM_IndexForBox(i), false);
				cellList.get(i).setFlowMode(1);
				int selectedGPMINdex = pumpData.getSelectedGPM_IndexForBox(i);
				cellList.get(i).setRGPMSelection(selectedGPMINdex);
			}
			// The braces below are a plain block, not the body of this if. They run for every
			// type.
			if (iPumpType == 0)
				pumpData.setSelectedFlow_IndexForBox(i, -1);
			{
				// Circuit index 0 is the "None" entry, so its flow and RPM/GPM controls are hidden
				// and the cell is put in mode 2.
				int selectedCircuitIndex = getCircuitIndex(i, globalSelectedPumpTabIndex);
				if (selectedCircuitIndex == 0) {
					cellList.get(i).showFlowBox(false);
					cellList.get(i).showRPGM(false);
					cellList.get(i).setFlowMode(2);
				}
			}
		}
		// The switch below runs after this if and sets the final enabled state. Type 1 enables
		// filtering only, type 2 enables priming only, and types 0 and 3 enable neither.
		if (iPumpType == 1) {
			Button buttonFiltering = (Button) pageSwitcher.findViewById(R.id.buttonFiltering);
			buttonFiltering.setEnabled(true);
		} else if (iPumpType == 2) {
			Button buttonFiltering = (Button) pageSwitcher.findViewById(R.id.buttonFiltering);
			buttonFiltering.setEnabled(true);
		} else {
			Button buttonFiltering = (Button) pageSwitcher.findViewById(R.id.buttonFiltering);
			buttonFiltering.setEnabled(false);
		}
		switch (iPumpType) {
			case 0: 
			case 3:
				buttonFiltering.setEnabled(false);
				buttonPriming.setEnabled(false);
				break;
			case 1: 
				buttonFiltering.setEnabled(true);
				buttonPriming.setEnabled(false);
				break;
			case 2: 
				buttonFiltering.setEnabled(false);
				buttonPriming.setEnabled(true);
				break;
		}
		
		// After a user type change, the block is decoded again. That calls onTypeChange(false),
		// which does not recurse, so the chain stops there.
		if (bUI) {
			onTabChange(poolConfig);
		}
	}

	/**
	 * Same formula as the one-argument overload, but with an explicit pump index. For pump 1, box
	 * 2, it gives 45 + 4 + 4 = 53.
	 */
	private int circuitOffset(int selectedPumpTabIndex, int iFlow) {
		return selectedPumpTabIndex * 45 + 4 + iFlow * 2;
	}

	/**
	 * First flow byte of a box: 54 for pump 1, box 2. It holds the RPM high byte, or the GPM value
	 * in GPM mode.
	 */
	private int flowOffset1(int selectedPumpTabIndex, int iFlow) {
		return selectedPumpTabIndex * 45 + 5 + iFlow * 2;
	}

	/**
	 * RPM low byte of a box: 45 + 21 + 2 = 68 for pump 1, box 2. These eight bytes follow each
	 * other, unlike the paired circuit and flow bytes.
	 */
	private int flowOffset2(int selectedPumpTabIndex, int iFlow) {
		return selectedPumpTabIndex * 45 + 21 + iFlow;
	}

	/**
	 * Rebuilds the box's list with 306 entries, from 400 to 3450 RPM in steps of 10. The index is
	 * set only on an exact match, (speed − 400) / 10. Otherwise the previous index stays.
	 */
	private void loadRPMFlows(int iFlow, int wSetting, PumpData pumpData) {
		pumpData.getRPMValues(iFlow).clear();
		for (int iRPM = 400; iRPM <= 3450; iRPM += 10) {
			pumpData.getRPMValues(iFlow).add(String.format(Locale.US, "%d RPM", iRPM));
			if (wSetting == iRPM)
				pumpData.setSelectedRPM_IndexForBox(iFlow, pumpData.getRPMValues(iFlow).size() - 1);
		}
	}

	/**
	 * Same 306-entry list as loadRPMFlows, but it leaves the selected index unchanged and returns
	 * the list.
	 */
	private ArrayList<String> loadRPMValues(int iFlow, PumpData pumpData) {
		pumpData.getRPMValues(iFlow).clear();
		for (int iRPM = 400; iRPM <= 3450; iRPM += 10) {
			pumpData.getRPMValues(iFlow).add(String.format(Locale.US, "%d RPM", iRPM));
		}
		return pumpData.getRPMValues(iFlow);
	}

	/**
	 * Rebuilds a 116-entry list for 15 to 130 GPM. A match selects index GPM − 15, for example 30
	 * → 15. A value outside that range leaves the selection as it was.
	 */
	private void loadGPMFlows(int iFlow, int wSetting, PumpData pumpData) {
		pumpData.getGPMValues(iFlow).clear();
		for (int iGPM = 15; iGPM <= 130; iGPM++) {
			pumpData.getGPMValues(iFlow).add(String.format(Locale.US, "%d GPM", iGPM));
			if (wSetting == iGPM) {
				pumpData.setSelectedGPM_IndexForBox(iFlow, pumpData.getGPMValues(iFlow).size()-1);
			}
		}
	}

	private ArrayList<String> loadGPMValues(int iFlow, PumpData pumpData) {
		pumpData.getGPMValues(iFlow).clear();
		for (int iGPM = 15; iGPM <= 130; iGPM++) {
			pumpData.getGPMValues(iFlow).add(String.format(Locale.US, "%d GPM", iGPM));
		}
		return pumpData.getGPMValues(iFlow);
	}

	/**
	 * Returns the circuitList index stored for a box. This is -1 after a type 0 decode.
	 */
	private int getCircuitIndex(int boxIndex, int selectedPumpTabIndex) {
		PumpData pumpData = pumpList.get(selectedPumpTabIndex);
		return pumpData.getSelectedCircuit_IndexForBox(boxIndex);
	}

	private void onSelChangeCircuit(PoolConfig2 pC2, int circuitIndex) {
		int iSel = globalSelectedPumpTabIndex;
		int iOffset = iSel * 45;
		Byte byCir = (byte) circuitListBackground.get(circuitIndex).getId();
		// Writes the chosen background circuit id into byte 0 of the pump's block. This replaces
		// any type flag bits there. The block is then sent and decoded again.
		pC2.getEquipconfig().getFlowDataArray().set(iOffset, (byte) byCir);
		CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, pC2));
		onTabChange(pC2);
	}

	/**
	 * Encodes the eight boxes of the spinner-selected pump back into its block. Types 1 to 3 send
	 * the array once, after box 7 is written. Type 0 writes only the circuit ids and sends
	 * nothing.
	 */
	private void onSelChange(PoolConfig2 pC2) {
		int selectedPumpTabIndex = spinnerPumps.getSelectedItemPosition();
		final int iMaxCircuitsBoxes = 8;
		int iPumpType = getPumpType(selectedPumpTabIndex);
		PumpData pumpData = pumpList.get(selectedPumpTabIndex);
		// -1 is used as "no background circuit", so the conflict check below can only match for a
		// type 1 pump that has a background selection.
		byte bySelCircuit = -1;
		if (iPumpType == 1) {
			int iIndex = pumpData.BackgroundCicruit_SelectedIndex;
			if (iIndex >= 0)
				bySelCircuit = (byte) circuitListBackground.get(iIndex).getId();
		}
		for (int i = 0; i < iMaxCircuitsBoxes; i++) {
			int initialIndex = pumpData.getSelectedCircuit_IndexForBox(i);
			// An unset box, index -1, is written as circuitList entry 0, which is the "None" entry
			// with id 0.
			if (initialIndex < 0)
				initialIndex = 0;
			NameIDPair vp = circuitList.get(initialIndex);
			Byte byCircuit = (byte) vp.getId();
			// A box that uses the background circuit triggers a warning. The circuit is still
			// written. Setting bySelCircuit to -1 afterwards means the warning appears at most
			// once per call.
			if (byCircuit == bySelCircuit && iPumpType == 1) {
				AlertDialog alertDialog = new AlertDialog.Builder(context).create();
				alertDialog.setTitle(StringLib.string(R.string.app_name));
				alertDialog.setMessage(StringLib.string(R.string.SelectingThisDialogFiltering));
				alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				});
				alertDialog.show();
				bySelCircuit = -1;
			}
			// The circuit id must be stored before the flow bytes. The RPM/GPM section that
			// follows only writes flow data for this box.
			pC2.getEquipconfig().getFlowDataArray().set(circuitOffset(i), (byte) byCircuit);
			boolean bOK = (byCircuit != 0x00) && (iPumpType != 0);
			cellList.get(i).showFlowBox(bOK);
			if (bOK) {
				cellList.get(i).showFlowBox(true);
				if (iPumpType == 3)
					cellList.get(i).showRPGM(true);
				else
					cellList.get(i).showRPGM(false);
			} else {
				cellList.get(i).showFlowBox(false);
				cellList.get(i).showRPGM(false);
			}
			if (iPumpType == 2) {
				final int rpmIndex = pumpData.getSelectedRPM_IndexForBox(i);
				// Turns the list index back into a speed. For example, index 110 → 1500 RPM =
				// 0x05DC, stored as high byte 5 at flowOffset1 and low byte 0xDC at flowOffset2.
				int wSpeed = rpmIndex * 10 + 400;
				int byLo = (int) (0xff & wSpeed);
				int byHi = (int) (0xff00 & wSpeed) >> 8;
				pC2.getEquipconfig().getFlowDataArray().set(flowOffset1(selectedPumpTabIndex, i), (byte) byHi);
				pC2.getEquipconfig().getFlowDataArray().set(flowOffset2(selectedPumpTabIndex, i), (byte) byLo);
				// The send happens only on the last box, so the controller receives all eight
				// boxes in a single message.
				if (i == 7) {
					CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, pC2));
				}
				cellList.get(i).showFlowBox(true);
			} else if (iPumpType == 3) {
				final int selectedGPMIndex = pumpData.getSelectedGPM_IndexForBox(i);
				final int selectedRPMIndex = pumpData.getSelectedRPM_IndexForBox(i);
				// Reloading the lists can replace the stored indices with the 1000 RPM and 30 GPM
				// seeds. The indices saved just above are restored right after, so the user's
				// picks survive.
				loadRPMFlows(i, 1000, pumpData);
				loadGPMFlows(i, 30, pumpData);
				pumpData.setSelectedGPM_IndexForBox(i, selectedGPMIndex);
				pumpData.setSelectedRPM_IndexForBox(i, selectedRPMIndex);
				byte byRPMFlags = (byte) (0xff & pC2.getEquipconfig().getFlowDataArray().get(selectedPumpTabIndex * 45 + 3));
				// Compares this box's bit in byte 3 with the cell's current mode. The bit changes
				// only when the two differ. For example, switching box 2 to RPM turns flags 0x01
				// into 0x05.
				boolean bConfigRPM = ((1 << i & byRPMFlags) != 0);
				boolean bRPM = cellList.get(i).isRPM();
				if (bRPM && !bConfigRPM) {
					byRPMFlags = (byte) (1 << i | byRPMFlags);
					pC2.getEquipconfig().getFlowDataArray().set(selectedPumpTabIndex * 45 + 3, byRPMFlags);
				}
				if (!bRPM && bConfigRPM) {
					byRPMFlags = (byte) ((~(1 << i)) & byRPMFlags);
					pC2.getEquipconfig().getFlowDataArray().set(selectedPumpTabIndex * 45 + 3, byRPMFlags);
				}
				if (bRPM) {
					int rpmIndex = pumpData.getSelectedRPM_IndexForBox(i);
					final int wSpeed = rpmIndex * 10 + 400;
					byte byLo = (byte) (0xff & wSpeed);
					byte byHi = (byte) ((0xff00 & wSpeed) >> 8);
					pC2.getEquipconfig().getFlowDataArray().set(flowOffset1(selectedPumpTabIndex, i), byHi);
					pC2.getEquipconfig().getFlowDataArray().set(flowOffset2(selectedPumpTabIndex, i), byLo);
					if (i == 7)
						CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, pC2));
					cellList.get(i).showFlowBox(true);
				} else {
					// In GPM mode only the first flow byte is written, as list index + 15. For
					// example, index 15 is stored as 30.
					short wGPM = (short) (pumpData.getSelectedGPM_IndexForBox(i) + 15);
					pC2.getEquipconfig().getFlowDataArray().set(flowOffset1(selectedPumpTabIndex, i), (byte) wGPM);
					if (i == 7)
						CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, pC2));
					cellList.get(i).showFlowBox(true);
				}
			} else if (iPumpType == 1) {
				// Type 1 boxes always store GPM in the first flow byte, using the same index + 15
				// encoding as type 3's GPM mode.
				short wGPM = (short) (pumpData.getSelectedGPM_IndexForBox(i) + 15);
				pC2.getEquipconfig().getFlowDataArray().set(flowOffset1(selectedPumpTabIndex, i), (byte) wGPM);
				if (i == 7)
					CommServer.get().sendMessage(MSG_POOL_SETEQUIPCONFIG.QUERY((short) 0, pC2));
				cellList.get(i).showFlowBox(true);
			}
		}
		// Decodes the block that was just written, so the widgets show exactly what was stored,
		// including any box whose value changed.
		onTabChange(pC2);
	}

}
