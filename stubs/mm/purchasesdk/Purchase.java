// Stand-in for the MM billing SDK (China Mobile), which can't be had here. It answers at once and unpaid:
// every order fails, unless a test's own call to setPaidCode makes it answer a paid code.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	public static final int INIT_DONE = 100;
	public static final int NOT_PAID = 401;

	private static Purchase instance;
	private int paidCode = 0;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: 102, 104 or 1001 makes each order answer paid; 0 answers unpaid again. */
	public void setPaidCode(int code) {
		paidCode = code;
	}

	public void setAppInfo(String appId, String appKey) {
		System.out.println("Purchase.setAppInfo " + appId + " " + appKey);
	}

	public void init(Context context, OnPurchaseListener listener) {
		System.out.println("Purchase.init");
		listener.onInitFinish(INIT_DONE);
	}

	public void order(Context context, String paycode, int count, OnPurchaseListener listener) {
		System.out.println("Purchase.order " + paycode + " " + count);
		if (paidCode == 0) {
			listener.onBillingFinish(NOT_PAID, null);
			return;
		}
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", paycode);
		listener.onBillingFinish(paidCode, info);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_DONE:
			return "初始化完成";
		case NOT_PAID:
			return "未付费";
		case 102:
		case 104:
		case 1001:
			return "订购成功";
		}
		return String.valueOf(code);
	}
}
