/*
 * Shows the string carried by each message whose what code is 10000 as a long toast on the given
 * activity, then hands every message to Handler's default handling.
 */
package com.gardavan.ldzjjmkx;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {

	private Activity context;

	public IAPHandler(Activity context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			// 初始化结果
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
			break;
		}
		super.handleMessage(msg);
	}
}
