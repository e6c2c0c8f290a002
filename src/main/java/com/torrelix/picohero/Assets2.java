/*
 * Static holder for the game's GPU resources: image textures, named rectangles cut from them,
 * FreeType fonts and off-screen frame buffers. SpriteRegion gives each constant a fixed rectangle,
 * and loadAssets turns each one into a TextureRegion stored in regions at that constant's ordinal.
 * It does the sprite sheet first, then the wood image, and then createFrameBuffers fills the
 * frame-buffer entries from the screen size. loadFonts builds four fonts in turn from one font
 * file, keeping one generator alive at a time. The export and screenshot methods read pixels back
 * from a framebuffer, force them opaque and write a PNG to the platform's image path. State is
 * shared through public static fields, and every dispose call sits in its own try that swallows
 * exceptions, so the dispose methods can run even when some resources were never created.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ScreenUtils;

import java.util.Locale;

/**
 * Every member is static; declaring the class abstract stops it from being created with new, so
 * callers work through the class name.
 */
public abstract class Assets2
{

	// Enums
	public enum TextureSource
	{
		/**
		 * Each constant's ordinal is the index of its Texture in textures, and SpriteRegion
		 * entries name one of these constants as the image they are cut from. loadAssets loads
		 * this one as RGBA4444 with nearest filtering.
		 */
		TEXTURE_MAIN,
		/**
		 * Loaded as RGBA8888 with linear filtering, and referenced by WOOD_BACKGROUND alone among
		 * the region constants.
		 */
		TEXTURE_WOOD;
		public final String fileName;

		private TextureSource()
		{
			// The file name is the constant's own name, so renaming a constant means renaming its
			// image file as well.
			this.fileName = this.name();
		}
	}

