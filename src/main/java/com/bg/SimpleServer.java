/*
 * Entry point that reads an optional listening port and timeout from the command line, stores the
 * timeout in fisher.timeout, passes the port to sigh.claiming and then calls claiming_2 on the
 * object that sigh.claiming() returns.
 */
package com.bg;

import unnamed.charter;
import unnamed.fisher;
import unnamed.sigh;

public class SimpleServer {
    public static void main(String[] args) {
        // Setting the level to 4 lets every charter.log call of level 4 or lower print, including
        // the usage line at level 0.
        charter.raiseLevel();
        if (args.length > 2) {
            charter.log(0, "Usage: ./"+
                    "server [listening_port (default = 6666)]"+
                    "[timeout (default = "+fisher.timeout+")];");
            return;
        }
        int
                port = 6666;
        if (args.length != 0) {
            try {
                port = Integer.parseInt(args[0]);
                // The timeout is given in seconds and stored in milliseconds, so "server 7000 45"
                // gives port 7000 and a timeout of 45000.
                if (args.length >= 2)
                    fisher.timeout =
                            1000 * Integer.parseInt(args[1]);}
            catch (NumberFormatException ignored) {}
        }
        sigh.claiming(port);
        sigh.claiming().claiming_2();
    }
}
