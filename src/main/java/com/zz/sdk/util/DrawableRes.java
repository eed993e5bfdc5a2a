/*
 * Loads the SDK's images from app assets. Each call to getDrawable opens, decodes and wraps the
 * file again; nothing is cached.
 */
package com.zz.sdk.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * The SDK's images, each a PNG in assets/zz_sdk/ named after its constant in lower case.
 */
public enum DrawableRes {
    DL_TC_BG,
    DL_LOGO,
    PUBLIC_LOGO,
    DL_DIALOG_LINE_BG,
    DL_BTN_RETURN,
    DL_USER_ICON,
    DL_LOCK_ICON,
    DL_SELECT_DEFAULT,
    DL_INPUT_DEFAULT,
    DL_INPUT_SELECTED,
    LOGIN_TEXT_BACK_DEFAULT,
    LOGIN_TEXT_BACK_PRESS,
    DL_LOGIN_BTN_DEFAULT,
    DL_LOGIN_BTN_SELECTED;

    public Drawable getDrawable(Context context) {
        // For example, DL_BTN_RETURN gives "zz_sdk/dl_btn_return.png". Locale.ROOT keeps the
        // lower-casing the same whatever the device language.
        String path = "zz_sdk/" + name().toLowerCase(Locale.ROOT) + ".png";
        try (InputStream in = context.getAssets().open(path)) {
            // try-with-resources closes the asset stream once the bitmap is decoded.
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so the view being
            // built fails at once.
            throw new IllegalStateException("cannot read " + path, e);
        }
    }
}
