/*
 * Stand-in for the chart library org.achartengine, which no registry serves: only what
 * LineGraph uses. The series of one chart, in the order they are added.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
	private final List<TimeSeries> series = new ArrayList<TimeSeries>();

	public void addSeries(TimeSeries newSeries) {
		series.add(newSeries);
	}

	public int getSeriesCount() {
		return series.size();
	}

	public TimeSeries getSeriesAt(int index) {
		return series.get(index);
	}
}
