/*
 * Holds a fixed, shared array of integer style resource ids.
 */
package app.ui.styles;

/**
 * Resource Id Holder
 */
public final class StyleIds {
  public static final int[] ids = {
    2130968736,
    2130968737,
    2130968738,
    2130968739
  };
}
