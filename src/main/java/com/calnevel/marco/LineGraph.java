/*
 * Draws an M-N chart from values handed over in the launching intent. onCreate first picks the
 * chart title from the saved language preference. It then copies the moment, the axial force, two
 * integer bounds and two resistance arrays from the extras into fields. Only after that does it
 * ask the inner printlineGraph for the view, because the chart reads those fields directly. The
 * resistance arrays become two curves, the load pair becomes one red point, and the resulting view
 * is added to the chart layout.
 */
package com.calnevel.marco;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class LineGraph extends Activity { 

	int infinito = 1000;
	String Titolo;
	double un_Momento, un_Normale;
	int un_xc_min;
	int limite;
	/**
	 * Both arrays are replaced in onCreate by the ones from the extras; the chart needs at least
	 * 2*(limite-un_xc_min)+2 entries in each, with N and M at matching indices.
	 */
	double[] un_N_resist = new double[2*infinito+2],
			un_M_resist = new double[2*infinito+2];
	
	
	protected void onCreate(Bundle savedInstanceState) { 
	super.onCreate(savedInstanceState); 
	setContentView(R.layout.line_graph);
	// Must run before getView below, because the chart title is taken from Titolo.
	setTitolo();
	// get the package name of this app
	String pkg = getPackageName();
	// get the extras for the intent (a Bundle object)
	Bundle gotSolutions = getIntent().getExtras();
	// use the extras to access the values from the bundle object
	un_Momento = gotSolutions.getDouble(pkg + ".my_Momento");
	// Every key is the package name plus a suffix, so the sender has to build the same names; an
	// absent key reads as 0 for numbers and null for the arrays.
	un_Normale = gotSolutions.getDouble(pkg + ".my_Normale");
	un_xc_min = gotSolutions.getInt(pkg + ".my_xc_min");
	limite = gotSolutions.getInt(pkg + ".my_limite");
	un_N_resist = gotSolutions.getDoubleArray(pkg + ".my_N_resist");
	un_M_resist = gotSolutions.getDoubleArray(pkg + ".my_M_resist");
	// Created only after every field above is set, since getView reads them from the outer
	// activity.
	printlineGraph line = new printlineGraph(); 
	GraphicalView gView = line.getView(this); 
	LinearLayout layout = (LinearLayout) 
	findViewById(R.id.chart);
	layout.addView(gView); 
	} 

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.second_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.exit:
			finish();
			break;
		case R.id.about_us:
			// Launches by action string rather than by class, so it opens whichever activity
			// declares that action.
			Intent i = new Intent(
					"android.intent.action.DESCRIPTION");
			startActivity(i);
			break;
		}
		// Returns false even when an item was handled.
		return false;
	}
	
	private void setTitolo(){ 
		SharedPreferences prefs_language = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		String selected_language = prefs_language.getString(
				"Languages", "1");
		// Only the values 1 to 6 set a title; any other value leaves Titolo null.
		if(selected_language.contentEquals("1")){
			Titolo = "M-N Diagram";
		}else if(selected_language.contentEquals("2")){
			Titolo = "Diagramma M-N";
		}else if(selected_language.contentEquals("3")){
			Titolo = "Diagramme";
		}else if(selected_language.contentEquals("4")){
			Titolo = "Diagramm M-N";
		}else if(selected_language.contentEquals("5")){
			Titolo = "Diagrama M-N";
		}else if(selected_language.contentEquals("6")){
			Titolo = "Diagrama M-N";
		}
	}

	public class printlineGraph{
	public GraphicalView getView(Context context) { 
		//prima retta
		TimeSeries series1 = new TimeSeries("Mres+"); 
		// The first curve takes indices 0 to limite-un_xc_min; with limite 10 and un_xc_min 2 that
		// is x = 0..8, nine points.
		for(int x = 0; x <= limite-un_xc_min; x++) { 
			series1.add(un_N_resist[x], un_M_resist[x]); 
		}
		//seconda retta
		TimeSeries series2 = new TimeSeries("Mres-"); 
		// The second curve continues from the next index for the same count; in that example x =
		// 9..17, so each array needs 18 entries.
		for(int x = (limite-un_xc_min)+1; x <= 2*(limite-un_xc_min)+1; x++) { 
			series2.add(un_N_resist[x], un_M_resist[x]); 
		}
		//terza retta
		TimeSeries series3 = new TimeSeries("M_ed-N_ed"); 
		// A single point for the applied load, with N on the x axis and M on the y axis like the
		// curves.
		series3.add(un_Normale, un_Momento);
		// collegare le serie
		XYMultipleSeriesDataset dataset = new
		XYMultipleSeriesDataset(); 
		dataset.addSeries(series1); 
		dataset.addSeries(series2); 
		dataset.addSeries(series3); 
		//proprietà prima retta
		XYSeriesRenderer renderer1 = new
		XYSeriesRenderer(); 
		renderer1.setColor(Color.BLUE); 
		renderer1.setPointStyle(PointStyle.POINT);
		renderer1.setFillPoints(true);
		//proprietà seconda retta
		XYSeriesRenderer renderer2 = new
		XYSeriesRenderer(); 
		renderer2.setColor(Color.GREEN); 
		renderer2.setPointStyle(PointStyle.POINT);
		renderer2.setFillPoints(true);
		//proprietà terza retta
		XYSeriesRenderer renderer3 = new
		XYSeriesRenderer(); 
		renderer3.setColor(Color.RED); 
		renderer3.setPointStyle(PointStyle.SQUARE);
		renderer3.setFillPoints(true);
		XYMultipleSeriesRenderer mRenderer = new
		XYMultipleSeriesRenderer(); 
		// titoli assi
		mRenderer.setXTitle("N [kN]"); 
		mRenderer.setYTitle("M [kN*m]"); 
		//graphics
		mRenderer.setBackgroundColor(Color.BLACK); 
		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setYLabelsAlign(Align.LEFT);
		mRenderer.setShowGridX(true);
		mRenderer.setShowGridY(true);
		mRenderer.setGridColor(Color.WHITE);
		mRenderer.setAxesColor(Color.WHITE);
		// aggiungo le proprietà 
		mRenderer.addSeriesRenderer(renderer1); 
		mRenderer.addSeriesRenderer(renderer2); 
		mRenderer.addSeriesRenderer(renderer3);
		//proprietà di Titolo,assi,ecc
		mRenderer.setChartTitle(Titolo); 
		mRenderer.setChartTitleTextSize(19); 
		mRenderer.setAxisTitleTextSize(16);
		mRenderer.setLabelsTextSize(12); 
		mRenderer.setLabelsColor(Color.RED);
		mRenderer.setXLabelsColor(Color.WHITE);
		// The 0 selects the first y scale, the only one this chart uses, as in the label colour
		// call below.
		mRenderer.setYAxisAlign(Align.LEFT, 0);
		mRenderer.setYLabelsColor(0, Color.WHITE);
		mRenderer.setMarginsColor(Color.BLACK); 
		mRenderer.setShowLegend(true); 
		mRenderer.setLegendTextSize(14); 
		mRenderer.setZoomButtonsVisible(true);
		// disegnare
		return ChartFactory.getLineChartView(context, dataset,
		mRenderer); 
	} 
	}
}
