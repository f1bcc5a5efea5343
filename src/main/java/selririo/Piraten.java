package selririo;

import javax.swing.SwingUtilities;

/**
 * Starts one window: "counter TITLE" opens the tally, "timer SECONDS" the countdown.
 */
public class Piraten {

	public static void main(String[] args) {
		// The frames are built on the Swing event thread, so that no resize event reaches them
		// before their display is set.
		if (args.length == 2 && args[0].equals("counter")) {
			SwingUtilities.invokeLater(() -> new PiratenCounter(args[1]));
		} else if (args.length == 2 && args[0].equals("timer") && args[1].matches("\\d{1,9}")) {
			// At most nine digits, so parseInt cannot overflow: 999999999 stays below
			// Integer.MAX_VALUE. Signs and letters get the usage line.
			int time = Integer.parseInt(args[1]);
			SwingUtilities.invokeLater(() -> new PiratenTimer(time));
		} else {
			System.err.println("usage: java -jar piraten.jar counter TITLE | timer SECONDS");
		}
	}
}
