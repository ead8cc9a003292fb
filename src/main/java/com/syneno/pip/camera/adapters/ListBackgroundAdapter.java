/*
 * Fills a list or grid with one image per ShapeObject, using the drawable resource each shape
 * returns. A new row is inflated only when no recycled view is given, and its ImageView is kept in
 * a ViewHolder stored as the view's tag so later binds skip the lookup.
 */
package com.syneno.pip.camera.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syneno.pip.camera.R;
import com.syneno.pip.camera.models.ShapeObject;

import java.util.List;

public class ListBackgroundAdapter extends BaseAdapter {
    private List<ShapeObject> listShapeObject;
    private LayoutInflater inflater;
    private Context context;

    public ListBackgroundAdapter(List<ShapeObject> listShapeObject, Context context) {
        this.listShapeObject = listShapeObject;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listShapeObject.size();
    }

    @Override
    public Object getItem(int i) {
        return listShapeObject.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an item if the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // This fresh holder is used only when a new view is inflated; a recycled view brings back
        // the holder set as its tag.
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_background, viewGroup, false);
            viewHolder.imageView = view.findViewById(R.id.item_imgShape);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.imageView.setImageResource(listShapeObject.get(i).getShapeDrawable());
        return view;
    }

    public class ViewHolder {
        ImageView imageView;
    }
}
