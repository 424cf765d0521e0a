package com.calnevel.marco;

import static com.calnevel.marco.JobsTest.click;
import static com.calnevel.marco.JobsTest.fillInput;
import static com.calnevel.marco.JobsTest.follow;
import static com.calnevel.marco.JobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules under the jobs: the resisting pair, the neutral axis search and the result screens. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * B 30, H 50, C 5 (d 45), A's 4 and As 10 cm², fck 2500 N/cm² with αcc 1 (fcd 1666.7 N/cm²),
	 * fyk 45000 N/cm² (fyd 39130.4 N/cm²), Es 21000000 N/cm². Steel at 20 cm from mid-height.
	 */
	private static coppia_resistente pair(double xc) {
		return new coppia_resistente(30, 50, 5, 4, 10, 2500, 1, 45000, xc);
	}

	/**
	 * The concrete strips, 0.05 cm thick, are each sampled at their lower edge, which loses about
	 * b*0.025*fcd = 1.25 kN against the exact block, and up to 0.5 kN*m.
	 */
	private static void assertPair(double n, double m, double xc) {
		coppia_resistente pair = pair(xc);
		assertEquals(n, pair.getN_resistente(), 1.5);
		assertEquals(m, pair.getmomento_resistente(), 0.6);
	}

	@Test
	public void resistingPairInEachStrainDomain() {
		// All in tension, xc 0: ε's = -0.01*5/45, elastic, σ's = -23333; As at -fyd.
		// N = (-93333 - 391304)/1000, M = 20*(-93333 + 391304)/100000
		assertPair(-484.638, 59.594, 0);
		// xc -10: ε's = -0.01*15/55 is past εyd, so both layers yield: N = -14*fyd.
		assertPair(-547.826, 46.957, -10);
		// Domain 2, xc = d/6 = 7.5: top fibre at εc2, a full parabola, 2/3*fcd*b*xc = 250000 N at
		// 3/8*xc from the top; ε's = 0.01*2.5/37.5, σ's = 14000.
		assertPair(-85.304, 144.930, 7.5);
		// Domain 2, top fibre at 0.003: xc = 0.3/1.3*d, rectangle down to xc/3, then a parabola.
		assertPair(143.208, 188.381, 0.3 / 1.3 * 45);
		// Domain 3, xc 20: block 17/21*fcd*b*xc at 99/238*xc; A's yields, As at -fyd.
		assertPair(574.741, 244.599, 20);
		// Domain 4, xc 40: εs = -0.0035*5/40, elastic, σs = -9187.5.
		assertPair(1683.694, 185.053, 40);
		// Domain 5, xc 60: the block is cut at H; εs = 0.0035*15/60, σs = +18375.
		assertPair(2637.188, 32.995, 60);

		// A deep cover puts A's in tension past εyd, where it takes -fyd. H 40, C 10, d 30, domain 2
		// at xc = d/6 = 5: ε's = 0.01*(5-10)/25 = -0.002; a full parabola, 166667 N at 1.875 cm.
		coppia_resistente domain2 = new coppia_resistente(30, 40, 10, 4, 10, 2500, 1, 45000, 5);
		assertEquals(-381.159, domain2.getN_resistente(), 1.5);
		assertEquals(53.687, domain2.getmomento_resistente(), 0.6);
		// H 40, C 14, d 26, domain 3 at xc 7: ε's = 0.0035*(7-14)/7 = -0.0035; block 283333 N at
		// 99/238*xc.
		coppia_resistente domain3 = new coppia_resistente(30, 40, 14, 4, 10, 2500, 1, 45000, 7);
		assertEquals(-264.493, domain3.getN_resistente(), 1.5);
		assertEquals(62.504, domain3.getmomento_resistente(), 0.6);
		// B500C yields at fyd/Es = 0.00207: domain 4 at xc 29, εs = -0.0035*16/29 = -0.00193 is
		// elastic, σs = -40552; A's at +fyd = 43478.
		coppia_resistente b500c = new coppia_resistente(30, 50, 5, 4, 10, 2500, 1, 50000, 29);
		assertEquals(942.206, b500c.getN_resistente(), 1.5);
		assertEquals(267.742, b500c.getmomento_resistente(), 0.6);
	}

	private static Bundle verify(String momento, String normale) {
		Intent started = click(fillInput(momento, normale), R.id.bVerifica);
		assertEquals(Output_data.class.getName(), started.getComponent().getClassName());
		return started.getExtras();
	}

	/** The neutral axis handed on balances N_ed, and Mr is the moment at that axis. */
	private static void assertBalanced(Bundle extras, double normale) {
		String pkg = "com.calnevel.marco";
		double areaf_c = 2 * 16 * 16 * Math.PI / 400, areaf_t = 4 * 20 * 20 * Math.PI / 400;
		coppia_resistente atAxis = new coppia_resistente(30, 50, 5, areaf_c, areaf_t, 2500, 0.85, 45000,
				extras.getDouble(pkg + ".my_asse_neutro"));
		assertEquals(normale, atAxis.getN_resistente(), 1);
		assertEquals(atAxis.getmomento_resistente(), extras.getDouble(pkg + ".my_Mr_verifica"), 0.5);
	}

	@Test
	public void neutralAxisSearchPicksTheSectionType() {
		String pkg = "com.calnevel.marco";
		// N_ed between N_min (-649.1) and N at xc 0: all in tension; Mr there is about 77.
		Bundle tense = verify("60", "-600");
		assertEquals(3, tense.getInt(pkg + ".my_tipo_sezione"));
		assertTrue(tense.getDouble(pkg + ".my_asse_neutro") < 0);
		assertBalanced(tense, -600);
		assertTrue(tense.getBoolean(pkg + ".my_verifica_sezione"));

		// Past N at xc = H: completely compressed; Mr there is about -13, below M_ed.
		Bundle compressed = verify("10", "2500");
		assertEquals(2, compressed.getInt(pkg + ".my_tipo_sezione"));
		assertTrue(compressed.getDouble(pkg + ".my_asse_neutro") > 50);
		assertBalanced(compressed, 2500);
		assertFalse(compressed.getBoolean(pkg + ".my_verifica_sezione"));
		assertEquals(compressed.getDouble(pkg + ".my_Mr_verifica") / 10, compressed.getDouble(pkg + ".my_rapporto_M"), 1e-9);

		// H 20 and C 5: the top steel yields in tension from xc 0 on, so the mirrored search starts
		// at 0.
		input_data deep = fillInput("20", "-600");
		((EditText) deep.findViewById(R.id.ed_Altezza)).setText("20");
		Bundle partial = click(deep, R.id.bVerifica).getExtras();
		assertEquals(1, partial.getInt(pkg + ".my_tipo_sezione"));
		assertEquals(-600, new coppia_resistente(30, 20, 5, deep.areaf_c, deep.areaf_t, 2500, 0.85, 45000,
				partial.getDouble(pkg + ".my_asse_neutro")).getN_resistente(), 1);
	}

	@Test
	public void normalForceBelowTheMinimumIsNamed() {
		external_normal normal = follow(external_normal.class, click(fillInput("10", "-700"), R.id.bVerifica));
		assertEquals("N_ed<N_min", text(normal, R.id.output_verifica_N_ex1));
		assertEquals("-700", text(normal, R.id.output_Normale_ex));
	}

	@Test
	public void outputColourAndFigureFollowTheCase() {
		int[] figures = { R.drawable.output_sez_doppia, R.drawable.output_sez_doppia_2, R.drawable.output_sez_doppia_3 };
		String[] types = { "Partially compressed section", "Completely compressed section", "Tense section" };
		for (int type = 1; type <= 3; type++) {
			Bundle extras = new Bundle();
			extras.putInt("com.calnevel.marco.my_tipo_sezione", type);
			extras.putDouble("com.calnevel.marco.my_Momento", 100);
			// Mr of 100 equals M_ed (verified), 99 falls short.
			extras.putDouble("com.calnevel.marco.my_Mr_verifica", type == 2 ? 99 : 100);
			Output_data output = Robolectric.buildActivity(Output_data.class,
					new Intent().putExtras(extras)).setup().get();
			TextView figure = (TextView) output.findViewById(R.id.tv_figura_output);
			assertEquals(figures[type - 1], shadowOf(figure.getBackground()).getCreatedFromResId());
			assertEquals(types[type - 1], text(output, R.id.output_tipo_sezione));
			TextView verdict = (TextView) output.findViewById(R.id.output_verifica);
			int colour = type == 2 ? R.color.maroon : R.color.green;
			assertEquals(output.getResources().getColor(colour), verdict.getCurrentTextColor());
		}
	}

	@Test
	public void graphTitleFollowsTheSavedLanguage() {
		JobsTest.saveLanguage("6");
		Bundle extras = new Bundle();
		extras.putDoubleArray("com.calnevel.marco.my_N_resist", new double[2]);
		extras.putDoubleArray("com.calnevel.marco.my_M_resist", new double[2]);
		LineGraph graph = Robolectric.buildActivity(LineGraph.class, new Intent().putExtras(extras)).setup().get();
		assertEquals("Diagrama M-N", graph.Titolo);
	}
}
