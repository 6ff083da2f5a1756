/*
 * Runs under Robolectric and checks the application's resources: the generated R class must agree
 * with the resource table, and selected values must load as shipped. All tests read one Resources
 * object taken from the Robolectric application and never change it, so test order does not
 * matter.
 */
package com.velnovik.sample;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    /**
     * JUnit makes a new instance for each test method, so each test reads resources from its own
     * Robolectric environment.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyFieldNamesItsResourceAndIsFoundByName() throws Exception {
        int fields = 0;
        // Each nested class of R stands for one resource type, and its simple name must match the
        // type name the table reports; for example, a field in R.bool must resolve to type "bool".
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) works because R fields are static, and the id is then checked both
                // ways: from id to names, and from names back to the id through getIdentifier.
                int id = field.getInt(null);
                String where = type.getSimpleName() + "/" + field.getName();
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(where, field.getName(), res.getResourceEntryName(id));
                assertEquals(where, "com.velnovik.sample", res.getResourcePackageName(id));
                assertEquals(where, id, res.getIdentifier(field.getName(), type.getSimpleName(), "com.velnovik.sample"));
                fields++;
            }
        }
        // The total makes the test fail whenever a resource is added or removed without this
        // number being updated.
        assertEquals(501, fields);
    }

    @Test
    public void boolsShipTheirFlags() {
        assertTrue(res.getBoolean(R.bool.config_iconpack));
        assertTrue(res.getBoolean(R.bool.enableIconPack));
        assertTrue(res.getBoolean(R.bool.playstore_check_enabled));
        assertFalse(res.getBoolean(R.bool.config_apexskin));
        assertFalse(res.getBoolean(R.bool.enable_premium_request));
    }

    @Test
    public void coloursShipTheirValues() {
        // getColor returns a packed ARGB int, so each expected value carries alpha in its top
        // byte.
        assertEquals(0xDE000000, res.getColor(R.color.primaryText, null));
        assertEquals(0xFFFFFFFF, res.getColor(R.color.primaryTextDark, null));
        assertEquals(0xFFFAFAFA, res.getColor(R.color.mainBackground, null));
        assertEquals(0xFF121212, res.getColor(R.color.mainBackgroundDark, null));
    }

    @Test
    public void arraysShipTheirItems() {
        assertEquals("Nova", res.getStringArray(R.array.dashboard_launchers)[5]);
        // This pins the array at seven items, so the index-5 read above is always in range.
        assertEquals(7, res.getStringArray(R.array.dashboard_launchers).length);
        assertArrayEquals(new String[] {"_, "}, res.getStringArray(R.array.icon_name_replacer));
        assertEquals(1, res.getStringArray(R.array.changelog).length);
        assertEquals("https://play.google.com/store/apps/details?id=com.velnovik.sample",
                res.getStringArray(R.array.about_social_links)[0]);
    }

    @Test
    public void iconsDecode() {
        for (int id : new int[] {R.drawable._1111, R.drawable.angry_birds_classic, R.drawable.binged}) {
            // The cast fails the test unless the drawable decodes to a bitmap; the bitmap's width
            // and the drawable's intrinsic height must both be 48.
            BitmapDrawable icon = (BitmapDrawable) res.getDrawable(id, null);
            assertEquals(48, icon.getBitmap().getWidth());
            assertEquals(48, icon.getIntrinsicHeight());
        }
    }
}
