/*
 * Starts the game on Android. onCreate asks for an 8-bit stencil, creates one AndroidPlatform for
 * this activity and hands it to PicoHeroGame through libGDX's initialize. The same platform later
 * receives the four system window insets each time the window applies them. Activity results go on
 * to ImagePicker once the superclass has handled them.
 */
package com.torrelix.picohero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/** Android start: the game with the phone's services. */
public class AndroidLauncher extends AndroidApplication {
    private AndroidPlatform platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // RenderUtils masks with the stencil buffer
        config.stencil = 8;
        // The insets listener below reads this field, so the field is assigned before the listener
        // is installed.
        platform = new AndroidPlatform(this, this);
        initialize(new PicoHeroGame(platform), config);
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                platform.setInsets(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                // The platform records the sides first, and then the view's own handling runs as
                // usual.
                return view.onApplyWindowInsets(insets);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code and result is forwarded; ImagePicker decides which ones are its own.
        ImagePicker.onActivityResult(this, requestCode, resultCode, data);
    }
}
