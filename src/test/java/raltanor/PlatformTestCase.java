/*
 * Starts one Jetty server for the JVM, serving src/main/webapp on a free port, and posts forms to
 * it with the JDK HttpClient. Before each test it points the ase.dir property at a new temporary
 * folder. The web application runs in this JVM and SybDriver reads ase.dir on every connect, so
 * each test gets database servers that start empty. The helpers chain: build calls add, then
 * update, then create, reading the code and listno back through value.
 */
package raltanor;

import common.db.DBConnectionManager;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the web application, with its web.xml and pages, once for all tests, and gives each test
 * database servers of its own that start empty.
 */
public abstract class PlatformTestCase {
	private static final HttpClient HTTP = HttpClient.newHttpClient();
	private static String base;

	@Rule
	public TemporaryFolder servers = new TemporaryFolder();

	@BeforeClass
	public static synchronized void startWebApp() throws Exception {
		// @BeforeClass runs for every subclass, and this check keeps it to one server.
		if (base == null) {
			Server server = new Server(0);
			WebAppContext app = new WebAppContext("src/main/webapp", "/");
			app.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(), new AnnotationConfiguration() });
			// Only apache-jsp jars on the container class path are scanned, which is enough for
			// the pages' JSP support.
			app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$");
			server.setHandler(app);
			server.start();
			base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		}
	}

	@Before
	public void emptyDatabaseServers() {
		// DBConnectionManager holds only URLs, so its later connections land in this folder.
		// TemporaryFolder deletes the folder after the test.
		System.setProperty("ase.dir", servers.getRoot().getPath());
	}

	protected static HttpResponse<String> request(String path, String... params) throws Exception {
		StringBuilder form = new StringBuilder();
		// params alternate name and value. An odd count throws on the missing value, and only
		// values are URL-encoded.
		for (int i = 0; i < params.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
		}
		return HTTP.send(HttpRequest.newBuilder(URI.create(base + path))
				.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build(), HttpResponse.BodyHandlers.ofString());
	}

	/** What HireAccInfoForAspAction prints for these parameters. */
	protected static String action(String... params) throws Exception {
		return request("/asp/HireAccInfoForAspAction.do", params).body();
	}

	protected static String add(String id, String coname) throws Exception {
		return action("method", "add", "id", id, "coname", coname);
	}

	/** Puts a tenant in use under login dbid of pool asp1, from the date given. */
	protected static String update(String aspcod, String coname, String usestalbl, String usrstadat, String dbid) throws Exception {
		// The password is the dbid plus "pwd". Pool asp1 makes the tenant's pools enterasp1 and
		// usrasp1.
		return action("method", "update", "aspcod", aspcod, "coname", coname, "usestalbl", usestalbl, "usrstadat", usrstadat,
				"dbid", dbid, "dbidpwd", dbid + "pwd", "connectionPool", "asp1");
	}

	/** Adds, puts in use with status usestalbl and builds a tenant, whose login is dbid. */
	protected static String build(String id, String coname, String usestalbl, String dbid) throws Exception {
		add(id, coname);
		// Codes have a fixed width with zero padding, so the string maximum is the code the add
		// just made.
		String aspcod = value("enterentsoft", "select max(c_aspcod) from ts_asp");
		update(aspcod, coname, usestalbl, "2026-12-01", dbid);
		return action("method", "create", "aspcod", aspcod, "dbid", dbid, "dbidpwd", dbid + "pwd",
				"listno", value("enterentsoft", "select c_listno from ts_asp where c_aspcod=?", aspcod), "coname", coname);
	}

	/** The first value of a query on a connection of the pool. */
	protected static String value(String pool, String sql, String... params) throws Exception {
		// try-with-resources closes the connection, as freeConnection does.
		try (Connection conn = DBConnectionManager.getInstance().getConnection(pool)) {
			return value(conn, sql, params);
		}
	}

	protected static String value(Connection conn, String sql, String... params) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setString(i + 1, params[i]);
			}
			ResultSet rs = ps.executeQuery();
			// null when the query returns no row. Closing the statement also closes the result
			// set.
			return rs.next() ? rs.getString(1) : null;
		}
	}
}