	/**
	 * Named rectangles in pixel units, with the origin at the image's top-left corner as
	 * TextureRegion takes them. loadTexture builds one TextureRegion per constant into regions at
	 * the constant's ordinal, so inserting or reordering constants shifts every later index
	 * reached through ordinal(). Several constants share the same rectangle, and each still gets
	 * its own TextureRegion object over the same pixels.
	 */
	public enum SpriteRegion
	{
		// Main sprite sheet
		SPRITE_1(TextureSource.TEXTURE_MAIN, 1, 1, 1, 1),
		/**
		 * The 8x8 cells sit on a 10-pixel pitch with a one-pixel gutter: column n starts at x = 1
		 * + 10n, so SPRITE_2 (n = 1) starts at 11 and SPRITE_51 (n = 50) at 501. Rows advance the
		 * same way, at y = 1, 11, 21 and 31. The constant above covers only the single texel at
		 * (1, 1).
		 */
		SPRITE_2(TextureSource.TEXTURE_MAIN, 11, 1, 8, 8),
		SPRITE_3(TextureSource.TEXTURE_MAIN, 21, 1, 8, 8),
		SPRITE_4(TextureSource.TEXTURE_MAIN, 31, 1, 8, 8),
		SPRITE_5(TextureSource.TEXTURE_MAIN, 41, 1, 8, 8),
		SPRITE_6(TextureSource.TEXTURE_MAIN, 51, 1, 8, 8),
		SPRITE_7(TextureSource.TEXTURE_MAIN, 61, 1, 8, 8),
		SPRITE_8(TextureSource.TEXTURE_MAIN, 71, 1, 8, 8),
		SPRITE_9(TextureSource.TEXTURE_MAIN, 81, 1, 8, 8),
		SPRITE_10(TextureSource.TEXTURE_MAIN, 91, 1, 8, 8),
		SPRITE_11(TextureSource.TEXTURE_MAIN, 101, 1, 8, 8),
		SPRITE_12(TextureSource.TEXTURE_MAIN, 111, 1, 8, 8),
		SPRITE_13(TextureSource.TEXTURE_MAIN, 121, 1, 8, 8),
		SPRITE_14(TextureSource.TEXTURE_MAIN, 131, 1, 8, 8),
		SPRITE_15(TextureSource.TEXTURE_MAIN, 141, 1, 8, 8),
		SPRITE_16(TextureSource.TEXTURE_MAIN, 151, 1, 8, 8),
		SPRITE_17(TextureSource.TEXTURE_MAIN, 161, 1, 8, 8),
		SPRITE_18(TextureSource.TEXTURE_MAIN, 171, 1, 8, 8),
		SPRITE_19(TextureSource.TEXTURE_MAIN, 181, 1, 8, 8),
		SPRITE_20(TextureSource.TEXTURE_MAIN, 191, 1, 8, 8),
		SPRITE_21(TextureSource.TEXTURE_MAIN, 201, 1, 8, 8),
		SPRITE_22(TextureSource.TEXTURE_MAIN, 211, 1, 8, 8),
		SPRITE_23(TextureSource.TEXTURE_MAIN, 221, 1, 8, 8),
		SPRITE_24(TextureSource.TEXTURE_MAIN, 231, 1, 8, 8),
		SPRITE_25(TextureSource.TEXTURE_MAIN, 241, 1, 8, 8),
		SPRITE_26(TextureSource.TEXTURE_MAIN, 251, 1, 8, 8),
		SPRITE_27(TextureSource.TEXTURE_MAIN, 261, 1, 8, 8),
		SPRITE_28(TextureSource.TEXTURE_MAIN, 271, 1, 8, 8),
		SPRITE_29(TextureSource.TEXTURE_MAIN, 281, 1, 8, 8),
		SPRITE_30(TextureSource.TEXTURE_MAIN, 291, 1, 8, 8),
		SPRITE_31(TextureSource.TEXTURE_MAIN, 301, 1, 8, 8),
		SPRITE_32(TextureSource.TEXTURE_MAIN, 311, 1, 8, 8),
		SPRITE_33(TextureSource.TEXTURE_MAIN, 321, 1, 8, 8),
		SPRITE_34(TextureSource.TEXTURE_MAIN, 331, 1, 8, 8),
		SPRITE_35(TextureSource.TEXTURE_MAIN, 341, 1, 8, 8),
		SPRITE_36(TextureSource.TEXTURE_MAIN, 351, 1, 8, 8),
		SPRITE_37(TextureSource.TEXTURE_MAIN, 361, 1, 8, 8),
		SPRITE_38(TextureSource.TEXTURE_MAIN, 371, 1, 8, 8),
		SPRITE_39(TextureSource.TEXTURE_MAIN, 381, 1, 8, 8),
		SPRITE_40(TextureSource.TEXTURE_MAIN, 391, 1, 8, 8),
		SPRITE_41(TextureSource.TEXTURE_MAIN, 401, 1, 8, 8),
		SPRITE_42(TextureSource.TEXTURE_MAIN, 411, 1, 8, 8),
		SPRITE_43(TextureSource.TEXTURE_MAIN, 421, 1, 8, 8),
		SPRITE_44(TextureSource.TEXTURE_MAIN, 431, 1, 8, 8),
		SPRITE_45(TextureSource.TEXTURE_MAIN, 441, 1, 8, 8),
		SPRITE_46(TextureSource.TEXTURE_MAIN, 451, 1, 8, 8),
		SPRITE_47(TextureSource.TEXTURE_MAIN, 461, 1, 8, 8),
		SPRITE_48(TextureSource.TEXTURE_MAIN, 471, 1, 8, 8),
		SPRITE_49(TextureSource.TEXTURE_MAIN, 481, 1, 8, 8),
		SPRITE_50(TextureSource.TEXTURE_MAIN, 491, 1, 8, 8),
		SPRITE_51(TextureSource.TEXTURE_MAIN, 501, 1, 8, 8),
		SPRITE_52(TextureSource.TEXTURE_MAIN, 511, 1, 8, 8),
		SPRITE_53(TextureSource.TEXTURE_MAIN, 521, 1, 8, 8),
		SPRITE_54(TextureSource.TEXTURE_MAIN, 531, 1, 8, 8),
		SPRITE_55(TextureSource.TEXTURE_MAIN, 541, 1, 8, 8),
		SPRITE_56(TextureSource.TEXTURE_MAIN, 551, 1, 8, 8),
		SPRITE_57(TextureSource.TEXTURE_MAIN, 561, 1, 8, 8),
		SPRITE_58(TextureSource.TEXTURE_MAIN, 571, 1, 8, 8),
		SPRITE_59(TextureSource.TEXTURE_MAIN, 581, 1, 8, 8),
		SPRITE_60(TextureSource.TEXTURE_MAIN, 591, 1, 8, 8),
		SPRITE_61(TextureSource.TEXTURE_MAIN, 601, 1, 8, 8),
		SPRITE_62(TextureSource.TEXTURE_MAIN, 611, 1, 8, 8),
		SPRITE_63(TextureSource.TEXTURE_MAIN, 621, 1, 8, 8),
		SPRITE_64(TextureSource.TEXTURE_MAIN, 631, 1, 8, 8),
		SPRITE_65(TextureSource.TEXTURE_MAIN, 641, 1, 8, 8),
		SPRITE_66(TextureSource.TEXTURE_MAIN, 651, 1, 8, 8),
		SPRITE_67(TextureSource.TEXTURE_MAIN, 661, 1, 8, 8),
		SPRITE_68(TextureSource.TEXTURE_MAIN, 671, 1, 8, 8),
		SPRITE_69(TextureSource.TEXTURE_MAIN, 681, 1, 8, 8),
		SPRITE_70(TextureSource.TEXTURE_MAIN, 691, 1, 8, 8),
		SPRITE_71(TextureSource.TEXTURE_MAIN, 701, 1, 8, 8),
		SPRITE_72(TextureSource.TEXTURE_MAIN, 711, 1, 8, 8),
		SPRITE_73(TextureSource.TEXTURE_MAIN, 721, 1, 8, 8),
		SPRITE_74(TextureSource.TEXTURE_MAIN, 731, 1, 8, 8),
		SPRITE_75(TextureSource.TEXTURE_MAIN, 741, 1, 8, 8),
		SPRITE_76(TextureSource.TEXTURE_MAIN, 751, 1, 8, 8),
		SPRITE_77(TextureSource.TEXTURE_MAIN, 761, 1, 8, 8),
		SPRITE_78(TextureSource.TEXTURE_MAIN, 771, 1, 8, 8),
		SPRITE_79(TextureSource.TEXTURE_MAIN, 781, 1, 8, 8),
		SPRITE_80(TextureSource.TEXTURE_MAIN, 791, 1, 8, 8),
		SPRITE_81(TextureSource.TEXTURE_MAIN, 801, 1, 8, 8),
		SPRITE_82(TextureSource.TEXTURE_MAIN, 811, 1, 8, 8),
		SPRITE_83(TextureSource.TEXTURE_MAIN, 821, 1, 8, 8),
		SPRITE_84(TextureSource.TEXTURE_MAIN, 831, 1, 8, 8),
		SPRITE_85(TextureSource.TEXTURE_MAIN, 841, 1, 8, 8),
		SPRITE_86(TextureSource.TEXTURE_MAIN, 851, 1, 8, 8),
		SPRITE_87(TextureSource.TEXTURE_MAIN, 861, 1, 8, 8),
		SPRITE_88(TextureSource.TEXTURE_MAIN, 871, 1, 8, 8),
		SPRITE_89(TextureSource.TEXTURE_MAIN, 881, 1, 8, 8),
		SPRITE_90(TextureSource.TEXTURE_MAIN, 891, 1, 8, 8),
		SPRITE_91(TextureSource.TEXTURE_MAIN, 901, 1, 8, 8),
		SPRITE_92(TextureSource.TEXTURE_MAIN, 911, 1, 8, 8),
		SPRITE_93(TextureSource.TEXTURE_MAIN, 921, 1, 8, 8),
		SPRITE_94(TextureSource.TEXTURE_MAIN, 931, 1, 8, 8),
		SPRITE_95(TextureSource.TEXTURE_MAIN, 941, 1, 8, 8),
		SPRITE_96(TextureSource.TEXTURE_MAIN, 951, 1, 8, 8),
		SPRITE_97(TextureSource.TEXTURE_MAIN, 961, 1, 8, 8),
		SPRITE_98(TextureSource.TEXTURE_MAIN, 971, 1, 8, 8),
		SPRITE_99(TextureSource.TEXTURE_MAIN, 981, 1, 8, 8),
		/**
		 * This constant and SPRITE_102 break the grid as 14x9 rectangles starting at y = 0.
		 * SPRITE_102 ends at x = 1010 + 14 = 1024, the farthest right edge used in the main sheet;
		 * several rectangles further down also end at y = 1024.
		 */
		SPRITE_100(TextureSource.TEXTURE_MAIN, 991, 0, 14, 9),
		SPRITE_101(TextureSource.TEXTURE_MAIN, 1001, 1, 8, 8),
		SPRITE_102(TextureSource.TEXTURE_MAIN, 1010, 0, 14, 9),
		/**
		 * Second grid row, y = 11, running to x = 1011 (column 101).
		 */
		SPRITE_103(TextureSource.TEXTURE_MAIN, 1, 11, 8, 8),
		SPRITE_104(TextureSource.TEXTURE_MAIN, 11, 11, 8, 8),
		SPRITE_105(TextureSource.TEXTURE_MAIN, 21, 11, 8, 8),
		SPRITE_106(TextureSource.TEXTURE_MAIN, 31, 11, 8, 8),
		SPRITE_107(TextureSource.TEXTURE_MAIN, 41, 11, 8, 8),
		SPRITE_108(TextureSource.TEXTURE_MAIN, 51, 11, 8, 8),
		SPRITE_109(TextureSource.TEXTURE_MAIN, 61, 11, 8, 8),
		SPRITE_110(TextureSource.TEXTURE_MAIN, 71, 11, 8, 8),
		SPRITE_111(TextureSource.TEXTURE_MAIN, 81, 11, 8, 8),
		SPRITE_112(TextureSource.TEXTURE_MAIN, 91, 11, 8, 8),
		SPRITE_113(TextureSource.TEXTURE_MAIN, 101, 11, 8, 8),
		SPRITE_114(TextureSource.TEXTURE_MAIN, 111, 11, 8, 8),
		SPRITE_115(TextureSource.TEXTURE_MAIN, 121, 11, 8, 8),
		SPRITE_116(TextureSource.TEXTURE_MAIN, 131, 11, 8, 8),
		SPRITE_117(TextureSource.TEXTURE_MAIN, 141, 11, 8, 8),
		SPRITE_118(TextureSource.TEXTURE_MAIN, 151, 11, 8, 8),
		SPRITE_119(TextureSource.TEXTURE_MAIN, 161, 11, 8, 8),
		SPRITE_120(TextureSource.TEXTURE_MAIN, 171, 11, 8, 8),
		SPRITE_121(TextureSource.TEXTURE_MAIN, 181, 11, 8, 8),
		SPRITE_122(TextureSource.TEXTURE_MAIN, 191, 11, 8, 8),
		SPRITE_123(TextureSource.TEXTURE_MAIN, 201, 11, 8, 8),
		SPRITE_124(TextureSource.TEXTURE_MAIN, 211, 11, 8, 8),
		SPRITE_125(TextureSource.TEXTURE_MAIN, 221, 11, 8, 8),
		SPRITE_126(TextureSource.TEXTURE_MAIN, 231, 11, 8, 8),
		SPRITE_127(TextureSource.TEXTURE_MAIN, 241, 11, 8, 8),
		SPRITE_128(TextureSource.TEXTURE_MAIN, 251, 11, 8, 8),
		SPRITE_129(TextureSource.TEXTURE_MAIN, 261, 11, 8, 8),
		SPRITE_130(TextureSource.TEXTURE_MAIN, 271, 11, 8, 8),
		SPRITE_131(TextureSource.TEXTURE_MAIN, 281, 11, 8, 8),
		SPRITE_132(TextureSource.TEXTURE_MAIN, 291, 11, 8, 8),
		SPRITE_133(TextureSource.TEXTURE_MAIN, 301, 11, 8, 8),
		SPRITE_134(TextureSource.TEXTURE_MAIN, 311, 11, 8, 8),
		SPRITE_135(TextureSource.TEXTURE_MAIN, 321, 11, 8, 8),
		SPRITE_136(TextureSource.TEXTURE_MAIN, 331, 11, 8, 8),
		SPRITE_137(TextureSource.TEXTURE_MAIN, 341, 11, 8, 8),
		SPRITE_138(TextureSource.TEXTURE_MAIN, 351, 11, 8, 8),
		SPRITE_139(TextureSource.TEXTURE_MAIN, 361, 11, 8, 8),
		SPRITE_140(TextureSource.TEXTURE_MAIN, 371, 11, 8, 8),
		SPRITE_141(TextureSource.TEXTURE_MAIN, 381, 11, 8, 8),
		SPRITE_142(TextureSource.TEXTURE_MAIN, 391, 11, 8, 8),
		SPRITE_143(TextureSource.TEXTURE_MAIN, 401, 11, 8, 8),
		SPRITE_144(TextureSource.TEXTURE_MAIN, 411, 11, 8, 8),
		SPRITE_145(TextureSource.TEXTURE_MAIN, 421, 11, 8, 8),
		SPRITE_146(TextureSource.TEXTURE_MAIN, 431, 11, 8, 8),
		SPRITE_147(TextureSource.TEXTURE_MAIN, 441, 11, 8, 8),
		SPRITE_148(TextureSource.TEXTURE_MAIN, 451, 11, 8, 8),
		SPRITE_149(TextureSource.TEXTURE_MAIN, 461, 11, 8, 8),
		SPRITE_150(TextureSource.TEXTURE_MAIN, 471, 11, 8, 8),
		SPRITE_151(TextureSource.TEXTURE_MAIN, 481, 11, 8, 8),
		SPRITE_152(TextureSource.TEXTURE_MAIN, 491, 11, 8, 8),
		SPRITE_153(TextureSource.TEXTURE_MAIN, 501, 11, 8, 8),
		SPRITE_154(TextureSource.TEXTURE_MAIN, 511, 11, 8, 8),
		SPRITE_155(TextureSource.TEXTURE_MAIN, 521, 11, 8, 8),
		SPRITE_156(TextureSource.TEXTURE_MAIN, 531, 11, 8, 8),
		SPRITE_157(TextureSource.TEXTURE_MAIN, 541, 11, 8, 8),
		SPRITE_158(TextureSource.TEXTURE_MAIN, 551, 11, 8, 8),
		SPRITE_159(TextureSource.TEXTURE_MAIN, 561, 11, 8, 8),
		SPRITE_160(TextureSource.TEXTURE_MAIN, 571, 11, 8, 8),
		SPRITE_161(TextureSource.TEXTURE_MAIN, 581, 11, 8, 8),
		SPRITE_162(TextureSource.TEXTURE_MAIN, 591, 11, 8, 8),
		SPRITE_163(TextureSource.TEXTURE_MAIN, 601, 11, 8, 8),
		SPRITE_164(TextureSource.TEXTURE_MAIN, 611, 11, 8, 8),
		SPRITE_165(TextureSource.TEXTURE_MAIN, 621, 11, 8, 8),
		SPRITE_166(TextureSource.TEXTURE_MAIN, 631, 11, 8, 8),
		SPRITE_167(TextureSource.TEXTURE_MAIN, 641, 11, 8, 8),
		SPRITE_168(TextureSource.TEXTURE_MAIN, 651, 11, 8, 8),
		SPRITE_169(TextureSource.TEXTURE_MAIN, 661, 11, 8, 8),
		SPRITE_170(TextureSource.TEXTURE_MAIN, 671, 11, 8, 8),
		SPRITE_171(TextureSource.TEXTURE_MAIN, 681, 11, 8, 8),
		SPRITE_172(TextureSource.TEXTURE_MAIN, 691, 11, 8, 8),
		SPRITE_173(TextureSource.TEXTURE_MAIN, 701, 11, 8, 8),
		SPRITE_174(TextureSource.TEXTURE_MAIN, 711, 11, 8, 8),
		SPRITE_175(TextureSource.TEXTURE_MAIN, 721, 11, 8, 8),
		SPRITE_176(TextureSource.TEXTURE_MAIN, 731, 11, 8, 8),
		SPRITE_177(TextureSource.TEXTURE_MAIN, 741, 11, 8, 8),
		SPRITE_178(TextureSource.TEXTURE_MAIN, 751, 11, 8, 8),
		SPRITE_179(TextureSource.TEXTURE_MAIN, 761, 11, 8, 8),
		SPRITE_180(TextureSource.TEXTURE_MAIN, 771, 11, 8, 8),
		SPRITE_181(TextureSource.TEXTURE_MAIN, 781, 11, 8, 8),
		SPRITE_182(TextureSource.TEXTURE_MAIN, 791, 11, 8, 8),
		SPRITE_183(TextureSource.TEXTURE_MAIN, 801, 11, 8, 8),
		SPRITE_184(TextureSource.TEXTURE_MAIN, 811, 11, 8, 8),
		SPRITE_185(TextureSource.TEXTURE_MAIN, 821, 11, 8, 8),
		SPRITE_186(TextureSource.TEXTURE_MAIN, 831, 11, 8, 8),
		SPRITE_187(TextureSource.TEXTURE_MAIN, 841, 11, 8, 8),
		SPRITE_188(TextureSource.TEXTURE_MAIN, 851, 11, 8, 8),
		SPRITE_189(TextureSource.TEXTURE_MAIN, 861, 11, 8, 8),
		SPRITE_190(TextureSource.TEXTURE_MAIN, 871, 11, 8, 8),
		SPRITE_191(TextureSource.TEXTURE_MAIN, 881, 11, 8, 8),
		SPRITE_192(TextureSource.TEXTURE_MAIN, 891, 11, 8, 8),
		SPRITE_193(TextureSource.TEXTURE_MAIN, 901, 11, 8, 8),
		SPRITE_194(TextureSource.TEXTURE_MAIN, 911, 11, 8, 8),
		SPRITE_195(TextureSource.TEXTURE_MAIN, 921, 11, 8, 8),
		SPRITE_196(TextureSource.TEXTURE_MAIN, 931, 11, 8, 8),
		SPRITE_197(TextureSource.TEXTURE_MAIN, 941, 11, 8, 8),
		SPRITE_198(TextureSource.TEXTURE_MAIN, 951, 11, 8, 8),
		SPRITE_199(TextureSource.TEXTURE_MAIN, 961, 11, 8, 8),
		SPRITE_200(TextureSource.TEXTURE_MAIN, 971, 11, 8, 8),
		SPRITE_201(TextureSource.TEXTURE_MAIN, 981, 11, 8, 8),
		SPRITE_202(TextureSource.TEXTURE_MAIN, 991, 11, 8, 8),
		SPRITE_203(TextureSource.TEXTURE_MAIN, 1001, 11, 8, 8),
		SPRITE_204(TextureSource.TEXTURE_MAIN, 1011, 11, 8, 8),
		/**
		 * Third grid row, y = 21, with the same columns as the second.
		 */
		SPRITE_205(TextureSource.TEXTURE_MAIN, 1, 21, 8, 8),
		SPRITE_206(TextureSource.TEXTURE_MAIN, 11, 21, 8, 8),
		SPRITE_207(TextureSource.TEXTURE_MAIN, 21, 21, 8, 8),
		SPRITE_208(TextureSource.TEXTURE_MAIN, 31, 21, 8, 8),
		SPRITE_209(TextureSource.TEXTURE_MAIN, 41, 21, 8, 8),
		SPRITE_210(TextureSource.TEXTURE_MAIN, 51, 21, 8, 8),
		SPRITE_211(TextureSource.TEXTURE_MAIN, 61, 21, 8, 8),
		SPRITE_212(TextureSource.TEXTURE_MAIN, 71, 21, 8, 8),
		SPRITE_213(TextureSource.TEXTURE_MAIN, 81, 21, 8, 8),
		SPRITE_214(TextureSource.TEXTURE_MAIN, 91, 21, 8, 8),
		SPRITE_215(TextureSource.TEXTURE_MAIN, 101, 21, 8, 8),
		SPRITE_216(TextureSource.TEXTURE_MAIN, 111, 21, 8, 8),
		SPRITE_217(TextureSource.TEXTURE_MAIN, 121, 21, 8, 8),
		SPRITE_218(TextureSource.TEXTURE_MAIN, 131, 21, 8, 8),
		SPRITE_219(TextureSource.TEXTURE_MAIN, 141, 21, 8, 8),
		SPRITE_220(TextureSource.TEXTURE_MAIN, 151, 21, 8, 8),
		SPRITE_221(TextureSource.TEXTURE_MAIN, 161, 21, 8, 8),
		SPRITE_222(TextureSource.TEXTURE_MAIN, 171, 21, 8, 8),
		SPRITE_223(TextureSource.TEXTURE_MAIN, 181, 21, 8, 8),
		SPRITE_224(TextureSource.TEXTURE_MAIN, 191, 21, 8, 8),
		SPRITE_225(TextureSource.TEXTURE_MAIN, 201, 21, 8, 8),
		SPRITE_226(TextureSource.TEXTURE_MAIN, 211, 21, 8, 8),
		SPRITE_227(TextureSource.TEXTURE_MAIN, 221, 21, 8, 8),
		SPRITE_228(TextureSource.TEXTURE_MAIN, 231, 21, 8, 8),
		SPRITE_229(TextureSource.TEXTURE_MAIN, 241, 21, 8, 8),
		SPRITE_230(TextureSource.TEXTURE_MAIN, 251, 21, 8, 8),
		SPRITE_231(TextureSource.TEXTURE_MAIN, 261, 21, 8, 8),
		SPRITE_232(TextureSource.TEXTURE_MAIN, 271, 21, 8, 8),
		SPRITE_233(TextureSource.TEXTURE_MAIN, 281, 21, 8, 8),
		SPRITE_234(TextureSource.TEXTURE_MAIN, 291, 21, 8, 8),
		SPRITE_235(TextureSource.TEXTURE_MAIN, 301, 21, 8, 8),
		SPRITE_236(TextureSource.TEXTURE_MAIN, 311, 21, 8, 8),
		SPRITE_237(TextureSource.TEXTURE_MAIN, 321, 21, 8, 8),
		SPRITE_238(TextureSource.TEXTURE_MAIN, 331, 21, 8, 8),
		SPRITE_239(TextureSource.TEXTURE_MAIN, 341, 21, 8, 8),
		SPRITE_240(TextureSource.TEXTURE_MAIN, 351, 21, 8, 8),
		SPRITE_241(TextureSource.TEXTURE_MAIN, 361, 21, 8, 8),
		SPRITE_242(TextureSource.TEXTURE_MAIN, 371, 21, 8, 8),
		SPRITE_243(TextureSource.TEXTURE_MAIN, 381, 21, 8, 8),
		SPRITE_244(TextureSource.TEXTURE_MAIN, 391, 21, 8, 8),
		SPRITE_245(TextureSource.TEXTURE_MAIN, 401, 21, 8, 8),
		SPRITE_246(TextureSource.TEXTURE_MAIN, 411, 21, 8, 8),
		SPRITE_247(TextureSource.TEXTURE_MAIN, 421, 21, 8, 8),
		SPRITE_248(TextureSource.TEXTURE_MAIN, 431, 21, 8, 8),
		SPRITE_249(TextureSource.TEXTURE_MAIN, 441, 21, 8, 8),
		SPRITE_250(TextureSource.TEXTURE_MAIN, 451, 21, 8, 8),
		SPRITE_251(TextureSource.TEXTURE_MAIN, 461, 21, 8, 8),
		SPRITE_252(TextureSource.TEXTURE_MAIN, 471, 21, 8, 8),
		SPRITE_253(TextureSource.TEXTURE_MAIN, 481, 21, 8, 8),
		SPRITE_254(TextureSource.TEXTURE_MAIN, 491, 21, 8, 8),
		SPRITE_255(TextureSource.TEXTURE_MAIN, 501, 21, 8, 8),
		SPRITE_256(TextureSource.TEXTURE_MAIN, 511, 21, 8, 8),
		SPRITE_257(TextureSource.TEXTURE_MAIN, 521, 21, 8, 8),
		SPRITE_258(TextureSource.TEXTURE_MAIN, 531, 21, 8, 8),
		SPRITE_259(TextureSource.TEXTURE_MAIN, 541, 21, 8, 8),
		SPRITE_260(TextureSource.TEXTURE_MAIN, 551, 21, 8, 8),
		SPRITE_261(TextureSource.TEXTURE_MAIN, 561, 21, 8, 8),
		SPRITE_262(TextureSource.TEXTURE_MAIN, 571, 21, 8, 8),
		SPRITE_263(TextureSource.TEXTURE_MAIN, 581, 21, 8, 8),
		SPRITE_264(TextureSource.TEXTURE_MAIN, 591, 21, 8, 8),
		SPRITE_265(TextureSource.TEXTURE_MAIN, 601, 21, 8, 8),
		SPRITE_266(TextureSource.TEXTURE_MAIN, 611, 21, 8, 8),
		SPRITE_267(TextureSource.TEXTURE_MAIN, 621, 21, 8, 8),
		SPRITE_268(TextureSource.TEXTURE_MAIN, 631, 21, 8, 8),
		SPRITE_269(TextureSource.TEXTURE_MAIN, 641, 21, 8, 8),
		SPRITE_270(TextureSource.TEXTURE_MAIN, 651, 21, 8, 8),
		SPRITE_271(TextureSource.TEXTURE_MAIN, 661, 21, 8, 8),
		SPRITE_272(TextureSource.TEXTURE_MAIN, 671, 21, 8, 8),
		SPRITE_273(TextureSource.TEXTURE_MAIN, 681, 21, 8, 8),
		SPRITE_274(TextureSource.TEXTURE_MAIN, 691, 21, 8, 8),
		SPRITE_275(TextureSource.TEXTURE_MAIN, 701, 21, 8, 8),
		SPRITE_276(TextureSource.TEXTURE_MAIN, 711, 21, 8, 8),
		SPRITE_277(TextureSource.TEXTURE_MAIN, 721, 21, 8, 8),
		SPRITE_278(TextureSource.TEXTURE_MAIN, 731, 21, 8, 8),
		SPRITE_279(TextureSource.TEXTURE_MAIN, 741, 21, 8, 8),
		SPRITE_280(TextureSource.TEXTURE_MAIN, 751, 21, 8, 8),
		SPRITE_281(TextureSource.TEXTURE_MAIN, 761, 21, 8, 8),
		SPRITE_282(TextureSource.TEXTURE_MAIN, 771, 21, 8, 8),
		SPRITE_283(TextureSource.TEXTURE_MAIN, 781, 21, 8, 8),
		SPRITE_284(TextureSource.TEXTURE_MAIN, 791, 21, 8, 8),
		SPRITE_285(TextureSource.TEXTURE_MAIN, 801, 21, 8, 8),
		SPRITE_286(TextureSource.TEXTURE_MAIN, 811, 21, 8, 8),
		SPRITE_287(TextureSource.TEXTURE_MAIN, 821, 21, 8, 8),
		SPRITE_288(TextureSource.TEXTURE_MAIN, 831, 21, 8, 8),
		SPRITE_289(TextureSource.TEXTURE_MAIN, 841, 21, 8, 8),
		SPRITE_290(TextureSource.TEXTURE_MAIN, 851, 21, 8, 8),
		SPRITE_291(TextureSource.TEXTURE_MAIN, 861, 21, 8, 8),
		SPRITE_292(TextureSource.TEXTURE_MAIN, 871, 21, 8, 8),
		SPRITE_293(TextureSource.TEXTURE_MAIN, 881, 21, 8, 8),
		SPRITE_294(TextureSource.TEXTURE_MAIN, 891, 21, 8, 8),
		SPRITE_295(TextureSource.TEXTURE_MAIN, 901, 21, 8, 8),
		SPRITE_296(TextureSource.TEXTURE_MAIN, 911, 21, 8, 8),
		SPRITE_297(TextureSource.TEXTURE_MAIN, 921, 21, 8, 8),
		SPRITE_298(TextureSource.TEXTURE_MAIN, 931, 21, 8, 8),
		SPRITE_299(TextureSource.TEXTURE_MAIN, 941, 21, 8, 8),
		SPRITE_300(TextureSource.TEXTURE_MAIN, 951, 21, 8, 8),
		SPRITE_301(TextureSource.TEXTURE_MAIN, 961, 21, 8, 8),
		SPRITE_302(TextureSource.TEXTURE_MAIN, 971, 21, 8, 8),
		SPRITE_303(TextureSource.TEXTURE_MAIN, 981, 21, 8, 8),
		SPRITE_304(TextureSource.TEXTURE_MAIN, 991, 21, 8, 8),
		SPRITE_305(TextureSource.TEXTURE_MAIN, 1001, 21, 8, 8),
		SPRITE_306(TextureSource.TEXTURE_MAIN, 1011, 21, 8, 8),
		/**
		 * Fourth grid row, y = 31. After this row the constants no longer follow x order, so each
		 * position has to be read from its own numbers.
		 */
		SPRITE_307(TextureSource.TEXTURE_MAIN, 1, 31, 8, 8),
		SPRITE_308(TextureSource.TEXTURE_MAIN, 11, 31, 8, 8),
		SPRITE_309(TextureSource.TEXTURE_MAIN, 21, 31, 8, 8),
		SPRITE_310(TextureSource.TEXTURE_MAIN, 31, 31, 8, 8),
		SPRITE_311(TextureSource.TEXTURE_MAIN, 41, 31, 8, 8),
		SPRITE_312(TextureSource.TEXTURE_MAIN, 51, 31, 8, 8),
		SPRITE_313(TextureSource.TEXTURE_MAIN, 61, 31, 8, 8),
		SPRITE_314(TextureSource.TEXTURE_MAIN, 71, 31, 8, 8),
		SPRITE_315(TextureSource.TEXTURE_MAIN, 81, 31, 8, 8),
		SPRITE_316(TextureSource.TEXTURE_MAIN, 91, 31, 8, 8),
		SPRITE_317(TextureSource.TEXTURE_MAIN, 101, 31, 8, 8),
		SPRITE_318(TextureSource.TEXTURE_MAIN, 111, 31, 8, 8),
		SPRITE_319(TextureSource.TEXTURE_MAIN, 121, 31, 8, 8),
		SPRITE_320(TextureSource.TEXTURE_MAIN, 131, 31, 8, 8),
		SPRITE_321(TextureSource.TEXTURE_MAIN, 141, 31, 8, 8),
		SPRITE_322(TextureSource.TEXTURE_MAIN, 151, 31, 8, 8),
		SPRITE_323(TextureSource.TEXTURE_MAIN, 161, 31, 8, 8),
		SPRITE_324(TextureSource.TEXTURE_MAIN, 171, 31, 8, 8),
		SPRITE_325(TextureSource.TEXTURE_MAIN, 181, 31, 8, 8),
		SPRITE_326(TextureSource.TEXTURE_MAIN, 191, 31, 8, 8),
		SPRITE_327(TextureSource.TEXTURE_MAIN, 201, 31, 8, 8),
		SPRITE_328(TextureSource.TEXTURE_MAIN, 211, 31, 8, 8),
		SPRITE_329(TextureSource.TEXTURE_MAIN, 221, 31, 8, 8),
		SPRITE_330(TextureSource.TEXTURE_MAIN, 231, 31, 8, 8),
		SPRITE_331(TextureSource.TEXTURE_MAIN, 241, 31, 8, 8),
		SPRITE_332(TextureSource.TEXTURE_MAIN, 251, 31, 8, 8),
		SPRITE_333(TextureSource.TEXTURE_MAIN, 261, 31, 8, 8),
		SPRITE_334(TextureSource.TEXTURE_MAIN, 271, 31, 8, 8),
		SPRITE_335(TextureSource.TEXTURE_MAIN, 281, 31, 8, 8),
		/**
		 * Same rectangle as SPRITE_329; SPRITE_338 to SPRITE_341 likewise repeat SPRITE_330 to
		 * SPRITE_333.
		 */
		SPRITE_336(TextureSource.TEXTURE_MAIN, 221, 31, 8, 8),
		SPRITE_337(TextureSource.TEXTURE_MAIN, 291, 31, 8, 8),
		SPRITE_338(TextureSource.TEXTURE_MAIN, 231, 31, 8, 8),
		SPRITE_339(TextureSource.TEXTURE_MAIN, 241, 31, 8, 8),
		SPRITE_340(TextureSource.TEXTURE_MAIN, 251, 31, 8, 8),
		SPRITE_341(TextureSource.TEXTURE_MAIN, 261, 31, 8, 8),
		SPRITE_342(TextureSource.TEXTURE_MAIN, 301, 31, 8, 8),
		SPRITE_343(TextureSource.TEXTURE_MAIN, 311, 31, 8, 8),
		SPRITE_344(TextureSource.TEXTURE_MAIN, 321, 31, 8, 8),
		SPRITE_345(TextureSource.TEXTURE_MAIN, 331, 31, 8, 8),
		SPRITE_346(TextureSource.TEXTURE_MAIN, 341, 31, 8, 8),
		SPRITE_347(TextureSource.TEXTURE_MAIN, 351, 31, 8, 8),
		SPRITE_348(TextureSource.TEXTURE_MAIN, 361, 31, 8, 8),
		SPRITE_349(TextureSource.TEXTURE_MAIN, 371, 31, 8, 8),
		SPRITE_350(TextureSource.TEXTURE_MAIN, 381, 31, 8, 8),
		SPRITE_351(TextureSource.TEXTURE_MAIN, 391, 31, 8, 8),
		SPRITE_352(TextureSource.TEXTURE_MAIN, 401, 31, 8, 8),
		SPRITE_353(TextureSource.TEXTURE_MAIN, 411, 31, 8, 8),
		SPRITE_354(TextureSource.TEXTURE_MAIN, 421, 31, 8, 8),
		SPRITE_355(TextureSource.TEXTURE_MAIN, 431, 31, 8, 8),
		SPRITE_356(TextureSource.TEXTURE_MAIN, 441, 31, 8, 8),
		SPRITE_357(TextureSource.TEXTURE_MAIN, 451, 31, 8, 8),
		SPRITE_358(TextureSource.TEXTURE_MAIN, 461, 31, 8, 8),
		SPRITE_359(TextureSource.TEXTURE_MAIN, 471, 31, 8, 8),
		SPRITE_360(TextureSource.TEXTURE_MAIN, 481, 31, 8, 8),
		SPRITE_361(TextureSource.TEXTURE_MAIN, 491, 31, 8, 8),
		SPRITE_362(TextureSource.TEXTURE_MAIN, 501, 31, 8, 8),
		SPRITE_363(TextureSource.TEXTURE_MAIN, 511, 31, 8, 8),
		SPRITE_364(TextureSource.TEXTURE_MAIN, 521, 31, 8, 8),
		SPRITE_365(TextureSource.TEXTURE_MAIN, 531, 31, 8, 8),
		SPRITE_366(TextureSource.TEXTURE_MAIN, 541, 31, 8, 8),
		/**
		 * Reuses the row-0 cell of SPRITE_51, and the next three reuse the row-1 cells of
		 * SPRITE_171 to SPRITE_173.
		 */
		SPRITE_367(TextureSource.TEXTURE_MAIN, 501, 1, 8, 8),
		SPRITE_368(TextureSource.TEXTURE_MAIN, 681, 11, 8, 8),
		SPRITE_369(TextureSource.TEXTURE_MAIN, 691, 11, 8, 8),
		SPRITE_370(TextureSource.TEXTURE_MAIN, 701, 11, 8, 8),
		SPRITE_371(TextureSource.TEXTURE_MAIN, 551, 31, 8, 8),
		/**
		 * SPRITE_372 to SPRITE_377 are six names for the one cell at (561, 31).
		 */
		SPRITE_372(TextureSource.TEXTURE_MAIN, 561, 31, 8, 8),
		SPRITE_373(TextureSource.TEXTURE_MAIN, 561, 31, 8, 8),
		SPRITE_374(TextureSource.TEXTURE_MAIN, 561, 31, 8, 8),
		SPRITE_375(TextureSource.TEXTURE_MAIN, 561, 31, 8, 8),
		SPRITE_376(TextureSource.TEXTURE_MAIN, 561, 31, 8, 8),
		SPRITE_377(TextureSource.TEXTURE_MAIN, 561, 31, 8, 8),
		SPRITE_378(TextureSource.TEXTURE_MAIN, 571, 31, 8, 8),
		/**
		 * A 24x24 square outside the grid, low in the sheet; SPRITE_379 and SPRITE_380 share it.
		 */
		SPRITE_379(TextureSource.TEXTURE_MAIN, 3, 963, 24, 24),
		SPRITE_380(TextureSource.TEXTURE_MAIN, 3, 963, 24, 24),
		SPRITE_381(TextureSource.TEXTURE_MAIN, 581, 31, 8, 8),
		SPRITE_382(TextureSource.TEXTURE_MAIN, 581, 31, 8, 8),
		SPRITE_383(TextureSource.TEXTURE_MAIN, 591, 31, 8, 8),
		/**
		 * A 10x10 box that takes the 8x8 cell at (601, 31) together with its one-pixel gutter on
		 * every side; the next constant does the same for the cell at (611, 31).
		 */
		SPRITE_384(TextureSource.TEXTURE_MAIN, 600, 30, 10, 10),
		SPRITE_385(TextureSource.TEXTURE_MAIN, 610, 30, 10, 10),
		SPRITE_386(TextureSource.TEXTURE_MAIN, 0, 949, 14, 10),
		SPRITE_387(TextureSource.TEXTURE_MAIN, 0, 938, 14, 10),
		/**
		 * Five 18x19 frames one pixel apart: x = 15 + 19k for k = 0 to 4, giving 15, 34, 53, 72
		 * and 91.
		 */
		SPRITE_388(TextureSource.TEXTURE_MAIN, 15, 939, 18, 19),
		SPRITE_389(TextureSource.TEXTURE_MAIN, 34, 939, 18, 19),
		SPRITE_390(TextureSource.TEXTURE_MAIN, 53, 939, 18, 19),
		SPRITE_391(TextureSource.TEXTURE_MAIN, 72, 939, 18, 19),
		SPRITE_392(TextureSource.TEXTURE_MAIN, 91, 939, 18, 19),
		SPRITE_393(TextureSource.TEXTURE_MAIN, 41, 961, 13, 5),
		SPRITE_394(TextureSource.TEXTURE_MAIN, 621, 31, 8, 8),
		SPRITE_395(TextureSource.TEXTURE_MAIN, 621, 31, 8, 8),
		SPRITE_396(TextureSource.TEXTURE_MAIN, 110, 937, 14, 21),
		SPRITE_397(TextureSource.TEXTURE_MAIN, 631, 31, 8, 8),
		SPRITE_398(TextureSource.TEXTURE_MAIN, 641, 31, 8, 8),
		SPRITE_399(TextureSource.TEXTURE_MAIN, 651, 31, 8, 8),
		SPRITE_400(TextureSource.TEXTURE_MAIN, 661, 31, 8, 8),
		SPRITE_401(TextureSource.TEXTURE_MAIN, 671, 31, 8, 8),
		SPRITE_402(TextureSource.TEXTURE_MAIN, 681, 31, 8, 8),
		SPRITE_403(TextureSource.TEXTURE_MAIN, 691, 31, 8, 8),
		SPRITE_404(TextureSource.TEXTURE_MAIN, 701, 31, 8, 8),
		SPRITE_405(TextureSource.TEXTURE_MAIN, 711, 31, 8, 8),
		SPRITE_406(TextureSource.TEXTURE_MAIN, 721, 31, 8, 8),
		SPRITE_407(TextureSource.TEXTURE_MAIN, 731, 31, 8, 8),
		SPRITE_408(TextureSource.TEXTURE_MAIN, 741, 31, 8, 8),
		SPRITE_409(TextureSource.TEXTURE_MAIN, 751, 31, 8, 8),
		/**
		 * Four 20x13 rectangles in a 2x2 block at x 142 and 162 and y 1011 and 997, which are 14
		 * apart, leaving one row between them.
		 */
		SPRITE_410(TextureSource.TEXTURE_MAIN, 142, 1011, 20, 13),
		SPRITE_411(TextureSource.TEXTURE_MAIN, 162, 1011, 20, 13),
		SPRITE_412(TextureSource.TEXTURE_MAIN, 142, 997, 20, 13),
		SPRITE_413(TextureSource.TEXTURE_MAIN, 162, 997, 20, 13),
		/**
		 * Four 14x14 squares side by side at x = 0, 14, 28 and 42, ending at y = 1010 + 14 = 1024.
		 */
		SPRITE_414(TextureSource.TEXTURE_MAIN, 0, 1010, 14, 14),
		SPRITE_415(TextureSource.TEXTURE_MAIN, 14, 1010, 14, 14),
		SPRITE_416(TextureSource.TEXTURE_MAIN, 28, 1010, 14, 14),
		SPRITE_417(TextureSource.TEXTURE_MAIN, 42, 1010, 14, 14),
		SPRITE_418(TextureSource.TEXTURE_MAIN, 57, 990, 63, 33),
		SPRITE_419(TextureSource.TEXTURE_MAIN, 69, 243, 20, 13),
		SPRITE_420(TextureSource.TEXTURE_MAIN, 22, 160, 44, 70),
		/**
		 * 100x100 tiles on a 100-pixel pitch; the listed order does not follow their positions.
		 */
		SPRITE_421(TextureSource.TEXTURE_MAIN, 820, 920, 100, 100),
		SPRITE_422(TextureSource.TEXTURE_MAIN, 720, 920, 100, 100),
		SPRITE_423(TextureSource.TEXTURE_MAIN, 620, 920, 100, 100),
		SPRITE_424(TextureSource.TEXTURE_MAIN, 121, 1011, 8, 12),
		SPRITE_425(TextureSource.TEXTURE_MAIN, 920, 920, 100, 100),
		SPRITE_426(TextureSource.TEXTURE_MAIN, 520, 920, 100, 100),
		SPRITE_427(TextureSource.TEXTURE_MAIN, 420, 920, 100, 100),
		/**
		 * 200x200 squares; SPRITE_456 to SPRITE_459 split them into 100-wide halves.
		 */
		SPRITE_428(TextureSource.TEXTURE_MAIN, 820, 650, 200, 200),
		SPRITE_429(TextureSource.TEXTURE_MAIN, 620, 650, 200, 200),
		SPRITE_430(TextureSource.TEXTURE_MAIN, 320, 920, 100, 100),
		SPRITE_431(TextureSource.TEXTURE_MAIN, 220, 920, 100, 100),
		SPRITE_432(TextureSource.TEXTURE_MAIN, 220, 820, 100, 100),
		SPRITE_433(TextureSource.TEXTURE_MAIN, 120, 821, 100, 100),
		SPRITE_434(TextureSource.TEXTURE_MAIN, 20, 820, 100, 100),
		SPRITE_435(TextureSource.TEXTURE_MAIN, 120, 720, 100, 100),
		SPRITE_436(TextureSource.TEXTURE_MAIN, 20, 720, 100, 100),
		SPRITE_437(TextureSource.TEXTURE_MAIN, 100, 520, 100, 100),
		SPRITE_438(TextureSource.TEXTURE_MAIN, 0, 520, 100, 100),
		SPRITE_439(TextureSource.TEXTURE_MAIN, 200, 520, 100, 100),
		SPRITE_440(TextureSource.TEXTURE_MAIN, 300, 520, 100, 100),
		SPRITE_441(TextureSource.TEXTURE_MAIN, 400, 520, 100, 100),
		SPRITE_442(TextureSource.TEXTURE_MAIN, 500, 520, 100, 100),
		SPRITE_443(TextureSource.TEXTURE_MAIN, 600, 520, 100, 100),
		SPRITE_444(TextureSource.TEXTURE_MAIN, 700, 520, 100, 100),
		SPRITE_445(TextureSource.TEXTURE_MAIN, 800, 520, 100, 100),
		SPRITE_446(TextureSource.TEXTURE_MAIN, 900, 520, 100, 100),
		SPRITE_447(TextureSource.TEXTURE_MAIN, 0, 420, 100, 100),
		SPRITE_448(TextureSource.TEXTURE_MAIN, 100, 420, 100, 100),
		SPRITE_449(TextureSource.TEXTURE_MAIN, 200, 420, 100, 100),
		SPRITE_450(TextureSource.TEXTURE_MAIN, 300, 420, 100, 100),
		SPRITE_451(TextureSource.TEXTURE_MAIN, 400, 420, 100, 100),
		SPRITE_452(TextureSource.TEXTURE_MAIN, 0, 300, 100, 100),
		SPRITE_453(TextureSource.TEXTURE_MAIN, 500, 420, 100, 100),
		SPRITE_454(TextureSource.TEXTURE_MAIN, 100, 300, 100, 100),
		SPRITE_455(TextureSource.TEXTURE_MAIN, 200, 300, 100, 100),
		/**
		 * Left and right halves of SPRITE_428, with the right half starting at 820 + 100 = 920;
		 * the next two halve SPRITE_429 the same way.
		 */
		SPRITE_456(TextureSource.TEXTURE_MAIN, 820, 650, 100, 200),
		SPRITE_457(TextureSource.TEXTURE_MAIN, 920, 650, 100, 200),
		SPRITE_458(TextureSource.TEXTURE_MAIN, 620, 650, 100, 200),
		SPRITE_459(TextureSource.TEXTURE_MAIN, 720, 650, 100, 200),
		/**
		 * A one-pixel-wide column, the leftmost column of SPRITE_459's rectangle at x = 720.
		 */
		SPRITE_460(TextureSource.TEXTURE_MAIN, 720, 650, 1, 200),
		SPRITE_461(TextureSource.TEXTURE_MAIN, 337, 651, 128, 200),
		/**
		 * The last column of SPRITE_461's rectangle: 337 + 128 - 1 = 464.
		 */
		SPRITE_462(TextureSource.TEXTURE_MAIN, 464, 651, 1, 200),
		SPRITE_463(TextureSource.TEXTURE_MAIN, 472, 651, 62, 200),
		SPRITE_464(TextureSource.TEXTURE_MAIN, 535, 651, 1, 200),
		SPRITE_465(TextureSource.TEXTURE_MAIN, 543, 651, 72, 200),
		SPRITE_466(TextureSource.TEXTURE_MAIN, 240, 740, 46, 80),
		/**
		 * The last column of SPRITE_466: 240 + 46 - 1 = 285, which is also where SPRITE_468
		 * starts.
		 */
		SPRITE_467(TextureSource.TEXTURE_MAIN, 285, 740, 1, 80),
		SPRITE_468(TextureSource.TEXTURE_MAIN, 285, 740, 45, 80),
		/**
		 * Narrow 12-high slices on y = 1012, covering x 130 to 133, 133 to 138 and 138 to 141;
		 * SPRITE_472 is the single column at 137, inside the middle slice.
		 */
		SPRITE_469(TextureSource.TEXTURE_MAIN, 130, 1012, 3, 12),
		SPRITE_470(TextureSource.TEXTURE_MAIN, 133, 1012, 5, 12),
		SPRITE_471(TextureSource.TEXTURE_MAIN, 138, 1012, 3, 12),
		SPRITE_472(TextureSource.TEXTURE_MAIN, 137, 1012, 1, 12),
		SPRITE_473(TextureSource.TEXTURE_MAIN, 0, 998, 8, 11),
		SPRITE_474(TextureSource.TEXTURE_MAIN, 9, 998, 8, 11),
		SPRITE_475(TextureSource.TEXTURE_MAIN, 18, 998, 8, 11),
		SPRITE_476(TextureSource.TEXTURE_MAIN, 30, 960, 10, 10),
		/**
		 * 1x1 regions, each covering exactly one texel at the given coordinate.
		 */
		SPRITE_477(TextureSource.TEXTURE_MAIN, 97, 2, 1, 1),
		SPRITE_478(TextureSource.TEXTURE_MAIN, 342, 1, 1, 1),
		SPRITE_479(TextureSource.TEXTURE_MAIN, 342, 3, 1, 1),
		SPRITE_480(TextureSource.TEXTURE_MAIN, 344, 2, 1, 1),
		SPRITE_481(TextureSource.TEXTURE_MAIN, 345, 6, 1, 1),
		SPRITE_482(TextureSource.TEXTURE_MAIN, 94, 11, 1, 1),
		SPRITE_483(TextureSource.TEXTURE_MAIN, 95, 12, 1, 1),
		SPRITE_484(TextureSource.TEXTURE_MAIN, 112, 13, 1, 1),
		SPRITE_485(TextureSource.TEXTURE_MAIN, 114, 16, 1, 1),
		SPRITE_486(TextureSource.TEXTURE_MAIN, 813, 3, 1, 1),
		SPRITE_487(TextureSource.TEXTURE_MAIN, 812, 5, 1, 1),
		SPRITE_488(TextureSource.TEXTURE_MAIN, 814, 5, 1, 1),
		SPRITE_489(TextureSource.TEXTURE_MAIN, 814, 6, 1, 1),
		SPRITE_490(TextureSource.TEXTURE_MAIN, 52, 14, 1, 1),
		SPRITE_491(TextureSource.TEXTURE_MAIN, 6, 1016, 1, 1),
		SPRITE_492(TextureSource.TEXTURE_MAIN, 363, 33, 1, 1),
		SPRITE_493(TextureSource.TEXTURE_MAIN, 366, 33, 1, 1),
		SPRITE_494(TextureSource.TEXTURE_MAIN, 362, 36, 1, 1),
		SPRITE_495(TextureSource.TEXTURE_MAIN, 366, 37, 1, 1),
		SPRITE_496(TextureSource.TEXTURE_MAIN, 376, 36, 1, 1),
		SPRITE_497(TextureSource.TEXTURE_MAIN, 377, 36, 1, 1),
		SPRITE_498(TextureSource.TEXTURE_MAIN, 243, 13, 1, 1),
		SPRITE_499(TextureSource.TEXTURE_MAIN, 41, 971, 8, 8),
		SPRITE_500(TextureSource.TEXTURE_MAIN, 140, 930, 50, 50),
		SPRITE_501(TextureSource.TEXTURE_MAIN, 0, 660, 34, 50),
		/**
		 * A strip of 31 squares, 30x30, at x = 30k for k = 0 to 30 along y = 620, ending at 900 +
		 * 30 = 930.
		 */
		SPRITE_502(TextureSource.TEXTURE_MAIN, 0, 620, 30, 30),
		SPRITE_503(TextureSource.TEXTURE_MAIN, 30, 620, 30, 30),
		SPRITE_504(TextureSource.TEXTURE_MAIN, 60, 620, 30, 30),
		SPRITE_505(TextureSource.TEXTURE_MAIN, 90, 620, 30, 30),
		SPRITE_506(TextureSource.TEXTURE_MAIN, 120, 620, 30, 30),
		SPRITE_507(TextureSource.TEXTURE_MAIN, 150, 620, 30, 30),
		SPRITE_508(TextureSource.TEXTURE_MAIN, 180, 620, 30, 30),
		SPRITE_509(TextureSource.TEXTURE_MAIN, 210, 620, 30, 30),
		SPRITE_510(TextureSource.TEXTURE_MAIN, 240, 620, 30, 30),
		SPRITE_511(TextureSource.TEXTURE_MAIN, 270, 620, 30, 30),
		SPRITE_512(TextureSource.TEXTURE_MAIN, 300, 620, 30, 30),
		SPRITE_513(TextureSource.TEXTURE_MAIN, 330, 620, 30, 30),
		SPRITE_514(TextureSource.TEXTURE_MAIN, 360, 620, 30, 30),
		SPRITE_515(TextureSource.TEXTURE_MAIN, 390, 620, 30, 30),
		SPRITE_516(TextureSource.TEXTURE_MAIN, 420, 620, 30, 30),
		SPRITE_517(TextureSource.TEXTURE_MAIN, 450, 620, 30, 30),
		SPRITE_518(TextureSource.TEXTURE_MAIN, 480, 620, 30, 30),
		SPRITE_519(TextureSource.TEXTURE_MAIN, 510, 620, 30, 30),
		SPRITE_520(TextureSource.TEXTURE_MAIN, 540, 620, 30, 30),
		SPRITE_521(TextureSource.TEXTURE_MAIN, 570, 620, 30, 30),
		SPRITE_522(TextureSource.TEXTURE_MAIN, 600, 620, 30, 30),
		SPRITE_523(TextureSource.TEXTURE_MAIN, 630, 620, 30, 30),
		SPRITE_524(TextureSource.TEXTURE_MAIN, 660, 620, 30, 30),
		SPRITE_525(TextureSource.TEXTURE_MAIN, 690, 620, 30, 30),
		SPRITE_526(TextureSource.TEXTURE_MAIN, 720, 620, 30, 30),
		SPRITE_527(TextureSource.TEXTURE_MAIN, 750, 620, 30, 30),
		SPRITE_528(TextureSource.TEXTURE_MAIN, 780, 620, 30, 30),
		SPRITE_529(TextureSource.TEXTURE_MAIN, 810, 620, 30, 30),
		SPRITE_530(TextureSource.TEXTURE_MAIN, 840, 620, 30, 30),
		SPRITE_531(TextureSource.TEXTURE_MAIN, 870, 620, 30, 30),
		SPRITE_532(TextureSource.TEXTURE_MAIN, 900, 620, 30, 30),
		/**
		 * 21 rectangles of 26x15 at x = 26k along y = 405, running from 0 to 520 + 26 = 546.
		 */
		SPRITE_533(TextureSource.TEXTURE_MAIN, 0, 405, 26, 15),
		SPRITE_534(TextureSource.TEXTURE_MAIN, 26, 405, 26, 15),
		SPRITE_535(TextureSource.TEXTURE_MAIN, 52, 405, 26, 15),
		SPRITE_536(TextureSource.TEXTURE_MAIN, 78, 405, 26, 15),
		SPRITE_537(TextureSource.TEXTURE_MAIN, 104, 405, 26, 15),
		SPRITE_538(TextureSource.TEXTURE_MAIN, 130, 405, 26, 15),
		SPRITE_539(TextureSource.TEXTURE_MAIN, 156, 405, 26, 15),
		SPRITE_540(TextureSource.TEXTURE_MAIN, 182, 405, 26, 15),
		SPRITE_541(TextureSource.TEXTURE_MAIN, 208, 405, 26, 15),
		SPRITE_542(TextureSource.TEXTURE_MAIN, 234, 405, 26, 15),
		SPRITE_543(TextureSource.TEXTURE_MAIN, 260, 405, 26, 15),
		SPRITE_544(TextureSource.TEXTURE_MAIN, 286, 405, 26, 15),
		SPRITE_545(TextureSource.TEXTURE_MAIN, 312, 405, 26, 15),
		SPRITE_546(TextureSource.TEXTURE_MAIN, 338, 405, 26, 15),
		SPRITE_547(TextureSource.TEXTURE_MAIN, 364, 405, 26, 15),
		SPRITE_548(TextureSource.TEXTURE_MAIN, 390, 405, 26, 15),
		SPRITE_549(TextureSource.TEXTURE_MAIN, 416, 405, 26, 15),
		SPRITE_550(TextureSource.TEXTURE_MAIN, 442, 405, 26, 15),
		SPRITE_551(TextureSource.TEXTURE_MAIN, 468, 405, 26, 15),
		SPRITE_552(TextureSource.TEXTURE_MAIN, 494, 405, 26, 15),
		SPRITE_553(TextureSource.TEXTURE_MAIN, 520, 405, 26, 15),
		/**
		 * Large panels; the largest, SPRITE_556, spans 393x193.
		 */
		SPRITE_554(TextureSource.TEXTURE_MAIN, 690, 320, 330, 199),
		SPRITE_555(TextureSource.TEXTURE_MAIN, 705, 120, 315, 200),
		SPRITE_556(TextureSource.TEXTURE_MAIN, 1, 95, 393, 193),
		SPRITE_557(TextureSource.TEXTURE_MAIN, 400, 90, 144, 100),
		/**
		 * The right-hand part of SPRITE_557: 490 + 54 = 544 = 400 + 144, so the two share their
		 * right edge.
		 */
		SPRITE_558(TextureSource.TEXTURE_MAIN, 490, 90, 54, 100),
		/**
		 * Ten 64x64 squares along y = 856, listed right to left at x = 956 - 64k; the first ends
		 * at 956 + 64 = 1020.
		 */
		SPRITE_559(TextureSource.TEXTURE_MAIN, 956, 856, 64, 64),
		SPRITE_560(TextureSource.TEXTURE_MAIN, 892, 856, 64, 64),
		SPRITE_561(TextureSource.TEXTURE_MAIN, 828, 856, 64, 64),
		SPRITE_562(TextureSource.TEXTURE_MAIN, 764, 856, 64, 64),
		SPRITE_563(TextureSource.TEXTURE_MAIN, 700, 856, 64, 64),
		SPRITE_564(TextureSource.TEXTURE_MAIN, 636, 856, 64, 64),
		SPRITE_565(TextureSource.TEXTURE_MAIN, 572, 856, 64, 64),
		SPRITE_566(TextureSource.TEXTURE_MAIN, 508, 856, 64, 64),
		SPRITE_567(TextureSource.TEXTURE_MAIN, 444, 856, 64, 64),
		SPRITE_568(TextureSource.TEXTURE_MAIN, 380, 856, 64, 64),
		/**
		 * Four 64x64 squares listed left to right at x = 311 + 64k.
		 */
		SPRITE_569(TextureSource.TEXTURE_MAIN, 311, 326, 64, 64),
		SPRITE_570(TextureSource.TEXTURE_MAIN, 375, 326, 64, 64),
		SPRITE_571(TextureSource.TEXTURE_MAIN, 439, 326, 64, 64),
		SPRITE_572(TextureSource.TEXTURE_MAIN, 503, 326, 64, 64),

