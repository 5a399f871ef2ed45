// Build step run by exec-maven-plugin (generate-sources) as a single-file Java program:
//   java build/AndroidPrep.java key=value ...
// It replaces the parts of the Android Gradle plugin this Maven build needs:
//   1. explodes every AAR that maven-dependency-plugin copied to target/aar-files/{main,test};
//   2. copies each AAR's classes.jar (+ libs/*.jar) content into target/classes (main AARs)
//      or target/test-classes (test AARs), so javac and surefire see them;
//   3. rewrites the few aapt2-only resource constructs that Debian's aapt (v1, platform 10) rejects;
//   4. writes the manifest Robolectric and aapt use (uses-sdk / package / ${applicationId} filled in);
//   5. runs aapt: R.java for the app package and every library package that has resources
//      (--extra-packages), and the resources apk that Robolectric loads in binary resources mode.
// Pure JDK, no dependencies. Skips all work when nothing changed since the last run.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Driven entirely from main in a fixed order: explode, extract jars, normalise resources, write
 * the manifest, run aapt, then write the stamp. The shared EXTRACTED set is filled by unzip and
 * mergeServices during jar extraction. main saves it to extracted-files.txt, so the next run can
 * delete exactly those files before extracting again.
 */
public class AndroidPrep {
  /**
   * Filled from the key=value arguments in main. A key given twice keeps its last value.
   */
  static Map<String, String> opt = new LinkedHashMap<>();
  /**
   * A LinkedHashSet, so a path written by several jars is listed once, in first-write order. Only
   * unzip calls with a filter add to it, so the exploded AAR trees under work are never listed.
   */
  static final Set<Path> EXTRACTED = new LinkedHashSet<>();   // files put into target/(test-)classes

  /**
   * Throws for any absent key. Most options are read at the top of main, so a missing one stops
   * the run before anything is deleted. minSdk and targetSdk are read only when the manifest has
   * no uses-sdk. aapt and framework are read only in the aapt step.
   */
  static String opt(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing " + k + "=...");
    return v;
  }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // Splits at the first '=', so "a=b=c" gives key "a" and value "b=c". An argument with no '='
      // gives -1 here, and the substring call throws.
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path manifest = Paths.get(opt("manifest"));
    Path appRes = Paths.get(opt("res"));
    Path appAssets = Paths.get(opt("assets"));
    Path mainAars = Paths.get(opt("aars"));
    Path testAars = Paths.get(opt("testAars"));
    Path work = Paths.get(opt("work"));
    Path classes = Paths.get(opt("classes"));
    Path testClasses = Paths.get(opt("testClasses"));
    Path gen = Paths.get(opt("gen"));
    int maxApi = Integer.parseInt(opt("maxApi"));
    String pkg = opt("package");

    // ---- up-to-date check ----------------------------------------------------------------
    Path stamp = work.resolve("prep.stamp");
    // The stamp's content is the exact argument list. Changing any option, or only their order,
    // makes the comparison below fail and forces a full run.
    String argKey = String.join("\n", args);
    // The script itself (self) counts as an input, so editing it reruns the build. Outputs such as
    // classes, gen and work are not inputs.
    long newestInput = newest(manifest, appRes, appAssets, mainAars, testAars, Paths.get(opt("self")));
    if (Files.exists(stamp) && Files.exists(gen) && Files.exists(classes)
        && Files.getLastModifiedTime(stamp).toMillis() >= newestInput
        && Files.readString(stamp).equals(argKey)) {
      return;   // up to date
    }
    // Removed before any work starts, so a run that fails part way leaves no stamp and the next
    // run starts again from scratch.
    Files.deleteIfExists(stamp);

    // ---- 1+2: explode AARs, put their classes on the class paths ------------------------------
    Path exploded = work.resolve("aar");
    deleteTree(exploded);
    // forget what a previous run put into target/(test-)classes (an AAR may have changed version)
    Path extractedList = work.resolve("extracted-files.txt");
    // Only files are removed; directories created by earlier extractions stay. This has to happen
    // before the new extraction, or a file from an older AAR version would survive beside the new
    // one.
    if (Files.exists(extractedList))
      for (String f : Files.readAllLines(extractedList)) Files.deleteIfExists(Paths.get(f));
    List<Path> libs = new ArrayList<>();
    // AARs are processed in sorted file-name order. Each goes to work/aar/<name without .aar>. The
    // null filter means the exploded AAR itself is not recorded in EXTRACTED; only its jars'
    // contents are, via extractJars.
    for (Path aar : list(mainAars, ".aar")) {
      Path dir = exploded.resolve(stripExt(aar));
      unzip(aar, dir, null);
      libs.add(dir);
      extractJars(dir, classes);
    }
    // Test AARs are not added to libs, so their resources, assets and packages never reach aapt;
    // only their classes are used.
    for (Path aar : list(testAars, ".aar")) {
      Path dir = exploded.resolve("test").resolve(stripExt(aar));
      unzip(aar, dir, null);
      extractJars(dir, testClasses);
      if (hasFiles(dir.resolve("res")))
        System.out.println("[android-prep] WARNING: test AAR with resources not linked: " + aar);
    }

