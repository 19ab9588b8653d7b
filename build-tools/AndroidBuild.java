/*
 * Unpacks every .aar file in target/aars and target/test-aars into target/aar/<name> and copies
 * the contents of its jars into the main or test class directory. It then runs aapt once over the
 * app's res directory plus each AAR res directory to produce R sources and a linked resource
 * package. main drives the flow: aars supplies the inputs in sorted order, addClasses picks the
 * jars inside an unpacked AAR, and unzip does all extraction. The resDirs and packages lists
 * filled by the first loop feed the aapt command, so that loop must finish before the command is
 * built.
 */
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling: unpacks each AAR that
 * maven-dependency-plugin copied, puts its classes on the class path (target/classes, or
 * target/test-classes for the test-only AARs), and links the app's resources with the AARs'
 * resources through Debian's aapt into R classes and the resource package Robolectric loads.
 *
 * Arguments: project directory, build directory, framework-res.apk.
 */
public class AndroidBuild {
    /**
     * Captures the package attribute of a manifest: package="x.y" gives group 1 x.y. Only the
     * first match is used.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String framework = args[2];

        // The app's own res directory goes first, ahead of every AAR directory, in the order the
        // -S options are passed to aapt.
        List<String> resDirs = new ArrayList<>();
        resDirs.add(project.resolve("src/main/res").toString());
        List<String> packages = new ArrayList<>();
        for (File aar : aars(target.resolve("aars"))) {
            // Strips only a trailing .aar, so foo-1.0.aar unpacks into target/aar/foo-1.0.
            Path dir = target.resolve("aar").resolve(aar.getName().replaceAll("\\.aar$", ""));
            unzip(aar.toPath(), dir);
            addClasses(dir, target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) resDirs.add(res.toString());
            Path symbols = dir.resolve("R.txt");
            // Only AARs with a non-empty R.txt add their manifest package. That package is then
            // passed to --extra-packages so aapt also writes an R class for it. Such an AAR must
            // also contain AndroidManifest.xml, or readString throws.
            if (Files.exists(symbols) && Files.size(symbols) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                // A package is kept once even if several AARs declare it, because all of them are
                // joined into one list later.
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        // Test-only AARs only add classes to test-classes. Neither their resources nor their
        // packages reach aapt.
        for (File aar : aars(target.resolve("test-aars"))) {
            Path dir = target.resolve("aar").resolve(aar.getName().replaceAll("\\.aar$", ""));
            unzip(aar.toPath(), dir);
            addClasses(dir, target.resolve("test-classes"));
        }

        Path rDir = target.resolve("generated-sources/r");
        Path aaptDir = target.resolve("aapt");
        Files.createDirectories(rDir);
        Files.createDirectories(aaptDir);
        // -f overwrites existing output, -m creates package directories under the -J directory,
        // and -I adds the framework package so that its resources resolve.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // -J receives the R sources, --output-text-symbols writes the symbol list into
        // target/aapt, and -F writes the linked package resources.ap_.
        cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", aaptDir.toString(),
                "-F", aaptDir.resolve("resources.ap_").toString()));
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // For example, packages [a.b, c.d] are passed as a.b:c.d.
            cmd.add(String.join(":", packages));
        }
        // aapt's output goes straight to this console. A non-zero exit code aborts the build step
        // with an exception.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
    }

    /**
     * Lists only the *.aar files directly inside dir. listFiles returns null for a missing
     * directory, which gives an empty list.
     */
    private static List<File> aars(Path dir) {
        File[] files = dir.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        List<File> list = new ArrayList<>();
        if (files != null) list.addAll(List.of(files));
        // Sorting by path fixes the processing order, and with it the order of the -S options,
        // from run to run.
        list.sort(null);
        return list;
    }

    /** Extracts classes.jar and libs/*.jar of an unpacked AAR into a class directory. */
    private static void addClasses(Path aarDir, Path classes) throws IOException {
        // classes.jar is extracted before the libs jars, which are sorted by path. Because unzip
        // replaces existing files, a later jar wins when two jars contain the same class file.
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (var stream = Files.list(libs)) {
                stream.filter(j -> j.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        for (Path jar : jars) unzip(jar, classes);
    }

    private static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Normalising removes ".." segments, so the startsWith check tests where the entry
                // would really land.
                Path out = into.resolve(e.getName()).normalize();
                // Skips entries that would land outside into, and skips all META-INF entries, so
                // jar manifests and signature files never reach the class directory.
                if (!out.startsWith(into) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent directories are created first because a file entry can come without a
                    // directory entry of its own. Files.copy reads only the current entry's bytes.
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
