/*
 * Checks that the component classes found in the source trees and the components declared in the
 * manifest are the same set. It walks src/main/java and stubs/java, turns each .java or .kt path
 * into a class name, and loads each class without initialising it. It keeps every non-abstract
 * subclass of the four component kinds, then drops any class outside com.norvotia. that another
 * found class extends, and adds FileProvider. That set is compared with the android:name of the
 * activity, service, receiver and provider tags under the first application element, with
 * dot-prefixed names expanded against the app package.
 */
package com.norvotia.c.client;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

/** Android starts only what the manifest declares: every component class of the app is declared, and no other. */
public class ManifestTest {

    /**
     * A class counts as a component when it can be assigned to any of these four types.
     */
    private static final Class<?>[] KINDS = {Activity.class, Service.class, BroadcastReceiver.class, ContentProvider.class};

    @Test
    public void declaresEveryComponentClassOfTheApp() throws Exception {
        // Ordered and de-duplicated by class name, so a class found under both roots is counted
        // once.
        Set<Class<?>> found = new TreeSet<>((a, b) -> a.getName().compareTo(b.getName()));
        for (String root : new String[]{"src/main/java", "stubs/java"}) {
            for (String name : classNames(Path.of(root))) {
                // Passing false loads the class without running its static initialisers. A source
                // path that names no loadable class makes forName throw, and the test fails.
                Class<?> c = Class.forName(name, false, getClass().getClassLoader());
                for (Class<?> kind : KINDS) {
                    // Abstract classes are left out because the system cannot instantiate them.
                    if (kind.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                        found.add(c);
                    }
                }
            }
        }
        // a stand-in's SDK base class that the app's components extend is no component of its own
        Set<Class<?>> bases = found.stream().map(Class::getSuperclass).collect(Collectors.toSet());
        // App classes stay even when another app class extends them. A class outside the app
        // package is dropped as soon as any found class has it as its direct superclass, so it
        // survives only when it is a leaf.
        Set<String> expected = found.stream()
                .filter(c -> c.getName().startsWith("com.norvotia.") || !bases.contains(c))
                .map(Class::getName).collect(Collectors.toCollection(TreeSet::new));
        // FileProvider lives in a library rather than in either scanned tree, so the walk cannot
        // find it, yet the manifest declares it.
        expected.add("androidx.core.content.FileProvider");

        // Only the first application element is read. A manifest without one gives null here, and
        // the next call throws.
        Element app = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("application").item(0);
        Set<String> declared = new TreeSet<>();
        for (String tag : new String[]{"activity", "service", "receiver", "provider"}) {
            NodeList nodes = app.getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) {
                String name = ((Element) nodes.item(i)).getAttribute("android:name");
                // A leading dot means the app package: ".MainActivity" becomes
                // "com.norvotia.c.client.MainActivity". Any other name is kept exactly as written.
                declared.add(name.startsWith(".") ? "com.norvotia.c.client" + name : name);
            }
        }
        // Both sides are sorted sets, so only their contents are compared. A component that is
        // undeclared, or a declaration without a class, fails the test.
        assertEquals(expected, declared);
    }

    /**
     * Each path is made relative to the root, its extension is cut off and its separators become
     * dots, so root/com/x/A.kt gives com.x.A. The extension filter drops directories, and the try
     * block closes the walk's open directory streams.
     */
    private static Set<String> classNames(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString())
                    .filter(p -> p.endsWith(".java") || p.endsWith(".kt"))
                    .map(p -> p.substring(0, p.lastIndexOf('.')).replace(File.separatorChar, '.'))
                    .collect(Collectors.toCollection(TreeSet::new));
        }
    }
}
