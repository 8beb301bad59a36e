/*
 * Checks HireAccInfoForAspBean directly, after setting records up over HTTP with the shared
 * helpers.
 */
package solvaren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import raltanor.PlatformTestCase;

public class HireAccInfoForAspBeanTest extends PlatformTestCase {
	private final HireAccInfoForAspBean bean = new HireAccInfoForAspBean();

	@Test
	public void recordCountsAreOfTenantsInUseByStatus() throws Exception {
		String[] statuses = { "U", "U", "A", "F", "C", "W" };
		for (int i = 0; i < statuses.length; i++) {
			add("co" + i, "Company_" + i);
			// Tenant i gets code t000000(i+1) and day i+1 as its start date, so the loop only
			// works for up to nine tenants.
			update("t000000" + (i + 1), "Company_" + i, statuses[i], "2026-12-0" + (i + 1), "");
		}
		// C and W are left out of all counts. The counts read: in use in total, then U, A and F.
		assertArrayEquals(new String[] { "4", "2", "1", "1" }, bean.getHireAccInfoRecCount("", "", "", "", "", "", ""));
		// The range covers the third and fourth tenants, which are A and F.
		assertArrayEquals(new String[] { "2", "0", "1", "1" }, bean.getHireAccInfoRecCount("", "2026-12-03", "2026-12-04", "", "", "", ""));
		assertArrayEquals(new String[] { "1", "0", "0", "1" }, bean.getHireAccInfoRecCount("", "", "", "Company_3", "", "", ""));
	}

	@Test
	public void nextCodeIsOneAboveTheHighest() throws Exception {
		assertEquals("t0000001", bean.getAspcod());
		add("acme", "Acme");
		add("beta", "Beta");
		assertEquals("t0000003", bean.getAspcod());
	}

	@Test
	public void statusIsSetByListNumber() throws Exception {
		add("acme", "Acme");
		assertTrue(bean.setHireAccInfoStatus("", value("enterentsoft", "select c_listno from ts_asp where c_aspcod='t0000001'"), "F"));
		assertEquals("F", bean.getOneHireAccInfo("", "t0000001").getUsestalbl());
		// An unknown listno changes no row, so the result is false.
		assertFalse(bean.setHireAccInfoStatus("", "999", "F"));
	}
}
