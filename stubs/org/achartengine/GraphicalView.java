/*
 * Stand-in for the chart library org.achartengine, which no registry serves: only what
 * LineGraph uses. A plain line chart: the background colour, the axes through zero, each series
 * in its colour scaled to the view (lines between its points, or a square at each point), the
 * chart title and the axis titles.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
	private static final float SQUARE_HALF_SIDE = 5;
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Takes the dataset and renderer directly, unlike AChartEngine, whose GraphicalView is built
	 * from a chart object.
	 */
	public GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	/**
	 * This stub draws no legend, grid or axis tick labels, all of which AChartEngine draws by
	 * default.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (renderer.isApplyBackgroundColor()) {
			canvas.drawColor(renderer.getBackgroundColor());
		}
		// The ranges hold every point and zero, so both axes are always inside the plot.
		double minX = 0, maxX = 0, minY = 0, maxY = 0;
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			TimeSeries series = dataset.getSeriesAt(i);
			for (int k = 0; k < series.getItemCount(); k++) {
				minX = Math.min(minX, series.getX(k));
				maxX = Math.max(maxX, series.getX(k));
				minY = Math.min(minY, series.getY(k));
				maxY = Math.max(maxY, series.getY(k));
			}
		}
		if (maxX == minX) {
			maxX = minX + 1;
		}
		if (maxY == minY) {
			maxY = minY + 1;
		}
		float titleSize = renderer.getChartTitleTextSize();
		float axisTitleSize = renderer.getAxisTitleTextSize();
		float left = 2 * axisTitleSize, right = getWidth() - axisTitleSize;
		float top = 2 * titleSize, bottom = getHeight() - 2 * axisTitleSize;
		double scaleX = (right - left) / (maxX - minX), scaleY = (bottom - top) / (maxY - minY);
		float zeroX = (float) (left - minX * scaleX), zeroY = (float) (bottom + minY * scaleY);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(renderer.getAxesColor());
		canvas.drawLine(left, zeroY, right, zeroY, paint);
		canvas.drawLine(zeroX, top, zeroX, bottom, paint);

		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			TimeSeries series = dataset.getSeriesAt(i);
			XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(i);
			paint.setColor(seriesRenderer.getColor());
			paint.setStyle(seriesRenderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
			float lastX = 0, lastY = 0;
			for (int k = 0; k < series.getItemCount(); k++) {
				float x = (float) (zeroX + series.getX(k) * scaleX);
				float y = (float) (zeroY - series.getY(k) * scaleY);
				if (seriesRenderer.getPointStyle() == PointStyle.SQUARE) {
					canvas.drawRect(x - SQUARE_HALF_SIDE, y - SQUARE_HALF_SIDE,
							x + SQUARE_HALF_SIDE, y + SQUARE_HALF_SIDE, paint);
				} else if (k > 0) {
					canvas.drawLine(lastX, lastY, x, y, paint);
				}
				lastX = x;
				lastY = y;
			}
		}

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(renderer.getLabelsColor());
		paint.setTextAlign(Paint.Align.CENTER);
		if (renderer.getChartTitle() != null) {
			paint.setTextSize(titleSize);
			canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, 1.5f * titleSize, paint);
		}
		paint.setTextSize(axisTitleSize);
		canvas.drawText(renderer.getXTitle(), (left + right) / 2, getHeight() - axisTitleSize / 2,
				paint);
		canvas.save();
		canvas.rotate(-90, axisTitleSize, (top + bottom) / 2);
		canvas.drawText(renderer.getYTitle(), axisTitleSize, (top + bottom) / 2, paint);
		canvas.restore();
	}
}
