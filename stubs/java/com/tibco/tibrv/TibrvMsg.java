/*
 * Stand-in for TIBCO Rendezvous (not served by any registry): a message of a
 * subject and named string fields, written to and read from the daemon's socket.
 */
package com.tibco.tibrv;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class TibrvMsg {
    private String sendSubject;
    private String replySubject = "";
    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    public void setSendSubject(String subject) throws TibrvException {
        if (subject == null || subject.length() == 0) {
            throw new TibrvException("Invalid subject");
        }
        sendSubject = subject;
    }

    public String getSendSubject() {
        return sendSubject;
    }

    public String getReplySubject() {
        return replySubject;
    }

    public void add(String name, Object value) throws TibrvException {
        // Every value is kept as its String.valueOf text, so get gives a String, unlike
        // Rendezvous, which keeps the field's type.
        fields.put(name, String.valueOf(value));
    }

    public Object get(String name) {
        return fields.get(name);
    }

    /** Gives the fields as {@code { NAME="value" }}. */
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(' ').append(field.getKey()).append("=\"").append(field.getValue()).append('"');
        }
        return text.append(" }").toString();
    }

    /* The wire form: subject, reply subject, field count, then each name and value;
       every string as its byte count and its UTF-8 bytes. */
    public void write(DataOutputStream out, String reply) throws IOException {
        writeString(out, sendSubject);
        writeString(out, reply);
        out.writeInt(fields.size());
        for (Map.Entry<String, String> field : fields.entrySet()) {
            writeString(out, field.getKey());
            writeString(out, field.getValue());
        }
        out.flush();
    }

    public static TibrvMsg read(DataInputStream in) throws IOException {
        TibrvMsg msg = new TibrvMsg();
        msg.sendSubject = readString(in);
        msg.replySubject = readString(in);
        for (int count = in.readInt(); count > 0; count--) {
            msg.fields.put(readString(in), readString(in));
        }
        return msg;
    }

    private static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
