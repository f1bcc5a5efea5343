/*
 * Counts down once per second from a given start value to zero in a window. Space starts, pauses
 * or resumes the countdown, and backspace stops it and restores the start value. A Swing timer
 * calls actionPerformed, which lowers the shared count and stops at zero.
 */
package selririo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

public class PiratenTimer extends JFrame implements ActionListener, KeyListener, ComponentListener {

	private JLabel display;
	private int count;
	private int time;
	private Timer timer;
	private boolean pause;

	public PiratenTimer(int time) {
		this.setTitle("Timer");
		this.addKeyListener(this);
		this.addComponentListener(this);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setSize(700,400);
		this.setVisible(true);
		this.timer = new Timer(1000, this);
		this.timer.setActionCommand("timer");
		this.time = time;
		this.count = this.time;
		this.pause = false;
		this.display = new JLabel(String.valueOf(count));
		display.setSize(1,count);
		this.add(display);
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		// Space starts, pauses or resumes the countdown while it is above zero; backspace resets it
		if (e.getKeyCode()==KeyEvent.VK_SPACE && this.count > 0) {
			// While count still equals time and no pause is set, a press takes this start branch
			// again instead of pausing; with time 3, a press after one tick (count 2) pauses
			// instead.
			if (this.count == this.time && this.pause==false) {
				this.timer.start();
			} else if (this.pause==true) {
				this.pause = false;
				this.timer.start();				
			} else {
				this.pause = true;
				this.timer.stop();				
			}
		}
		if (e.getKeyCode()==KeyEvent.VK_BACK_SPACE) {
			// The pause flag is not cleared, so after a reset from a paused state the next space
			// takes the resume branch, which still starts from the restored value.
			this.timer.stop();
			this.count = this.time;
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

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("timer")) {
			this.count--;
			this.refreshDisplay();
			// With time 3, the third tick shows 0 and stops the timer, and space then does nothing
			// until backspace resets.
			if (this.count==0) {
				this.timer.stop();
			}
		}

	}
}
