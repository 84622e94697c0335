/*
 * Holds the outer answer parsed from JSON: two lists of string arrays.
 */
package updater;

import java.util.ArrayList;

public class OuterResponse {
  public ArrayList<String[]> altin;
  public ArrayList<String[]> doviz;
}
