package frsl.runtime;

/**
 * Stand-in for the tool's plug-in type: the tool asks its name and runs it once when loaded.
 */
public interface IPlugin {

	String getName();

	void run(IPluginRuntime pluginRuntime) throws Exception;
}
