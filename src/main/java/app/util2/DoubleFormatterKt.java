/*
 * Formats a nullable Double without a trailing ".0": 3.0 gives "3", 2.5 gives "2.5", null gives
 * "".
 */
package app.util2;

public final class DoubleFormatterKt {
   public static final String formatDoubleTrimmed(Double value) {
      if (value == null) {
         return "";
      } else {
         double divisor = 1;
         boolean isInteger = (value % divisor) == 0;
         return isInteger ? String.valueOf(value.intValue()) : value.toString();
      }
   }
}
