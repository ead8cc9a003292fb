/*
 * Supplies the pages of the image slider: the count is the size of ScreenSlideImageActivity's
 * static listImage, and each page is a ScreenSlideImageFragment created from its position alone,
 * so that list must be set before the pager asks for pages.
 */
package com.syneno.pip.camera.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.syneno.pip.camera.ScreenSlideImageActivity;
import com.syneno.pip.camera.fragments.ScreenSlideImageFragment;

public class FragmentSlideImageAdapter extends FragmentStatePagerAdapter {
    public FragmentSlideImageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ScreenSlideImageFragment.create(position);
    }


    @Override
    public int getCount() {
        return ScreenSlideImageActivity.listImage.size();
    }



}