		// Regions of frame buffers, filled in by createFrameBuffers
		MAIN_FRAME_RIGHT(null, 0, 0, 0, 0),
		/**
		 * These frame-buffer constants, like the one above, carry no texture and zero sizes.
		 * loadTexture skips them because texture is null, and createFrameBuffers writes their
		 * regions from the screen size, so these numbers are never read.
		 */
		MAIN_FRAME_LEFT(null, 0, 0, 0, 0),
		SECOND_FRAME_LEFT(null, 0, 0, 0, 0),

		/**
		 * Filled from bannerFrame as a flipped 500x400 region.
		 */
		BANNER_FRAME(null, 0, 0, 0, 0),

		// Wooden background
		WOOD_BACKGROUND(TextureSource.TEXTURE_WOOD, 0, 0, 1363, 2048);

		/**
		 * The image the rectangle is cut from; null marks a constant whose region comes from a
		 * frame buffer instead.
		 */
		public final TextureSource texture;
		/**
		 * Left edge in texture pixels, counted from the image's left side.
		 */
		public final int x;
		/**
		 * Top edge in texture pixels, counted downward from the image's top, as TextureRegion
		 * expects.
		 */
		public final int y;
		/**
		 * Size in pixels. x + width and y + height must stay within the image for the region to
		 * show only its own pixels.
		 */
		public final int width;
		public final int height;

