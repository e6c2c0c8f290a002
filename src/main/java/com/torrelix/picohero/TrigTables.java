/*
 * Converts between whole-degree angles and integer trigonometric values held in fixed point, where
 * 100000 stands for 1.0, using long chains of if tests in place of arrays or floating-point calls.
 * getCosine and getSine each map a degree from 0 to 359 to one hard-coded scaled value. Both have
 * the same shape and both give 0 for angles outside the table. sineToAngleIndex maps the other
 * way, taking a scaled ratio as a long and returning the index, 0 to 179, of the value range it
 * falls in. The class keeps no fields, so the methods share no state and need no call order.
 */
package com.torrelix.picohero;

/**
 * Only static methods and no fields are declared, so the class is used through its name. An
 * instance made with the implicit constructor holds nothing.
 */
public class TrigTables {

  /**
   * @param sine ratio scaled by 100000
   * @return one of 180 integer angle values.
   */
  public static int sineToAngleIndex(long sine) {

    // Tests the ranges one after another and returns at the first one that holds the input.
    // Positive inputs land in indices 0 to 89, and zero or negative inputs land in 90 to 179. Each
    // range excludes its lower bound and includes its upper one, and each lower bound repeats the
    // previous upper bound, so the ranges neither overlap nor leave gaps. Cost grows with the
    // result: a value at or below -5728996 fails 90 tests before the 91st matches. Ranges widen as
    // the input grows, from 1745 units for index 0 to 2865371 units for index 88.
    if (sine > 0 && sine <= 1745) {
      return 0;
    }
    // The boundary 1745 belongs to the range above, so 1745 returns 0, while 1746 reaches this
    // branch and returns 1.
    if (sine > 1745 && sine <= 3492) {
      return 1;
    }
    // Every test checks both bounds and the ranges are disjoint, so reordering these branches
    // would change only how many comparisons run, not any result.
    if (sine > 3492 && sine <= 5240) {
      return 2;
    }
    // When a bound changes, the upper bound of one range and the lower bound of the next must
    // change together. Editing only one opens a gap, whose values fall to a later branch, or makes
    // an overlap, where the earlier branch wins.
    if (sine > 5240 && sine <= 6992) {
      return 3;
    }
    if (sine > 6992 && sine <= 8748) {
      return 4;
    }
    if (sine > 8748 && sine <= 10510) {
      return 5;
    }
    if (sine > 10510 && sine <= 12278) {
      return 6;
    }
    if (sine > 12278 && sine <= 14054) {
      return 7;
    }
    if (sine > 14054 && sine <= 15838) {
      return 8;
    }
    if (sine > 15838 && sine <= 17632) {
      return 9;
    }
    if (sine > 17632 && sine <= 19438) {
      return 10;
    }
    // Example: 20000 fails the eleven tests above, satisfies 19438 < 20000 <= 21255 here and
    // returns 11.
    if (sine > 19438 && sine <= 21255) {
      return 11;
    }
    if (sine > 21255 && sine <= 23086) {
      return 12;
    }
    if (sine > 23086 && sine <= 24932) {
      return 13;
    }
    if (sine > 24932 && sine <= 26794) {
      return 14;
    }
    if (sine > 26794 && sine <= 28674) {
      return 15;
    }
    if (sine > 28674 && sine <= 30573) {
      return 16;
    }
    if (sine > 30573 && sine <= 32491) {
      return 17;
    }
    // Example: 33000 satisfies 32491 < 33000 <= 34432 and returns 18, after eighteen failed tests.
    if (sine > 32491 && sine <= 34432) {
      return 18;
    }
    if (sine > 34432 && sine <= 36397) {
      return 19;
    }
    if (sine > 36397 && sine <= 38386) {
      return 20;
    }
    if (sine > 38386 && sine <= 40402) {
      return 21;
    }
    if (sine > 40402 && sine <= 42447) {
      return 22;
    }
    if (sine > 42447 && sine <= 44522) {
      return 23;
    }
    if (sine > 44522 && sine <= 46630) {
      return 24;
    }
    if (sine > 46630 && sine <= 48773) {
      return 25;
    }
    // Worked example: a ratio of 0.5, passed as 50000, satisfies 48773 < 50000 <= 50952 and
    // returns 26.
    if (sine > 48773 && sine <= 50952) {
      return 26;
    }
    if (sine > 50952 && sine <= 53170) {
      return 27;
    }
    if (sine > 53170 && sine <= 55430) {
      return 28;
    }
    // 57735 is this range's inclusive top and returns 29; 57736 goes on to the next branch and
    // gets 30.
    if (sine > 55430 && sine <= 57735) {
      return 29;
    }
    if (sine > 57735 && sine <= 60086) {
      return 30;
    }
    if (sine > 60086 && sine <= 62486) {
      return 31;
    }
    if (sine > 62486 && sine <= 64940) {
      return 32;
    }
    if (sine > 64940 && sine <= 67450) {
      return 33;
    }
    if (sine > 67450 && sine <= 70020) {
      return 34;
    }
    if (sine > 70020 && sine <= 72654) {
      return 35;
    }
    if (sine > 72654 && sine <= 75355) {
      return 36;
    }
    if (sine > 75355 && sine <= 78128) {
      return 37;
    }
    if (sine > 78128 && sine <= 80978) {
      return 38;
    }
    if (sine > 80978 && sine <= 83909) {
      return 39;
    }
    // This range is 86928 - 83909 = 3019 units wide, against 1745 for index 0, so as values grow a
    // fixed input step changes the index less often.
    if (sine > 83909 && sine <= 86928) {
      return 40;
    }
    if (sine > 86928 && sine <= 90040) {
      return 41;
    }
    if (sine > 90040 && sine <= 93251) {
      return 42;
    }
    if (sine > 93251 && sine <= 96568) {
      return 43;
    }
    // Index 44 stops at 99999, so an input of exactly 100000, the scaled form of 1.0, goes on to
    // the next branch and returns 45.
    if (sine > 96568 && sine <= 99999) {
      return 44;
    }
    // From here up the inputs exceed 100000, so ratios above 1.0 are accepted in scaled form. For
    // example, 200000 later matches 196261 < 200000 <= 205030 and returns 63.
    if (sine > 99999 && sine <= 103553) {
      return 45;
    }
    if (sine > 103553 && sine <= 107236) {
      return 46;
    }
    if (sine > 107236 && sine <= 111061) {
      return 47;
    }
    if (sine > 111061 && sine <= 115036) {
      return 48;
    }
    if (sine > 115036 && sine <= 119175) {
      return 49;
    }
    if (sine > 119175 && sine <= 123489) {
      return 50;
    }
    if (sine > 123489 && sine <= 127994) {
      return 51;
    }
    if (sine > 127994 && sine <= 132704) {
      return 52;
    }
    if (sine > 132704 && sine <= 137638) {
      return 53;
    }
    // Range widths keep growing: this one spans 142814 - 137638 = 5176 units, about three times
    // the 1745 of index 0.
    if (sine > 137638 && sine <= 142814) {
      return 54;
    }
    if (sine > 142814 && sine <= 148256) {
      return 55;
    }
    if (sine > 148256 && sine <= 153986) {
      return 56;
    }
    if (sine > 153986 && sine <= 160033) {
      return 57;
    }
    if (sine > 160033 && sine <= 166427) {
      return 58;
    }
    // 173205 is the inclusive top of this range and returns 59; any input from 173206 to 180404
    // returns 60.
    if (sine > 166427 && sine <= 173205) {
      return 59;
    }
    if (sine > 173205 && sine <= 180404) {
      return 60;
    }
    if (sine > 180404 && sine <= 188072) {
      return 61;
    }
    if (sine > 188072 && sine <= 196261) {
      return 62;
    }
    if (sine > 196261 && sine <= 205030) {
      return 63;
    }
    if (sine > 205030 && sine <= 214450) {
      return 64;
    }
    if (sine > 214450 && sine <= 224603) {
      return 65;
    }
    if (sine > 224603 && sine <= 235585) {
      return 66;
    }
    if (sine > 235585 && sine <= 247508) {
      return 67;
    }
    // Example: 250000 matches 247508 < 250000 <= 260508 and returns 68.
    if (sine > 247508 && sine <= 260508) {
      return 68;
    }
    if (sine > 260508 && sine <= 274747) {
      return 69;
    }
    if (sine > 274747 && sine <= 290421) {
      return 70;
    }
    if (sine > 290421 && sine <= 307768) {
      return 71;
    }
    if (sine > 307768 && sine <= 327085) {
      return 72;
    }
    if (sine > 327085 && sine <= 348741) {
      return 73;
    }
    if (sine > 348741 && sine <= 373205) {
      return 74;
    }
    if (sine > 373205 && sine <= 401078) {
      return 75;
    }
    if (sine > 401078 && sine <= 433147) {
      return 76;
    }
    if (sine > 433147 && sine <= 470463) {
      return 77;
    }
    if (sine > 470463 && sine <= 514455) {
      return 78;
    }
    // An input of 550000 returns 79 here. Ranges in this stretch are tens of thousands of units
    // wide, for example 567128 - 514455 = 52673.
    if (sine > 514455 && sine <= 567128) {
      return 79;
    }
    if (sine > 567128 && sine <= 631375) {
      return 80;
    }
    if (sine > 631375 && sine <= 711536) {
      return 81;
    }
    if (sine > 711536 && sine <= 814434) {
      return 82;
    }
    if (sine > 814434 && sine <= 951436) {
      return 83;
    }
    // An input of 1000000, ten times the scaled unit, matches 951436 < 1000000 <= 1143005 and
    // returns 84.
    if (sine > 951436 && sine <= 1143005) {
      return 84;
    }
    if (sine > 1143005 && sine <= 1430066) {
      return 85;
    }
    if (sine > 1430066 && sine <= 1908113) {
      return 86;
    }
    if (sine > 1908113 && sine <= 2863625) {
      return 87;
    }
    // The widest bounded range, 2863625 < v <= 5728996, spans 2865371 units, so near the top of
    // the positive half a single index step covers a very large span of input.
    if (sine > 2863625 && sine <= 5728996) {
      return 88;
    }
    // Every value above 5728996, up to Long.MAX_VALUE, returns 89, so large ratios stop at this
    // index instead of being rejected. The long parameter lets callers pass values beyond int
    // range.
    if (sine > 5728996) {
      return 89;
    }

    // Only zero and negative values get here, since every positive value has already returned. The
    // most negative inputs, down to Long.MIN_VALUE, return 90. The index climbs toward 179 as the
    // input rises toward zero, so within this half a larger input still gives a larger index.
    if (sine <= -5728996) {
      return 90;
    }
    // Negative bounds are the positive ones with the sign flipped, which pairs index 90 + k with
    // index 89 - k. For an input strictly between two bounds, negating it turns index i into 179 -
    // i. For example, 3000000 returns 88 and -3000000 returns 91 here.
    if (sine > -5728996 && sine <= -2863625) {
      return 91;
    }
    if (sine > -2863625 && sine <= -1908113) {
      return 92;
    }
    if (sine > -1908113 && sine <= -1430066) {
      return 93;
    }
    if (sine > -1430066 && sine <= -1143005) {
      return 94;
    }
    if (sine > -1143005 && sine <= -951436) {
      return 95;
    }
    // Example of the pairing: -900000 returns 96 here and 900000 returns 83, and 83 + 96 = 179.
    if (sine > -951436 && sine <= -814434) {
      return 96;
    }
    if (sine > -814434 && sine <= -711536) {
      return 97;
    }
    if (sine > -711536 && sine <= -631375) {
      return 98;
    }
    if (sine > -631375 && sine <= -567128) {
      return 99;
    }
    if (sine > -567128 && sine <= -514455) {
      return 100;
    }
    if (sine > -514455 && sine <= -470463) {
      return 101;
    }
    if (sine > -470463 && sine <= -433147) {
      return 102;
    }
    if (sine > -433147 && sine <= -401078) {
      return 103;
    }
    // -400000 returns 104 here and 400000 returns 75, which add up to 179.
    if (sine > -401078 && sine <= -373205) {
      return 104;
    }
    if (sine > -373205 && sine <= -348741) {
      return 105;
    }
    if (sine > -348741 && sine <= -327085) {
      return 106;
    }
    if (sine > -327085 && sine <= -307768) {
      return 107;
    }
    if (sine > -307768 && sine <= -290421) {
      return 108;
    }
    if (sine > -290421 && sine <= -274747) {
      return 109;
    }
    if (sine > -274747 && sine <= -260508) {
      return 110;
    }
    // -250000 falls in -260508 < v <= -247508 and returns 111, the partner of the 68 that 250000
    // gets.
    if (sine > -260508 && sine <= -247508) {
      return 111;
    }
    if (sine > -247508 && sine <= -235585) {
      return 112;
    }
    if (sine > -235585 && sine <= -224603) {
      return 113;
    }
    if (sine > -224603 && sine <= -214450) {
      return 114;
    }
    if (sine > -214450 && sine <= -205030) {
      return 115;
    }
    if (sine > -205030 && sine <= -196261) {
      return 116;
    }
    if (sine > -196261 && sine <= -188072) {
      return 117;
    }
    if (sine > -188072 && sine <= -180404) {
      return 118;
    }
    if (sine > -180404 && sine <= -173205) {
      return 119;
    }
    // Example: -170000 falls in -173205 < v <= -166427 and returns 120, the partner of the 59 that
    // 170000 gets.
    if (sine > -173205 && sine <= -166427) {
      return 120;
    }
    if (sine > -166427 && sine <= -160033) {
      return 121;
    }
    if (sine > -160033 && sine <= -153986) {
      return 122;
    }
    if (sine > -153986 && sine <= -148256) {
      return 123;
    }
    if (sine > -148256 && sine <= -142814) {
      return 124;
    }
    if (sine > -142814 && sine <= -137638) {
      return 125;
    }
    if (sine > -137638 && sine <= -132704) {
      return 126;
    }
    if (sine > -132704 && sine <= -127994) {
      return 127;
    }
    if (sine > -127994 && sine <= -123489) {
      return 128;
    }
    // Example: -120000 falls in -123489 < v <= -119175 and returns 129; 120000 returns 50.
    if (sine > -123489 && sine <= -119175) {
      return 129;
    }
    if (sine > -119175 && sine <= -115036) {
      return 130;
    }
    if (sine > -115036 && sine <= -111061) {
      return 131;
    }
    if (sine > -111061 && sine <= -107236) {
      return 132;
    }
    if (sine > -107236 && sine <= -103553) {
      return 133;
    }
    if (sine > -103553 && sine <= -100000) {
      return 134;
    }
    if (sine > -100000 && sine <= -96568) {
      return 135;
    }
    if (sine > -96568 && sine <= -93251) {
      return 136;
    }
    if (sine > -93251 && sine <= -90040) {
      return 137;
    }
    if (sine > -90040 && sine <= -86928) {
      return 138;
    }
    if (sine > -86928 && sine <= -83909) {
      return 139;
    }
    if (sine > -83909 && sine <= -80978) {
      return 140;
    }
    if (sine > -80978 && sine <= -78128) {
      return 141;
    }
    if (sine > -78128 && sine <= -75355) {
      return 142;
    }
    if (sine > -75355 && sine <= -72654) {
      return 143;
    }
    // -71000 returns 144 here, the partner of the 35 that 71000 gets.
    if (sine > -72654 && sine <= -70020) {
      return 144;
    }
    if (sine > -70020 && sine <= -67450) {
      return 145;
    }
    if (sine > -67450 && sine <= -64940) {
      return 146;
    }
    if (sine > -64940 && sine <= -62486) {
      return 147;
    }
    if (sine > -62486 && sine <= -60086) {
      return 148;
    }
    // On this side each range includes the end nearer zero, so at an exact bound the pairing
    // shifts by one. Here -57735 returns 149 while 57735 returns 29, a sum of 178 instead of 179.
    if (sine > -60086 && sine <= -57735) {
      return 149;
    }
    if (sine > -57735 && sine <= -55430) {
      return 150;
    }
    if (sine > -55430 && sine <= -53170) {
      return 151;
    }
    if (sine > -53170 && sine <= -50952) {
      return 152;
    }
    // Worked example: -50000 fails every earlier test, positive and negative, and stops here with
    // 153; 50000 returned 26, and 26 + 153 = 179.
    if (sine > -50952 && sine <= -48773) {
      return 153;
    }
    if (sine > -48773 && sine <= -46630) {
      return 154;
    }
    if (sine > -46630 && sine <= -44522) {
      return 155;
    }
    if (sine > -44522 && sine <= -42447) {
      return 156;
    }
    if (sine > -42447 && sine <= -40402) {
      return 157;
    }
    if (sine > -40402 && sine <= -38386) {
      return 158;
    }
    if (sine > -38386 && sine <= -36397) {
      return 159;
    }
    if (sine > -36397 && sine <= -34432) {
      return 160;
    }
    if (sine > -34432 && sine <= -32491) {
      return 161;
    }
    if (sine > -32491 && sine <= -30573) {
      return 162;
    }
    if (sine > -30573 && sine <= -28674) {
      return 163;
    }
    // -27000 gives 164 here and 27000 gives 15. A negative input reaching this branch has already
    // failed 164 earlier tests.
    if (sine > -28674 && sine <= -26794) {
      return 164;
    }
    if (sine > -26794 && sine <= -24932) {
      return 165;
    }
    if (sine > -24932 && sine <= -23086) {
      return 166;
    }
    if (sine > -23086 && sine <= -21255) {
      return 167;
    }
    if (sine > -21255 && sine <= -19438) {
      return 168;
    }
    // -18000 returns 169, pairing with the 10 that 18000 gets.
    if (sine > -19438 && sine <= -17632) {
      return 169;
    }
    if (sine > -17632 && sine <= -15838) {
      return 170;
    }
    if (sine > -15838 && sine <= -14054) {
      return 171;
    }
    if (sine > -14054 && sine <= -12278) {
      return 172;
    }
    if (sine > -12278 && sine <= -10510) {
      return 173;
    }
    if (sine > -10510 && sine <= -8748) {
      return 174;
    }
    if (sine > -8748 && sine <= -6992) {
      return 175;
    }
    if (sine > -6992 && sine <= -5240) {
      return 176;
    }
    if (sine > -5240 && sine <= -3492) {
      return 177;
    }
    // Exactly -1745 stops here with 178, whereas 1745 returns 0 near the top of the method,
    // another case of the one-step shift at bounds.
    if (sine > -3492 && sine <= -1745) {
      return 178;
    }
    // Zero lands here and returns 179 because the first positive branch requires sine > 0. So 0
    // gives 179 and 1 gives 0, which puts the two ends of the index range next to each other in
    // input value.
    if (sine > -1745 && sine <= 0) {
      return 179;
    }


    return 0;
  }

