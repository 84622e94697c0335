package customViews;

/**
 * A unit as stored in the database: its name and its size in the category's base unit.
 */
public class Unit {
	public String name;
	/**
	 * Held as text: among lengths, "Metre (m)" has the value "1".
	 */
	public String value;

	public Unit(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