		private SpriteRegion(TextureSource texture, int x, int y, int width, int height)
		{
			this.texture = texture;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}

	// Textures
	public static final int textureCount = TextureSource.values().length;
	/**
	 * Indexed by TextureSource ordinal. Entries stay null until loadTexture fills them, and a
	 * failed load leaves its entry unset.
	 */
	public static final Texture[] textures = new Texture[Assets2.textureCount];

	// Regions
	public static final int regionCount = SpriteRegion.values().length;
	/**
	 * Indexed by SpriteRegion ordinal. The regions share textures owned elsewhere: image regions
	 * use the entries of textures, and frame regions use frame-buffer colour textures, so
	 * disposing the owner invalidates the region.
	 */
	public static final TextureRegion[] regions = new TextureRegion[Assets2.regionCount];

	// Fonts
	public static FreeTypeFontGenerator fontGenerator;
	/**
	 * mainFont is also handed to RenderUtils.setFont during loadFonts.
	 */
	public static BitmapFont mainFont;
	public static BitmapFont outlinedFont;
	public static BitmapFont largeFont;
	/**
	 * Built at a fixed 78-pixel size whatever the screen width, unlike the other three fonts.
	 */
	public static BitmapFont titleFont;

	// Glyphs
	public static GlyphLayout glyphLayout;

