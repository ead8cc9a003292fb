/*
 * Robolectric tests that draw the editor's image area to a bitmap and check its pixels after
 * collage and pip frames are picked. The collage test checks that a second frame replaces the
 * first. The pip test checks the blurred background, the frame insets, the mask, the drag of the
 * inset photo, and that reopening the tab adds no views.
 */
package com.syneno.pip.camera;

import static com.syneno.pip.camera.Editor.clickItem;
import static com.syneno.pip.camera.Editor.draw;
import static com.syneno.pip.camera.Editor.itemCount;
import static com.syneno.pip.camera.Editor.near;
import static com.syneno.pip.camera.Editor.photo;
import static com.syneno.pip.camera.Editor.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollagePipTest {

    @Test
    public void aTappedCollageFrameLiesOverThePhotoInPlaceOfTheLastOne() throws Exception {
        EditPhotoActivity editor = Editor.openTab(photo("collage.jpg", Color.BLUE, Color.BLUE), R.id.lnl_collage);
        View list = editor.findViewById(R.id.hlist_crop_bg);
        ViewGroup image = editor.findViewById(R.id.rlt_img);
        // Two frames are needed to see the second replace the first.
        assertTrue(itemCount(list) >= 2);

        int before = image.getChildCount();
        clickItem(list, 0);
        Bitmap screen = draw(image);
        assertTrue(near(0xFF7E57C2, screen.getPixel(2, 2)));
        // The corner shows the frame overlay, while the middle still shows the photo beneath it.
        assertTrue(near(Color.BLUE, screen.getPixel(160, 160)));

        clickItem(list, 1);
        // Two taps yet only one extra child: the second frame replaced the first instead of
        // stacking on it.
        assertEquals(before + 1, image.getChildCount());
        assertTrue(near(0xFF26A69A, draw(image).getPixel(2, 2)));
    }

    @Test
    public void pipShowsTheMaskedPhotoInItsFrameOverTheBlurredPhoto() throws Exception {
        EditPhotoActivity editor = Editor.openTab(photo("pip.jpg", Color.RED, Color.BLUE), R.id.lnl_pip);
        View list = editor.findViewById(R.id.hlist_crop_bg);
        ViewGroup image = editor.findViewById(R.id.rlt_img);
        // Two items, because listPip returns two frames.
        assertEquals(2, itemCount(list));
        View masked = editor.findViewById(R.id.frm_mask_animated);
        View inset = editor.findViewById(R.id.llImagePip);
        ImageView center = editor.findViewById(R.id.imCenter);

        Bitmap behind = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imDown)).getDrawable()).getBitmap();
        int nearEdge = behind.getPixel(96, 100);
        assertFalse(near(Color.RED, nearEdge));
        // The pixel is not plain red, and both red and blue are present: the blur has mixed the
        // photo's colours here.
        assertTrue(Color.red(nearEdge) > 40 && Color.blue(nearEdge) > 40);

        Bitmap screen = draw(image);
        assertTrue(near(Color.WHITE, screen.getPixel(5, 5)));
        assertFalse(near(0xFFFFD54F, screen.getPixel(50, 50)));
        assertEquals(40, inset.getPaddingLeft());
        Bitmap photo = draw(masked);
        int width = photo.getWidth(), height = photo.getHeight();
        // Outside the mask the photo is transparent; inside it, the photo is opaque.
        assertEquals(0, Color.alpha(photo.getPixel(2, 2)));
        assertEquals(255, Color.alpha(photo.getPixel(width / 5, height / 5)));
        assertTrue(near(Color.RED, photo.getPixel(width / 4, height / 2)));

        clickItem(list, 1);
        assertTrue(near(0xFFFFD54F, draw(image).getPixel(50, 50)));
        // The left padding doubles from 40 to 80, just as listPip's left inset doubles from 45 to
        // 90.
        assertEquals(80, inset.getPaddingLeft());
        Editor.idle();
        photo = draw(masked);
        assertEquals(0, Color.alpha(photo.getPixel(photo.getWidth() / 5, photo.getHeight() / 5)));

        touch(center, MotionEvent.ACTION_DOWN, 50, 50);
        touch(center, MotionEvent.ACTION_MOVE, 80, 50);
        touch(center, MotionEvent.ACTION_UP, 80, 50);
        // Down at x 50, up at x 80: the full 30-pixel drag ends up as translation.
        assertEquals(30, center.getTranslationX(), 0.01);

        int onPhoto = image.getChildCount();
        editor.findViewById(R.id.lnl_pip).performClick();
        // Tapping the pip tab again must leave the image area's children unchanged.
        assertEquals(onPhoto, image.getChildCount());
    }
}
