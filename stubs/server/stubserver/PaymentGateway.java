// Stand-in for the payment service (Alipay / WeChat micropay) behind PayPrice; the billing service itself is not rebuilt.
package stubserver;

/**
 * Answers whether a scanned-code payment went through. Nothing is paid: every request gets the
 * refusal message, so the order stays unsettled.
 */
public final class PaymentGateway {

    public static final String REFUSAL = "支付未完成";

    private PaymentGateway() {
    }

    /** The refusal message to show: no pay code, a wrong amount, or else unpaid. */
    static String pay(String tradeCode, String authCode, double amount, String orderId) {
        if (authCode == null || authCode.trim().isEmpty()) {
            return "请扫描客户付款码";
        }
        if (amount <= 0) {
            return "支付金额有误";
        }
        return REFUSAL;
    }
}
