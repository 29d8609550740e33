package org.cysabex.btrl.struct;

/**
 * The smallest and largest summed delta of one grouping (day, week, course or task name). Either
 * value is null when the grouping has no rows.
 */
public class MinMaxTaskDeltaTime {
	String description;
	Integer minValue;
	Integer maxValue;

	public MinMaxTaskDeltaTime(String description, Integer minValue, Integer maxValue) {
		this.description = description;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public Integer getMinValue() {
		return minValue;
	}

	public Integer getMaxValue() {
		return maxValue;
	}
}
