/*
 * Uses the parent's gestures with no tap callback, so lifting a finger without moving does
 * nothing.
 */
package com.syneno.pip.camera.touchscreen;

import android.view.ViewGroup;

/**
 * Moves, scales and turns the photo inside a pip frame; a tap there selects nothing.
 */
public class MultiTouchListenerPip extends MultiTouchListener {
    public MultiTouchListenerPip() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, null);
    }
}
