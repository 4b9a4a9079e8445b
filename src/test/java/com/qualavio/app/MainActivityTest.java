/*
 * Launches MainActivity under Robolectric and checks its themes and bundled resources. The
 * manifest's theme is rebuilt in a fresh Theme to check the splash attributes. The live activity
 * theme is checked to confirm the switch to AppTheme.
 */
package com.qualavio.app;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * resolveRefs is true, so references are followed to their final value, leaving resourceId or
   * data for callers.
   */
  private static TypedValue resolve(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    theme.resolveAttribute(attr, value, true);
    return value;
  }

  @Test
  public void launcherStartsTheAppOutOfItsSplashTheme() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Resources res = activity.getResources();
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals("Qualavio", activity.getTitle().toString());

    Resources.Theme splash = res.newTheme();
    // The manifest theme comes from PackageManager, because onCreate has already replaced the
    // activity's own theme.
    splash.applyStyle(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme, true);
    assertEquals(R.color.splashscreen_background, resolve(splash, android.R.attr.windowSplashScreenBackground).resourceId);
    assertEquals(R.drawable.splashscreen_logo, resolve(splash, android.R.attr.windowSplashScreenAnimatedIcon).resourceId);

    // The raw colour value is compared here, not the resource id.
    assertEquals(0xff023c69, resolve(activity.getTheme(), android.R.attr.colorPrimary).data);
    assertEquals(R.drawable.rn_edit_text_material, resolve(activity.getTheme(), android.R.attr.editTextBackground).resourceId);

    String pkg = "com.qualavio.app";
    // Dev server values are looked up by name rather than through a generated R field.
    assertEquals(8081, res.getInteger(res.getIdentifier("react_native_dev_server_port", "integer", pkg)));
    assertEquals("localhost", res.getString(res.getIdentifier("react_native_dev_server_ip", "string", pkg)));
  }
}
