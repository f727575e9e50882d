/*
 * Checks the byte codec in assumptions: encode lays each move as a from-point and die pair
 * followed by the two dice, decode rejects null or odd-length input, and writeBytes and readBytes
 * carry a message unchanged over data streams.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class assumptionsTest
{
	@Test
	public void encodeLaysMovesThenDice()
	{
		List<feminine> moves = Arrays.asList(new feminine((byte) 30, (byte) 2), new feminine((byte) 8, (byte) 3));
		// Two moves give four bytes, then the dice 2 and 3 take the last two: six in all.
		assertArrayEquals(new byte[] { 30, 2, 8, 3, 2, 3 }, assumptions.encode(moves, new all((byte) 2, (byte) 3)));
	}

	@Test
	public void decodeRefusesNullAndOddLengths()
	{
		List<feminine> moves = new ArrayList<>();
		assertFalse(assumptions.decode(null, moves));
		// Three bytes cannot split into pairs, so decode refuses them.
		assertFalse(assumptions.decode(new byte[] { 8, 3, 6 }, moves));
		assertTrue(assumptions.decode(new byte[] { 8, 3, 6, 1 }, moves));
		// Each decoded pair prints as {from:die}.
		assertEquals("[{8:3}, {6:1}]", moves.toString());
	}

	@Test
	public void writtenBytesReadBack()
	{
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		assumptions.writeBytes(new byte[] { 24, 6, 5, 4 }, new DataOutputStream(sent));
		byte[] read = assumptions.readBytes(new DataInputStream(new ByteArrayInputStream(sent.toByteArray())));
		assertArrayEquals(new byte[] { 24, 6, 5, 4 }, read);
	}
}
