/*
 * Shows a fixed list of places with hour offsets. When one is tapped, it displays the current time
 * shifted by that offset and a sentence saying how far ahead or behind that is. onCreate builds
 * the TimezoneHolder array and hands it to ListViewAdapter, which draws the rows. It also installs
 * a click listener that reads the tapped holder back from the ListView, adds its offset to the
 * device's current calendar time and writes the results into two TextViews. The time is computed
 * once per tap from the device clock, and nothing in this class refreshes it afterward. The
 * lifecycle methods also send an analytics screen view and forward start and stop to Shared.
 */
package com.ixlania.birimcevir;

import android.app.Activity;
import android.content.Context;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Screen holding the offset list, the time line and the difference line; all three views are
 * looked up once in onCreate and kept in fields for the click listener to use.
 */
public class TimezoneActivity extends Activity
{
    /**
     * One list entry: a display name and an offset in hours that is added to the current time when
     * the entry is tapped. It is a non-static inner class, so instances are created from inside
     * the activity.
     */
    public class TimezoneHolder
    {
        /**
         * Offset in hours; it may be negative or carry a half hour (2.5, -5.5), and the click
         * listener turns the fractional part into minutes.
         */
        public double diff;
        /**
         * Text shown in the row, already resolved from string resources when the entry was built.
         */
        public String name;

        /**
         * Takes the name first and then the offset, the reverse of the order the fields are
         * declared in.
         */
        public TimezoneHolder(String name, double diff)
        {
            this.name = name;
            this.diff = diff;
        }
    }

    /**
     * Supplies one row per TimezoneHolder and shows only its name; the offset stays in the object
     * and is read back by the click listener through the ListView.
     */
    private class ListViewAdapter extends ArrayAdapter<TimezoneHolder>
    {
        /**
         * Kept so getView can reach the layout inflater service.
         */
        public Context ctx;

        public ListViewAdapter(Context context, TimezoneHolder[] timeZones)
        {
            // Passes -1 for both the row layout id and the text view id. getView is overridden to
            // inflate timezone_list_row itself, so ArrayAdapter's default row inflation from those
            // ids is not reached through getView. The array goes to the superclass, which getItem
            // reads from.
            super(context, -1, -1, timeZones);
            ctx = context;
        }

        /**
         * Called by the ListView for each visible position; returns a row whose text is set to
         * that entry's name.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled row view is reused as is; a new row is inflated only when the ListView
            // offers none.
            View view = convertView;
            if (view == null)
            {
                LayoutInflater layoutInflater = (LayoutInflater)
                    ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent, so the row is not attached here and the ListView
                // adds the returned view itself; the root's layout params from the XML are not
                // resolved against a parent.
                view = layoutInflater.inflate(R.layout.timezone_list_row, null);
            }

            // Looked up on every call, reused rows included, because no holder is cached on the
            // view; the text is overwritten each time, so a recycled row does not keep another
            // entry's name.
            TextView txt = (TextView)view.findViewById(R.id.row_text);
            // getItem reads from the array given to the constructor, so position maps directly to
            // that array's index.
            TimezoneHolder timeZoneHolder = super.getItem(position);
            txt.setText(timeZoneHolder.name);
            return view;
        }
    }

    /**
     * The string resource time, read once in onCreate and placed in front of the formatted time on
     * each tap.
     */
    private String m_timeLabel;

    /**
     * Also the source the click listener reads the tapped TimezoneHolder from, by position.
     */
    private ListView m_listViewCountries;

    /**
     * Receives the label plus the shifted time.
     */
    private TextView m_textViewTime;
    /**
     * Receives the ahead or behind sentence, or the no-difference text.
     */
    private TextView m_textViewDiff;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which would return null if the layout
        // were not yet inflated.
        setContentView(R.layout.activity_timezone);

        ApplicationClass application =
            (ApplicationClass)getApplication();
        // The screen view hit is sent through the application's tracker once per creation, so a
        // recreated activity sends another.
        Tracker tracker = application.getDefaultTracker();
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        Shared.ShowAd(false);
        Shared.GetInterstitialAd(this);

        m_listViewCountries = (ListView)findViewById(R.id.LISTVIEW_COUNTRY);
        m_textViewTime = (TextView)findViewById(R.id.TEXTVIEW_TIME);
        m_textViewDiff = (TextView)findViewById(R.id.TEXTVIEW_DIFF);
        // Cached here because the click listener runs on every tap and uses the same label each
        // time.
        m_timeLabel = getResources().getString(R.string.time);

