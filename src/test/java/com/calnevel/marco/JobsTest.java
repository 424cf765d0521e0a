/*
 * Drives the app's screens under Robolectric, one test per job. Each test builds an activity,
 * fills or clicks its views, idles the main looper so posted work and listeners run, and then
 * checks texts, visibility, started intents or chart data. The helpers chain the screens:
 * fillInput fills the input screen, click returns the intent a click started, and follow asserts
 * that intent's target and builds that activity from it. The language code sits in default shared
 * preferences and is read when a screen is created, so saveLanguage must run before that screen is
 * built. Tests that save no code get the English labels.
 */
package com.calnevel.marco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.achartengine.GraphicalView;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** One test for each job of the app, run as the app joins its screens. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Uses commit, which writes synchronously, so the code is stored before the next activity
	 * reads it in onCreate.
	 */
	static void saveLanguage(String code) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("Languages", code).commit();
	}

	/**
	 * Buttons work here too because Button extends TextView; any other view type throws
	 * ClassCastException.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The input screen filled with B 30, H 50, C 5, 2ф16 on top, 4ф20 at the bottom, C25/30,
	 * B450C, αcc 0.85 and the given loads.
	 */
	static input_data fillInput(String momento, String normale) {
		// setup() runs create, start and resume, so the views and their listeners exist before the
		// fields are filled.
		input_data input = Robolectric.buildActivity(input_data.class).setup().get();
		// ids and values are parallel arrays: the i-th value goes into the i-th field, so both
		// must keep the same order and length, with momento and normale last.
		int[] ids = { R.id.ed_Base, R.id.ed_Altezza, R.id.ed_copriferro, R.id.ed_numero_tondini_compressi,
				R.id.ed_diametro_tondini_compressi, R.id.ed_numero_tondini_tesi, R.id.ed_diametro_tondini_tesi,
				R.id.ed_alfa_cc, R.id.ed_Momento, R.id.ed_Normale };
		String[] values = { "30", "50", "5", "2", "16", "4", "20", "0.85", momento, normale };
		for (int i = 0; i < ids.length; i++) {
			((EditText) input.findViewById(ids[i])).setText(values[i]);
		}
		((Spinner) input.findViewById(R.id.spinner_RCK)).setSelection(2);
		((Spinner) input.findViewById(R.id.spinner_tipo_acciaio)).setSelection(0);
		// Idling lets the spinner selections reach their listeners, which set the material
		// strengths on input_data before the caller clicks anything.
		shadowOf(Looper.getMainLooper()).idle();
		return input;
	}

	/** Clicks a view and returns the intent of the activity that the click started. */
	static Intent click(Activity activity, int id) {
		// performClick runs the listener at once; getNextStartedActivity takes the next queued
		// intent, or gives null when the click started nothing.
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Checking the target first makes a wrong screen fail as a name mismatch; a null intent throws
	 * NullPointerException here instead.
	 */
	static <T extends Activity> T follow(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * The about intent is resolved through the package manager rather than read from its
	 * component, so the check passes whichever way the intent names Description.
	 */
	static void assertAboutStartsDescription(Activity activity) {
		shadowOf(activity).clickMenuItem(R.id.about_us);
		Intent about = shadowOf(activity).getNextStartedActivity();
		assertEquals(Description.class.getName(),
				activity.getPackageManager().resolveActivity(about, 0).activityInfo.name);
	}

	@Test
	public void startScreenRevealsItsLabelsAndButtonsOpenTheirScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// After idling, the heading is still hidden because its reveal is delayed.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(" Input", text(main, R.id.b_Verifica));
		assertEquals("Check to combined compressive", text(main, R.id.tv_sollecitazione_2));
		View first = main.findViewById(R.id.tv_sollecitazione_2);
		assertEquals(View.INVISIBLE, first.getVisibility());

		// The heading's first line shows first, while the revision text, the last, still waits.
		for (int step = 0; step < 70 && first.getVisibility() != View.VISIBLE; step++) {
			// Advances the clock in 100 ms steps, for at most 7 s, and stops once the first line
			// shows, so the test does not depend on the exact delay.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals(View.VISIBLE, first.getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.tV_revision).getVisibility());
		// 1900 ms more lets the remaining staggered reveals finish, including the revision text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		int[] shown = { R.id.tv_sollecitazione_1, R.id.tv_sollecitazione_3, R.id.b_Verifica,
				R.id.b_Select_Languages, R.id.b_info, R.id.tV_revision, R.id.animated_5 };
		for (int id : shown) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}

		// Only each intent's target class is compared; none of these screens is built.
		assertEquals(input_data.class.getName(), click(main, R.id.b_Verifica).getComponent().getClassName());
		assertEquals(Preferences.class.getName(), click(main, R.id.b_Select_Languages).getComponent().getClassName());
		assertEquals(Description.class.getName(), click(main, R.id.b_info).getComponent().getClassName());
		shadowOf(main).clickMenuItem(R.id.exit);
		assertTrue(main.isFinishing());
	}

	@Test
	public void languageChosenInPreferencesShowsOnTheNextScreen() {
		Preferences preferences = Robolectric.buildActivity(Preferences.class).setup().get();
		// Item 0 of the preference list is the language list, and clicking it opens its choice
		// dialog.
		preferences.getListView().performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Entry 1 of the dialog stores code "2", whose labels the input screen built next must
		// show.
		dialog.getListView().performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("2", PreferenceManager.getDefaultSharedPreferences(preferences).getString("Languages", null));
		input_data input = Robolectric.buildActivity(input_data.class).setup().get();
		assertEquals("Base della sezione B [cm]=", text(input, R.id.tv_Base));
		assertEquals("Verifica", text(input, R.id.bVerifica));
	}

	@Test
	public void infoShowsTheHelpInTheSavedLanguage() {
		saveLanguage("2");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Description description = follow(Description.class, click(main, R.id.b_info));
		// The first help paragraph follows the saved code, while the fifth stays in English.
		assertTrue(text(description, R.id.tv_description_1).startsWith("Verifica Cemento Armato SLU"));
		assertTrue(text(description, R.id.tv_description_5).contains("Responsibility on the use"));

		// A freshly built input screen's about item must also lead to Description.
		assertAboutStartsDescription(Robolectric.buildActivity(input_data.class).setup().get());
		shadowOf(description).clickMenuItem(R.id.exit);
		assertTrue(description.isFinishing());
	}

	@Test
	public void inputLabelsAndSpinnersSetTheMaterials() {
		input_data input = Robolectric.buildActivity(input_data.class).setup().get();
		assertEquals("Widht of section B [cm]=", text(input, R.id.tv_Base));
		assertEquals("Draw", text(input, R.id.bDisegna));
		// With the fields still empty, Verify opens no screen.
		assertNull(click(input, R.id.bVerifica));

		((Spinner) input.findViewById(R.id.spinner_RCK)).setSelection(7);
		((Spinner) input.findViewById(R.id.spinner_tipo_acciaio)).setSelection(1);
		// Concrete position 7 and steel position 1 give fck 5000, Rck 6000 and a yield of 50000,
		// all in N/cm²; a tolerance of 0 demands exact values.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5000, input.fck, 0);
		assertEquals(6000, input.Rck, 0);
		assertEquals(50000, input.t_snervamento_acciaio, 0);

		shadowOf(input).clickMenuItem(R.id.exit);
		assertTrue(input.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void drawShowsTheResistanceDomainAndTheDesignPoint() {
		input_data input = fillInput("100", "200");
		LineGraph graph = follow(LineGraph.class, click(input, R.id.bDisegna));
		assertEquals("M-N Diagram", graph.Titolo);

		// The chart view is the first child of the chart layout, and its dataset holds the upper
		// curve, the lower curve and the design point in that order.
		GraphicalView chart = (GraphicalView) ((LinearLayout) graph.findViewById(R.id.chart)).getChildAt(0);
		XYMultipleSeriesDataset dataset = chart.getDataset();
		assertEquals(3, dataset.getSeriesCount());
		// H 50 and C 5 sweep the neutral axis from -5 to 116 cm: 122 points a curve.
		TimeSeries upper = dataset.getSeriesAt(0), lower = dataset.getSeriesAt(1), design = dataset.getSeriesAt(2);
		assertEquals(122, upper.getItemCount());
		assertEquals(122, lower.getItemCount());
		// Point 0 of the upper curve must match the pair at xc -5 with fck 2500 and fyk 45000,
		// with N on the X axis and M on the Y axis.
		coppia_resistente first = new coppia_resistente(30, 50, 5, input.areaf_c, input.areaf_t, 2500, 0.85, 45000, -5);
		assertEquals(first.getN_resistente(), upper.getX(0), 1e-9);
		assertEquals(first.getmomento_resistente(), upper.getY(0), 1e-9);
		// The lower curve swaps the compressed and tensile steel areas and negates the moment; its
		// last point, index 121, is at xc 116.
		coppia_resistente mirrored = new coppia_resistente(30, 50, 5, input.areaf_t, input.areaf_c, 2500, 0.85, 45000, 116);
		assertEquals(mirrored.getN_resistente(), lower.getX(121), 1e-9);
		assertEquals(-mirrored.getmomento_resistente(), lower.getY(121), 1e-9);
		// The design point is plotted as (N_ed 200, M_ed 100).
		assertEquals(1, design.getItemCount());
		assertEquals(200, design.getX(0), 0);
		assertEquals(100, design.getY(0), 0);

		// Native graphics mode makes draw paint real pixels; the scan then needs at least one
		// pixel of each exact colour, which blended edge pixels would not supply.
		Bitmap picture = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(picture));
		boolean blue = false, green = false, red = false;
		for (int x = 0; x < picture.getWidth(); x++) {
			for (int y = 0; y < picture.getHeight(); y++) {
				int pixel = picture.getPixel(x, y);
				blue |= pixel == Color.BLUE;
				green |= pixel == Color.GREEN;
				red |= pixel == Color.RED;
			}
		}
		assertTrue(blue && green && red);
		assertAboutStartsDescription(graph);
	}

	@Test
	public void verifyShowsTheResultOfASectionInRange() {
		input_data input = fillInput("100", "200");
		Output_data output = follow(Output_data.class, click(input, R.id.bVerifica));
		assertEquals("Partially compressed section", text(output, R.id.output_tipo_sezione));
		// fck 2500 N/cm² is 25 N/mm²: 0.85*25/1.5 = 14.17 is shown as 14, and 450/1.15 = 391.3 as
		// 391.
		assertEquals("fcd [N/mm^2]=14", text(output, R.id.resume_fcd));
		assertEquals("fyd [N/mm^2]=391", text(output, R.id.resume_fyd));
		TextView verdict = (TextView) output.findViewById(R.id.output_verifica);
		assertEquals("M_ed<=Mr (section verified)", verdict.getText().toString());
		// The verdict colour is compared with the colour resource itself, so changing that
		// resource does not break the test.
		assertEquals(output.getResources().getColor(R.color.green), verdict.getCurrentTextColor());
		assertAboutStartsDescription(output);
	}

	@Test
	public void verifyShowsTheBoundsOfANormalForceOutOfRange() {
		// N_max = (30*50*0.85*2500/1.5 + (4.021+12.566)*45000/1.15)/1000 = 2774.080 kN
		external_normal normal = follow(external_normal.class, click(fillInput("10", "3000"), R.id.bVerifica));
		// Values are shown with grouping commas and two decimals; N_min =
		// -(4.021+12.566)*45000/1.15/1000 = -649.08 kN.
		assertEquals("2,774.08", text(normal, R.id.output_N_max));
		assertEquals("-649.08", text(normal, R.id.output_N_min));
		assertEquals("N_ed>N_max", text(normal, R.id.output_verifica_N_ex1));
	}

	@Test
	public void verifyShowsAMomentBelowTheLowerResistingMoment() {
		input_data input = fillInput("-300", "200");
		external_momento momento = follow(external_momento.class, click(input, R.id.bVerifica));
		assertEquals("-300", text(momento, R.id.output_Momento_ex));
		assertEquals("M_ed < Mr_inf", text(momento, R.id.output_verifica_M_ex1));
		// The commas are stripped before parsing; a lower bound between -300 and 0 leaves M_ed
		// below it.
		double lower = Double.parseDouble(text(momento, R.id.output_M_min).replace(",", ""));
		assertTrue(lower > -300 && lower < 0);
	}
}
