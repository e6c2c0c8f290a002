/*
 * Draws a coloured pixel that shrinks (FALLING) or grows (RISING) while fading. Each update call
 * steps size and alpha and sets finished when either runs out, and render draws the pixel at that
 * size.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.graphics.Color;

public class Particle {

    enum EffectType { FALLING, RISING }

    EffectType type;
    float posX;
    float posY;
    float progress;
    int frame;
    boolean flipped;
    Assets.TextureRegion region;
    Color color;
    boolean finished;
    float scale;

    /**
     * Both types draw the pixel region in the given colour; only the starting size differs.
     */
    Particle(float x, float y, EffectType t, float r, float g, float b, float a) {
        posX = x;
        posY = y;
        type = t;
        frame = 0;
        scale = 1.0f;
        if (type == EffectType.FALLING) {
            color = new Color(r, g, b, a);
            region = Assets.TextureRegion.pixel;
            progress = 0.5f;
            frame = 0;
        } else if (type == EffectType.RISING) {
            color = new Color(r, g, b, a);
            region = Assets.TextureRegion.pixel;
            progress = 0.1f;
            frame = 0;
        }
    }

    public final void update() {
        if (type == EffectType.FALLING) {
            progress -= 0.04f;
            color.a -= 0.03f;
            if (progress <= 0 || color.a <= 0) finished = true;
        } else if (type == EffectType.RISING) {
            // With full starting alpha, RISING ends on the fade after about 25 calls, before
            // progress climbs from 0.1 to 1 at about 45.
            progress += 0.02f;
            color.a -= 0.04f;
            if (progress >= 1 || color.a <= 0) finished = true;
        }
    }

    public final void render() {
        Graphics.shapeRenderer.setColor(color.r, color.g, color.b, color.a);
        // progress doubles as the draw scale; a negative width mirrors the region
        if (type == EffectType.FALLING) {
            Renderer.drawRegion(region, posX, posY - progress*0.25f, (flipped ? -progress: progress), progress);
        } else if (type == EffectType.RISING) {
            Renderer.drawRegion(region, posX, posY - progress*0.45f, (flipped ? -progress: progress), progress);
        }
        // Resets the shape renderer to opaque white so later draws are not tinted.
        Graphics.shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
