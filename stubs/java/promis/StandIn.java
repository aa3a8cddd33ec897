/*
 * Stand-in for the PROMIS server, the host that this client calls (not rebuilt here:
 * a plain program that lets the client's code run). It listens on the Rendezvous
 * daemon's port, speaks the wire form of the com.tibco.tibrv replacement, reads the
 * tables of a data folder (stubs/data/*.tbl, see Data) and computes each reply from
 * the request and the data; no reply text is written per command.
 *
 * A request's DATA is the 48-character TP header and its lines. The reply is a header
 * whose result is SUCCESS, FAILURE or SECURITY, with the request's user bytes, and a
 * body of one value a line:
 * - USERID/PWD that the AUTH table does not hold: SECURITY;
 * - a keyword line naming a row of a keyed table that the data lacks: FAILURE with
 *   the error code PRM-00001 and a message;
 * - a command that changes data (not a QUERY/SHOW/LIST/GET/TEST command) writes its
 *   keyword lines that are columns of the first row it names into that row, then does
 *   what its COMMAND lines in the data say (SET, INSERT, DELETE, COPY, RENAME, NEW, FIND);
 * - the body then follows the request's SHOW and FROM lines (see Query); after a DELETE
 *   of a row it names, only the keyword line of its first row (LOTID) selects: a cancelled
 *   future action's reply lists the lot's others.
 *
 * Start: java promis.StandIn [port [data folder]]; the port defaults to the one of
 * DAEMON in properties/gwyinfo.ini, the folder to stubs/data.
 */
package promis;

