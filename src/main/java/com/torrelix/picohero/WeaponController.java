package com.torrelix.picohero;

/**
 * Routes update, input and drawing to either the menu book (BoardScreen) or the level scene
 * (LevelScene), depending on mode.
 */
public class WeaponController
{
    enum Mode
    {
        SHOOTER,
        RELOADER;
    }

    int screenPixels;

    int tilePixels;

    public Drifter shake;

    long tileUnit;

    float tileSize;

    float pixelSize;

    public BoardScreen menu;

    public LevelScene scene;

    public Mode mode;

    public final void setUp()
    {
        screenPixels = 100;
        tilePixels = 8;
        // The cast forces float division. Without it, 8 / 100 would be 0 and not 0.08.
        tileSize = (float) tilePixels / screenPixels;
        pixelSize = 1.0f / screenPixels;
        // One tile in the sub-tile units that positions are kept in.
        tileUnit = 1_000_000_000L;
        mode = Mode.SHOOTER;
        shake = new Drifter();
        menu = new BoardScreen();
        menu.initialize();
    }

    public final void update()
    {
        shake.update();
        // setUp leaves scene null, so RELOADER mode needs scene assigned first or this call
        // fails.
        if (mode == Mode.SHOOTER)
        {
            menu.update();
        }
        else if (mode == Mode.RELOADER)
        {
            scene.update();
        }
    }

    public final void resize(final boolean resized)
    {
        if (menu != null)
        {
            menu.setResized(resized);
        }
        if (scene != null)
        {
            scene.updateCamera();
        }
    }

    public final boolean handleBack()
    {
        // Touch state is cleared before the active component reads its input.
        TouchInput.reset();
        if (mode == Mode.RELOADER)
        {
            return scene.handleBack();
        }
        else if (mode == Mode.SHOOTER)
        {
            return menu.handleBack();
        }
        // This is reached only when mode is null, and it then counts as ready.
        return true;
    }

    public final void draw()
    {
        if (mode == Mode.SHOOTER)
        {
            menu.draw();
        }

        // The shake is flagged alive only while the scene draws.
        shake.alive = true;
        if (mode == Mode.RELOADER)
        {
            scene.draw();
        }
        shake.alive = false;
    }
}
