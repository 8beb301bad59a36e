/*
 * Formats one line from the caller's fields and hands it to the JDK logger "asp".
 */
package common.log;

import java.util.logging.Level;

/**
 * Writes the platform's log lines: level, client address, user, class, method and message.
 */
public class Logger {
	private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("asp");

	public void writeLog(String level, String ip, String user, String className, String method, String message) {
		// Only "ERROR", in any case, maps to SEVERE. Any other level, null included, logs as INFO.
		LOG.log("ERROR".equalsIgnoreCase(level) ? Level.SEVERE : Level.INFO,
				"[" + ip + "][" + user + "] " + className + "." + method + ": " + message);
	}
}
