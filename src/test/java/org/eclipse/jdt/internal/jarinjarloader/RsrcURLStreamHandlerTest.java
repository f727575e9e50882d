/*
 * Exercises the rsrc handler from RsrcURLStreamHandlerFactory over the test class loader: a
 * resource opens both by a percent-encoded name and relative to a directory URL, a missing one
 * fails with MalformedURLException, and other protocols get no handler.
 */
package org.eclipse.jdt.internal.jarinjarloader;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

import org.junit.Test;

public class RsrcURLStreamHandlerTest
{
	private final URLStreamHandlerFactory factory = new RsrcURLStreamHandlerFactory(getClass().getClassLoader());
	private final URLStreamHandler handler = factory.createURLStreamHandler("rsrc");

	private static String read(URL url) throws Exception
	{
		try (InputStream in = url.openStream())
		{
			// Trimmed so a trailing newline in the resource file does not break the comparison.
			return new String(in.readAllBytes(), "UTF-8").trim();
		}
	}

	@Test
	public void opensResourcesByEncodedAndRelativeNames() throws Exception
	{
		assertEquals("found", read(new URL(null, "rsrc:dir/a%20b.txt", handler)));
		assertEquals("found", read(new URL(new URL(null, "rsrc:dir/", handler), "a%20b.txt")));
	}

	@Test(expected = MalformedURLException.class)
	public void missingResourceIsMalformed() throws Exception
	{
		read(new URL(null, "rsrc:dir/missing.txt", handler));
	}

	@Test
	public void otherProtocolsGetNoHandler()
	{
		assertNull(factory.createURLStreamHandler("http"));
	}
}