import com.tibco.tibrv.TibrvException;
import com.tibco.tibrv.TibrvMsg;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandIn {
    private final Data data;
    private final ServerSocket server;

    private StandIn(int port, File folder) throws IOException {
        data = new Data(folder);
        server = new ServerSocket(port);
    }

    /** Reads the data folder and answers on the port until stopped. */
    public static StandIn start(int port, File folder) throws IOException {
        final StandIn standIn = new StandIn(port, folder);
        Thread accept = new Thread(new Runnable() {
            public void run() {
                standIn.accept();
            }
        }, "promis-stand-in");
        accept.setDaemon(true);
        accept.start();
        return standIn;
    }

    public void stop() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : daemonPort();
        File folder = new File(args.length > 1 ? args[1] : "stubs/data");
        new StandIn(port, folder).accept();
    }

    /** The port of DAEMON in properties/gwyinfo.ini below the working directory. */
    public static int daemonPort() throws IOException {
        Properties settings = new Properties();
        FileInputStream in = new FileInputStream("properties/gwyinfo.ini");
        try {
            settings.load(in);
        } finally {
            in.close();
        }
        String daemon = settings.getProperty("DAEMON");
        return Integer.parseInt(daemon.substring(daemon.lastIndexOf(':') + 1).trim());
    }

    private void accept() {
        System.out.println("PROMIS stand-in on port " + server.getLocalPort());
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                Thread serve = new Thread(new Runnable() {
                    public void run() {
                        serve(socket);
                    }
                }, "promis-client");
                serve.setDaemon(true);
                serve.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            while (true) {
                TibrvMsg request = TibrvMsg.read(in);
                TibrvMsg reply = new TibrvMsg();
                reply.setSendSubject(request.getReplySubject());
                reply.add("DATA", answer(String.valueOf(request.get("DATA"))));
                reply.write(out, "");
            }
        } catch (IOException e) {
            // the client has gone
        } catch (TibrvException e) {
            System.err.println("PROMIS stand-in: " + e.getMessage());
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    /** The reply DATA to a request DATA. */
    synchronized String answer(String text) {
        String header = text.length() >= 48 ? text.substring(0, 48) : String.format("%-48s", text);
        Request request = new Request(header.substring(8, 40).trim(), text.substring(Math.min(48, text.length())));
        String result = "SUCCESS";
        List<String> body;
        try {
            Query query = new Query(data, request);
            signOn(request, query);
            name(request, query);
            change(request, query);
            body = query.reply();
        } catch (Query.Failure failure) {
            result = failure.result;
            body = Arrays.asList(failure.code, failure.getMessage());
        } catch (RuntimeException e) {
            result = "FAILURE";
            body = Arrays.asList("PRM-00004", "The stand-in cannot answer: " + e);
        }
        StringBuilder reply = new StringBuilder("3C******").append(String.format("%-32s", result))
                .append(header.substring(40, 48));
        for (String line : body) {
            reply.append(line).append('\n');
        }
        return reply.toString();
    }

    private void signOn(Request request, Query query) {
        Data.Table users = data.tables.get("AUTH");
        Map<String, String> user = users == null ? null : users.find("NAME", Query.text(request.word("USERID")));
        if (user == null || !Query.text(user.get("PASSWORD")).equals(Query.text(request.word("PWD")))) {
            throw new Query.Failure("SECURITY", "", "");
        }
        query.named.put("AUTH", user);
        query.user = user;
    }

    /* The rows that the keyword lines name; NEW makes the row of a table its command creates. */
    private void name(Request request, Query query) {
        Map<String, String> user = query.named.remove("AUTH");
        List<String> created = new ArrayList<String>();
        for (String[] words : data.command(request.command, "NEW")) {
            created.add(words[1]);
        }
        Map<Data.Table, Map<String, String>> made = new HashMap<Data.Table, Map<String, String>>();
        for (Map.Entry<String, Object> word : request.words.entrySet()) {
            for (Data.Table table : data.tables.values()) {
                if (!(word.getValue() instanceof String) || !table.by.contains(word.getKey())
                        || query.named.containsKey(table.name)) {
                    continue;
                }
                String value = (String) word.getValue();
                Map<String, String> row = table.find(table.key, value);
                if (row == null && created.contains(table.name)) {
                    row = new LinkedHashMap<String, String>();
                    row.put(table.key, value);
                    made.put(table, row);
                } else if (row == null) {
                    throw new Query.Failure("FAILURE", "PRM-00001", word.getKey() + " " + value + " does not exist");
                }
                query.named.put(table.name, row);
            }
        }
        // made only when every keyword line names a row: a request that fails leaves no half-made row
        for (Map.Entry<Data.Table, Map<String, String>> each : made.entrySet()) {
            each.getKey().rows.add(each.getValue());
        }
        if (!query.named.containsKey("AUTH")) {
            query.named.put("AUTH", user);
        }
    }

    private void change(Request request, Query query) {
        if (request.command.matches(".*(QUERY|SHOW|LIST|GET|TEST).*")) {
            return;
        }
        for (Map.Entry<String, Map<String, String>> first : query.named.entrySet()) {
            // a command for a future action (its name holds FUTURE) only records it: the named row stays as it is
            if (first.getValue() == query.user || request.command.contains("FUTURE")) {
                break;
            }
            Data.Table table = query.table(first.getKey());
            for (Map.Entry<String, Object> word : request.words.entrySet()) {
                String name = word.getKey();
                if (word.getValue() instanceof String && table.has(name) && !table.by.contains(name)
                        && !name.equals("USERID") && !name.equals("PWD")) {
                    first.getValue().put(name, (String) word.getValue());
                }
            }
            break;
        }
        List<String[]> lines = data.commands.get(request.command);
        for (String[] words : lines == null ? new ArrayList<String[]>() : lines) {
            String verb = words[0];
            // a name that an earlier line gave a row (COPY, INSERT or FIND ... AS NAME) stands for that row
            Map<String, String> as = words.length > 1 && !data.tables.containsKey(words[1])
                    && !data.views.containsKey(words[1]) ? query.named.get(words[1]) : null;
            Data.Table table = as != null ? tableOf(as) : words.length > 1 ? query.table(words[1]) : null;
            Map<String, String> row = as != null ? as : table == null ? null
                    : query.named.containsKey(table.name) ? query.named.get(table.name) : query.matchRow(table);
            if (verb.equals("SET") && words.length > 4 && words[2].equals("EACH")) {
                setEach(table, words, query, request);
            } else if (verb.equals("FIND")) {
                find(table, words, query, request);
            // SET and DELETE on a VIEW work on every row of the view that the request selects
            } else if ((verb.equals("SET") || verb.equals("DELETE")) && data.views.containsKey(words[1])) {
                for (Map<String, String> each : query.rows(words[1])) {
                    if (verb.equals("SET")) {
                        assign(each, words, 2, null, query, request);
                    } else {
                        table.rows.remove(each);
                    }
                }
            } else if (verb.equals("SET") && row != null) {
                assign(row, words, 2, null, query, request);
                // the row a SET changes is named for the lines after it and for the reply
                if (!query.named.containsKey(table.name)) {
                    query.named.put(table.name, row);
                }
            } else if (verb.equals("INSERT")) {
                insert(table, words, query, request);
            } else if (verb.equals("DELETE") && words.length > 3 && words[2].equals("EACH")) {
                // DELETE T EACH LIST: the rows whose key is an item of the list
                List<Object> items = request.list(words[3]);
                for (Iterator<Map<String, String>> each = table.rows.iterator(); items != null && each.hasNext(); ) {
                    if (items.contains(each.next().get(table.key))) {
                        each.remove();
                    }
                }
            } else if (verb.equals("DELETE") && row != null) {
                table.rows.remove(row);
                query.deleted = true;
            } else if ((verb.equals("COPY") || verb.equals("RENAME")) && row != null) {
                String old = Query.text(row.get(table.key));
                Map<String, String> target = verb.equals("COPY") ? new LinkedHashMap<String, String>(row) : row;
                target.put(table.key, words[2].endsWith("+")
                        ? nextKey(table, Query.text(request.word(words[2].substring(0, words[2].length() - 1))))
                        : Query.text(request.word(words[2])));
                boolean named = words.length > 4 && words[3].equals("AS");
                if (verb.equals("COPY")) {
                    table.rows.add(target);
                    query.named.put(named ? words[4] : table.name, target);
                }
                follow(table, old, target.get(table.key), verb.equals("COPY")
                        ? Arrays.asList(words).subList(named ? 5 : 3, words.length) : null);
            }
        }
    }

    /*
     * SET T EACH LIST COL=value COL2=value ...: for each item of the list, the rows of T that the
     * request selects (its keyword lines that are columns of T), other than rows already named,
     * whose COL is the first value get the other values
     * (SET ACTL.COMPONENTS EACH IREJECTLIST COMPIDS=$COMPID COMPREJCAT=$REJCAT).
     */
    private void setEach(Data.Table table, String[] words, Query query, Request request) {
        List<Object> items = request.list(words[3]);
        String column = words[4].substring(0, words[4].indexOf('='));
        for (Object item : items == null ? new ArrayList<Object>() : items) {
            Map<String, String> probe = new LinkedHashMap<String, String>();
            assign(probe, new String[] {words[4]}, 0, item, query, request);
            String[] rest = Arrays.copyOfRange(words, 5, words.length);
            for (Map<String, String> row : table.rows) {
                if (query.matches(table, row) && Query.text(row.get(column)).equals(probe.get(column))
                        && !query.named.containsValue(row)) {
                    assign(row, rest, 0, item, query, request);
                }
            }
        }
    }

    /*
     * INSERT T [EACH LIST] [AS NAME] COL=value ...: a row (for each item of the list, see places) from
     * the keyword lines and the values; the (last) row made is named NAME, or T if T has no named row,
     * for the lines after it and the reply.
     */
    private void insert(Data.Table table, String[] words, Query query, Request request) {
        boolean each = words.length > 3 && words[2].equals("EACH");
        int from = each ? 4 : 2;
        String as = words.length > from + 1 && words[from].equals("AS") ? words[from + 1] : null;
        from += as == null ? 0 : 2;
        List<Object> items = each ? places(words[3], query, request) : null;
        Iterator<Object> item = items == null ? Arrays.<Object>asList((Object) null).iterator() : items.iterator();
        boolean naming = !query.named.containsKey(table.name);
        while (item.hasNext()) {
            Object current = item.next();
            Map<String, String> row = new LinkedHashMap<String, String>();
            for (String column : table.columns) {
                String value = request.word(column);
                for (Iterator<Map<String, String>> named = query.named.values().iterator(); value == null && named.hasNext(); ) {
                    value = named.next().get(column);
                }
                row.put(column, Query.text(value));
            }
            assign(row, words, from, current, query, request);
            table.rows.add(row);
            if (as != null) {
                query.named.put(as, row);
            } else if (naming) {
                query.named.put(table.name, row);
            }
        }
    }

    /*
     * What INSERT ... EACH goes over: each line or group of a list keyword, each row of a table or
     * view that the request selects (its columns as fields), the value of a single keyword, or for
     * LIST.INNER each line of the INNER lists of the list's groups, with its group's
     * fields. $INDEX is an item's place (1, 2, ...) in its own list, $INDEX(F) the place of its
     * group's F among the different values of F in the list (SITEDATA: the wafer of a site).
     */
    @SuppressWarnings("unchecked")
    private static List<Object> places(String path, Query query, Request request) {
        String[] names = path.split("\\.");
        List<Object> list = request.list(names[0]);
        if (list == null) {
            list = query.isTable(names[0]) ? new ArrayList<Object>(query.rows(names[0]))
                    : request.word(names[0]) == null ? new ArrayList<Object>() : Arrays.<Object>asList(request.word(names[0]));
        }
        List<Object> places = new ArrayList<Object>();
        Map<String, List<Object>> seen = new HashMap<String, List<Object>>();
        int position = 0;
        for (Object entry : list) {
            position++;
            Map<String, Object> group = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> field : entry instanceof Map
                    ? ((Map<String, Object>) entry).entrySet() : new HashMap<String, Object>().entrySet()) {
                group.put(field.getKey(), field.getValue());
                if (!seen.containsKey(field.getKey())) {
                    seen.put(field.getKey(), new ArrayList<Object>());
                }
                if (!seen.get(field.getKey()).contains(field.getValue())) {
                    seen.get(field.getKey()).add(field.getValue());
                }
                group.put("INDEX(" + field.getKey() + ")", String.valueOf(seen.get(field.getKey()).indexOf(field.getValue()) + 1));
            }
            Object inner = names.length > 1 ? group.get(names[1]) : Arrays.asList(entry);
            int place = 0;
            for (Object line : inner instanceof List ? (List<Object>) inner : new ArrayList<Object>()) {
                Map<String, Object> item = new LinkedHashMap<String, Object>(group);
                item.put("INDEX", String.valueOf(names.length > 1 ? ++place : position));
                if (!(line instanceof Map)) {
                    item.put("ITEM", line);
                }
                places.add(item);
            }
        }
        return places;
    }

    /*
     * COL=value: a literal, or $NAME (the list item's field, $ITEM the item itself, a
     * keyword line, a column of the row or of a named row; $NOW the time; $COUNT(LIST)
     * the items of a list, $SUM(LIST.FIELD) their field added up), or such numbers
     * added and taken away ($CURMAINQTY-$SUM(UREJECTLIST.QTY)); $STAMP a time to the
     * hundredth, later at each use; $NEXT(T.COLUMN) one more than the column's largest number;
     * $F(T.COLUMN) the calculation that F holds (MEAN or RANGE, a CALCSET row's FUNCTIONNAME)
     * over the numbers in the column of the rows of T that the request selects.
     */
    @SuppressWarnings("unchecked")
    private void assign(Map<String, String> row, String[] words, int from, Object item, Query query, Request request) {
        for (int i = from; i < words.length; i++) {
            int equals = words[i].indexOf('=');
            String column = words[i].substring(0, equals);
            String value = words[i].substring(equals + 1);
            if (value.startsWith("$")) {
                String[] terms = value.split("(?=[+-]\\$)");
                StringBuilder text = new StringBuilder();
                double sum = 0;
                boolean numbers = true;
                for (String term : terms) {
                    String name = term.replaceFirst("^[+-]?\\$", "");
                    String part = name.equals("NOW") ? Query.now()
                            : name.equals("STAMP") ? Query.stamp()
                            : name.equals("ITEM") && !(item instanceof Map) ? String.valueOf(item)
                            : name.matches("(COUNT|SUM)\\(.*\\)") ? total(name, request)
                            : name.matches("NEXT\\(.*\\)") ? next(name)
                            : name.matches("\\w+\\(\\w+\\.\\w+\\)") ? calculate(name, item, query, request)
                            // $LENGTH(COL): the length of the value given COL earlier on the line
                            : name.matches("LENGTH\\(\\w+\\)")
                            ? String.valueOf(Query.text(row.get(name.substring(7, name.length() - 1))).length())
                            : item instanceof Map && ((Map<String, Object>) item).get(name) instanceof String
                            ? (String) ((Map<String, Object>) item).get(name)
                            : request.word(name) != null ? request.word(name)
                            : row.containsKey(name) && query.named.containsValue(row) ? Query.text(row.get(name))
                            : name.indexOf('.') > 0 ? dotted(name, query, request)
                            : query.field(name, null);
                    // in a sum an absent number counts 0 ($QTY+$COUNT(COMPIDLIST) whichever the request gives)
                    part = terms.length > 1 && part.trim().length() == 0 ? "0" : part;
                    text.append(part);
                    numbers &= part.trim().matches("-?\\d+(\\.\\d+)?");
                    sum += numbers ? (term.startsWith("-") ? -1 : 1) * Double.parseDouble(part.trim()) : 0;
                }
                value = terms.length > 1 && numbers
                        ? (sum == Math.rint(sum) ? String.valueOf((long) sum) : String.valueOf(sum)) : text.toString();
            } else if (value.contains("{$")) {
                value = fill(value, item, query, request);
            }
            row.put(column, value);
        }
    }

    /* $NEXT(T.COLUMN): one more than the largest number in the column of table T (a new sequence number). */
    private String next(String name) {
        String[] inside = name.substring(name.indexOf('(') + 1, name.length() - 1).split("\\.");
        long last = 0;
        for (Map<String, String> row : data.tables.containsKey(inside[0])
                ? data.tables.get(inside[0]).rows : new ArrayList<Map<String, String>>()) {
            String value = Query.text(row.get(inside[1])).trim();
            last = value.matches("\\d+") ? Math.max(last, Long.parseLong(value)) : last;
        }
        return String.valueOf(last + 1);
    }

    /* $F(T.COLUMN): the mean or range of the numbers in the column of T's rows to a millionth ("" for none or another F). */
    private String calculate(String name, Object item, Query query, Request request) {
        Map<String, String> one = new HashMap<String, String>();
        assign(one, new String[] {"F=$" + name.substring(0, name.indexOf('('))}, 0, item, query, request);
        String[] inside = name.substring(name.indexOf('(') + 1, name.length() - 1).split("\\.");
        double sum = 0;
        double low = Double.MAX_VALUE;
        double high = -Double.MAX_VALUE;
        int count = 0;
        for (Map<String, String> row : query.rows(inside[0])) {
            String value = Query.text(row.get(inside[1])).trim();
            if (value.matches("-?(\\d+(\\.\\d+)?|\\.\\d+)")) {
                double number = Double.parseDouble(value);
                sum += number;
                low = Math.min(low, number);
                high = Math.max(high, number);
                count++;
            }
        }
        String function = one.get("F");
        return count == 0 || !function.matches("MEAN|RANGE") ? ""
                : String.valueOf(Math.round((function.equals("MEAN") ? sum / count : high - low) * 1e6) / 1e6);
    }

    @SuppressWarnings("unchecked")
    private String total(String name, Request request) {
        String[] inside = name.substring(name.indexOf('(') + 1, name.length() - 1).split("\\.");
        List<Object> items = request.list(inside[0]);
        if (name.startsWith("COUNT")) {
            return String.valueOf(items == null ? 0 : items.size());
        }
        long sum = 0;
        for (Object item : items == null ? new ArrayList<Object>() : items) {
            // a line item (an id) gives the field of the row it keys: $SUM(LOTIDLIST.CURMAINQTY)
            sum += Long.parseLong((item instanceof Map ? ((Map<String, String>) item).get(inside[1])
                    : keyedField(String.valueOf(item), inside[1])).trim());
        }
        return String.valueOf(sum);
    }

    /* The field of the row that the id keys in a keyed table holding the field, else "0". */
    private String keyedField(String id, String field) {
        for (Data.Table table : data.tables.values()) {
            Map<String, String> row = table.key != null && table.has(field) ? table.find(table.key, id) : null;
            if (row != null) {
                return Query.text(row.get(field));
            }
        }
        return "0";
    }

    /* $T.COL: the column of the row named T; $LIST.FIELD: the field of the list's last item (a stack's innermost level). */
    @SuppressWarnings("unchecked")
    private static String dotted(String name, Query query, Request request) {
        String[] parts = name.split("\\.", 2);
        List<Object> items = request.list(parts[0]);
        Object last = items == null || items.isEmpty() ? null : items.get(items.size() - 1);
        return query.named.containsKey(parts[0]) ? Query.text(query.named.get(parts[0]).get(parts[1]))
                : last instanceof Map ? Query.text((String) ((Map<String, Object>) last).get(parts[1])) : "";
    }

    /*
     * COL=text with {$value} pieces, each filled as COL=$value would be; {$LIST|sep}: the
     * list's item count, then each item's values (a group's values in order), each after
     * sep (\n a line break): IF (AT('{$FUTUREPRCDSTACK|','}')) gives IF (AT('1','ETCH.01','0300')).
     */
    @SuppressWarnings("unchecked")
    private String fill(String value, Object item, Query query, Request request) {
        Matcher piece = Pattern.compile("\\{(\\$[^}|]*)(\\|([^}]*))?\\}").matcher(value);
        StringBuffer text = new StringBuffer();
        while (piece.find()) {
            StringBuilder filled = new StringBuilder();
            if (piece.group(2) != null) {
                List<Object> items = request.list(piece.group(1).substring(1));
                filled.append(items == null ? 0 : items.size());
                for (Object each : items == null ? new ArrayList<Object>() : items) {
                    for (Object part : each instanceof Map ? ((Map<String, Object>) each).values() : Arrays.asList(each)) {
                        filled.append(piece.group(3).replace("\\n", "\n")).append(part);
                    }
                }
            } else {
                Map<String, String> one = new HashMap<String, String>();
                assign(one, new String[] {"V=" + piece.group(1)}, 0, item, query, request);
                filled.append(one.get("V"));
            }
            piece.appendReplacement(text, Matcher.quoteReplacement(filled.toString()));
        }
        return piece.appendTail(text).toString();
    }


    /*
     * FIND T [KEYWORD|$value] AS NAME: names the row of keyed table T whose key is the
     * keyword's value (a list: its first item) or the $value, else the first row of T (a
     * view: with its condition) that the request selects; none: PRM-00001, as for a keyword line.
     */
    private void find(Data.Table table, String[] words, Query query, Request request) {
        Map<String, String> row;
        if (words.length > 4) {
            List<Object> list = request.list(words[2]);
            Map<String, String> one = new HashMap<String, String>();
            assign(one, new String[] {"V=" + (words[2].startsWith("$") ? "" : "$") + words[2]}, 0, null, query, request);
            row = table.find(table.key, list != null && !list.isEmpty() ? String.valueOf(list.get(0)) : one.get("V"));
        } else {
            row = query.first(words[1]);
        }
        if (row == null) {
            throw new Query.Failure("FAILURE", "PRM-00001", words[1] + " does not exist");
        }
        query.named.put(words[words.length - 1], row);
    }

    /*
     * COPY T KEYWORD [AS NAME] [T2 ...], RENAME T KEYWORD: the rows that key on the row (hold its old
     * key in a column named as T's key or BY keywords) get the new key: of every table for RENAME (a
     * lot's wafers follow its new id), copies in T2 ... for COPY (an account's locations, privileges, ...).
     */
    private void follow(Data.Table table, String old, String key, List<String> copied) {
        for (Data.Table other : data.tables.values()) {
            if (other == table || copied != null && !copied.contains(other.name)) {
                continue;
            }
            for (Map<String, String> row : new ArrayList<Map<String, String>>(other.rows)) {
                for (String column : table.by) {
                    if (old.equals(row.get(column))) {
                        Map<String, String> moved = copied == null ? row : new LinkedHashMap<String, String>(row);
                        moved.put(column, key);
                        if (copied != null) {
                            other.rows.add(moved);
                        }
                        break;
                    }
                }
            }
        }
    }

    /* The table that holds the row. */
    private Data.Table tableOf(Map<String, String> row) {
        for (Data.Table table : data.tables.values()) {
            for (Map<String, String> each : table.rows) {
                if (each == row) {
                    return table;
                }
            }
        }
        return null;
    }

    /*
     * COPY T KEYWORD+: the new row's key is the keyword's value with its last number counted
     * up (keeping its width) until T has no such row: a split of A537Y2.3 makes A537Y2.4.
     */
    private static String nextKey(Data.Table table, String value) {
        Matcher number = Pattern.compile("(.*?)(\\d*)").matcher(value);
        number.matches();
        String digits = number.group(2);
        long n = digits.length() == 0 ? 0 : Long.parseLong(digits);
        String key;
        do {
            n++;
            key = number.group(1) + (digits.length() == 0 ? String.valueOf(n) : String.format("%0" + digits.length() + "d", n));
        } while (table.find(table.key, key) != null);
        return key;
    }
}
