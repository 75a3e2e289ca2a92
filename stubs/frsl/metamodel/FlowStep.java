package frsl.metamodel;

/**
 * Stand-in for a step of a use case's flow, e.g. of type "Basic Flow" or "Alternative Flow".
 */
public class FlowStep extends USLNode {

	private final String actionDescription;
	private final String type;

	public FlowStep(String id, String actionDescription, String type) {
		super(id);
		this.actionDescription = actionDescription;
		this.type = type;
	}

	public String getActionDescription() {
		return actionDescription;
	}

	public String getType() {
		return type;
	}
}