        // Entries appear in the list in exactly this order, and click positions index into it
        // through the adapter. Each name is read from string resources once, when the activity is
        // created. Each offset is a number of hours added to the device's current time; every
        // value in this table ends in .0 or .5, so the fraction step adds either nothing or 30
        // minutes in either direction.
        final TimezoneHolder[] timeZones =
                {
                    new TimezoneHolder(getResources().getString
                        (R.string.US_EASTERN), -7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.US_MID), -8.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.US_MOUNTAIN), -9.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.US_PACIFIC), -10.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.US_ALASKA), -11.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.US_HAWAII), -12.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.AFGHANISTAN), 2.5),
                    new TimezoneHolder(getResources().getString
                        (R.string.GERMANY), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ANGOLA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ARGENTINA), -5.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.AUSTRALIA_KAMBERA_VICTORIAN), 8.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.AUSTRALIA_SOUTH), 7.5),
                    new TimezoneHolder(getResources().getString
                        (R.string.AUSTRALIA_NORTHERN), 6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.AUSTRIA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.AZERBAIJAN), 2.5),
                    new TimezoneHolder(getResources().getString
                        (R.string.BAHAMA), -7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BAHRAIN), 1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BELGIUM), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BANGLADESH), 4.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BELARUS), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BOLIVIA), -6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BOSNIA_HERZEGOVINA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BRAZIL_FERNANDO), -4.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BRAZIL_EAST), -5.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BRAZIL_WESTERN), -6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BRUNEI), 6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.BULGARIA), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.UAE), 2.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ALGERIA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.CZECHOSLOVAKIA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.CHINA), 6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.DENMARK), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ECUADOR), -7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.INDONESIA_WEST), 5.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.INDONESIA_MID), 6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.INDONESIA_EAST), 7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ARMENIA), 1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ESTONIA_ETHIOPIA), 1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.FAS), -2.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.FIJI), 10.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.PHILIPPINES), 6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.FRANCE), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.GHANA), -2.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.SOUTH_KOREA), 7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.GEORGIA), 1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.SOUTH_AFRICA), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.CROATIA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.INDIA), 3.5),
                    new TimezoneHolder(getResources().getString
                        (R.string.NETHERLANDS), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.HONG_KONG), 6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.IRAQ), 1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.IRAN), 1.5),
                    new TimezoneHolder(getResources().getString
                        (R.string.IRELAND), -2.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ENGLAND), -2.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.SPAIN), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ISRAEL), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.SWEDEN), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.SWISS), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ITALY), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ICELAND), -2.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.JAMAICA), -7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.JAPAN), 7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.CANADA_FOLDLAND_ISLANDS), -5.5),
                    new TimezoneHolder(getResources().getString
                        (R.string.CANADA_ATLANTIC), -6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.CANADA_EASTERN), -7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.CANADA_MID), -8.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.CANADA_MOUNTAINOUS), -9.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.CANADA_PACIFIC), -10.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.KAZAKHSTAN), 2.5),
                    new TimezoneHolder(getResources().getString
                        (R.string.KENYA), 1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.CYPRUS), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.KYRGYZSTAN), 4.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.COLOMBIA), -7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.COSTA_RICA), -8.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.KUWAIT), 1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.LATVIA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.LIBYA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.LITHUANIA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.LEBANON), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.LUXEMBOURG), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.HUNGARY), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.MACEDONIA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.MALAYSIA), 6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.MALTA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.MEXICO), -8.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.EGYPT), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.MOZAMBIQUE), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.MOLDAVIA), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.NIGERIA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.NORWAY), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.UZBEKISTAN), 2.5),
                    new TimezoneHolder(getResources().getString
                        (R.string.TAKISTAN), 3.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.PANAMA), -7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.PARAGUAY), -6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.PERU), -7.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.POLAND), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.PORTUGAL), -2.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ROMANIA), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.RUSSIAN_FEDERATION), 1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.SIERRA_LEONE), -2.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.CHILE), -6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.SINGAPORE), 6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.SYRIA), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.SAUDI_ARABIA), 1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.TAJIKISTAN), 3.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.TAIWAN), 6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.TANZANIA), 1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.THAILAND), 5.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.TRINIDAD), -6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.TUNISIA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.TURKMENISTAN), 3.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.URUGUAY), -5.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.JORDAN), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.VENEZUELA), -6.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.PAPUA_NEW_GUINEA), 8.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.REPUBLIC_OF_YUGOSLAVIA), -1.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.GREECE), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ZAIRE), -1.5),
                    new TimezoneHolder(getResources().getString
                        (R.string.ZAMBIA), 0.0),
                    new TimezoneHolder(getResources().getString
                        (R.string.ZIMBABWE), 0.0)
                };

        // The adapter receives the array itself; the click listener later gets entries back by
        // position from the ListView rather than from the array.
        m_listViewCountries.setAdapter(new ListViewAdapter
            (this, timeZones));

        // Each tap recomputes from scratch: a fresh calendar at the current instant, the tapped
        // offset, and newly formatted texts for both views.
        m_listViewCountries.setOnItemClickListener(new AdapterView
            .OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView,
                View view, int position, long id)
            {
                // getItemAtPosition goes through the adapter, which holds only TimezoneHolder
                // objects, so the cast matches.
                TimezoneHolder timezone = (TimezoneHolder)
                    m_listViewCountries.getItemAtPosition(position);

                String timeString, diffString;
                double diff;
                // Language and country come from string resources, so the time format follows the
                // app's localized strings rather than the device locale.
                Locale locale = new
                    Locale(getResources().getString(R.string.LocaleLower),
                    getResources().getString(R.string.Locale));
                // Starts at the current instant in the device's default time zone; the offset is
                // added to that local time, not to UTC.
                Calendar calendar = new GregorianCalendar();

                // The pattern is itself a string resource, so the display format can differ per
                // translation.
                SimpleDateFormat sdf = new SimpleDateFormat(getResources()
                    .getString(R.string.TimeFormat), locale);

                diff = timezone.diff;

                String diffWithPositiveSign;
                // The cast truncates toward zero and keeps the sign of the whole hours: 2.5 adds 2
                // hours and -5.5 adds -5. The next step then adds 30 or -30 minutes, because -5.5
                // % 1 is -0.5 in Java, for a total of -5 h 30 min.
                calendar.add(Calendar.HOUR, (int)diff);
                // Fractional part of the offset is applied as minutes
                if (diff % 1 != 0)
                    calendar.add(Calendar.MINUTE, (int)((diff % 1) * 60));

                // Formatted only after both adjustments, so the minutes are included.
                timeString = sdf.format(calendar.getTime());

                // Whole offsets print without a decimal part, so -7.0 becomes "7". Fractional ones
                // use Double's own text through %s, so -1.5 becomes "1.5". The sign is dropped
                // because the wording below carries the direction.
                if (diff % 1 == 0)
                    diffWithPositiveSign = String.format(locale, "%d",
                        (int)Math.abs(diff));
                else
                    diffWithPositiveSign = String.format(locale, "%s",
                        Math.abs(diff));

                // The sign picks the wording: negative uses Behind, positive uses Ahead, and zero
                // uses the single no-difference string with no number. The pieces are joined with
                // no added spaces, so any spacing must be inside the resource strings themselves.
                if (diff < 0)
                    diffString = getResources()
                        .getString(R.string.From_Turkey) +
                        diffWithPositiveSign + getResources().
                        getString(R.string.Behind);
                else if (diff > 0)
                    diffString = getResources()
                        .getString(R.string.From_Turkey) +
                        diffWithPositiveSign + getResources().
                        getString(R.string.Ahead);
                else
                    diffString = getResources()
                        .getString(R.string.No_Differance);

                // A space separates the cached label from the time; both views keep their text
                // until the next tap.
                m_textViewTime.setText(m_timeLabel + " " + timeString);
                m_textViewDiff.setText(diffString);
            }
        });
    }

    /**
     * Click target for the back button, bound through android:onClick in activity_timezone. It
     * must stay public and keep this single View parameter for that binding to resolve.
     */
    public void back(View view)
    {
        // Ends this activity, so the screen below it in the back stack resumes.
        finish();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs after the superclass call and is paired with Shared.TrackerOnStop in onStop,
        // passing this same activity.
        Shared.TrackerOnStart(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Mirrors onStart: superclass first, then Shared.TrackerOnStop with this activity, so each
        // start handed to Shared is matched by a stop.
        Shared.TrackerOnStop(this);
    }
}
