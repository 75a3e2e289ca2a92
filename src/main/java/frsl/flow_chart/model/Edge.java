/*
 * Turns one diagram connector into a JavaScript object literal for the page's connector list.
 * Callers fill the fields through the setters, then toCode writes the keys in a fixed order and
 * quotes every value with Node.quote.
 */
package frsl.flow_chart.model;

/**
 * A connector of the Essential JS 1 diagram, between two nodes named by their names.
 */
public class Edge {

	private String name;
	private String sourceNode;
	private String targetNode;
	private String label;
	private String sourcePort;
	private String targetPort;

	/**
	 * Leaves out what is not set.
	 */
	public String toCode() {
		// The name is quoted without a null check, so it must be set before toCode; Node.quote
		// calls replace on it and would throw NullPointerException.
		String code = "{ name: " + Node.quote(name);
		code += part("sourceNode", sourceNode) + part("targetNode", targetNode);
		code += part("sourcePort", sourcePort) + part("targetPort", targetPort);
		if (label != null) {
			code += ", labels: [{ text: " + Node.quote(label) + " }]";
		}
		return code + " }";
	}

	/**
	 * Gives an empty string for a null value, which drops the key; e.g. a null sourcePort and a
	 * targetPort of "in" yield only ', targetPort: "in"'.
	 */
	private static String part(String key, String value) {
		return value == null ? "" : ", " + key + ": " + Node.quote(value);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSourceNode() {
		return sourceNode;
	}

	public void setSourceNode(String sourceNode) {
		this.sourceNode = sourceNode;
	}

	public String getTargetNode() {
		return targetNode;
	}

	public void setTargetNode(String targetNode) {
		this.targetNode = targetNode;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSourcePort(String sourcePort) {
		this.sourcePort = sourcePort;
	}

	public void setTargetPort(String targetPort) {
		this.targetPort = targetPort;
	}
}
