/*
 * Pulls changes from the conversion server and applies them to the local database through
 * Shared.dbHelper. Update fetches the rows changed since the stored timestamp, marks the deleted
 * ones, and passes deletions and then additions to DatabaseSync, which deletes or adds each row in
 * list order. UpdateOuter fetches a second answer, writes each doviz entry to the database and
 * returns the altin list re-encoded as JSON.
 */
package updater;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlania.birimcevir.Shared;
import com.ixlania.birimcevir.Utils;

import java.util.ArrayList;

public class Updater {

  public final static String LOG_TAG = "updater";
  public final static String ROOTURL = "https://converter.example/mobile";
  public final static String URL = ROOTURL + "/return.php?time=";
  public final static String OUTERURL = ROOTURL + "/outer.php";
  /**
   * Appended to URL as the time query value.
   */
  public String timestamp = "";

  public Updater(String unixtime) {
    this.timestamp = unixtime;
  }

  /**
   * Asks the server for the rows deleted and added since timestamp, applies them and returns the
   * server's time; null when the request or its answer fails.
   */
  public String Update() {
    try {
      String textResult = Utils.HttpGet(URL + timestamp);
      Shared.Log(LOG_TAG, "HTTP Get result: " + textResult);

      UpdateAnswer answer = new GsonBuilder().create().fromJson(textResult, UpdateAnswer.class);
      if (answer.timestamp == null) {
        return null;
      }
      ArrayList<UpdateRow> rows = new ArrayList<UpdateRow>();
      // A missing deleted or added list throws here, which the catch below turns into a null
      // result.
      for (UpdateRow row : answer.deleted) {
        row.delete = true;
        rows.add(row);
      }
      // Deletions are queued before additions, so a row both deleted and added in one answer ends
      // up added.
      rows.addAll(answer.added);
      DatabaseSync(rows);
      return answer.timestamp;
    } catch (Exception ex) {
      Shared.Log(LOG_TAG, "Update Exception: " + ex.getMessage());
      return null;
    }
  }

  public void DatabaseSync(ArrayList<UpdateRow> data) {
    try {
      int deleteCount;
      boolean added;
      // An empty list returns at once, without logging the sync markers.
      if (data.size() == 0) {
        return;
      }

      Shared.Log(LOG_TAG, "--- DATABASE SYNC ----");

      // Rows are applied in order.
      for (UpdateRow row : data) {

        if (row.delete) {
          Shared.Log(LOG_TAG, "deleted : " + row.name);
          deleteCount = Shared.dbHelper.DeleteUnit(row.name, row.value, row.catKey);
          Shared.Log(LOG_TAG, "deleted "+ deleteCount +" row : " + row);
        } else {
          Shared.Log(LOG_TAG, "added : " + row.name);
          added = Shared.dbHelper.AddUnit(row.name, row.value, row.catKey, row.order);
          Shared.Log(LOG_TAG, "added " + ((added) ? "1" : "0") + " row : " + row);
        }


      }
      Shared.Log(LOG_TAG, "--- /DATABASE SYNC ----");
    } catch (Exception ex) {
      // Any exception stops the remaining rows and is only logged, so Update still returns the new
      // timestamp.
      Shared.Log(LOG_TAG, "DatabaseSync Exception: " + ex.getMessage());
    }
  }


  public String UpdateOuter() {
    String textResult = "";
    try {
      textResult = Utils.HttpGet(OUTERURL);
      Shared.Log(LOG_TAG, "HTTP Get result: " + textResult);

      Gson gson = new GsonBuilder().create();
      OuterResponse data = gson.fromJson(textResult, OuterResponse.class);
      Shared.Log(LOG_TAG, OUTERURL);
      // A missing doviz list throws and yields the empty string.
      for (String[] s : data.doviz) {
        Shared.dbHelper.UpdateDoviz(s);
      }
      return gson.toJson(data.altin);
    } catch (Exception ee) {
      Shared.Log(LOG_TAG, "Outer Exception: " +  ee.getMessage()+ String.valueOf(ee.getCause()));
      // Failure gives an empty string, not null as in Update.
      return "";

    }
  }

}
