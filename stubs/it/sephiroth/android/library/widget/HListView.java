// Stub: a small replacement for the horizontal list library's HListView (not served by a
// registry), written from this app's calls: a horizontal, scrolling row of the adapter's views
// that is built again whenever the adapter's data change; a click on an item's view is an item
// click, unless that view handles its own clicks.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
    private final LinearLayout row;
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    /**
     * This row has no header views, so there is no divider after one to show or hide.
     */
    public void setHeaderDividersEnabled(boolean enabled) {
    }

    /**
     * This row has no footer views, so there is no divider before one to show or hide.
     */
    public void setFooterDividersEnabled(boolean enabled) {
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    /**
     * Builds every item at once and never passes a recycled view. The real HListView builds only
     * the items in view and reuses scrolled-off views as convertView, so getChildCount here equals
     * the adapter's count.
     */
    private void fill() {
        row.removeAllViews();
        scrollTo(0, 0);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            final View item = adapter.getView(i, null, row);
            // A view that handles its own clicks keeps them, as in a list.
            if (!item.hasOnClickListeners()) {
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performItemClick(item, position);
                    }
                });
            }
            row.addView(item);
        }
    }
}
