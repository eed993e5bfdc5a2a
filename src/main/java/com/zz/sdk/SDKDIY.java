package com.zz.sdk;

/**
 * Options a game sets on the SDK before use.
 */
public final class SDKDIY {

    /**
     * Carried with each payment order.
     */
    static boolean paySequenceCallCharge;

    private SDKDIY() {
    }

    public static void setPaySequence_CallCharge(boolean callCharge) {
        paySequenceCallCharge = callCharge;
    }
}
