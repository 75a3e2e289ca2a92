/*
 * Checks GrenerateFlowChartAction: its page wraps Mermaid text in a mermaid div, with one line per
 * flow edge in edge order, and the tab shows that page.
 */
package frsl.flow_chart.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import frsl.gui.MainWindow;
import frsl.gui.Start;
import frsl.util.IOUtil;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.Test;

public class GrenerateFlowChartActionTest {

	@Test
	public void writesTheMermaidPageWithALinePerFlowEdge() throws Exception {
		MainWindow window = new MainWindow();
		window.setMetaModel(Start.sampleUseCase());
		GrenerateFlowChartAction.isInit = false;
		Dialogs.messages.clear();

		new GrenerateFlowChartAction().performAction(() -> window);

		String html = IOUtil.readFile(GrenerateFlowChartAction.getResultFilePath());
		// Here targets keep their label at every mention: j1[join] and FinalNode([Finish]) each
		// appear twice. The decision is written in braces and each guard goes between bars.
		assertTrue(html.contains("<div class=\"mermaid\">\ngraph TD\n\tInitialNode([Start])-->s1[Insert card]\n"
				+ "\ts1-->s2[Enter PIN]\n\ts2-->d1{PIN valid?}\n\td1-->|valid|s3[Enter amount]\n"
				+ "\td1-->|invalid|s4[Show error]\n\ts3-->f1[concurentcy]\n\tf1-->s5[Dispense cash]\n"
				+ "\tf1-->s6[Print receipt]\n\ts5-->j1[join]\n\ts6-->j1[join]\n\tj1-->FinalNode([Finish])\n"
				+ "\ts4-->FinalNode([Finish])\n\tstyle s4 fill:#f9f\n</div>"));
		assertEquals("Success, result code file is in : " + GrenerateFlowChartAction.getResultFilePath(),
				Dialogs.messages.get(0));
		JTabbedPane tabs = (JTabbedPane) window.getContentPane();
		assertEquals(html, ((JTextArea) ((JScrollPane) tabs.getComponentAt(0)).getViewport().getView()).getText());
	}

	@Test
	public void theEarlierMethodWritesForkAndJoinTargets() {
		// modelToFlowChart in this class must also label the fork and join targets.
		String text = new GrenerateFlowChartAction().modelToFlowChart(Start.sampleUseCase());
		assertTrue(text.contains("\ts3-->f1[concurentcy]\n") && text.contains("\ts5-->j1[join]\n"));
	}
}
