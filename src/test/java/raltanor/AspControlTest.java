/*
 * Drives HireAccInfoForAspAction over HTTP against fresh databases, checking the text each method
 * prints and the stored rows. add and update print "1" on success. The tests rely on codes being
 * handed out in order, t0000001 for the first add, then t0000002.
 */
package raltanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.Test;

import solvaren.HireAccInfoForAspBean;
import solvaren.HireAccInfoForAsphBean;

public class AspControlTest extends PlatformTestCase {

	@Test
	public void addWritesAWaitingApplicationUnderTheNextCode() throws Exception {
		// A fresh application starts in status W.
		assertEquals("1", add("acme", "Acme"));
		assertEquals("1", add("beta", "Beta"));
		HireAccInfoForAsphBean second = new HireAccInfoForAspBean().getOneHireAccInfo("", "t0000002");
		assertEquals("Beta", second.getConame());
		assertEquals("W", second.getUsestalbl());
	}

	@Test
	public void addAndUpdateAreRefusedForTheDingTalkUserOfAnotherTenant() throws Exception {
		// Refused with "4" when the directory ties this id to another tenant. The next code is
		// still t0000001 afterwards, so the refused add wrote nothing.
		assertEquals("4", add("zhangsan", "Zhang"));
		assertEquals("t0000001", new HireAccInfoForAspBean().getAspcod());
		add("acme", "Acme");
		add("beta", "Beta");
		assertEquals("1", action("method", "update", "aspcod", "t0000001", "id", "zhangsan", "coname", "Acme"));
		// Refused for t0000002, accepted above for t0000001, and the stored id stays as it was.
		assertEquals("4", action("method", "update", "aspcod", "t0000002", "id", "zhangsan", "coname", "Beta"));
		assertEquals("beta", new HireAccInfoForAspBean().getOneHireAccInfo("", "t0000002").getId());
	}

	@Test
	public void updateStoresTheFieldsThatTheEditPageShows() throws Exception {
		add("acme", "Acme");
		// The quotes in coname must come back on the edit page as &quot;.
		assertEquals("1", action("method", "update", "aspcod", "t0000001", "id", "acme", "coname", "Acme \"Ltd\"",
				"conman", "Li", "conmaneml", "li@acme.test", "users_num", "20", "dbid", "acme1", "connectionPool", "asp1",
				"usestalbl", "U", "usrstadat", "2026-12-01", "usrstpdat", "2027-11-30", "idpof", "X1", "serialNumber", "S1"));
		String page = action("method", "getOne", "aspcod", "t0000001");
		for (String field : new String[] { "coname\" value=\"Acme &quot;Ltd&quot;\"", "conman\" value=\"Li\"",
				"conmaneml\" value=\"li@acme.test\"", "users_num\" value=\"20\"", "dbid\" value=\"acme1\"",
				"connectionPool\" value=\"asp1\"", "usestalbl\" value=\"U\"", "usrstadat\" value=\"2026-12-01\"",
				"usrstpdat\" value=\"2027-11-30\"", "idpof\" value=\"X1\"", "serialNumber\" value=\"S1\"" }) {
			assertTrue(field, page.contains("name=\"" + field));
		}
		assertTrue(page.contains("name=\"method\" value=\"update\""));
		// A blank users_num is stored as 5, which the next getOne shows.
		assertEquals("1", action("method", "update", "aspcod", "t0000001", "id", "acme", "coname", "Acme", "users_num", ""));
		assertTrue(action("method", "getOne", "aspcod", "t0000001").contains("name=\"users_num\" value=\"5\""));
	}

	@Test
	public void getOneWithoutARecordShowsAnEmptyForm() throws Exception {
		add("acme", "Acme");
		// Both an empty code and a code with no record give status 200 and blank fields.
		for (String aspcod : new String[] { "", "t0000099" }) {
			HttpResponse<String> page = request("/asp/HireAccInfoForAspAction.do", "method", "getOne", "aspcod", aspcod);
			assertEquals(200, page.statusCode());
			assertTrue(page.body().contains("name=\"coname\" value=\"\""));
		}
	}

	@Test
	public void getAllListsTenantsInUseByFilterAndPage() throws Exception {
		add("acme", "Acme");
		add("beta", "Beta");
		add("gamma", "Gamma");
		// t0000003 is left in W, so getAll must leave it out. t0000001 and t0000002 are put in use
		// with statuses U and F.
		update("t0000001", "Acme", "U", "2026-12-01", "acme1");
		update("t0000002", "A_Beta", "F", "2026-12-05", "beta1");
		String all = action("method", "getAll", "pageCount", "10");
		// Row layout: the code, two blank cells, the company name, a blank, the start date, a
		// blank, and the label that status U shows.
		assertTrue(all.contains("<row id=\"t0000001\">\n<cell>t0000001</cell>\n<cell></cell>\n<cell></cell>\n<cell>Acme</cell>\n"
				+ "<cell></cell>\n<cell>2026-12-01</cell>\n<cell></cell>\n<cell>可用</cell>\n</row>"));
		assertTrue(all.contains("禁用"));
		assertFalse(all.contains("t0000003"));
		// Only one row matches because the underscore is escaped. As a wildcard, "A_" would also
		// match "Acme".
		assertEquals(1, rows(action("method", "getAll", "pageCount", "10", "coname", "A_")));
		assertEquals(1, rows(action("method", "getAll", "pageCount", "10", "usestalbl", "U")));
		// The range holds only t0000002's start date.
		assertEquals(1, rows(action("method", "getAll", "pageCount", "10", "bdate", "2026-12-03", "edate", "2026-12-31")));
		// With one row per page, the second page shows t0000001, so the listing puts t0000002
		// first.
		String second = action("method", "getAll", "pageCount", "1", "pageIndex", "2");
		assertEquals(1, rows(second));
		assertTrue(second.contains("<row id=\"t0000001\">"));
	}

