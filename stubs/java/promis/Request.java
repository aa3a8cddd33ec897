/*
 * Part of the PROMIS stand-in (stubs/, see StandIn): a TP request body read into
 * its keyword lines and its tree of SHOW expressions and FROM ... END blocks.
 */
package promis;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {
    /** A FROM block (or the top level, table null): its conditions, sort and items in order. */
    static final class Block {
        final String table;
        final List<Object> items = new ArrayList<Object>();   // String (a SHOW expression) or Block
        String where = "";
        String sort;

        Block(String table) {
            this.table = table;
        }
    }

    final String command;
    /** Keyword lines in order: a String value, a List of lines, or a List of BEGIN ... END groups (Maps). */
    final Map<String, Object> words = new LinkedHashMap<String, Object>();
    final Block top = new Block(null);
    private final String[] lines;
    private int next;

    Request(String command, String body) {
        this.command = command;
        this.lines = body.split("\n", -1);
        List<Block> open = new ArrayList<Block>();
        open.add(top);
        while (next < lines.length) {
            String line = lines[next++].trim();
            if (line.length() == 0) {
                continue;
            }
            String[] parts = line.split("\\s+", 2);
            String word = parts[0].toUpperCase();
            String rest = parts.length > 1 ? parts[1] : "";
            Block current = open.get(open.size() - 1);
            if (word.equals("FROM")) {
                Block block = new Block(rest.toUpperCase());
                current.items.add(block);
                open.add(block);
            } else if (word.equals("WHERE") || word.equals("AND") || word.equals("OR")) {
                current.where += " " + line;
            } else if (word.equals("SHOW")) {
                current.items.add(rest);
            } else if (word.equals("SORT")) {
                current.sort = rest.toUpperCase();
            } else if (word.equals("END")) {
                if (open.size() > 1) {
                    open.remove(open.size() - 1);
                }
            } else {
                readWord(words, word, rest);
            }
        }
    }

    /* A keyword line; "KEY n" opens a list of n lines, or of n BEGIN ... END groups. */
    private void readWord(Map<String, Object> into, String word, String rest) {
        if (rest.matches("\\d+") && (isList(word) || nextLine().startsWith("BEGIN"))) {
            int count = Integer.parseInt(rest);
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < count && next < lines.length; i++) {
                list.add(isText(word) ? lines[next++] : nextLine().startsWith("BEGIN") ? readGroup() : lines[next++].trim());
            }
            into.put(word, isText(word) ? rejoin(list) : list);
        } else if (!into.containsKey(word)) {
            into.put(word, rest);
        }
    }

    private Map<String, Object> readGroup() {
        Map<String, Object> group = new LinkedHashMap<String, Object>();
        String line = lines[next++].trim().substring("BEGIN".length()).trim();
        while (!line.equals("END")) {
            if (line.length() > 0) {
                String[] parts = line.split("\\s+", 2);
                readWord(group, parts[0].toUpperCase(), parts.length > 1 ? parts[1] : "");
            }
            if (next >= lines.length) {
                break;
            }
            line = lines[next++].trim();
        }
        return group;
    }

    private String nextLine() {
        return next < lines.length ? lines[next].trim().toUpperCase() : "";
    }

    private static boolean isList(String word) {
        return word.endsWith("LIST") || word.equals("COMMENT") || word.equals("NOTE")
                || word.equals("DATA") || word.equals("COMMENTTEXT");
    }

    private static boolean isText(String word) {
        return word.equals("COMMENT") || word.equals("NOTE");
    }

    /*
     * The lines of a COMMENT or NOTE as they were written: Parser.BreakCmt and BreakNote cut
     * each line into pieces of 25 characters (blanks at a cut kept), so a 25-character piece
     * runs on into the next line.
     */
    private static List<Object> rejoin(List<Object> pieces) {
        List<Object> text = new ArrayList<Object>();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < pieces.size(); i++) {
            String piece = (String) pieces.get(i);
            line.append(piece);
            if (piece.length() != 25 || i == pieces.size() - 1) {
                text.add(line.toString());
                line.setLength(0);
            }
        }
        return text;
    }

    /** The single value of a keyword, or null. */
    String word(String name) {
        Object value = words.get(name);
        return value instanceof String ? (String) value : null;
    }

    /** The lines of a list keyword (values of groups are not lines), or null. */
    @SuppressWarnings("unchecked")
    List<Object> list(String name) {
        Object value = words.get(name);
        return value instanceof List ? (List<Object>) value : null;
    }
}
