/*
 * Turns raw touch events into changes of the view's translation, scale and rotation. Gesture state
 * lives in fields between events: the last point of a drag, and, for a pinch, the finger distance,
 * angle, scale and rotation recorded when the second finger lands. Each event is first mapped into
 * parent coordinates. Every event is consumed, so the later events of a gesture keep arriving.
 */
package com.syneno.pip.camera.touchscreen;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Moves, scales and turns the view it listens to: one finger drags it, two fingers scale it by the
 * change of their distance and turn it by the change of their angle. A tap (down and up without
 * moving past the touch slop) calls doSomeThing. Finger positions are taken in the parent's
 * coordinates, so they stay true while the view itself moves and turns.
 */
public class MultiTouchListener implements View.OnTouchListener {

    public interface EditTextView {
        void doSomeThing();
    }

    private final EditTextView editTextView;
    private float lastX, lastY;
    private float startDistance, startAngle, startScale, startRotation;
    private boolean moved;

    /**
     * @param layoutSize the view's layout size (MATCH_PARENT or WRAP_CONTENT); moving it does not
     *                   depend on it
     */
    public MultiTouchListener(int layoutSize, EditTextView editTextView) {
        this.editTextView = editTextView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Pointer 0 in parent coordinates; every branch works from it.
        float[] first = toParent(view, event, 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = first[0];
                lastY = first[1];
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                float[] second = toParent(view, event, 1);
                startDistance = distance(first, second);
                startAngle = angle(first, second);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                // A pinch is never a tap, so lifting the fingers after it skips doSomeThing.
                moved = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on dragging from where it is.
                float[] stays = toParent(view, event, event.getActionIndex() == 0 ? 1 : 0);
                lastX = stays[0];
                lastY = stays[1];
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float[] other = toParent(view, event, 1);
                    // This guards the division when both fingers landed on one point. Example:
                    // fingers 100 apart at the start and 150 now, with a start scale of 1, give a
                    // scale of 1.5. Y copies X so the view keeps its proportions.
                    if (startDistance > 0) {
                        view.setScaleX(startScale * distance(first, other) / startDistance);
                        view.setScaleY(view.getScaleX());
                    }
                    // The turn is the change in angle of the line between the fingers; a line that
                    // swings from 0 to 30 degrees adds 30 to the start rotation.
                    view.setRotation(startRotation + angle(first, other) - startAngle);
                } else {
                    float dx = first[0] - lastX, dy = first[1] - lastY;
                    // Nothing moves until the finger leaves the slop circle, so a shaky tap still
                    // counts as a tap; after that every move is applied.
                    if (!moved && Math.hypot(dx, dy) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                        break;
                    }
                    moved = true;
                    view.setTranslationX(view.getTranslationX() + dx);
                    view.setTranslationY(view.getTranslationY() + dy);
                    // The last point is updated only once movement starts. The first applied delta
                    // therefore still counts from the down point, and no distance is lost inside
                    // the slop.
                    lastX = first[0];
                    lastY = first[1];
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && editTextView != null) {
                    editTextView.doSomeThing();
                }
                break;
        }
        return true;
    }

    private static float[] toParent(View view, MotionEvent event, int index) {
        float[] point = {event.getX(index), event.getY(index)};
        // getMatrix holds the view's translation, scale and rotation but not its layout position,
        // hence the added left and top.
        view.getMatrix().mapPoints(point);
        point[0] += view.getLeft();
        point[1] += view.getTop();
        return point;
    }

    private static float distance(float[] a, float[] b) {
        return (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
    }

    private static float angle(float[] a, float[] b) {
        return (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
    }
}
