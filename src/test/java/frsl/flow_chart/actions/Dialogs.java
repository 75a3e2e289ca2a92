/*
 * Starts a 50 ms Swing timer when the class is first used; it closes every showing dialog and
 * records its message, so the actions' modal dialogs return with no user.
 */
package frsl.flow_chart.actions;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Dismisses the actions' modal dialogs as they show, and keeps their messages.
 */
class Dialogs {

	static final List<String> messages = Collections.synchronizedList(new ArrayList<>());

	static {
		new Timer(50, e -> {
			for (Window window : Window.getWindows()) {
				// Assumes that the dialog's first content component is a JOptionPane.
				if (window instanceof JDialog && window.isShowing()) {
					messages.add(((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage()
							.toString());
					window.dispose();
				}
			}
		}).start();
	}
}
