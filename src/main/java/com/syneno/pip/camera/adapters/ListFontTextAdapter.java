/*
 * Lists the available fonts, each row drawn in its own typeface loaded from the assets fonts
 * folder under the file name stored in its FontObject. Tapping a row's text passes that same file
 * name to the ItemFontCallback given at construction. Rows reuse recycled views through a
 * ViewHolder kept in the view's tag.
 */
package com.syneno.pip.camera.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syneno.pip.camera.R;
import com.syneno.pip.camera.callbacks.ItemFontCallback;
import com.syneno.pip.camera.models.FontObject;

import java.util.List;

public class ListFontTextAdapter extends BaseAdapter {
    private Context context;
    private List<FontObject> listFont;
    private LayoutInflater inflater;
    private ItemFontCallback callback;

    public ListFontTextAdapter(List<FontObject> listFont, Context context, ItemFontCallback callback) {
        this.listFont = listFont;
        this.context = context;
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listFont.size();
    }

    @Override
    public Object getItem(int i) {
        return listFont.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_font, viewGroup, false);
            viewHolder.tvNameLeft = view.findViewById(R.id.tv_nameLeft);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The listener is set again on every bind so a recycled row reports its current position,
        // not the one it was first made for.
        viewHolder.tvNameLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.itemFontClickListenner(listFont.get(i).getNameTypeLeft());
            }
        });
        // The typeface is loaded from assets on every bind, e.g. the name "a.ttf" reads
        // fonts/a.ttf; nothing is cached between binds.
        viewHolder.tvNameLeft.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/" + listFont.get(i).getNameTypeLeft()));
        return view;
    }

    public static class ViewHolder {
        TextView tvNameLeft;

    }
}
