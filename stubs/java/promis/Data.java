/*
 * Part of the PROMIS stand-in (stubs/, see StandIn): the tables it serves, read from
 * the plain text files of a data folder, and what the files say of commands.
 *
 *   TABLE name [KEY column [BY keyword ...]]   a table; the header line names its
 *   COL1 | COL2 | ...                          columns, each further line is a row,
 *   v1 | v2 | ...                              a blank line ends it ("\n" in a value
 *                                              is a line break)
 *   VIEW name table [WHERE condition]          the rows of a table that match
 *   COMMAND name verb args ...                 how a command lays out or changes data
 *                                              (COL=value may hold blanks)
 *
 * A keyed table's row is named by a request's keyword line (the key column's name, or
 * the BY keywords); the same table name may appear in several files, its rows add up.
 */
package promis;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Data {
    static final class Table {
        final String name;
        String key;
        List<String> by = new ArrayList<String>();
        final List<String> columns = new ArrayList<String>();
        final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();

        Table(String name) {
            this.name = name;
        }

        boolean has(String column) {
            return columns.contains(column);
        }

        Map<String, String> find(String column, String value) {
            for (Map<String, String> row : rows) {
                if (value.equals(row.get(column))) {
                    return row;
                }
            }
            return null;
        }
    }

    final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    /** View name to {table, condition}. */
    final Map<String, String[]> views = new LinkedHashMap<String, String[]>();
    /** Command name to its lines (verb and arguments). */
    final Map<String, List<String[]>> commands = new LinkedHashMap<String, List<String[]>>();

    Data(File folder) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            throw new IOException("No data folder " + folder);
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.getName().endsWith(".tbl")) {
                read(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
            }
        }
    }

    private void read(List<String> lines) {
        Table table = null;
        List<String> header = null;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.startsWith("#")) {
                continue;
            }
            if (line.length() == 0) {
                table = null;
                continue;
            }
            String[] words = line.split("\\s+");
            if (table == null && words[0].equals("TABLE")) {
                table = tables.get(words[1]);
                if (table == null) {
                    table = new Table(words[1]);
                    tables.put(table.name, table);
                }
                for (int i = 2; i + 1 < words.length; i++) {
                    if (words[i].equals("KEY")) {
                        table.key = words[++i];
                        table.by.add(table.key);
                    } else if (words[i].equals("BY")) {
                        table.by = new ArrayList<String>(Arrays.asList(words).subList(i + 1, words.length));
                        break;
                    }
                }
                header = null;
            } else if (table == null && words[0].equals("VIEW")) {
                String[] parts = line.split("\\s+", 5);
                views.put(parts[1], new String[] {parts[2], parts.length > 4 ? parts[4] : ""});
            } else if (table == null && words[0].equals("COMMAND")) {
                List<String[]> list = commands.get(words[1]);
                if (list == null) {
                    list = new ArrayList<String[]>();
                    commands.put(words[1], list);
                }
                list.add(values(Arrays.copyOfRange(words, 2, words.length)));
            } else if (table != null && header == null) {
                header = new ArrayList<String>();
                for (String column : cells(line)) {
                    header.add(column.toUpperCase());
                }
                for (String column : header) {
                    if (!table.has(column)) {
                        table.columns.add(column);
                    }
                }
            } else if (table != null) {
                List<String> cells = cells(line);
                Map<String, String> row = new LinkedHashMap<String, String>();
                for (int i = 0; i < header.size(); i++) {
                    row.put(header.get(i), i < cells.size() ? cells.get(i).replace("\\n", "\n") : "");
                }
                table.rows.add(row);
            }
        }
    }

    private static List<String> cells(String line) {
        List<String> cells = new ArrayList<String>();
        for (String cell : line.split("\\|", -1)) {
            cells.add(cell.trim());
        }
        return cells;
    }

    /* A value may hold blanks: a word without '=' after a COL=value goes on with that value. */
    private static String[] values(String[] words) {
        List<String> joined = new ArrayList<String>();
        for (String word : words) {
            int last = joined.size() - 1;
            if (last >= 0 && joined.get(last).contains("=") && !word.contains("=")) {
                joined.set(last, joined.get(last) + " " + word);
            } else {
                joined.add(word);
            }
        }
        return joined.toArray(new String[joined.size()]);
    }

    /** The command's lines that start with the verb. */
    List<String[]> command(String name, String verb) {
        List<String[]> found = new ArrayList<String[]>();
        List<String[]> list = commands.get(name);
        if (list != null) {
            for (String[] words : list) {
                if (words.length > 0 && words[0].equals(verb)) {
                    found.add(words);
                }
            }
        }
        return found;
    }
}
