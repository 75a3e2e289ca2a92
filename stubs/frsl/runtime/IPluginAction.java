package frsl.runtime;

import frsl.gui.MainWindow;

/**
 * Stand-in for the tool's action event: it gives the window the action was called from.
 */
public interface IPluginAction {

	MainWindow getParent();
}
