/*
 * Shows saved images as a grid of squares, each half the screen width, loaded from their file
 * paths with Picasso. getView reuses recycled views through a ViewHolder in the view's tag and
 * sets the image view's size on each bind. bitmapToUriConverter separately writes a small JPEG
 * copy of a bitmap to app-private storage and returns its file Uri.
 */
package com.syneno.pip.camera.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syneno.pip.camera.R;
import com.syneno.pip.camera.models.ImageShow;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

public class ListImageShowAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<ImageShow> listImageShow;

    public ListImageShowAdapter(Context context, List<ImageShow> listImageShow) {
        this.context = context;
        this.listImageShow = listImageShow;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is null when the image folder does not exist yet
        return listImageShow == null ? 0 : listImageShow.size();
    }

    @Override
    public Object getItem(int i) {
        return listImageShow.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        viewHolder holder = new viewHolder();
        int widthScreen = context.getResources().getDisplayMetrics().widthPixels;
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_imageshow, viewGroup, false);
            holder.imgShow = view.findViewById(R.id.img_gridShowImage);
            view.setTag(holder);
        } else {
            holder = (viewHolder) view.getTag();
        }
        // Width and height both use half the screen width, so on a 1080-pixel-wide screen each
        // cell is 540 by 540.
        holder.imgShow.getLayoutParams().width = widthScreen / 2;
        holder.imgShow.getLayoutParams().height = widthScreen / 2;
        Uri uri = Uri.fromFile(new File(listImageShow.get(i).getPathImage()));
        // fit waits for the view's size and centerCrop fills the square without distortion; a
        // missing or unreadable file shows the launcher icon.
        Picasso.with(context)
                .load(uri)
                .centerCrop()
                .fit()
                .error(R.drawable.ic_launcher)
                .into(holder.imgShow);
        return view;
    }

    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {
            // The copy is always 100 by 100 pixels whatever the source proportions, so non-square
            // images are stretched.
            Bitmap newBitmap = Bitmap.createScaledBitmap(mBitmap, 100, 100, true);
            // The name uses a random int, which may be negative, e.g. "Image-42.jpeg"; a repeated
            // number overwrites the earlier file.
            File file = new File(context.getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
            // openFileOutput writes into the same files directory that the File above points to,
            // so the returned Uri matches the written file.
            FileOutputStream out = context.openFileOutput(file.getName(), Context.MODE_PRIVATE);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            uri = Uri.fromFile(file);
        } catch (Exception e) {
            Log.e("Your Error Message", "" + e.getMessage());
        }
        return uri;
    }

    class viewHolder {
        ImageView imgShow;
    }
}
