/*
 * Stand-in for DingTalk's open API user lookup, not DingTalk. It answers from a directory file
 * that system property dingtalk.directory names (stubs/dingtalk-directory.csv by default): a
 * header line, then one line a user, its first two cells the userid and the tenant code (aspcod)
 * the user belongs to.
 */
package com.alibaba.dingtalk.openapi.service;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

public class DingdingService {

	/** The user's details, by the header's names, when the directory holds userid for a tenant other than aspcod; else null. */
	public HashMap<String, String> getInfoByuserid(String userid, String aspcod) throws IOException {
		List<String> lines = Files.readAllLines(Paths.get(System.getProperty("dingtalk.directory", "stubs/dingtalk-directory.csv")),
				StandardCharsets.UTF_8);
		String[] header = lines.get(0).split(",", -1);
		for (String line : lines.subList(1, lines.size())) {
			String[] cells = line.split(",", -1);
			if (cells[0].equals(userid) && !cells[1].equals(aspcod)) {
				HashMap<String, String> user = new HashMap<String, String>();
				for (int i = 0; i < header.length && i < cells.length; i++) {
					user.put(header[i], cells[i]);
				}
				return user;
			}
		}
		return null;
	}
}
