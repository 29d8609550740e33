package org.cysabex.btrl.core.bl;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * {@link IterationProgressListener} implementation that does extra work
 * on interacting with the GUI by reflecting the progress in a JDialog object.
 *
 */
public class DialogIterationListener extends DefaultIterationListener
{
	private JDialog dialog;
	
	public DialogIterationListener(JProgressBar progress, JLabel label, JDialog dialog)
	{
		super(progress, label);
		this.dialog = dialog;
	}
	
	/**
	 * A null dialog is allowed, and visibility calls are then ignored.
	 */
	public void setDialogVisible(boolean value)
	{
		if (dialog != null)
			dialog.setVisible(value);
	}

}
