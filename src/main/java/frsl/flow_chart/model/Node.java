package frsl.flow_chart.model;

/**
 * A node of the Essential JS 1 diagram. A node of none of the known types keeps the defaults: an
 * action shape with no label and no ports.
 */
public class Node {

	private String name;
	private String shape = "ej.datavisualization.Diagram.UMLActivityShapes.Action";
	private String lable = "";
	private String ports = "[]";
	private int offsetX;
	private int offsetY;
	private int width;
	private int height;
	private boolean setPosition = false;

	/**
	 * Initial and final nodes are circles, forks and joins are bars; any other shape is as wide
	 * as its label needs, at least 100, and a decision is taller than an action.
	 */
	public void autoSetWidthAndHeight() {
		if (shape.endsWith("InitialNode") || shape.endsWith("FinalNode")) {
			width = 40;
			height = 40;
		} else if (shape.endsWith("ForkNode") || shape.endsWith("JoinNode")) {
			width = 200;
			height = 10;
		} else {
			width = Math.max(100, lable.length() * 8 + 20);
			height = shape.endsWith("Decision") ? 60 : 40;
		}
	}

	/**
	 * The shape and the ports are written verbatim: they name script values of the template.
	 */
	public String toCode() {
		return "{ name: " + quote(name) + ", offsetX: " + offsetX + ", offsetY: " + offsetY + ", width: " + width
				+ ", height: " + height + ", type: \"umlactivity\", shape: " + shape + ", labels: [{ text: "
				+ quote(lable) + " }], ports: " + ports + " }";
	}

	/**
	 * A JavaScript string literal of the text.
	 */
	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShape(String shape) {
		this.shape = shape;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}

	public void setPorts(String ports) {
		this.ports = ports;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isSetPosition() {
		return setPosition;
	}

	public void setSetPosition(boolean setPosition) {
		this.setPosition = setPosition;
	}
}
