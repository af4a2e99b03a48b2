/*
 * An Android screen that turns a height and weight typed by the user into a body-mass index, a
 * weight band and an ideal weight. The layout views are looked up once in onCreate, and one click
 * listener reads them, validates the input, does the arithmetic and writes the results to two text
 * views and a dialog. Height is divided by 100, so it is read in centimetres and squared in
 * metres.
 */
package com.evvilia.idealkilo;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		final TextView statusText = (TextView) findViewById(R.id.textView7);
		final TextView differenceText = (TextView) findViewById(R.id.textView8);
		final EditText heightInput = (EditText) findViewById(R.id.editText1);
		final EditText weightInput = (EditText) findViewById(R.id.editText2);
		final Button calculateButton = (Button) findViewById(R.id.button1);
		final RadioButton maleButton = (RadioButton) findViewById(R.id.radioButton1);
		final RadioButton femaleButton = (RadioButton) findViewById(R.id.radioButton2);
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

		calculateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The empty check runs first so blank fields get their own message, even though
				// the digit pattern below would also reject them.
				if (heightInput.getText().toString().equals("")
						|| weightInput.getText().toString().equals("")) {
					statusText.setText("Alanları Boş Bırakmayınız");
				} else {
					// Only plain digits pass, so decimals, signs and spaces are refused and
					// parseDouble cannot throw here.
					if (!heightInput.getText().toString().matches("[0-9]+")
							|| !weightInput.getText().toString()
									.matches("[0-9]+")) {
						statusText.setText("Sadece Sayı Giriniz (0-9)");
					} else {

						double height = Double.parseDouble(heightInput
								.getText().toString());
						double weight = Double.parseDouble(weightInput
								.getText().toString());
						// For example, 200 and 80 give 80 / (2.0 * 2.0) = 20.0.
						double bmi = weight
								/ ((height / 100) * (height / 100));
						String bmiText = Double.toString(bmi);
						// Cuts the text to at most five characters rather than rounding, so
						// 23.148148 shows as "23.14".
						String bmiFormatted = bmiText.substring(0,
								Math.min(5, bmiText.length()));

						double idealWeight = 0;
						String status;
						// NaN fails every comparison, so the final else is reached only when bmi
						// is NaN, as when height and weight are both 0.
						if (bmi < 16) {
							status = " Aşırı Zayıf ";
						} else if (bmi < 18.5) {
							status = " Zayıf ";
						} else if (bmi < 25) {
							status = " Normal ";
						} else if (bmi < 30) {
							status = " Fazla Kilolu ";
						} else if (bmi < 35) {
							status = " Obez 1.Derece ";
						} else if (bmi < 40) {
							status = " Obez 2.Derece ";
						} else if (bmi >= 40) {
							status = " Obez 3.Derece ";
						} else {
							status = " Hata Oluştu! Sonra Deneyin";
						}
						// A man of 200 gets 22 * 2.0 * 2.0 = 88.0. If neither button is checked,
						// the text views keep their old text and idealWeight stays 0, which the
						// dialog shows as "0.0".
						if (maleButton.isChecked()) {
							idealWeight = 22 * (height / 100) * (height / 100);
							differenceText
									.setText("İdeal Kilonuz : "
											+ Double.toString(idealWeight)
													.substring(0, Math.min(4, Double.toString(idealWeight).length())));
							statusText.setText("( " + bmiFormatted + " ) "
									+ status);
						} else if (femaleButton.isChecked()) {
							idealWeight = 21.8 * (height / 100) * (height / 100);
							differenceText
									.setText("İdeal Kilonuz : "
											+ Double.toString(idealWeight)
													.substring(0, Math.min(4, Double.toString(idealWeight).length())));
							statusText.setText("( " + bmiFormatted + " ) "
									+ status);
						}

						// The listener is attached only to calculateButton, so this case is always
						// taken.
						switch (v.getId()) {
						case R.id.button1:
							// The same builder is reused on every click, and each call overwrites
							// its title and message before show builds a new dialog.
							dialogBuilder
									.setTitle("İdeal Kilo Hesabı v1.0")
									.setIcon(android.R.drawable.ic_dialog_info)
									.setMessage(
											"( "
													+ bmiFormatted
													+ " ) "
													+ status
													+ "\n\n İdeal Kilonuz :"
													+ Double.toString(
															idealWeight)
															.substring(0,
																	Math.min(4, Double.toString(idealWeight).length()))
													+ "\n\n\n Hesaplamalar TC Sağlık Bakanlığı ve Dünya Sağlık Örgütü verilerine göre yapılmıştır")
									.setPositiveButton("Tamam", null).show();
							break;
						}
					}
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed with no action. Any other item goes to the superclass.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
