package com.zz.sdk;

/**
 * What the game's Handler gets with a paid order.
 */
public class PaymentCallbackInfo {

    public String cmgeOrderNumber;
}
