/*
 * Starts the app the way its host would and saves what the home screen shows. The launch intent
 * comes from the package manager, its component class is loaded and run through create, start and
 * resume. The title, the rewarded-ad request and the reward lock on a heart icon are then checked,
 * and the window is drawn into a PNG.
 */
package com.galnotor.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.LogoAssetIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import logoesport.maker.yadesign.R;

/**
 * The app's start in its host: the launcher activity that the manifest's MAIN/LAUNCHER intent
 * names goes through create, start and resume, and its window is written to
 * target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStartTest {

    @Test
    public void launcherStartsAndShowsHomeScreen() throws Exception {
        FontProviderDevice.install();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // a device's clock shows today
        // Cleared first, so the later non-null check proves that this start requested the ad.
        LogoMakerHomeActivity.rewardedAd = null;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // The class comes from the manifest's launch intent, so the test follows whichever
        // activity the launcher names.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        TextView title = activity.findViewById(R.id.title_home);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue(title.getText().length() > 0);
        assertNotNull("an unpaid user gets a rewarded ad requested", LogoMakerHomeActivity.rewardedAd);
        // With no purchase and no reward claimed, the first icon of the heart subset must still be
        // locked.
        assertTrue(AppUtils.requiresReward(activity, LogoAssetIds.heartIconsSubset[0]));

        View window = activity.getWindow().getDecorView();
        // After setup the decor view has its laid-out size, which sizes the bitmap; mkdirs creates
        // the folder relative to the working directory when it is missing.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File screens = new File("target/screens");
        screens.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(screens, "home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
