package customViews;

/**
 * A list row with a title and a description.
 */
public class CustomRow
{
    public String title;
    public String desc;

    public CustomRow() {}
    
    /**
     * Plain holder; both fields are public and may stay null with the empty constructor.
     */
    public CustomRow(String title, String desc)
    {
        this.title = title;
        this.desc = desc;
    }
}
