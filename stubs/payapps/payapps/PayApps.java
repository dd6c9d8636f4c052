/*
 * Stand-in for the Alipay and WeChat payment apps (billing services, not rebuilt here): the pay screens hand it the
 * prepay data the campus API gave for the order, and it answers whether the order was paid. It answers unpaid;
 * only a test's own call to answerPaid makes it answer paid.
 */
package payapps;

public class PayApps {
    public static final String ALIPAY = "alipay";
    public static final String WECHAT = "wechat";
    /** The last payment handed in: the app, a colon and its prepay data. */
    public static String lastPayment;
    private static boolean answerPaid;

    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** Opens the app with the prepay data; true when it answers that the order was paid. */
    public static boolean pay(String app, String prepay) {
        lastPayment = app + ":" + prepay;
        return answerPaid;
    }
}
