/*
 * Holds fixed tables of integer attribute IDs, each as a public int array, plus int constants that
 * give the position of single entries inside those arrays. Nothing here runs logic: a caller pairs
 * an array with one of its index constants, so STYLEABLE_1[STYLEABLE_1_INDEX_3] reads 2130968935.
 * Each array and its constants form one unit, because the k in a constant's name equals its value
 * and the slot it selects. Changing an array's order or length therefore means renumbering every
 * constant after the changed slot. Every array is in strictly ascending numeric order, so no ID
 * repeats inside one array, while the same ID can sit at different positions in several arrays.
 */
package app.ui.attrs;

/**
 * 属性ID数组常量，以及各数组中属性的下标常量。
 * <p>
 * 每个 STYLEABLE_n_INDEX_k 常量是 STYLEABLE_n 数组中某个属性的下标。
 */
public final class AttrIds {
  /**
   * Eight IDs at positions 0 to 7. The final modifier only fixes which array the field refers to,
   * and the elements themselves remain writable. Every caller reads this one shared instance, so a
   * write from anywhere would change the value all readers see, and the contents are to be treated
   * as read-only.
   */
  public static final int[] STYLEABLE_1 = new int[]{16842964, 16843919, 16844096, 2130968935, 2130968957, 2130969192, 2130969193, 2130969434};

  /**
   * Index constants are compile-time constants, so their values are copied into each class that
   * uses them. After a constant is renumbered, every reader must be recompiled or it keeps the old
   * position. Value 0 here selects 16842964.
   */
  public static final int STYLEABLE_1_INDEX_0 = 0;

  public static final int STYLEABLE_1_INDEX_1 = 1;

  public static final int STYLEABLE_1_INDEX_2 = 2;

  public static final int STYLEABLE_1_INDEX_3 = 3;

  public static final int STYLEABLE_1_INDEX_4 = 4;

  public static final int STYLEABLE_1_INDEX_5 = 5;

  public static final int STYLEABLE_1_INDEX_6 = 6;

  /**
   * This is the highest valid index for the eight-element array. Index 8 would throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_1_INDEX_7 = 7;

  /**
   * Two IDs. STYLEABLE_2_INDEX_1 selects 2130969190, the second and last slot.
   */
  public static final int[] STYLEABLE_2 = new int[]{2130969189, 2130969190};

  public static final int STYLEABLE_2_INDEX_0 = 0;

  public static final int STYLEABLE_2_INDEX_1 = 1;

  /**
   * Seven IDs. Because the order is ascending, a new ID lying between 2130968652 and 2130969041
   * would go in at position 3. The old positions 3 to 6 would then become 4 to 7, so
   * STYLEABLE_3_INDEX_3 through STYLEABLE_3_INDEX_6 would each have to rise by one.
   */
  public static final int[] STYLEABLE_3 = new int[]{2130968640, 2130968650, 2130968652, 2130969041, 2130969239, 2130969273, 2130969584};

  public static final int STYLEABLE_3_INDEX_0 = 0;

  public static final int STYLEABLE_3_INDEX_1 = 1;

  public static final int STYLEABLE_3_INDEX_2 = 2;

  public static final int STYLEABLE_3_INDEX_3 = 3;

  public static final int STYLEABLE_3_INDEX_4 = 4;

  public static final int STYLEABLE_3_INDEX_5 = 5;

  public static final int STYLEABLE_3_INDEX_6 = 6;

  /**
   * Twelve IDs. The second entry, 2130968935, is also at position 3 of STYLEABLE_1.
   * STYLEABLE_4_INDEX_1 and STYLEABLE_1_INDEX_3 therefore reach the same ID through different
   * arrays, and the two constants cannot be swapped.
   */
  public static final int[] STYLEABLE_4 = new int[]{2130968648, 2130968935, 2130969069, 2130969072, 2130969074, 2130969075, 2130969078, 2130969090, 2130969091, 2130969092, 2130969104, 2130969248};

  public static final int STYLEABLE_4_INDEX_0 = 0;

  public static final int STYLEABLE_4_INDEX_1 = 1;

  public static final int STYLEABLE_4_INDEX_2 = 2;

  public static final int STYLEABLE_4_INDEX_3 = 3;

  public static final int STYLEABLE_4_INDEX_4 = 4;

  public static final int STYLEABLE_4_INDEX_5 = 5;

  public static final int STYLEABLE_4_INDEX_6 = 6;

  public static final int STYLEABLE_4_INDEX_7 = 7;

  public static final int STYLEABLE_4_INDEX_8 = 8;

  public static final int STYLEABLE_4_INDEX_9 = 9;

