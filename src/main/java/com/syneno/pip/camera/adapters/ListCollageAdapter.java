/*
 * Shows one ImageView per ShapeObject, set to that shape's drawable resource. getView inflates a
 * new item view on every call and ignores the recycled view it is offered, so nothing carries over
 * between rows.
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

public class ListCollageAdapter extends BaseAdapter {
    private List<ShapeObject> listShape;
    private Context context;

    public ListCollageAdapter(List<ShapeObject> listShape, Context context) {
        this.listShape = listShape;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listShape.size();
    }

    @Override
    public Object getItem(int i) {
        return listShape.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Passing viewGroup with false uses the parent only for layout parameters; the list
        // attaches the view itself.
        View view1 = LayoutInflater.from(context).inflate(R.layout.item_collage, viewGroup, false);
        ImageView imgShape = view1.findViewById(R.id.img_shape_collage);
        imgShape.setImageResource(listShape.get(i).getShapeDrawable());
        return view1;
    }
}
