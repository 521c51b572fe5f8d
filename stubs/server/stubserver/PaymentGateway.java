// Stand-in for the payment service (Alipay / WeChat micropay) behind PayPrice; the billing service itself is not rebuilt.
package stubserver;

/**
 * Answers whether a scanned-code payment went through. By default nothing is paid: every request
 * gets the refusal message, so the order stays unsettled. Only tests switch it to paid.
 */
public final class PaymentGateway {

    public static final String REFUSAL = "支付未完成";

    private static volatile boolean paid;

    private PaymentGateway() {
    }

    /** For tests only: make scanned-code payments succeed (true) or be refused (false, the default). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Null when the payment went through, else the refusal message to show. */
    static String pay(String tradeCode, String authCode, double amount, String orderId) {
        if (authCode == null || authCode.trim().isEmpty()) {
            return "请扫描客户付款码";
        }
        if (amount <= 0) {
            return "支付金额有误";
        }
        return paid ? null : REFUSAL;
    }
}
