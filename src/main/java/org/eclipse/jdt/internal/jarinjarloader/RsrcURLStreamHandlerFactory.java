/*
 * Supplies RsrcURLStreamHandler objects for the rsrc protocol, each sharing the loader given here.
 */
package org.eclipse.jdt.internal.jarinjarloader;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class RsrcURLStreamHandlerFactory implements URLStreamHandlerFactory {
	private ClassLoader loader;
	public RsrcURLStreamHandlerFactory(ClassLoader loader) {
		this.loader = loader;
	}
	public URLStreamHandler createURLStreamHandler(String protocol) {
		if ("rsrc".equals(protocol)) {
			return new RsrcURLStreamHandler(loader);
		}
		
		// Returning null for other protocols lets the JVM fall back to its built-in handlers.
		return null;
	}
}
