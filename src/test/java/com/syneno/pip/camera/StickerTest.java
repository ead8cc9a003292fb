/*
 * Tests the editor's sticker tab on an all-white photo: the category row, adding stickers to the
 * photo layout, and the controls for a tapped sticker, which move, pinch-scale and turn it, tint
 * it, fade it, rotate it, remove it or keep it. Each test must call openStickerTab first, because
 * it sets editor, list and image. The same row shows the categories and then one category's
 * stickers. A newly added sticker is taken to be the photo layout's last child.
 */
package com.syneno.pip.camera;

import static com.syneno.pip.camera.Editor.clickItem;
import static com.syneno.pip.camera.Editor.draw;
import static com.syneno.pip.camera.Editor.itemCount;
import static com.syneno.pip.camera.Editor.near;
import static com.syneno.pip.camera.Editor.photo;
import static com.syneno.pip.camera.Editor.touch;
import static com.syneno.pip.camera.Editor.touch2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.syneno.pip.camera.models.ShapeObject;

import it.sephiroth.android.library.widget.HListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private EditPhotoActivity editor;
    private HListView list;
    private ViewGroup image;

    private void openStickerTab() throws Exception {
        // Both halves are white, so any coloured pixel in draw(image) must come from a sticker.
        editor = Editor.openTab(photo("sticker.jpg", Color.WHITE, Color.WHITE), R.id.lnl_done_sticker);
        list = editor.findViewById(R.id.hlist_crop_bg);
        image = editor.findViewById(R.id.rlt_img);
    }

    private View lastOnPhoto() {
        return image.getChildAt(image.getChildCount() - 1);
    }

    @Test
    public void eachCategoryShowsItsStickersAndATapPutsOneOnThePhoto() throws Exception {
        openStickerTab();
        assertEquals(8, itemCount(list));
        Set<Integer> firstStickers = new HashSet<>();
        for (int category = 0; category < 8; category++) {
            // Tapping a category fills the row with its stickers (at least two), and img_back_bg
            // brings back the eight categories.
            clickItem(list, category);
            assertTrue(itemCount(list) >= 2);
            // add returns false on a repeat, so every category must start with a different
            // drawable.
            assertTrue(firstStickers.add(((ShapeObject) list.getItemAtPosition(0)).getShapeDrawable()));
            editor.findViewById(R.id.img_back_bg).performClick();
            Editor.idle();
            assertEquals(8, itemCount(list));
        }

        int before = image.getChildCount();
        // The first tap opens category 0, and the next two add its stickers 0 and 1, so exactly
        // two views join the photo.
        clickItem(list, 0);
        clickItem(list, 0);
        clickItem(list, 1);
        assertEquals(before + 2, image.getChildCount());
        // Pixel (32, 32) is expected to lie on an added sticker drawn in this colour over the
        // white photo.
        assertTrue(near(0xFFE91E63, draw(image).getPixel(32, 32)));
    }

    @Test
    public void theTappedStickerIsMovedTurnedTintedAndRemoved() throws Exception {
        openStickerTab();
        clickItem(list, 2);
        clickItem(list, 1);
        View sticker = lastOnPhoto();
        View colourLayout = editor.findViewById(R.id.include_color_layout);

        // A tap with no movement selects the sticker and shows its colour controls, which offer
        // six colours.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.VISIBLE, colourLayout.getVisibility());
        View colours = editor.findViewById(R.id.hlistColorShape);
        assertEquals(6, itemCount(colours));

        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        // The finger moves by (30, 20) from (10, 10), and the sticker must shift by the same
        // amount.
        touch(sticker, MotionEvent.ACTION_MOVE, 40, 30);
        touch(sticker, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(30, sticker.getTranslationX(), 0.01);
        assertEquals(20, sticker.getTranslationY(), 0.01);

        touch(sticker, MotionEvent.ACTION_DOWN, 0, 0);
        // The second finger goes down as pointer index 1 at 20 apart along x; the move puts the
        // fingers 40 apart along y, so the span doubles to scale 2 and the line between them turns
        // from 0 to 90 degrees.
        touch2(sticker, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 0, 20, 0);
        touch2(sticker, MotionEvent.ACTION_MOVE, 0, 0, 0, 40);
        assertEquals(2, sticker.getScaleX(), 0.01);
        assertEquals(90, sticker.getRotation(), 0.01);

        clickItem(colours, 1);
        assertTrue(near(0xFF43A047, draw(sticker).getPixel(32, 40)));
        ((SeekBar) editor.findViewById(R.id.sbBlur)).setProgress(5);
        assertEquals(0.5f, sticker.getAlpha(), 0.001);

        // Pixel (32, 8) is opaque at first; one right turn empties it, a left turn restores it,
        // and three more right turns leave (56, 8) drawn. View.draw does not apply the view's own
        // rotation, so these buttons change the drawn picture itself.
        assertTrue(Color.alpha(draw(sticker).getPixel(32, 8)) > 0);
        editor.findViewById(R.id.lnl_rotateRightShape).performClick();
        assertEquals(0, Color.alpha(draw(sticker).getPixel(32, 8)));
        editor.findViewById(R.id.lnl_rotateLeftShape).performClick();
        assertTrue(Color.alpha(draw(sticker).getPixel(32, 8)) > 0);
        for (int press = 0; press < 3; press++) {
            editor.findViewById(R.id.lnl_rotateRightShape).performClick();
        }
        assertTrue(Color.alpha(draw(sticker).getPixel(56, 8)) > 0);

        // Remove takes the sticker off the photo, hides the controls and brings back the eight
        // categories.
        editor.findViewById(R.id.lnl_removeShape).performClick();
        Editor.idle();
        assertEquals(-1, image.indexOfChild(sticker));
        assertEquals(View.GONE, colourLayout.getVisibility());
        assertEquals(8, itemCount(list));

        clickItem(list, 0);
        clickItem(list, 0);
        sticker = lastOnPhoto();
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_UP, 10, 10);
        // Done hides the controls and resets the row as remove does, but leaves the sticker on the
        // photo.
        editor.findViewById(R.id.lnl_doneShape).performClick();
        Editor.idle();
        assertEquals(View.GONE, colourLayout.getVisibility());
        assertEquals(8, itemCount(list));
        assertFalse(image.indexOfChild(sticker) == -1);
    }
}
