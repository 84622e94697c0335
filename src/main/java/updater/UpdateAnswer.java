/*
 * Carries the server's update answer: rows to add, rows to delete, and a time.
 */
package updater;

import java.util.ArrayList;

public class UpdateAnswer {

  public ArrayList<UpdateRow> added;
  public ArrayList<UpdateRow> deleted;
  public String timestamp;

}
