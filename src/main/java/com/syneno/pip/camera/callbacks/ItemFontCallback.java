/*
 * Callback through which the font list reports a tap, by font file name.
 */
package com.syneno.pip.camera.callbacks;

/**
 * Receives the file name of the font tapped in the font list.
 */
public interface ItemFontCallback {
    void itemFontClickListenner(String nameFont);
}
