/*
 * Reads entsys.properties from the class path once, when the class loads, and serves its keys with
 * "" as default.
 */
package enterbean;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The platform's settings, from entsys.properties on the class path.
 */
public class EntSys {
	private static final Properties SETTINGS = new Properties();

	static {
		// A missing resource gives a null stream, so load throws NullPointerException, which is
		// caught here. The exception thrown from the static block makes the class fail to
		// initialise.
		try (InputStream in = EntSys.class.getResourceAsStream("/entsys.properties")) {
			SETTINGS.load(in);
		} catch (IOException | NullPointerException e) {
			throw new IllegalStateException("entsys.properties cannot be read", e);
		}
	}

	/** The name of the platform's own database. */
	public static String getDbname() {
		return SETTINGS.getProperty("dbname", "");
	}

	/** The folder, ending in a slash, that holds jb3-tom4/. */
	public static String getJbossPath() {
		// Without the key this is "", and DBConnectionManager's path becomes relative to the
		// working directory.
		return SETTINGS.getProperty("jbossPath", "");
	}
}
