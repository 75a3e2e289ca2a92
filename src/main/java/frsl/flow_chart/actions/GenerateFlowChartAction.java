/*
 * Turns the compiled use-case metamodel into diagram code. performAction first checks that a
 * metamodel exists and adds the code editor tab once. It then reads an HTML template and builds a
 * Model of nodes and edges from the metamodel's flow edges. Their code replaces the {{{Edges}}}
 * and {{{Nodes}}} placeholders, the result is written under the working directory's public folder,
 * and it is loaded into the editor. Any exception along the way ends in an error dialog.
 * modelToFlowChart builds a separate text graph description from the same edges.
 */
package frsl.flow_chart.actions;

import frsl.flow_chart.model.Edge;
import frsl.flow_chart.model.Model;
import frsl.flow_chart.model.Node;
import frsl.gui.MainWindow;
import frsl.metamodel.FlowEdge;
import frsl.metamodel.FlowStep;
import frsl.metamodel.USLNode;
import frsl.metamodel.UseCase;
import frsl.metamodel.control_node.DecisionNode;
import frsl.metamodel.control_node.FinalNode;
import frsl.metamodel.control_node.ForkNode;
import frsl.metamodel.control_node.InitialNode;
import frsl.metamodel.control_node.JoinNode;
import frsl.runtime.IPluginAction;
import frsl.runtime.IPluginActionDelegate;
import frsl.util.IOUtil;
import frsl.util.MetamodelUtil;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class GenerateFlowChartAction implements IPluginActionDelegate {

	/**
	 * Filled by setResultFileName; getResultFilePath concatenates it, so it has to be set before a
	 * path is built.
	 */
	public static String resultFileName;
	/**
	 * Static, so the editor tab is added to the main window once for all instances.
	 */
	public static boolean isInit = false;

	@Override
	public void performAction(IPluginAction pluginAction) {

		try {

			UseCase metaModel = pluginAction.getParent().getMetaModel();
			// A null metamodel means FRSL was not compiled successfully, so the action stops after
			// telling the user.
			if (metaModel == null) {
				JOptionPane.showMessageDialog(null, "You need to successfully compile FRSL before!",
						"Generate flow chart", JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			// Adds the editor tab on the first call only; later calls reuse it.
			if (!isInit) {
				init();
			}

			String templateString = IOUtil.readFile(getTemplatePath());
			Model model = modelToFlowChart2(metaModel);
			// String.replace substitutes every occurrence of each placeholder with the bracketed
			// list built by the Model.
			String flowChartResultStr = templateString.replace("{{{Edges}}}", model.toEdgesCode())
					.replace("{{{Nodes}}}", model.toNodesCode());
			// Must run before getResultFilePath is used on the next lines.
			setResultFileName();
			IOUtil.writeFile(getResultFilePath(), flowChartResultStr);
			JOptionPane.showMessageDialog(null, "Success, result code file is in : " + getResultFilePath(),
					"Generate flow chart", JOptionPane.INFORMATION_MESSAGE);
			FlowChartCodeTextEditor.loadFromFile(getResultFilePath());
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error : " + e.getMessage(), "Generate flow chart",
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
	}

	private void init() {
		MainWindow.instance.getContentPane().add("Flow Chart Code", new FlowChartCodeTextEditor());
		isInit = true;
	}

	/**
	 * Walks each flow edge once. It creates an Edge with the source and target ids and uses the
	 * guard name as the label. Each endpoint becomes a Node the first time its id is seen,
	 * compared ignoring case, so nodes keep first-seen order and metamodel nodes on no edge are
	 * left out. Layout runs after all edges are collected.
	 */
	public Model convertFrslModelToFlowChartModel(UseCase frslModel) {
		Model model = new Model();

		// The list must exist before the loop because isExitsNode iterates it.
		model.setNodes(new ArrayList<>());
		List<Edge> edges = new ArrayList<Edge>();

		for (FlowEdge fe : frslModel.getFlowEdges()) {
			Edge edge = new Edge();
			edge.setName(fe.getId());
			edge.setSourceNode(fe.getSource().getId());
			edge.setTargetNode(fe.getTarget().getId());
			if (fe.getGuard() != null) {
				edge.setLabel(fe.getGuard().getName());
			}
			edges.add(edge);

			// Only steps, forks and joins get named ports, which matches the "actionPorts" set
			// that createNode gives these kinds.
			if (fe.getSource() instanceof FlowStep || fe.getSource() instanceof ForkNode || fe.getSource() instanceof JoinNode) {
				edge.setSourcePort("out");
			}

			if (fe.getTarget() instanceof FlowStep || fe.getTarget() instanceof ForkNode || fe.getTarget() instanceof JoinNode) {
				edge.setTargetPort("in");
			}
			// An id already added from an earlier edge is not added again.
			if (!model.isExitsNode(fe.getSource().getId())) {
				model.getNodes().add(createNode(fe.getSource()));
			}
			if (!model.isExitsNode(fe.getTarget().getId())) {
				model.getNodes().add(createNode(fe.getTarget()));
			}

		}//end for
		
		// Edges are set before layoutNodes because the layout walks them.
		model.setEdges(edges);
		model.layoutNodes();
		return model;
	}

	/**
	 * Chooses the shape from the node's runtime type through independent checks, so a type
	 * matching none keeps only its name. Steps, joins and forks get the "actionPorts" set. Only
	 * steps and decisions get a label. The size is set last, after shape and label.
	 */
	private Node createNode(USLNode feNode) {
		Node node = new Node();
		node.setName(feNode.getId());

		if (feNode instanceof InitialNode) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.InitialNode");
		}

		if (feNode instanceof FlowStep) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.Action");
			node.setLable(((FlowStep) feNode).getActionDescription());
			node.setPorts("actionPorts");
		}

		if (feNode instanceof DecisionNode) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.Decision");
			node.setLable(((DecisionNode) feNode).getDescription());
		}
		if (feNode instanceof JoinNode) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.JoinNode");
			node.setPorts("actionPorts");
		}

		if (feNode instanceof ForkNode) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.ForkNode");
			node.setPorts("actionPorts");
		}
		if (feNode instanceof FinalNode) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.FinalNode");
		}
		node.autoSetWidthAndHeight();

		return node;
	}

	public String modelToFlowChart(UseCase metaModel) {

		String rs = "graph TD";
		for (FlowEdge fe : metaModel.getFlowEdges()) {
			USLNode source = fe.getSource();
			// Only a source with no incoming edge is declared with its shape here; other sources
			// appear by id and get their shape where they are a target.
			if (!MetamodelUtil.isHasPreNode(source, metaModel)) {

				if (source instanceof InitialNode) {
					rs += "\n\t" + source.getId() + "([Start])";
				} else if (source instanceof FlowStep) {
					rs += "\n\t" + source.getId() + "[" + ((FlowStep) source).getActionDescription() + "]";
				}
			} else {
				rs += "\n\t" + source.getId();
			}

			rs += "-->";

			if (fe.getGuard() != null) {
				rs += "|" + fe.getGuard().getName() + "|";
			}
			USLNode target = fe.getTarget();
			if (target instanceof DecisionNode) {
				rs += target.getId() + "{" + ((DecisionNode) target).getDescription() + "}";
			}
			if (target instanceof ForkNode) {
				rs += target.getId() + "[concurentcy]";
			}
			if (target instanceof JoinNode) {
				rs += target.getId() + "[join]";
			}
			if (target instanceof FlowStep) {
				rs += target.getId() + "[" + ((FlowStep) target).getActionDescription() + "]";
			}
			if (target instanceof FinalNode) {
				rs += target.getId() + "([Finish])";

			}
		}

		// Steps whose type is not "Basic Flow", ignoring case, get a highlight fill.
		for (USLNode node : metaModel.getUslNodes()) {
			if (node instanceof FlowStep) {
				if (!((FlowStep) node).getType().equalsIgnoreCase("Basic Flow")) {
					rs += "\n\tstyle " + node.getId() + " fill:#f9f";
				}
			}
		}
		return rs;
	}

	/**
	 * performAction builds its Model through this delegate.
	 */
	public Model modelToFlowChart2(UseCase metaModel) {
		return convertFrslModelToFlowChartModel(metaModel);
	}

	// util
	public static void setResultFileName() {
		resultFileName = "flow_chart.html";
	}

	/**
	 * Resolved against the JVM working directory: /work gives /work/public/flow_chart.html once
	 * the name is set.
	 */
	public static String getResultFilePath() {
		return System.getProperty("user.dir") + "/public/" + resultFileName;
	}

	public static String getTemplatePath() {
		return System.getProperty("user.dir") + "/resource/template/flow_chart_template2.html";
	}

}
