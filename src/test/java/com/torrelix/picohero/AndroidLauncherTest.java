/*
 * Checks under Robolectric that setting up the launcher activity starts PicoHeroGame with an
 * AndroidPlatform as its platform. libGDX's Android backend package is instrumented so that the
 * graphics shadow can answer its OpenGL ES check.
 */
package com.torrelix.picohero;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    /** Robolectric has no EGL: libGDX's check for an OpenGL ES 2.0 configuration is answered yes. */
    @Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    @Test
    public void launcherStartsTheGameWithThePhoneServices() {
        // setup() takes the activity through onCreate and the lifecycle steps after it, so
        // initialize has run by the time get() returns.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        assertTrue(launcher.getApplicationListener() instanceof PicoHeroGame);
        // The platform is read from PicoHeroGame's static field, where the game keeps the one it
        // was given.
        assertTrue(PicoHeroGame.platform instanceof AndroidPlatform);
    }
}
