// Part of the stand-in for the app's API server.
package com.velmera.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Splits a multipart/form-data body into its parts, keyed by the part's name ("name#2"… for repeats). */
class Multipart {

    static void parse(String contentType, byte[] raw, Map<String, byte[]> parts) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(raw, delimiter, start);
            if (next < 0 || start >= raw.length) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - 2 - (headerEnd + 4)];
                System.arraycopy(raw, headerEnd + 4, value, 0, value.length);
                String key = name;
                for (int n = 2; parts.containsKey(key); n++) {
                    key = name + "#" + n;
                }
                parts.put(key, value);
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
