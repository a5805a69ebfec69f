/*
 * Integer IDs for attribute resources covering alpha, fonts and font providers, coordinator layout
 * children (anchors, keylines, inset edges, behavior) and status bar background. Every field is
 * set from a literal at its declaration except coordinatorLayoutStyle, which the static block
 * assigns.
 */
package app.resourceids;

/**
 * attr 资源 ID。
 */
public final class Attr {
    public static final int alpha = 2130903086;
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130903438;
    public static final int fontProviderAuthority = 2130903440;
    public static final int fontProviderCerts = 2130903441;
    public static final int fontProviderFetchStrategy = 2130903442;
    public static final int fontProviderFetchTimeout = 2130903443;
    public static final int fontProviderPackage = 2130903444;
    public static final int fontProviderQuery = 2130903445;
    public static final int fontStyle = 2130903447;
    public static final int fontVariationSettings = 2130903448;
    public static final int fontWeight = 2130903449;
    public static final int keylines = 2130903530;
    public static final int layout_anchor = 2130903540;
    public static final int layout_anchorGravity = 2130903541;
    public static final int layout_behavior = 2130903542;
    public static final int layout_dodgeInsetEdges = 2130903591;
    public static final int layout_insetEdge = 2130903604;
    public static final int layout_keyline = 2130903605;
    public static final int statusBarBackground = 2130903872;
    public static final int ttcIndex = 2130904032;

    static {
        // Assigning the value here rather than at the declaration means it is not a compile-time
        // constant. Other classes therefore read it when this class loads instead of inlining it.
        coordinatorLayoutStyle = 2130903297;
    }
}