  public static final int STYLEABLE_4_INDEX_10 = 10;

  public static final int STYLEABLE_4_INDEX_11 = 11;

  /**
   * Thirteen IDs. The named constants below cover positions 0 to 11, so the last entry,
   * 2130969366, is reached only with a literal 12 or by scanning the array.
   */
  public static final int[] STYLEABLE_5 = new int[]{16843840, 2130968648, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130969018, 2130969363, 2130969366};

  public static final int STYLEABLE_5_INDEX_0 = 0;

  public static final int STYLEABLE_5_INDEX_1 = 1;

  public static final int STYLEABLE_5_INDEX_2 = 2;

  public static final int STYLEABLE_5_INDEX_3 = 3;

  public static final int STYLEABLE_5_INDEX_4 = 4;

  public static final int STYLEABLE_5_INDEX_5 = 5;

  public static final int STYLEABLE_5_INDEX_6 = 6;

  public static final int STYLEABLE_5_INDEX_7 = 7;

  public static final int STYLEABLE_5_INDEX_8 = 8;

  public static final int STYLEABLE_5_INDEX_9 = 9;

  public static final int STYLEABLE_5_INDEX_10 = 10;

  public static final int STYLEABLE_5_INDEX_11 = 11;

  /**
   * Thirteen IDs with a single named position.
   */
  public static final int[] STYLEABLE_6 = new int[]{16843071, 16843072, 2130968731, 2130968732, 2130968733, 2130968736, 2130968737, 2130968740, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857};

  /**
   * Positions are zero-based, so index 3 selects the fourth entry, 2130968733.
   */
  public static final int STYLEABLE_6_INDEX_3 = 3;