  /**
   * @param angleIndexDegrees integer angle in degrees, 0 to 359
   * @return cosine scaled by 100000, or 0 outside that range
   */
  public static int getCosine(int angleIndexDegrees) {


    // Finds the degree by equality tests from 0 upward and returns the matching constant, so 0
    // costs one comparison and 359 costs 360. Angles must already be reduced to 0..359: 360 falls
    // through to the final return and gives 0, although 0 gives 100000. To scale a length,
    // multiply it by the result and then divide by 100000. For example, a length of 200 at 60
    // degrees gives 200 * 50000 / 100000 = 100.
    if (angleIndexDegrees == 0) {
      return 100000;
    }
    // Entries are the cosine times 100000 with the fraction cut off, not rounded: cos 1 degree is
    // about 0.9998477, stored as 99984 rather than 99985.
    if (angleIndexDegrees == 1) {
      return 99984;
    }
    if (angleIndexDegrees == 2) {
      return 99939;
    }
    if (angleIndexDegrees == 3) {
      return 99862;
    }
    if (angleIndexDegrees == 4) {
      return 99756;
    }
    if (angleIndexDegrees == 5) {
      return 99619;
    }
    if (angleIndexDegrees == 6) {
      return 99452;
    }
    if (angleIndexDegrees == 7) {
      return 99254;
    }
    if (angleIndexDegrees == 8) {
      return 99026;
    }
    if (angleIndexDegrees == 9) {
      return 98768;
    }
    if (angleIndexDegrees == 10) {
      return 98480;
    }
    if (angleIndexDegrees == 11) {
      return 98162;
    }
    if (angleIndexDegrees == 12) {
      return 97814;
    }
    if (angleIndexDegrees == 13) {
      return 97437;
    }
    if (angleIndexDegrees == 14) {
      return 97029;
    }
    // 15 degrees gives 96592, the same constant getSine returns for 75 degrees, because the cosine
    // of d equals the sine of 90 - d.
    if (angleIndexDegrees == 15) {
      return 96592;
    }
    if (angleIndexDegrees == 16) {
      return 96126;
    }
    if (angleIndexDegrees == 17) {
      return 95630;
    }
    if (angleIndexDegrees == 18) {
      return 95105;
    }
    if (angleIndexDegrees == 19) {
      return 94551;
    }
    if (angleIndexDegrees == 20) {
      return 93969;
    }
    if (angleIndexDegrees == 21) {
      return 93358;
    }
    if (angleIndexDegrees == 22) {
      return 92718;
    }
    if (angleIndexDegrees == 23) {
      return 92050;
    }
    if (angleIndexDegrees == 24) {
      return 91354;
    }
    // 25 degrees gives 90630, equal to getSine(65).
    if (angleIndexDegrees == 25) {
      return 90630;
    }
    if (angleIndexDegrees == 26) {
      return 89879;
    }
    if (angleIndexDegrees == 27) {
      return 89100;
    }
    if (angleIndexDegrees == 28) {
      return 88294;
    }
    if (angleIndexDegrees == 29) {
      return 87461;
    }
    if (angleIndexDegrees == 30) {
      return 86602;
    }
    if (angleIndexDegrees == 31) {
      return 85716;
    }
    if (angleIndexDegrees == 32) {
      return 84804;
    }
    if (angleIndexDegrees == 33) {
      return 83867;
    }
    if (angleIndexDegrees == 34) {
      return 82903;
    }
    if (angleIndexDegrees == 35) {
      return 81915;
    }
    if (angleIndexDegrees == 36) {
      return 80901;
    }
    if (angleIndexDegrees == 37) {
      return 79863;
    }
    if (angleIndexDegrees == 38) {
      return 78801;
    }
    if (angleIndexDegrees == 39) {
      return 77714;
    }
    if (angleIndexDegrees == 40) {
      return 76604;
    }
    if (angleIndexDegrees == 41) {
      return 75470;
    }
    if (angleIndexDegrees == 42) {
      return 74314;
    }
    if (angleIndexDegrees == 43) {
      return 73135;
    }
    if (angleIndexDegrees == 44) {
      return 71933;
    }
    // Results reach 100000 in size, so multiplying one by an int above 21474 overflows int
    // arithmetic (21475 * 100000 is more than 2147483647). Widen the factor to long before
    // multiplying.
    if (angleIndexDegrees == 45) {
      return 70710;
    }
    if (angleIndexDegrees == 46) {
      return 69465;
    }
    if (angleIndexDegrees == 47) {
      return 68199;
    }
    if (angleIndexDegrees == 48) {
      return 66913;
    }
    if (angleIndexDegrees == 49) {
      return 65605;
    }
    if (angleIndexDegrees == 50) {
      return 64278;
    }
    if (angleIndexDegrees == 51) {
      return 62932;
    }
    if (angleIndexDegrees == 52) {
      return 61566;
    }
    if (angleIndexDegrees == 53) {
      return 60181;
    }
    if (angleIndexDegrees == 54) {
      return 58778;
    }
    if (angleIndexDegrees == 55) {
      return 57357;
    }
    if (angleIndexDegrees == 56) {
      return 55919;
    }
    if (angleIndexDegrees == 57) {
      return 54463;
    }
    if (angleIndexDegrees == 58) {
      return 52991;
    }
    if (angleIndexDegrees == 59) {
      return 51503;
    }
    // 60 degrees gives exactly 50000, one half in scaled form.
    if (angleIndexDegrees == 60) {
      return 50000;
    }
    if (angleIndexDegrees == 61) {
      return 48480;
    }
    if (angleIndexDegrees == 62) {
      return 46947;
    }
    if (angleIndexDegrees == 63) {
      return 45399;
    }
    if (angleIndexDegrees == 64) {
      return 43837;
    }
    if (angleIndexDegrees == 65) {
      return 42261;
    }
    if (angleIndexDegrees == 66) {
      return 40673;
    }
    if (angleIndexDegrees == 67) {
      return 39073;
    }
    if (angleIndexDegrees == 68) {
      return 37460;
    }
    if (angleIndexDegrees == 69) {
      return 35836;
    }
    if (angleIndexDegrees == 70) {
      return 34202;
    }
    if (angleIndexDegrees == 71) {
      return 32556;
    }
    if (angleIndexDegrees == 72) {
      return 30901;
    }
    if (angleIndexDegrees == 73) {
      return 29237;
    }
    if (angleIndexDegrees == 74) {
      return 27563;
    }
    if (angleIndexDegrees == 75) {
      return 25881;
    }
    if (angleIndexDegrees == 76) {
      return 24192;
    }
    if (angleIndexDegrees == 77) {
      return 22495;
    }
    if (angleIndexDegrees == 78) {
      return 20791;
    }
    if (angleIndexDegrees == 79) {
      return 19080;
    }
    if (angleIndexDegrees == 80) {
      return 17364;
    }
    if (angleIndexDegrees == 81) {
      return 15643;
    }
    if (angleIndexDegrees == 82) {
      return 13917;
    }
    if (angleIndexDegrees == 83) {
      return 12186;
    }
    if (angleIndexDegrees == 84) {
      return 10452;
    }
    if (angleIndexDegrees == 85) {
      return 8715;
    }
    if (angleIndexDegrees == 86) {
      return 6975;
    }
    if (angleIndexDegrees == 87) {
      return 5233;
    }
    if (angleIndexDegrees == 88) {
      return 3489;
    }
    if (angleIndexDegrees == 89) {
      return 1745;
    }
    // 90 degrees returns 0, the same value the method returns for an angle out of range, so a 0
    // result alone does not show whether the input was valid.
    if (angleIndexDegrees == 90) {
      return 0;
    }
    // From 91 to 179 the entries are the 89-down-to-1 magnitudes with a minus sign, so 91 gives
    // -1745 where 89 gives 1745.
    if (angleIndexDegrees == 91) {
      return -1745;
    }
    if (angleIndexDegrees == 92) {
      return -3489;
    }
    if (angleIndexDegrees == 93) {
      return -5233;
    }
    if (angleIndexDegrees == 94) {
      return -6975;
    }
    if (angleIndexDegrees == 95) {
      return -8715;
    }
    if (angleIndexDegrees == 96) {
      return -10452;
    }
    if (angleIndexDegrees == 97) {
      return -12186;
    }
    if (angleIndexDegrees == 98) {
      return -13917;
    }
    if (angleIndexDegrees == 99) {
      return -15643;
    }
    if (angleIndexDegrees == 100) {
      return -17364;
    }
    if (angleIndexDegrees == 101) {
      return -19080;
    }
    if (angleIndexDegrees == 102) {
      return -20791;
    }
    if (angleIndexDegrees == 103) {
      return -22495;
    }
    if (angleIndexDegrees == 104) {
      return -24192;
    }
    // 105 degrees gives -25881. The cosine of an obtuse angle is negative, so a component scaled
    // by it points the opposite way from one at an acute angle.
    if (angleIndexDegrees == 105) {
      return -25881;
    }
    if (angleIndexDegrees == 106) {
      return -27563;
    }
    if (angleIndexDegrees == 107) {
      return -29237;
    }
    if (angleIndexDegrees == 108) {
      return -30901;
    }
    if (angleIndexDegrees == 109) {
      return -32556;
    }
    if (angleIndexDegrees == 110) {
      return -34202;
    }
    if (angleIndexDegrees == 111) {
      return -35836;
    }
    if (angleIndexDegrees == 112) {
      return -37460;
    }
    if (angleIndexDegrees == 113) {
      return -39073;
    }
    if (angleIndexDegrees == 114) {
      return -40673;
    }
    if (angleIndexDegrees == 115) {
      return -42261;
    }
    if (angleIndexDegrees == 116) {
      return -43837;
    }
    if (angleIndexDegrees == 117) {
      return -45399;
    }
    if (angleIndexDegrees == 118) {
      return -46947;
    }
    if (angleIndexDegrees == 119) {
      return -48480;
    }
    if (angleIndexDegrees == 120) {
      return -49999;
    }
    if (angleIndexDegrees == 121) {
      return -51503;
    }
    if (angleIndexDegrees == 122) {
      return -52991;
    }
    if (angleIndexDegrees == 123) {
      return -54463;
    }
    if (angleIndexDegrees == 124) {
      return -55919;
    }
    if (angleIndexDegrees == 125) {
      return -57357;
    }
    if (angleIndexDegrees == 126) {
      return -58778;
    }
    if (angleIndexDegrees == 127) {
      return -60181;
    }
    if (angleIndexDegrees == 128) {
      return -61566;
    }
    if (angleIndexDegrees == 129) {
      return -62932;
    }
    if (angleIndexDegrees == 130) {
      return -64278;
    }
    if (angleIndexDegrees == 131) {
      return -65605;
    }
    if (angleIndexDegrees == 132) {
      return -66913;
    }
    if (angleIndexDegrees == 133) {
      return -68199;
    }
    if (angleIndexDegrees == 134) {
      return -69465;
    }
    // 135 degrees gives -70710. The four diagonals 45, 135, 225 and 315 share the size 70710, with
    // signs plus, minus, minus, plus.
    if (angleIndexDegrees == 135) {
      return -70710;
    }
    if (angleIndexDegrees == 136) {
      return -71933;
    }
    if (angleIndexDegrees == 137) {
      return -73135;
    }
    if (angleIndexDegrees == 138) {
      return -74314;
    }
    if (angleIndexDegrees == 139) {
      return -75470;
    }
    if (angleIndexDegrees == 140) {
      return -76604;
    }
    if (angleIndexDegrees == 141) {
      return -77714;
    }
    if (angleIndexDegrees == 142) {
      return -78801;
    }
    if (angleIndexDegrees == 143) {
      return -79863;
    }
    if (angleIndexDegrees == 144) {
      return -80901;
    }
    if (angleIndexDegrees == 145) {
      return -81915;
    }
    if (angleIndexDegrees == 146) {
      return -82903;
    }
    if (angleIndexDegrees == 147) {
      return -83867;
    }
    if (angleIndexDegrees == 148) {
      return -84804;
    }
    if (angleIndexDegrees == 149) {
      return -85716;
    }
    // 150 degrees gives -86602, the negative of the 30-degree entry, since cos(180 - d) = -cos d.
    if (angleIndexDegrees == 150) {
      return -86602;
    }
    if (angleIndexDegrees == 151) {
      return -87461;
    }
    if (angleIndexDegrees == 152) {
      return -88294;
    }
    if (angleIndexDegrees == 153) {
      return -89100;
    }
    if (angleIndexDegrees == 154) {
      return -89879;
    }
    if (angleIndexDegrees == 155) {
      return -90630;
    }
    if (angleIndexDegrees == 156) {
      return -91354;
    }
    if (angleIndexDegrees == 157) {
      return -92050;
    }
    if (angleIndexDegrees == 158) {
      return -92718;
    }
    if (angleIndexDegrees == 159) {
      return -93358;
    }
    if (angleIndexDegrees == 160) {
      return -93969;
    }
    if (angleIndexDegrees == 161) {
      return -94551;
    }
    if (angleIndexDegrees == 162) {
      return -95105;
    }
    if (angleIndexDegrees == 163) {
      return -95630;
    }
    if (angleIndexDegrees == 164) {
      return -96126;
    }
    if (angleIndexDegrees == 165) {
      return -96592;
    }
    if (angleIndexDegrees == 166) {
      return -97029;
    }
    if (angleIndexDegrees == 167) {
      return -97437;
    }
    if (angleIndexDegrees == 168) {
      return -97814;
    }
    if (angleIndexDegrees == 169) {
      return -98162;
    }
    if (angleIndexDegrees == 170) {
      return -98480;
    }
    if (angleIndexDegrees == 171) {
      return -98768;
    }
    if (angleIndexDegrees == 172) {
      return -99026;
    }
    if (angleIndexDegrees == 173) {
      return -99254;
    }
    if (angleIndexDegrees == 174) {
      return -99452;
    }
    if (angleIndexDegrees == 175) {
      return -99619;
    }
    if (angleIndexDegrees == 176) {
      return -99756;
    }
    if (angleIndexDegrees == 177) {
      return -99862;
    }
    if (angleIndexDegrees == 178) {
      return -99939;
    }
    if (angleIndexDegrees == 179) {
      return -99984;
    }
    // 180 is the only degree returning -100000, the negative extreme. From 181 on, the magnitudes
    // run back down the same list in reverse.
    if (angleIndexDegrees == 180) {
      return -100000;
    }
    if (angleIndexDegrees == 181) {
      return -99984;
    }
    if (angleIndexDegrees == 182) {
      return -99939;
    }
    if (angleIndexDegrees == 183) {
      return -99862;
    }
    if (angleIndexDegrees == 184) {
      return -99756;
    }
    if (angleIndexDegrees == 185) {
      return -99619;
    }
    if (angleIndexDegrees == 186) {
      return -99452;
    }
    if (angleIndexDegrees == 187) {
      return -99254;
    }
    if (angleIndexDegrees == 188) {
      return -99026;
    }
    if (angleIndexDegrees == 189) {
      return -98768;
    }
    if (angleIndexDegrees == 190) {
      return -98480;
    }
    if (angleIndexDegrees == 191) {
      return -98162;
    }
    if (angleIndexDegrees == 192) {
      return -97814;
    }
    if (angleIndexDegrees == 193) {
      return -97437;
    }
    if (angleIndexDegrees == 194) {
      return -97029;
    }
    if (angleIndexDegrees == 195) {
      return -96592;
    }
    if (angleIndexDegrees == 196) {
      return -96126;
    }
    if (angleIndexDegrees == 197) {
      return -95630;
    }
    if (angleIndexDegrees == 198) {
      return -95105;
    }
    if (angleIndexDegrees == 199) {
      return -94551;
    }
    // 200 degrees gives -93969, and reaching it takes 201 comparisons.
    if (angleIndexDegrees == 200) {
      return -93969;
    }
    if (angleIndexDegrees == 201) {
      return -93358;
    }
    if (angleIndexDegrees == 202) {
      return -92718;
    }
    if (angleIndexDegrees == 203) {
      return -92050;
    }
    if (angleIndexDegrees == 204) {
      return -91354;
    }
    if (angleIndexDegrees == 205) {
      return -90630;
    }
    if (angleIndexDegrees == 206) {
      return -89879;
    }
    if (angleIndexDegrees == 207) {
      return -89100;
    }
    if (angleIndexDegrees == 208) {
      return -88294;
    }
    if (angleIndexDegrees == 209) {
      return -87461;
    }
    // 210 degrees gives -86602, the same as 150, since cos(360 - d) = cos d.
    if (angleIndexDegrees == 210) {
      return -86602;
    }
    if (angleIndexDegrees == 211) {
      return -85716;
    }
    if (angleIndexDegrees == 212) {
      return -84804;
    }
    if (angleIndexDegrees == 213) {
      return -83867;
    }
    if (angleIndexDegrees == 214) {
      return -82903;
    }
    if (angleIndexDegrees == 215) {
      return -81915;
    }
    if (angleIndexDegrees == 216) {
      return -80901;
    }
    if (angleIndexDegrees == 217) {
      return -79863;
    }
    if (angleIndexDegrees == 218) {
      return -78801;
    }
    if (angleIndexDegrees == 219) {
      return -77714;
    }
    if (angleIndexDegrees == 220) {
      return -76604;
    }
    if (angleIndexDegrees == 221) {
      return -75470;
    }
    if (angleIndexDegrees == 222) {
      return -74314;
    }
    if (angleIndexDegrees == 223) {
      return -73135;
    }
    if (angleIndexDegrees == 224) {
      return -71933;
    }
    // 225 degrees gives -70710, the same as 135.
    if (angleIndexDegrees == 225) {
      return -70710;
    }
    if (angleIndexDegrees == 226) {
      return -69465;
    }
    if (angleIndexDegrees == 227) {
      return -68199;
    }
    if (angleIndexDegrees == 228) {
      return -66913;
    }
    if (angleIndexDegrees == 229) {
      return -65605;
    }
    if (angleIndexDegrees == 230) {
      return -64278;
    }
    if (angleIndexDegrees == 231) {
      return -62932;
    }
    if (angleIndexDegrees == 232) {
      return -61566;
    }
    if (angleIndexDegrees == 233) {
      return -60181;
    }
    if (angleIndexDegrees == 234) {
      return -58778;
    }
    if (angleIndexDegrees == 235) {
      return -57357;
    }
    if (angleIndexDegrees == 236) {
      return -55919;
    }
    if (angleIndexDegrees == 237) {
      return -54463;
    }
    if (angleIndexDegrees == 238) {
      return -52991;
    }
    if (angleIndexDegrees == 239) {
      return -51503;
    }
    if (angleIndexDegrees == 240) {
      return -50000;
    }
    if (angleIndexDegrees == 241) {
      return -48480;
    }
    if (angleIndexDegrees == 242) {
      return -46947;
    }
    if (angleIndexDegrees == 243) {
      return -45399;
    }
    if (angleIndexDegrees == 244) {
      return -43837;
    }
    if (angleIndexDegrees == 245) {
      return -42261;
    }
    if (angleIndexDegrees == 246) {
      return -40673;
    }
    if (angleIndexDegrees == 247) {
      return -39073;
    }
    if (angleIndexDegrees == 248) {
      return -37460;
    }
    if (angleIndexDegrees == 249) {
      return -35836;
    }
    if (angleIndexDegrees == 250) {
      return -34202;
    }
    if (angleIndexDegrees == 251) {
      return -32556;
    }
    if (angleIndexDegrees == 252) {
      return -30901;
    }
    if (angleIndexDegrees == 253) {
      return -29237;
    }
    if (angleIndexDegrees == 254) {
      return -27563;
    }
    if (angleIndexDegrees == 255) {
      return -25881;
    }
    if (angleIndexDegrees == 256) {
      return -24192;
    }
    if (angleIndexDegrees == 257) {
      return -22495;
    }
    if (angleIndexDegrees == 258) {
      return -20791;
    }
    if (angleIndexDegrees == 259) {
      return -19080;
    }
    if (angleIndexDegrees == 260) {
      return -17364;
    }
    if (angleIndexDegrees == 261) {
      return -15643;
    }
    if (angleIndexDegrees == 262) {
      return -13917;
    }
    if (angleIndexDegrees == 263) {
      return -12186;
    }
    if (angleIndexDegrees == 264) {
      return -10452;
    }
    if (angleIndexDegrees == 265) {
      return -8715;
    }
    if (angleIndexDegrees == 266) {
      return -6975;
    }
    if (angleIndexDegrees == 267) {
      return -5233;
    }
    if (angleIndexDegrees == 268) {
      return -3489;
    }
    if (angleIndexDegrees == 269) {
      return -1745;
    }
    // 270 returns 0, as 90 does. From 271 on the values are positive again and climb toward
    // 100000, which the table returns only at 0.
    if (angleIndexDegrees == 270) {
      return 0;
    }
    if (angleIndexDegrees == 271) {
      return 1745;
    }
    if (angleIndexDegrees == 272) {
      return 3489;
    }
    if (angleIndexDegrees == 273) {
      return 5233;
    }
    if (angleIndexDegrees == 274) {
      return 6975;
    }
    if (angleIndexDegrees == 275) {
      return 8715;
    }
    if (angleIndexDegrees == 276) {
      return 10452;
    }
    if (angleIndexDegrees == 277) {
      return 12186;
    }
    if (angleIndexDegrees == 278) {
      return 13917;
    }
    if (angleIndexDegrees == 279) {
      return 15643;
    }
    if (angleIndexDegrees == 280) {
      return 17364;
    }
    if (angleIndexDegrees == 281) {
      return 19080;
    }
    if (angleIndexDegrees == 282) {
      return 20791;
    }
    if (angleIndexDegrees == 283) {
      return 22495;
    }
    if (angleIndexDegrees == 284) {
      return 24192;
    }
    if (angleIndexDegrees == 285) {
      return 25881;
    }
    if (angleIndexDegrees == 286) {
      return 27563;
    }
    if (angleIndexDegrees == 287) {
      return 29237;
    }
    if (angleIndexDegrees == 288) {
      return 30901;
    }
    if (angleIndexDegrees == 289) {
      return 32556;
    }
    if (angleIndexDegrees == 290) {
      return 34202;
    }
    if (angleIndexDegrees == 291) {
      return 35836;
    }
    if (angleIndexDegrees == 292) {
      return 37460;
    }
    if (angleIndexDegrees == 293) {
      return 39073;
    }
    if (angleIndexDegrees == 294) {
      return 40673;
    }
    if (angleIndexDegrees == 295) {
      return 42261;
    }
    if (angleIndexDegrees == 296) {
      return 43837;
    }
    if (angleIndexDegrees == 297) {
      return 45399;
    }
    if (angleIndexDegrees == 298) {
      return 46947;
    }
    if (angleIndexDegrees == 299) {
      return 48480;
    }
    // 300 degrees gives 50000, equal to the 60-degree entry.
    if (angleIndexDegrees == 300) {
      return 50000;
    }
    if (angleIndexDegrees == 301) {
      return 51503;
    }
    if (angleIndexDegrees == 302) {
      return 52991;
    }
    if (angleIndexDegrees == 303) {
      return 54463;
    }
    if (angleIndexDegrees == 304) {
      return 55919;
    }
    if (angleIndexDegrees == 305) {
      return 57357;
    }
    if (angleIndexDegrees == 306) {
      return 58778;
    }
    if (angleIndexDegrees == 307) {
      return 60181;
    }
    if (angleIndexDegrees == 308) {
      return 61566;
    }
    if (angleIndexDegrees == 309) {
      return 62932;
    }
    if (angleIndexDegrees == 310) {
      return 64278;
    }
    if (angleIndexDegrees == 311) {
      return 65605;
    }
    if (angleIndexDegrees == 312) {
      return 66913;
    }
    if (angleIndexDegrees == 313) {
      return 68199;
    }
    if (angleIndexDegrees == 314) {
      return 69465;
    }
    if (angleIndexDegrees == 315) {
      return 70710;
    }
    if (angleIndexDegrees == 316) {
      return 71933;
    }
    if (angleIndexDegrees == 317) {
      return 73135;
    }
    if (angleIndexDegrees == 318) {
      return 74314;
    }
    if (angleIndexDegrees == 319) {
      return 75470;
    }
    if (angleIndexDegrees == 320) {
      return 76604;
    }
    if (angleIndexDegrees == 321) {
      return 77714;
    }
    if (angleIndexDegrees == 322) {
      return 78801;
    }
    if (angleIndexDegrees == 323) {
      return 79863;
    }
    if (angleIndexDegrees == 324) {
      return 80901;
    }
    if (angleIndexDegrees == 325) {
      return 81915;
    }
    if (angleIndexDegrees == 326) {
      return 82903;
    }
    if (angleIndexDegrees == 327) {
      return 83867;
    }
    if (angleIndexDegrees == 328) {
      return 84804;
    }
    if (angleIndexDegrees == 329) {
      return 85716;
    }
    // 330 degrees gives 86602, equal to the entry at 30.
    if (angleIndexDegrees == 330) {
      return 86602;
    }
    if (angleIndexDegrees == 331) {
      return 87461;
    }
    if (angleIndexDegrees == 332) {
      return 88294;
    }
    if (angleIndexDegrees == 333) {
      return 89100;
    }
    if (angleIndexDegrees == 334) {
      return 89879;
    }
    if (angleIndexDegrees == 335) {
      return 90630;
    }
    if (angleIndexDegrees == 336) {
      return 91354;
    }
    if (angleIndexDegrees == 337) {
      return 92050;
    }
    if (angleIndexDegrees == 338) {
      return 92718;
    }
    if (angleIndexDegrees == 339) {
      return 93358;
    }
    if (angleIndexDegrees == 340) {
      return 93969;
    }
    if (angleIndexDegrees == 341) {
      return 94551;
    }
    if (angleIndexDegrees == 342) {
      return 95105;
    }
    if (angleIndexDegrees == 343) {
      return 95630;
    }
    if (angleIndexDegrees == 344) {
      return 96126;
    }
    if (angleIndexDegrees == 345) {
      return 96592;
    }
    if (angleIndexDegrees == 346) {
      return 97029;
    }
    if (angleIndexDegrees == 347) {
      return 97437;
    }
    if (angleIndexDegrees == 348) {
      return 97814;
    }
    if (angleIndexDegrees == 349) {
      return 98162;
    }
    if (angleIndexDegrees == 350) {
      return 98480;
    }
    if (angleIndexDegrees == 351) {
      return 98768;
    }
    if (angleIndexDegrees == 352) {
      return 99026;
    }
    if (angleIndexDegrees == 353) {
      return 99254;
    }
    if (angleIndexDegrees == 354) {
      return 99452;
    }
    if (angleIndexDegrees == 355) {
      return 99619;
    }
    if (angleIndexDegrees == 356) {
      return 99756;
    }
    if (angleIndexDegrees == 357) {
      return 99862;
    }
    if (angleIndexDegrees == 358) {
      return 99939;
    }
    // 359 returns 99984, the same as 1. An angle stepping from 359 and wrapped to 0 therefore
    // changes smoothly, while one stepping to 360 without wrapping drops to the fallback 0.
    if (angleIndexDegrees == 359) {
      return 99984;
    }

    // Reached for any angle below 0 or above 359, after all 360 comparisons fail. The 0 it returns
    // also belongs to the valid entries 90 and 270, so callers who need to catch bad input must
    // check the range themselves.
    return 0;
  }


