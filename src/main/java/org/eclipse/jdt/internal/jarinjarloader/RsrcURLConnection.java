/*
 * A URLConnection for rsrc URLs that reads content from a ClassLoader instead of a network or
 * file. The URL's file part is treated as a resource name and looked up through the loader when
 * the stream is requested.
 */
package org.eclipse.jdt.internal.jarinjarloader;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;

public class RsrcURLConnection extends URLConnection {
	private ClassLoader loader;
	
	public RsrcURLConnection(URL url, ClassLoader loader) {
		super(url);
		this.loader = loader;
	}
	
	/**
	 * This is empty because nothing is opened ahead of time; the lookup happens in getInputStream.
	 */
	public void connect() {
	}
	
	public InputStream getInputStream() throws UnsupportedEncodingException, MalformedURLException {
		// Decoding turns escapes such as %20 back into spaces so the name matches the resource as
		// the loader stores it.
		String file = URLDecoder.decode(url.getFile(), "UTF-8");
		
		InputStream result;
		// A missing resource is reported as MalformedURLException with the URL in the message, so
		// callers never get a null stream.
		if (( result = loader.getResourceAsStream(file)) == null) {
			throw new MalformedURLException(new StringBuffer("Could not open InputStream for URL '").append(url).append("'").toString());
		}
		
		return result;
	}
}
