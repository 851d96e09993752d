/*
 * Loads the platform power_profile XML once into a static map shared by all instances, then
 * answers lookups by key. Single items are stored as Double and arrays as Double[]. getPowerValue
 * returns the item or an array's first element, and 0.0 for unknown keys. A PowerProfile must be
 * constructed with a Context before lookups find anything.
 */
package com.jd.battery.power;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public final class PowerProfile {
	static final HashMap<String, Object> values = new HashMap<String, Object>();

	public PowerProfile (Context context) {
		// Loads only while the map is empty, so later constructions reuse the first result.
		if (values.size() == 0) {
			loadProfile(context);
		}
	}

	public static double getPowerValue(String paramString) {
		double d = 0.0D;
		if (values.containsKey(paramString)) {
			Object i = values.get(paramString);
			// An array named "a" holding values 1.5 and 2 returns 1.5 here.
			if ((i instanceof Double[]))
				d = ((Double[])i)[0].doubleValue();
			else
				d = ((Double)values.get(paramString)).doubleValue();
		}
		return d;
	}

	// Reads the system power_profile.xml into single values and arrays
	private static void loadProfile(Context paramContext) {
		paramContext.getResources();
		int fileId = Resources.getSystem().getIdentifier("power_profile", "xml", "android");
		XmlResourceParser localXmlResourceParser = paramContext.getResources().getXml(fileId);
		ArrayList localArrayList = new ArrayList();
		try {
			XmlUtils.expectStartTag(localXmlResourceParser, "device");
			boolean inArray = false;
			String str2 = null;
			while (true) {
				// Stops at the next start tag or at document end, where getName gives null and the
				// loop exits.
				XmlUtils.skipToStartTag(localXmlResourceParser);
				String tagName = localXmlResourceParser.getName();
				if (tagName == null)
					break;
				// An open array ends at the first tag that is not a value, so its collected list
				// is stored under the array's name here.
				if ((inArray) && (!tagName.equals("value"))) {
					values.put(str2, localArrayList.toArray(new Double[localArrayList.size()]));
					inArray = false;
				}
				if (tagName.equals("array")) {
					localArrayList.clear();
					inArray = true;
					str2 = localXmlResourceParser.getAttributeValue(null, "name");
				} else {
					String str1 = null;
					if ((tagName.equals("item")) || (tagName.equals("value"))) {
						if (!inArray)
							str1 = localXmlResourceParser.getAttributeValue(null, "name");
						// Event 4 is TEXT; an element with no text stores nothing, and unparsable
						// text leaves d at 0.0.
						if (localXmlResourceParser.next() == 4) {
							double d = 0.0D;
							try {
								String str3 = localXmlResourceParser.getText();
								d = Double.valueOf(str3.toString()).doubleValue();
							} catch (NumberFormatException localNumberFormatException) {
							}
							if (tagName.equals("item"))
								values.put(str1, Double.valueOf(d));
							else if (inArray)
								localArrayList.add(Double.valueOf(d));
						}
					}
				}
			}
			// Stores an array that was still open when the document ended.
			if (inArray) {
				values.put(str2, localArrayList.toArray(new Double[localArrayList.size()]));
			}
		} catch (XmlPullParserException localXmlPullParserException) {
			throw new RuntimeException(localXmlPullParserException);
		} catch (IOException localIOException) {
			throw new RuntimeException(localIOException);
		} finally {
			localXmlResourceParser.close();
		}
	}
}
