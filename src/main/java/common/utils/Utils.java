/*
 * Static escapers that all turn null into "" and otherwise only replace characters.
 */
package common.utils;

/**
 * String helpers for text put into SQL, pages and XML.
 */
public class Utils {

	/** Doubles single quotes, so that the text can stand inside a quoted SQL string; null gives "". */
	public static String pasteStr(String str) {
		// Example: O'Neil becomes O''Neil.
		return str == null ? "" : str.replace("'", "''");
	}

	/** Escapes the characters that a LIKE pattern of the database reads as wildcards: [, % and _. */
	public static String specCharInSQL(String str) {
		// "[" is replaced first, or the brackets added for % and _ would be escaped again.
		// Example: "50%" gives "50[%]", where the other order would give "50[[]%]".
		return str == null ? "" : str.replace("[", "[[]").replace("%", "[%]").replace("_", "[_]");
	}

	/** Turns quotes into entities, so that the text can stand inside a quoted attribute of a page. */
	public static String ProcQuotForPage(String str) {
		return str == null ? "" : str.replace("\"", "&quot;").replace("'", "&#39;");
	}

	/** Escapes the characters that XML reserves. */
	public static String specialCharForXml(String str) {
		// "&" goes first so the entities made by the later replacements keep their ampersands.
		return str == null ? "" : str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	public static String nullToSpace(String str) {
		return str == null ? "" : str;
	}
}
