/*
 * Parses rsrc URL specs into resource paths and opens RsrcURLConnection objects that read through
 * the class loader given to the constructor.
 */
package org.eclipse.jdt.internal.jarinjarloader;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class RsrcURLStreamHandler extends URLStreamHandler {
	private ClassLoader loader;
	

	public RsrcURLStreamHandler(ClassLoader loader) {
		this.loader = loader;
	}
	
	protected URLConnection openConnection(URL u) {
		return new RsrcURLConnection(u, this.loader);
	}

	protected void parseURL(URL u, String spec, int start, int limit) {
		// An absolute spec such as "rsrc:lib/a.jar" loses its prefix and becomes "lib/a.jar".
		if (spec.startsWith("rsrc:")) {
		    spec = spec.substring("rsrc:".length());
		}
		else if (!u.getFile().equals("./")&&u.getFile().endsWith("/")) {
			spec = new StringBuffer(String.valueOf(u.getFile())).append(spec).toString();
		}
		// The URL gets an empty host, no port (-1) and the resolved spec as its file.
		setURL(u, "rsrc", "", -1, null, null, spec, null, null);
	}
}
