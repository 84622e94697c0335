/*
 * Holds one changed row from the update answer, with a flag telling whether it is to be deleted or
 * added, and prints it for logging.
 */
package updater;

public class UpdateRow {
  public String name;
  public String value;
  public String catKey;
  public String order;
  public boolean delete = false;


  /**
   * String.valueOf turns a null argument into the text "null", so these fields are not left null
   * by this constructor.
   */
  public UpdateRow(Object name, Object value, Object catKey, Object order, boolean delete) {
    this.name = String.valueOf(name);
    this.value = String.valueOf(value);
    this.catKey = String.valueOf(catKey);
    this.order = String.valueOf(order);
    this.delete = delete;
  }

  @Override
  public String toString() {
    return "Name : " + ((name == null) ? "null" : name) +
            " | Value : " + ((value == null) ? "null" : value) +
            " | CatKey : " + ((catKey == null) ? "null" : catKey) +
            " | Order : " + ((order == null) ? "null" : order) +
            " | Process : " + ((delete) ? "Deleted" : "Added");


  }


}
