/*
 * Robolectric tests of the editor's life around one photo. They cover where the photo comes from
 * (a gallery pick, camera extras, or a content Uri without usable columns). They check that saving
 * writes a JPEG, announces it to the media scanner and hands the path to the share screen. They
 * also cover a failed save and the confirm dialog on back. Each test reads its results through
 * shadows: started intents, broadcasts, toasts and dialogs.
 */
package com.syneno.pip.camera;

import static com.syneno.pip.camera.Editor.draw;
import static com.syneno.pip.camera.Editor.near;
import static com.syneno.pip.camera.Editor.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditPhotoActivityTest {

    @Test
    public void picksAPhotoFromTheGalleryAndShowsIt() throws Exception {
        Editor.reportGlEs2();
        EditPhotoActivity activity = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        // With no extras, the editor starts a pick for any image type, with request code 1, as
        // soon as it is set up.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(1, pick.requestCode);

        // Feeding the result back through the same intent routes it to onActivityResult with code
        // 1.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo("red.jpg", Color.RED, Color.RED))));
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        // The decoded bitmap is shown, 200 pixels wide, with the photo's colour in the middle.
        assertTrue(near(Color.RED, shown.getPixel(100, 100)));

        Uri cloud = Uri.parse("content://cloud.photos/7");
        // A cursor with one row but no known columns (every index is −1); handing its Uri to the
        // editor must not close it.
        shadowOf(activity.getContentResolver()).setCursor(cloud, new BaseCursor() {
            @Override public int getColumnIndex(String column) { return -1; }
            @Override public boolean moveToFirst() { return true; }
            @Override public void close() { }
        });
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(cloud));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancellingThePickClosesTheEditor() {
        Editor.reportGlEs2();
        EditPhotoActivity activity = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // A cancelled pick leaves the editor without a photo, so it finishes.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCameraPhotoOpensAtOnceUnderEitherKey() throws Exception {
        Editor.reportGlEs2();
        String path = photo("camera.jpg", Color.BLUE, Color.BLUE).getPath();
        // Both key pairs, fromCamera with image_path and fromCameraOS9 with pathImageEdit, must
        // open the photo at once.
        Intent[] launches = {
                new Intent().putExtra("fromCamera", true).putExtra("image_path", path),
                new Intent().putExtra("fromCameraOS9", true).putExtra("pathImageEdit", path)};
        for (Intent launch : launches) {
            launch.setClass(RuntimeEnvironment.getApplication(), EditPhotoActivity.class);
            EditPhotoActivity activity = Robolectric.buildActivity(EditPhotoActivity.class, launch).setup().get();
            // No pick is started when a path arrives with the intent.
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
            assertTrue(((ImageView) activity.findViewById(R.id.iv_photo)).getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void savesWhatTheImageAreaShowsAndSharesIt() throws Exception {
        EditPhotoActivity editor = Editor.openPicked(photo("green.jpg", Color.GREEN, Color.GREEN));
        editor.findViewById(R.id.img_save).performClick();

        // Saving starts the share screen and passes the written file's path as the extra image.
        Intent shareScreen = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), shareScreen.getComponent().getClassName());
        File saved = new File(shareScreen.getStringExtra("image"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PipEditor");
        assertEquals(folder, saved.getParentFile());
        // Saved files go into Pictures/PipEditor and are named PipEditor, followed by digits and
        // .jpg.
        assertTrue(saved.getName().matches("PipEditor\\d+\\.jpg"));
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        // The middle pixel of the written file matches the photo, so the save holds what the image
        // area showed.
        assertTrue(near(Color.GREEN, written.getPixel(written.getWidth() / 2, written.getHeight() / 2)));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // A media scan broadcast for this exact file lets the gallery list it.
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertEquals("Picture was saved in albums.", ShadowToast.getTextOfLatestToast());
        // A successful save ends with a toast and the editor finishing.
        assertTrue(editor.isFinishing());

        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, shareScreen).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.img_share)).getDrawable()).getBitmap();
        // ShareImageActivity decodes the same file, so its preview is as wide as the written one.
        assertEquals(written.getWidth(), shown.getWidth());
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The chooser wraps an ACTION_SEND of type image/jpeg whose stream is the saved file's
        // Uri.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aFailedSaveKeepsTheEditorOpen() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PipEditor");
        folder.getParentFile().mkdirs();
        // A plain file where the PipEditor folder should be makes the save fail.
        assertTrue(folder.createNewFile());
        EditPhotoActivity editor = Editor.openPicked(photo("kept.jpg", Color.RED, Color.RED));
        editor.findViewById(R.id.img_save).performClick();
        assertEquals("Picture could not be saved.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // On failure there is a toast and no share screen, and the editor stays open.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void savingACameraPhotoWritesOverItsOwnFile() throws Exception {
        Editor.reportGlEs2();
        File camera = photo("own.jpg", Color.BLUE, Color.BLUE);
        long before = camera.length();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class)
                .putExtra("fromCamera", true).putExtra("image_path", camera.getPath());
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class, launch).setup().get();
        Editor.idle();
        editor.findViewById(R.id.img_save).performClick();
        // A camera photo is written back to its own path instead of into PipEditor.
        assertEquals(camera.getPath(), shadowOf(editor).getNextStartedActivity().getStringExtra("image"));
        assertTrue(camera.length() != before);
        // The file has changed size and now decodes 320 pixels wide.
        assertEquals(320, BitmapFactory.decodeFile(camera.getPath()).getWidth());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        EditPhotoActivity editor = Editor.openPicked(photo("leave.jpg", Color.RED, Color.RED));
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Picture not saved, Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the dialog and keeps the editor open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Editor.idle();
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editor.idle();
        // The positive button starts MainActivity and finishes the editor.
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
