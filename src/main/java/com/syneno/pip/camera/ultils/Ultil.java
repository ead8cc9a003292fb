/*
 * Static helpers only: a short toast, and factories that return a new list of ShapeObjects or
 * RowRecycleViews on every call. List order carries meaning, because sticker categories and pip
 * thumbnails are matched to other lists by position. Sticker and colour lists are fixed in code;
 * collage frames are found by resource name at run time.
 */
package com.syneno.pip.camera.ultils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.syneno.pip.camera.R;
import com.syneno.pip.camera.models.RowRecycleView;
import com.syneno.pip.camera.models.ShapeObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's lists (sticker categories and stickers, colours, collage and pip frames) and a
 * toast helper. Each ShapeObject holds a drawable or colour resource.
 */
public class Ultil {

    public static void showToastShort(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps each resource id in a ShapeObject, in argument order. A new ArrayList is made each
     * time, so a caller may change its list freely.
     */
    private static List<ShapeObject> list(int... resources) {
        List<ShapeObject> list = new ArrayList<>();
        for (int resource : resources) {
            list.add(new ShapeObject(resource));
        }
        return list;
    }

    /**
     * One entry per sticker category, in the order of EditPhotoActivity.switchSticker.
     */
    public static List<ShapeObject> listTypeSticker() {
        return list(R.drawable.ic_cat_love, R.drawable.ic_cat_emoji, R.drawable.ic_cat_type01,
                R.drawable.ic_cat_type02, R.drawable.ic_cat_type03, R.drawable.ic_cat_type04,
                R.drawable.ic_cat_type05, R.drawable.ic_cat_type06);
    }

    /**
     * Each sticker category returns its own two drawables, in display order.
     */
    public static List<ShapeObject> listStickerLoveNew() {
        return list(R.drawable.sticker_love_1, R.drawable.sticker_love_2);
    }

    public static List<ShapeObject> listStickerEmojiNew() {
        return list(R.drawable.sticker_emoji_1, R.drawable.sticker_emoji_2);
    }

    public static List<ShapeObject> listStickerType01() {
        return list(R.drawable.sticker_type01_1, R.drawable.sticker_type01_2);
    }

    public static List<ShapeObject> listStickerType02() {
        return list(R.drawable.sticker_type02_1, R.drawable.sticker_type02_2);
    }

    public static List<ShapeObject> listStickerType03() {
        return list(R.drawable.sticker_type03_1, R.drawable.sticker_type03_2);
    }

    public static List<ShapeObject> listStickerType04() {
        return list(R.drawable.sticker_type04_1, R.drawable.sticker_type04_2);
    }

    public static List<ShapeObject> listStickerType05() {
        return list(R.drawable.sticker_type05_1, R.drawable.sticker_type05_2);
    }

    public static List<ShapeObject> listStickerType06() {
        return list(R.drawable.sticker_type06_1, R.drawable.sticker_type06_2);
    }

    /**
     * Colour resources that tint the selected sticker or shape.
     */
    public static List<ShapeObject> prepareColor() {
        // These are colour resource ids, not drawables, so a consumer must resolve them as
        // colours.
        return list(R.color.color_red, R.color.color_green, R.color.color_blue,
                R.color.color_yellow, R.color.color_white, R.color.color_black);
    }

    /**
     * Colour resources for the border around a filter preview.
     */
    public static List<ShapeObject> listColorBorderFilter() {
        return list(R.color.color_white, R.color.color_black);
    }

    /**
     * Collage frames: the thumbnail drawable collage_thumb_N as shapeDrawable and the overlay
     * collage_frame_N as shapeView, for N = 1, 2, ... while such a thumbnail exists.
     */
    public static List<ShapeObject> listCollage(Context context) {
        List<ShapeObject> list = new ArrayList<>();
        Resources resources = context.getResources();
        // Counts up from 1 and stops at the first N without a thumbnail, because getIdentifier
        // returns 0 for a missing name. With thumbnails 1, 2 and 4, only two frames are listed.
        for (int n = 1; ; n++) {
            int thumb = resources.getIdentifier("collage_thumb_" + n, "drawable", context.getPackageName());
            if (thumb == 0) {
                return list;
            }
            // The overlay id is also looked up by name, and it is 0 when collage_frame_N is
            // missing.
            list.add(new ShapeObject(thumb,
                    resources.getIdentifier("collage_frame_" + n, "drawable", context.getPackageName())));
        }
    }

    /**
     * Pip frames: picture on top, mask of the photo, thumbnail, then the photo's insets in the
     * order bottom, left, right, top, at half the scale of a 720 x 890 frame.
     */
    public static List<RowRecycleView> listPip() {
        List<RowRecycleView> list = new ArrayList<>();
        // Frame 2 has double frame 1's insets, so its photo sits twice as far in from each edge.
        list.add(new RowRecycleView(R.drawable.pip_frame_1, R.drawable.pip_mask_1, R.drawable.pip_thumb_1,
                56, 45, 45, 56));
        list.add(new RowRecycleView(R.drawable.pip_frame_2, R.drawable.pip_mask_2, R.drawable.pip_thumb_2,
                112, 90, 90, 112));
        return list;
    }

    /**
     * The thumbnails of listPip, in the same order, so that a list position is a frame position.
     */
    public static List<ShapeObject> listPipCollage() {
        List<ShapeObject> list = new ArrayList<>();
        // Built from listPip itself, so adding a pip frame adds its thumbnail at the same position
        // with no second edit.
        for (RowRecycleView frame : listPip()) {
            list.add(new ShapeObject(frame.getPreview()));
        }
        return list;
    }
}
