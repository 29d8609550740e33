/*
 * Reports progress by forwarding iteration values to a JProgressBar and messages to a JLabel. The
 * minimum and maximum are kept in fields as well as pushed to the bar, while the current value
 * lives only in the bar, so notify and setCurrentIteration have the same effect.
 */
package org.cysabex.btrl.core.bl;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * {@link IterationProgressListener} implementation that only 
 * deals with reporting the values through the JProgressBar component.
 *
 */
public class DefaultIterationListener implements IterationProgressListener
{
	JProgressBar progress;
	JLabel label;
	int minValue, maxValue;
	
	/* CONSTRUCTORS */
	
	public DefaultIterationListener(JProgressBar progress, JLabel label)
	{
		// The range starts at 0..0 with value 0, so the bar shows no progress until
		// setMaxIteration gives it a real maximum.
		this(progress, label, 0, 0, 0);
	}
	
	public DefaultIterationListener(JProgressBar progress, JLabel label, int minValue, int maxValue, int currentValue)
	{
		this.progress = progress;
		this.label = label;
		this.minValue = minValue;
		this.maxValue = maxValue;
		
		// The range is pushed to the progress bar here and by setMinIteration and setMaxIteration.
		progress.setMinimum(minValue);
		progress.setMaximum(maxValue);
		progress.setValue(currentValue);
	}
	
	/* GETTERS AND SETTERS */
	
	public JLabel getLabel()
	{
		return label;
	}
	
	public void setLabel(JLabel label)
	{
		this.label = label;
	}

	/**
	 * Only the field changes here; the bar's minimum stays as it was, so getMinIteration can then
	 * differ from the bar.
	 */
	public void setMinValue(int minValue)
	{
		this.minValue = minValue;
	}
	
	public int getMaxValue()
	{
		return maxValue;
	}
	
	/* INTERFACE'S METHOD IMPLEMENTATION */
	
	public void notify(int iteration)
	{
		// DataImporter calls this once per imported row with the running row count.
		this.progress.setValue(iteration);
	}
	
	public int getMaxIteration()
	{
		return maxValue;
	}
	
	public int getMinIteration()
	{
		return minValue;
	}
	
	public void setMinIteration(int value)
	{
		minValue = value;
		progress.setMinimum(value);
	}
	
	public void setMaxIteration(int value)
	{
		maxValue = value;
		progress.setMaximum(value);
	}
	
	public void setCurrentIteration(int value)
	{
		progress.setValue(value);
	}
	public void setIndeterminate(boolean value)
	{
		progress.setIndeterminate(value);
	}
	
	public boolean isIndeterminate()
	{
		return progress.isIndeterminate();
	}
	
	public void setMessage(String text)
	{
		label.setText(text);
	}
	
	public String getMessage()
	{
		return label.getText();
	}


}
