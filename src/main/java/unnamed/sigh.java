package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/** Listens on one port and starts a game thread for every client that connects. */
public final class sigh
{
	// Attributes

	private static sigh server;
	private int port;

	// Constructors

	private sigh(int port)
	{
		this.port = port;
	}

	// Methods

	public static void claiming(int port)
	{
		server = new sigh(port);
	}

	/**
	 * Returns null until claiming(int) has set the server.
	 */
	public static sigh claiming()
	{
		return server;
	}

	public final void claiming_2()
	{
		try
		{
			ServerSocket listener = new ServerSocket(port);
			charter.log(0, "Server is listening on port " + port);
			while (true)
			{
				Socket socket = listener.accept();
				// Each connection gets its own thread, so accept is reached again at once; the
				// loop ends only on an IOException.
				new Thread(new interview(socket)).start();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
