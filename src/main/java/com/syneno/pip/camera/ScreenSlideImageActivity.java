/*
 * Hosts a ViewPager whose pages are fragments reading the static listImage, so the list must hold
 * the pictures before this screen is created. The starting page, and whether back reopens the
 * saved-pictures screen, both come from the launching intent.
 */
package com.syneno.pip.camera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.syneno.pip.camera.adapters.FragmentSlideImageAdapter;
import com.syneno.pip.camera.models.ImageShow;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through listImage, one picture a page, starting at extra "positionAllImage". Back opens
 * My Creations again when it came from there (extra "fromShowAllImage").
 */
public class ScreenSlideImageActivity extends AppCompatActivity {
    /**
     * The pictures to page through; ShowAllImageActivity hands on its grid's list.
     */
    public static List<ImageShow> listImage = new ArrayList<>();
    /**
     * Read once in onCreate; it is false when the extra is missing.
     */
    private boolean fromShowAllImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide_image);
        fromShowAllImage = getIntent().getBooleanExtra("fromShowAllImage", false);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentSlideImageAdapter(getSupportFragmentManager()));
        // Without the extra, the pager opens on the first picture.
        pager.setCurrentItem(getIntent().getIntExtra("positionAllImage", 0));
    }

    @Override
    public void onBackPressed() {
        if (fromShowAllImage) {
            // Started before super.onBackPressed finishes this screen, so back shows a new
            // instance of that screen.
            startActivity(new Intent(this, ShowAllImageActivity.class));
        }
        super.onBackPressed();
    }
}
