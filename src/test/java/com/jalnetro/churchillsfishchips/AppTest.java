/*
 * Robolectric tests run against the application context held in app. They check that the launcher
 * intent starts MainActivity with the app's title and theme, that every generated R id resolves
 * back to its own resource name, and that BuildConfig values match the package info and string
 * resources.
 */
package com.jalnetro.churchillsfishchips;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void launcherStartsUnderAppTheme() {
    var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // setup() drives the activity through creation and resume, so onCreate has applied the theme
    // before the asserts run.
    var activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals(launch.getComponent(), activity.getComponentName());
    assertEquals(app.getString(R.string.app_name), activity.getTitle());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
  }

  @Test
  public void everyIdInRResolvesToItsResource() throws Exception {
    for (var type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        // For example, R.string field app_name must resolve to package:string/app_name;
        // getInt(null) reads the static id value.
        assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(), app.getResources().getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void manifestAndStringsCarryBuildConfig() throws Exception {
    assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
    assertEquals(BuildConfig.VERSION_NAME, app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
    for (var name : new String[] {"APPLICATION_INSIGHT_CONNECTION_STRING", "BUILD_ENV", "DOMAIN_URL", "FAMILY_ID", "FACEBOOK_APP_ID"}) {
      // Each name must exist both as a BuildConfig field and as an R.string field, since getField
      // throws otherwise and fails the test.
      assertEquals(BuildConfig.class.getField(name).get(null), app.getString(R.string.class.getField(name).getInt(null)));
    }
    assertEquals(BuildConfig.FACEBOOK_APP_ID, app.getString(R.string.facebook_app_id));
  }
}
