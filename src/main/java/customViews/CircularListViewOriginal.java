/*
 * Presents an array of unit rows as a single-choice list of 100000 positions that repeats the
 * array, so scrolling seems endless, and keeps the entered value only on the selected row. Init
 * builds the adapter, which puts the start near the middle of that range, and wires tap,
 * long-press and scroll listeners. When scrolling stops, the row midway between the first and last
 * visible positions becomes the selection and is scrolled to the vertical centre. Every selection
 * made by a tap, a scroll stop or Init is followed by a request to the owning activity to
 * recalculate. Row values live in the Val fields of the shared array, read and written in place by
 * the adapter.
 */
package customViews;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlania.birimcevir.MainActivity;
import com.ixlania.birimcevir.R;
import com.ixlania.birimcevir.Shared;
import com.ixlania.birimcevir.TemperatureActivity;

import java.math.BigDecimal;

public class CircularListViewOriginal extends ListView {

	/**
	 * Holds the array given to Init without copying it; writes to Val change the caller's objects.
	 */
	private UnitRow[] data;
	private CircularArrayAdapter m_adapter;
	private int m_lastSelectedIndex;
	private int m_selectedIndex;
	private Activity m_mainAct;
	private CircularListViewOriginal m_listView = this; 
	/**
	 * Set by the adapter constructor to a multiple of data.length near 50000, then offset by the
	 * default index in Init.
	 */
	private int m_middleIndex;
	/**
	 * Filled from the first visible child in onScroll, or by SpecialRowHeight; it sets the
	 * centring offset in smoothScrollCrossPlatform calls.
	 */
	private int m_rowHeight;
	private int scrollSpeed = 100;
 	private boolean focused = false;
 	
	// Tags for debug
	public String TAG;
 	
	public CircularListViewOriginal(Context context) {
		super(context);
		ctx = context;
	}
	
	public CircularListViewOriginal(Context context, AttributeSet as){
		super(context, as);
		ctx = context;
		}
	
	public CircularListViewOriginal(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ctx = context;
	}
	
	/**
	 * Uses half of the view height as the row height.
	 */
	public void SpecialRowHeight() {
		// onScroll measures only while m_rowHeight is 0, so a value set here is kept afterwards.
		m_rowHeight = this.getHeight() / 2;
	}
	
