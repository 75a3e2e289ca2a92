/*
 * Registers a plugin named "Flow chart" whose run method does nothing when called.
 */
package frsl.flow_chart;

import frsl.runtime.IPlugin;
import frsl.runtime.IPluginRuntime;

public class Main implements IPlugin {


	@Override
	public String getName() {
		return "Flow chart";
	}

	@Override
	public void run(IPluginRuntime pluginRuntime) throws Exception {
	}

}
