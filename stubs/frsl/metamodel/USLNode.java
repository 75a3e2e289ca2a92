package frsl.metamodel;

/**
 * Stand-in for a node of the tool's compiled use case.
 */
public class USLNode {

	private final String id;

	public USLNode(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