	/**
	 * Must run before the other public methods, since m_adapter is null until then. data must be
	 * non-empty, or the modulo in the adapter constructor throws ArithmeticException, and act must
	 * be a TemperatureActivity or a MainActivity.
	 */
	public void Init(UnitRow[] data, int defaultIndex, Activity act) {
		if (this.getId() == R.id.CIRCULARLISTVIEW_LEFT)
			TAG = "LEFTSCROLL";
		else
			TAG = "RIGHTSCROL";
		
		setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		m_mainAct = act;
		
		// Assigned before the adapter is built, because its constructor passes data to super and
		// reads data.length.
		this.data = data;
		m_adapter = new CircularArrayAdapter(getContext(), R.layout.list_row);
		setAdapter(m_adapter);
		
		setOnItemClickListener(new OnItemClickListener() {
			@TargetApi(11)
			@Override
			public void onItemClick(AdapterView<?> adapter, final View v, int position, final long id) {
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
				try {
					String val = GetValue();
					// An unparseable value, such as the "" left on an unselected row, throws here
					// and skips the dialog. For "2500000" the engineering form is "2.5E+6", so
					// both forms are shown.
					String valEngineer = new BigDecimal(val).stripTrailingZeros().toEngineeringString();
					if (!val.equals(valEngineer)) {
						val += "\n\nBilimsel Gösterim;\n" + valEngineer;
					}
					AlertDialog.Builder built = new AlertDialog.Builder(ctx);
					built.setTitle("Tam Değer").setMessage(val)
					.setPositiveButton("Kapat", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							
						}
					});
					
					built.show();
				} catch (Exception e) {
					Shared.Log("circularview", "illegal string.");
				}
				// Reports the long press as handled even when no dialog was shown.
				return true;
			}
			
		});
		
		setOnScrollListener(new OnScrollListener() {	
			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
					case OnScrollListener.SCROLL_STATE_IDLE:
						try {
							Shared.Log(TAG, m_listView.getFirstVisiblePosition() + " - " + m_listView.getLastVisiblePosition() + " - " + (m_listView.getFirstVisiblePosition() + m_listView.getLastVisiblePosition()) / 2);
							// Picks the middle visible position: with first 10 and last 14,
							// position 12 becomes selected.
							setSelectedIndex((m_listView.getFirstVisiblePosition() + m_listView.getLastVisiblePosition()) / 2);
							m_listView.setItemChecked(m_selectedIndex, true);
							m_listView.smoothScrollCrossPlatform(m_selectedIndex, (m_listView.getHeight() - m_rowHeight) / 2, scrollSpeed);
							CallCalculate();
						} catch (Exception e) {
							Shared.Log("circularview", "sitekovirfilov");
						}
						break;
					
					case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						try {
							// Only the right-hand list clears its selected value when a drag
							// starts; the case then falls into default, which only breaks.
							if (m_listView.getId() == R.id.CIRCULARLISTVIEW_RIGHT) {
								m_adapter.SetValue(m_selectedIndex, " ");
								Shared.Log(TAG, "called: SCROLL_STATE_TOUCH_SCROLL");
							}
						} catch (Exception e) {
							Shared.Log("circularview", "sitekovirfilov");
						}
					default:
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (view.getChildAt(0) != null) {
					// Measures only while the height is still 0, so the first laid-out child fixes
					// it.
					if (m_rowHeight == 0) {
						m_rowHeight = view.getChildAt(0).getHeight();
					}
				}
			}
		});
		
		// With 7 rows the adapter sets 49994 (50000 - 50000 % 7), a multiple of 7. A defaultIndex
		// of 2 becomes 3 on API 11 and later, giving 49997, which maps to data[3].
		if (Build.VERSION.SDK_INT >= 11)
			defaultIndex = defaultIndex + 1;
		m_middleIndex += defaultIndex;
		Shared.Log(TAG, defaultIndex + " - " + m_middleIndex);
		setSelection(m_middleIndex);
		setItemChecked(m_middleIndex, true);
		setSelectedIndex(m_middleIndex);
		CallCalculate();
	}
	
	private void CallCalculate(){
		
		// Any activity other than the two types checked here makes the cast throw
		// ClassCastException.
		if (m_mainAct instanceof TemperatureActivity) {
			TemperatureActivity t = (TemperatureActivity) m_mainAct;
			t.Calculate();
			
		} else {
			MainActivity t = (MainActivity) m_mainAct;
			t.Calculate();
		}
	}

	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);

            if (hasFocus && !focused) {
            	// Centres the selected row before the first recalculation, once the window has
            	// focus and a laid-out height.
            	reAlign();
                CallCalculate();
                focused = true;
                Shared.Log(TAG, "called: onWindowFocusChanged ");
            }
    }
	/**
	 * Scrolls the selected row back to the centre.
	 */
	public void reAlign() {
		// Offsets the row by half the leftover height: a 600-pixel view with 100-pixel rows puts
		// the row's top at 250.
		smoothScrollCrossPlatform(m_selectedIndex, (this.getHeight() - m_rowHeight) / 2, scrollSpeed);
	}

	@Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        // Re-centres after each resize, because the centring offset depends on the view height.
        reAlign();
    }

	public Context ctx;
	
	@SuppressLint("NewApi")
	private void smoothScrollCrossPlatform(int position, int offset, int duration) {
		// Animates on API 11 and later; older platforms jump straight to the position.
		if (Build.VERSION.SDK_INT >= 11)
			smoothScrollToPositionFromTop(position, offset, duration);
		else
			setSelectionFromTop(position, offset);
	}
	
	private void setSelectedIndex(int index) {
		
		if (index != m_selectedIndex) {
			
			// Frame 0 is this method, so index 2 names a method further up the call stack, used
			// only for the log line.
			StackTraceElement s         = new Throwable().getStackTrace()[2];
			Shared.Log(TAG, "set called : " + s.getMethodName() + " - last selected : " + m_lastSelectedIndex + " - selected : " + m_selectedIndex);
							
			m_lastSelectedIndex = m_selectedIndex;
			m_selectedIndex = index;
			// Blanks the old row and then moves its value to the new one, so the value stays when
			// both map to the same unit.
			String value = m_adapter.GetValue(m_lastSelectedIndex);
			m_adapter.SetValue(m_lastSelectedIndex, " ");
			m_adapter.SetValue(m_selectedIndex, value);
		}
	}
	
	public void SetValue(String text) {
		m_adapter.SetValue(m_selectedIndex, text);
	}
	
	public String GetValue() {
		return m_adapter.GetValue(m_selectedIndex);
	}
	
	public UnitRow GetSelectedItem() {
		return (UnitRow) getAdapter().getItem(m_selectedIndex);
	}
	
	public int GetSelectedDataIndex() {
		return (m_selectedIndex % data.length);
	}
	
	public class CircularArrayAdapter extends ArrayAdapter<UnitRow> {

		/**
		 * Gives enough positions that the list rarely reaches either end when it starts near the
		 * middle.
		 */
		private static final int max = 100000;
		private int m_rowLayoutResorceId;
		
		public CircularArrayAdapter(Context context, int rowLayoutResorceId) {
			super(context, rowLayoutResorceId, data);
			m_rowLayoutResorceId = rowLayoutResorceId;
			// Rounds down to a multiple of data.length so the middle position maps to data[0].
			m_middleIndex = (max / 2);
			m_middleIndex = m_middleIndex - m_middleIndex % data.length;
			
			Shared.Log(TAG, max + " - " + (max / 2) + " - " + data.length + " - " + m_middleIndex + " - " + m_middleIndex % data.length);
		}
		
		public String GetValue(int position) {
			// Trims so the blank " " written to unselected rows reads as "".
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
				LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
				row = inflater.inflate(m_rowLayoutResorceId, parent, false);

				holder = new UnitRowHolder();

				holder.txtName = (TextView) row.findViewById(R.id.unit_name);
				holder.txtValue = (TextView) row.findViewById(R.id.unit_val_area);

				row.setTag(holder);
				
			} else {
				holder = (UnitRowHolder) row.getTag();
			}
			
			// Older platforms mark the selected row by its background
			if (Build.VERSION.SDK_INT < 11) { 
				if (position == m_selectedIndex) {
					row.setBackgroundResource(R.drawable.unit_bg_selected);
				} else {
					row.setBackgroundResource(R.drawable.unit_bg);
				}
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
