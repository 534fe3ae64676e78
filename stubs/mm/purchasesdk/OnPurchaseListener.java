// Stand-in for the MM billing SDK's listener (China Mobile), which can't be had here: the callbacks that Purchase calls.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap info);
}
