package frsl.metamodel.control_node;

import frsl.metamodel.USLNode;

/**
 * Stand-in for the tool's control node of this name.
 */
public class FinalNode extends USLNode {

	public FinalNode(String id) {
		super(id);
	}
}
