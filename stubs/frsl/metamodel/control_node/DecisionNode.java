package frsl.metamodel.control_node;

import frsl.metamodel.USLNode;

/**
 * Stand-in for the tool's decision node, with the question it decides.
 */
public class DecisionNode extends USLNode {

	private final String description;

	public DecisionNode(String id, String description) {
		super(id);
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