  /**
   * @param angleIndexDegrees integer angle in degrees, 0 to 359
   * @return sine scaled by 100000, or 0 outside that range
   */
  public static int getSine(int angleIndexDegrees) {
    // Uses the same lookup as getCosine: equality tests from 0 to 359 return a constant, with 0
    // for anything outside. The sign follows the half-turn: positive for 1..179, negative for
    // 181..359, and zero at 0 and 180. Used with getCosine for the same degree, it gives a point
    // on a circle of radius 100000; for example, 90 degrees gives cosine 0 and sine 100000.
    if (angleIndexDegrees == 0) {
      return 0;
    }
    // 1 degree gives 1745. Since sin 1 degree is about 0.0174524, five decimal places are kept as
    // an integer.
    if (angleIndexDegrees == 1) {
      return 1745;
    }
    // 2 degrees stores 3489 from sin of about 0.0348995, so the value is cut off rather than
    // rounded up to 3490.
    if (angleIndexDegrees == 2) {
      return 3489;
    }
    if (angleIndexDegrees == 3) {
      return 5233;
    }
    if (angleIndexDegrees == 4) {
      return 6975;
    }
    if (angleIndexDegrees == 5) {
      return 8715;
    }
    if (angleIndexDegrees == 6) {
      return 10452;
    }
    if (angleIndexDegrees == 7) {
      return 12186;
    }
    if (angleIndexDegrees == 8) {
      return 13917;
    }
    if (angleIndexDegrees == 9) {
      return 15643;
    }
    if (angleIndexDegrees == 10) {
      return 17364;
    }
    if (angleIndexDegrees == 11) {
      return 19080;
    }
    if (angleIndexDegrees == 12) {
      return 20791;
    }
    if (angleIndexDegrees == 13) {
      return 22495;
    }
    if (angleIndexDegrees == 14) {
      return 24192;
    }
    // 15 degrees gives 25881, matching getCosine(75).
    if (angleIndexDegrees == 15) {
      return 25881;
    }
    if (angleIndexDegrees == 16) {
      return 27563;
    }
    if (angleIndexDegrees == 17) {
      return 29237;
    }
    if (angleIndexDegrees == 18) {
      return 30901;
    }
    if (angleIndexDegrees == 19) {
      return 32556;
    }
    if (angleIndexDegrees == 20) {
      return 34202;
    }
    if (angleIndexDegrees == 21) {
      return 35836;
    }
    if (angleIndexDegrees == 22) {
      return 37460;
    }
    if (angleIndexDegrees == 23) {
      return 39073;
    }
    if (angleIndexDegrees == 24) {
      return 40673;
    }
    if (angleIndexDegrees == 25) {
      return 42261;
    }
    if (angleIndexDegrees == 26) {
      return 43837;
    }
    if (angleIndexDegrees == 27) {
      return 45399;
    }
    if (angleIndexDegrees == 28) {
      return 46947;
    }
    if (angleIndexDegrees == 29) {
      return 48480;
    }
    if (angleIndexDegrees == 30) {
      return 49999;
    }
    if (angleIndexDegrees == 31) {
      return 51503;
    }
    if (angleIndexDegrees == 32) {
      return 52991;
    }
    if (angleIndexDegrees == 33) {
      return 54463;
    }
    if (angleIndexDegrees == 34) {
      return 55919;
    }
    if (angleIndexDegrees == 35) {
      return 57357;
    }
    if (angleIndexDegrees == 36) {
      return 58778;
    }
    if (angleIndexDegrees == 37) {
      return 60181;
    }
    if (angleIndexDegrees == 38) {
      return 61566;
    }
    if (angleIndexDegrees == 39) {
      return 62932;
    }
    if (angleIndexDegrees == 40) {
      return 64278;
    }
    if (angleIndexDegrees == 41) {
      return 65605;
    }
    if (angleIndexDegrees == 42) {
      return 66913;
    }
    if (angleIndexDegrees == 43) {
      return 68199;
    }
    if (angleIndexDegrees == 44) {
      return 69465;
    }
    // 45 degrees returns 70710, as getCosine(45) does, so a move at this angle has equal parts on
    // each axis. A speed of 10 gives 10 * 70710 / 100000 = 7 on each, with integer division
    // dropping the 0.071.
    if (angleIndexDegrees == 45) {
      return 70710;
    }
    if (angleIndexDegrees == 46) {
      return 71933;
    }
    if (angleIndexDegrees == 47) {
      return 73135;
    }
    if (angleIndexDegrees == 48) {
      return 74314;
    }
    if (angleIndexDegrees == 49) {
      return 75470;
    }
    if (angleIndexDegrees == 50) {
      return 76604;
    }
    if (angleIndexDegrees == 51) {
      return 77714;
    }
    if (angleIndexDegrees == 52) {
      return 78801;
    }
    if (angleIndexDegrees == 53) {
      return 79863;
    }
    if (angleIndexDegrees == 54) {
      return 80901;
    }
    if (angleIndexDegrees == 55) {
      return 81915;
    }
    if (angleIndexDegrees == 56) {
      return 82903;
    }
    if (angleIndexDegrees == 57) {
      return 83867;
    }
    if (angleIndexDegrees == 58) {
      return 84804;
    }
    if (angleIndexDegrees == 59) {
      return 85716;
    }
    // 60 degrees gives 86602, equal to getCosine(30).
    if (angleIndexDegrees == 60) {
      return 86602;
    }
    if (angleIndexDegrees == 61) {
      return 87461;
    }
    if (angleIndexDegrees == 62) {
      return 88294;
    }
    if (angleIndexDegrees == 63) {
      return 89100;
    }
    if (angleIndexDegrees == 64) {
      return 89879;
    }
    if (angleIndexDegrees == 65) {
      return 90630;
    }
    if (angleIndexDegrees == 66) {
      return 91354;
    }
    if (angleIndexDegrees == 67) {
      return 92050;
    }
    if (angleIndexDegrees == 68) {
      return 92718;
    }
    if (angleIndexDegrees == 69) {
      return 93358;
    }
    if (angleIndexDegrees == 70) {
      return 93969;
    }
    if (angleIndexDegrees == 71) {
      return 94551;
    }
    if (angleIndexDegrees == 72) {
      return 95105;
    }
    if (angleIndexDegrees == 73) {
      return 95630;
    }
    if (angleIndexDegrees == 74) {
      return 96126;
    }
    // 75 degrees gives 96592, equal to getCosine(15).
    if (angleIndexDegrees == 75) {
      return 96592;
    }
    if (angleIndexDegrees == 76) {
      return 97029;
    }
    if (angleIndexDegrees == 77) {
      return 97437;
    }
    if (angleIndexDegrees == 78) {
      return 97814;
    }
    if (angleIndexDegrees == 79) {
      return 98162;
    }
    if (angleIndexDegrees == 80) {
      return 98480;
    }
    if (angleIndexDegrees == 81) {
      return 98768;
    }
    if (angleIndexDegrees == 82) {
      return 99026;
    }
    if (angleIndexDegrees == 83) {
      return 99254;
    }
    if (angleIndexDegrees == 84) {
      return 99452;
    }
    if (angleIndexDegrees == 85) {
      return 99619;
    }
    if (angleIndexDegrees == 86) {
      return 99756;
    }
    if (angleIndexDegrees == 87) {
      return 99862;
    }
    if (angleIndexDegrees == 88) {
      return 99939;
    }
    if (angleIndexDegrees == 89) {
      return 99984;
    }
    // 90 is the only degree returning 100000. After it the magnitudes fall back through the same
    // list toward 0 at 180.
    if (angleIndexDegrees == 90) {
      return 100000;
    }
    if (angleIndexDegrees == 91) {
      return 99984;
    }
    if (angleIndexDegrees == 92) {
      return 99939;
    }
    if (angleIndexDegrees == 93) {
      return 99862;
    }
    if (angleIndexDegrees == 94) {
      return 99756;
    }
    if (angleIndexDegrees == 95) {
      return 99619;
    }
    if (angleIndexDegrees == 96) {
      return 99452;
    }
    if (angleIndexDegrees == 97) {
      return 99254;
    }
    if (angleIndexDegrees == 98) {
      return 99026;
    }
    if (angleIndexDegrees == 99) {
      return 98768;
    }
    if (angleIndexDegrees == 100) {
      return 98480;
    }
    if (angleIndexDegrees == 101) {
      return 98162;
    }
    if (angleIndexDegrees == 102) {
      return 97814;
    }
    if (angleIndexDegrees == 103) {
      return 97437;
    }
    if (angleIndexDegrees == 104) {
      return 97029;
    }
    if (angleIndexDegrees == 105) {
      return 96592;
    }
    if (angleIndexDegrees == 106) {
      return 96126;
    }
    if (angleIndexDegrees == 107) {
      return 95630;
    }
    if (angleIndexDegrees == 108) {
      return 95105;
    }
    if (angleIndexDegrees == 109) {
      return 94551;
    }
    if (angleIndexDegrees == 110) {
      return 93969;
    }
    if (angleIndexDegrees == 111) {
      return 93358;
    }
    if (angleIndexDegrees == 112) {
      return 92718;
    }
    if (angleIndexDegrees == 113) {
      return 92050;
    }
    if (angleIndexDegrees == 114) {
      return 91354;
    }
    if (angleIndexDegrees == 115) {
      return 90630;
    }
    if (angleIndexDegrees == 116) {
      return 89879;
    }
    if (angleIndexDegrees == 117) {
      return 89100;
    }
    if (angleIndexDegrees == 118) {
      return 88294;
    }
    if (angleIndexDegrees == 119) {
      return 87461;
    }
    // 120 degrees returns 86602, like 60, because sin(180 - d) = sin d. A component of length 1000
    // at this angle is 1000 * 86602 / 100000 = 866.
    if (angleIndexDegrees == 120) {
      return 86602;
    }
    if (angleIndexDegrees == 121) {
      return 85716;
    }
    if (angleIndexDegrees == 122) {
      return 84804;
    }
    if (angleIndexDegrees == 123) {
      return 83867;
    }
    if (angleIndexDegrees == 124) {
      return 82903;
    }
    if (angleIndexDegrees == 125) {
      return 81915;
    }
    if (angleIndexDegrees == 126) {
      return 80901;
    }
    if (angleIndexDegrees == 127) {
      return 79863;
    }
    if (angleIndexDegrees == 128) {
      return 78801;
    }
    if (angleIndexDegrees == 129) {
      return 77714;
    }
    if (angleIndexDegrees == 130) {
      return 76604;
    }
    if (angleIndexDegrees == 131) {
      return 75470;
    }
    if (angleIndexDegrees == 132) {
      return 74314;
    }
    if (angleIndexDegrees == 133) {
      return 73135;
    }
    if (angleIndexDegrees == 134) {
      return 71933;
    }
    if (angleIndexDegrees == 135) {
      return 70710;
    }
    if (angleIndexDegrees == 136) {
      return 69465;
    }
    if (angleIndexDegrees == 137) {
      return 68199;
    }
    if (angleIndexDegrees == 138) {
      return 66913;
    }
    if (angleIndexDegrees == 139) {
      return 65605;
    }
    if (angleIndexDegrees == 140) {
      return 64278;
    }
    if (angleIndexDegrees == 141) {
      return 62932;
    }
    if (angleIndexDegrees == 142) {
      return 61566;
    }
    if (angleIndexDegrees == 143) {
      return 60181;
    }
    if (angleIndexDegrees == 144) {
      return 58778;
    }
    if (angleIndexDegrees == 145) {
      return 57357;
    }
    if (angleIndexDegrees == 146) {
      return 55919;
    }
    if (angleIndexDegrees == 147) {
      return 54463;
    }
    if (angleIndexDegrees == 148) {
      return 52991;
    }
    if (angleIndexDegrees == 149) {
      return 51503;
    }
    if (angleIndexDegrees == 150) {
      return 49999;
    }
    if (angleIndexDegrees == 151) {
      return 48480;
    }
    if (angleIndexDegrees == 152) {
      return 46947;
    }
    if (angleIndexDegrees == 153) {
      return 45399;
    }
    if (angleIndexDegrees == 154) {
      return 43837;
    }
    if (angleIndexDegrees == 155) {
      return 42261;
    }
    if (angleIndexDegrees == 156) {
      return 40673;
    }
    if (angleIndexDegrees == 157) {
      return 39073;
    }
    if (angleIndexDegrees == 158) {
      return 37460;
    }
    if (angleIndexDegrees == 159) {
      return 35836;
    }
    if (angleIndexDegrees == 160) {
      return 34202;
    }
    if (angleIndexDegrees == 161) {
      return 32556;
    }
    if (angleIndexDegrees == 162) {
      return 30901;
    }
    if (angleIndexDegrees == 163) {
      return 29237;
    }
    if (angleIndexDegrees == 164) {
      return 27563;
    }
    if (angleIndexDegrees == 165) {
      return 25881;
    }
    if (angleIndexDegrees == 166) {
      return 24192;
    }
    if (angleIndexDegrees == 167) {
      return 22495;
    }
    if (angleIndexDegrees == 168) {
      return 20791;
    }
    if (angleIndexDegrees == 169) {
      return 19080;
    }
    if (angleIndexDegrees == 170) {
      return 17364;
    }
    if (angleIndexDegrees == 171) {
      return 15643;
    }
    if (angleIndexDegrees == 172) {
      return 13917;
    }
    if (angleIndexDegrees == 173) {
      return 12186;
    }
    if (angleIndexDegrees == 174) {
      return 10452;
    }
    if (angleIndexDegrees == 175) {
      return 8715;
    }
    if (angleIndexDegrees == 176) {
      return 6975;
    }
    if (angleIndexDegrees == 177) {
      return 5233;
    }
    if (angleIndexDegrees == 178) {
      return 3489;
    }
    if (angleIndexDegrees == 179) {
      return 1745;
    }
    // 180 returns 0, as 0 does and as any out-of-range angle does. From 181 on the sign turns
    // negative.
    if (angleIndexDegrees == 180) {
      return 0;
    }
    if (angleIndexDegrees == 181) {
      return -1745;
    }
    if (angleIndexDegrees == 182) {
      return -3489;
    }
    if (angleIndexDegrees == 183) {
      return -5233;
    }
    if (angleIndexDegrees == 184) {
      return -6975;
    }
    if (angleIndexDegrees == 185) {
      return -8715;
    }
    if (angleIndexDegrees == 186) {
      return -10452;
    }
    if (angleIndexDegrees == 187) {
      return -12186;
    }
    if (angleIndexDegrees == 188) {
      return -13917;
    }
    if (angleIndexDegrees == 189) {
      return -15643;
    }
    if (angleIndexDegrees == 190) {
      return -17364;
    }
    if (angleIndexDegrees == 191) {
      return -19080;
    }
    if (angleIndexDegrees == 192) {
      return -20791;
    }
    if (angleIndexDegrees == 193) {
      return -22495;
    }
    if (angleIndexDegrees == 194) {
      return -24192;
    }
    if (angleIndexDegrees == 195) {
      return -25881;
    }
    if (angleIndexDegrees == 196) {
      return -27563;
    }
    if (angleIndexDegrees == 197) {
      return -29237;
    }
    if (angleIndexDegrees == 198) {
      return -30901;
    }
    if (angleIndexDegrees == 199) {
      return -32556;
    }
    if (angleIndexDegrees == 200) {
      return -34202;
    }
    if (angleIndexDegrees == 201) {
      return -35836;
    }
    if (angleIndexDegrees == 202) {
      return -37460;
    }
    if (angleIndexDegrees == 203) {
      return -39073;
    }
    if (angleIndexDegrees == 204) {
      return -40673;
    }
    if (angleIndexDegrees == 205) {
      return -42261;
    }
    if (angleIndexDegrees == 206) {
      return -43837;
    }
    if (angleIndexDegrees == 207) {
      return -45399;
    }
    if (angleIndexDegrees == 208) {
      return -46947;
    }
    if (angleIndexDegrees == 209) {
      return -48480;
    }
    // 210 degrees gives -50000. With getCosine(210) = -86602, a point at radius 100 is (-86, -50),
    // because integer division truncates -86.602 toward zero.
    if (angleIndexDegrees == 210) {
      return -50000;
    }
    if (angleIndexDegrees == 211) {
      return -51503;
    }
    if (angleIndexDegrees == 212) {
      return -52991;
    }
    if (angleIndexDegrees == 213) {
      return -54463;
    }
    if (angleIndexDegrees == 214) {
      return -55919;
    }
    if (angleIndexDegrees == 215) {
      return -57357;
    }
    if (angleIndexDegrees == 216) {
      return -58778;
    }
    if (angleIndexDegrees == 217) {
      return -60181;
    }
    if (angleIndexDegrees == 218) {
      return -61566;
    }
    if (angleIndexDegrees == 219) {
      return -62932;
    }
    if (angleIndexDegrees == 220) {
      return -64278;
    }
    if (angleIndexDegrees == 221) {
      return -65605;
    }
    if (angleIndexDegrees == 222) {
      return -66913;
    }
    if (angleIndexDegrees == 223) {
      return -68199;
    }
    if (angleIndexDegrees == 224) {
      return -69465;
    }
    if (angleIndexDegrees == 225) {
      return -70710;
    }
    if (angleIndexDegrees == 226) {
      return -71933;
    }
    if (angleIndexDegrees == 227) {
      return -73135;
    }
    if (angleIndexDegrees == 228) {
      return -74314;
    }
    if (angleIndexDegrees == 229) {
      return -75470;
    }
    if (angleIndexDegrees == 230) {
      return -76604;
    }
    if (angleIndexDegrees == 231) {
      return -77714;
    }
    if (angleIndexDegrees == 232) {
      return -78801;
    }
    if (angleIndexDegrees == 233) {
      return -79863;
    }
    if (angleIndexDegrees == 234) {
      return -80901;
    }
    if (angleIndexDegrees == 235) {
      return -81915;
    }
    if (angleIndexDegrees == 236) {
      return -82903;
    }
    if (angleIndexDegrees == 237) {
      return -83867;
    }
    if (angleIndexDegrees == 238) {
      return -84804;
    }
    if (angleIndexDegrees == 239) {
      return -85716;
    }
    // 240 degrees gives -86602, the negative of the 60-degree entry, since sin(180 + d) = -sin d.
    if (angleIndexDegrees == 240) {
      return -86602;
    }
    if (angleIndexDegrees == 241) {
      return -87461;
    }
    if (angleIndexDegrees == 242) {
      return -88294;
    }
    if (angleIndexDegrees == 243) {
      return -89100;
    }
    if (angleIndexDegrees == 244) {
      return -89879;
    }
    if (angleIndexDegrees == 245) {
      return -90630;
    }
    if (angleIndexDegrees == 246) {
      return -91354;
    }
    if (angleIndexDegrees == 247) {
      return -92050;
    }
    if (angleIndexDegrees == 248) {
      return -92718;
    }
    if (angleIndexDegrees == 249) {
      return -93358;
    }
    if (angleIndexDegrees == 250) {
      return -93969;
    }
    if (angleIndexDegrees == 251) {
      return -94551;
    }
    if (angleIndexDegrees == 252) {
      return -95105;
    }
    if (angleIndexDegrees == 253) {
      return -95630;
    }
    if (angleIndexDegrees == 254) {
      return -96126;
    }
    if (angleIndexDegrees == 255) {
      return -96592;
    }
    if (angleIndexDegrees == 256) {
      return -97029;
    }
    if (angleIndexDegrees == 257) {
      return -97437;
    }
    if (angleIndexDegrees == 258) {
      return -97814;
    }
    if (angleIndexDegrees == 259) {
      return -98162;
    }
    if (angleIndexDegrees == 260) {
      return -98480;
    }
    if (angleIndexDegrees == 261) {
      return -98768;
    }
    if (angleIndexDegrees == 262) {
      return -99026;
    }
    if (angleIndexDegrees == 263) {
      return -99254;
    }
    if (angleIndexDegrees == 264) {
      return -99452;
    }
    if (angleIndexDegrees == 265) {
      return -99619;
    }
    if (angleIndexDegrees == 266) {
      return -99756;
    }
    if (angleIndexDegrees == 267) {
      return -99862;
    }
    if (angleIndexDegrees == 268) {
      return -99939;
    }
    if (angleIndexDegrees == 269) {
      return -99984;
    }
    // 270 is the only degree returning -100000, mirroring 90.
    if (angleIndexDegrees == 270) {
      return -100000;
    }
    if (angleIndexDegrees == 271) {
      return -99984;
    }
    if (angleIndexDegrees == 272) {
      return -99939;
    }
    if (angleIndexDegrees == 273) {
      return -99862;
    }
    if (angleIndexDegrees == 274) {
      return -99756;
    }
    if (angleIndexDegrees == 275) {
      return -99619;
    }
    if (angleIndexDegrees == 276) {
      return -99452;
    }
    if (angleIndexDegrees == 277) {
      return -99254;
    }
    if (angleIndexDegrees == 278) {
      return -99026;
    }
    if (angleIndexDegrees == 279) {
      return -98768;
    }
    if (angleIndexDegrees == 280) {
      return -98480;
    }
    if (angleIndexDegrees == 281) {
      return -98162;
    }
    if (angleIndexDegrees == 282) {
      return -97814;
    }
    if (angleIndexDegrees == 283) {
      return -97437;
    }
    if (angleIndexDegrees == 284) {
      return -97029;
    }
    if (angleIndexDegrees == 285) {
      return -96592;
    }
    if (angleIndexDegrees == 286) {
      return -96126;
    }
    if (angleIndexDegrees == 287) {
      return -95630;
    }
    if (angleIndexDegrees == 288) {
      return -95105;
    }
    if (angleIndexDegrees == 289) {
      return -94551;
    }
    if (angleIndexDegrees == 290) {
      return -93969;
    }
    if (angleIndexDegrees == 291) {
      return -93358;
    }
    if (angleIndexDegrees == 292) {
      return -92718;
    }
    if (angleIndexDegrees == 293) {
      return -92050;
    }
    if (angleIndexDegrees == 294) {
      return -91354;
    }
    if (angleIndexDegrees == 295) {
      return -90630;
    }
    if (angleIndexDegrees == 296) {
      return -89879;
    }
    if (angleIndexDegrees == 297) {
      return -89100;
    }
    if (angleIndexDegrees == 298) {
      return -88294;
    }
    if (angleIndexDegrees == 299) {
      return -87461;
    }
    // 300 degrees gives -86602. With getCosine(300) = 50000, the point at radius 100000 is (50000,
    // -86602).
    if (angleIndexDegrees == 300) {
      return -86602;
    }
    if (angleIndexDegrees == 301) {
      return -85716;
    }
    if (angleIndexDegrees == 302) {
      return -84804;
    }
    if (angleIndexDegrees == 303) {
      return -83867;
    }
    if (angleIndexDegrees == 304) {
      return -82903;
    }
    if (angleIndexDegrees == 305) {
      return -81915;
    }
    if (angleIndexDegrees == 306) {
      return -80901;
    }
    if (angleIndexDegrees == 307) {
      return -79863;
    }
    if (angleIndexDegrees == 308) {
      return -78801;
    }
    if (angleIndexDegrees == 309) {
      return -77714;
    }
    if (angleIndexDegrees == 310) {
      return -76604;
    }
    if (angleIndexDegrees == 311) {
      return -75470;
    }
    if (angleIndexDegrees == 312) {
      return -74314;
    }
    if (angleIndexDegrees == 313) {
      return -73135;
    }
    if (angleIndexDegrees == 314) {
      return -71933;
    }
    // 315 degrees returns -70710 while getCosine(315) returns 70710, giving equal sizes on both
    // axes with opposite signs.
    if (angleIndexDegrees == 315) {
      return -70710;
    }
    if (angleIndexDegrees == 316) {
      return -69465;
    }
    if (angleIndexDegrees == 317) {
      return -68199;
    }
    if (angleIndexDegrees == 318) {
      return -66913;
    }
    if (angleIndexDegrees == 319) {
      return -65605;
    }
    if (angleIndexDegrees == 320) {
      return -64278;
    }
    if (angleIndexDegrees == 321) {
      return -62932;
    }
    if (angleIndexDegrees == 322) {
      return -61566;
    }
    if (angleIndexDegrees == 323) {
      return -60181;
    }
    if (angleIndexDegrees == 324) {
      return -58778;
    }
    if (angleIndexDegrees == 325) {
      return -57357;
    }
    if (angleIndexDegrees == 326) {
      return -55919;
    }
    if (angleIndexDegrees == 327) {
      return -54463;
    }
    if (angleIndexDegrees == 328) {
      return -52991;
    }
    if (angleIndexDegrees == 329) {
      return -51503;
    }
    // 330 degrees gives -50000. Reaching it takes 331 equality tests, which shows the cost of the
    // linear scan late in the table.
    if (angleIndexDegrees == 330) {
      return -50000;
    }
    if (angleIndexDegrees == 331) {
      return -48480;
    }
    if (angleIndexDegrees == 332) {
      return -46947;
    }
    if (angleIndexDegrees == 333) {
      return -45399;
    }
    if (angleIndexDegrees == 334) {
      return -43837;
    }
    if (angleIndexDegrees == 335) {
      return -42261;
    }
    if (angleIndexDegrees == 336) {
      return -40673;
    }
    if (angleIndexDegrees == 337) {
      return -39073;
    }
    if (angleIndexDegrees == 338) {
      return -37460;
    }
    if (angleIndexDegrees == 339) {
      return -35836;
    }
    if (angleIndexDegrees == 340) {
      return -34202;
    }
    if (angleIndexDegrees == 341) {
      return -32556;
    }
    if (angleIndexDegrees == 342) {
      return -30901;
    }
    if (angleIndexDegrees == 343) {
      return -29237;
    }
    if (angleIndexDegrees == 344) {
      return -27563;
    }
    if (angleIndexDegrees == 345) {
      return -25881;
    }
    if (angleIndexDegrees == 346) {
      return -24192;
    }
    if (angleIndexDegrees == 347) {
      return -22495;
    }
    if (angleIndexDegrees == 348) {
      return -20791;
    }
    if (angleIndexDegrees == 349) {
      return -19080;
    }
    if (angleIndexDegrees == 350) {
      return -17364;
    }
    if (angleIndexDegrees == 351) {
      return -15643;
    }
    if (angleIndexDegrees == 352) {
      return -13917;
    }
    if (angleIndexDegrees == 353) {
      return -12186;
    }
    if (angleIndexDegrees == 354) {
      return -10452;
    }
    if (angleIndexDegrees == 355) {
      return -8715;
    }
    if (angleIndexDegrees == 356) {
      return -6975;
    }
    if (angleIndexDegrees == 357) {
      return -5233;
    }
    if (angleIndexDegrees == 358) {
      return -3489;
    }
    // 359 returns -1745, the negative of the entry at 1, so a small turn either side of 0 flips
    // the sign but keeps the size.
    if (angleIndexDegrees == 359) {
      return -1745;
    }
    // Any angle outside 0..359 ends here with 0, including 360 and -1. getCosine also returns 0
    // for these, so an unwrapped angle of 360 gives the point (0, 0) instead of one 100000 from
    // the centre.
    return 0;
  }
}
