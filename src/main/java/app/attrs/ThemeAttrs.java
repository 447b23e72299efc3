/*
 * Exposes a shared one-element int array holding a single fixed id.
 */
package app.attrs;

public final class ThemeAttrs {
  public static final int[] attrs = new int[] { 2130968975 };
}
