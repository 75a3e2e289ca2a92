package frsl.runtime;

/**
 * Stand-in for the runtime that the tool hands to a plug-in; the plug-in calls none of it.
 */
public interface IPluginRuntime {
}
