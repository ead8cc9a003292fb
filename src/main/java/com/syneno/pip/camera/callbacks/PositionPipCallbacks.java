/*
 * Callback through which the frame list reports the tapped frame's position.
 */
package com.syneno.pip.camera.callbacks;

/**
 * Receives the position of the pip frame tapped in the frame list.
 */
public interface PositionPipCallbacks {
    void callPosPipClickListenner(int pos);
}
