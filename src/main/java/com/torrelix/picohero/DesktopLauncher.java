package com.torrelix.picohero;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.torrelix.picohero.desktop.DesktopPlatform;

/** Desktop start: the game in a phone-shaped window, with the desktop stand-in for the phone services. */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("PICO HERO");
        config.setWindowedMode(450, 800);
        // The game's timing is counted in frames at 60 a second
        config.setForegroundFPS(60);
        // RenderUtils masks with the stencil buffer
        config.setBackBufferConfig(8, 8, 8, 8, 16, 8, 0);
        new Lwjgl3Application(new PicoHeroGame(new DesktopPlatform()), config);
    }
}
