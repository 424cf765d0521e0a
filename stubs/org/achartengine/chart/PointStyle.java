/*
 * Stand-in for the chart library org.achartengine, which no registry serves: only what
 * LineGraph uses. The point style of a series.
 */
package org.achartengine.chart;

public enum PointStyle {
	/** the series is drawn as lines between its points */
	POINT,
	/** the series is drawn as a square at each point */
	SQUARE
}
