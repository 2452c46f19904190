/*
 * Part of the stand-in for the app's servers (see TrackerServer), written for this project, for the
 * tests and the launcher only. A tiny JSON reader (object → Map, array → List, number → Double) and
 * writer, plain JDK.
 */
package com.elrolia.stub;

import java.util.*;

final class Json {
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    /** The JSON object in text; IllegalArgumentException for anything else. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> object(String text) {
        Json p = new Json(text);
        Object v = p.value();
        p.ws();
        if (p.i != text.length()) throw p.bad();
        if (!(v instanceof Map)) throw new IllegalArgumentException("a JSON object is expected");
        return (Map<String, Object>) v;
    }

    private IllegalArgumentException bad() { return new IllegalArgumentException("bad JSON at " + i); }

    private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

    private boolean eat(char c) {
        ws();
        if (i >= s.length() || s.charAt(i) != c) return false;
        i++;
        return true;
    }

    private Object value() {
        if (eat('{')) {
            Map<String, Object> m = new LinkedHashMap<>();
            if (eat('}')) return m;
            do {
                if (!eat('"')) throw bad();
                String k = string();
                if (!eat(':')) throw bad();
                m.put(k, value());
            } while (eat(','));
            if (!eat('}')) throw bad();
            return m;
        }
        if (eat('[')) {
            List<Object> l = new ArrayList<>();
            if (eat(']')) return l;
            do l.add(value()); while (eat(','));
            if (!eat(']')) throw bad();
            return l;
        }
        if (eat('"')) return string();
        for (String w : new String[] {"true", "false", "null"}) {
            if (s.startsWith(w, i)) {
                i += w.length();
                return w.equals("null") ? null : Boolean.valueOf(w);
            }
        }
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        try {
            return Double.valueOf(s.substring(start, i));
        } catch (NumberFormatException e) {
            throw bad();
        }
    }

    private String string() { // after the opening quote
        StringBuilder b = new StringBuilder();
        while (i < s.length()) {
            char c = s.charAt(i++);
            if (c == '"') return b.toString();
            if (c != '\\' || i >= s.length()) {
                b.append(c);
                continue;
            }
            char e = s.charAt(i++);
            int k = "nrtbf".indexOf(e);
            if (k >= 0) b.append("\n\r\t\b\f".charAt(k));
            else if (e != 'u') b.append(e);
            else if (i + 4 <= s.length()) b.append((char) Integer.parseInt(s.substring(i, i += 4), 16));
        }
        throw bad();
    }

    /** A JSON string literal. */
    static String q(String v) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : v.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    /** An object from key/value pairs: String quoted, Number/Boolean as is, List as an array of JSON texts. */
    static String obj(Object... kv) {
        StringJoiner o = new StringJoiner(",", "{", "}");
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String t = v instanceof String ? q((String) v) : v.toString();
            if (v instanceof List) {
                StringJoiner a = new StringJoiner(",", "[", "]");
                for (Object x : (List<?>) v) a.add(x.toString());
                t = a.toString();
            }
            o.add(q((String) kv[k]) + ":" + t);
        }
        return o.toString();
    }

    /** The first present value among keys, as text (whole numbers without ".0"); null if none. */
    static String str(Map<String, Object> m, String... keys) {
        for (String k : keys) {
            Object v = m.get(k);
            if (v instanceof Double && (Double) v == Math.rint((Double) v) && Math.abs((Double) v) < 1e15) {
                return Long.toString(((Double) v).longValue());
            }
            if (v != null) return v.toString();
        }
        return null;
    }

    /** A number given as a JSON number or as text; fallback when absent or not a number. */
    static double num(Map<String, Object> m, String key, double fallback) {
        try {
            String v = str(m, key);
            return v == null ? fallback : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
