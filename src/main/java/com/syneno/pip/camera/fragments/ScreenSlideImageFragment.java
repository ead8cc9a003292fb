/*
 * Builds one pager page. The position is stored in the fragment's arguments. When the view is
 * made, the fragment looks up that entry of the shared static list and has Picasso load the file
 * into the page's ImageView.
 */
package com.syneno.pip.camera.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.syneno.pip.camera.R;
import com.syneno.pip.camera.ScreenSlideImageActivity;

import java.io.File;

/**
 * One page of the slide viewer: the picture at its position in ScreenSlideImageActivity.listImage.
 */
public class ScreenSlideImageFragment extends Fragment {
    private static final String ARG_POSITION = "position";

    /**
     * The position is kept in the arguments rather than a field, so it survives when the fragment
     * manager re-creates the fragment.
     */
    public static ScreenSlideImageFragment create(int position) {
        ScreenSlideImageFragment fragment = new ScreenSlideImageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_screen_slide_image, container, false);
        String path = ScreenSlideImageActivity.listImage.get(getArguments().getInt(ARG_POSITION)).getPathImage();
        // fit() waits until the view is measured and resizes the picture to it; centerInside keeps
        // the whole picture and its aspect ratio.
        Picasso.with(getActivity()).load(Uri.fromFile(new File(path))).fit().centerInside().into(imageView);
        return imageView;
    }
}
