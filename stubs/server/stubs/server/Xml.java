/*
 * XML writing for the school server stand-in's answers (test scope).
 */
package stubs.server;

import java.util.Map;

public final class Xml {

	private final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

	private Xml() {
	}

	/** A document whose root element carries the status in its "property" attribute. */
	public static Xml root(String property) {
		Xml xml = new Xml();
		xml.sb.append("<root property=\"").append(escape(property)).append("\">");
		return xml;
	}

	public Xml open(String name) {
		sb.append('<').append(name).append('>');
		return this;
	}

	public Xml close(String name) {
		sb.append("</").append(name).append('>');
		return this;
	}

	public Xml el(String name, String text) {
		sb.append('<').append(name).append('>').append(escape(text == null ? "" : text)).append("</").append(name)
				.append('>');
		return this;
	}

	/** One element per field of the row, named as the map maps them (element name -> row field). */
	public Xml fields(Map<String, String> row, String... elementAndField) {
		for (int i = 0; i < elementAndField.length; i += 2) {
			el(elementAndField[i], row.get(elementAndField[i + 1]));
		}
		return this;
	}

	public SchoolServer.Response done() {
		return SchoolServer.Response.xml(sb.append("</root>").toString());
	}

	public static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
