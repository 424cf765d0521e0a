/*
 * Stand-in for the chart library org.achartengine, which no registry serves: only what
 * LineGraph uses. How the whole chart is drawn: titles, colours, text sizes and the renderer of
 * each series, in the order of the dataset's series. Every setter keeps its value; GraphicalView
 * reads those it draws with.
 */
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint.Align;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
	private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
	private String chartTitle = "";
	private String xTitle = "";
	private String yTitle = "";
	private int backgroundColor = Color.BLACK;
	private boolean applyBackgroundColor;
	private int axesColor = Color.LTGRAY;
	private int gridColor = Color.DKGRAY;
	private boolean showGridX, showGridY;
	private int labelsColor = Color.LTGRAY;
	private int xLabelsColor = Color.LTGRAY;
	private int yLabelsColor = Color.LTGRAY;
	private int marginsColor = Color.BLACK;
	private Align yLabelsAlign = Align.CENTER;
	private Align yAxisAlign = Align.LEFT;
	private float chartTitleTextSize = 15, axisTitleTextSize = 12, labelsTextSize = 10,
			legendTextSize = 12;
	private boolean showLegend = true;
	private boolean zoomButtonsVisible;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return seriesRenderers.get(index);
	}

	public void setChartTitle(String title) {
		chartTitle = title;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setXTitle(String title) {
		xTitle = title;
	}

	public String getXTitle() {
		return xTitle;
	}

	public void setYTitle(String title) {
		yTitle = title;
	}

	public String getYTitle() {
		return yTitle;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public boolean isApplyBackgroundColor() {
		return applyBackgroundColor;
	}

	public void setAxesColor(int color) {
		axesColor = color;
	}

	public int getAxesColor() {
		return axesColor;
	}

	public void setLabelsColor(int color) {
		labelsColor = color;
	}

	public int getLabelsColor() {
		return labelsColor;
	}

	public void setChartTitleTextSize(float size) {
		chartTitleTextSize = size;
	}

	public float getChartTitleTextSize() {
		return chartTitleTextSize;
	}

	public void setAxisTitleTextSize(float size) {
		axisTitleTextSize = size;
	}

	public float getAxisTitleTextSize() {
		return axisTitleTextSize;
	}

	/**
	 * In this stub the grid, margin, legend, label-size and zoom settings are only stored, and
	 * GraphicalView draws none of them, while AChartEngine applies them.
	 */
	public void setGridColor(int color) {
		gridColor = color;
	}

	public void setShowGridX(boolean show) {
		showGridX = show;
	}

	public void setShowGridY(boolean show) {
		showGridY = show;
	}

	public void setXLabelsColor(int color) {
		xLabelsColor = color;
	}

	/**
	 * The scale index is ignored and one colour is kept, unlike AChartEngine, which keeps one per
	 * scale.
	 */
	public void setYLabelsColor(int scale, int color) {
		yLabelsColor = color;
	}

	public void setYLabelsAlign(Align align) {
		yLabelsAlign = align;
	}

	/**
	 * The scale index is ignored here as well.
	 */
	public void setYAxisAlign(Align align, int scale) {
		yAxisAlign = align;
	}

	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	public void setShowLegend(boolean show) {
		showLegend = show;
	}

	public void setLegendTextSize(float size) {
		legendTextSize = size;
	}

	public void setZoomButtonsVisible(boolean visible) {
		zoomButtonsVisible = visible;
	}
}
