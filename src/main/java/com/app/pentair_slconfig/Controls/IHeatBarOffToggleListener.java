/*
 * Callback that receives a heat bar and its newly selected heat mode.
 */
package com.app.pentair_slconfig.Controls;

public interface IHeatBarOffToggleListener {
    void onOffToggle(IPentHeatBar heatBar, int heatMode);
}
