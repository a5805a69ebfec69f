/*
 * Empty base class of RangesKt with only a public no-argument constructor.
 */
package util.ranges;

public class RangesKtBase {
    public RangesKtBase() {
    }
}
