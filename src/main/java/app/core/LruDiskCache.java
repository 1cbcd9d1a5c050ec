/*
 * Tracks the files in one directory against a byte budget, deletes the least recently used ones
 * first and appends each removal to a file named "journal". initialize must run first: it scans
 * the directory, records each file's size and opens the journal writer that trimToSize and
 * rebuildJournal use. trimToSize writes REMOVE lines and counts operations, and rebuildJournal
 * rewrites the journal as CLEAN lines from the current entries and resets that count.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSink;
import okio.Okio;

/** Files in one folder kept under maxSize bytes, least recently used first out, with a journal. */
public final class LruDiskCache {
  public final Object lock = new Object();
  public final File directory;
  public final long maxSize;
  /**
   * The access-order flag (true) makes iteration start at the least recently accessed name, so
   * trimToSize evicts that name first.
   */
  public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(16, 0.75f, true);
  public long size;
  public int operationCount;
  public boolean initialized;
  public boolean closed;
  public boolean mostRecentTrimFailed;
  public boolean mostRecentRebuildFailed;
  public BufferedSink journalWriter;

  public LruDiskCache(File directory, long maxSize) {
    this.directory = directory;
    this.maxSize = maxSize;
  }

  public void initialize() throws IOException {
    synchronized (this.lock) {
      this.directory.mkdirs();
      File[] files = this.directory.listFiles();
      if (files != null) {
        for (File file : files) {
          // The journal file is skipped, so it never counts toward size and is never evicted.
          if (!file.getName().equals("journal")) {
            this.entries.put(file.getName(), file.length());
            this.size += file.length();
          }
        }
      }
      // An appending sink keeps the earlier journal lines.
      this.journalWriter = Okio.buffer(Okio.appendingSink(new File(this.directory, "journal")));
      this.initialized = true;
    }
  }

  public void trimToSize() throws IOException {
    Iterator<Map.Entry<String, Long>> it = this.entries.entrySet().iterator();
    while (this.size > this.maxSize && it.hasNext()) {
      Map.Entry<String, Long> eldest = it.next();
      File file = new File(this.directory, eldest.getKey());
      // An entry whose file is already gone is just dropped from the index. A file that exists but
      // can't be deleted throws, and that entry and the size stay as they were. For example, with
      // maxSize 100, size 150 and eldest entries of 30 and 40 bytes, both are removed and size
      // ends at 80.
      if (file.exists() && !file.delete()) {
        throw new IOException("failed to delete " + file);
      }
      this.size -= eldest.getValue();
      it.remove();
      this.journalWriter.writeUtf8("REMOVE " + eldest.getKey() + "\n");
      this.operationCount++;
    }
    this.mostRecentTrimFailed = false;
  }

  public void rebuildJournal() throws IOException {
    File journal = new File(this.directory, "journal");
    File temp = new File(this.directory, "journal.tmp");
    // The new journal goes to a temporary file that is renamed into place afterwards, so a failed
    // write leaves the old journal untouched.
    try (BufferedSink out = Okio.buffer(Okio.sink(temp))) {
      for (Map.Entry<String, Long> e : this.entries.entrySet()) {
        out.writeUtf8("CLEAN " + e.getKey() + " " + e.getValue() + "\n");
      }
    }
    // The old writer is closed before the rename, and a new appending writer on the renamed file
    // replaces it.
    if (this.journalWriter != null) {
      this.journalWriter.close();
    }
    if (!temp.renameTo(journal)) {
      throw new IOException("failed to rename " + temp);
    }
    this.journalWriter = Okio.buffer(Okio.appendingSink(journal));
    this.operationCount = 0;
    this.mostRecentRebuildFailed = false;
  }
}
