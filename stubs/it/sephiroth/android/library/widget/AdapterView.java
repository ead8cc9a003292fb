// Stub: a small replacement for the horizontal list library's AdapterView (not served by a
// registry), written from this app's calls: an item click listener and getItemAtPosition.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

public abstract class AdapterView<T extends Adapter> extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private OnItemClickListener onItemClickListener;

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * A null adapter throws here, whereas the library's AdapterView, like Android's, returns null
     * for a null adapter and for a negative position.
     */
    public Object getItemAtPosition(int position) {
        return getAdapter().getItem(position);
    }

    /**
     * Tells the listener that the item at position, shown by view, was clicked.
     */
    protected void performItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position, getAdapter().getItemId(position));
        }
    }
}
