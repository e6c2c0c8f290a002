/*
 * Plain data holder for one note: lane, beat, time, kind, hit flag and score.
 */
package com.torrelix.picohero;

public class NoteEvent {

  enum Kind {
    TAP,
    HOLD,
    FLICK
  }

  int lane;
  int beat;
  long time;
  Kind kind;
  boolean hit;
  int score;
  
  public NoteEvent() {
  }

}
