/*
 * Builds the test world the editor tests need: a device that reports OpenGL ES 2, small
 * two-coloured JPEGs in the app's cache, and an EditPhotoActivity opened through its own
 * gallery-pick request. openTab relies on openPicked having loaded the photo before it clicks.
 * Every step that posts work to the main looper is followed by idle, so callers see the result at
 * once. The touch helpers build one- and two-pointer MotionEvents, draw renders a view into a
 * fresh bitmap, and near compares colours loosely because JPEG shifts them.
 */
package com.syneno.pip.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test helper: the emulated device, photos to open, and the editor as a user reaches it.
 */
final class Editor {

    /**
     * Runs the tasks queued on the main looper that are due now, so posted UI work is done before
     * the caller's next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor's GPUImageView needs a device that reports OpenGL ES 2. */
    static void reportGlEs2() {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        // The application's ActivityManager shadow keeps this info and returns it to any code that
        // asks for the device configuration.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    }

    /** A 200 x 200 JPEG, its left half one colour and its right half another. */
    static File photo(String name, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with right first; the rectangle then paints columns 0 to 99
        // in left, leaving columns 100 to 199 in right.
        bitmap.eraseColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        new Canvas(bitmap).drawRect(0, 0, 100, 200, paint);
        // A file already under this name in the cache dir is overwritten, since FileOutputStream
        // truncates it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Even at quality 100 JPEG does not keep colours exact, which is why callers compare
            // with near.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Opens the editor as the home screen does and answers its gallery pick with a photo. */
    static EditPhotoActivity openPicked(File photo) {
        reportGlEs2();
        // setup runs create, start and resume; the pick the activity starts along the way is
        // recorded by its shadow rather than opened.
        EditPhotoActivity activity = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Hands onActivityResult a RESULT_OK with the photo's file Uri, as a gallery app would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        return activity;
    }

    /** Opens the editor on a picked photo and taps one of its tabs. */
    static EditPhotoActivity openTab(File photo, int tab) {
        EditPhotoActivity activity = openPicked(photo);
        // tab is a view id in the editor's layout; the idle below flushes whatever the tab switch
        // posted.
        activity.findViewById(tab).performClick();
        idle();
        return activity;
    }

    /** Taps the item at position in a horizontal list. */
    static void clickItem(View list, int position) {
        ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(position).performClick();
        idle();
    }

    /**
     * Counts the children of the list's first child, the row of built item views, so it counts
     * views actually built rather than asking the adapter; clickItem reaches items through the
     * same row.
     */
    static int itemCount(View list) {
        return ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildCount();
    }

    /** What the view draws. */
    static Bitmap draw(View view) {
        // Sized from the view's current layout; a view that has not been laid out has zero width,
        // and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Sends one finger's event at (x, y), in the view's own coordinates. */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One pointer with metaState 0; down time and event time are the same instant.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    /** Sends two fingers' event, at (x0, y0) and (x1, y1). */
    static void touch2(View view, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] points = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0 and 1 follow array order, so each pointer's index and id match.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        long now = SystemClock.uptimeMillis();
        // After coords come metaState 0, buttonState 0, x and y precision 1, deviceId 0, edgeFlags
        // 0, source 0 and flags 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** True when two colours differ by at most 24 in each channel (JPEG keeps colours near). */
    static boolean near(int expected, int actual) {
        // shift takes 0, 8, 16 and 24, so blue, green, red and alpha are each compared; for
        // example, blues of 200 and 230 differ by 30 > 24 and the result is false.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs(((expected >> shift) & 0xff) - ((actual >> shift) & 0xff)) > 24) {
                return false;
            }
        }
        return true;
    }
}
