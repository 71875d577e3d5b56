package com.bravinix.client.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * Writes a name with the Turkish letters replaced by their plain Latin counterparts.
 */
public class BraviNixTurkishSerializer extends JsonSerializer<String> {

	@Override
	public void serialize(String value, JsonGenerator generator, SerializerProvider provider) throws IOException {
		// Both character lists have twelve letters and map by position, so "Çağ" becomes "Cag" and
		// "İ" becomes "I". Other characters pass through, and replaceChars returns null for a null
		// value.
		generator.writeString(StringUtils.replaceChars(value, "çğıöşüİÇĞÖŞÜ", "cgiosuICGOSU"));
	}

}
