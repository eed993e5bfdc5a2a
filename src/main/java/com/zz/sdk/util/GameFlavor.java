package com.zz.sdk.util;

import com.zz.sdk.SDKManager;

/**
 * Which flavour the SDK runs as, from SDKManager.setCommon: the public one, or the game's own
 * edition with its own logo and agreement.
 */
public final class GameFlavor {

    private GameFlavor() {
    }

    public static boolean isPublic() {
        return SDKManager.isCommon();
    }

    public static boolean isGameEdition() {
        return !isPublic();
    }
}
