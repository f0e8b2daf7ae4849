/*
 * Resolves the launcher activity the way Android would, from the manifest's launch intent, builds
 * it with that intent, and checks that it is UnityPlayerNativeActivity, resumed, titled with
 * app_name and fullscreen.
 */
package com.telnonex.sdk.lenovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** J1, and the README's start command: Android starts the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherActivityFromManifestStartsAndResumes() throws Exception {
        // Sends log output to the console so a run shows what the activity logged while starting.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // Gives null when the manifest declares no launcher activity, which fails the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(UnityPlayerNativeActivity.class, activity.getClass());
        assertTrue(activity.isResumed());
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        // Tests the single FLAG_FULLSCREEN bit in the window's flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        System.out.println("Started " + launcher.getName() + ": resumed");
    }
}
