/*
 * Runs the game activity under Robolectric and checks what reaches the game's output, the log and
 * the billing calls. Each test sets up a new activity and then captures System.out, where the
 * activity's results are printed. record() instead re-inits the manager with a proxy callback that
 * lists each report. Buttons are found by fixed view ids, and the main looper is idled after every
 * click so dialogs and posted work settle before any assertion. The paid flag is static, so
 * restore resets it after each test.
 */
package com.dalvotor.commonsdk_platformsdk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import cn.dalvotor.commonsdk.CommonSdkManger;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.entry.CommonBackLoginInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;

import com.yyjia.sdk.center.GMcenter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** What the platform gets for the demo role: the sign is made with the loginkey less "dalvotor". */
	private static final String ROLE_REPORT = "submitRoleInfo server=333 所在服名 role=123 角色名 level=33 ctime=%s"
			+ " power=null sign=b673f6afe723b22f7161c53bba185926";
	/**
	 * Saved when the class loads, so restore can put back the real stream after each test replaces
	 * it.
	 */
	private static final PrintStream STDOUT = System.out;

	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh controller and activity;
	 * state in static fields outlives it.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Filled only by record()'s proxy, one entry per call, as the method name plus its arguments,
	 * e.g. chargeOnFinish[支付成功, 0].
	 */
	private final List<String> reports = new ArrayList<>();
	private MainActivity activity;

	@Before
	public void launch() {
		// setup runs create, start, postCreate and resume, so the SDK init and the floating view
		// are in place before the test body runs.
		activity = controller.setup().get();
		// Swapped in after setup, so output printed during launch is not captured; autoflush makes
		// each println visible at once.
		System.setOut(new PrintStream(out, true, UTF_8));
	}

	@After
	public void restore() throws Exception {
		System.setOut(STDOUT);
		// paid lives in a static field, so leaving it true would make later tests see paid
		// charges.
		setPaid(false);
	}

	@Test
	public void launchInitsTheSdkThroughTheApplication() {
		// Any log under JLibrary shows that the device-identifier entry was called at launch.
		assertFalse(ShadowLog.getLogsForTag("JLibrary").isEmpty());
		assertTrue(logs("commonsdk").contains("initOnFinish:初始化成功 code:0"));
		// The same channel id, 5, comes back as platformChanleId in the login JSON.
		assertTrue(logs("dalvotor").contains("channel: 5"));
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		ViewGroup buttons = (ViewGroup) content().getChildAt(0);
		// Eight buttons with exactly these ids in this order; ids 5 and 6 must not be present.
		int[] ids = {0, 1, 2, 3, 4, 7, 8, 9};
		assertEquals(ids.length, buttons.getChildCount());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], buttons.getChildAt(i).getId());
		}
	}

	@Test
	public void loginWithANumberReachesTheGame() throws Exception {
		login("4321");
		// The login JSON is the only output, so all of the captured text parses as one object. The
		// typed 4321 returns as userId, next to channel id 5, both added by the manager's
		// ImplCallback.
		JSONObject message = new JSONObject(out.toString(UTF_8).trim());
		assertEquals("4321", message.getString("userId"));
		assertEquals(5, message.getInt("platformChanleId"));
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("4321", CommonBackLoginInfo.getInstance().userId);
		Field uid = CommonSdkChargeInfo.class.getDeclaredField("uid");
		uid.setAccessible(true);
		assertEquals("4321", uid.get(activity.info));
	}

	@Test
	public void anEmptyOrCancelledLoginSignsNobodyIn() {
		// With an empty field the channel answers -10, and nothing at all is printed.
		login("");
		assertEquals("", out.toString(UTF_8));
		click(0);
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		// Cancel, unlike an empty login, reaches the game as the printed failure text.
		assertEquals("登录失败", out.toString(UTF_8).trim());
		// Null because no toast was shown at any point in this test.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void communityGoesImmersive() {
		click(1);
		// Only three of the six flags that openImmersive sets are checked, masked out of the decor
		// view's visibility.
		int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);
	}

	@Test
	public void fixedChargePaysOneYuanUnderANewOrderEachTime() {
		// Re-inits before the click so that any charge result lands in reports.
		record();
		click(2);
		String billno = activity.info.getOrderId();
		// The extra ends in || followed by the same order id that is passed as billno.
		assertEquals("pay money=1.0 product=元宝 server=123 role=11 billno=" + billno + " extra=1205||" + billno,
				lastLog("GMcenter"));
		// Unpaid billing reports nothing to the game.
		assertEquals(List.of(), reports);
		click(2);
		// showChargeView draws a new UUID on each click, so the same info object gets a different
		// order id.
		assertNotEquals(billno, activity.info.getOrderId());
	}

	@Test
	public void otherChargePaysOneFen() {
		click(3);
		// 0.01 here, against 1.0 for the fixed charge, so this charge is one fen.
		assertTrue(lastLog("GMcenter").startsWith("pay money=0.01 "));
	}

	@Test
	public void aPaidChargeIsReported() throws Exception {
		setPaid(true);
		record();
		click(2);
		assertEquals(List.of("chargeOnFinish[支付成功, 0]"), reports);
	}

	@Test
	public void ageIsZeroWhenTheChannelReportsNone() {
		// The printed age is 0, the int default of the manager's userAge, which CommonSdkManger
		// never assigns.
		click(4);
		assertEquals("age:0", out.toString(UTF_8).trim());
	}

	@Test
	public void roleCreationIsReportedWithItsTime() {
		click(7);
		// %s becomes \d+, so any creation time made of digits matches, while the rest of the
		// report must match exactly.
		assertTrue(lastLog("GMcenter").matches(String.format(ROLE_REPORT, "\\d+")));
	}

	@Test
	public void roleLoginIsReported() {
		click(8);
		// Login and level reports carry no creation time, which is printed as null.
		assertEquals(String.format(ROLE_REPORT, "null"), lastLog("GMcenter"));
	}

	@Test
	public void roleLevelChangeIsReported() {
		click(9);
		assertEquals(String.format(ROLE_REPORT, "null"), lastLog("GMcenter"));
	}

	@Test
	public void backShowsTheExitDialogWhoseCancelKeepsTheGame() {
		// true means the back key was consumed to show the exit dialog.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theFloatingViewShowsOnlyWhileResumed() {
		// Two children: the game's button row and the floating 注销 button added on resume.
		assertEquals(2, content().getChildCount());
		controller.pause();
		assertEquals(1, content().getChildCount());
		// After a full lifecycle round trip, a new intent, a result and a landscape change, the
		// floating view must be back exactly once.
		controller.stop().restart().start().resume();
		activity.onNewIntent(new Intent());
		activity.onActivityResult(1, 0, null);
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		assertEquals(2, content().getChildCount());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void logoutFromTheFloatingViewReachesTheGame() {
		record();
		// Child 1 is the floating view; clicking it logs the user out.
		content().getChildAt(1).performClick();
		assertEquals(List.of("logoutOnFinish[注销, 0]"), reports);
	}

	private ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever was posted to the main looper, such as dialog and callback work,
		// before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void clickDialog(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void login(String number) {
		click(0);
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(number);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
	}

	/** Re-inits the SDK with a callback that records each report as name[arguments]. */
	private void record() {
		// A dynamic proxy implements every CommonSdkCallBack method at once; returning null is
		// fine because they are all void.
		CommonSdkCallBack recorder = (CommonSdkCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {CommonSdkCallBack.class}, (proxy, method, args) -> {
					reports.add(method.getName() + Arrays.toString(args));
					return null;
				});
		// Replaces the manager's callback and also calls the plug-in's init again.
		CommonSdkManger.getInstance().initCommonSdk(activity, new CommonSdkInitInfo(), recorder);
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	private static String lastLog(String tag) {
		List<String> logs = logs(tag);
		// Throws if nothing was logged under that tag, which fails the test.
		return logs.get(logs.size() - 1);
	}

	/** The billing stand-in answers unpaid; only a test sets it to paid. */
	private static void setPaid(boolean paid) throws Exception {
		// Set by reflection because paid has no setter; set(null, ...) works because the field is
		// static.
		Field field = GMcenter.class.getDeclaredField("paid");
		field.setAccessible(true);
		field.set(null, paid);
	}
}
