/*
 * Holds two long values, given to the constructor and read back through getFirst and getSecond.
 */
package com.torrelix.picohero;

public class LongPair {

  long first;
  long second;
  
  public LongPair(long inFirst, long inSecond) {
    first = inFirst;
    second = inSecond;
  }
  
  long getFirst() { return first; }
  long getSecond() { return second; }

}
