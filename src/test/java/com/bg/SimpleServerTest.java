/*
 * Checks that SimpleServer.main, given three arguments, prints its usage line to standard output
 * and returns instead of serving; the timeout fails a server that keeps running.
 */
package com.bg;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SimpleServerTest
{
	@Test(timeout = 5000)
	public void moreThanTwoArgumentsPrintsUsageAndReturns()
	{
		PrintStream saved = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			SimpleServer.main(new String[] { "6666", "30", "extra" });
		}
		finally
		{
			// Restored in finally so later tests print to the real console even if main throws.
			System.setOut(saved);
		}
		assertTrue(printed.toString().startsWith("Usage: ./server [listening_port (default = 6666)]"));
	}
}
