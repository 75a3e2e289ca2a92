package frsl.metamodel;

/**
 * Stand-in for an edge of a use case's flow; its guard is null when it is unguarded.
 */
public class FlowEdge {

	private final String id;
	private final USLNode source;
	private final USLNode target;
	private final Guard guard;

	public FlowEdge(String id, USLNode source, USLNode target, Guard guard) {
		this.id = id;
		this.source = source;
		this.target = target;
		this.guard = guard;
	}

	public String getId() {
		return id;
	}

	public USLNode getSource() {
		return source;
	}

	public USLNode getTarget() {
		return target;
	}

	public Guard getGuard() {
		return guard;
	}
}
