/*
 * Robolectric tests that launch the package's launcher activity with System.out captured, then
 * drive billing and ad calls and check the printed trace and the UI state. Each test gets a fresh
 * activity whose launch output is already discarded. printed() reads the buffer and clears it, so
 * each assertion sees only what was printed since the last read. restore puts the console back and
 * sets the shared Purchase instance back to unpaid for the next test.
 */
package com.gardavan.ldzjjmkx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.letang.adunion.JoyAd;
import com.letang.adunion.JoyBannerAdPosition;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Holds the real stdout so restore can put it back; without it, later tests would keep
	 * printing into this test's buffer.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private RsidenFighterAirRaid activity;

	@Before
	public void launch() throws Exception {
		// Autoflush makes each println reach the buffer at once, and UTF-8 matches how printed()
		// decodes it, so the Chinese text compares byte for byte.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.gardavan.ldzjjmkx");
		// The launcher class comes from the manifest, and asSubclass throws if it is not
		// RsidenFighterAirRaid.
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		activity = Robolectric.buildActivity(launcher.asSubclass(RsidenFighterAirRaid.class), intent).setup().get();
		// Runs the messages posted during launch, such as the init toast, before any test looks at
		// the UI.
		shadowOf(Looper.getMainLooper()).idle();
		out.reset();
	}

	@After
	public void restore() {
		System.setOut(console);
		// Purchase is a process-wide singleton, so a paid code left set would make the next test's
		// orders succeed.
		Purchase.getInstance().setPaidCode(0);
	}

	private String printed() throws Exception {
		String text = out.toString("UTF-8");
		out.reset();
		return text;
	}

	@Test
	public void launchShowsBillingInitResult() {
		assertEquals("初始化结果：初始化完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hooksForTheNativeGame() {
		assertSame(activity, RsidenFighterAirRaid.getInstance());
		// This only has to run without throwing; idleFor then moves the main clock three seconds
		// so delayed posts also run.
		RsidenFighterAirRaid.showBar();
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
	}

	@Test
	public void eachItemIsOrderedAndGrantedOnlyWhenPaid() throws Exception {
		String[][] items = {
				{"login", "loginpacks", "01"}, {"level", "levelpacks", "02"},
				{"gameresurrection", "gameresurrection", "03"}, {"purchaseshield", "purchaseshield", "04"},
				{"buymingun", "buymingun", "05"}, {"purchasemissile", "purchasesemissile", "06"},
				{"unlockfighter", "unlockfighter", "07"}, {"unlocklevel", "unlocklevel", "08"},
				{"unlockallfighter", "unlockallfighter", "09"}};
		// Code 0 makes each order come back unpaid, and 102 makes it come back as a successful
		// order.
		for (int paid : new int[] {0, 102}) {
			Purchase.getInstance().setPaidCode(paid);
			for (String[] item : items) {
				ShadowDialog.reset();
				RsidenFighterAirRaid.class.getMethod("send_billing_for_" + item[0]).invoke(activity);
				shadowOf(Looper.getMainLooper()).idle();
				String text = printed();
				assertTrue(text, text.contains("Purchase.order YOUR_PAYCODE_" + item[2] + " 1"));
				// The second column is not always the method suffix, for example purchasemissile
				// expects modifyforpurchasesemissile.
				assertTrue(text, text.contains("modifyfor" + item[1] + (paid == 0 ? " false" : " true")));
				assertTrue(text, text.contains(paid == 0 ? "订购结果：未付费"
						: "订购结果：订购成功,Paycode:YOUR_PAYCODE_" + item[2]));
				Dialog dialog = ShadowDialog.getLatestDialog();
				// A dialog must have been created for the order and be dismissed once the result
				// arrives.
				assertTrue(dialog != null && !dialog.isShowing());
			}
		}
	}

	@Test
	public void billingResultRules() throws Exception {
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("LeftDay", "3");
		info.put("OrderId", "o1");
		info.put("Paycode", " ");
		info.put("TradeID", "t1");
		info.put("OrderType", "1");
		// All three success codes must produce the same detail line, built from LeftDay, OrderId,
		// TradeID and OrderType.
		for (int code : new int[] {102, 104, 1001}) {
			listener.onBillingFinish(code, info);
			String text = printed();
			assertTrue(text, text.contains("订购结果：订购成功,剩余时间 ： 3,OrderID ： o1,tradeID:t1,ORDERTYPE:1\n"));
		}
		listener.onBillingFinish(101, info);
		// Any other code is expected to print as its bare number after the prefix.
		assertTrue(printed().contains("订购结果：101"));
	}

	@Test
	public void orderBombGrantsNothingWithoutItemType() throws Exception {
		Field type = RsidenFighterAirRaid.class.getDeclaredField("BillingType");
		type.setAccessible(true);
		// The field is static, so the receiver is null, and the value is cleared to null.
		type.set(null, null);
		Purchase.getInstance().setPaidCode(102);
		activity.orderBomb();
		String text = printed();
		// The order still goes out with paycode 01, but no modifyfor line may follow.
		assertTrue(text, text.contains("订购结果：订购成功,Paycode:YOUR_PAYCODE_01"));
		assertFalse(text, text.contains("modifyfor"));
	}

	@Test
	public void queryAndUnsubscribeResults() throws Exception {
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		Field field = RsidenFighterAirRaid.class.getDeclaredField("mProgressDialog");
		field.setAccessible(true);
		Dialog dialog = (Dialog) field.get(activity);
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("LeftDay", "3");
		info.put("OrderId", "o1");
		// The dialog is shown again before each callback, so each callback is checked on its own
		// for dismissing it.
		dialog.show();
		listener.onQueryFinish(101, info);
		assertFalse(dialog.isShowing());
		dialog.show();
		listener.onQueryFinish(Purchase.NOT_PAID, info);
		assertFalse(dialog.isShowing());
		dialog.show();
		listener.onUnsubscribeFinish(Purchase.NOT_PAID);
		assertFalse(dialog.isShowing());
		// Exact equality checks both the order of the three lines and that nothing else was
		// printed.
		assertEquals("查询成功,该商品已购买,剩余时间 ： 3,OrderID ： o1\n查询结果：未付费\n退订结果：未付费\n", printed());
	}

	@Test
	public void bannerInitsOnFirstShowAndNewPositionOnUiThread() throws Exception {
		final AdunionIns ads = AdunionIns.GetInstance(activity);
		out.reset();
		Thread game = new Thread(new Runnable() {
			public void run() {
				ads.ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
			}
		});
		game.start();
		game.join();
		// Nothing is printed yet, because the call from another thread is expected to post its
		// work to the main looper.
		assertEquals("", printed());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("JoyBannerAd.initBannerAd RsidenFighterAirRaid POS_LEFT_TOP\nJoyBannerAd.showBannerAd\n", printed());
		// Same position again: only show, no new init.
		ads.ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
		assertEquals("JoyBannerAd.showBannerAd\n", printed());
		ads.ShowBannerAd(JoyBannerAdPosition.POS_RIGHT_BOTTOM);
		assertEquals("JoyBannerAd.initBannerAd RsidenFighterAirRaid POS_RIGHT_BOTTOM\nJoyBannerAd.showBannerAd\n", printed());
		ads.CloseBannerAd();
		assertEquals("JoyBannerAd.closeBannerAd\n", printed());
		ads.DestroyAd();
	}

	@Test
	public void otherAdsAndDestroy() throws Exception {
		AdunionIns ads = AdunionIns.GetInstance(activity);
		ads.ShowAds("pause");
		ads.ResumeAd();
		assertFalse(ads.haveSupportAd());
		assertEquals(JoyAd.SWITCH_TIME, ads.getSwitchTime());
		ads.DestroyAd();
		assertFalse(ads.haveSupportAd());
		assertEquals(JoyAd.SWITCH_TIME, ads.getSwitchTime());
		// DestroyAd drops the singleton, so GetInstance builds a new one, which prints another
		// initAd at the end of the expected trace.
		assertNotSame(ads, AdunionIns.GetInstance(activity));
		assertTrue(printed().endsWith("JoyAd.initAd RsidenFighterAirRaid\nJoyAd.showAd pause\nJoyAd.resumeAd RsidenFighterAirRaid\n"
				+ "JoyAd.haveSupportAd\nJoyAd.getSwitchTime\nJoyAd.destroyAd\nJoyBannerAd.destroyBannerAd\n"
				+ "JoyAd.haveSupportAd\nJoyAd.getSwitchTime\nJoyAd.initAd RsidenFighterAirRaid\n"));
		// Tears down the instance that the check above created.
		AdunionIns.GetInstance(activity).DestroyAd();
	}
}
