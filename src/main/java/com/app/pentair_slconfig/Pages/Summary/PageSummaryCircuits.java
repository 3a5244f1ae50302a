/*
 * Lists the pool's circuits as a vertical column of toggle buttons, one CellCircuitStatus per
 * visible circuit. The constructor inflates the layout into this view and calls createTable, which
 * builds cells from the pool configuration. Later refreshes, from onActivate or a notifyUpdate
 * whose arg1 is 12500, call enforceUpdate on every cell so each re-reads its circuit's state. A
 * tap on a cell sends a button-press message carrying the opposite of the circuit's current state
 * and recolours that cell straight away.
 */
package com.app.pentair_slconfig.Pages.Summary;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.DefinitionsHelper;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolCircuit;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.communication.CommServer;
import com.app.pentair_slconfig.messages.MSG_POOL_BUTTONPRESS;

import java.util.ArrayList;

/**
 * put summary of teh system here
 */
public class PageSummaryCircuits extends RelativeLayout implements IPentSurface {

    private RelativeLayout  pageLayout;
    private Context  context;
    private ViewGroup  parent;
    /**
     * Holds one cell per shown circuit; createTable matches entries by circuit ID.
     */
    private ArrayList<CellCircuitStatus>    cellCircuitStatusArrayList;
    private LinearLayout        tableLayout;

    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;


    public PageSummaryCircuits(Context context, ViewGroup parent) {
        super(context);
        this.context = context;
        this.parent = parent;
        originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;
        cellCircuitStatusArrayList = new ArrayList();
        // Because attachToRoot is true, inflate adds the layout under this RelativeLayout and
        // returns this, so pageLayout is the page itself.
        pageLayout = (RelativeLayout)  LayoutInflater.from(context).inflate(R.layout.page_work_summary_circuits, this,true);

        tableLayout = (LinearLayout)pageLayout.findViewById(R.id.circuitTable);
        createTable();
    }

    @Override
    public void onActivate() {
        updateTable();
    }

    @Override
    public void onLeave() {

    }

    @Override
    public int getClassID() { return 25; }

    @Override
    public void notifyUpdate(Message msg)
    {
        // Only messages with arg1 equal to 12500 refresh the table; msg must not be null, since
        // arg1 is read directly.
        if (msg.arg1 == 12500)
        {
            updateTable();
        }
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public View getView() {return null;}

    @Override
    public int getOrientation() { return originalOrientation; }

    @Override
    public boolean onBackButton() { return false; }

    //..implementations.....
    private void updateTable()
    {
        // With no cells, as when there is no pool configuration, a refresh does nothing.
        if (cellCircuitStatusArrayList != null && cellCircuitStatusArrayList.size() > 0)
        {
            for (CellCircuitStatus cellCircuitStatus: cellCircuitStatusArrayList)
            {
                // enforceUpdate is used rather than notifyUpdate, so a cell still in its post-tap
                // hold recolours from the circuit's current state as well.
                cellCircuitStatus.enforceUpdate();
            }
        }
    }

    private void createTable()
    {
        PoolConfig2 poolConfig =  PentSystem.get().getPoolConfig();
        // Without a pool configuration the table stays empty.
        if (poolConfig != null)
        {
            int componentCount = poolConfig.getM_CircuitCount();
            for (int i = 0; i < componentCount; i++)
            {
                PentSystem.get().getPoolConfig().getPoolCurcuitAt(i).getM_Name();
                final PoolCircuit pc = PentSystem.get().getPoolConfig().getPoolCurcuitAt(i);

                // Hidden and invalid circuits get no cell; for example, five circuits with one
                // marked hidden produce four buttons.
                if (pc.getM_Interface() != DefinitionsHelper.POOLINT_DONTSHOW && pc.getM_Interface() != DefinitionsHelper.POOLINT_INVALID)
                {

                    CellCircuitStatus cellCircuitStatus = null;
                    // Reusing a cell by circuit ID keeps repeated calls from adding duplicate
                    // buttons; an existing cell is refreshed instead.
                    for (CellCircuitStatus cell : cellCircuitStatusArrayList)
                    {
                        if (cell.getCircuit().getM_CircuitID() == pc.getM_CircuitID())
                        {
                            cellCircuitStatus = cell;
                            cellCircuitStatus.notifyUpdate(null);
                            break;
                        }
                    }
                    if (cellCircuitStatus == null)
                    {
                        // New cells are appended to the column in configuration order.
                        cellCircuitStatus = new CellCircuitStatus(this.context, pageLayout, pc);
                        cellCircuitStatusArrayList.add(cellCircuitStatus);
                        tableLayout.addView(cellCircuitStatus.getView());

                        // A final copy lets the click listener capture the cell.
                        final CellCircuitStatus finalCellCircuitStatus = cellCircuitStatus;
                        cellCircuitStatus.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view)
                            {
                                int state2 = 0;

                                MSG_POOL_BUTTONPRESS onOffMsg   = MSG_POOL_BUTTONPRESS.QUERY((short) 0);
                                // The toggle is based on the circuit's current state: 0 sends 1,
                                // and any nonzero value, such as 1 or 2, sends 0.
                                state2 = pc.getM_State();

                                if (state2 == 0) {
                                    state2 = 1;
                                } else {state2 = 0;}

                                // The press is addressed by controller index 0 plus this circuit's
                                // ID.
                                onOffMsg.setControllerIndex(0);
                                onOffMsg.setCircuitID(pc.getM_CircuitID() ) ;
                                onOffMsg.setOnOff(state2);
                                Log.i("PPP","sending = "+state2+" to "+pc.getM_Name());

                                CommServer.get().sendMessage(onOffMsg);
                                // The cell is recoloured from the value just sent, without waiting
                                // for the controller, and setSelectedByUser starts its two-second
                                // hold.
                                finalCellCircuitStatus.setSelectedByUser(state2 > 0 ? true : false);
                            }

                        });
                    }
                }
            }
        }
    }

}
