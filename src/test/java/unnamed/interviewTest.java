/*
 * Starts SimpleServer on a free port in a daemon thread and plays it as a client that keeps its
 * own southwest board: each server message is the bot's moves followed by two dice, and the client
 * answers with the first legal sequence. One test plays to an end mark and the closed connection;
 * the other expects fisher.scratch after an illegal or a late reply.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.bg.SimpleServer;

/** Games served over a socket by a server started as a user starts it. */
public class interviewTest
{
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// Binding port 0 yields a free port, released before the server takes it.
		try (ServerSocket free = new ServerSocket(0))
		{
			port = free.getLocalPort();
		}
		Thread server = new Thread(() -> SimpleServer.main(new String[] { "" + port, "30" }));
		// Daemon so the endless accept loop does not keep the JVM alive after the tests.
		server.setDaemon(true);
		server.start();
		// Polls up to 50 times, 100 apart, until a connection succeeds, so tests never race the
		// server's startup.
		for (int i = 0; i < 50; i++)
		{
			try (Socket probe = new Socket("localhost", port))
			{
				probe.getOutputStream().write(new byte[] { 1, 1 });
				return;
			}
			catch (java.io.IOException notYet)
			{
				Thread.sleep(100);
			}
		}
		fail("server did not start");
	}

	/** A client game with the dumb bot: colour marker, then its own board kept in step with the server's. */
	private static class Client
	{
		final Socket socket;
		final DataInputStream in;
		final DataOutputStream out;
		final abused me;
		final abused bot;
		final southwest board = new southwest();

		Client() throws Exception
		{
			socket = new Socket("localhost", port);
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
			// A one-byte message asks for a game; the reply must be one of the two colour marks.
			assumptions.writeBytes(new byte[] { 1 }, out);
			byte[] marker = assumptions.readBytes(in);
			assertTrue(Arrays.equals(marker, fisher.whiteMark) || Arrays.equals(marker, fisher.blackMark));
			me = Arrays.equals(marker, fisher.whiteMark) ? abused.WhitePlayer : abused.BlackPlayer;
			bot = me == abused.WhitePlayer ? abused.BlackPlayer : abused.WhitePlayer;
		}

		/** Applies the bot's moves of a message, checking them, and returns the first legal reply for its dice. */
		List<feminine> replyTo(byte[] message)
		{
			List<feminine> botMoves = new ArrayList<>();
			// Stops before the last two bytes, which are the dice: a six-byte message yields moves
			// at 0 and 2 and dice at 4 and 5.
			for (int i = 0; i + 2 < message.length; i += 2)
				botMoves.add(new feminine(message[i], message[i + 1]));
			assertTrue("bot moves " + botMoves + " on\n" + board, board.tryMoves(botMoves, bot));
			all dice = new all(message[message.length - 2], message[message.length - 1]);
			List<feminine> reply = (List<feminine>) southwest.legalSequences(board, dice, me).get(0);
			// Applied locally so the client's board stays in step for the next bot message.
			assertTrue(board.tryRoll(reply, dice, me));
			return reply;
		}

		void send(List<feminine> moves)
		{
			// Encoded with dummy dice, then those two bytes are cut so only the move pairs go out.
			byte[] withDice = assumptions.encode(moves, new all((byte) 0, (byte) 0));
			assumptions.writeBytes(Arrays.copyOf(withDice, withDice.length - 2), out);
		}
	}

	@Test(timeout = 120000)
	public void wholeGameEndsInWinOrLoss() throws Exception
	{
		Client client = new Client();
		byte[] message = assumptions.readBytes(client.in);
		// Game messages carry at least the two dice bytes, so a shorter message ends the loop and
		// must be an end mark.
		while (message.length > 1)
		{
			client.send(client.replyTo(message));
			message = assumptions.readBytes(client.in);
		}
		assertTrue(Arrays.equals(message, fisher.oneMark) || Arrays.equals(message, fisher.scratch));
		// A read timeout turns a connection left open into a failure rather than a hang; -1 means
		// the server closed it.
		client.socket.setSoTimeout(5000);
		assertEquals("the server closes the game's connection", -1, client.in.read());
		client.socket.close();
	}

	@Test(timeout = 120000)
	public void rejectedMoveOrLateReplyLoses() throws Exception
	{
		Client client = new Client();
		byte[] message = assumptions.readBytes(client.in);
		client.replyTo(message);
		// The legal reply is kept local and a move from point 30 with the last die is sent
		// instead, which must draw fisher.scratch.
		client.send(Arrays.asList(new feminine((byte) 30, message[message.length - 1])));
		assertArrayEquals(fisher.scratch, assumptions.readBytes(client.in));
		client.socket.close();

		// fisher.timeout is static, so it is shortened here and restored in finally to leave other
		// tests unaffected.
		long saved = fisher.timeout;
		fisher.timeout = 300;
		try
		{
			client = new Client();
			List<feminine> legal = client.replyTo(assumptions.readBytes(client.in));
			// Sleeping 800 makes the legal reply late against the limit of 300 set above.
			Thread.sleep(800);
			client.send(legal);
			assertArrayEquals(fisher.scratch, assumptions.readBytes(client.in));
			client.socket.close();
		}
		finally
		{
			fisher.timeout = saved;
		}
	}
}
