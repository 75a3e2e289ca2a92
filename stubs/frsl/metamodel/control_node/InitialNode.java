package frsl.metamodel.control_node;

import frsl.metamodel.USLNode;

/**
 * Stand-in for the tool's control node of this name.
 */
public class InitialNode extends USLNode {

	public InitialNode(String id) {
		super(id);
	}
}
