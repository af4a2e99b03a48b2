/*
 * Drives the app's launcher activity under Robolectric and checks its screen, its settings menu
 * item and the results its button writes for a given height, weight and sex. The calculate helper
 * types into both fields, picks a radio button, clicks, and reads both result views back as one
 * "|"-joined string. Each expected value is therefore the status line, a bar, then the
 * ideal-weight line. JUnit makes a new test instance per method, so each test gets a fresh
 * activity from the field.
 */
package com.evvilia.idealkilo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Building from the package's launch intent gives the activity the same intent a launcher
	 * would send, and setup runs it through create, start and resume.
	 */
	private final Main main = Robolectric.buildActivity(Main.class, RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("com.evvilia.idealkilo")).setup().get();

	@Test
	public void startsInPortraitWithItsScreen() {
		assertTrue(main.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
		for (int id : new int[] { R.id.editText1, R.id.editText2, R.id.radioButton2, R.id.button1, R.id.textView7,
				R.id.textView8, R.id.adView }) {
			assertNotNull(main.findViewById(id));
		}
		assertTrue(((RadioButton) main.findViewById(R.id.radioButton1)).isChecked());
	}

	@Test
	public void settingsItemIsConsumed() {
		// Runs pending main-looper tasks first, so the toolbar's menu is filled before the item is
		// looked up.
		ShadowLooper.idleMainLooper();
		Menu menu = ((Toolbar) main.findViewById(R.id.action_bar)).getMenu();
		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}

	private String calculate(String height, String weight, int sexButton) {
		((TextView) main.findViewById(R.id.editText1)).setText(height);
		((TextView) main.findViewById(R.id.editText2)).setText(weight);
		((RadioButton) main.findViewById(sexButton)).setChecked(true);
		main.findViewById(R.id.button1).performClick();
		return ((TextView) main.findViewById(R.id.textView7)).getText() + "|"
				+ ((TextView) main.findViewById(R.id.textView8)).getText();
	}

	@Test
	public void calculatesForAManAndShowsTheDialog() {
		// 81 / 1.80² = 81 / 3.24 = 25.0, which lands exactly on the lower edge of its band.
		assertEquals("( 25.0 )  Fazla Kilolu |İdeal Kilonuz : 71.2", calculate("180", "81", R.id.radioButton1));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("İdeal Kilo Hesabı v1.0", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("( 25.0 )  Fazla Kilolu \n\n İdeal Kilonuz :71.2"));
		assertEquals("Tamam", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void usesTheWomansRule() {
		// 50 / 1.60² = 50 / 2.56 ≈ 19.53, shown with two decimals.
		assertEquals("( 19.53 )  Normal |İdeal Kilonuz : 55.8", calculate("160", "50", R.id.radioButton2));
	}

	@Test
	public void reportsInputErrorsWithoutADialog() {
		assertEquals("Alanları Boş Bırakmayınız|", calculate("", "81", R.id.radioButton1));
		// The decimal point makes this input fail the digits-only check.
		assertEquals("Sadece Sayı Giriniz (0-9)|", calculate("18.5", "81", R.id.radioButton1));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void cutsShortResultsWithoutThrowing() {
		// 81 / 0 gives Infinity, which the expected text shows cut to five characters, and 0 / 0
		// gives NaN, which matches no band.
		assertEquals("( Infin )  Obez 3.Derece |İdeal Kilonuz : 0.0", calculate("0", "81", R.id.radioButton1));
		assertEquals("( NaN )  Hata Oluştu! Sonra Deneyin|İdeal Kilonuz : 0.0", calculate("0", "0", R.id.radioButton2));
	}

	@Test
	public void statusBandsStartAtTheirEdges() {
		String[] bands = { "15.75 )  Aşırı Zayıf ", "16.0 )  Zayıf ", "18.5 )  Normal ", "25.0 )  Fazla Kilolu ",
				"30.0 )  Obez 1.Derece ", "35.0 )  Obez 2.Derece ", "40.0 )  Obez 3.Derece " };
		// At 200 cm the divisor is 2.0² = 4, so these weights give 15.75, 16, 18.5, 25, 30, 35 and
		// 40, one at each band's lower edge.
		int[] weights = { 63, 64, 74, 100, 120, 140, 160 };
		for (int i = 0; i < weights.length; i++) {
			assertEquals("( " + bands[i] + "|İdeal Kilonuz : 88.0", calculate("200", "" + weights[i], R.id.radioButton1));
		}
	}
}
