/*
 * Static helpers for sending byte messages with a one-byte length prefix over data streams, plus a
 * packing of a move list and a dice roll into bytes and a reading of bytes back into moves.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.SocketException;
import java.util.List;

/** Универсальные методы слэша */
public final class
assumptions
{
    public  String name;
    public  String[] parts;

// data transferring implementation
    public static byte[] readBytes(DataInputStream src) {
        try {
            // The length is one signed byte. End of stream returns null, meaning the connection is
            // closed; other I/O errors are printed and also return null.
            final byte o[] = new byte[src.readByte()];
            src.readFully(o);
            return o;}
        catch (EOFException ignored) {return null;} // connection seems to be closed
        catch (IOException e) {e.printStackTrace();return null;}
    }
    public static void writeBytes(final byte[] data,DataOutputStream dest) {
        // The length is cut to a byte, so data must stay under 128 bytes for readBytes to read it
        // back intact.
        final byte len =(byte)data.length;
        try {
            dest.writeByte(len);
            dest.write(data);
        }
        catch (SocketException ignored) {} // connection seems to be closed
        catch (IOException e) {e.printStackTrace();}
    }

// basis
    public assumptions(){}

// motion "encode" "decode"
    public static byte[] encode(final List<feminine> motion,final all rolls) {
        // Moves go in as from,to pairs with the dice at the end: {24:3},{21:5} with roll [3,5]
        // gives [24,3,21,5,3,5].
        final byte[] data = new byte[(motion.size()<<1)+2];
        for (int i=0;i<motion.size();++i) {
            data[2*i]=motion.get(i).from;
            data[2*i+1]=motion.get(i).to;
        }
        data[motion.size()<<1]=rolls.die1;
        data[(motion.size()<<1)+1]=rolls.die2;
        return data;
    }
    public static boolean decode(final byte[] data,final List<feminine> motion) {
        if (data==null)
            return false;
        // Null or odd-length input returns false and leaves the list untouched, because clearing
        // happens only after these checks.
        if (data.length % 2 != 0)
            return false;
        final int len=data.length/2;
        motion.clear();
        for (int i=0;i<len;++i)
            motion.add(new feminine(data[2*i],data[2*i+1]));
        return true;
    }

    public assumptions(final byte ignored) {this();}
}
