/*
 * Checks Model.layoutNodes on three nodes: an initial node with edges to a and b, and an edge from
 * a to b.
 */
package frsl.flow_chart.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ModelTest {

	@Test
	public void layoutPutsChildrenOneRowBelowAndKeepsTheFirstPosition() {
		Node start = node("InitialNode");
		start.setShape("ej.datavisualization.Diagram.UMLActivityShapes.InitialNode");
		start.autoSetWidthAndHeight();
		Node a = node("a");
		Node b = node("b");
		Model model = new Model();
		model.setNodes(Arrays.asList(start, a, b));
		model.setEdges(Arrays.asList(edge("InitialNode", "a"), edge("InitialNode", "b"), edge("a", "b")));

		model.layoutNodes();

		// Both children land on one row at y 130, 150 apart on x; b keeps that spot rather than
		// moving below a, its second parent.
		assertEquals(Arrays.asList(250, 130, 400, 130),
				Arrays.asList(a.getOffsetX(), a.getOffsetY(), b.getOffsetX(), b.getOffsetY()));
	}

	private static Node node(String name) {
		Node node = new Node();
		node.setName(name);
		node.autoSetWidthAndHeight();
		return node;
	}

	private static Edge edge(String source, String target) {
		Edge edge = new Edge();
		edge.setName(source + target);
		edge.setSourceNode(source);
		edge.setTargetNode(target);
		return edge;
	}
}
