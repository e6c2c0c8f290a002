/*
 * Draws a string one character at a time, each under its own rotation transform, while the font
 * scale and tilt follow a four-phase cycle. advanceFrame() moves the phase, and draw() reads it to
 * choose scale and rotation, lays characters out around the origin in screen-width units, draws
 * them, then restores the batch transform and font scale. reset() must run before setText() or
 * draw(), because the text is null until then; draw() also requires non-empty text, since it reads
 * the first character.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/** Draws text whose characters tilt back and forth while the text pulses in size. */
public class WavyText {
    private String text;
    /**
     * Per-character centre offsets from the origin, in units of the screen width, rebuilt on every
     * draw().
     */
    private float[] charOffsetX;
    private float[] charOffsetY;
    private float originX;
    private float originY;
    private float rotation;
    private int charFrame;
    private int wavePhase;
    /**
     * Negative, so adjacent characters overlap slightly.
     */
    private final float charSpacing = -0.003f;

    /**
     * The offset arrays get length 1 here; setText() resizes them to the text length.
     */
    public final void reset() {
        text = "";
        charFrame = 0;
        wavePhase = 0;
        charOffsetX = new float[1];
        charOffsetY = new float[1];
        rotation = 0.0f;
    }

    /** Moves to the next of the four wave phases every five frames. */
    public final void advanceFrame() {
        // charFrame counts 0..4, so the phase advances every 5 calls and wraps after phase 3,
        // making a full cycle 20 calls.
        int charCount = ++charFrame;
        if (charCount == 5) {
            charFrame = 0;
            wavePhase = ++wavePhase;
            if (wavePhase == 4) {
                wavePhase = 0;
            }
        }
    }

    /**
     * Returns the value left by the last draw() after its per-character sign flips, e.g. phase 0
     * with three characters ends at -10.
     */
    public final float getRotation() {
        return rotation;
    }

    public final void setText(String newText) {
        // Returns early for an unchanged string, keeping the arrays as they are.
        if (text.equals(newText)) {
            return;
        }
        text = newText;
        charOffsetX = new float[newText.length()];
        charOffsetY = new float[text.length()];
    }

    public final void setOrigin(float x, float y) {
        originX = x;
        originY = y;
    }

    /**
     * Widths and the first height are measured before the phase scale is set, so the layout stays
     * fixed as the text pulses.
     */
    public final void draw() {
        float previousSize = RenderUtils.getFontScale();
        float totalWidth = 0.0f;
        for (int i = 0; i < text.length(); i++) {
            float spacing = charSpacing;
            float charW = RenderUtils.textWidth(String.valueOf(text.charAt(i)), 1.0f, false);
            totalWidth = totalWidth + spacing + charW;
        }
        // totalWidth counts a spacing per character, but n characters have n-1 gaps, so one
        // spacing is removed before centring; two characters 0.02 wide give a total of 0.034, a
        // span of 0.037, a start of -0.0185 and centres at -0.0085 and 0.0085.
        float currentX = -(totalWidth - charSpacing) / 2.0f;
        for (int i = 0; i < text.length(); i++) {
            float charW = RenderUtils.textWidth(String.valueOf(text.charAt(i)), 1.0f, false);
            charOffsetX[i] = (charW / 2.0f) + currentX;
            charOffsetY[i] = 0.0f;
            currentX = currentX + charSpacing + charW;
        }
        float firstHeight = RenderUtils.textHeight(String.valueOf(text.charAt(0)), 1.0f, false);
        rotation = 0.0f;
        if (wavePhase == 0) {
            RenderUtils.setFontScale(0.85f * previousSize);
            rotation = 10.0f;
        } else if (wavePhase == 1) {
            RenderUtils.setFontScale(previousSize * 1.0f);
            rotation = 0.0f;
        } else if (wavePhase == 2) {
            RenderUtils.setFontScale(1.15f * previousSize);
            rotation = -10.0f;
        } else if (wavePhase == 3) {
            RenderUtils.setFontScale(previousSize * 1.0f);
            rotation = 0.0f;
        }
        // Align every character's vertical center with that of the first one at the new scale
        for (int i = 0; i < text.length(); i++) {
            float charH = RenderUtils.textHeight(String.valueOf(text.charAt(i)), 1.0f, false);
            float[] offsetsY = charOffsetY;
            offsetsY[i] = (offsetsY[i] - (charH / 2.0f)) + (firstHeight / 2.0f);
        }
        // A copy is kept so the batch transform can be restored after the per-character matrices
        // replace it.
        Matrix4 transformMatrix = PicoHeroGame.batch.getTransformMatrix().cpy();
        // Measured after the phase scale is set, unlike firstHeight.
        float pivotHeight = RenderUtils.textHeight(String.valueOf(text.charAt(0)), 1.0f, false);
        for (int i = 0; i < text.length(); i++) {
            // Neighbouring characters tilt in opposite directions
            rotation *= -1.0f;
            Matrix4 matrix4 = new Matrix4();
            // The matrix moves to the character's pivot (y flipped from the top, both axes scaled
            // by screen width), rotates about z, then applies the opposite translation, so the
            // character turns around that pivot.
            float screenX = PicoHeroGame.screenWidth / 2.0f + (PicoHeroGame.screenWidth * (originX + charOffsetX[i]));
            float screenY = PicoHeroGame.screenHeight - (PicoHeroGame.screenWidth * (originY + charOffsetY[i] + (pivotHeight / 2.0f)));
            matrix4.translate(screenX, screenY, 0.0f);
            matrix4.rotate(new Vector3(0.0f, 0.0f, 1.0f), rotation);
            float translateX = (-PicoHeroGame.screenWidth / 2.0f) - (PicoHeroGame.screenWidth * (originX + charOffsetX[i]));
            float translateY = (-PicoHeroGame.screenHeight) + (PicoHeroGame.screenWidth * (originY + charOffsetY[i] + (pivotHeight / 2.0f)));
            matrix4.translate(translateX, translateY, 0.0f);
            PicoHeroGame.batch.setTransformMatrix(matrix4);
            RenderUtils.drawTextCenter(String.valueOf(text.charAt(i)), originX + charOffsetX[i], originY + charOffsetY[i], 1.0f, false);
        }
        PicoHeroGame.batch.setTransformMatrix(transformMatrix);
        // Restores the scale captured at entry, undoing the phase scaling.
        RenderUtils.setFontScale(previousSize);
    }
}
