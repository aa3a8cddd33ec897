/*
 * Stand-in for TIBCO Rendezvous (not served by any registry): a transport that
 * connects over TCP to the daemon named "tcp:HOST:PORT" (or "tcp:PORT" on this
 * machine), sends each request with an inbox of its own and waits for the reply
 * that names that inbox. Service and network are not used by the replacement.
 */
package com.tibco.tibrv;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class TibrvRvdTransport extends TibrvTransport {
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private int inbox;
    private boolean valid = true;

    public TibrvRvdTransport(String service, String network, String daemon) throws TibrvException {
        String[] parts = daemon == null ? new String[0] : daemon.split(":");
        if (parts.length < 2 || parts.length > 3 || !parts[0].equals("tcp")) {
            throw new TibrvException("Invalid daemon: " + daemon);
        }
        try {
            String host = parts.length == 3 ? parts[1] : InetAddress.getLocalHost().getHostAddress();
            socket = new Socket(host, Integer.parseInt(parts[parts.length - 1]));
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        } catch (IOException | NumberFormatException e) {
            throw new TibrvException("Could not connect to daemon " + daemon + ": " + e.getMessage(), e);
        }
    }

    public boolean isValid() {
        return valid;
    }

    public void destroy() {
        valid = false;
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    public synchronized TibrvMsg sendRequest(TibrvMsg msg, double timeout) throws TibrvException {
        if (!valid) {
            throw new TibrvException("Transport destroyed");
        }
        String reply = "_INBOX." + (++inbox);
        long deadline = System.currentTimeMillis() + (long) (timeout * 1000);
        try {
            msg.write(out, reply);
            while (true) {
                if (timeout > 0) {
                    long left = deadline - System.currentTimeMillis();
                    if (left <= 0) {
                        return null;
                    }
                    socket.setSoTimeout((int) left);
                }
                TibrvMsg answer = TibrvMsg.read(in);
                // A message on the socket that does not name this request's inbox is read and
                // dropped in this stub, whereas Rendezvous itself keeps delivering other messages
                // to their own listeners while a request waits for its reply.
                if (reply.equals(answer.getSendSubject())) {
                    return answer;
                }
            }
        } catch (SocketTimeoutException e) {
            return null;
        } catch (IOException e) {
            destroy();
            throw new TibrvException("Lost the daemon: " + e.getMessage(), e);
        }
    }
}
