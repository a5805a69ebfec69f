/*
 * Integer IDs for style resources used for notification text, notification action widgets and a
 * coordinator layout widget. Widget_Support_CoordinatorLayout is assigned in the static block, so
 * it is not a compile-time constant and is read at run time.
 */
package app.resourceids;

// 应用样式。
public final class Style {
    public static final int TextAppearance_Compat_Notification = 2131755401;
    public static final int TextAppearance_Compat_Notification_Info = 2131755402;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755403;
    public static final int TextAppearance_Compat_Notification_Time = 2131755404;
    public static final int TextAppearance_Compat_Notification_Title = 2131755405;
    public static final int Widget_Compat_NotificationActionContainer = 2131755645;
    public static final int Widget_Compat_NotificationActionText = 2131755646;
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2131755777;
    }
}