	// Frames
	public static FrameBuffer mainFrame;
	/**
	 * Screen-sized like mainFrame, but only its left half is exposed as a region,
	 * SECOND_FRAME_LEFT.
	 */
	public static FrameBuffer secondFrame;
	public static FrameBuffer cardFrame;
	public static FrameBuffer bannerFrame;
	/**
	 * A screen-sized buffer exposed whole through fullRegion.
	 */
	public static FrameBuffer fullFrame;
	/**
	 * 1400x2000, twice the card size in each direction; created by createExportFrames, not by
	 * createFrameBuffers.
	 */
	public static FrameBuffer largeFrame;
	/**
	 * A 1600x2400 RGBA8888 target that saveExportFrame reads back; no TextureRegion views it here.
	 */
	public static FrameBuffer exportFrame;
	/**
	 * Views the whole of largeFrame, flipped for drawing.
	 */
	public static TextureRegion exportRegion;
	public static TextureRegion fullRegion;

	/**
	 * One 700x1000 buffer per card slot, cardCount of them, each with a matching flipped region at
	 * the same index in cardRegions.
	 */
	public static FrameBuffer[] cardFrames;
	public static TextureRegion[] cardRegions;
	public static TextureRegion cardRegion;
	/**
	 * Read when createFrameBuffers sizes the arrays and again by disposeFrames. At 66 frames of
	 * 700x1000 RGBA4444 (2 bytes per pixel), the card buffers alone take 66 x 1,400,000 =
	 * 92,400,000 bytes of colour storage. Lowering the count after creation would leave the upper
	 * frames undisposed.
	 */
	public static int cardCount = 66;

