/*
 * Drives each window end to end: a test calls Piraten.main, lets the Swing event queue build the
 * frame, and takes the single displayable frame as the one under test. Keys are sent to that frame
 * on the event thread, and results are read from the labels in its content pane's BorderLayout.
 * The After hook disposes every displayable frame, so each test starts with none open.
 */
package selririo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Starts each window through Piraten.main, as the program does, and sends it keys. Needs a display.
 */
public class PiratenTest {

	private JFrame frame;

	private static List<Frame> open() {
		// Disposed frames stay in Frame.getFrames, so only displayable ones count as open.
		return Arrays.stream(Frame.getFrames()).filter(Frame::isDisplayable).collect(Collectors.toList());
	}

	private void start(String... args) throws Exception {
		Piraten.main(args);
		// main only queues the frame's construction; an empty task run through invokeAndWait
		// returns after all earlier queued tasks, so the frame exists here.
		SwingUtilities.invokeAndWait(() -> {});
		assertEquals(1, open().size());
		this.frame = (JFrame) open().get(0);
	}

	private JLabel label(String place) {
		// Gives null when nothing sits at that place, and throws if the layout is not a
		// BorderLayout.
		return (JLabel) ((BorderLayout) this.frame.getContentPane().getLayout()).getLayoutComponent(place);
	}

	private String shown() {
		return this.label(BorderLayout.CENTER).getText();
	}

	private void press(int... keys) throws Exception {
		for (int key : keys) {
			// invokeAndWait makes each key be handled before the next is sent or a label is read.
			SwingUtilities.invokeAndWait(() -> this.frame.dispatchEvent(new KeyEvent(this.frame,
					KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED)));
		}
	}

	private static <T> T waitFor(Supplier<T> value, T expected) throws Exception {
		// Polls at most 40 times, 100 ms apart (about four seconds), and returns the last value so
		// a failed assertEquals shows what was seen.
		for (int i = 0; i < 40 && !value.get().equals(expected); i++) {
			Thread.sleep(100);
		}
		return value.get();
	}

	@After
	public void dispose() throws Exception {
		SwingUtilities.invokeAndWait(() -> open().forEach(Frame::dispose));
	}

	@Test
	public void counterCountsKeysUnderItsTitle() throws Exception {
		this.start("counter", "Ja-Stimmen");
		assertEquals("Ja-Stimmen", this.label(BorderLayout.NORTH).getText());
		assertTrue(this.label(BorderLayout.NORTH).isShowing());
		this.press(KeyEvent.VK_SPACE, KeyEvent.VK_SPACE, KeyEvent.VK_SPACE, KeyEvent.VK_BACK_SPACE);
		// Three spaces and one backspace: 3 - 1 = 2.
		assertEquals("2", this.shown());
		this.press(KeyEvent.VK_BACK_SPACE, KeyEvent.VK_BACK_SPACE, KeyEvent.VK_BACK_SPACE);
		// Three more backspaces take 2 to -1, so the tally may go below zero.
		assertEquals("-1", this.shown());
	}

	@Test
	public void timerRunsDownToZeroAndStops() throws Exception {
		this.start("timer", "2");
		this.press(KeyEvent.VK_SPACE);
		assertEquals("0", waitFor(this::shown, "0"));
		// The extra wait checks that the display stays at 0 once reached.
		Thread.sleep(1500);
		assertEquals("0", this.shown());
		this.press(KeyEvent.VK_SPACE, KeyEvent.VK_SPACE);
		Thread.sleep(1500);
		assertEquals("0", this.shown());
	}

	@Test
	public void timerSpacePausesAndResumesBackspaceResets() throws Exception {
		this.start("timer", "9");
		this.press(KeyEvent.VK_SPACE);
		assertEquals("8", waitFor(this::shown, "8"));
		this.press(KeyEvent.VK_SPACE);
		Thread.sleep(1500);
		assertEquals("8", this.shown());
		this.press(KeyEvent.VK_SPACE);
		assertEquals("7", waitFor(this::shown, "7"));
		this.press(KeyEvent.VK_BACK_SPACE);
		assertEquals("9", this.shown());
	}

	@Test
	public void digitsScaleWithWindowHeight() throws Exception {
		for (String[] args : new String[][] { { "counter", "Ja" }, { "timer", "60" } }) {
			this.start(args);
			SwingUtilities.invokeAndWait(() -> this.frame.setSize(500, 300));
			// The resize reaches the label asynchronously, so the font size is polled until it
			// equals the frame's 300-pixel height.
			assertEquals(300, (int) waitFor(() -> this.label(BorderLayout.CENTER).getFont().getSize(), 300));
			this.dispose();
		}
	}

	@Test
	public void badStartOpensNoWindow() throws Exception {
		// "abc" fails the digit pattern and the empty array fails the length check, so neither
		// call queues a frame.
		Piraten.main(new String[] { "timer", "abc" });
		Piraten.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(open().isEmpty());
	}
}
