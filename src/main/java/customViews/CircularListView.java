/*
 * Shows an array of unit rows in a single-choice list; the adapter maps each position to a row by
 * position modulo the array length, and only the selected row holds the entered value. Init wires
 * the adapter and the tap and long-press listeners, then selects the starting row. Init and each
 * tap end by asking the owning activity to recalculate. The rows' Val fields are the shared state:
 * the adapter reads and writes them in place, and GetValue, SetValue and GetSelectedItem all act
 * on the current selected position.
 */
package customViews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlania.birimcevir.MainActivityAlternative;
import com.ixlania.birimcevir.R;
import com.ixlania.birimcevir.Shared;
import com.ixlania.birimcevir.TemperatureActivity;

import java.math.BigDecimal;

public class CircularListView extends ListView {

    /**
     * Holds the array given to Init without copying it, so the adapter's writes to Val change the
     * caller's UnitRow objects.
     */
    private UnitRow[] data;
    private CircularArrayAdapter m_adapter;
    private int m_lastSelectedIndex;
    private int m_selectedIndex;
    private Activity m_mainAct;
    private CircularListView m_listView = this; 
    /**
     * Set by the adapter constructor to a multiple of data.length, then offset by the default
     * index in Init.
     */
    private int m_middleIndex;
    private int m_rowHeight;
    private int scrollSpeed = 100;
    /**
     * Limits the recalculation in onWindowFocusChanged to the first time the window gains focus.
     */
    private boolean focused = false;

    // Tags for debug
    public String TAG;

    public CircularListView(Context context) {
        super(context);
        ctx = context;
    }

    public CircularListView(Context context, AttributeSet as) {
        super(context, as);
        ctx = context;
    }

