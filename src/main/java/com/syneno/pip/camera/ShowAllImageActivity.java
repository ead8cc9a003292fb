/*
 * Shows the images saved in the app's folder under the shared Pictures directory as a grid, and
 * hands a tapped image to a full-screen slider. onCreate sets up a custom action bar with a back
 * arrow, then getUI scans the folder through loadfileSD, binds the result to a
 * ListImageShowAdapter and starts an ad request. On a tap, the scanned list is passed to
 * ScreenSlideImageActivity through its static listImage field along with the tapped position, and
 * this screen closes.
 */
package com.syneno.pip.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syneno.pip.camera.adapters.ListImageShowAdapter;
import com.syneno.pip.camera.models.ImageShow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowAllImageActivity extends AppCompatActivity {
    private GridView lv_imageShow;
    /**
     * Null when the folder cannot be listed, for example before any image has been saved; the
     * adapter counts that as zero items.
     */
    private List<ImageShow> loadfileSD;
    private ListImageShowAdapter adapter;

    private Intent intent;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listimage_show);
        // With every check permitted, the directory scan in loadfileSD can run on the main thread
        // without StrictMode violations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Replaces the bar's display flags so the custom view inflated below is shown; the title
        // and up-arrow flags are switched back on afterwards.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.abs_back_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        ((TextView) v.findViewById(R.id.title)).setText("My Creations");
        getSupportActionBar().setCustomView(v, params);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getUI();
    }

    private void getUI() {
        lv_imageShow = findViewById(R.id.lv_imageShow);
        loadfileSD = loadfileSD();
        adapter = new ListImageShowAdapter(ShowAllImageActivity.this, loadfileSD);
        lv_imageShow.setAdapter(adapter);
        lv_imageShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(ShowAllImageActivity.this, ScreenSlideImageActivity.class);
                intent.putExtra("fromShowAllImage", true);
                intent.putExtra("positionAllImage", position);
                // The slider reads its pages from this static list, so it must be set before
                // startActivity; the same list instance is shared between the two screens.
                ScreenSlideImageActivity.listImage = loadfileSD;
                startActivity(intent);
                // The grid is finished as soon as the slider starts, so it is not left beneath it
                // on the back stack.
                finish();
            }
        });
        final LinearLayout llAds = findViewById(R.id.llAds);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad container is made visible only once an ad has actually loaded.
                llAds.setVisibility(View.VISIBLE);
            }
        });
    }

    public List<ImageShow> loadfileSD() {
        List<ImageShow> arrfile = new ArrayList<ImageShow>();
        // The path is the public Pictures directory with the app_name string as a subfolder.
        String des_path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString()
                + "/" + getResources().getString(R.string.app_name);

        File directory = new File(des_path);
        String searchedFile = ".jpg";
        // listFiles returns null when the path is not a directory or cannot be read, and that null
        // is passed on as the result instead of an empty list.
        File[] files = directory.listFiles();

        if (files == null) {
            arrfile = null;
        } else {
            for (File f : files) {
                if (!f.isDirectory()) {
                    // Lower-casing makes the match case-insensitive, so "IMG.JPG" counts; it is a
                    // substring test, not a suffix test.
                    if (f.getName().toLowerCase().contains(searchedFile)) {
                        // Inserting at index 0 reverses the order listFiles gave, e.g. a, b, c
                        // becomes c, b, a.
                        arrfile.add(0, new ImageShow(f.getPath(), f.getName()));
                    }
                }
            }
        }

        return arrfile;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow in the action bar acts like the back button.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
