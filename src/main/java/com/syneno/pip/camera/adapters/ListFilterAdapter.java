/*
 * Previews one image under every filter in a list: each row is a GPUImageView showing the same
 * bitmap with the filter its FilterObject names. getView builds that filter through
 * GPUImageFilterTools, lets switchFilterTo install it on the row's view and create an adjuster,
 * then applies the row's value and asks for a redraw. The mFilter and mFilterAdjuster fields are
 * shared by all rows and are overwritten on every bind, so they describe only the row bound last.
 */
package com.syneno.pip.camera.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syneno.pip.camera.R;
import com.syneno.pip.camera.models.FilterObject;
import com.syneno.pip.camera.models.ShapeObject;
import com.syneno.pip.camera.ultils.GPUImageFilterTools;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ListFilterAdapter extends BaseAdapter {
    private List<FilterObject> listFilter;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The bitmap drawn in every row; the same object is set on each row's view.
     */
    private Bitmap pathCamera;
    private List<ShapeObject> listColorBorderFilter;
    private GPUImageFilter mFilter;
    private GPUImageFilterTools.OnGpuImageFilterChosenListener callback;
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;

    public ListFilterAdapter(List<FilterObject> listFilter, Context context, Bitmap pathCamera, List<ShapeObject> listColorBorderFilter) {
        this.listFilter = listFilter;
        this.context = context;
        this.pathCamera = pathCamera;
        this.listColorBorderFilter = listColorBorderFilter;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listFilter.size();
    }

    @Override
    public Object getItem(int i) {
        return listFilter.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_filter, viewGroup, false);
            viewHolder.img_filter = view.findViewById(R.id.img_filter);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.img_filter.setImage(pathCamera);
        GPUImageFilter filterAdapt = GPUImageFilterTools.createFilterForType(context, listFilter.get(i).getFilter());
        // Only replaces the view's filter when the class differs. For a filter of the same class,
        // the view keeps its own, and the adjuster is made for it.
        switchFilterTo(filterAdapt, viewHolder.img_filter);
        // Only values up to 100 are applied, e.g. 40 adjusts the filter and 150 skips the
        // adjustment; when the view kept its earlier filter, that filter's previous adjustment
        // then stays.
        if (listFilter.get(i).getValues() <= 100) {
            if (mFilterAdjuster != null)
                mFilterAdjuster.adjust(listFilter.get(i).getValues());
        }
        // The new bitmap and filter settings are drawn only after this render request.
        viewHolder.img_filter.requestRender();
        return view;
    }

    /**
     * mFilter and mFilterAdjuster are set to the filter of the row whose view is being made.
     */
    private void switchFilterTo(GPUImageFilter filter, GPUImageView gPUImageView) {
        // A null filter never replaces an existing one; it is installed only when the view has no
        // filter yet.
        if (gPUImageView.getFilter() == null
                || (filter != null && !gPUImageView.getFilter().getClass().equals(filter.getClass()))) {
            gPUImageView.setFilter(filter);
        }
        // Read back from the view, so this is whichever filter the view ends up using, new or
        // kept.
        mFilter = gPUImageView.getFilter();
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
    }

    public class ViewHolder {
        GPUImageView img_filter;
    }
}
