/*
 * Animates a float from one value to another over a fixed number of update() calls, using a chosen
 * easing curve. It can call a callback when it finishes. start() arms it, update() advances it one
 * step, and getValue() reads the current result. setValue() and addValue() overwrite the value and
 * stop any animation in progress. A new Tween holds its default value and stays idle until
 * start().
 */
package com.torrelix.picohero;

public class Tween {

  public static abstract class Callback {
    public abstract void onComplete();
  }

  enum Easing {
    LINEAR,
    SMOOTHSTEP,
    SMOOTHERSTEP,
    CATMULL_ROM,
    EASE_IN_QUAD,
    EASE_OUT_QUAD,
    EASE_IN_SINE,
    EASE_OUT_SINE
  };

  private int elapsed;
  private int duration;
  private boolean done;
  private float value;
  private float from;
  private float to;
  private Easing easing;
  private Callback listener;
  
  public Tween(float defaultValue) {
    value = defaultValue;
    done = true;
  }

  public void update() {
    if (done) return;

    // Progress is 0 on the first update and (duration-1)/duration on the last update before
    // completion; the exact end value is set further down.
    float data = ((float)elapsed / (float)duration);
    
    if (easing == Easing.SMOOTHSTEP) {
      data = data * data * (3.0f - 2.0f * data);
    }
    else if (easing == Easing.SMOOTHERSTEP) {
      data = data * data * data * (data * (6.0f * data - 15.0f) + 10.0f);
    }
    else if (easing == Easing.CATMULL_ROM) {
      // With control points -10, 0, 1, 0 the curve starts at 0 and ends at 1 but overshoots in
      // between: at 0.5 it gives 1.1875.
      data = catmullRom(data, -10, 0, 1, 0);
    }
    else if (easing == Easing.EASE_IN_SINE) {
      data = (float)Math.sin(data * Math.PI / 2.0);
    }
    else if (easing == Easing.EASE_OUT_SINE) {
      float t = 1 - data;
      t = (float)Math.sin(t * Math.PI / 2.0);
      data = 1 - t;
    }
    else if (easing == Easing.EASE_IN_QUAD) {
      data *= data;
    }
    else if (easing == Easing.EASE_OUT_QUAD) {
      float t = 1 - data;
      data = t * t;
      data = 1 - data;
    }

    // Blends from and to by the eased progress; for example, from 0 to 10 at eased 0.25 gives 2.5.
    value = (to * data) + ((1.0f - data) * from);
    ++elapsed;

    // On the duration-th update the value snaps to to and the callback, if any, fires once. Later
    // updates return early because done is set.
    if (elapsed == duration) {
      done = true;
      value = to;

      if (listener != null) {
        listener.onComplete();
      }
    }
  }

  public void start(float start, float end, int inDuration, Easing inEasing) {
    start(start, end, inDuration, inEasing, null);
  }

  public void start(float start, float end, int inDuration, Easing inEasing, Callback callback) {
    elapsed = 0;
    duration = inDuration;
    value = start;
    from = start;
    to = end;
    done = false;
    easing = inEasing;
    listener = callback;
  }

  public float getValue() { return value; }
  /**
   * Setting or adding marks the tween done, so a running animation stops and cannot overwrite the
   * new value.
   */
  public void setValue(float inValue) { value = inValue; done = true; }
  public void addValue(float inValue) { value += inValue; done = true; }

  // Catmull-Rom spline through control points a, b, c, d evaluated at value
  private float catmullRom(float value, float a, float b, float c, float d) {
    return ((2.0f * b) + ((-a + c) * value) + ((2.0f * a - 5.0f * b + 4.0f * c - d) * value * value) + ((-a + 3.0f * b - 3.0f * c + d) * value * value * value)) * 0.5f;
  }

}