    public CircularListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ctx = context;
    }

    /**
     * Must run before any other public method, since m_adapter is null until then. data must be
     * non-empty, or the modulo in the adapter constructor throws ArithmeticException, and act must
     * be a TemperatureActivity or a MainActivityAlternative for CallCalculate's cast.
     */
    public void Init(UnitRow[] data, int defaultIndex, Activity act) {
        if (getId() == R.id.CIRCULARLISTVIEW_LEFT) {
            TAG = "LEFTSCROLL";
        } else {
            TAG = "RIGHTSCROL";
        }

        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        m_mainAct = act;

        // Must be assigned before the adapter is built, because its constructor passes data to
        // super and reads data.length.
        this.data = data;
        m_adapter = new CircularArrayAdapter(getContext(),
                R.layout.list_row, data.length);
        setAdapter(m_adapter);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, final View v, int position, final long id) {
                // Runs before setItemChecked so that call checks the newly stored m_selectedIndex.
                setSelectedIndex(position);
                m_listView.setItemChecked(m_selectedIndex, true);
                m_listView.smoothScrollCrossPlatform(m_selectedIndex, (m_listView.getHeight() - m_rowHeight) / 2, scrollSpeed);
                CallCalculate();
            }
        });
        
        setLongClickable(true);
        setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int pos, long id) {
				String val = GetValue();
				// A value that is not a plain number, such as the blank left by AC, is only logged
				// and no dialog is shown.
				String valEngineer;
				try {
					valEngineer = new BigDecimal(val).stripTrailingZeros().toEngineeringString();
				} catch (Exception e) {
					Shared.Log("circularview", "illegal string.");
					return true;
				}
				// For "1500", stripTrailingZeros gives 15E+2 and the engineering form is "1.5E+3",
				// which differs, so both forms are shown; "12.5" maps to itself and is shown once.
				if (!val.equals(valEngineer)) {
					val += getResources().getString(R.string.Scientific_Notion) + valEngineer;
				}
				AlertDialog.Builder built = new AlertDialog.Builder(ctx);
				built.setTitle(getResources().getString(R.string.Whole_Number)).setMessage(val)
				.setPositiveButton(getResources().getString(R.string.Close), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
					}
				});
				
				built.show();
				
				return true;
			}
        	
        });

        // With 5 rows the adapter leaves m_middleIndex at 0; a defaultIndex of 2 becomes 3 on API
        // 11 and later, so position 3, data[3], starts selected.
        if (Build.VERSION.SDK_INT >= 11)
            defaultIndex = defaultIndex + 1;
        m_middleIndex += defaultIndex;
        Shared.Log(TAG, defaultIndex + " - " + m_middleIndex);
        setSelection(m_middleIndex);
        setItemChecked(m_middleIndex, true);
        // When the start position is 0 this does nothing, because m_selectedIndex already starts
        // at 0.
        setSelectedIndex(m_middleIndex);
        
        CallCalculate();
    }
    /**
     * Any activity other than the two types checked here makes the cast throw ClassCastException.
     */
    private void CallCalculate(){

        if (m_mainAct instanceof TemperatureActivity) {
            TemperatureActivity t = (TemperatureActivity) m_mainAct;
            t.Calculate();

        } else {
        	 MainActivityAlternative t = (MainActivityAlternative) m_mainAct;
             t.Calculate();
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && !focused) {

            CallCalculate();
            focused = true;
            Shared.Log(TAG, "called: onWindowFocusChanged ");
        }

    }
    // Scrolling to the selected row is disabled in this view.
    @SuppressLint("NewApi")
    private void smoothScrollCrossPlatform(int position, int offset, int duration) {
    }

    public Context ctx;

    private void setSelectedIndex(int index) {

        if (index != m_selectedIndex) {

            // Frame 0 is this method, so index 2 names a method further up the call stack, used
            // only for the log line.
            StackTraceElement s = new Throwable().getStackTrace()[2];
            Shared.Log(TAG, "set called : " + s.getMethodName() + " - last selected : " + m_lastSelectedIndex + " - selected : " + m_selectedIndex);

            m_lastSelectedIndex = m_selectedIndex;
            m_selectedIndex = index;
            // Blanks the old row, then moves its entered value to the new one, so only the
            // selected row shows a value. Rows share data by position modulo data.length, so when
            // old and new map to the same unit the value stays.
            String value = m_adapter.GetValue(m_lastSelectedIndex);
            m_adapter.SetValue(m_lastSelectedIndex, " ");
            m_adapter.SetValue(m_selectedIndex, value);
        }
    }

    /**
     * Writes the raw text to the selected row's unit and redraws the list.
     */
    public void SetValue(String text) {
        m_adapter.SetValue(m_selectedIndex, text);
    }

    /**
     * Returns the trimmed value, so the blank " " left on unselected rows reads as "".
     */
    public String GetValue() {
        return m_adapter.GetValue(m_selectedIndex);
    }

    public UnitRow GetSelectedItem() {
        return (UnitRow) getAdapter().getItem(m_selectedIndex);
    }

    public int GetSelectedDataIndex() {
        // Maps the list position to an index into data; with 5 rows, position 7 gives 2.
        return (m_selectedIndex % data.length);
    }

    public class CircularArrayAdapter extends ArrayAdapter<UnitRow> {


        /**
         * Replaced by the constructor argument, which Init passes as data.length, so getCount
         * equals the number of rows.
         */
        private int max = 100000;
        private int m_rowLayoutResorceId;

        public CircularArrayAdapter(Context context, int rowLayoutResorceId, int max) {
            super(context, rowLayoutResorceId, data);
            this.max = max;
            m_rowLayoutResorceId = rowLayoutResorceId;
            // Since max equals data.length here, max / 2 is already below data.length, and the
            // rounding down to a multiple of it always yields 0.
            m_middleIndex = (max / 2);
            m_middleIndex = m_middleIndex - m_middleIndex % data.length;

            Shared.Log(TAG, max + " - " + (max / 2) + " - " + data.length + " - " + m_middleIndex + " - " + m_middleIndex % data.length);
        }

        public String GetValue(int position) {
            return data[(position % data.length)].Val.trim();
        }

        public void SetValue(int position, String value) {
            // Every write triggers a redraw, so one selection change in setSelectedIndex causes
            // two.
            data[(position % data.length)].Val = value;
            if (Build.VERSION.SDK_INT < 11)
                notifyDataSetInvalidated();
            else
                notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return max;
        }

        @Override
        public UnitRow getItem(int position) {
            return data[(position % data.length)];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            final UnitRowHolder holder;

            // Inflates a row and caches its two TextViews in a holder only when no recycled view
            // is given; the view's context must be an Activity for the cast.
            if (row == null) {
                LayoutInflater inflater = ((Activity) getContext())
                        .getLayoutInflater();
                row = inflater.inflate(m_rowLayoutResorceId, parent, false);

                holder = new UnitRowHolder();

                holder.txtName = (TextView) row.findViewById(R.id.unit_name);
                holder.txtValue = (TextView) row
                        .findViewById(R.id.unit_val_area);

                row.setTag(holder);

            } else {
                holder = (UnitRowHolder) row.getTag();
            }

            // Older platforms mark the selected row by its background
            if (Build.VERSION.SDK_INT < 11) {
                if (position == m_selectedIndex)
                    row.setBackgroundResource(R.drawable.unit_bg_selected);
                else
                    row.setBackgroundResource(R.drawable.unit_bg);
            }

            // Reads the unit by position modulo data.length, the same mapping as getItem.
            UnitRow unit = data[(position % data.length)];
            holder.txtName.setText(unit.Name);
            holder.txtValue.setText(unit.Val);

            return row;
        }

        public class UnitRowHolder {
            public TextView txtName;
            public TextView txtValue;
        }
    }

}
