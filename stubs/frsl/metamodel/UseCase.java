package frsl.metamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tool's compiled use case: its nodes and the flow edges between them.
 */
public class UseCase {

	private final List<FlowEdge> flowEdges = new ArrayList<>();
	private final List<USLNode> uslNodes = new ArrayList<>();

	public List<FlowEdge> getFlowEdges() {
		return flowEdges;
	}

	public List<USLNode> getUslNodes() {
		return uslNodes;
	}
}
