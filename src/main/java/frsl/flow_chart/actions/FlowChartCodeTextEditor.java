package frsl.flow_chart.actions;

import frsl.util.IOUtil;

import java.io.IOException;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The "Flow Chart Code" editor tab: a scrolling text area that shows the last generated page.
 */
public class FlowChartCodeTextEditor extends JScrollPane {

	/**
	 * The editor made last, the one in the main window.
	 */
	private static FlowChartCodeTextEditor instance;

	private final JTextArea textArea = new JTextArea();

	public FlowChartCodeTextEditor() {
		setViewportView(textArea);
		instance = this;
	}

	public static void loadFromFile(String path) throws IOException {
		instance.textArea.setText(IOUtil.readFile(path));
	}
}
