/*
 * Maps a recipient to its short name. showMessage passes the shared INSTANCE to joinToString to
 * build the recipient line of an outgoing message; a null recipient throws at the parameter check.
 */
package com.tornetra.client.feature.messageinfo.view;

import app.viewmodel.UserViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecipientNameExtractor extends Lambda<CharSequence> implements Function1<UserViewModel, CharSequence> {
    public static final RecipientNameExtractor INSTANCE = new RecipientNameExtractor();

    public RecipientNameExtractor() {
        super(1);
    }

    @Override
    public final CharSequence invoke(UserViewModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getShortName();
    }
}
