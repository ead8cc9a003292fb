/*
 * Decodes the saved file at full size into the preview. On a tap it offers the file to other apps
 * through a chooser. The path from the intent is kept in a field so the click handler can build
 * the stream Uri later.
 */
package com.syneno.pip.camera;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the picture just saved (extra "image", its path) and shares it as a JPEG.
 */
public class ShareImageActivity extends AppCompatActivity {
    private String pathImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        pathImage = getIntent().getStringExtra("image");
        ((ImageView) findViewById(R.id.img_share)).setImageBitmap(BitmapFactory.decodeFile(pathImage));
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                // The type matches the .jpg files that saving produces.
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pathImage)));
                // The chooser is shown on every tap, with the share string as its title.
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
        });
    }
}
