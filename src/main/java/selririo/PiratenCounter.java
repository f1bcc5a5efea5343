/*
 * Shows a title and an integer counter in a window; a space press adds one and a backspace press
 * subtracts one, with no lower or upper bound, and each resize rescales the number to the window
 * height.
 */
package selririo;

import java.awt.BorderLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class PiratenCounter extends JFrame implements KeyListener, ComponentListener {

	private JLabel display;
	private int count;

	public PiratenCounter(String title) {
		this.setTitle(title);
		// The frame listens to its own keys, so presses reach keyPressed only while the frame
		// itself holds keyboard focus.
		this.addKeyListener(this);
		this.addComponentListener(this);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setSize(700,400);
		this.setVisible(true);
		count=0;
		JLabel counterTitle = new JLabel(title);
		this.add(counterTitle, BorderLayout.NORTH);
		this.display = new JLabel(String.valueOf(count));
		display.setSize(1,count);
		this.add(display);
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode()==KeyEvent.VK_SPACE) {
			this.count++;
			this.refreshDisplay();
		}
		if (e.getKeyCode()==KeyEvent.VK_BACK_SPACE) {
			this.count--;
			this.refreshDisplay();
		}
	}

	public void refreshDisplay() {
		this.display.setText(String.valueOf(this.count));
	}
	public void keyReleased(KeyEvent e) {
	}

	// Scale the font size to the window height
	@Override
	public void componentResized(ComponentEvent e) {
		// The new font size in points equals the frame height in pixels, for example 400 for the
		// initial 700 by 400 window.
		this.display.setFont(display.getFont().deriveFont((float)this.getHeight()) );
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}
}