	/**
	 * Creates the screen-sized, card, banner and full frame buffers, plus the flipped regions that
	 * view them. It reads PicoHeroGame.screenWidth and screenHeight, so those must be set first.
	 * Run disposeFrames before calling it again, since it overwrites the fields without disposing
	 * what they held.
	 */
	public static final void createFrameBuffers()
	{

		// Main frame
		mainFrame = new FrameBuffer(Pixmap.Format.RGBA4444, (int) PicoHeroGame.screenWidth, (int) PicoHeroGame.screenHeight,
			false);
		// Linear filtering smooths the buffer when its regions are drawn at a size other than the
		// screen size. The false argument above creates no depth buffer.
		mainFrame.getColorBufferTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Main frame right
		regions[SpriteRegion.MAIN_FRAME_RIGHT.ordinal()] = new TextureRegion(mainFrame.getColorBufferTexture(),
			(int) PicoHeroGame.screenWidth / 2, 0, (int) PicoHeroGame.screenWidth / 2, (int) PicoHeroGame.screenHeight);
		// Frame-buffer colour textures are stored bottom-up, as OpenGL renders them, so each
		// region is flipped vertically to draw upright. The cast binds before the division: on a
		// 721-wide screen each half is 721 / 2 = 360 wide, the right half starts at x = 360, and
		// column 720 is left out.
		regions[SpriteRegion.MAIN_FRAME_RIGHT.ordinal()].flip(false, true);

		// Main frame left
		regions[SpriteRegion.MAIN_FRAME_LEFT.ordinal()] = new TextureRegion(mainFrame.getColorBufferTexture(), 0, 0,
			(int) PicoHeroGame.screenWidth / 2, (int) PicoHeroGame.screenHeight);
		// The left half of the same texture, from x = 0 to screenWidth / 2; both halves share
		// mainFrame's single colour texture.
		regions[SpriteRegion.MAIN_FRAME_LEFT.ordinal()].flip(false, true);

		// Second frame left
		secondFrame = new FrameBuffer(Pixmap.Format.RGBA4444, (int) PicoHeroGame.screenWidth,
			(int) PicoHeroGame.screenHeight, false);
		secondFrame.getColorBufferTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Only the left half of secondFrame gets a region; the right half has none.
		regions[SpriteRegion.SECOND_FRAME_LEFT.ordinal()] = new TextureRegion(secondFrame.getColorBufferTexture(), 0, 0,
			(int) PicoHeroGame.screenWidth / 2, (int) PicoHeroGame.screenHeight);
		regions[SpriteRegion.SECOND_FRAME_LEFT.ordinal()].flip(false, true);

		// Card frames
		cardFrames = new FrameBuffer[Assets2.cardCount];
		// Both arrays share index i, so within this method cardRegions[i] views cardFrames[i].
		cardRegions = new TextureRegion[Assets2.cardCount];
		for (int i = 0; i < Assets2.cardCount; i++)
		{
			// The fifth argument, false, creates no stencil buffer either.
			cardFrames[i] = new FrameBuffer(Pixmap.Format.RGBA4444, 700, 1000, false, false);
			cardFrames[i].getColorBufferTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			// The region spans the whole 700x1000 buffer and is flipped to draw upright.
			cardRegions[i] = new TextureRegion(cardFrames[i].getColorBufferTexture(), 0, 0, 700, 1000);
			cardRegions[i].flip(false, true);
		}

		// Banner frame
		bannerFrame = new FrameBuffer(Pixmap.Format.RGBA4444, 500, 400, false, false);
		// A fixed 500x400 size whatever the screen size, viewed through the BANNER_FRAME entry of
		// regions.
		bannerFrame.getColorBufferTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		regions[SpriteRegion.BANNER_FRAME.ordinal()] = new TextureRegion(bannerFrame.getColorBufferTexture(), 0, 0, 500,
			400);
		regions[SpriteRegion.BANNER_FRAME.ordinal()].flip(false, true);

		// Card frame
		cardFrame = new FrameBuffer(Pixmap.Format.RGBA4444, 700, 1000, false, false);
		// A single 700x1000 buffer with the same size and format as each of cardFrames, viewed
		// through cardRegion rather than the regions array.
		cardFrame.getColorBufferTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		cardRegion = new TextureRegion(cardFrame.getColorBufferTexture(), 0, 0, 700, 1000);
		cardRegion.flip(false, true);

		// Full frame
		fullFrame = new FrameBuffer(Pixmap.Format.RGBA4444, (int) PicoHeroGame.screenWidth, (int) PicoHeroGame.screenHeight,
			false, false);
		// Unlike mainFrame, the whole width is exposed in one region.
		fullFrame.getColorBufferTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fullRegion = new TextureRegion(fullFrame.getColorBufferTexture(), 0, 0, (int) PicoHeroGame.screenWidth,
			(int) PicoHeroGame.screenHeight);
		fullRegion.flip(false, true);
	}

