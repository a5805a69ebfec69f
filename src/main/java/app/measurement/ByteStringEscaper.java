/*
 * Turns the bytes of a zzdw sequence into a printable string. Printable ASCII bytes pass through
 * unchanged, and quote, apostrophe and backslash bytes get a backslash prefix. Bytes below 32
 * other than 7 to 13, and bytes above 126, become backslash octal escapes.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzdw;

public final class ByteStringEscaper {
    public static String escape(zzdw byteSequenceBase) {
        String str;
        // Capacity starts at the input length, and escapes grow the builder past it as needed.
        StringBuilder sb = new StringBuilder(byteSequenceBase.zza());
        for (int i = 0; i < byteSequenceBase.zza(); i++) {
            int b = byteSequenceBase.zza(i);
            // The quote, apostrophe and backslash checks come before the printable-range test, so
            // these printable characters are escaped rather than copied as they are.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                str = "";
                                break;
                            case 8:
                                str = "";
                                break;
                            case 9:
                                str = "";
                                break;
                            case 10:
                                str = "";
                                break;
                            case 11:
                                str = "";
                                break;
                            case 12:
                                str = "";
                                break;
                            case 13:
                                str = "";
                                break;
                            default:
                                // Bytes 32 to 126 are copied as single characters, and continue
                                // skips the shared append at the end of the loop.
                                if (b >= 32 && b <= 126) {
                                    sb.append((char) b);
                                    continue;
                                } else {
                                    // Non-printable bytes are written as a three-digit octal escape.
                                    sb.append('\\');
                                    // The three digits take bits 7–6, 5–3 and 2–0, each offset by
                                    // 48 to its ASCII digit, so only the low eight bits reach the
                                    // output; e.g. 200 gives 3, 1 and 0, written as \310.
                                    sb.append((char) (((b >>> 6) & 3) + 48));
                                    sb.append((char) (((b >>> 3) & 7) + 48));
                                    sb.append((char) ((b & 7) + 48));
                                    continue;
                                }
                        }
                    } else {
                        str = "\\\\";
                    }
                } else {
                    str = "\\'";
                }
            } else {
                str = "\\\"";
            }
            // Only branches that set str reach this append, because the printable and octal paths
            // continue past it.
            sb.append(str);
        }
        return sb.toString();
    }
}
