/*
 * Turns a compiled use case model into Mermaid flowchart text, puts it into an HTML template and
 * saves it under a timestamped name in the working directory's public folder. performAction drives
 * the path: it checks that a model exists, registers the code editor tab once, reads the template,
 * replaces its {{{content}}} marker, writes the file and loads it into the editor. The static
 * resultFileName is shared state, so setResultFileName must run before getResultFilePath or open
 * use it.
 */
package frsl.flow_chart.actions;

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

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import javax.swing.JOptionPane;

public class GrenerateFlowChartAction implements IPluginActionDelegate {
	
	public static String resultFileName;
	/**
	 * Static, so the editor tab is added only once per JVM, whichever instance runs the action.
	 */
	public static boolean isInit = false;
	@Override
	public void performAction(IPluginAction pluginAction) {
		try {
			UseCase metaModel = pluginAction.getParent().getMetaModel();
			
			if (metaModel == null) {
				JOptionPane.showMessageDialog(
						null,
						"You need to successfully compile FRSL before!",
						"Generate flow chart", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			
			if (isInit == false){
				init();
			}
			
			String templateString = IOUtil.readFile(getTemplatePath());
			// The chart text comes from modelToFlowChart on a new GenerateFlowChartAction object,
			// not from this instance.
			String genStr = new GenerateFlowChartAction().modelToFlowChart(metaModel);
			String flowChartResultStr = templateString.replace("{{{content}}}", genStr);
			
			// The name has one-second resolution, so two runs within the same second write to the
			// same file.
			setResultFileName();
			IOUtil.writeFile(getResultFilePath(), flowChartResultStr);
			JOptionPane.showMessageDialog(null,
					"Success, result code file is in : " + getResultFilePath(),
					"Generate flow chart", JOptionPane.INFORMATION_MESSAGE);
			FlowChartCodeTextEditor.loadFromFile(getResultFilePath());
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,
					"Error : " + e.getMessage(), "Generate flow chart",
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
	}
	
	private void init(){
		MainWindow.instance.getContentPane().add("Flow Chart Code", new FlowChartCodeTextEditor());

		isInit = true;
	}
	
	/**
	 * Each edge becomes one Mermaid line, "source-->|guard|target". A source with no predecessor
	 * is written with its shape and label; otherwise only its id is written, because an earlier
	 * edge already gave it a shape. For example, an edge from an initial node a to a step b
	 * "Login" gives "a([Start])-->b[Login]".
	 */
	public String modelToFlowChart(UseCase metaModel){
		String rs = "graph TD";
		
		for (FlowEdge fe : metaModel.getFlowEdges()) {
			USLNode source = fe.getSource();
			if (MetamodelUtil.isHasPreNode(source, metaModel) == false){
				if (source instanceof InitialNode) rs += "\n\t" + source.getId() + "([Start])";
				else if (source instanceof FlowStep){
					rs += "\n\t" + source.getId() + "[" + ((FlowStep) source).getActionDescription() + "]";
				}
			} else {
				 rs += "\n\t" + source.getId();
			}
			
			rs += "-->";
			// The guard name between the pipes becomes the edge's label.
			if (fe.getGuard() != null) rs += "|" + fe.getGuard().getName() + "|";
			USLNode target = fe.getTarget();
			// The target is written with its shape and text on every edge that reaches it.
			if (target instanceof DecisionNode) rs += target.getId() + "{" + ((DecisionNode) target).getDescription() + "}";
			if (target instanceof ForkNode) rs += target.getId() + "[concurentcy]";
			if (target instanceof JoinNode) rs += target.getId() + "[join]";
			if (target instanceof FlowStep) rs += target.getId() + "[" + ((FlowStep) target).getActionDescription() + "]";
			if (target instanceof FinalNode) rs += target.getId() + "([Finish])";
		}
		
		return rs;
	}
	
	public static void open() {
		// This is the same path as getResultFilePath, made absolute and handed to the desktop's
		// default application.
		File file = new File(System.getProperty("user.dir")+"/public/" + resultFileName ).getAbsoluteFile();
		try {
			Desktop.getDesktop().open(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void setResultFileName() {
		resultFileName = "flow_chart__created_at_" + new SimpleDateFormat("yyyy-MM-dd__HH-mm-ss").format(new Timestamp(System.currentTimeMillis()))
				+ ".html";
	}
	
	/**
	 * The path is built from the working directory with "/" separators, taken on Windows too.
	 */
	public static String getResultFilePath(){
		return System.getProperty("user.dir")+"/public/" + resultFileName;
	}
	
	public static String getTemplatePath(){
		return System.getProperty("user.dir") + "/resource/template/flow_chart_template.html";
	}
}
