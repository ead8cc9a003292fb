/*
 * Checks that the home screen's two buttons carry their labels and that each click starts its
 * screen: the edit button starts EditPhotoActivity with no extras, and the creations button starts
 * ShowAllImageActivity.
 */
package com.syneno.pip.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button edit = activity.findViewById(R.id.btn_edit_photo);
        Button creations = activity.findViewById(R.id.btn_my_creations);
        assertEquals("Edit photo", edit.getText().toString());
        assertEquals("My Creations", creations.getText().toString());

        edit.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the later call sees
        // only the intent from the creations click.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getExtras());

        creations.performClick();
        assertEquals(ShowAllImageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
