/*
 * Builds a frame holding a message and an indeterminate progress bar, meant to be shown while the
 * data directory is being prepared; the caller sizes, shows and closes it.
 */
package org.cysabex.btrl.gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Small window shown while the data directory is being prepared.
 */
@SuppressWarnings("serial")
public class WindowWait extends JFrame
{
	public WindowWait()
	{
		JPanel pnl = new JPanel(new BorderLayout(0, 10));
		JProgressBar prb = new JProgressBar();

		// Indeterminate because the setup reports no count of steps to measure progress against.
		prb.setIndeterminate(true);
		pnl.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
		pnl.add(new JLabel("Please wait while your data directory is being configured..."),
			BorderLayout.NORTH);
		pnl.add(prb, BorderLayout.CENTER);

		this.setTitle("Please wait...");
		this.setContentPane(pnl);
		this.setLocationRelativeTo(null);
	}
}
