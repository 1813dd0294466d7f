// Stand-in for Realm (io.realm): in-memory store for the JVM host; describes which store to open.
// Configurations with the same file path (files dir of the Realm.init context + name) share one
// in-memory store within the process. Nothing is written to disk.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    static final String DEFAULT_NAME = "default.realm";

    private final File directory;
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    String path() {
        return new File(directory, name).getAbsolutePath();
    }

    long schemaVersion() {
        return schemaVersion;
    }

    RealmMigration migration() {
        return migration;
    }

    @Override
    public String toString() {
        return "RealmConfiguration{path=" + path() + ", schemaVersion=" + schemaVersion
                + ", migration=" + migration + "}";
    }

    public static class Builder {
        private File directory;
        private String name = DEFAULT_NAME;
        private long schemaVersion = 0;
        private RealmMigration migration;

        /**
         * Uses the files directory of the context given to Realm.init, so Realm.init must run
         * first.
         */
        public Builder() {
            Context context = Realm.applicationContext();
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            File filesDir = context.getFilesDir();
            directory = filesDir != null ? filesDir : new File(System.getProperty("java.io.tmpdir"));
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
