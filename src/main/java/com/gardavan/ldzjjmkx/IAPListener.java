/*
 * Receives the purchase SDK's callbacks and turns each result into a text message. The init result
 * goes to the IAPHandler as message code 10000. A billing result calls the activity's static
 * orderBombSuccess or orderFaild, depending on the status code. Every billing, query and
 * unsubscribe callback ends by dismissing the activity's progress dialog.
 */
package com.gardavan.ldzjjmkx;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	/**
	 * The activity is used only to dismiss its progress dialog when a result arrives.
	 */
	private RsidenFighterAirRaid context;

	public IAPListener(RsidenFighterAirRaid context, IAPHandler iapHandler) {
		this.context = context;
		this.iapHandler = iapHandler;
	}

	// 初始化监听器
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// 返回初始化code
		Message message = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);
		message.obj = result;
		message.sendToTarget();
	}

	// 计费结果
	public void onBillingFinish(int code, HashMap info) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：";
		// Only these three codes count as success; any other code is reported as a failure with
		// the SDK's reason text.
		if (code == 102 || code == 104 || code == 1001) {
			result = result + "订购成功";
			// info may be null; each field is appended only when it is not blank, for example
			// OrderId "A1" adds ",OrderID ：  A1".
			if (null != info) {
				String leftday = (String) info.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0)
					result = result + ","+"剩余时间 ：" + " " + leftday;

				String orderID = (String) info.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0)
					result = result + ",OrderID ：" + " " + orderID;

				String paycode = (String) info.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0)
					result = result + ",Paycode:" + paycode;

				String tradeID = (String) info.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0)
					result = result + ",tradeID:" + tradeID;
				String ordertype = (String) info.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0)
					result = result + ",ORDERTYPE:" + ordertype;
			}
			// The reward is chosen from the paycode last stored by showBillingDialog, not from
			// info.
			RsidenFighterAirRaid.orderBombSuccess();
		} else {
			//订购失败操作
			RsidenFighterAirRaid.orderFaild();
			result = result + Purchase.getReason(code);
		}
		// The dialog is dismissed on both branches, after the game callback has been queued.
		context.dismissProgressDialog();
		System.out.println(result);
	}

	// 查询业务是否开通
	public void onQueryFinish(int code, HashMap info) {
		Log.d(TAG, "license finish, status code = " + code);
		String result = "查询成功,该商品已购买";
		// Only code 101 reads LeftDay and OrderId from info; any other code replaces the text with
		// the reason.
		if (code == 101) {
			String leftDay = (String) info.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0)
				result = result + "," + "剩余时间 ：" + " " + leftDay;

			String orderID = (String) info.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0)
				result = result + ",OrderID ：" + " " + orderID;
		} else {
			result = "查询结果：" +Purchase.getReason(code);
		}
		System.out.println(result);
		context.dismissProgressDialog();
	}

	// 退订结果
	public void onUnsubscribeFinish(int code) {
		// An unsubscribe result is only printed and closes the dialog; game state is not touched.
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}

	// 读取数据之前
	public void onBeforeApply() {
	}

	// 读取数据之后
	public void onAfterApply() {
	}

	// 下载数据之前
	public void onBeforeDownload() {
	}

	// 下载数据之后
	public void onAfterDownload() {
	}
}
