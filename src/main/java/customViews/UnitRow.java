package customViews;

/**
 * Holds the name and value of a unit
 * shown on the list views.
 */
public class UnitRow 
{
	public String Name;
	public String Val;
	
	/**
	 * Val is rewritten as the list selection moves, so rows are shared, mutable state.
	 */
	public UnitRow(String name, String val) 
	{
		Name = name;
		Val = val;
	}
}
