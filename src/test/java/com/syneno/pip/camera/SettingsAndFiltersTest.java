/*
 * Tests the SaveShare preference helpers and the GPUImage filter wiring: ListFilterAdapter's
 * preview rows and FilterAdjuster's mapping of 0 to 100 onto each filter's range. GPUImage keeps
 * filter values and its current bitmap in private fields with no getters, so field reads them by
 * reflection, searching up the class chain from the object's own class.
 */
package com.syneno.pip.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ListView;

import com.syneno.pip.camera.adapters.ListFilterAdapter;
import com.syneno.pip.camera.models.FilterObject;
import com.syneno.pip.camera.ultils.GPUImageFilterTools;
import com.syneno.pip.camera.ultils.GPUImageFilterTools.FilterType;
import com.syneno.pip.camera.ultils.SaveShare;
import com.syneno.pip.camera.ultils.Ultil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndFiltersTest {

    /** A private field of a GPUImage object, which has no getters for them. */
    private static Object field(Object owner, String name) throws Exception {
        // The loop has no condition: it ends either by returning the field or by rethrowing once
        // Object, whose superclass is null, has been searched without finding it.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // Without this, get throws IllegalAccessException on a private field.
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    @Test
    public void eachSettingReadsItsDefaultThenWhatWasStored() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", SaveShare.getPath(context));
        assertFalse(SaveShare.getTouchCamera(context));
        assertFalse(SaveShare.getSound(context));
        assertEquals(5, SaveShare.getPhotoSize(context));
        assertEquals("Camera", SaveShare.getSavePath(context));
        assertEquals(0, SaveShare.getTimeCamera(context));
        assertEquals(0, (int) SaveShare.getPositionImageSelected(context));

        SaveShare.addPath(context, "/photo.jpg");
        SaveShare.addTouchCamera(context, true);
        SaveShare.addSound(context, true);
        SaveShare.addPhotoSize(context, 8);
        SaveShare.addSavePath(context, "Pictures");
        SaveShare.addTimeCamera(context, 3);
        SaveShare.savePositionImageSelected(context, 4);
        assertEquals("/photo.jpg", SaveShare.getPath(context));
        assertTrue(SaveShare.getTouchCamera(context));
        assertTrue(SaveShare.getSound(context));
        assertEquals(8, SaveShare.getPhotoSize(context));
        assertEquals("Pictures", SaveShare.getSavePath(context));
        assertEquals(3, SaveShare.getTimeCamera(context));

        // Clearing the frontflash file resets the path but not the selected position, which shows
        // that the two settings are kept in different preference files.
        context.getSharedPreferences("frontflash", Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals("", SaveShare.getPath(context));
        assertEquals(4, (int) SaveShare.getPositionImageSelected(context));
    }

    @Test
    public void eachFilterRowPreviewsTheBitmapThroughItsTypesFilter() throws Exception {
        Editor.reportGlEs2();
        // MainActivity serves only as a context and a window; its content is replaced by the list
        // below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ListView list = new ListView(activity);
        activity.setContentView(list);
        // Three rows, contrast at 50 and at 100 and brightness at 150, which are expected to give
        // contrast 1.0 and 2.0 and brightness 0.5.
        list.setAdapter(new ListFilterAdapter(Arrays.asList(
                new FilterObject(0, "Contrast", FilterType.CONTRAST, 50),
                new FilterObject(0, "Contrast", FilterType.CONTRAST, 100),
                new FilterObject(0, "Brightness", FilterType.BRIGHTNESS, 150)),
                activity, bitmap, Ultil.listColorBorderFilter()));
        Editor.idle();

        GPUImageView contrast = (GPUImageView) list.getChildAt(0);
        GPUImageView brightness = (GPUImageView) list.getChildAt(2);
        // Each row's GPUImage must hold the very bitmap passed to the adapter, not a copy.
        assertSame(bitmap, field(contrast.getGPUImage(), "mCurrentBitmap"));
        assertSame(bitmap, field(brightness.getGPUImage(), "mCurrentBitmap"));
        assertTrue(contrast.getFilter() instanceof GPUImageContrastFilter);
        assertEquals(1.0f, field(contrast.getFilter(), "mContrast"));
        assertTrue(brightness.getFilter() instanceof GPUImageBrightnessFilter);
        assertEquals(0.5f, field(brightness.getFilter(), "mBrightness"));
        assertEquals(2.0f, field(((GPUImageView) list.getChildAt(1)).getFilter(), "mContrast"));
        // Row 0 is read again after row 1 has been checked, so setting up the second contrast row
        // must not have changed the first; each row owns its own filter.
        assertEquals(1.0f, field(contrast.getFilter(), "mContrast"));
    }

    @Test
    public void theAdjusterMapsAPercentageOntoEachFiltersRange() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each rule lists a type, its private field, the value at 0 percent and the value at 100
        // percent.
        Object[][] rules = {
                {FilterType.CONTRAST, "mContrast", 0.0f, 2.0f},
                {FilterType.BRIGHTNESS, "mBrightness", -1.0f, 1.0f},
                {FilterType.SATURATION, "mSaturation", 0.0f, 2.0f},
                {FilterType.SEPIA, "mIntensity", 0.0f, 2.0f}};
        for (Object[] rule : rules) {
            GPUImageFilter filter = GPUImageFilterTools.createFilterForType(context, (FilterType) rule[0]);
            GPUImageFilterTools.FilterAdjuster adjuster = new GPUImageFilterTools.FilterAdjuster(filter);
            adjuster.adjust(0);
            // assertEquals compares boxed Floats with equals, so both ends must be exact, not
            // merely close.
            assertEquals(rule[2], field(filter, (String) rule[1]));
            adjuster.adjust(100);
            assertEquals(rule[3], field(filter, (String) rule[1]));
        }
        GPUImageFilter grayscale = GPUImageFilterTools.createFilterForType(context, FilterType.GRAYSCALE);
        assertTrue(grayscale instanceof GPUImageGrayscaleFilter);
        // Grayscale has no value to adjust, and the call must simply not throw.
        new GPUImageFilterTools.FilterAdjuster(grayscale).adjust(50);
    }
}
