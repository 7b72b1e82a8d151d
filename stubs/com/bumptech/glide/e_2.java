package com.bumptech.glide;

import android.text.Html;
import android.text.Spanned;

/** Stand-in for the HTML helper, handed on to Html. */
public final class e_2 {
    public static Spanned e(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
