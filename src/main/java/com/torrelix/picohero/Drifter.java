/*
 * Moves a point by a per-update offset that spins and slows down: each mode setter picks a drag
 * and a turn rate and raises speed to a floor, and update then turns speed and angle into dx and
 * dy until the speed runs out.
 */
package com.torrelix.picohero;

public class Drifter
{
    public float dx, dy;
    public boolean alive;
    public float speed;
    public float angle;        // Movement angle
    public float drag;         // Speed lost per update
    public float turnRate;     // Angle step per update

    public Drifter()
    {
        dx = 0f;
        dy = 0f;
        alive = false;
        speed = 0;
        angle = 0f;
        drag = 0f;
        turnRate = 0f;
    }

    public void update()
    {
        // A stopped drifter stays still until a mode setter gives it speed again.
        if(speed > 0f) {
            speed = speed - drag;

            // For example, soft mode from rest starts at speed 1 and loses 0.20 per update, so it
            // reaches zero on about the fifth update, which clears the offsets and the angle.
            if(speed <= 0f) {
                // Plus de mouvement
                speed = 0f;
                dx = 0f;
                dy = 0f;
                angle = 0f;
                return;
            }

            // Small offset: the sine is scaled by PI / 180 after being taken
            dx = (float)(Math.sin(angle) * Math.PI / 180) * speed;
            dy = (float)(Math.cos(angle) * Math.PI / 180) * speed;
            // The offset uses the angle from before this turn; the turn only affects the next
            // update.
            angle = Utils.normalizeAngle(angle + turnRate);
        }
    }

    public void setSoftMode()
    {
        drag = 0.20f;
        turnRate = 1.5f;
        // A mode change on a drifter that is already faster keeps its speed and angle and changes
        // only drag and turn rate.
        if(speed < 1f) {
            speed = 1f;
            angle = 0f;
        }
    }

    public void setSteadyMode()
    {
        drag = 0.40f;
        turnRate = 1.0f;
        if(speed < 1f) {
            speed = 1f;
            angle = 0f;
        }
    }

    public void setSharpMode()
    {
        drag = 0.10f;
        turnRate = 1.3f;
        if(speed < 2f) {
            speed = 2f;
            angle = 0f;
        }
    }

    public void setGlideMode()
    {
        drag = 0.03f;
        turnRate = 2f;
        if(speed < 1.9f) {
            speed = 1.9f;
            angle = 0f;
        }
    }

    public void setDriftMode()
    {
        drag = 0.002f;
        turnRate = 10f;
        if(speed < 0.5f) {
            speed = 0.5f;
            angle = 0f;
        }
    }
}
