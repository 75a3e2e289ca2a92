package frsl.metamodel;

/**
 * Stand-in for the guard of a flow edge.
 */
public class Guard {

	private final String name;

	public Guard(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
