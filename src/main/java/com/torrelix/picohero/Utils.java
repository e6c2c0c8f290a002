/*
 * Static helpers used across the game: a reseedable random source, number and string formatting,
 * Latin-1 and UTF-8 text conversion, zlib compression through Deflater and Inflater, a
 * comma-separated shifted-byte text encoding, and bit packing for bytes, shorts and ints. The byte
 * helpers are big-endian and come in matching pairs, such as intToBytes with bytesToInt and
 * packNibbles with nibble, so a value written with one can be read back with the other.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public abstract class Utils {

  public static Random random = new Random();
  
  /**
   * Reseeds both this class's generator and the libGDX MathUtils generator, so both produce the
   * same sequences for the same seed.
   */
  public static final void seed(long s) {
    random = new Random(s);
    MathUtils.random = new RandomXS128(s);
  }

  public static final int randomInt(int low, int high) {
    // Both bounds are inclusive: randomInt(0, 5) returns one of 0..5. If high is less than low,
    // nextInt gets a bound of zero or less and throws.
    return random.nextInt((high + 1) - low) + low;
  }

  public static final long now() {
    // Milliseconds since the epoch.
    return new Date().getTime();
  }

  public static boolean isEven(int value) {
    if (value % 2 == 0) return true;
    return false;
  }

  public static final String formatNumber(long number) {
    try {
      // Groups digits with the default locale's separator, so 1234567 becomes 1,234,567 in English
      // locales. Any formatting failure falls back to plain digits.
      return String.format(Locale.getDefault(), "%,d", number);
    }
    catch (Exception e) {
      return String.valueOf(number);
    }
  }

  public static String uniqueChars(String source) {
    StringBuilder builder = new StringBuilder();
    // The linked set drops repeated characters but keeps them in first-seen order, so banana gives
    // ban.
    Set<Character> lookup = new LinkedHashSet<>();
    
    for (int idx = 0; idx < source.length(); ++idx) {
        char val = source.charAt(idx);
        lookup.add(val);
    }

    for (Character val: lookup) {
        builder.append(val);
    }

    return builder.toString();
  }

  public static String bytesToLatin1String(byte[] buffer) {
    try {
      // Each byte becomes the char with the same unsigned value, and latin1Bytes reverses this for
      // chars up to 255.
      return new String(buffer, "ISO-8859-1");
    } catch (UnsupportedEncodingException e) {
      return new String(buffer);
    }
  }

  public static byte[] latin1Bytes(String s) {
    try {
      return s.getBytes("ISO-8859-1");
    } catch (UnsupportedEncodingException e) {
      return s.getBytes();
    }
  }

  public static byte[] shortToBytes(short value) {
    byte[] result = new byte[2];
    // Big-endian: 0x1234 gives {0x12, 0x34}.
    byte byte0 = (byte)((0xFF00 & value) >> 8);
    byte byte1 = (byte)((0x00FF & value));
    result[0] = byte0;
    result[1] = byte1;
    return result;
  }

  public static byte[] intToBytes(int value) {
    byte[] result = new byte[4];
    // Most significant byte first: 0x01020304 gives {1, 2, 3, 4}, and bytesToInt reverses this.
    byte byte0 = (byte)((0xFF000000 & value) >> 24);
    byte byte1 = (byte)((0x00FF0000 & value) >> 16);
    byte byte2 = (byte)((0x0000FF00 & value) >> 8);
    byte byte3 = (byte)((0x000000FF & value));
    result[0] = byte0;
    result[1] = byte1;
    result[2] = byte2;
    result[3] = byte3;
    return result;
  }

  public static String stripUnsupported(String value) {
    String allowedChars = " ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_+#.:,;!=?)(/\\$~[]^|{}";
    
    for (int idx = 0; idx < value.length(); ++idx) {
      // Removing a char shifts the rest left, so idx steps back to test the char that moved into
      // this slot; a@b gives ab.
      if (allowedChars.contains(String.valueOf(value.charAt(idx))) == false) {
        value = value.substring(0, idx) + value.substring(idx + 1);
        --idx;
        continue;
      }
    }

    return value;
  }

  public static byte[] deflate(byte[] buffer) {
    Deflater deflater = new Deflater();
    try {
      deflater.setInput(buffer);
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream(buffer.length);
            
      byte[] tempBuffer = new byte[1024];
      // finish() must come before the loop, because finished() only turns true once finish() has
      // been called and all output has been drained.
      deflater.finish();

      while (!deflater.finished()) {
        int count = deflater.deflate(tempBuffer);
        outputStream.write(tempBuffer, 0, count);
      }

      outputStream.close();
      return outputStream.toByteArray();
    }
    catch (Exception e) {
      // Any failure returns the input bytes unchanged.
      return buffer;
    }
    finally {
      // end() releases the deflater's native memory whether compression succeeded or failed.
      deflater.end();
    }
  }

  public static byte[] inflate(byte[] buffer) {
    Inflater decompresser = new Inflater();
    try {
      decompresser.setInput(buffer);
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream(buffer.length);
      byte[] tempBuffer = new byte[1024];

      // Input that needs a dictionary or ends early can leave finished() false with nothing
      // produced, so that case is treated as a failure.
      while (!decompresser.finished()) {
        int count = decompresser.inflate(tempBuffer);
        if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
          throw new DataFormatException("incomplete compressed data");
        }
        outputStream.write(tempBuffer, 0, count);
      }

      outputStream.close();
      return outputStream.toByteArray();
    }
    catch (Exception e) {
      // Corrupt or incomplete data also ends up here, so the input bytes are returned unchanged.
      return buffer;
    }
    finally {
      decompresser.end();
    }
  }

  // shifts every UTF-8 byte by a fixed offset and joins them with commas
  public static String encodeText(String input) {
    byte[] data = null;
    
    try {
      data = input.getBytes("UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      data = input.getBytes();
    }
    
    StringBuilder builder = new StringBuilder();
    
    for (int i=0; i<data.length; ++i) {
      byte val = data[i];
      // The sum wraps within a signed byte: 'A' (65) plus 115 is 180, which is stored as -76.
      // Every value is followed by a comma, including the last.
      val = (byte)(val + encodeOffset());
      builder.append(val);
      builder.append(',');
    }
    
    return builder.toString();
  }

  public static String decodeText(String input) {
    // split drops the trailing empty piece left by the final comma. Any piece that is not a byte
    // number makes Byte.valueOf throw NumberFormatException.
    String[] bytesAsString = input.split(",");
    
    List<Byte> dataList = new ArrayList<>();
    for (String s: bytesAsString) {
      byte b = Byte.valueOf(s);
      // Subtracting wraps back: -76 minus 115 is -191, which narrows to 65.
      b -= encodeOffset();
      dataList.add(b);
    }
    
    byte[] data = new byte[dataList.size()];
    
    for (int i=0; i<dataList.size(); ++i) {
      data[i] = dataList.get(i);
    }

    try {
      return new String(data, "UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      return new String(data);
    }
  }

  public static byte nibble(byte inByte, byte idx) {
    byte out = inByte;
    // idx 0 selects the high four bits and any other idx the low four. Masking after the shift
    // clears the sign bits, so 0xAB gives 0xA for idx 0.
    if (idx == 0) out = (byte)(out >> 4);
    out = (byte)(out & 0xF);
    return out;
  }

  public static byte twoBits(byte inByte, byte idx) {
    byte out = inByte;
    // idx 0, 1 and 2 pick bits 7-6, 5-4 and 3-2; any other idx picks bits 1-0.
    if (idx == 0) out = (byte)(out >> 6);
    else if (idx == 1) out = (byte)(out >> 4);
    else if (idx == 2) out = (byte)(out >> 2);
    out = (byte)(out & 0x3);
    return out;
  }

  public static byte packNibbles(byte high, byte low) {
    // high and low must each fit in four bits, or their bits overlap. For example, (0xA, 0xB)
    // gives 0xAB, and nibble reads the two values back.
    byte out = 0;
    out = (byte)(out | high);
    out <<= 4;
    out = (byte)(out | low);
    return out;
  }

  public static byte packQuads(byte a, byte b, byte c, byte d) {
    // Each argument must fit in two bits. a lands in the top two bits and d in the bottom two,
    // matching twoBits idx 0 to 3.
    byte out = 0;
    out = (byte)(out | a);
    out <<= 2;
    out = (byte)(out | b);
    out <<= 2;
    out = (byte)(out | c);
    out <<= 2;
    out = (byte)(out | d);
    return out;
  }

  public static boolean getBit(byte inByte, byte idx) {
    // idx 0 is the least significant bit, and the mask discards any sign bits that the shift
    // brings down.
    byte out = (byte)(inByte >> idx);
    out = (byte)(out & 1);
    return (out == 1);
  }

  public static byte packBits(boolean b0, boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, boolean b7) {
    // b0 is the least significant bit; b7 sets the top bit, which makes the byte negative.
    byte out = 0;
    if (b0) out = 1;
    if (b1) out |= 2;
    if (b2) out |= 4;
    if (b3) out |= 8;
    if (b4) out |= 16;
    if (b5) out |= 32;
    if (b6) out |= 64;
    if (b7) out |= 128;
    return out;
  }

  public static short bytesToShort(byte upper, byte lower) {
    // lower is masked so its sign cannot spill into the upper byte; (0x12, 0x34) gives 0x1234.
    return (short)((upper << 8) | (lower & 0xFF));
  }

  public static int bytesToInt(byte b0, byte b1, byte b2, byte b3) {
    // Each shifted byte is masked to its own lane, so a negative byte's sign extension cannot
    // overwrite the higher lanes.
    int out = b0 << 24;
    out = out & 0xFF000000;
    out |= (b1 << 16) & 0x00FF0000;
    out |= (b2 << 8) & 0x0000FF00;
    out |= b3 & 0x000000FF;
    return out;
  }

  private static int encodeOffset() { return 115; }

  public static final float normalizeAngle(float angle) {
    // Adds or subtracts whole turns until the angle lies in 0 up to but excluding 360: -30 gives
    // 330 and 725 gives 5.
    if (angle < 0) { while (angle < 0) angle += 360; }
    else if (angle >= 360) { while (angle >= 360) angle -= 360; }
    return angle;
  }

  public static final int normalizeAngle(int angle) {
    if (angle < 0) { while (angle < 0) angle += 360; }
    else if (angle >= 360) { while (angle >= 360) angle -= 360; }
    return angle;
  }

}
