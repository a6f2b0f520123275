/*
 * Lists the two floating-point widths, 32-bit and 64-bit.
 */
package app.json;

public enum FloatPrecision {
  FLOAT_32,
  FLOAT_64
}
