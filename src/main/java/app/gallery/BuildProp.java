/*
 * Reads the system build.prop file under the root directory into a Properties table when load is
 * called, and answers lookups from that table, returning the caller's default for absent keys.
 * load throws IOException if the file can't be opened or read.
 */
package app.gallery;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp {
    private final Properties props = new Properties();

    private BuildProp() throws IOException {
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            props.load(in);
        }
    }

    public static BuildProp load() throws IOException {
        return new BuildProp();
    }

    public String getProperty(String name, String defValue) {
        return props.getProperty(name, defValue);
    }
}
