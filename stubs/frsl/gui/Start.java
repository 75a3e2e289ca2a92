package frsl.gui;

import frsl.flow_chart.Main;
import frsl.flow_chart.actions.GenerateFlowChartAction;
import frsl.metamodel.FlowEdge;
import frsl.metamodel.FlowStep;
import frsl.metamodel.Guard;
import frsl.metamodel.USLNode;
import frsl.metamodel.UseCase;
import frsl.metamodel.control_node.DecisionNode;
import frsl.metamodel.control_node.FinalNode;
import frsl.metamodel.control_node.ForkNode;
import frsl.metamodel.control_node.InitialNode;
import frsl.metamodel.control_node.JoinNode;
import frsl.runtime.IPlugin;
import frsl.runtime.IPluginRuntime;

import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Stand-in start of the tool: opens the main window, loads the "Flow chart" plug-in and offers
 * its action in a menu. "Compile" stands in for the tool's compiler and sets a sample use case.
 */
public class Start {

	public static void main(String[] args) throws Exception {
		MainWindow window = new MainWindow();
		IPlugin plugin = new Main();
		plugin.run(new IPluginRuntime() {
		});

		JMenu frsl = new JMenu("FRSL");
		JMenuItem compile = new JMenuItem("Compile");
		compile.addActionListener(e -> window.setMetaModel(sampleUseCase()));
		frsl.add(compile);

		JMenu pluginMenu = new JMenu(plugin.getName());
		JMenuItem generate = new JMenuItem("Generate flow chart");
		generate.addActionListener(e -> new GenerateFlowChartAction().performAction(() -> window));
		pluginMenu.add(generate);

		JMenuBar menuBar = new JMenuBar();
		menuBar.add(frsl);
		menuBar.add(pluginMenu);
		window.setJMenuBar(menuBar);
		window.setVisible(true);
	}

	/**
	 * A cash withdrawal: a decision with two guarded edges, an alternative step, a fork and a join.
	 */
	public static UseCase sampleUseCase() {
		USLNode start = new InitialNode("InitialNode");
		USLNode card = new FlowStep("s1", "Insert card", "Basic Flow");
		USLNode pin = new FlowStep("s2", "Enter PIN", "Basic Flow");
		USLNode valid = new DecisionNode("d1", "PIN valid?");
		USLNode amount = new FlowStep("s3", "Enter amount", "Basic Flow");
		USLNode error = new FlowStep("s4", "Show error", "Alternative Flow");
		USLNode fork = new ForkNode("f1");
		USLNode cash = new FlowStep("s5", "Dispense cash", "Basic Flow");
		USLNode receipt = new FlowStep("s6", "Print receipt", "Basic Flow");
		USLNode join = new JoinNode("j1");
		USLNode end = new FinalNode("FinalNode");

		UseCase useCase = new UseCase();
		useCase.getUslNodes().addAll(Arrays.asList(start, card, pin, valid, amount, error, fork, cash, receipt,
				join, end));
		useCase.getFlowEdges().addAll(Arrays.asList(new FlowEdge("e1", start, card, null),
				new FlowEdge("e2", card, pin, null), new FlowEdge("e3", pin, valid, null),
				new FlowEdge("e4", valid, amount, new Guard("valid")),
				new FlowEdge("e5", valid, error, new Guard("invalid")), new FlowEdge("e6", amount, fork, null),
				new FlowEdge("e7", fork, cash, null), new FlowEdge("e8", fork, receipt, null),
				new FlowEdge("e9", cash, join, null), new FlowEdge("e10", receipt, join, null),
				new FlowEdge("e11", join, end, null), new FlowEdge("e12", error, end, null)));
		return useCase;
	}
}
