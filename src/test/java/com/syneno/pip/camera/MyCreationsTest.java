/*
 * Tests the My Creations grid and its slide viewer against JPEGs that the test writes into the
 * public Pictures/PipEditor folder, remembering each file's colour by name in colours. Each screen
 * is built only after its files exist. A shown picture is checked by polling until Picasso or the
 * page sets a bitmap, then comparing its centre pixel with the saved colour. The last test reaches
 * the grid's adapter directly to check its bitmap-to-file copy.
 */
package com.syneno.pip.camera;

import static com.syneno.pip.camera.Editor.near;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syneno.pip.camera.adapters.ListImageShowAdapter;
import com.syneno.pip.camera.models.ImageShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {
    /**
     * Keyed by bare file name, since cells hold full paths; JUnit makes a new test instance for
     * each test, so the map starts empty every time.
     */
    private final Map<String, Integer> colours = new HashMap<>();

    private void save(String name, int colour) throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PipEditor");
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Recorded only after the write succeeds, so colourOf knows only files that save wrote.
        colours.put(name, colour);
    }

    /** The colour of the picture that Picasso or the page shows, once it is there. */
    private static int shownColour(ImageView view) throws InterruptedException {
        // Up to 50 rounds, each sleeping 20 ms of real time for work on other threads and moving
        // the looper clock on by 100 ms so posted results land; if no bitmap has arrived by then,
        // the cast below fails.
        for (int i = 0; i < 50 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The centre pixel is away from the edges, and in these one-colour files it gives the
        // saved colour.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private int colourOf(ImageShow image) {
        // Unboxing throws NullPointerException for a file that was not written through save.
        return colours.get(new File(image.getPathImage()).getName());
    }

    @Test
    public void myCreationsShowsTheSavedJpegsWithItsTitleAndUp() throws Exception {
        save("a.jpg", Color.RED);
        save("b.JPG", Color.GREEN);
        save("c.png", Color.BLUE);
        // A directory named d.jpg, which the grid must leave out even though its name ends in
        // .jpg.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PipEditor/d.jpg").mkdir();
        ShowAllImageActivity activity = Robolectric.buildActivity(ShowAllImageActivity.class).setup().get();
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("My Creations", ((TextView) bar.getCustomView().findViewById(R.id.title)).getText().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        GridView grid = activity.findViewById(R.id.lv_imageShow);
        // Two cells, for a.jpg and b.JPG: c.png and the d.jpg directory are left out, so the
        // upper-case extension still counts.
        assertEquals(2, grid.getCount());
        for (int i = 0; i < 2; i++) {
            ImageShow cell = (ImageShow) grid.getItemAtPosition(i);
            // Cells must come in the order loadfileSD returns, which the test calls again for the
            // expected paths.
            assertEquals(activity.loadfileSD().get(i).getPathImage(), cell.getPathImage());
            assertTrue(near(colourOf(cell), shownColour((ImageView) grid.getChildAt(i))));
        }

        // The Up arrow arrives as android.R.id.home, and the activity must finish on it.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoFolderTheGridIsEmpty() {
        // No save runs in this test, so the screen is built with no PipEditor files to list.
        ShowAllImageActivity activity = Robolectric.buildActivity(ShowAllImageActivity.class).setup().get();
        assertEquals(0, ((GridView) activity.findViewById(R.id.lv_imageShow)).getCount());
    }

    @Test
    public void theSlideViewerOpensAtTheTappedPictureAndPagesOn() throws Exception {
        save("p0.jpg", Color.RED);
        save("p1.jpg", Color.GREEN);
        save("p2.jpg", Color.BLUE);
        ShowAllImageActivity creations = Robolectric.buildActivity(ShowAllImageActivity.class).setup().get();
        GridView grid = creations.findViewById(R.id.lv_imageShow);
        // Clicks cell 1; the started intent is handed unchanged to the viewer, which must open at
        // that same index.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent slide = shadowOf(creations).getNextStartedActivity();
        assertEquals(ScreenSlideImageActivity.class.getName(), slide.getComponent().getClassName());

        ScreenSlideImageActivity viewer = Robolectric.buildActivity(ScreenSlideImageActivity.class, slide).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        for (int page = 1; page <= 2; page++) {
            pager.setCurrentItem(page);
            Editor.idle();
            // Asked for a page the pager already holds, the adapter is expected to give back that
            // page's fragment, whose view is the ImageView being checked.
            Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
            // Viewer page n is compared with grid cell n, so the viewer and the grid must list
            // pictures in the same order.
            assertTrue(near(colourOf((ImageShow) grid.getItemAtPosition(page)), shownColour((ImageView) fragment.getView())));
        }

        // Back must start ShowAllImageActivity again, not only finish the viewer, as the assertion
        // below requires.
        viewer.onBackPressed();
        assertEquals(ShowAllImageActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGridsAdapterWritesASmallCopyOfABitmap() {
        ShowAllImageActivity activity = Robolectric.buildActivity(ShowAllImageActivity.class).setup().get();
        ListImageShowAdapter adapter = (ListImageShowAdapter) ((GridView) activity.findViewById(R.id.lv_imageShow)).getAdapter();
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The 400 x 300 source comes back as a 100 x 100 file in the activity's files dir, so the
        // copy is scaled to a fixed square whatever the source shape.
        Uri uri = adapter.bitmapToUriConverter(bitmap);
        assertEquals("file", uri.getScheme());
        File file = new File(uri.getPath());
        assertEquals(activity.getFilesDir(), file.getParentFile());
        Bitmap copy = BitmapFactory.decodeFile(file.getPath());
        assertEquals(100, copy.getWidth());
        assertEquals(100, copy.getHeight());
        assertTrue(near(Color.BLUE, copy.getPixel(50, 50)));
    }
}
