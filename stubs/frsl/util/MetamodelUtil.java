package frsl.util;

import frsl.metamodel.FlowEdge;
import frsl.metamodel.USLNode;
import frsl.metamodel.UseCase;

/**
 * Stand-in for the tool's metamodel helpers.
 */
public class MetamodelUtil {

	/**
	 * True when some flow edge of the use case ends at the node.
	 */
	public static boolean isHasPreNode(USLNode node, UseCase useCase) {
		for (FlowEdge fe : useCase.getFlowEdges()) {
			if (fe.getTarget().getId().equals(node.getId())) {
				return true;
			}
		}
		return false;
	}
}
