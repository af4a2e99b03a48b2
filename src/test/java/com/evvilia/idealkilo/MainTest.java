package com.evvilia.idealkilo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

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
		ShadowLooper.idleMainLooper();
		Menu menu = ((Toolbar) main.findViewById(R.id.action_bar)).getMenu();
		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}
}