    Files.createDirectories(work);
    // Written before aapt runs, so if aapt fails the next run still knows which extracted files to
    // remove.
    Files.write(extractedList, EXTRACTED.stream().map(Path::toString).collect(Collectors.toList()));

    // ---- 3: resources, normalised for aapt v1 --------------------------------------------------
    Path resOut = work.resolve("res");
    deleteTree(resOut);
    List<Path> resDirs = new ArrayList<>();
    // The app comes first in resDirs, and libraries follow in the same sorted order as libs. That
    // order becomes the order of the -S flags.
    if (hasFiles(appRes)) resDirs.add(normaliseRes(appRes, resOut.resolve("0-app"), maxApi));
    List<String> extraPackages = new ArrayList<>();
    for (Path lib : libs) {
      if (hasFiles(lib.resolve("res")))
        resDirs.add(normaliseRes(lib.resolve("res"), resOut.resolve(lib.getFileName()), maxApi));
      Path rtxt = lib.resolve("R.txt");
      // Only libraries with a non-empty R.txt get their own R class. A library whose manifest has
      // no package, or whose package equals the app's, is skipped, and so is a package seen
      // already.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        String libPkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
        if (libPkg != null && !libPkg.equals(pkg) && !extraPackages.contains(libPkg))
          extraPackages.add(libPkg);
      }
    }

    // ---- 4: manifest -----------------------------------------------------------------------------
    Path mergedManifest = work.resolve("AndroidManifest.xml");
    String m = Files.readString(manifest, StandardCharsets.UTF_8);
    m = m.replace("${applicationId}", pkg);
    // Matches the first <manifest ...> opening tag, whose attributes may span lines.
    Matcher open = Pattern.compile("<manifest\\b[^>]*>", Pattern.DOTALL).matcher(m);
    if (!open.find()) throw new IllegalStateException("no <manifest> in " + manifest);
    String tag = open.group();
    String newTag = tag;
    // Only the opening tag is checked for package=. With pkg "com.x", `<manifest
    // xmlns:android="...">` becomes `<manifest package="com.x" xmlns:android="...">`.
    if (!tag.contains("package=")) newTag = newTag.replaceFirst("<manifest\\b", "<manifest package=\"" + pkg + "\"");
    // The uses-sdk element is inserted directly after the opening tag, but only if the text
    // "<uses-sdk" appears nowhere in the file.
    String inject = m.contains("<uses-sdk") ? "" :
        "\n    <uses-sdk android:minSdkVersion=\"" + opt("minSdk") + "\" android:targetSdkVersion=\"" + opt("targetSdk") + "\"/>";
    m = m.substring(0, open.start()) + newTag + inject + m.substring(open.end());
    Files.createDirectories(work);
    Files.writeString(mergedManifest, m, StandardCharsets.UTF_8);

    // ---- 5: aapt ---------------------------------------------------------------------------------
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    // -m puts R.java in package directories under gen. --auto-add-overlay lets a later -S
    // directory add resources the earlier ones don't define. --output-text-symbols writes the
    // R.txt symbol file into work.
    List<String> cmd = new ArrayList<>(List.of(opt("aapt"), "package", "-f", "-m",
        "--auto-add-overlay",
        "-M", mergedManifest.toString(),
        "-I", opt("framework"),
        "-J", gen.toString(),
        "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }   // first -S wins: app first
    if (hasFiles(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    for (Path lib : libs)
      if (hasFiles(lib.resolve("assets"))) { cmd.add("-A"); cmd.add(lib.resolve("assets").toString()); }
    // Packages are joined with ':', for example ["a.b","c.d"] gives "a.b:c.d".
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    StringBuilder shown = new StringBuilder(cmd.get(0) + " " + cmd.get(1));
    // Each argument starting with '-' begins a new backslash-continued line, and its value stays
    // on the same line, so the saved command can be pasted into a shell.
    for (int i = 2; i < cmd.size(); i++)
      shown.append(cmd.get(i).startsWith("-") ? " \\\n    " : " ").append(cmd.get(i));
    // Saved before the checks and the launch, so the command is on disk even when aapt cannot
    // start or fails.
    Files.writeString(work.resolve("aapt-command.txt"), shown + "\n");
    if (!Files.isRegularFile(Paths.get(opt("framework"))))
      fail("framework resources " + opt("framework") + " missing: apt-get install android-framework-res (or run ./build.sh)");
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      fail("cannot run " + opt("aapt") + " (" + e.getMessage() + "): apt-get install aapt (or run ./build.sh)");
      // fail ends the JVM, but the compiler cannot see that, so this return is what keeps p
      // definitely assigned below.
      return;
    }
    // All output is read before waitFor. Because stderr is merged into stdout, this keeps aapt
    // from blocking on a full pipe while this process waits. libpng warnings and blank lines are
    // dropped.
    List<String> out = new BufferedReader(new InputStreamReader(p.getInputStream())).lines()
        .filter(l -> !l.contains("libpng warning") && !l.isBlank()).collect(Collectors.toList());
    int rc = p.waitFor();
    out.forEach(l -> System.out.println("[aapt] " + l));
    if (rc != 0) {
      System.err.println("[android-prep] aapt failed (exit " + rc + "), command in " + work.resolve("aapt-command.txt"));
      // Exits with aapt's own code. No stamp exists at this point, so the next build runs
      // everything again.
      System.exit(rc);
    }
    System.out.println("[android-prep] " + libs.size() + " main AARs, " + resDirs.size() + " res dirs, R for "
        + pkg + " + " + extraPackages.size() + " library packages -> " + apk);
    // Written last. Its modification time is now, which is at least the newest input time, so an
    // unchanged next run returns early.
    Files.writeString(stamp, argKey);
  }

  static void fail(String msg) {
    System.err.println("[android-prep] ERROR: " + msg);
    System.exit(1);
  }

  // ---- resource normalisation (aapt2 -> aapt v1) ---------------------------------------------------
  static final Pattern QUALIFIER_API = Pattern.compile("-v(\\d+)(?=-|$)");
  /**
   * The lookahead requires whitespace, '/' or '>' after "<id", so a tag such as <ids is left
   * alone.
   */
  static final Pattern ID_TAG = Pattern.compile("<id(?=[\\s/>])");
  /**
   * Removes format from an <attr> whose name is in the android: namespace when format comes before
   * name: `<attr format="color" name="android:textColor"/>` becomes `<attr
   * name="android:textColor"/>`. The companion pattern on the next line handles format after name.
   * Both stay inside one tag because [^>] cannot cross a '>'.
   */
  static final Pattern ANDROID_ATTR_FORMAT_1 = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*\\bname=\"android:[^\"]*\")");
  static final Pattern ANDROID_ATTR_FORMAT_2 = Pattern.compile("(<attr\\b[^>]*\\bname=\"android:[^\"]*\"[^>]*?)\\s+format=\"[^\"]*\"");
  /**
   * Matches only a <dimen> whose sole attribute is name and whose body is a percentage: `<dimen
   * name="w">50%p</dimen>` becomes `<item type="dimen" name="w" format="fraction">50%p</item>`.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s+name=\"[^\"]*\")\\s*>(\\s*-?[0-9.]+%p?\\s*)</dimen>");

  static Path normaliseRes(Path src, Path dst, int maxApi) throws IOException {
    try (Stream<Path> dirs = Files.list(src)) {
      for (Path qdir : dirs.sorted().collect(Collectors.toList())) {
        if (!Files.isDirectory(qdir)) continue;
        String q = qdir.getFileName().toString();
        // With maxApi 30, "values-v31" yields 31 and is skipped, "drawable-land-v21" yields 21 and
        // is kept. A directory with no -v<number> part is always kept.
        Matcher api = QUALIFIER_API.matcher(q);
        // resources for API levels above the framework we link against may use its newer
        // resources (e.g. material's values-v31 -> @android:color/system_*): leave them out
        if (api.find() && Integer.parseInt(api.group(1)) > maxApi) continue;
        // values directories get the tag rewrites below. Every other directory, such as layout or
        // drawable, gets only the @id rewrite.
        boolean values = q.equals("values") || q.startsWith("values-");
        Path qout = dst.resolve(q);
        Files.createDirectories(qout);
        try (Stream<Path> files = Files.list(qdir)) {
          for (Path f : files.sorted().collect(Collectors.toList())) {
            Path t = qout.resolve(f.getFileName().toString());
            String name = f.getFileName().toString();
            if (!name.endsWith(".xml")) { Files.copy(f, t); continue; }
            // The original text is kept in o so that an unchanged file is copied byte for byte
            // instead of being re-encoded.
            String s = Files.readString(f, StandardCharsets.UTF_8), o = s;
            if (values) {
              // `<id name="x"/>` becomes `<item type="id" name="x"/>`, and a separate </id>
              // closing tag becomes </item>.
              s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"").replace("</id>", "</item>");
              s = ANDROID_ATTR_FORMAT_1.matcher(s).replaceAll("$1$2");   // android:attr can't be redefined
              s = ANDROID_ATTR_FORMAT_2.matcher(s).replaceAll("$1");
              s = FRACTION_DIMEN.matcher(s).replaceAll("<item type=\"dimen\"$1 format=\"fraction\">$2</item>");
            } else {
              // For example, layout_below="@id/title" becomes layout_below="@+id/title". Only
              // values starting exactly with ="@id/ are touched.
              s = s.replace("=\"@id/", "=\"@+id/");                    // aapt v1: no forward @id refs
            }
            if (s.equals(o)) Files.copy(f, t); else Files.writeString(t, s, StandardCharsets.UTF_8);
          }
        }
      }
    }
    return dst;
  }

  // ---- helpers -------------------------------------------------------------------------------------
  static String manifestPackage(Path manifest) throws IOException {
    // Takes the first package="..." anywhere in the file, not only inside the manifest tag.
    // Returns null when the file is missing or has no such attribute.
    if (!Files.exists(manifest)) return null;
    Matcher mm = Pattern.compile("\\bpackage=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return mm.find() ? mm.group(1) : null;
  }

  static void extractJars(Path aarDir, Path classesDir) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    jars.addAll(list(aarDir.resolve("libs"), ".jar"));
    for (Path j : jars) {
      unzip(j, classesDir, n -> !n.equals("module-info.class") && !n.equals("META-INF/MANIFEST.MF")
          && !n.startsWith("META-INF/versions/") && !n.startsWith("META-INF/services/")
          && !n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)"));
      mergeServices(j, classesDir);
    }
  }

  /** META-INF/services files of several jars are concatenated, not overwritten (annotation processors left out). */
  static void mergeServices(Path jar, Path classesDir) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || !n.startsWith("META-INF/services/")
            || n.endsWith("javax.annotation.processing.Processor")) continue;
        Path t = classesDir.resolve(n);
        Files.createDirectories(t.getParent());
        // Existing lines keep their place and duplicates are dropped. With an existing "a.Impl"
        // and a jar entry "a.Impl\nb.Impl", the result is "a.Impl\nb.Impl". readAllBytes on a
        // ZipInputStream reads only the current entry.
        Set<String> lines = new LinkedHashSet<>(Files.exists(t) ? Files.readAllLines(t) : List.of());
        lines.addAll(new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList()));
        Files.write(t, lines);
        EXTRACTED.add(t);
      }
    }
  }

  /**
   * Receives the entry name inside the archive. In unzip, a null filter both accepts every entry
   * and turns off recording in EXTRACTED.
   */
  interface NameFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) continue;
        // After normalize, an entry such as "../x" resolves outside dest, fails the startsWith
        // check and aborts the extraction with an IOException.
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
        if (filter != null) EXTRACTED.add(t);
      }
    }
  }

  /**
   * A missing directory gives an empty list. The match is on the end of the whole path string, and
   * the result is sorted so processing order is repeatable.
   */
  static List<Path> list(Path dir, String ext) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(ext)).sorted().collect(Collectors.toList());
    }
  }

  static String stripExt(Path p) {
    String n = p.getFileName().toString();
    // "foo-1.2.aar" gives "foo-1.2"; only the last dot is cut.
    return n.substring(0, n.lastIndexOf('.'));
  }

  /**
   * True only if some regular file exists at any depth, so a tree of empty directories counts as
   * empty.
   */
  static boolean hasFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  /**
   * Returns the latest modification time in milliseconds over every file and directory under the
   * given paths, or 0 if none exist. Directories count, so removing a file, which updates its
   * directory's time on common file systems, also makes inputs look newer.
   */
  static long newest(Path... paths) throws IOException {
    long max = 0;
    for (Path p : paths) {
      if (!Files.exists(p)) continue;
      try (Stream<Path> s = Files.walk(p)) {
        for (Path f : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
      }
    }
    return max;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts "a/b/c" before "a/b" before "a", so each directory is empty when it is
      // deleted.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
