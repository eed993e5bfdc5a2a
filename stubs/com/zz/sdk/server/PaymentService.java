/*
 * Stand-in for the SDK's payment service (billing, which is not rebuilt here). SDKManager hands it
 * each order. It answers unpaid unless a test's own call to setPaying(true) makes it pay; nothing
 * in the program calls that. Paying, it returns an order number made from the order.
 */
package com.zz.sdk.server;

import java.util.Map;

public final class PaymentService {

    public static final int PAID = 0;

    public static final int UNPAID = 1;

    private static boolean paying;

    private static int orders;

    private PaymentService() {
    }

    /**
     * For tests only.
     */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    public static synchronized Reply pay(Map<String, Object> order) {
        if (!paying) {
            return new Reply(UNPAID, null);
        }
        return new Reply(PAID, order.get("serverId") + "-" + order.get("amount") + "-" + ++orders);
    }

    public static final class Reply {

        public final int code;

        public final String orderNumber;

        Reply(int code, String orderNumber) {
            this.code = code;
            this.orderNumber = orderNumber;
        }
    }
}
