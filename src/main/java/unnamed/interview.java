/*
 * Runs one game session with a remote client over a socket, with the client playing against a
 * search bot. The first client message picks the bot and a score multiplier. The server then sends
 * the client its randomly chosen color, waits three seconds and starts the exchange of turns. Each
 * server message carries the bot's last moves plus the client's fresh dice. Each reply is timed,
 * decoded and checked against the session board, then forwarded to the bot so its own board stays
 * in step. The game ends on a slow, unreadable or illegal reply, or when either side bears off
 * every piece; a final marker is sent, a score line is logged and the socket is closed.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class interview implements Runnable
{
	// Attributes

	private Socket socket;
	private DataOutputStream output;
	private DataInputStream input;
	/**
	 * Chosen at random in the constructor; opponentColor is always the other color and is the one
	 * the bot plays.
	 */
	private abused myColor;
	private southwest board;
	private all dice;
	/**
	 * Scales the winning score; stays 0 for an unrecognised selector byte, so a win against that
	 * fallback bot scores 0.
	 */
	private int multiplier;
	private quantity bot;
	private abused opponentColor;

	// Constructors

	public interview(Socket skt)
	{
		socket = skt;
		try
		{
			output = new DataOutputStream(skt.getOutputStream());
			input = new DataInputStream(skt.getInputStream());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		myColor = (Math.random() < 0.5 ? abused.WhitePlayer : abused.BlackPlayer);
		opponentColor = (myColor == abused.BlackPlayer ? abused.WhitePlayer : abused.BlackPlayer);
		board = new southwest();
		dice = null;
		multiplier = 0;
	}

	// Methods

	public final void run()
	{
		long humanTime, botTime;
		long humanMoves, botMoves;
		int humanSum, botSum;
		int humanDoubles, botDoubles;
		int humanDiff2, botDiff2;
		List moves;
		long sTime, eTime;
		
		charter.log(0, "[" + socket.getInetAddress() + "] Client connected.");
		// Only the first byte of the opening message matters; a null or empty message closes the
		// connection without any reply.
		byte[] machineNumber = assumptions.readBytes(input);
		if (machineNumber == null || machineNumber.length == 0)
		{
			close();
			return;
		}
		if (machineNumber[0] == (byte)1)
		{
			charter.log(0, "[" + socket.getInetAddress() + "] Using dumb bot!");
			bot = new indonesia(opponentColor);
			multiplier = 1;
		}
		else if (machineNumber[0] == (byte)5)
		{
			charter.log(0, "[" + socket.getInetAddress() + "] Using five bot!");
			bot = new blame(opponentColor);
			multiplier = 5;
		}
		else if (machineNumber[0] == (byte)7)
		{
			charter.log(0, "[" + socket.getInetAddress() + "] Using seven bot!");
			bot = new toxic(opponentColor);
			multiplier = 7;
		}
		else if (machineNumber[0] == (byte)8)
		{
			charter.log(0, "[" + socket.getInetAddress() + "] Using eight bot!");
            bot = new lawyer(opponentColor);
            multiplier = 8;
		}
		else
		{
			// Any other selector byte still gets a bot to play against, but with multiplier 0.
			bot = new indonesia(opponentColor);
			multiplier = 0;
		}

		charter.log(3, "[" + socket.getInetAddress() + "] Sending player color to client");
		
		if (myColor == abused.WhitePlayer)
		{
			assumptions.writeBytes(fisher.whiteMark, output);
		}
		else
		{
			assumptions.writeBytes(fisher.blackMark, output);
		}
		charter.log(3, "[" + socket.getInetAddress() + "] Waiting 3 seconds until sending first message");
		try
		{
			Thread.sleep(3000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}

		humanTime = 0L;
		botTime = 0L;

		humanMoves = 0L;
		botMoves = 0L;

		humanSum = 0;
		botSum = 0;

		humanDoubles = 0;
		botDoubles = 0;

		humanDiff2 = 0;
		botDiff2 = 0;

		// White opens, so if the human is white the first message has an empty move list and the
		// human's dice; otherwise the bot plays an opening roll first.
		if (myColor == abused.WhitePlayer)
		{
			dice = new all(myColor);
			moves = new ArrayList();
			
			humanSum += dice.score();
			humanDoubles += (dice.isDouble() ? 1 : 0);
			humanDiff2 += (dice.isGap() ? 1 : 0);
		}
		else
		{
			dice = new all(opponentColor);
			charter.log(3, "[" + socket.getInetAddress() + "] Bot player rolled " + dice.toString());
			sTime = System.currentTimeMillis();
			moves = bot.claiming(dice);
			eTime = System.currentTimeMillis();
			botTime += eTime - sTime;
			
			botSum += dice.score();
			botDoubles += (dice.isDouble() ? 1 : 0);
			botDiff2 += (dice.isGap() ? 1 : 0);
			
			// The bot already applied these moves to its own board inside claiming; this applies
			// them to the session board, checked against the dice.
			board.tryRoll(moves, dice, opponentColor);
			charter.log(3, "[" + socket.getInetAddress() + "] Bot player moved:\n" + board.toString());
			
			botMoves++;
			dice = new all(myColor);
		}
		byte[] tmp2 = assumptions.encode(moves, dice);
		assumptions.writeBytes(tmp2, output);
		while (true)
		{
			// The time includes network delay as well as the client's thinking, because it spans
			// the whole blocking read.
			long t = System.currentTimeMillis();
			byte[] message = assumptions.readBytes(input);
			t = System.currentTimeMillis() - t;
			humanTime += t;
			charter.log(3, "[" + socket.getInetAddress() + "] Reply from human took " + t + " milliseconds.");
			// A reply slower than the fisher.timeout limit ends the game at once with a score
			// of 0, before the message is even parsed.
			if (t > fisher.timeout)
			{
				charter.log(3, "[" + socket.getInetAddress() + "] Human player timed out and lost.");
				charter.log(0, "[" + socket.getInetAddress() + "] Human average move time = " + (humanMoves == 0 ? 0 : humanTime / humanMoves) + ", Bot average move time = " + (botMoves == 0 ? 0 : botTime / botMoves) + "***** HUMAN_SCORE: 0 *****\n");
				assumptions.writeBytes(fisher.scratch, output);
				close();
				return;
			}
			moves = new ArrayList();
			if (!assumptions.decode(message, moves))
			{
				charter.log(3, "[" + socket.getInetAddress() + "] Cannot parse message into moves." + "Human player lost.");
				charter.log(0, "[" + socket.getInetAddress() + "] Human average move time = " + (humanMoves == 0 ? 0 : humanTime / humanMoves) + ", Bot average move time = " + (botMoves == 0 ? 0 : botTime / botMoves) + "***** HUMAN_SCORE: 0 *****\n");
				assumptions.writeBytes(fisher.scratch, output);
				close();
				return;
			}
			// A false result, for example a move the dice don't allow, loses the game for the
			// human.
			if (!board.tryRoll(moves, dice, myColor))
			{
				charter.log(3, "[" + socket.getInetAddress() + "] Cannot make moves. At least one of them is invalid. Human player lost.");
				charter.log(0, "[" + socket.getInetAddress() + "] Human average move time = " + (humanMoves == 0 ? 0 : humanTime / humanMoves) + ", Bot average move time = " + (botMoves == 0 ? 0 : botTime / botMoves) + "***** HUMAN_SCORE: 0 *****\n");
				assumptions.writeBytes(fisher.scratch, output);
				close();
				return;
			}
			humanMoves++;
			charter.log(3, "[" + socket.getInetAddress() + "] Human player moved:\n" + board.toString());
			if (board.allBorneOff(myColor))
			{
				charter.log(0, "[" + socket.getInetAddress() + "] Human player won!");
				// Score is the average reply time in seconds, clamped to 5..15, subtracted from 15
				// and multiplied by multiplier. For example, 16800 ms over 2 moves averages 8400
				// ms (integer division), giving 8.4 s, then (15 - 8.4) * 7 = 46.2, rounded to 46.
				// Averages of 5 s or less give 10 * multiplier, and averages of 15 s or more give
				// 0.
				charter.log(0, "[" + socket.getInetAddress() + "] Human average move time = " + (humanTime / humanMoves) + ", Bot average move time = " + (botTime / botMoves) + "\nHuman doubles = " + humanDoubles + ", Bot doubles = " + botDoubles + "\nHuman diff2 = " + humanDiff2 + ", Bot diff2 = " + botDiff2 + "\nHuman sum = " + humanSum + ", Bot sum = " + botSum + "\n***** HUMAN_SCORE: " + Math.round((-Math.max(Math.min(1.0 * (humanTime / humanMoves) / 1000.0, 15.0), 5.0) + 15.0) * multiplier) + " *****\n");
				assumptions.writeBytes(fisher.oneMark, output);
				close();
				return;
			}
			// Passes the human's moves to the bot's private board before it searches; skipping
			// this would leave the bot searching a stale position.
			bot.claiming(moves);
			dice = new all(opponentColor);
			
			botSum += dice.score();
			botDoubles += (dice.isDouble() ? 1 : 0);
			botDiff2 += (dice.isGap() ? 1 : 0);
				
			charter.log(3, "[" + socket.getInetAddress() + "] Bot player rolled " + dice.toString());
			sTime = System.currentTimeMillis();
			moves = bot.claiming(dice);
			eTime = System.currentTimeMillis();
			botTime += eTime - sTime;
			// Bot moves go through tryMoves, which takes no dice, unlike the human's tryRoll
			// check.
			board.tryMoves(moves, opponentColor);
			botMoves++;

			charter.log(3, "[" + socket.getInetAddress() + "] Bot player moved:\n" + board.toString());

			if (board.allBorneOff(opponentColor))
			{
				charter.log(0, "[" + socket.getInetAddress() + "] Human player lost!");
				charter.log(0, "[" + socket.getInetAddress() + "] Human average move time = " + (humanTime / humanMoves) + ", Bot average move time = " + (botTime / botMoves) + "\nHuman doubles = " + humanDoubles + ", Bot doubles = " + botDoubles + "\nHuman diff2 = " + humanDiff2 + ", Bot diff2 = " + botDiff2 + "\nHuman sum = " + humanSum + ", Bot sum = " + botSum + "\n***** HUMAN_SCORE: 0 *****\n");
				assumptions.writeBytes(fisher.scratch, output);
				close();
				return;
			}
			
			// The human's next roll is counted in the stats here, before the client has replied.
			dice = new all(myColor);
			
			humanSum += dice.score();
			humanDoubles += (dice.isDouble() ? 1 : 0);
			humanDiff2 += (dice.isGap() ? 1 : 0);
			
			// Carries the bot's reply moves together with the dice the human must play next.
			byte[] nextMessage = assumptions.encode(moves, dice);
			charter.log(3, "[" + socket.getInetAddress() + "] Human player rolled " + dice.toString());
			assumptions.writeBytes(nextMessage, output);
		}
	}

	// Ends the game's connection; every return from run goes through here.
	private void close()
	{
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
