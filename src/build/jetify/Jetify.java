// Build tool (not app code): does what Gradle's Jetifier did for AARs built against the old support library.
// Rewrites android.support.* references to androidx.* in every <aar dir>/*/classes.jar and libs/*.jar, in place.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.*;
import java.util.zip.ZipFile;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // Built once with the default Jetifier config and reused for every jar.
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // A missing or non-directory args[0] makes listFiles return null, which requireNonNull
        // turns into an immediate exception instead of an empty run.
        for (File dir : Objects.requireNonNull(new File(args[0]).listFiles(File::isDirectory))) {
            // as Gradle: AndroidX and Material themselves are never jetified (androidx.core keeps android.support.v4.os.*)
            if (dir.getName().startsWith("androidx_") || dir.getName().startsWith("com_google_android_material_")) continue;
            // classes.jar is listed even when absent; the isFile check below drops it.
            List<File> jars = new ArrayList<>(List.of(new File(dir, "classes.jar")));
            // listFiles returns null when libs does not exist, hence the null check before addAll.
            File[] libs = new File(dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
            if (libs != null) jars.addAll(List.of(libs));
            for (File jar : jars) {
                if (!jar.isFile() || !refersToSupport(jar)) continue;
                // Output goes to a sibling .jetified file rather than onto the jar being read, and
                // replaces that jar only after transform2 has returned.
                File out = new File(jar.getPath() + ".jetified");
                p.transform2(Set.of(new FileMapping(jar, out)), false, true);
                // If the processor wrote nothing, the original jar stays as it was.
                if (!out.isFile()) continue;
                Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + dir.getName() + "/" + jar.getName());
            }
        }
    }

    /**
     * Each .class entry is decoded as ISO-8859-1, which maps every byte to one char, so ASCII
     * names in the class constant pool such as android/support/... appear as plain substrings.
     */
    static boolean refersToSupport(File jar) throws Exception {
        try (ZipFile z = new ZipFile(jar)) {
            for (var e : Collections.list(z.entries())) {
                if (!e.getName().endsWith(".class")) continue;
                try (var in = z.getInputStream(e)) {
                    if (new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains("android/support/")) return true;
                }
            }
        }
        return false;
    }
}
