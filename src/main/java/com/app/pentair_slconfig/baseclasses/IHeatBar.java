/*
 * Declares one method for handing an implementer a heater command controller.
 */
package com.app.pentair_slconfig.baseclasses;

import com.app.pentair_slconfig.System.IHeaterCommandController;

public interface IHeatBar {
	public void setCommandController(IHeaterCommandController commandController);
}
