/*
 * Background particle placed at a random normalized point; it drifts slowly along a turning
 * heading with a sideways wobble and is drawn at the current screen's pixelSize.
 */
package com.torrelix.picohero;

public class Spark {
    public float x, y;
    public float angle, phase;

    public Spark() {
        x = (Utils.randomInt(0, 100) - 50f) / 50f;  // NORMALIZED [-1,0->1,0]
        y = Utils.randomInt(0, 100) / 100f;         // NORMALIZED [0,0->1,0]
        angle = Utils.randomInt(0, 359);
        phase = Utils.randomInt(0, 359);
    }

    public void update() {
        float speed = 0.001f;
        // The heading turns 0.2 degrees per update and is converted to radians for the step; phase
        // adds a horizontal wobble at half the speed.
        angle = Utils.normalizeAngle(angle + 0.2f);
        x += (float)(Math.cos(angle * Math.PI / 180) * speed);
        y += (float)(Math.sin(angle * Math.PI / 180) * speed);
        phase = Utils.normalizeAngle(phase + 0.5f);
        x += (float)(Math.cos(phase * Math.PI / 180) * (speed * 0.5f));
    }

    public void render() {
        float size = PicoHeroGame.currentScreen.pixelSize;
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, y, size, size);
    }
}
