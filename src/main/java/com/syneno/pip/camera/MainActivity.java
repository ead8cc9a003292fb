/*
 * Shows two buttons, each starting a screen with an explicit intent: the photo editor, or the
 * saved pictures. It never calls finish, so it stays beneath either screen.
 */
package com.syneno.pip.camera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen: opens the editor, which asks the gallery for a photo, or the saved pictures.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_edit_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are put, so the editor opens without a camera photo and must get one
                // itself.
                startActivity(new Intent(MainActivity.this, EditPhotoActivity.class));
            }
        });
        findViewById(R.id.btn_my_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ShowAllImageActivity.class));
            }
        });
    }
}
