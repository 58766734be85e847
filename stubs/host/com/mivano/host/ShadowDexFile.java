// Stand-in for the device's dex file (dalvik.system.DexFile) under Robolectric. ARouter 1.4.0 finds
// its route tables by listing the class names of the app's dex files
// (ClassUtils.getFileNameByPackageName: new DexFile(sourceDir), or DexFile.loadDex for a secondary
// ".zip" path, then entries() and close()). The JVM has no dex file, so this shadow opens nothing
// and lists the classes found in the directories of the JVM class path instead.
package com.mivano.host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * Only this package is walked, for speed: it is the one ARouter asks for
     * (com.alibaba.android.arouter.routes). Every class under it in every class-path folder is listed.
     */
    private static final String LISTED_PACKAGE = "com.alibaba.android.arouter.routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    @SuppressWarnings("deprecation")
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws java.io.IOException {
        // Ignores outputPathName and flags, unlike Android, whose loadDex writes optimized data to
        // outputPathName.
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() {
        // Each instance lists the same names, whatever path it was built from.
        List<String> names = new ArrayList<>();
        String packagePath = LISTED_PACKAGE.replace('.', File.separatorChar);
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            File root = new File(entry);
            if (!entry.isEmpty() && root.isDirectory()) {
                collect(new File(root, packagePath), LISTED_PACKAGE, names);
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void collect(File dir, String packageName, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collect(file, packageName + "." + name, names);
            } else if (name.endsWith(".class")) {
                names.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
            }
        }
    }
}
