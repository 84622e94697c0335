/*
 * Shows a list of three sub-categories for the category passed as catId and opens MainActivity for
 * the one tapped. For catId 1 or 2 it sets the title, fills the ListView through ListViewAdapter
 * and installs a click listener that puts the row's preselected left and right unit names and a
 * derived category id into the intent. Any other catId, or missing extras, leaves the list without
 * an adapter. onStart and onStop forward to Shared's tracker hooks.
 */
package com.ixlania.birimcevir;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MultiChooser extends Activity {

    /**
     * Lets the anonymous click listeners use the activity as the Intent context and to start the
     * next screen.
     */
    private MultiChooser m_self = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_chooser);

        // Get tracker.
        Tracker t = ((ApplicationClass) getApplication()).getDefaultTracker();
        t.send(new HitBuilders.ScreenViewBuilder().build());

        ListView lv= (ListView) findViewById(R.id.LISTVIEW_ITEMS);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int cat = extras.getInt("catId");

            if(cat==1)
            {
                setTitle(getResources().getString(R.string.Viscosity_Units));

                lv.setAdapter(new ListViewAdapter(this,
                        new String[]{getResources().getString(R.string.Viscosity_Volume),
                                getResources().getString(R.string.Viscosity_Mass),
                                getResources().getString(R.string.Viscosity_Molar)}));

                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Each position picks its own pair of starting unit names from string
                        // resources; a position outside 0..2 adds no names.
                        Intent activity = new Intent(m_self, MainActivity.class );

                        switch(position)
                        {
                            case 0:
                                activity.putExtra("leftSelected", getResources().getString(R.string.Viscosity_Volume_StartValue_Left));
                                activity.putExtra("rightSelected", getResources().getString(R.string.Viscosity_Volume_StartValue_Right));
                                break;
                            case 1:
                                activity.putExtra("leftSelected", getResources().getString(R.string.Viscosity_Mass_StartValue_Left));
                                activity.putExtra("rightSelected", getResources().getString(R.string.Viscosity_Mass_StartValue_Right));
                                break;
                            case 2:
                                activity.putExtra("leftSelected", getResources().getString(R.string.Viscosity_Molar_StartValue_Left));
                                activity.putExtra("rightSelected", getResources().getString(R.string.Viscosity_Molar_StartValue_Right));
                                break;
                        }

                        // Maps rows 0, 1 and 2 to category ids 23, 24 and 25, so tapping the
                        // second row sends 24.
                        activity.putExtra("catId", position+23);
                        m_self.startActivity(activity);
                    }
                });
            }
            else if(cat==2)
            {
                setTitle(getResources().getString(R.string.Viscosity_Units));

                lv.setAdapter(new ListViewAdapter(this,
                        new String[]{getResources().getString(R.string.Viscosity_Dynamic),
                                getResources().getString(R.string.Viscosity_Kinematic),
                                getResources().getString(R.string.Viscosity_OilWater)}));

                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Same flow as the first list, with names from the Dynamic, Kinematic and
                        // OilWater start strings.
                        Intent activity = new Intent(m_self, MainActivity.class );

                        switch(position)
                        {
                            case 0:
                                activity.putExtra("leftSelected", getResources().getString(R.string.Viscosity_Dynamic_StartValue_Left));
                                activity.putExtra("rightSelected", getResources().getString(R.string.Viscosity_Dynamic_StartValue_Right));
                                break;
                            case 1:
                                activity.putExtra("leftSelected", getResources().getString(R.string.Viscosity_Kinematic_StartValue_Left));
                                activity.putExtra("rightSelected", getResources().getString(R.string.Viscosity_Kinematic_StartValue_Right));
                                break;
                            case 2:
                                activity.putExtra("leftSelected", getResources().getString(R.string.Viscosity_OilWater_StartValue_Left));
                                activity.putExtra("rightSelected", getResources().getString(R.string.Viscosity_OilWater_StartValue_Right));
                                break;
                        }

                        // Rows here map to 26, 27 and 28, so the two lists never send the same
                        // category id.
                        activity.putExtra("catId", position+26);
                        m_self.startActivity(activity);
                    }
                });
            }

        }
    }

    /**
     * String adapter whose getView inflates multichooser_list_row and writes the item into its
     * row_text view. Because getView is overridden, the -1 resource ids given to the base
     * constructor are not used to build rows.
     */
    private class ListViewAdapter extends ArrayAdapter<String> {

        public Context ctx;

        public ListViewAdapter(Context context, String[] objects) {
            super(context, -1, -1, objects);
            ctx = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemRow = convertView;
            // A row handed back by the ListView is reused; a new one is inflated only when none is
            // given.
            if (itemRow == null) {

                LayoutInflater inflater = (LayoutInflater) ctx
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                itemRow = inflater.inflate(R.layout.multichooser_list_row, null);
            }

            TextView rowText = (TextView) itemRow.findViewById(R.id.row_text);
            // Reads the string for this position from the array passed to the constructor.
            rowText.setText(super.getItem(position));

            return itemRow;
        }

    }

    /**
     * Pairs a display name with an integer id as public fields.
     */
    public class ListRow {

        public String name;
        public int id;

        public ListRow(String name, int id) {
            this.name = name;
            this.id = id;
        }
    }

    /**
     * Paired with onStop so Shared's tracker hooks see this activity start and stop.
     */
    @Override
    protected void onStart()
    {
        super.onStart();

        Shared.TrackerOnStart(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        Shared.TrackerOnStop(this);
    }

}
