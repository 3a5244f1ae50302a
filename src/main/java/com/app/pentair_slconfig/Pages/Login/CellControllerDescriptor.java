/*
 * Wraps one ControllerDescriptor in an inflated list-cell view that has edit and connect image
 * buttons. The constructor inflates the layout and finds the buttons. onActivate writes the
 * controller's nickname into the cell. The owner attaches click handlers through setOnEditListener
 * and setOnConnectListener and reads the descriptor back with getControllerDescriptor.
 */
package com.app.pentair_slconfig.Pages.Login;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.communication.ControllerDescriptor;

public class CellControllerDescriptor implements IPentSurface {

    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;
    private View view;
    private Context context;
    private ControllerDescriptor controllerDescriptor;
    private ImageButton buttonEdit;
    private ImageButton buttonConnect;

    public CellControllerDescriptor(Context context, ControllerDescriptor controllerDescriptor) {
        this.context = context;
        // The orientation is read once, here; getOrientation returns this captured value.
        originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;
        this.controllerDescriptor = controllerDescriptor;
        // The view is inflated without a parent, so the cell is attached only when a caller adds
        // the view returned by getView.
        this.view = ((Activity) context).getLayoutInflater().inflate(R.layout.cell_controller_descriptor, null);


        buttonEdit = (ImageButton) view.findViewById(R.id.buttonControllerEdit);
        buttonConnect = (ImageButton)view.findViewById(R.id.buttonControllerConnect);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public int getClassID() {
        return 0;
    }

    @Override
    public int getOrientation() {
        return originalOrientation;
    }

    @Override
    public void onActivate() {
        // The nickname is filled only here, so the cell shows the layout's own text until
        // onActivate has been called.
        TextView textSystemName = (TextView) view.findViewById(R.id.textSystemNameValue);
        textSystemName.setText(controllerDescriptor.getControllerNickName());
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void cleanUp() {
    }

    @Override
    public boolean onBackButton() {
        return false;
    }

    @Override
    public void notifyUpdate(Message msg) {
    }

    /**
     * Each call replaces any listener set earlier on the same button.
     */
    public void setOnEditListener(View.OnClickListener clickListener) {
        buttonEdit.setOnClickListener(clickListener);
    }

    public void setOnConnectListener(View.OnClickListener clickListener) {
        buttonConnect.setOnClickListener(clickListener);
    }

    public ControllerDescriptor getControllerDescriptor() {
        return controllerDescriptor;
    }
}