  /**
   * Forty-one IDs at positions 0 to 40, the second-longest array here after STYLEABLE_38. The
   * ascending order places the six values below 2130968747 at positions 0 to 5, ahead of all the
   * larger ones.
   */
  public static final int[] STYLEABLE_7 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968767, 2130968768, 2130968769, 2130968771, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968948, 2130969029, 2130969045, 2130969050, 2130969346, 2130969363, 2130969366, 2130969397, 2130969509, 2130969513};

  public static final int STYLEABLE_7_INDEX_0 = 0;

  public static final int STYLEABLE_7_INDEX_1 = 1;

  public static final int STYLEABLE_7_INDEX_2 = 2;

  public static final int STYLEABLE_7_INDEX_3 = 3;

  public static final int STYLEABLE_7_INDEX_4 = 4;

  public static final int STYLEABLE_7_INDEX_5 = 5;

  public static final int STYLEABLE_7_INDEX_6 = 6;

  public static final int STYLEABLE_7_INDEX_7 = 7;

  public static final int STYLEABLE_7_INDEX_8 = 8;

  public static final int STYLEABLE_7_INDEX_9 = 9;

  public static final int STYLEABLE_7_INDEX_10 = 10;

  public static final int STYLEABLE_7_INDEX_11 = 11;

  public static final int STYLEABLE_7_INDEX_12 = 12;

  public static final int STYLEABLE_7_INDEX_13 = 13;

  public static final int STYLEABLE_7_INDEX_14 = 14;

  public static final int STYLEABLE_7_INDEX_15 = 15;

  public static final int STYLEABLE_7_INDEX_16 = 16;

  public static final int STYLEABLE_7_INDEX_17 = 17;

  public static final int STYLEABLE_7_INDEX_18 = 18;

  public static final int STYLEABLE_7_INDEX_19 = 19;

  public static final int STYLEABLE_7_INDEX_20 = 20;

  public static final int STYLEABLE_7_INDEX_21 = 21;

  public static final int STYLEABLE_7_INDEX_22 = 22;

  public static final int STYLEABLE_7_INDEX_23 = 23;

  public static final int STYLEABLE_7_INDEX_24 = 24;

  public static final int STYLEABLE_7_INDEX_25 = 25;

  public static final int STYLEABLE_7_INDEX_26 = 26;

  public static final int STYLEABLE_7_INDEX_27 = 27;

  public static final int STYLEABLE_7_INDEX_28 = 28;

  public static final int STYLEABLE_7_INDEX_29 = 29;

  public static final int STYLEABLE_7_INDEX_30 = 30;

  public static final int STYLEABLE_7_INDEX_31 = 31;

  public static final int STYLEABLE_7_INDEX_32 = 32;

  public static final int STYLEABLE_7_INDEX_33 = 33;

  public static final int STYLEABLE_7_INDEX_34 = 34;

  public static final int STYLEABLE_7_INDEX_35 = 35;

  public static final int STYLEABLE_7_INDEX_36 = 36;

  /**
   * Positions 36 and 38 are named but 37 is not, so these constants are not one contiguous run. A
   * value cannot be inferred from where its constant is declared; position 37 holds 2130969366.
   */
  public static final int STYLEABLE_7_INDEX_38 = 38;

  public static final int STYLEABLE_7_INDEX_39 = 39;

  public static final int STYLEABLE_7_INDEX_40 = 40;

  /**
   * Seven IDs. Positions 1 to 3 hold the consecutive values 2130968763 to 2130968765, between
   * 2130968746 and the three larger IDs.
   */
  public static final int[] STYLEABLE_8 = new int[]{2130968746, 2130968763, 2130968764, 2130968765, 2130969362, 2130969403, 2130969404};

  public static final int STYLEABLE_8_INDEX_0 = 0;

  public static final int STYLEABLE_8_INDEX_1 = 1;

  public static final int STYLEABLE_8_INDEX_2 = 2;

  public static final int STYLEABLE_8_INDEX_3 = 3;

  public static final int STYLEABLE_8_INDEX_4 = 4;

  public static final int STYLEABLE_8_INDEX_5 = 5;

  public static final int STYLEABLE_8_INDEX_6 = 6;

  /**
   * Seventeen IDs. Positions 3 to 9 hold the consecutive run 2130968958 to 2130968964, so inside
   * that run index and ID step together: STYLEABLE_9_INDEX_5 selects 2130968960.
   */
  public static final int[] STYLEABLE_9 = new int[]{2130968798, 2130968799, 2130968858, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969243, 2130969353, 2130969355, 2130969435, 2130969531, 2130969532, 2130969542};

  public static final int STYLEABLE_9_INDEX_0 = 0;

  public static final int STYLEABLE_9_INDEX_1 = 1;

  public static final int STYLEABLE_9_INDEX_2 = 2;

  public static final int STYLEABLE_9_INDEX_3 = 3;

  public static final int STYLEABLE_9_INDEX_4 = 4;

  public static final int STYLEABLE_9_INDEX_5 = 5;

  public static final int STYLEABLE_9_INDEX_6 = 6;

  public static final int STYLEABLE_9_INDEX_7 = 7;

  public static final int STYLEABLE_9_INDEX_8 = 8;

  public static final int STYLEABLE_9_INDEX_9 = 9;

  public static final int STYLEABLE_9_INDEX_10 = 10;

  public static final int STYLEABLE_9_INDEX_11 = 11;

  public static final int STYLEABLE_9_INDEX_12 = 12;

  public static final int STYLEABLE_9_INDEX_13 = 13;

  public static final int STYLEABLE_9_INDEX_14 = 14;

  public static final int STYLEABLE_9_INDEX_15 = 15;

  public static final int STYLEABLE_9_INDEX_16 = 16;

  /**
   * Two IDs, 2130969118 and 2130969119, at positions 0 and 1.
   */
  public static final int[] STYLEABLE_10 = new int[]{2130969118, 2130969119};

  public static final int STYLEABLE_10_INDEX_0 = 0;

  public static final int STYLEABLE_10_INDEX_1 = 1;

  /**
   * STYLEABLE_11 and STYLEABLE_13 both start with 2130968661, so index 0 reads that same ID from
   * either array.
   */
  public static final int[] STYLEABLE_11 = new int[]{2130968661, 2130968662};

  public static final int STYLEABLE_11_INDEX_0 = 0;

  public static final int STYLEABLE_11_INDEX_1 = 1;

  /**
   * Seventeen IDs, with 2130968935 at position 4. Positions 13 and 14 hold 2130969363 and
   * 2130969366.
   */
  public static final int[] STYLEABLE_12 = new int[]{16842766, 2130968648, 2130968649, 2130968672, 2130968935, 2130968948, 2130968972, 2130968973, 2130969029, 2130969042, 2130969241, 2130969321, 2130969346, 2130969363, 2130969366, 2130969397, 2130969579};

  public static final int STYLEABLE_12_INDEX_0 = 0;

  public static final int STYLEABLE_12_INDEX_1 = 1;

  public static final int STYLEABLE_12_INDEX_2 = 2;

  public static final int STYLEABLE_12_INDEX_3 = 3;

  public static final int STYLEABLE_12_INDEX_4 = 4;

  public static final int STYLEABLE_12_INDEX_5 = 5;

  public static final int STYLEABLE_12_INDEX_6 = 6;

  public static final int STYLEABLE_12_INDEX_7 = 7;

  public static final int STYLEABLE_12_INDEX_8 = 8;

  public static final int STYLEABLE_12_INDEX_9 = 9;

  public static final int STYLEABLE_12_INDEX_10 = 10;

  public static final int STYLEABLE_12_INDEX_11 = 11;

  public static final int STYLEABLE_12_INDEX_12 = 12;

  /**
   * The named positions jump from 12 to 15, so a reader of the entries at 13 and 14 must use those
   * literals.
   */
  public static final int STYLEABLE_12_INDEX_15 = 15;

  public static final int STYLEABLE_12_INDEX_16 = 16;

  /**
   * A one-element array whose only valid index is 0.
   */
  public static final int[] STYLEABLE_13 = new int[]{2130968661};

  public static final int STYLEABLE_13_INDEX_0 = 0;

  /**
   * Two IDs, 2130969086 and 2130969196, at positions 0 and 1.
   */
  public static final int[] STYLEABLE_14 = new int[]{2130969086, 2130969196};

  public static final int STYLEABLE_14_INDEX_0 = 0;

  public static final int STYLEABLE_14_INDEX_1 = 1;

  /**
   * Three IDs. The two smaller values come first because of the ascending order, which leaves
   * 2130969015 at position 2.
   */
  public static final int[] STYLEABLE_15 = new int[]{16843017, 16843264, 2130969015};

  public static final int STYLEABLE_15_INDEX_0 = 0;

  public static final int STYLEABLE_15_INDEX_1 = 1;

  public static final int STYLEABLE_15_INDEX_2 = 2;

  public static final int[] STYLEABLE_16 = new int[]{2130969287, 2130969289, 2130969290};

  public static final int STYLEABLE_16_INDEX_0 = 0;

  public static final int STYLEABLE_16_INDEX_1 = 1;

  public static final int STYLEABLE_16_INDEX_2 = 2;

  public static final int[] STYLEABLE_17 = new int[]{2130968641, 2130968642, 2130968643, 2130968644};

  public static final int STYLEABLE_17_INDEX_0 = 0;

  public static final int STYLEABLE_17_INDEX_1 = 1;

  public static final int STYLEABLE_17_INDEX_2 = 2;

  public static final int STYLEABLE_17_INDEX_3 = 3;

  /**
   * A single entry, so STYLEABLE_18_INDEX_0 is the only usable index.
   */
  public static final int[] STYLEABLE_18 = new int[]{16843296};

  public static final int STYLEABLE_18_INDEX_0 = 0;

  /**
   * Twenty-one IDs, with 2130968935 at position 9 here. The named constants cover positions 0 to
   * 16 and 19 to 20.
   */
  public static final int[] STYLEABLE_19 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968648, 2130968649, 2130968867, 2130968935, 2130969043, 2130969046, 2130969048, 2130969049, 2130969051, 2130969052, 2130969346, 2130969363, 2130969366, 2130969436, 2130969437};

  public static final int STYLEABLE_19_INDEX_0 = 0;

  public static final int STYLEABLE_19_INDEX_1 = 1;

  public static final int STYLEABLE_19_INDEX_2 = 2;

  public static final int STYLEABLE_19_INDEX_3 = 3;

  public static final int STYLEABLE_19_INDEX_4 = 4;

  public static final int STYLEABLE_19_INDEX_5 = 5;

  public static final int STYLEABLE_19_INDEX_6 = 6;

  public static final int STYLEABLE_19_INDEX_7 = 7;

  public static final int STYLEABLE_19_INDEX_8 = 8;

  public static final int STYLEABLE_19_INDEX_9 = 9;

  public static final int STYLEABLE_19_INDEX_10 = 10;

  public static final int STYLEABLE_19_INDEX_11 = 11;

  public static final int STYLEABLE_19_INDEX_12 = 12;

  public static final int STYLEABLE_19_INDEX_13 = 13;

  public static final int STYLEABLE_19_INDEX_14 = 14;

  public static final int STYLEABLE_19_INDEX_15 = 15;

  public static final int STYLEABLE_19_INDEX_16 = 16;

  /**
   * The named positions skip from 16 to 19. Positions 17 and 18 hold 2130969363 and 2130969366.
   */
  public static final int STYLEABLE_19_INDEX_19 = 19;

  public static final int STYLEABLE_19_INDEX_20 = 20;

  /**
   * Nine IDs. The named positions start at 1, so the leading 16843277 has no constant.
   */
  public static final int[] STYLEABLE_20 = new int[]{16843277, 2130968891, 2130968892, 2130968893, 2130968894, 2130969328, 2130969605, 2130969606, 2130969607};

  /**
   * Selects 2130968891, the first value after the single small ID at position 0.
   */
  public static final int STYLEABLE_20_INDEX_1 = 1;

  public static final int STYLEABLE_20_INDEX_2 = 2;

  public static final int STYLEABLE_20_INDEX_3 = 3;

  public static final int STYLEABLE_20_INDEX_4 = 4;

  public static final int STYLEABLE_20_INDEX_5 = 5;

  public static final int STYLEABLE_20_INDEX_6 = 6;

  public static final int STYLEABLE_20_INDEX_7 = 7;

  public static final int STYLEABLE_20_INDEX_8 = 8;

  /**
   * Ten IDs. Positions 0 to 3 hold 16843191 to 16843194, the same values found at positions 1 to 4
   * of STYLEABLE_19. They sit one slot lower here because STYLEABLE_19 opens with 16842964.
   */
  public static final int[] STYLEABLE_21 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969070, 2130969079, 2130969080, 2130969087, 2130969088, 2130969092};

  public static final int STYLEABLE_21_INDEX_0 = 0;

  public static final int STYLEABLE_21_INDEX_1 = 1;

  public static final int STYLEABLE_21_INDEX_2 = 2;

  public static final int STYLEABLE_21_INDEX_3 = 3;

  public static final int STYLEABLE_21_INDEX_4 = 4;

  public static final int STYLEABLE_21_INDEX_5 = 5;

  public static final int STYLEABLE_21_INDEX_6 = 6;

  public static final int STYLEABLE_21_INDEX_7 = 7;

  public static final int STYLEABLE_21_INDEX_8 = 8;

  public static final int STYLEABLE_21_INDEX_9 = 9;

  /**
   * Ten IDs. The named positions are 0 to 4 plus 8 and 9.
   */
  public static final int[] STYLEABLE_22 = new int[]{16843237, 2130968734, 2130968747, 2130968749, 2130969346, 2130969363, 2130969366, 2130969430, 2130969436, 2130969437};

  public static final int STYLEABLE_22_INDEX_0 = 0;

  public static final int STYLEABLE_22_INDEX_1 = 1;

  public static final int STYLEABLE_22_INDEX_2 = 2;

  public static final int STYLEABLE_22_INDEX_3 = 3;

  public static final int STYLEABLE_22_INDEX_4 = 4;

  /**
   * Selects 2130969436. Positions 5 to 7 between this and STYLEABLE_22_INDEX_4 hold 2130969363,
   * 2130969366 and 2130969430.
   */
  public static final int STYLEABLE_22_INDEX_8 = 8;

  public static final int STYLEABLE_22_INDEX_9 = 9;

  /**
   * Two IDs, 2130968704 and 2130969581.
   */
  public static final int[] STYLEABLE_23 = new int[]{2130968704, 2130969581};

  public static final int STYLEABLE_23_INDEX_0 = 0;

  public static final int STYLEABLE_23_INDEX_1 = 1;

  /**
   * Holds the same two IDs in the same order as STYLEABLE_23, but as a separate array object. An
   * == test between the two is false while Arrays.equals is true, and a write to one leaves the
   * other unchanged.
   */
  public static final int[] STYLEABLE_24 = new int[]{2130968704, 2130969581};

  public static final int STYLEABLE_24_INDEX_0 = 0;

  public static final int STYLEABLE_24_INDEX_1 = 1;

  /**
   * Holds only 2130969363 and 2130969366. The same pair sits at 13 and 14 in STYLEABLE_12 and at
   * 36 and 37 in STYLEABLE_7, so its indices differ from array to array.
   */
  public static final int[] STYLEABLE_25 = new int[]{2130969363, 2130969366};

  public static final int STYLEABLE_25_INDEX_0 = 0;

  public static final int STYLEABLE_25_INDEX_1 = 1;

  /**
   * Two IDs, 16844159 and 2130969195.
   */
  public static final int[] STYLEABLE_26 = new int[]{16844159, 2130969195};

  public static final int STYLEABLE_26_INDEX_0 = 0;

  public static final int STYLEABLE_26_INDEX_1 = 1;

  /**
   * Equals STYLEABLE_26 with 16842804 added in front, so each shared ID's index is one higher. For
   * example, 2130969195 is at position 1 in STYLEABLE_26 but at position 2 here.
   */
  public static final int[] STYLEABLE_27 = new int[]{16842804, 16844159, 2130969195};

  public static final int STYLEABLE_27_INDEX_0 = 0;

  public static final int STYLEABLE_27_INDEX_1 = 1;

  public static final int STYLEABLE_27_INDEX_2 = 2;

  /**
   * A single entry, 2130969066.
   */
  public static final int[] STYLEABLE_28 = new int[]{2130969066};

  public static final int STYLEABLE_28_INDEX_0 = 0;

  /**
   * A single entry, 2130968668.
   */
  public static final int[] STYLEABLE_29 = new int[]{2130968668};

  public static final int STYLEABLE_29_INDEX_0 = 0;

  /**
   * Ten IDs in two consecutive runs, 2130968862 to 2130968866 and 2130968868 to 2130968872.
   * Because 2130968867 is absent, position 5 holds 2130968868 rather than 2130968867.
   */
  public static final int[] STYLEABLE_30 = new int[]{2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872};

  public static final int STYLEABLE_30_INDEX_0 = 0;

  public static final int STYLEABLE_30_INDEX_1 = 1;

  public static final int STYLEABLE_30_INDEX_2 = 2;

  public static final int STYLEABLE_30_INDEX_3 = 3;

  public static final int STYLEABLE_30_INDEX_4 = 4;

  public static final int STYLEABLE_30_INDEX_5 = 5;

  public static final int STYLEABLE_30_INDEX_6 = 6;

  public static final int STYLEABLE_30_INDEX_7 = 7;

  public static final int STYLEABLE_30_INDEX_8 = 8;

  public static final int STYLEABLE_30_INDEX_9 = 9;

  /**
   * Four IDs, with constants only for positions 2 and 3. These select 2130969436 and 2130969437;
   * positions 0 and 1 hold 2130969363 and 2130969366.
   */
  public static final int[] STYLEABLE_31 = new int[]{2130969363, 2130969366, 2130969436, 2130969437};

  public static final int STYLEABLE_31_INDEX_2 = 2;

  public static final int STYLEABLE_31_INDEX_3 = 3;

  /**
   * Nineteen IDs. Named constants cover every position except 1, which holds 16842788.
   */
  public static final int[] STYLEABLE_32 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969020, 2130969021, 2130969097, 2130969103, 2130969517, 2130969518, 2130969519, 2130969523, 2130969524, 2130969525, 2130969553, 2130969554, 2130969555, 2130969556};

  public static final int STYLEABLE_32_INDEX_0 = 0;

  public static final int STYLEABLE_32_INDEX_2 = 2;

  public static final int STYLEABLE_32_INDEX_3 = 3;

  public static final int STYLEABLE_32_INDEX_4 = 4;

  public static final int STYLEABLE_32_INDEX_5 = 5;

  public static final int STYLEABLE_32_INDEX_6 = 6;

  public static final int STYLEABLE_32_INDEX_7 = 7;

  public static final int STYLEABLE_32_INDEX_8 = 8;

  public static final int STYLEABLE_32_INDEX_9 = 9;

  public static final int STYLEABLE_32_INDEX_10 = 10;

  public static final int STYLEABLE_32_INDEX_11 = 11;

  public static final int STYLEABLE_32_INDEX_12 = 12;

  public static final int STYLEABLE_32_INDEX_13 = 13;

  public static final int STYLEABLE_32_INDEX_14 = 14;

  public static final int STYLEABLE_32_INDEX_15 = 15;

  public static final int STYLEABLE_32_INDEX_16 = 16;

  public static final int STYLEABLE_32_INDEX_17 = 17;

  public static final int STYLEABLE_32_INDEX_18 = 18;

  /**
   * Eight IDs. Position 6 holds 2130968935, making this the fifth array in the class to contain
   * that ID.
   */
  public static final int[] STYLEABLE_33 = new int[]{16843039, 2130968608, 2130968624, 2130968645, 2130968648, 2130968649, 2130968935, 2130969237};

  public static final int STYLEABLE_33_INDEX_0 = 0;

  public static final int STYLEABLE_33_INDEX_1 = 1;

  public static final int STYLEABLE_33_INDEX_2 = 2;

  public static final int STYLEABLE_33_INDEX_3 = 3;

  public static final int STYLEABLE_33_INDEX_4 = 4;

  public static final int STYLEABLE_33_INDEX_5 = 5;

  public static final int STYLEABLE_33_INDEX_6 = 6;

  public static final int STYLEABLE_33_INDEX_7 = 7;

  /**
   * A single entry, 2130969581. The same value is the last element of both STYLEABLE_23 and
   * STYLEABLE_24.
   */
  public static final int[] STYLEABLE_34 = new int[]{2130969581};

  public static final int STYLEABLE_34_INDEX_0 = 0;

  /**
   * Twenty-five IDs, all of them named. The values run consecutively from 2130969452 to 2130969473
   * at positions 0 to 21, then skip 2130969474, so position 22 holds 2130969475.
   */
  public static final int[] STYLEABLE_35 = new int[]{2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969475, 2130969476, 2130969477};

  public static final int STYLEABLE_35_INDEX_0 = 0;

  public static final int STYLEABLE_35_INDEX_1 = 1;

  public static final int STYLEABLE_35_INDEX_2 = 2;

  public static final int STYLEABLE_35_INDEX_3 = 3;

  public static final int STYLEABLE_35_INDEX_4 = 4;

  public static final int STYLEABLE_35_INDEX_5 = 5;

  public static final int STYLEABLE_35_INDEX_6 = 6;

  public static final int STYLEABLE_35_INDEX_7 = 7;

  public static final int STYLEABLE_35_INDEX_8 = 8;

  public static final int STYLEABLE_35_INDEX_9 = 9;

  public static final int STYLEABLE_35_INDEX_10 = 10;

  public static final int STYLEABLE_35_INDEX_11 = 11;

  public static final int STYLEABLE_35_INDEX_12 = 12;

  public static final int STYLEABLE_35_INDEX_13 = 13;

  public static final int STYLEABLE_35_INDEX_14 = 14;

  public static final int STYLEABLE_35_INDEX_15 = 15;

  public static final int STYLEABLE_35_INDEX_16 = 16;

  public static final int STYLEABLE_35_INDEX_17 = 17;

  public static final int STYLEABLE_35_INDEX_18 = 18;

  public static final int STYLEABLE_35_INDEX_19 = 19;

  public static final int STYLEABLE_35_INDEX_20 = 20;

  public static final int STYLEABLE_35_INDEX_21 = 21;

  public static final int STYLEABLE_35_INDEX_22 = 22;

  public static final int STYLEABLE_35_INDEX_23 = 23;

  public static final int STYLEABLE_35_INDEX_24 = 24;

  /**
   * Sixteen IDs, twelve small values followed by four larger ones. The named positions are 0 to
   * 10, 12 and 14.
   */
  public static final int[] STYLEABLE_36 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969005, 2130969013, 2130969482, 2130969512};

  public static final int STYLEABLE_36_INDEX_0 = 0;

  public static final int STYLEABLE_36_INDEX_1 = 1;

  public static final int STYLEABLE_36_INDEX_2 = 2;

  public static final int STYLEABLE_36_INDEX_3 = 3;

  public static final int STYLEABLE_36_INDEX_4 = 4;

  public static final int STYLEABLE_36_INDEX_5 = 5;

  public static final int STYLEABLE_36_INDEX_6 = 6;

  public static final int STYLEABLE_36_INDEX_7 = 7;

  public static final int STYLEABLE_36_INDEX_8 = 8;

  public static final int STYLEABLE_36_INDEX_9 = 9;

  public static final int STYLEABLE_36_INDEX_10 = 10;

  /**
   * Selects 2130969005, the first of the four larger IDs. Position 11 before it holds 16844165.
   */
  public static final int STYLEABLE_36_INDEX_12 = 12;

  public static final int STYLEABLE_36_INDEX_14 = 14;

  /**
   * A single entry, 2130969510.
   */
  public static final int[] STYLEABLE_37 = new int[]{2130969510};

  public static final int STYLEABLE_37_INDEX_0 = 0;

  /**
   * The largest array, with 62 IDs at positions 0 to 61. Consecutive runs such as 2130968678 to
   * 2130968688 fill positions 3 to 13, so inside a run the index grows by the same step as the ID:
   * position 8 holds 2130968683.
   */
  public static final int[] STYLEABLE_38 = new int[]{16842766, 16842906, 16843088, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130969025, 2130969026, 2130969027, 2130969028, 2130969033, 2130969035, 2130969037, 2130969038, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969309, 2130969310, 2130969311, 2130969317, 2130969318, 2130969319, 2130969363, 2130969366, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969444, 2130969445, 2130969446};

  public static final int STYLEABLE_38_INDEX_0 = 0;

  public static final int STYLEABLE_38_INDEX_1 = 1;

  public static final int STYLEABLE_38_INDEX_2 = 2;

  public static final int STYLEABLE_38_INDEX_3 = 3;

  public static final int STYLEABLE_38_INDEX_4 = 4;

  public static final int STYLEABLE_38_INDEX_5 = 5;

  public static final int STYLEABLE_38_INDEX_6 = 6;

  public static final int STYLEABLE_38_INDEX_7 = 7;

  public static final int STYLEABLE_38_INDEX_8 = 8;

  public static final int STYLEABLE_38_INDEX_9 = 9;

  public static final int STYLEABLE_38_INDEX_10 = 10;

  public static final int STYLEABLE_38_INDEX_11 = 11;

  public static final int STYLEABLE_38_INDEX_12 = 12;

  public static final int STYLEABLE_38_INDEX_13 = 13;

  public static final int STYLEABLE_38_INDEX_14 = 14;

  public static final int STYLEABLE_38_INDEX_15 = 15;

  public static final int STYLEABLE_38_INDEX_16 = 16;

  public static final int STYLEABLE_38_INDEX_17 = 17;

  public static final int STYLEABLE_38_INDEX_18 = 18;

  public static final int STYLEABLE_38_INDEX_19 = 19;

  public static final int STYLEABLE_38_INDEX_20 = 20;

  public static final int STYLEABLE_38_INDEX_21 = 21;

  public static final int STYLEABLE_38_INDEX_22 = 22;

  public static final int STYLEABLE_38_INDEX_23 = 23;

  public static final int STYLEABLE_38_INDEX_24 = 24;

  public static final int STYLEABLE_38_INDEX_25 = 25;

  public static final int STYLEABLE_38_INDEX_26 = 26;

  public static final int STYLEABLE_38_INDEX_27 = 27;

  public static final int STYLEABLE_38_INDEX_28 = 28;

  public static final int STYLEABLE_38_INDEX_29 = 29;

  public static final int STYLEABLE_38_INDEX_30 = 30;

  public static final int STYLEABLE_38_INDEX_31 = 31;

  public static final int STYLEABLE_38_INDEX_32 = 32;

  public static final int STYLEABLE_38_INDEX_33 = 33;

  public static final int STYLEABLE_38_INDEX_34 = 34;

  public static final int STYLEABLE_38_INDEX_35 = 35;

  public static final int STYLEABLE_38_INDEX_36 = 36;

  public static final int STYLEABLE_38_INDEX_37 = 37;

  public static final int STYLEABLE_38_INDEX_38 = 38;

  public static final int STYLEABLE_38_INDEX_39 = 39;

  public static final int STYLEABLE_38_INDEX_40 = 40;

  public static final int STYLEABLE_38_INDEX_41 = 41;

  public static final int STYLEABLE_38_INDEX_42 = 42;

  public static final int STYLEABLE_38_INDEX_43 = 43;

  public static final int STYLEABLE_38_INDEX_44 = 44;

  public static final int STYLEABLE_38_INDEX_45 = 45;

  public static final int STYLEABLE_38_INDEX_46 = 46;

  public static final int STYLEABLE_38_INDEX_47 = 47;

  public static final int STYLEABLE_38_INDEX_48 = 48;

  public static final int STYLEABLE_38_INDEX_49 = 49;

  public static final int STYLEABLE_38_INDEX_50 = 50;

  public static final int STYLEABLE_38_INDEX_51 = 51;

  /**
   * The named positions jump from 51 to 54. Positions 52 and 53 hold 2130969363 and 2130969366.
   */
  public static final int STYLEABLE_38_INDEX_54 = 54;

  public static final int STYLEABLE_38_INDEX_55 = 55;

  public static final int STYLEABLE_38_INDEX_56 = 56;

  public static final int STYLEABLE_38_INDEX_57 = 57;

  public static final int STYLEABLE_38_INDEX_58 = 58;

  public static final int STYLEABLE_38_INDEX_59 = 59;

  public static final int STYLEABLE_38_INDEX_60 = 60;

  public static final int STYLEABLE_38_INDEX_61 = 61;

  /**
   * Three IDs beginning with 16842804, the same value that opens STYLEABLE_7, STYLEABLE_27 and
   * STYLEABLE_40.
   */
  public static final int[] STYLEABLE_39 = new int[]{16842804, 2130968946, 2130968947};

  public static final int STYLEABLE_39_INDEX_0 = 0;

  public static final int STYLEABLE_39_INDEX_1 = 1;

  public static final int STYLEABLE_39_INDEX_2 = 2;

  /**
   * Seven IDs, with the six small values ahead of 2130968648 at position 6.
   */
  public static final int[] STYLEABLE_40 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968648};

  public static final int STYLEABLE_40_INDEX_0 = 0;

  public static final int STYLEABLE_40_INDEX_1 = 1;

  public static final int STYLEABLE_40_INDEX_2 = 2;

  public static final int STYLEABLE_40_INDEX_3 = 3;

  public static final int STYLEABLE_40_INDEX_4 = 4;

  public static final int STYLEABLE_40_INDEX_5 = 5;

  /**
   * This is the highest valid index for the seven-element array. Reading position 7 would throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_40_INDEX_6 = 6;
}
