/*
 * Holds diagram nodes and edges and renders each list as bracketed code, with every element
 * followed by a comma and a newline. Node lookups match names ignoring case. layoutNodes places
 * nodes top-down from the node named "InitialNode" and needs both lists set first.
 */
package frsl.flow_chart.model;

import java.util.ArrayList;
import java.util.List;

public class Model {

	List<Node> nodes;
	List<Edge> edges;

	/**
	 * No edges give "[]"; two give "[a,\nb,\n]", trailing comma included.
	 */
	public String toEdgesCode() {
		String code = "[";

		for (Edge edge : edges) {
			code += edge.toCode() + ",\n";
		}

		code += "]";
		return code;
	}

	public String toNodesCode() {
		String code = "[";

		for (Node node : nodes) {
			code += node.toCode() + ",\n";
		}

		code += "]";
		return code;
	}

	public boolean isExitsNode(String nodeName) {
		for (Node node : nodes) {
			if (node.getName().equalsIgnoreCase(nodeName)) {
				return true;
			}
		}
		return false;
	}

	public Node findNode(String nodeName) {
		for (Node node : nodes) {
			if (node.getName().equalsIgnoreCase(nodeName)) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Processes edges in list order. A source that is still unplaced is pinned at (0,0). Its
	 * unplaced children go in a row 50 below its bottom, spaced by width plus 50. The row starts
	 * 100 left when the source has more than one child. Example: a source at (350,40) with height
	 * 40 and two children of width 100 puts them at (250,130) and (400,130).
	 */
	public void layoutNodes() {
		Node initialNode = findNode("InitialNode");
		initialNode.setOffsetX(350);
		initialNode.setOffsetY(40);
		initialNode.setSetPosition(true);

		for (Edge edge : edges) {
			Node currentNode = findNode(edge.getSourceNode());
			if (!currentNode.isSetPosition()) {
				currentNode.setOffsetX(0);
				currentNode.setOffsetY(0);
				currentNode.setSetPosition(true);
			}

			List<Node> listChildrenNode = findAllChildren(edge.getSourceNode());
			int curX = currentNode.getOffsetX();
			if (listChildrenNode.size() > 1) {
				curX -= 100;
			}
			int curY = currentNode.getOffsetY() + currentNode.getHeight() + 50;
			for (Node childNode : listChildrenNode) {

				// Children placed earlier keep their position, but they still count toward the
				// left shift.
				if (!childNode.isSetPosition()) {
					childNode.setOffsetY(curY);
					childNode.setOffsetX(curX);
					childNode.setSetPosition(true);
					curX += childNode.getWidth() + 50;

				}

			}
		}

	}

	/**
	 * Collects the target node of every edge leaving sourceNode, in edge order. Targets with no
	 * matching node are skipped, and a target reached by two edges appears twice.
	 */
	private List<Node> findAllChildren(String sourceNode) {

		List<Node> listChildren = new ArrayList<>();
		for (Edge edge : edges) {
			if (edge.getSourceNode().equalsIgnoreCase(sourceNode)) {
				Node childNode = findNode(edge.getTargetNode());
				if (childNode != null) {
					listChildren.add(childNode);
				}
			}
		}

		return listChildren;
	}

	public List<Node> getNodes() {
		return nodes;
	}

	public void setNodes(List<Node> nodes) {
		this.nodes = nodes;
	}

	public List<Edge> getEdges() {
		return edges;
	}

	public void setEdges(List<Edge> edges) {
		this.edges = edges;
	}
}
