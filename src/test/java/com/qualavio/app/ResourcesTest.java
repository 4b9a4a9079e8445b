/*
 * Walks every nested class of R with reflection and checks that each id maps back to its own name
 * and kind. Drawables must load, and raw resources must look like fonts.
 */
package com.qualavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdInRResolvesToItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getFields()) {
        // Style names keep dots where R fields use underscores, so underscores become dots before
        // the lookup.
        String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
        int id = field.getInt(null);
        assertEquals(name, id, res.getIdentifier(name, kind, "com.qualavio.app"));
        if (kind.equals("drawable") || kind.equals("mipmap")) {
          // Each drawable or mipmap must load with a positive intrinsic width.
          assertTrue(name, res.getDrawable(id, null).getIntrinsicWidth() > 0);
        } else if (kind.equals("raw") && !name.equals("keep")) {
          try (DataInputStream font = new DataInputStream(res.openRawResource(id))) {
            // The first four bytes must equal the sfnt version tag 0x00010000.
            assertEquals(name, 0x00010000, font.readInt());
          }
        }
      }
    }
  }
}
