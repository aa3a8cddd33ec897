/*
 * Part of the PROMIS stand-in (stubs/, see StandIn): computes the reply body of a
 * request from the data. A SHOW outside any FROM gives one value of the object the
 * request names; a FROM T ... END block gives the count of T's matching rows, then
 * each row's values; a SHOW ending in a //'literal' concatenation keeps its row on
 * one line. An empty value goes out as one space, so that the client keeps its place.
 */
package promis;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Query {
    /** A reply that is not SUCCESS, with the error code and message of its body. */
    static final class Failure extends RuntimeException {
        final String result;
        final String code;

        Failure(String result, String code, String message) {
            super(message);
            this.result = result;
            this.code = code;
        }
    }

    /** A row in context, innermost first. */
    private static final class Scope {
        final String table;
        final String base;
        final Map<String, String> row;
        final Scope outer;

        Scope(String table, String base, Map<String, String> row, Scope outer) {
            this.table = table;
            this.base = base;
            this.row = row;
            this.outer = outer;
        }
    }

    private static final String[] LIMITS = {"LISTSIZE", "NUMBERINSTRUCTIONS", "NUMHIST", "NUMEQPS", "NUMBER"};
    private static final String[] STARTS = {"LOWID", "INSTNUM"};

    private final Data data;
    private final Request request;
    /** Rows the request names, by table (a keyword line, or the signed-on user's AUTH row). */
    final Map<String, Map<String, String>> named = new LinkedHashMap<String, Map<String, String>>();
    /** The signed-on user's AUTH row. */
    Map<String, String> user;
    /** Whether the command deleted a row it names: the reply's rows are then selected only by the keyword line naming its object (see names). */
    boolean deleted;
    /** MORE, NEXTID, ... of the last block cut by a list size. */
    private final Map<String, String> paging = new HashMap<String, String>();
    private final List<String> out = new ArrayList<String>();
    private StringBuilder line;

    Query(Data data, Request request) {
        this.data = data;
        this.request = request;
    }

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static long stamped;

    /** The time to the hundredth of a second, a later one at each call (a test result is known by its operation and this time). */
    static synchronized String stamp() {
        stamped = Math.max(System.currentTimeMillis() / 10, stamped + 1);
        return new SimpleDateFormat(TIME).format(new Date(stamped * 10)) + String.format(".%02d", stamped % 100);
    }

    // ------------------------------------------------------------------ reply

    /** The reply body's lines. */
    List<String> reply() {
        String set = null;
        boolean counted = true;
        boolean shows = false;
        for (Object item : request.top.items) {
            shows |= item instanceof String;
        }
        // REPEAT repeats the top-level SHOWs: a request that has none (only FROM blocks) is not repeated
        for (String[] words : shows ? data.command(request.command, "REPEAT") : new ArrayList<String[]>()) {
            set = words[1];
            counted = !(words.length > 2 && words[2].equals("UNCOUNTED"));
        }
        for (Map.Entry<String, Object> word : request.words.entrySet()) {
            if (set == null && "".equals(word.getValue()) && isTable(word.getKey())) {
                set = word.getKey();
            }
        }
        if (set == null) {
            items(request.top, null);
        } else {
            List<Map<String, String>> rows = rows(set, request.top.where, request.top.sort, null);
            if (counted) {
                emit(String.valueOf(rows.size()));
            }
            for (Map<String, String> row : rows) {
                items(request.top, new Scope(set, base(set), row, null));
                flush();
            }
        }
        flush();
        return out;
    }

    private void items(Request.Block block, Scope scope) {
        for (Object item : block.items) {
            if (item instanceof String) {
                show((String) item, scope);
            } else {
                Request.Block inner = (Request.Block) item;
                List<Map<String, String>> rows = rows(inner.table, inner.where, inner.sort, scope);
                flush();
                emit(String.valueOf(rows.size()));
                for (Map<String, String> row : rows) {
                    items(inner, new Scope(inner.table, base(inner.table), row, scope));
                    flush();
                }
            }
        }
    }

    private void show(String expression, Scope scope) {
        Expr expr = new Expr(expression);
        String value = expr.value(scope);
        if (expr.endsInLiteral && value.equals(expr.tokens.get(expr.tokens.size() - 1).substring(1))) {
            value = " " + value;   // on a one-line row, an empty value before its //'literal' is one space too
        }
        if (line == null) {
            line = new StringBuilder();
        }
        line.append(value.length() == 0 ? " " : value);
        if (!expr.endsInLiteral) {
            flush();
        }
    }

    private void flush() {
        if (line != null) {
            out.add(line.toString());
            line = null;
        }
    }

    private void emit(String value) {
        flush();
        out.add(value.length() == 0 ? " " : value);
    }

    // ------------------------------------------------------------------ rows

    boolean isTable(String name) {
        return data.views.containsKey(name) || data.tables.containsKey(name);
    }

    private String base(String name) {
        name = alias(name);
        return data.views.containsKey(name) ? data.views.get(name)[0] : name;
    }

    /* COMMAND C FROM T X: in the replies of command C, FROM T reads table or view X. */
    private String alias(String name) {
        for (String[] words : data.command(request.command, "FROM")) {
            if (words.length > 2 && words[1].equals(name)) {
                return words[2];
            }
        }
        return name;
    }

    Data.Table table(String name) {
        Data.Table table = data.tables.get(base(name));
        if (table == null) {
            throw new Failure("FAILURE", "PRM-00002", "No table " + name);
        }
        return table;
    }

    /** The rows of a table or view that match the request. */
    List<Map<String, String>> rows(String name) {
        return rows(name, "", null, null);
    }

    /** The rows of a table or view that match the request and the context, sorted and paged. */
    private List<Map<String, String>> rows(String name, String where, String sort, Scope scope) {
        name = alias(name);
        Data.Table table = table(name);
        Map<String, String> owner = null;
        int dot = table.name.lastIndexOf('.');
        if (dot > 0) {
            owner = rowOf(table.name.substring(0, dot), scope, true);
        }
        String view = data.views.containsKey(name) ? data.views.get(name)[1] : "";
        // COMMAND C WHERE T condition: the command's rows of T also meet the condition
        for (String[] extra : data.command(request.command, "WHERE")) {
            if (extra[1].equals(name)) {
                String condition = String.join(" ", Arrays.asList(extra).subList(2, extra.length));
                view = view.trim().length() == 0 ? condition : "(" + view.trim() + ") AND (" + condition + ")";
            }
        }
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : table.rows) {
            Scope here = new Scope(name, table.name, row, scope);
            if (joins(row, owner) && matches(table, row) && holds(view, here) && holds(where, here)) {
                rows.add(row);
            }
        }
        final String order = sort != null ? sort : table.key != null ? table.key : table.columns.get(0);
        boolean ordered = sort != null || table.key != null;
        // a keyed set that LOWID, HIGHID or a list size pages runs in key order, so that a page starts where one ended
        if (sort != null || (scope == null && ordered && pages())) {
            Collections.sort(rows, new Comparator<Map<String, String>>() {
                public int compare(Map<String, String> a, Map<String, String> b) {
                    return text(a.get(order)).compareTo(text(b.get(order)));
                }
            });
        }
        return scope == null ? page(rows, order, ordered) : rows;
    }

    private static boolean joins(Map<String, String> row, Map<String, String> owner) {
        if (owner != null) {
            for (Map.Entry<String, String> cell : row.entrySet()) {
                if (owner.containsKey(cell.getKey()) && !owner.get(cell.getKey()).equals(cell.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    /*
     * The request's keyword lines that are columns of the table, and its XLIST lists; an X line and
     * an XLIST together (LOTID and LOTIDLIST of a batch) select the rows with any of their values.
     */
    boolean matches(Data.Table table, Map<String, String> row) {
        for (Map.Entry<String, Object> word : request.words.entrySet()) {
            String name = word.getKey();
            if (name.equals("USERID") || name.equals("PWD") || deleted && !names(name)) {
                continue;
            }
            if (word.getValue() instanceof String && table.has(name)
                    && !word.getValue().equals(text(row.get(name)))
                    && !(request.list(name + "LIST") != null && request.list(name + "LIST").contains(text(row.get(name))))) {
                return false;
            }
            if (word.getValue() instanceof List && name.endsWith("LIST") && name.length() > 4
                    && !request.list(name).isEmpty() && request.list(name).get(0) instanceof String) {
                String column = name.substring(0, name.length() - 4);
                column = table.has(column) ? column : column + "_NAME";
                if (table.has(column) && !request.list(name).contains(text(row.get(column)))
                        && !text(row.get(column)).equals(request.word(name.substring(0, name.length() - 4)))) {
                    return false;
                }
            }
        }
        return true;
    }

    /* Whether the keyword line names the request's first row, the object of its command (LOTID: the lot). */
    private boolean names(String word) {
        return !named.isEmpty() && table(named.keySet().iterator().next()).by.contains(word);
    }

    /* Whether the request pages its sets (LOWID, INSTNUM, HIGHID or a list size). */
    private boolean pages() {
        boolean paged = request.word("HIGHID") != null;
        for (String word : STARTS) {
            paged |= request.word(word) != null;
        }
        for (String word : LIMITS) {
            paged |= request.word(word) != null;
        }
        return paged;
    }

    private List<Map<String, String>> page(List<Map<String, String>> rows, String order, boolean ordered) {
        for (String start : STARTS) {
            String from = request.word(start);
            if (from != null && ordered) {
                List<Map<String, String>> kept = new ArrayList<Map<String, String>>();
                for (Map<String, String> row : rows) {
                    if (text(row.get(order)).compareTo(from) >= 0) {
                        kept.add(row);
                    }
                }
                rows = kept;
            }
        }
        String high = request.word("HIGHID");
        if (high != null && ordered) {
            List<Map<String, String>> kept = new ArrayList<Map<String, String>>();
            for (Map<String, String> row : rows) {
                if (text(row.get(order)).compareTo(high) <= 0) {
                    kept.add(row);
                }
            }
            rows = kept;
        }
        for (String limit : LIMITS) {
            String size = request.word(limit);
            if (size != null && size.matches("\\d+")) {
                boolean more = rows.size() > Integer.parseInt(size);
                if (!more && paging.containsKey("MORE")) {
                    break;   // a later block that is not cut keeps the MORE, NEXTID, ... of one cut before it
                }
                String next = more ? text(rows.get(Integer.parseInt(size)).get(order)) : "";
                paging.put("MORE", more ? "-1" : "0");
                paging.put("MOREFOLLOWS", more ? "-1" : "0");
                paging.put("NEXTID", next);
                paging.put("NEXTINSTRUCTIONNUMBER", next);
                paging.put("TRUNCATEREASON", more ? limit : "");
                if (more) {
                    rows = rows.subList(0, Integer.parseInt(size));
                }
                break;
            }
        }
        return rows;
    }

    // ------------------------------------------------------------------ names

    /** The first row of a table or view that the request selects, or null. */
    Map<String, String> first(String name) {
        List<Map<String, String>> rows = rows(name, "", null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first row of a table that the request's keyword lines select, or null. */
    Map<String, String> matchRow(Data.Table table) {
        for (Map<String, String> row : table.rows) {
            boolean any = false;
            boolean all = true;
            for (Map.Entry<String, Object> word : request.words.entrySet()) {
                if (word.getValue() instanceof String && table.has(word.getKey())
                        && !word.getKey().equals("USERID") && !word.getKey().equals("PWD")) {
                    any = true;
                    all &= word.getValue().equals(text(row.get(word.getKey())));
                }
            }
            if (any && all) {
                return row;
            }
        }
        return null;
    }

    /** The row of table T in context: a row in scope, a named row, or (not strict) the row its key or the request selects. */
    private Map<String, String> rowOf(String name, Scope scope, boolean strict) {
        for (Scope s = scope; s != null; s = s.outer) {
            if (s.table.equals(name) || s.base.equals(name)) {
                return s.row;
            }
        }
        if (named.containsKey(name)) {
            return named.get(name);
        }
        if (strict || !isTable(name)) {
            return null;
        }
        Data.Table table = table(name);
        if (table.key != null) {
            String key = field(table.key, scope);
            if (key.length() > 0) {
                return table.find(table.key, key);
            }
        }
        return matchRow(table);
    }

    /** A bare name: a column of a row in context, a paging value, a keyword, a column of a row agreeing with the row in context, or of the row the request selects. */
    String field(String name, Scope scope) {
        for (Scope s = scope; s != null; s = s.outer) {
            if (s.row.containsKey(name)) {
                return text(s.row.get(name));
            }
        }
        for (Map<String, String> row : named.values()) {
            if (row.containsKey(name)) {
                return text(row.get(name));
            }
        }
        if (paging.containsKey(name)) {
            return paging.get(name);
        }
        if (request.word(name) != null) {
            return request.word(name);
        }
        // in a row's context: the column of a table's row that agrees with it on the columns they share
        for (Data.Table table : data.tables.values()) {
            Map<String, String> row = scope != null && table.has(name) ? joined(table, scope.row) : null;
            if (row != null) {
                return text(row.get(name));
            }
        }
        for (Data.Table table : data.tables.values()) {
            Map<String, String> row = table.has(name) ? matchRow(table) : null;
            if (row != null) {
                return text(row.get(name));
            }
        }
        return "";
    }

    /* The first row of the table that has the values of the row in the columns they share (those the row fills, one at least). */
    private static Map<String, String> joined(Data.Table table, Map<String, String> with) {
        for (Map<String, String> row : table.rows) {
            boolean any = false;
            boolean all = true;
            for (Map.Entry<String, String> cell : with.entrySet()) {
                if (table.has(cell.getKey()) && text(cell.getValue()).length() > 0) {
                    any = true;
                    all &= cell.getValue().equals(text(row.get(cell.getKey())));
                }
            }
            if (any && all) {
                return row;
            }
        }
        return null;
    }

    private String field(String table, String column, Scope scope) {
        Map<String, String> row = rowOf(table, scope, false);
        return row == null ? "" : text(row.get(column));
    }

    static String text(String value) {
        return value == null ? "" : value;
    }

    private boolean holds(String condition, Scope scope) {
        String text = condition.trim();
        if (text.toUpperCase().startsWith("WHERE")) {
            text = text.substring(5);
        }
        return text.trim().length() == 0 || new Expr(text).holds(scope);
    }

    // ------------------------------------------------------------------ expressions

    /**
     * A SHOW expression or a condition: names, T.FIELD, 'literals', numbers,
     * EXTERN(x), FMT_I(x,n) and other FMT_ forms, XFLD('COLUMN') (a column of table X),
     * x//y concatenation, = != <> < > <= >= LIKE IN NOT AND OR and parentheses.
     */
    private final class Expr {
        private final List<String> tokens = new ArrayList<String>();
        private int at;
        final boolean endsInLiteral;

        Expr(String text) {
            int i = 0;
            while (i < text.length()) {
                char c = text.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '\'') {
                    StringBuilder literal = new StringBuilder("'");
                    for (i++; i < text.length(); i++) {
                        if (text.charAt(i) == '\'' && i + 1 < text.length() && text.charAt(i + 1) == '\'') {
                            literal.append('\'');
                            i++;
                        } else if (text.charAt(i) == '\'') {
                            break;
                        } else {
                            literal.append(text.charAt(i));
                        }
                    }
                    tokens.add(literal.toString());
                    i++;
                } else if (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.' || c == '-') {
                    int start = i;
                    while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || "_$.-".indexOf(text.charAt(i)) >= 0)) {
                        i++;
                    }
                    tokens.add(text.substring(start, i).toUpperCase());
                } else {
                    String two = i + 1 < text.length() ? text.substring(i, i + 2) : "";
                    if (two.equals("//") || two.equals("!=") || two.equals("<>") || two.equals("<=") || two.equals(">=")) {
                        tokens.add(two);
                        i += 2;
                    } else {
                        tokens.add(String.valueOf(c));
                        i++;
                    }
                }
            }
            int n = tokens.size();
            endsInLiteral = n >= 2 && tokens.get(n - 1).startsWith("'") && tokens.get(n - 2).equals("//");
        }

        private String peek() {
            return at < tokens.size() ? tokens.get(at) : "";
        }

        private String take() {
            return at < tokens.size() ? tokens.get(at++) : "";
        }

        String value(Scope scope) {
            at = 0;
            return chain(scope);
        }

        boolean holds(Scope scope) {
            at = 0;
            return or(scope);
        }

        private boolean or(Scope scope) {
            boolean result = and(scope);
            while (peek().equals("OR")) {
                take();
                result |= and(scope);
            }
            return result;
        }

        private boolean and(Scope scope) {
            boolean result = compare(scope);
            while (peek().equals("AND")) {
                take();
                result &= compare(scope);
            }
            return result;
        }

        private boolean compare(Scope scope) {
            if (peek().equals("NOT")) {
                take();
                return !compare(scope);
            }
            if (peek().equals("(")) {
                take();
                boolean result = or(scope);
                take();
                return result;
            }
            String left = chain(scope);
            String op = take();
            boolean negate = op.equals("NOT");
            if (negate) {
                op = take();
            }
            boolean result;
            if (op.equals("IN") && !peek().equals("(")) {
                // x IN T.C: C of the rows of T (a view: with its condition) that the request selects
                String column = take();
                result = false;
                for (Map<String, String> row : rows(column.substring(0, column.lastIndexOf('.')), "", null, scope)) {
                    result |= text(row.get(column.substring(column.lastIndexOf('.') + 1))).equals(left);
                }
            } else if (op.equals("IN")) {
                List<String> values = new ArrayList<String>();
                take();
                while (!peek().equals(")") && at < tokens.size()) {
                    values.add(chain(scope));
                    if (peek().equals(",")) {
                        take();
                    }
                }
                take();
                result = values.contains(left);
            } else if (op.equals("LIKE")) {
                String pattern = chain(scope);
                result = left.matches(java.util.regex.Pattern.quote(pattern)
                        .replace("*", "\\E.*\\Q")   // PROMIS name patterns (NAMEPATTERN p*) use * as well
                        .replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"));
            } else {
                int order = compareValues(left, chain(scope));
                result = op.equals("=") ? order == 0 : op.equals("!=") || op.equals("<>") ? order != 0
                        : op.equals("<") ? order < 0 : op.equals(">") ? order > 0
                        : op.equals("<=") ? order <= 0 : order >= 0;
            }
            return negate != result;
        }

        private String chain(Scope scope) {
            StringBuilder value = new StringBuilder(term(scope));
            while (peek().equals("//")) {
                take();
                value.append(term(scope));
            }
            return value.toString();
        }

        private String term(Scope scope) {
            String token = take();
            if (token.startsWith("'")) {
                return token.substring(1);
            }
            if (peek().equals("(")) {
                take();
                List<String> args = new ArrayList<String>();
                while (!peek().equals(")") && at < tokens.size()) {
                    args.add(chain(scope));
                    if (peek().equals(",")) {
                        take();
                    }
                }
                take();
                return call(token, args, scope);
            }
            if (token.matches("-?\\d+(\\.\\d+)?")) {
                return token;
            }
            int dot = token.lastIndexOf('.');
            return dot > 0 ? field(token.substring(0, dot), token.substring(dot + 1), scope) : field(token, scope);
        }

        private String call(String function, List<String> args, Scope scope) {
            String first = args.isEmpty() ? "" : args.get(0);
            if (function.endsWith("FLD") && function.length() > 3) {
                return field(function.substring(0, function.length() - 3), first.toUpperCase(), scope);
            }
            if (function.equals("FMT_I") && first.trim().matches("-?\\d+(\\.\\d+)?")) {
                int width = args.size() > 1 ? Integer.parseInt(args.get(1)) : 1;
                return String.format("%" + width + "d", (long) Double.parseDouble(first.trim()));
            }
            return first;
        }
    }

    static int compareValues(String a, String b) {
        // a number may leave out the 0 before its point (.56, as the window's site data is written)
        if (a.matches("-?(\\d+(\\.\\d+)?|\\.\\d+)") && b.matches("-?(\\d+(\\.\\d+)?|\\.\\d+)")) {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        }
        return a.compareTo(b);
    }
}