	@Test
	public void getWaitListsTheWaitingApplications() throws Exception {
		add("acme", "Acme");
		add("beta", "Beta");
		update("t0000001", "Acme", "U", "2026-12-01", "acme1");
		String wait = action("method", "getWait");
		// Only t0000002 is still in W once t0000001 is in use.
		assertEquals(1, rows(wait));
		assertTrue(wait.contains("<row id=\"t0000002\">\n<cell>t0000002</cell>\n<cell>Beta</cell>"));
	}

	@Test
	public void chkInfoTellsWhetherAnotherTenantHoldsTheValue() throws Exception {
		add("acme", "Acme");
		// "0" means another tenant holds the value. "1" means nobody holds it or the holder is the
		// aspcod passed in.
		assertEquals("0", action("method", "chkInfo", "tableCol", "c_coname", "colValue", "Acme"));
		assertEquals("1", action("method", "chkInfo", "tableCol", "c_coname", "colValue", "Acme", "aspcod", "t0000001"));
		assertEquals("1", action("method", "chkInfo", "tableCol", "c_coname", "colValue", "Beta"));
	}

	@Test
	public void serialNumberEndsTheCodesMd5AndIsUniqueAmongTenants() throws Exception {
		// MD5("t0000001") = c7b5b0b15162b31bd535b45a41ec37c7
		assertEquals("EC37C7", action("method", "getSerialNumber", "aspcod", "t0000001"));
		assertEquals("", action("method", "getSerialNumber", "aspcod", ""));
		add("acme", "Acme");
		add("beta", "Beta");
		action("method", "update", "aspcod", "t0000002", "coname", "Beta", "serialNumber", "EC37C7");
		// taken by t0000002, so MD5("t00000011") = cd690caa3e44140205fec6063028c025 gives it instead
		assertEquals("28C025", action("method", "getSerialNumber", "aspcod", "t0000001"));
	}

	@Test
	public void createBuildsTheTenantsDatabasesUnderItsLogin() throws Exception {
		// create prints "1" and makes the tenant's entsys and entusr databases, reachable with its
		// own login and password.
		assertEquals("1", build("acme", "Acme", "U", "acme1"));
		try (Connection sys = DriverManager.getConnection("jdbc:sybase:Tds:localhost:5000/entsys", "acme1", "acme1pwd");
				Connection usr = DriverManager.getConnection("jdbc:sybase:Tds:localhost:5000/entusr", "acme1", "acme1pwd")) {
			assertEquals("Acme", value(sys, "select c_cstnam from ts_sysinf where c_sysnum='EnterCRM'"));
			assertEquals("V4.0.090101", value(sys, "select c_curver from ts_sysinf"));
			assertEquals("3", value(usr, "select count(*) from ts_verlog"));
		}
	}

	@Test
	public void createWithoutListNumberPrintsZero() throws Exception {
		add("acme", "Acme");
		update("t0000001", "Acme", "U", "2026-12-01", "acme1");
		// Without listno the record is not found, and create prints "0".
		assertEquals("0", action("method", "create", "aspcod", "t0000001", "dbid", "acme1", "dbidpwd", "acme1pwd", "coname", "Acme"));
	}

	@Test
	public void cancelDropsTheTenantsDatabasesAndLoginOnce() throws Exception {
		build("acme", "Acme", "U", "acme1");
		// A first cancel prints "3" and sets status C, whether or not the tenant was ever built. A
		// repeated cancel prints "2".
		assertEquals("3", action("method", "cancel", "aspcod", "t0000001"));
		assertEquals("C", value("enterentsoft", "select c_usestalbl from ts_asp where c_aspcod='t0000001'"));
		try {
			// The tables lived in the login's schema of pool enterasp1, so the query must fail.
			value("enterasp1", "select count(*) from acme1.ts_sysinf");
			fail("the tenant's tables are still there");
		} catch (SQLException expected) {
		}
		try {
			DriverManager.getConnection("jdbc:sybase:Tds:localhost:5000/entsys", "acme1", "acme1pwd").close();
			fail("the tenant's login still connects");
		} catch (SQLException expected) {
		}
		assertEquals("2", action("method", "cancel", "aspcod", "t0000001"));
		add("beta", "Beta");
		assertEquals("3", action("method", "cancel", "aspcod", "t0000002"));
		assertEquals("C", value("enterentsoft", "select c_usestalbl from ts_asp where c_aspcod='t0000002'"));
	}

	@Test
	public void anUnknownActionIsRefused() throws Exception {
		HttpResponse<String> response = request("/asp/Nope.do", "method", "getWait");
		// A .do path with no matching action gives status 500 naming it invalid.
		assertEquals(500, response.statusCode());
		assertTrue(response.body().contains("Invalid action"));
	}

	private static int rows(String xml) {
		// The trailing space keeps "<rows" from counting. Example: two rows split the text into
		// three pieces, giving 2.
		return xml.split("<row ", -1).length - 1;
	}
}
