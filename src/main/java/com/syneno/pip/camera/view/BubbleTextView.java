/*
 * Adds nothing to StickerView; it only gives text bubbles their own type.
 */
package com.syneno.pip.camera.view;

import android.content.Context;

/**
 * A text bubble on the photo, edited like a sticker.
 */
public class BubbleTextView extends StickerView {
    public BubbleTextView(Context context) {
        super(context);
    }
}
