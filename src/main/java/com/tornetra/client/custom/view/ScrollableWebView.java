/*
 * WebView subclass that adds nothing beyond the three usual view constructors, so layouts such as
 * fragment_extra_menu_section can inflate it by class name.
 */
package com.tornetra.client.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The web view that shows an announcement's HTML text (activity_announcement_info's webMessage).
 */
public final class ScrollableWebView extends WebView {
    public ScrollableWebView(Context context) {
        // The null check runs only after WebView's constructor has already been given the context.
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ScrollableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ScrollableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
