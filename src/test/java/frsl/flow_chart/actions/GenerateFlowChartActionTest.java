/*
 * Checks GenerateFlowChartAction on the sample use case: the written page, the dialog messages,
 * the single code tab, the node and edge conversion and the Mermaid text.
 */
package frsl.flow_chart.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import frsl.flow_chart.model.Model;
import frsl.gui.MainWindow;
import frsl.gui.Start;
import frsl.metamodel.FlowEdge;
import frsl.metamodel.FlowStep;
import frsl.metamodel.UseCase;
import frsl.metamodel.control_node.ForkNode;
import frsl.metamodel.control_node.JoinNode;
import frsl.util.IOUtil;

import java.io.File;
import java.util.Arrays;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;

public class GenerateFlowChartActionTest {

	private final MainWindow window = new MainWindow();
	private final File page = new File("public/flow_chart.html");

	@Before
	public void setUp() {
		// Resets the action's static flag so that no state from an earlier test carries over.
		GenerateFlowChartAction.isInit = false;
		// Deleting the page first lets writesNothingBeforeCompile show that no file was written in
		// that test.
		page.delete();
		// Clearing the list also loads Dialogs, so its timer is running before any action opens a
		// modal dialog.
		Dialogs.messages.clear();
	}

	@Test
	public void writesThePageAndShowsItInOneTab() throws Exception {
		window.setMetaModel(Start.sampleUseCase());
		new GenerateFlowChartAction().performAction(() -> window);
		// Two runs must give two success messages but still one tab, so the second run reuses the
		// existing editor tab.
		new GenerateFlowChartAction().performAction(() -> window);

		String html = IOUtil.readFile(page.getPath());
		// The initial node is a 40 by 40 circle with an empty label and no ports.
		assertTrue(html.contains("nodes: [{ name: \"InitialNode\", offsetX: 350, offsetY: 40, width: 40, height: 40, "
				+ "type: \"umlactivity\", shape: ej.datavisualization.Diagram.UMLActivityShapes.InitialNode, "
				+ "labels: [{ text: \"\" }], ports: [] },\n"));
		// e1 gets a targetPort because s1 is a step, but no sourcePort because the initial node
		// has no ports.
		assertTrue(html.contains("connectors: [{ name: \"e1\", sourceNode: \"InitialNode\", targetNode: \"s1\", "
				+ "targetPort: \"in\" },\n"));
		assertEquals(Arrays.asList("Success, result code file is in : " + page.getAbsolutePath(),
				"Success, result code file is in : " + page.getAbsolutePath()), Dialogs.messages);
		JTabbedPane tabs = (JTabbedPane) window.getContentPane();
		assertEquals(1, tabs.getTabCount());
		assertEquals("Flow Chart Code", tabs.getTitleAt(0));
		assertEquals(html, ((JTextArea) ((JScrollPane) tabs.getComponentAt(0)).getViewport().getView()).getText());
	}

	@Test
	public void writesNothingBeforeCompile() {
		// The new window has no meta model, so only the compile error shows.
		new GenerateFlowChartAction().performAction(() -> window);

		assertFalse(page.exists());
		assertEquals(Arrays.asList("You need to successfully compile FRSL before!"), Dialogs.messages);
	}

	@Test
	public void convertsEachNodeOnceWithPortsOnlyForStepsForksAndJoins() {
		Model model = new GenerateFlowChartAction().convertFrslModelToFlowChartModel(Start.sampleUseCase());
		String nodes = model.toNodesCode();
		String edges = model.toEdgesCode();

		// Eleven nodes, one per use case node, though j1 and FinalNode are each the target of two
		// edges.
		assertEquals(11, model.getNodes().size());
		assertTrue(nodes.contains("Action, labels: [{ text: \"Insert card\" }], ports: actionPorts }"));
		assertTrue(nodes.contains("ForkNode, labels: [{ text: \"\" }], ports: actionPorts }"));
		assertTrue(nodes.contains("JoinNode, labels: [{ text: \"\" }], ports: actionPorts }"));
		assertTrue(nodes.contains("Decision, labels: [{ text: \"PIN valid?\" }], ports: [] }"));
		// The guard name becomes the edge label; only the step end, s3, gets a port.
		assertTrue(edges.contains("{ name: \"e4\", sourceNode: \"d1\", targetNode: \"s3\", targetPort: \"in\", "
				+ "labels: [{ text: \"valid\" }] }"));
		assertTrue(edges.contains("{ name: \"e11\", sourceNode: \"j1\", targetNode: \"FinalNode\", sourcePort: \"out\" }"));
	}

	@Test
	public void writesMermaidLabelsOnlyWhereNodesAreDeclaredAndStylesAlternativeSteps() {
		FlowStep open = new FlowStep("a", "Open", "basic flow");
		ForkNode fork = new ForkNode("f");
		FlowStep check = new FlowStep("b", "Check", "Alternative Flow");
		JoinNode join = new JoinNode("j");
		UseCase useCase = new UseCase();
		useCase.getUslNodes().addAll(Arrays.asList(open, fork, check, join));
		useCase.getFlowEdges().addAll(Arrays.asList(new FlowEdge("e1", open, fork, null),
				new FlowEdge("e2", fork, check, null), new FlowEdge("e3", check, join, null)));

		// Only the first mention of a node carries its label, so f and b are bare as sources; the
		// step typed "basic flow" gets no style line.
		assertEquals("graph TD\n\ta[Open]-->f[concurentcy]\n\tf-->b[Check]\n\tb-->j[join]\n\tstyle b fill:#f9f",
				new GenerateFlowChartAction().modelToFlowChart(useCase));
	}
}
