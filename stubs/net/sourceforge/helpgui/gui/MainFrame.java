/*
 * Stand-in for HelpGUI's help browser window, which no package registry serves. It is not HelpGUI:
 * it only shows the HTML help pages found on the classpath under a folder, starting at index.html,
 * and follows the links between them. The theme is accepted and ignored.
 */
package net.sourceforge.helpgui.gui;

import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class MainFrame extends JFrame
{
	private final JEditorPane page = new JEditorPane();

	public MainFrame(String helpPath, String theme) throws Exception
	{
		URL index = MainFrame.class.getResource(helpPath + "index.html");

		if(index == null) { throw new IllegalArgumentException("No help index under " + helpPath); }

		page.setEditable(false);
		page.setPage(index);
		page.addHyperlinkListener(new HyperlinkListener()
			{
				public void hyperlinkUpdate(HyperlinkEvent evt)
				{
					if(evt.getEventType() != HyperlinkEvent.EventType.ACTIVATED) { return; }

					try { page.setPage(evt.getURL()); }
					catch(Exception ex) { ex.printStackTrace(); }
				}
			});
		getContentPane().add(new JScrollPane(page));
	}
}
