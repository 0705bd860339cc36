/*
 * Streams a file into an OkHttp request in chunks and tells a ProgressListener after each chunk
 * how many bytes have gone out of the total.
 */
package com.velmera.com.app.model.body;

import com.velmera.com.view.ProgressListener;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** Multipart file part that streams the file and reports the bytes written to a listener. */
public class UploadFileRequestBody extends RequestBody {
    private final File file;
    private final ProgressListener listener;

    public UploadFileRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        // The file's size is both the declared length and the progress total; File.length gives 0
        // for a missing file.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength(), written = 0;
        Buffer buffer = new Buffer();
        Source source = Okio.source(file);
        try {
            // Reads at most 8192 bytes per turn and gets -1 at end of file, so a 20000-byte file
            // takes three turns of 8192, 8192 and 3616 bytes.
            for (long read; (read = source.read(buffer, 8192)) != -1; ) {
                sink.write(buffer, read);
                written += read;
                // The done flag becomes true only on the turn where written reaches total; an
                // empty file runs no turn and reports nothing.
                listener.onProgress(written, total, written == total);
            }
        } finally {
            // Closes the file even when a write or the listener throws.
            source.close();
        }
    }
}
