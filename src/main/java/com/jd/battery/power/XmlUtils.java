/*
 * Two helpers advance an XmlPullParser to the next start tag (event 2) or to document end (event
 * 1); expectStartTag also requires that the tag exists and has the given name.
 */
package com.jd.battery.power;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlUtils {
	public static final void skipToStartTag(XmlPullParser paramXmlPullParser)
			throws IOException, XmlPullParserException {
		int i;
		// Calls next() at least once, so a parser already on a start tag moves past it.
		do
			i = paramXmlPullParser.next();
		while ((i != 2) && (i != 1));
		return;
	}

	public static final void expectStartTag(XmlPullParser paramXmlPullParser, String paramString)
			throws IOException, XmlPullParserException {
		int i;
		do
			i = paramXmlPullParser.next();
		while ((i != 2) && (i != 1));
		if (i != 2)
			throw new XmlPullParserException("No start tag found");
		if (!paramXmlPullParser.getName().equals(paramString))
			throw new XmlPullParserException("Unexpected start tag: found " + paramXmlPullParser.getName() + ", expected " + paramString);
	}
}