	/**
	 * Creates the two large export buffers. They are built here rather than in createFrameBuffers,
	 * so they exist from this call until disposeExportFrames or disposeFrames. Together they take
	 * 1400 x 2000 x 2 + 1600 x 2400 x 4 = 20,960,000 bytes of colour storage.
	 */
	public static final void createExportFrames()
	{

		// Large frame
		largeFrame = new FrameBuffer(Pixmap.Format.RGBA4444, 1400, 2000, false, false);
		largeFrame.getColorBufferTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		exportRegion = new TextureRegion(largeFrame.getColorBufferTexture(), 0, 0, 1400, 2000);
		exportRegion.flip(false, true);

		// Export frame
		exportFrame = new FrameBuffer(Pixmap.Format.RGBA8888, 1600, 2400, false, false);
		// RGBA8888 here, not RGBA4444, keeps 8 bits per channel for the exported PNG.
		exportFrame.getColorBufferTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	/**
	 * Disposes both export buffers, each in its own try, so a failure or a null field on the first
	 * does not skip the second. The fields keep pointing at the disposed objects until
	 * createExportFrames replaces them.
	 */
	public static final void disposeExportFrames()
	{

		try
		{
			largeFrame.dispose();
		}
		catch (Exception e)
		{}
		try
		{
			exportFrame.dispose();
		}
		catch (Exception e)
		{}
	}

	/**
	 * Reads exportFrame's pixels back and writes them as a PNG, so createExportFrames must have
	 * run first. Binding the buffer's handle directly makes the read inside getFrameBufferPixels
	 * come from it, and binding 0 at the end returns to the default framebuffer.
	 */
	public static final void saveExportFrame()
	{
		Gdx.gl20.glBindFramebuffer(GL20.GL_FRAMEBUFFER, exportFrame.getFramebufferHandle());
		// The true flag flips the rows, since OpenGL returns the bottom row first and PNG rows run
		// top to bottom. The array holds 1600 x 2400 x 4 = 15,360,000 bytes in RGBA order.
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, 1600, 2400, true);
		// Sets every fourth byte, the alpha of each RGBA pixel, to 255, so the PNG comes out fully
		// opaque whatever alpha the drawing left. i starts at 4 and writes i - 1, so the first
		// write hits index 3 and the last, at i = 15,360,000, hits index 15,359,999.
		for (int i = 4; i <= pixels.length; i += 4)
		{
			pixels[i - 1] = (byte) 255;
		}
		// Same size and RGBA8888 layout as the read-back bytes, so the copy fills the pixmap's
		// buffer exactly.
		Pixmap pixmap = new Pixmap(1600, 2400, Pixmap.Format.RGBA8888);
		BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
		// Writes to the absolute path the platform object supplies; the pixmap is then disposed,
		// because its native memory is not reclaimed by garbage collection.
		PixmapIO.writePNG(Gdx.files.absolute(PicoHeroGame.platform.getImagePath()), pixmap);
		pixmap.dispose();
		// Restores the default framebuffer; any code that expects exportFrame to stay bound must
		// bind it again.
		Gdx.gl20.glBindFramebuffer(GL20.GL_FRAMEBUFFER, 0);
	}

	/**
	 * The same read-back, alpha fill and PNG write as saveExportFrame, but over the back-buffer
	 * size and from whatever framebuffer is bound at the time, which this method neither binds nor
	 * restores.
	 */
	public static final void saveScreenshot()
	{
		// The back buffer can be larger than the logical window on high-density displays, so the
		// read uses its size rather than PicoHeroGame.screenWidth.
		int width = Gdx.graphics.getBackBufferWidth();
		int height = Gdx.graphics.getBackBufferHeight();
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, width, height, true);
		// For a 1080x1920 back buffer this loop runs 2,073,600 times, once per pixel.
		for (int i = 4; i <= pixels.length; i += 4)
		{
			pixels[i - 1] = (byte) 255;
		}
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
		PixmapIO.writePNG(Gdx.files.absolute(PicoHeroGame.platform.getImagePath()), pixmap);
		pixmap.dispose();
	}

