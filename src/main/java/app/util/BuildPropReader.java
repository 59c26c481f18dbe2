/*
 * Loads the system partition's build.prop into a Properties table on each load() call and answers
 * lookups from it, returning the caller's default for absent keys; read errors surface as
 * IOException from load().
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildPropReader {

    private final Properties props;

    private BuildPropReader() throws IOException {
        props = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            props.load(in);
        }
    }

    public static BuildPropReader load() throws IOException {
        return new BuildPropReader();
    }

    public String getProperty(String name, String def) {
        return props.getProperty(name, def);
    }
}
