/*
 * Contract for a heat mode button bar: it reports the current mode and status, gates listener
 * calls with an allow-change flag, and refreshes itself on messages.
 */
package com.app.pentair_slconfig.Controls;

import android.os.Message;

public interface IPentHeatBar {
    interface OnOffToggleListener {

    }

    void setOnOffToggleListener(IHeatBarOffToggleListener toggleListener);

    boolean isOffMode();

    int getHeatMode();

    int getHeatStatus();

    void resetAllowChange();

    void setAllowChange(boolean state);

    boolean isAllowChange();

    void notifyUpdate(Message msg);
}