	/**
	 * Builds four fonts from the file named by FrenchTranslations.getDefaultString. Must run after
	 * the screen size is known, since three sizes scale with screenWidth. Any generation failure
	 * exits the process.
	 */
	public static final void loadFonts()
	{
		// Both strings come from FrenchTranslations: the first names the font file read from
		// internal storage, and the second is added to each font's character set.
		String defaultString = FrenchTranslations.getDefaultString();
		String languageCode = FrenchTranslations.getLanguageCode();

		// Created here, so glyphLayout stays null until loadFonts runs.
		glyphLayout = new GlyphLayout();
		// Caps each glyph atlas page at 2048 pixels per side for every generator created
		// afterwards.
		FreeTypeFontGenerator.setMaxTextureSize(2048);

		// Main font
		fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal(defaultString));
		FreeTypeFontParameter mainParameter = new FreeTypeFontParameter();
		// On a 720-pixel-wide screen, 720 / 24 = 30, and times 0.90 that gives 27 pixels. The
		// floor of 8 takes effect below about 213 pixels: at 200, 200 / 24 x 0.90 = 7.5 truncates
		// to 7 and is raised to 8.
		mainParameter.size = (int) (PicoHeroGame.screenWidth / 24f * 0.90f);
		if (mainParameter.size < 8) mainParameter.size = 8;
		// Nearest filtering keeps glyph edges sharp instead of blending neighbouring texels.
		mainParameter.magFilter = TextureFilter.Nearest;
		mainParameter.minFilter = TextureFilter.Nearest;
		mainParameter.spaceX = 0;
		// A negative spaceY tightens line spacing: at 720 wide, 720 / 90 = 8, so lines sit 8
		// pixels closer.
		mainParameter.spaceY = -(int) (PicoHeroGame.screenWidth / 90f);
		// The generator's default character set plus the characters of languageCode, passed
		// through Utils.uniqueChars before generation.
		mainParameter.characters = Utils.uniqueChars(mainParameter.characters + languageCode);
		// If generation throws GdxRuntimeException, the method stops the application and the JVM
		// with status 0, and no later font is built.
		try
		{
			mainFont = fontGenerator.generateFont(mainParameter);
		}
		catch (GdxRuntimeException e)
		{
			Gdx.app.exit();
			System.exit(0);
			return;
		}
		// A white tint, so drawn text shows the glyphs' own colour until a caller sets another.
		mainFont.setColor(1, 1, 1, 1);
		// Of the four fonts, only this one is passed to RenderUtils here.
		RenderUtils.setFont(mainFont);

		// Outlined font
		fontGenerator.dispose();
		// Each font gets a fresh generator after the previous one is disposed, so one generator is
		// alive at a time, and the last one stays in fontGenerator until disposeFonts.
		fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal(defaultString));
		FreeTypeFontParameter outlinedParameter = new FreeTypeFontParameter();
		outlinedParameter.size = (int) (PicoHeroGame.screenWidth / 24f * 0.90f);
		if (outlinedParameter.size < 8) outlinedParameter.size = 8;
		outlinedParameter.magFilter = TextureFilter.Nearest;
		outlinedParameter.minFilter = TextureFilter.Nearest;
		// The cast applies to screenWidth before a float division, so the border keeps its
		// fraction: 720 / 180 = 4.0, and 750 / 180 is about 4.17.
		outlinedParameter.borderWidth = (int) PicoHeroGame.screenWidth / 180f;
		outlinedParameter.borderColor = new Color(0, 0, 0, 1);
		// false gives a rounded outline rather than straight, square-cornered borders.
		outlinedParameter.borderStraight = false;
		outlinedParameter.spaceX = 0;
		outlinedParameter.spaceY = -(int) (PicoHeroGame.screenWidth / 90f);
		outlinedParameter.characters = Utils.uniqueChars(outlinedParameter.characters + languageCode);
		try
		{
			outlinedFont = fontGenerator.generateFont(outlinedParameter);
		}
		catch (GdxRuntimeException e)
		{
			Gdx.app.exit();
			System.exit(0);
			return;
		}
		outlinedFont.setColor(1, 1, 1, 1);

		// Large font
		fontGenerator.dispose();
		fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal(defaultString));
		FreeTypeFontParameter largeParameter = new FreeTypeFontParameter();
		// This size is twice the main font size: 720 / 12 * 0.90 = 54.
		largeParameter.size = (int) (PicoHeroGame.screenWidth / 12f * 0.90f);
		if (largeParameter.size < 8) largeParameter.size = 8;
		largeParameter.magFilter = TextureFilter.Nearest;
		largeParameter.minFilter = TextureFilter.Nearest;
		// At 720 wide, 720 / 450 = 1.6, which truncates to 1, so glyphs sit one pixel closer. This
		// font sets no spaceY, so its line spacing stays at the generator default.
		largeParameter.spaceX = -(int) (PicoHeroGame.screenWidth / 450f * 1.00f);
		largeParameter.characters = Utils.uniqueChars(largeParameter.characters + languageCode);
		try
		{
			largeFont = fontGenerator.generateFont(largeParameter);
		}
		catch (GdxRuntimeException e)
		{
			Gdx.app.exit();
			System.exit(0);
			return;
		}
		largeFont.setColor(1, 1, 1, 1);

		// Title font
		fontGenerator.dispose();
		fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal(defaultString));
		FreeTypeFontParameter titleParameter = new FreeTypeFontParameter();
		// A fixed size, not scaled with the screen; the floor of 8 on the next line only matters
		// if this number is lowered below it.
		titleParameter.size = 78;
		if (titleParameter.size < 8) titleParameter.size = 8;
		titleParameter.magFilter = TextureFilter.Nearest;
		titleParameter.minFilter = TextureFilter.Nearest;
		// A fixed tightening of 1 pixel between glyphs and 23 pixels between lines, the same at
		// any screen width.
		titleParameter.spaceX = -1;
		titleParameter.spaceY = -23;
		titleParameter.characters = Utils.uniqueChars(titleParameter.characters + languageCode);
		try
		{
			titleFont = fontGenerator.generateFont(titleParameter);
		}
		catch (GdxRuntimeException e)
		{
			Gdx.app.exit();
			System.exit(0);
			return;
		}
		titleFont.setColor(1, 1, 1, 1);
	}

	/**
	 * Loads the textures and creates the frame buffers
	 */
	public static final void loadAssets()
	{

		// Main texture
		loadTexture(TextureSource.TEXTURE_MAIN, Pixmap.Format.RGBA4444, TextureFilter.Nearest);

		// Wood texture
		loadTexture(TextureSource.TEXTURE_WOOD, Pixmap.Format.RGBA8888, TextureFilter.Linear);

		// createFrameBuffers writes the regions entries that loadTexture skips because their
		// texture is null, so after this call every regions entry is set, unless a texture failed
		// to load.
		createFrameBuffers();
	}

	/**
	 * Loads a texture from the disk and creates regions
	 */
	private static final void loadTexture(TextureSource textureEnum, Pixmap.Format format, TextureFilter textureFilter)
	{

		// Load texture
		for (int i = 0; i < Assets2.textureCount; i++)
		{
			// Only the slot matching textureEnum is loaded, so each call replaces one texture and
			// leaves the others as they were.
			if (i == textureEnum.ordinal())
			{
				try
				{
					// Path example: TEXTURE_WOOD becomes data/texture_wood.png, read from internal
					// storage in the given format with no mipmaps.
					Assets2.textures[i] = new Texture(
						Gdx.files.internal("data/" + TextureSource.values()[i].fileName.toLowerCase(Locale.ENGLISH) + ".png"), format, false);
				}
				catch (GdxRuntimeException e)
				{
					// A failure only requests an exit and returns. Unlike loadFonts, it does not
					// call System.exit, so loadAssets carries on, and this texture's entry and
					// regions are not set.
					Gdx.app.exit();
					return;
				}
				// The same filter for minification and magnification: nearest for the sprite sheet
				// keeps pixel art sharp, and linear suits the wood image.
				Assets2.textures[i].setFilter(textureFilter, textureFilter);
			}
		}

		// Create regions
		for (int i = 0; i < Assets2.regionCount; i++)
		{
			// Picks the constants cut from this texture; the null check skips the frame-buffer
			// constants. These image regions are not flipped, because image textures already hold
			// their top row first.
			if (SpriteRegion.values()[i].texture != null && SpriteRegion.values()[i].texture.ordinal() == textureEnum.ordinal())
			{
				// x and y are top-left pixel coordinates, so SPRITE_2 becomes the 8x8 block from
				// (11, 1) to (18, 8).
				Assets2.regions[i] = new TextureRegion(Assets2.textures[SpriteRegion.values()[i].texture.ordinal()], SpriteRegion.values()[i].x,
					SpriteRegion.values()[i].y, SpriteRegion.values()[i].width, SpriteRegion.values()[i].height);
			}
		}
	}

	/**
	 * Disposes all textures, frame buffers and fonts
	 */
	public static final void disposeAll()
	{
		// Textures, then frames, then fonts. Each step catches its own errors, so a failure in one
		// does not stop the next.
		disposeTextures();
		disposeFrames();
		disposeFonts();
	}

	/**
	 * Disposes all textures
	 */
	public static final void disposeTextures()
	{
		for (int i = 0; i < Assets2.textureCount; i++)
		{
			try
			{
				// A null slot from a failed or skipped load throws NullPointerException here,
				// which the catch absorbs, so disposal continues with the next texture. The array
				// entries are not cleared afterwards.
				Assets2.textures[i].dispose();
			}
			catch (Exception e)
			{}
		}
	}

	/**
	 * Disposes all frame buffers
	 */
	public static final void disposeFrames()
	{

		// Each buffer is disposed in its own try block, so a never-created buffer with a null
		// field skips only itself.
		try
		{
			mainFrame.dispose();
		}
		catch (Exception e)
		{}

		try
		{
			secondFrame.dispose();
		}
		catch (Exception e)
		{}

		// If cardFrames itself is null, each of the cardCount iterations throws and is caught.
		for (int i = 0; i < cardCount; i++)
		{
			try
			{
				cardFrames[i].dispose();
			}
			catch (Exception e)
			{}
		}

		try
		{
			bannerFrame.dispose();
		}
		catch (Exception e)
		{}

		try
		{
			cardFrame.dispose();
		}
		catch (Exception e)
		{}

		try
		{
			fullFrame.dispose();
		}
		catch (Exception e)
		{}

		try
		{
			// The export buffers are included, so disposeAll also releases them when
			// createExportFrames ran; if it never ran, the null fields are skipped.
			largeFrame.dispose();
		}
		catch (Exception e)
		{}

		try
		{
			exportFrame.dispose();
		}
		catch (Exception e)
		{}
	}

	/**
	 * Disposes all fonts
	 */
	public static final void disposeFonts()
	{

		try
		{
			// Normally the generator that built titleFont, since loadFonts disposes each earlier
			// generator before creating the next.
			fontGenerator.dispose();
		}
		catch (Exception e)
		{}

		try
		{
			mainFont.dispose();
		}
		catch (Exception e)
		{}

		try
		{
			outlinedFont.dispose();
		}
		catch (Exception e)
		{}

		try
		{
			largeFont.dispose();
		}
		catch (Exception e)
		{}

		try
		{
			titleFont.dispose();
		}
		catch (Exception e)
		{}
	}
}
