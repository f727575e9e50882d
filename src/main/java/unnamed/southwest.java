/*
 * Models a backgammon board of 24 columns plus a bar for two players: Black moves from column 1
 * upward and White from column 24 downward. canMove checks a single die move against the current
 * position, and applyMove performs it, including hits. tryMoves and tryRoll chain these two over a
 * move list and change the board as they go. legalSequences finds every playable ordering of a
 * roll by depth-first search over copies, then keeps one sequence for each distinct resulting
 * position, compared with equals. The counting methods read the position for a heuristic score,
 * and throughout, a move's from is a column or 30 for the bar, while its to is the die value
 * rather than a destination.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public final class southwest
{
	// weight per distance 1..12, used when scoring exposed men
	private static double[] weights = { 0,
		1.0/6.0, 7.0/36.0, 1.0/4.0, 5.0/18.0, 5.0/18.0, 1.0/3.0, 1.0/6.0, 1.0/6.0, 5.0/36.0, 1.0/12.0, 1.0/18.0, 1.0/18.0 };
	
	/**
	 * Each column holds only one owner's men, so its size is the man count and peek gives the
	 * owner; this lets copy, equals and the counts look only at size and top.
	 */
	private Stack[] columns;		// column 0 is never updated
	/**
	 * Maps each player to the Integer count of that player's men waiting on the bar.
	 */
	private Map bar;
	
	/**
	 * Builds the starting position with 15 men each: Black has 2+5+3+5 on columns 1, 12, 17 and
	 * 19, and White mirrors this on 24, 13, 8 and 6.
	 */
	public southwest()
	{
		columns = new Stack[25];
		columns[0] = null;
		for (int i = 1; i <= 24; i++) columns[i] = new Stack();
		for (int i = 0; i < 2; i++) columns[1].push(abused.BlackPlayer);
		for (int i = 0; i < 5; i++) columns[6].push(abused.WhitePlayer);
		for (int i = 0; i < 3; i++) columns[8].push(abused.WhitePlayer);
		for (int i = 0; i < 5; i++) columns[12].push(abused.BlackPlayer);
		for (int i = 0; i < 5; i++) columns[13].push(abused.WhitePlayer);
		for (int i = 0; i < 3; i++) columns[17].push(abused.BlackPlayer);
		for (int i = 0; i < 5; i++) columns[19].push(abused.BlackPlayer);
		for (int i = 0; i < 2; i++) columns[24].push(abused.WhitePlayer);
		bar = new HashMap();
		bar.put(abused.WhitePlayer, Integer.valueOf(0));
		bar.put(abused.BlackPlayer, Integer.valueOf(0));
	}
	
	/**
	 * Rebuilds every column with the same size and top owner as s, so that later moves on the copy
	 * leave the source board untouched.
	 */
	private southwest(Stack[] s, int whiteBar, int blackBar)
	{
		Stack[] a = new Stack[25];
		a[0] = null;
		for (int i = 1; i <= 24; i++) a[i] = new Stack();
		for (int i = 1; i <= 24; i++)
			for (int j = 0; j < s[i].size(); j++)
				a[i].push((abused) s[i].peek());
		this.columns = a;
		this.bar = new HashMap();
		bar.put(abused.WhitePlayer, Integer.valueOf(whiteBar));
		bar.put(abused.BlackPlayer, Integer.valueOf(blackBar));
	}
	
	public final southwest copy()
	{
		return new southwest(this.columns,
				((Integer) bar.get(abused.WhitePlayer)).intValue(), ((Integer) bar.get(abused.BlackPlayer)).intValue());
	}
	
	public final synchronized boolean canMove(feminine move, abused player)
	{
		abused opponent = player == abused.BlackPlayer ? abused.WhitePlayer : abused.BlackPlayer;
		// Black enters on column to and White on 25-to; for example, a White die of 3 enters on
		// column 22.
		if (move.from == 30) // enter from the bar
		{
			if (((Integer) bar.get(player)).intValue() == 0) return false;
			int pos;
			if (player == abused.BlackPlayer) pos = move.to;
			else pos = 25 - move.to;
			if (pos <= 0 || pos > 24) return false;
			Stack col = columns[pos];
			// A single man of either colour is accepted here, because landing on a lone opposing
			// man is a hit that applyMove carries out.
			if (col.empty() || col.peek() == player || col.size() == 1) return true;
			else return false;
		}
		else if (move.from <= 24 && move.from > 0) // move from a column
		{
			// While this player has men on the bar, no column move is legal.
			if (((Integer) bar.get(player)).intValue() != 0) return false;
			Stack col = columns[move.from];
			if (col.empty() || col.peek() == opponent) return false;
			int dest;
			if (player == abused.BlackPlayer) dest = move.from + move.to;
			else dest = move.from - move.to;
			// A destination off the board is a bear-off, which is only allowed when none of the
			// player's men remain outside the home quarter (19–24 for Black, 1–6 for White).
			if (dest <= 0 || dest > 24)
			{
				int start, end;
				if (player == abused.BlackPlayer) { start = 1; end = 18; }
				else { start = 7; end = 24; }
				int total = 0;
				for (int i = start; i <= end; i++)
					if (!columns[i].empty() && columns[i].peek() == player)
						total += columns[i].size();
				if (total != 0) return false; // not all men in home, cannot exit
				if (player == abused.BlackPlayer)
				{
					if (dest == 25) return true; // exact exit
					// An overshooting die may only bear off the man furthest from home; for
					// example, a Black man on 22 with a die of 5 reaches 27 and is refused if
					// Black still holds any of 19–21.
					for (int i = 19; i < move.from; i++)
						if (!columns[i].empty() && columns[i].peek() == player)
							return false; // a man is lower than this, must use it
					return true;
				}
				else
				{
					if (dest == 0) return true; // exact exit
					for (int i = 6; i > move.from; i--)
						if (!columns[i].empty() && columns[i].peek() == player)
							return false; // a man is higher than this, must use it
					return true;
				}
			}
			else
			{
				Stack d = columns[dest];
				if (d.empty() || d.peek() == player || d.size() == 1)
					return true;
				else
					return false;
			}
		}
		else
		{
			return false; // invalid move
		}
	}
	
	/**
	 * Assumes canMove already approved the move, because nothing here checks bounds or ownership
	 * again.
	 */
	public final synchronized void applyMove(feminine move, abused player)
	{
		abused opponent = player == abused.BlackPlayer ? abused.WhitePlayer : abused.BlackPlayer;
		Stack dest;
		if (move.from == 30) // enter from the bar
		{
			bar.put(player, Integer.valueOf(((Integer) bar.get(player)).intValue() - 1));
			if (player == abused.BlackPlayer) dest = columns[move.to];
			else dest = columns[25 - move.to];
		}
		else // move from a column
		{
			Stack source = columns[move.from];
			int dx;
			if (player == abused.BlackPlayer) dx = move.from + move.to;
			else dx = move.from - move.to;
			source.pop();
			// A destination off the board means the man is borne off, so it is popped and not
			// pushed anywhere.
			if (dx <= 0 || dx > 24) return;
			dest = columns[dx];
		}
		// Hitting a lone opposing man sends it to the bar before this player's man takes its
		// place.
		if (dest.size() == 1 && dest.peek() == opponent)
		{
			bar.put(opponent, Integer.valueOf(((Integer) bar.get(opponent)).intValue() + 1));
			dest.pop();
		}
		dest.push(player);
	}
	
	/**
	 * A double gives four copies of the die. Each move must use a die that is still unused and be
	 * legal on the board as earlier moves left it. The roll is accepted only when no remaining die
	 * can still be played from any column or from the bar. Moves applied before a rejected one
	 * stay applied to this board.
	 */
	public final synchronized boolean tryRoll(List moves, all roll, abused player)
	{
		List avail = new ArrayList();
		if (roll.die1 == roll.die2)
			for (int i = 0; i < 4; i++) avail.add(Byte.valueOf(roll.die1));
		else
		{
			avail.add(Byte.valueOf(roll.die1));
			avail.add(Byte.valueOf(roll.die2));
		}
		for (int i = 0; i < moves.size(); i++)
		{
			feminine move = (feminine) moves.get(i);
			boolean flag = avail.contains(Byte.valueOf(move.to)) && canMove(move, player);
			if (!flag) return false;
			// remove(Object) takes out only one equal Byte, so a double is used up one die at a
			// time.
			avail.remove(Byte.valueOf(move.to));
			applyMove(move, player);
		}
		boolean flag = false;
		for (Iterator i = avail.iterator(); i.hasNext();)
		{
			byte delta = ((Byte) i.next()).byteValue();
			for (byte j = 1; j <= 24; j++)
				if (canMove(new feminine(j, delta), player)) flag = true;
			if (canMove(new feminine((byte) 30, delta), player)) flag = true;
		}
		if (flag) return false;
		return true;
	}
	
	/**
	 * Each move is checked against the board as changed by the moves before it.
	 */
	public final synchronized boolean tryMoves(List moves, abused player)
	{
		for (int i = 0; i < moves.size(); i++)
		{
			feminine move = (feminine) moves.get(i);
			if (!canMove(move, player))
				return false;
			applyMove(move, player);
		}
		return true;
	}
	
	/**
	 * True only when the player has no men on the bar and owns no column.
	 */
	public final boolean allBorneOff(abused player)
	{
		if (((Integer) bar.get(player)).intValue() != 0) return false;
		for (int i = 1; i <= 24; i++)
			if (!columns[i].empty() && columns[i].peek() == player)
				return false;
		return true;
	}
	
	public final String toString()
	{
		// Both halves are drawn at least five rows tall; a taller column stretches its half.
		int northheight = 5;
		int southheight = 5;
		for (int i = 1; i <= 12; i++)
			if (southheight < columns[i].size()) southheight = columns[i].size();
		for (int i = 13; i <= 24; i++)
			if (northheight < columns[i].size()) northheight = columns[i].size();
		String txt = "";
		txt += "+13-14-15-16-17-18------19-20-21-22-23-24-+\n";
		for (int i = 0; i < northheight; i++)
		{
			txt += "|";
			// The top half shows columns 13 to 24 from left to right, with the middle gap after
			// 18; the bottom half shows 12 down to 1, with the gap after 7.
			for (int j = 13; j <= 24; j++)
			{
				if (columns[j].size() > i)
				{
					if (columns[j].peek() == abused.WhitePlayer)
						txt += " O ";
					else
						txt += " X ";
				}
				else
					txt += "   ";
				if (j == 18)
					txt += "|   |";
			}
			txt += "|\n";
		}
		txt += "|==================|   |==================|\n";
		for (int i = southheight - 1; i >= 0; i--)
		{
			txt += "|";
			for (int j = 12; j > 0; j--)
			{
				if (columns[j].size() > i)
				{
					if (columns[j].peek() == abused.WhitePlayer)
						txt += " O ";
					else
						txt += " X ";
				}
				else
					txt += "   ";
				if (j == 7) txt += "|   |";
			}
			txt += "|\n";
		}
		txt += "+12-11-10--9--8--7-------6--5--4--3--2--1-+\n";
		txt += "BAR: ";
		for (int i = 0; i < ((Integer) bar.get(abused.WhitePlayer)).intValue(); i++) txt += "O ";
		for (int i = 0; i < ((Integer) bar.get(abused.BlackPlayer)).intValue(); i++) txt += "X ";
		txt += "\n";
		return txt;
	}
	
	/**
	 * Depth-first search: for each remaining die it tries bar entry and every column on a fresh
	 * copy, then recurses. When no die can be played, the path so far is recorded as one complete
	 * sequence, so an unplayable roll gives a single empty sequence.
	 */
	private static void collectSequences(southwest stateAtMove, List currentSequence, List rollRemain, abused player, List result)
	{
		// recursive helper
		boolean foundAny = false;
		for (int i = 0; i < rollRemain.size(); i++)
		{
			byte val = ((Byte) rollRemain.get(i)).byteValue();
			feminine move = new feminine((byte) 30, val);
			if (stateAtMove.canMove(move, player)) // enter from the bar
			{
				currentSequence.add(move);
				// Removing and later reinserting at index i keeps the dice list in the same order,
				// so the loop index stays valid for the next candidate.
				rollRemain.remove(i);
				southwest stateAfter = stateAtMove.copy();
				stateAfter.applyMove(move, player);
				foundAny = true;
				collectSequences(stateAfter, currentSequence, rollRemain, player, result);
				// restore the die and the sequence for the next candidate
				rollRemain.add(i, Byte.valueOf(val));
				currentSequence.remove(currentSequence.size() - 1);
			}
			for (byte j = 1; j <= 24; j++)
			{
				move = new feminine(j, val);
				if (stateAtMove.canMove(move, player))
				{
					currentSequence.add(move);
					rollRemain.remove(i);
					southwest stateAfter = stateAtMove.copy();
					stateAfter.applyMove(move, player);
					foundAny = true;
					collectSequences(stateAfter, currentSequence, rollRemain, player, result);
					rollRemain.add(i, Byte.valueOf(val));
					currentSequence.remove(currentSequence.size() - 1);
				}
			}
		}
		if (!foundAny)
		{
			// no more moves, nothing can be done to this sequence
			List seq = new ArrayList(currentSequence);
			Collections.copy(seq, currentSequence);
			result.add(seq);
		}
	}
	
	public static List legalSequences(southwest state, all roll, abused player)
	{
		List result = new ArrayList();
		List rollRemain = new ArrayList();
		if (roll.die1 == roll.die2)
			for (int i = 0; i < 4; i++) rollRemain.add(Byte.valueOf(roll.die1));
		else
		{
			rollRemain.add(Byte.valueOf(roll.die1));
			rollRemain.add(Byte.valueOf(roll.die2));
		}
		// The search runs on a copy, so the caller's state is left unchanged.
		collectSequences(state.copy(), new ArrayList(), rollRemain, player, result);
		List finalResult = new ArrayList();
		List afterStates = new ArrayList();
		// Sequences that reach the same position, such as 3 then 1 versus 1 then 3 that end on the
		// same points, collapse to the first one found.
		for (Iterator i = result.iterator(); i.hasNext();)
		{
			List seq = (List) i.next();
			southwest stateAfter = state.copy();
			stateAfter.tryMoves(seq, player);
			boolean unique = true;
			for (int j = 0; j < finalResult.size(); j++)
				if (stateAfter.equals(afterStates.get(j)))
				{
					unique = false;
					break;
				}
			if (unique)
			{
				finalResult.add(seq);
				afterStates.add(stateAfter);
			}
		}
		return finalResult;
	}
	
	public final int barCount(abused player)
	{
		return ((Integer) bar.get(player)).intValue();
	}
	
	/**
	 * Counts lone men that some opposing man could hit. An opposing column within 12 columns
	 * behind the man counts. A man inside the opponent's entry quarter also counts while the
	 * opponent has men on the bar, and that check fires on the first d.
	 */
	public final int exposedCount(abused player)
	{
		int total = 0;
		boolean[] exposed = new boolean[25];
		for (int i = 1; i <= 24; i++)
		{
			exposed[i] = false;
			if (columns[i].size() == 1 && columns[i].peek() == player)
			{
				for (int d = 1; d <= 12; d++)
				{
					int potential;
					if (player == abused.WhitePlayer)
						potential = i - d;
					else
						potential = i + d;
					if (player == abused.BlackPlayer && i <= 24 && i >= 19 &&
							((Integer) bar.get(abused.WhitePlayer)).intValue() != 0)
					{
						exposed[i] = true;
						break;
					}
					if (player == abused.WhitePlayer && i <= 6 && i > 0 &&
							((Integer) bar.get(abused.BlackPlayer)).intValue() != 0)
					{
						exposed[i] = true;
						break;
					}
					// The scan stops at the board edge, so men near their start are seldom
					// counted.
					if (potential <= 0 || potential > 24) break;
					if (!columns[potential].empty() && columns[potential].peek() != player)
					{
						exposed[i] = true;
						break;
					}
				}
			}
		}
		for (int i = 1; i <= 24; i++) if (exposed[i]) total++;
		return total;
	}
	
	/**
	 * Adds weights[d] for each opposing column d columns behind a lone man, plus the entry roll
	 * that would hit it from the bar, then multiplies by the distance the man has travelled.
	 * Example: a White single on 10 with Black on 7 and 4 gives (1/4 + 1/3) × 15 = 8.75, which
	 * floors to 8.
	 */
	public final int exposureScore(abused player)
	{
		double total = 0;
		double[] exposed = new double[25];
		for (int i = 1; i <= 24; i++)
		{
			exposed[i] = 0.0;
			if (columns[i].size() == 1 && columns[i].peek() == player)
			{
				for (int d = 1; d <= 12; d++)
				{
					int potential;
					if (player == abused.WhitePlayer)
						potential = i - d;
					else
						potential = i + d;
					// For Black on i, an entering White die d lands on 25-d, so potential reaching
					// 25 marks the die that hits this man.
					if (potential == 25 && player == abused.BlackPlayer && i <= 24 && i >= 19 &&
							((Integer) bar.get(abused.WhitePlayer)).intValue() != 0)
						exposed[i] += weights[d];
					if (potential == 0 && player == abused.WhitePlayer && i <= 6 && i > 0 &&
							((Integer) bar.get(abused.BlackPlayer)).intValue() != 0)
						exposed[i] += weights[d];
					if (potential <= 0 || potential > 24) break;
					if (!columns[potential].empty() && columns[potential].peek() != player)
						exposed[i] += weights[d];
				}
			}
		}
		for (int i = 1; i <= 24; i++)
		{
			int dist;
			if (player == abused.WhitePlayer)
				dist = 25 - i;
			else
				dist = i;
			total += exposed[i] * dist;
		}
		return (int) Math.floor(total);
	}
	
	public final int singleCount(abused player)
	{
		int total = 0;
		for (int i = 1; i <= 24; i++)
			if (columns[i].size() == 1 && columns[i].peek() == player)
				total++;
		return total;
	}
	
	public final int stackedCount(abused player)
	{
		int total = 0;
		for (int i = 1; i <= 24; i++)
			if (columns[i].size() > 1 && columns[i].peek() == player)
				total++;
		return total;
	}
	
	/**
	 * Positions match when bar counts agree and every column has the same size and the same top
	 * owner.
	 */
	public final boolean equals(Object o)
	{
		southwest other = (southwest) o;
		if (((Integer) bar.get(abused.WhitePlayer)).byteValue() != ((Integer) other.bar.get(abused.WhitePlayer)).byteValue())
			return false;
		if (((Integer) bar.get(abused.BlackPlayer)).byteValue() != ((Integer) other.bar.get(abused.BlackPlayer)).byteValue())
			return false;
		for (int i = 1; i <= 24; i++)
		{
			if (columns[i].size() != other.columns[i].size())
				return false;
			if (!columns[i].empty() && columns[i].peek() != other.columns[i].peek())
				return false;
		}
		return true;
	}

	/**
	 * Counts columns where the player has exactly two men.
	 */
	public final int pairCount(abused player)
	{
		int count = 0;
		for (int i = 1; i <= 24; i++)
			if (columns[i].size() == 2 &&
					columns[i].peek() == player)
				count++;
		return count;
	}
	
	/**
	 * Counts columns in our own entry quarter (the columns our men enter on from the bar) that are
	 * empty, hold one non-owner man, or form our point of two or more.
	 */
	public final int blockedCount(abused player)
	{
		int count = 0;
		int start, end;
		// Uses the columns this player's men enter on: 25-to for White gives 19–24, and to for
		// Black gives 1–6.
		if (player == abused.WhitePlayer) { start = 19; end = 24; }
		else { start = 1; end = 6; }
		// For example, for White, an empty 20, a lone Black man on 21 and two White men on 22
		// count 3, while two Black men on 23 do not count.
		for (int i = start; i <= end; i++)
			if (columns[i].empty() ||
					(columns[i].size() == 1 && columns[i].peek() != player) ||
					(columns[i].size() > 1 && columns[i].peek() == player))
				count++;
		return count;
	}
	
}
