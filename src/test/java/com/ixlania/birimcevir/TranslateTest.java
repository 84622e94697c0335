/*
 * Drives the translation screen through Robolectric against a TranslatorService that is started
 * before each test and stopped after it. That service answers with the input marked by the target
 * language's code and can hold a character balance for each client id. Each test reaches the
 * screen from the home screen through open(). It then calls translate(), which types the text,
 * taps the button, and pumps background and main-thread work until the translating placeholder is
 * replaced. The tests cover the disabled input during a request, Clear, the offline dialog and
 * moving between clients when their balance runs out.
 */
package com.ixlania.birimcevir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import stubserver.TranslatorService;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
	private TranslatorService service;

	@Before
	public void startService() throws Exception {
		service = TranslatorService.start();
	}

	@After
	public void stopService() {
		service.stop();
	}

	/** Opens the screen from its home icon, as a user does. */
	static TranslateActivity open() {
		UnitSelectActivity home = StartTest.start();
		Intent next = StartTest.click(home, home.getString(R.string.LanguageTranslationText));
		TranslateActivity screen = Robolectric.buildActivity(TranslateActivity.class, next).setup().get();
		// Moves the paused main looper's clock 100 ms forward, so work that setup posted with a
		// short delay runs before the screen is returned.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return screen;
	}

	/** Types text, taps translate and waits until the answer (after any retries) shows. */
	static void translate(TranslateActivity screen, String text) throws InterruptedException {
		((EditText) screen.findViewById(R.id.EDITTEXT_IN)).setText(text);
		screen.findViewById(R.id.BUTTON_TRANSLATE).performClick();
		TextView out = screen.findViewById(R.id.TEXTVIEW_OUT);
		// Stops after 20 rounds even if the placeholder still shows, so a stuck request fails the
		// assertions that follow instead of hanging the test. More than one round is needed when a
		// failed request starts another.
		for (int i = 0; i < 20 && out.getText().toString().equals(screen.getString(R.string.TranslatingMessage)); i++) {
			CountDownLatch background = new CountDownLatch(1);
			// The serial executor runs its tasks one at a time in order, so this no-op runs only
			// after any task queued before it has finished. Idling the looper afterwards then
			// delivers that task's result.
			AsyncTask.SERIAL_EXECUTOR.execute(background::countDown);
			background.await();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static String text(TranslateActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void translatesEnglishToTurkishWithTheInputDisabledMeanwhile() throws Exception {
		TranslateActivity screen = open();
		assertEquals("English", text(screen, R.id.BUTTON_FROM));
		assertEquals("Turkish", text(screen, R.id.BUTTON_TO));
		// The target-language dialog is left open on purpose, so the translation below runs with
		// it showing.
		screen.findViewById(R.id.BUTTON_TO).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		((EditText) screen.findViewById(R.id.EDITTEXT_IN)).setText("hello world");
		screen.findViewById(R.id.BUTTON_TRANSLATE).performClick();
		// Checked right after the click, before any background work is pumped, so this is the
		// state during the request.
		assertEquals("Translating...", text(screen, R.id.TEXTVIEW_OUT));
		assertFalse(screen.findViewById(R.id.EDITTEXT_IN).isEnabled());
		assertFalse(screen.findViewById(R.id.BUTTON_TRANSLATE).isEnabled());
		translate(screen, "hello world");
		// The service marks the text with the target code, so English to Turkish gives "[tr] hello
		// world".
		assertEquals("[tr] hello world", text(screen, R.id.TEXTVIEW_OUT));
		assertTrue(screen.findViewById(R.id.EDITTEXT_IN).isEnabled());
		assertTrue(screen.findViewById(R.id.BUTTON_TRANSLATE).isEnabled());
	}

	@Test
	public void clearEmptiesBothFields() throws Exception {
		TranslateActivity screen = open();
		translate(screen, "hello");
		// The Clear button is found by its label among the window's touchable views, not by an id.
		for (View v : screen.getWindow().getDecorView().getTouchables()) {
			if (v instanceof Button && ((Button) v).getText().toString().equals(screen.getString(R.string.Clear)))
				v.performClick();
		}
		assertEquals("", text(screen, R.id.EDITTEXT_IN));
		assertEquals("", text(screen, R.id.TEXTVIEW_OUT));
	}

	@Test
	public void offlineTheErrorDialogShowsAndOkClosesTheScreen() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means the screen sees no connection when it opens.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		TranslateActivity screen = open();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.Lang_Error_Message), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aClientWithNoBalanceLeftMovesToTheNextClientAndWhenAllAreOutTheRetriesStop() throws Exception {
		// "hello" has 5 characters, which is more than the first client's balance of 0, so the
		// service answers with the zero-balance message. Client 1 has no balance set, and the
		// service puts no limit on it.
		service.setBalance("YOUR_CLIENT_ID", 0);
		TranslateActivity screen = open();
		translate(screen, "hello");

		assertEquals("[tr] hello", text(screen, R.id.TEXTVIEW_OUT));
		assertEquals(1, screen.getSharedPreferences("birimcevir", Context.MODE_PRIVATE).getInt("selectedClientNo", 0));

		// With every client out of balance the retries stop and the message shows.
		for (int client = 0; client < 8; client++)
			service.setBalance("YOUR_CLIENT_ID" + (client > 0 ? client : ""), 0);
		// Each of the eight ids, the plain one and suffixes 1 to 7, now has a balance of 0, so
		// every request fails on balance.
		translate(screen, "hello");
		assertEquals(screen.getString(R.string.ConnectionErrorMessage), text(screen, R.id.TEXTVIEW_OUT));
		assertTrue(screen.findViewById(R.id.BUTTON_TRANSLATE).isEnabled());
	}
}
