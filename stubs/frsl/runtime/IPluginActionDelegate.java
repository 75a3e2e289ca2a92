package frsl.runtime;

/**
 * Stand-in for the tool's handler of a plug-in's menu item.
 */
public interface IPluginActionDelegate {

	void performAction(IPluginAction pluginAction);
}
