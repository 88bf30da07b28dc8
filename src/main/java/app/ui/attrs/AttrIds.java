/*
 * Holds a fixed, shared array of integer attribute resource ids.
 */
package app.ui.attrs;

public final class AttrIds {
  public static final int[] ids = {
    2130969134,
    2130969135,
    2130969136,
    2130969137,
    2130969138,
    2130969139,
    2130969140
  };
}
