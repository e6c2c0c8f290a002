/*
 * Static rendering helpers built on the shared SpriteBatch, font and screen size held in
 * PicoHeroGame. Positions and sizes are fractions of the screen width, with y measured downward
 * from the top. The helpers scale them to pixels, flip them into the batch's bottom-up space, and
 * add the current screen's shake offset while a shake is alive. Three custom shaders are compiled
 * once in init. Paired begin and end calls switch the batch into stencil masking, stencil testing
 * or an off-screen frame buffer, and each pair must wrap the draws it affects in order.
 */
package com.torrelix.picohero;

import static com.torrelix.picohero.Assets2.regions;
import static com.torrelix.picohero.PicoHeroGame.batch;
import static com.torrelix.picohero.PicoHeroGame.currentScreen;
import static com.torrelix.picohero.PicoHeroGame.halfWidth;
import static com.torrelix.picohero.PicoHeroGame.screenHeight;
import static com.torrelix.picohero.PicoHeroGame.screenWidth;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Align;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class RenderUtils {
    public static ShaderProgram textureShader;
    /**
     * Blends each texel toward its luminance, and the u_factor uniform sets how far.
     */
    public static ShaderProgram grayscaleShader;
    /**
     * Keeps only each texel's alpha and makes it white, so the batch colour alone decides the
     * silhouette's colour.
     */
    public static ShaderProgram silhouetteShader;
    /**
     * Font read by every text helper and font setter; setFont only swaps this reference.
     */
    public static BitmapFont font;

    /**
     * Must run once a GL context exists, because each ShaderProgram compiles when it is
     * constructed.
     */
    public final static void init(){
        createShaders();
    }

    public final static void createShaders(){
        // With pedantic off, setting a uniform or attribute the program lacks does not throw. The
        // flag is static, so it covers every program built after it.
        ShaderProgram.pedantic = false;
        // Discards nearly transparent fragments so they do not write to the stencil buffer
        textureShader = new ShaderProgram(
                "attribute vec4 a_position;\n" +
                        "attribute vec4 a_color;\n" +
                        "attribute vec2 a_texCoord0;\n" +
                        "uniform mat4 u_projTrans;\n" +
                        "varying vec4 v_color;\n" +
                        "varying vec2 v_texCoords;\n" +
                        "void main() {\n" +
                        "v_color = a_color;\n" +
                        "v_texCoords = a_texCoord0;\n" +
                        "gl_Position = u_projTrans * a_position;\n" +
                        "}",
                "#ifdef GL_ES\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +
                        "varying vec4 v_color;\n" +
                        "varying vec2 v_texCoords;\n" +
                        "uniform sampler2D u_texture;\n" +
                        "void main() {\n" +
                        "gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n" +
                        "if(gl_FragColor.a < 0.1){ discard; }" +
                        "}"
        );
        ShaderProgram.pedantic = false;
        // Each channel becomes c + (average - c) * u_factor, so 0 keeps the colour and 1 gives
        // full gray. For example, pure red (1,0,0) has average 0.299, and a factor of 0.5 gives r
        // = 0.6495 and g = b = 0.1495. The result is then tinted by the vertex colour, and alpha
        // is untouched.
        grayscaleShader = new ShaderProgram(
                "attribute vec4 a_position;\n" +
                        "attribute vec4 a_color;\n" +
                        "attribute vec2 a_texCoord0;\n" +
                        "uniform mat4 u_projTrans;\n" +
                        "varying vec4 v_color;\n" +
                        "varying vec2 v_texCoords;\n" +
                        "void main() {\n" +
                        "v_color = a_color;\n" +
                        "v_texCoords = a_texCoord0;\n" +
                        "gl_Position = u_projTrans * a_position;\n" +
                        "}\n",
                "#ifdef GL_ES\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +
                        "varying vec4 v_color;\n" +
                        "varying vec2 v_texCoords;\n" +
                        "uniform sampler2D u_texture;\n" +
                        "uniform mat4 u_projTrans;\n" +
                        "uniform float u_factor;\n" +
                        "void main() {\n" +
                        "vec4 color = texture2D(u_texture, v_texCoords).rgba;\n" +
                        "float average = (0.299*color.r + 0.587*color.g + 0.114*color.b);\n" +
                        "vec3 grayscale = vec3(color.r+(average-color.r)*u_factor, color.g+(average-color.g)*u_factor, color.b+(average-color.b)*u_factor);\n" +
                        "gl_FragColor = v_color * vec4(grayscale, color.a);\n" +
                        "}\n"
        );
        // A compile failure is only logged; the field still holds the program and nothing is
        // thrown here.
        if (!grayscaleShader.isCompiled()) {
            Gdx.app.log("Problem loading shader:", grayscaleShader.getLog());
        }
        ShaderProgram.pedantic = false;
        // The texture's rgb is replaced by white and then multiplied by the vertex colour, so
        // setBatchColor(0, 0, 0, 1) draws a black shape with the sprite's outline.
        silhouetteShader = new ShaderProgram(
                "attribute vec4 a_position;\n" +
                        "attribute vec4 a_color;\n" +
                        "attribute vec2 a_texCoord0;\n" +
                        "uniform mat4 u_projTrans;\n" +
                        "varying vec4 v_color;\n" +
                        "varying vec2 v_texCoords;\n" +
                        "void main() {\n" +
                        "v_color = a_color;\n" +
                        "v_texCoords = a_texCoord0;\n" +
                        "gl_Position = u_projTrans * a_position;\n" +
                        "}\n",
                "#ifdef GL_ES\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +
                        "varying vec4 v_color;\n" +
                        "varying vec2 v_texCoords;\n" +
                        "uniform sampler2D u_texture;\n" +
                        "uniform mat4 u_projTrans;\n" +
                        "void main() {\n" +
                        "vec4 color = texture2D(u_texture, v_texCoords).rgba;\n" +
                        "gl_FragColor = v_color * vec4(vec3(1.0, 1.0, 1.0), color.a);\n" +
                        "}\n"
        );
        if (!silhouetteShader.isCompiled()) {
            Gdx.app.log("Problem loading shader:", silhouetteShader.getLog());
        }
    }

    // Following draws only write 1 into the stencil buffer, not colors
    public final static void beginStencilMask(boolean useTextureShader){
        // Ending the batch flushes sprites queued earlier with normal colour writes before the
        // stencil state changes, so the batch must already be drawing when this is called.
        batch.end();
        // Clearing first means the mask holds only what is drawn between this call and
        // beginStencilTest.
        Gdx.gl20.glClear(GL20.GL_STENCIL_BUFFER_BIT);
        Gdx.gl20.glColorMask(false, false, false, false);
        Gdx.gl20.glEnable(GL20.GL_STENCIL_TEST);
        // Every fragment passes with reference 1, and GL_REPLACE in the depth-pass slot writes
        // that 1; the stencil-fail and depth-fail cases keep the old value.
        Gdx.gl20.glStencilFunc(GL20.GL_ALWAYS, 1, 1);
        Gdx.gl20.glStencilOp(GL20.GL_KEEP, GL20.GL_KEEP, GL20.GL_REPLACE);
        // Without the texture shader, every fragment of a sprite's quad would mark the mask,
        // transparent corners included.
        if(useTextureShader){
            PicoHeroGame.batch.setShader(textureShader);
        }
        // Whichever shader ends up set stays on the batch after this returns; endStencil(true)
        // puts the default back.
        try{
            PicoHeroGame.batch.begin();
        }catch(IllegalArgumentException ignored){
            // Fall back to the default shader if the custom one cannot be used
            PicoHeroGame.batch.setShader(null);
            PicoHeroGame.batch.begin();
        }
    }

    // Following draws only show where the stencil mask was written
    public final static void beginStencilTest(){
        // Flushes the mask draws while colour writes are still off, and only then turns colour
        // output back on.
        batch.end();
        Gdx.gl20.glColorMask(true, true, true, true);
        // With KEEP in every case the mask no longer changes, and GL_EQUAL against 1 under mask 1
        // passes only pixels whose low stencil bit the mask set.
        Gdx.gl20.glStencilOp(GL20.GL_KEEP, GL20.GL_KEEP, GL20.GL_KEEP);
        Gdx.gl20.glStencilFunc(GL20.GL_EQUAL, 1, 1);
        batch.begin();
    }

    /**
     * Closes the sequence beginStencilMask, beginStencilTest, endStencil. Pass true when the mask
     * was begun with the texture shader, so the batch returns to its default shader.
     */
    public final static void endStencil(boolean removeShader){
        // Flushes the last masked draws while the stencil test is still enabled.
        batch.end();
        if(removeShader){
            PicoHeroGame.batch.setShader(null);
        }
        Gdx.gl20.glDisable(GL20.GL_STENCIL_TEST);
        batch.begin();
    }

    /**
     * Uses the buffer's own size as the screen size and always clears it to transparent black.
     */
    public final static void beginFrameBuffer(FrameBuffer frameBuffer, boolean setProjectionMatrix){
        beginFrameBuffer(frameBuffer, setProjectionMatrix, frameBuffer.getWidth(), frameBuffer.getHeight(), true);
    }

    /**
     * setScreenSize is given the sizes passed in; the two-argument overload passes the frame
     * buffer's own size, and callers that need other sizes should use this overload.
     */
    public final static void beginFrameBuffer(FrameBuffer frameBuffer, boolean setProjectionMatrix, int screenWidth,
                                       int screenHeight, boolean setClearColor){
        // The parameters screenWidth and screenHeight shadow the statically imported fields, so
        // here they are the values passed in.
        if(setProjectionMatrix){
            PicoHeroGame.setScreenSize(screenWidth, screenHeight);
        }
        // The buffer is bound before batch.begin. The batch must not already be drawing, unlike
        // the stencil helpers, which end it first.
        frameBuffer.begin();
        batch.begin();
        // Separate alpha factors store src.a + dst.a * (1 - src.a). A sprite at alpha 0.5 over the
        // cleared buffer therefore stores 0.5, where the colour factors alone would store 0.25.
        PicoHeroGame.batch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA,
                GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
        batch.enableBlending();
        // The clear runs after begin but before any draw, so nothing queued is lost; pass false to
        // draw over the buffer's earlier content.
        if(setClearColor){
            Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        }
    }

    public final static void endFrameBuffer(FrameBuffer frameBuffer, boolean resetProjectionMatrix){
        // SpriteBatch flushes pending sprites when the blend function changes, so draws still
        // queued land in the buffer with the separate alpha blend before the plain one returns.
        PicoHeroGame.batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // The batch must end before frameBuffer.end, so any remaining sprites go into the buffer
        // rather than to the screen.
        batch.end();
        frameBuffer.end();
        // Restores the window's own size from Gdx.graphics.
        if(resetProjectionMatrix){
            PicoHeroGame.setScreenSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    /**
     * With screenWidth 800 and screenHeight 600, x = y = 0.1 and w = h = 0.05 put the bottom-left
     * corner at (80, 600 - 40 - 80 = 480), so the top edge sits 80 pixels below the screen top.
     * Height scales by screenWidth too, which keeps the aspect ratio on any screen height.
     */
    public static final void draw(TextureRegion region, float x, float y, float w, float h){
        // Shake offsets are added in the same fractional units before scaling, so a dx of 0.01
        // moves the sprite by 1% of the screen width.
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(region, x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,0, 0,
                screenWidth * w, screenWidth * h, 1f, 1f, 0f);
    }

    /**
     * Same mapping as the TextureRegion version, but the region is looked up by the enum's ordinal
     * in Assets2.regions, so the enum order must match that array.
     */
    public static final void draw(Assets2.SpriteRegion spriteRegion, float x, float y, float w, float h) {
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(regions[spriteRegion.ordinal()],
                x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,0, 0,
                screenWidth * w, screenWidth * h, 1f, 1f, 0f);
    }

    /**
     * x is an offset from the horizontal centre; at width 800 a w of 0.25 starts at 400 - 100 =
     * 300 when x is 0.
     */
    public static final void drawCenter(Assets2.SpriteRegion spriteRegion, float x, float y, float w, float h){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(regions[spriteRegion.ordinal()],
                halfWidth - (screenWidth * w * 0.5f) + x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,0, 0,
                screenWidth * w, screenWidth * h, 1f, 1f, 0f);
    }

    /**
     * The right edge sits at screenWidth + x * screenWidth, so an x of 0 touches the right side
     * and a negative x moves the sprite left.
     */
    public static final void drawRight(Assets2.SpriteRegion spriteRegion, float x, float y, float w, float h){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(regions[spriteRegion.ordinal()],
                screenWidth - (screenWidth * w) + x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,0, 0,
                screenWidth * w, screenWidth * h, 1f, 1f, 0f);
    }

    /**
     * Rotates by the given degrees about the sprite's centre, since the origin is half its pixel
     * width and height.
     */
    public static final void drawRight(Assets2.SpriteRegion spriteRegion, float x, float y, float w, float h, float rotation){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(regions[spriteRegion.ordinal()],
                screenWidth - (screenWidth * w) + x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,(screenWidth * w) / 2, (screenWidth * h) / 2,
                screenWidth * w, screenWidth * h, 1f, 1f, rotation);
    }

    /**
     * The offsets move the pivot away from the centre in screen-width fractions. The y offset is
     * negated because it follows the top-down convention while the batch origin grows upward, so a
     * positive originOffsetY pivots below the centre.
     */
    public static final void drawRight(Assets2.SpriteRegion spriteRegion, float x, float y, float w, float h,
                                 float rotation, float originOffsetX, float originOffsetY){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(regions[spriteRegion.ordinal()],
                screenWidth - (screenWidth * w) + x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,
                screenWidth * originOffsetX + (screenWidth * w) / 2, screenWidth * -originOffsetY + (screenWidth * h) / 2,
                screenWidth * w, screenWidth * h, 1f, 1f, rotation);
    }

    /**
     * Left-aligned like the first draw, but rotating about the sprite's centre.
     */
    public static final void draw(TextureRegion region, float x, float y, float w, float h, float rotation){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(region, x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,(screenWidth * w) / 2, (screenWidth * h) / 2,
                screenWidth * w, screenWidth * h, 1f, 1f, rotation);
    }

    public static final void drawRight(TextureRegion region, float x, float y, float w, float h, float rotation){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(region,
                screenWidth - (screenWidth * w) + x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,(screenWidth * w) / 2, (screenWidth * h) / 2,
                screenWidth * w, screenWidth * h, 1f, 1f, rotation);
    }

    /**
     * Centred as in the enum drawCenter, rotating about the sprite's centre.
     */
    public static final void drawCenter(TextureRegion region, float x, float y, float w, float h, float rotation){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(region,
                halfWidth - (screenWidth * w * 0.5f) + x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,(screenWidth * w) / 2, (screenWidth * h) / 2,
                screenWidth * w, screenWidth * h, 1f, 1f, rotation);
    }

    /**
     * Pivot offsets work as in the offset variant of drawRight.
     */
    public static final void drawCenter(TextureRegion region, float x, float y, float w, float h,
                                  float rotation, float originOffsetX, float originOffsetY){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(region,
                halfWidth - (screenWidth * w * 0.5f) + x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,
                screenWidth * originOffsetX + (screenWidth * w) / 2,screenWidth * -originOffsetY + (screenWidth * h) / 2,
                screenWidth * w, screenWidth * h, 1f, 1f, rotation);
    }

    public static final void drawCenter(Assets2.SpriteRegion spriteRegion, float x, float y, float w, float h, float rotation, float originOffsetX, float originOffsetY) {
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        batch.draw(regions[spriteRegion.ordinal()],
                halfWidth - (screenWidth * w * 0.5f) + x * screenWidth,
                screenHeight - (screenWidth * h) - y * screenWidth,
                screenWidth * originOffsetX + (screenWidth * w) / 2,screenWidth * -originOffsetY + (screenWidth * h) / 2,
                screenWidth * w, screenWidth * h, 1f, 1f, rotation);
    }

    /**
     * Centres the text within a box w screen-widths wide that starts at x. y is the box's top
     * measured down from the screen top, and nothing is subtracted for height because font.draw
     * places text from its top.
     */
    public static final void drawTextCenter(String text, float x, float y, float w, boolean wrap){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        // Assets2.glyphLayout is shared by every text helper and measurement, so each call
        // overwrites the previous layout.
        Assets2.glyphLayout.setText(font, text, font.getColor(), screenWidth * w, Align.center, wrap);
        font.draw(batch, Assets2.glyphLayout, screenWidth * x, screenHeight - (screenWidth * y));
    }

    public static final void drawTextLeft(String text, float x, float y, float w, boolean wrap){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        // Same box as drawTextCenter, with lines aligned to its left edge.
        Assets2.glyphLayout.setText(font, text, font.getColor(), screenWidth * w, Align.left, wrap);
        font.draw(batch, Assets2.glyphLayout, screenWidth * x, screenHeight - (screenWidth * y));
    }

    public static final void drawTextRight(String text, float x, float y, float w, boolean wrap){
        if (currentScreen.shake != null && currentScreen.shake.alive){
            x += currentScreen.shake.dx;
            y += currentScreen.shake.dy;
        }
        // Lines align to the right edge of the box that starts at x.
        Assets2.glyphLayout.setText(font, text, font.getColor(), screenWidth * w, Align.right, wrap);
        font.draw(batch, Assets2.glyphLayout, screenWidth * x, screenHeight - (screenWidth * y));
    }

    public static final void setFontColor(float R, float G, float B, float A){
        font.setColor(R, G, B, A);
    }

    /**
     * Changes only the alpha of the font colour; red, green and blue stay as they were set.
     */
    public static final void setAlpha(float A){
        font.setColor(font.getColor().r, font.getColor().g, font.getColor().b, A);
    }

    public static final void setBatchColor(float R, float G, float B, float A){
        batch.setColor(R, G, B, A);
    }

    /**
     * Sets both axes of the scale, while getFontScale reports only the x scale.
     */
    public static final void setFontScale(float scale) {
        font.getData().setScale(scale);
    }

    public static final float getFontScale(){
        return font.getData().scaleX;
    }

    public static final void setFont(BitmapFont newFont){
        font = newFont;
    }

    /**
     * Measures with the shared layout and current font, then converts pixels back to screen-width
     * fractions; a 200-pixel line at width 800 returns 0.25.
     */
    public static final float textWidth(String text, float w, boolean wrap){
        Assets2.glyphLayout.setText(font, text, font.getColor(), screenWidth * w, Align.center, wrap);
        return Assets2.glyphLayout.width / screenWidth;
    }

    /**
     * Height is divided by screenWidth rather than screenHeight, matching how y and h are scaled
     * in the draw helpers.
     */
    public static final float textHeight(String text, float w, boolean wrap){
        Assets2.glyphLayout.setText(font, text, font.getColor(), screenWidth * w, Align.center, wrap);
        return Assets2.glyphLayout.height / screenWidth;
    }
}
