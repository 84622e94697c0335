package customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixlania.birimcevir.Utils;

/**
 * Lays its children out left to right and wraps them onto a new row when the width runs out.
 * Every child keeps a 15dp gap on each side and below it.
 */
public class FlowLayout extends ViewGroup {
	private final int gap;

	public FlowLayout(Context context) {
		this(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		gap = Utils.Dp2Px(context, 15);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Children may be as wide as the layout and any height; placeChildren then arranges
			// them into rows.
			measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		}
		// The width is taken as given; the height is the rows' total, bounded by the parent's
		// spec.
		setMeasuredDimension(width, resolveSize(placeChildren(width, false), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		placeChildren(r - l, true);
	}

	/**
	 * Walks the measured children row by row; lays them out when asked and returns the height used.
	 */
	private int placeChildren(int width, boolean layout) {
		// The first row starts one gap down; the gap under the last row is added on return.
		int x = 0, y = gap, rowHeight = 0;

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			// Each child takes a gap on both sides: 100px wide with a 39px gap uses 178px.
			int childWidth = child.getMeasuredWidth() + 2 * gap;
			// Wraps only when the row already holds a child, so a child wider than the layout sits
			// alone on its own row.
			if (x + childWidth > width && x > 0) {
				x = 0;
				y += rowHeight + gap;
				rowHeight = 0;
			}
			if (layout)
				child.layout(x + gap, y, x + gap + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += childWidth;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		return y + rowHeight + gap;
	}
}
