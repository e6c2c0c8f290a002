package com.torrelix.picohero;

/**
 * Routes update, input and drawing to either the shooter screen or the reloader scene, depending
 * on mode.
 */
public class WeaponController
{
    enum Mode
    {
        SHOOTER,
        RELOADER;
    }

    int maxAmmo;

    int burstSize;

    public Drifter trigger;

    long cycleNanos;

    float spreadRatio;

    float spreadFactor;

    public BoardScreen shooter;

    public LevelScene reloader;

    public Mode mode;

    public final void setUp()
    {
        maxAmmo = 100;
        burstSize = 8;
        // The cast forces float division. Without it, 8 / 100 would be 0 and not 0.08.
        spreadRatio = (float) burstSize / maxAmmo;
        spreadFactor = 1.0f / maxAmmo;
        // This is one second written in nanoseconds.
        cycleNanos = 1_000_000_000L;
        mode = Mode.SHOOTER;
        trigger = new Drifter();
        shooter = new BoardScreen();
        shooter.initialize();
    }

    public final void update()
    {
        trigger.update();
        // setUp leaves reloader null, so RELOADER mode needs reloader assigned first or this call
        // fails.
        if (mode == Mode.SHOOTER)
        {
            shooter.update();
        }
        else if (mode == Mode.RELOADER)
        {
            reloader.update();
        }
    }

    public final void setTriggerHeld(final boolean isHeld)
    {
        if (shooter != null)
        {
            shooter.setEnabled(isHeld);
        }
        if (reloader != null)
        {
            reloader.updateCamera();
        }
    }

    public final boolean isReady()
    {
        // Touch state is cleared before the active component reads its input.
        TouchInput.reset();
        if (mode == Mode.RELOADER)
        {
            return reloader.handleBack();
        }
        else if (mode == Mode.SHOOTER)
        {
            return shooter.updateInput();
        }
        // This is reached only when mode is null, and it then counts as ready.
        return true;
    }

    public final void fire()
    {
        if (mode == Mode.SHOOTER)
        {
            shooter.draw();
        }

        // The trigger is flagged alive only while the reloader draws.
        trigger.alive = true;
        if (mode == Mode.RELOADER)
        {
            reloader.draw();
        }
        trigger.alive = false;
    }
}
