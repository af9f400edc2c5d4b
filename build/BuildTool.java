// Build helper run by Maven with Java's single-file launcher (java build/BuildTool.java MODE ...).
// expand:   unpacks each AAR's classes.jar and libs/*.jar into a class folder and its res/ into a
//           resource folder (rewritten for Debian's aapt v1), and lists the AARs' package names.
// aapt:     runs aapt over the app's and the AARs' resources, making R.java and the resource package.
// relocate: rewrites the embeddable compiler's package prefix in a compiler plugin jar.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class BuildTool {
    public static void main(String[] a) throws Exception {
        // The first argument picks the mode and the rest are that mode's paths, so a missing or
        // unknown mode fails before anything is written.
        switch (a[0]) {
            case "expand": expand(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3])); break;
            case "aapt": aapt(a); break;
            case "relocate": relocate(Paths.get(a[1]), Paths.get(a[2])); break;
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    // ---- expand ----
    static final Map<String, ByteArrayOutputStream> services = new TreeMap<>();
    /**
     * Matches a resource directory's API qualifier anywhere after a dash: for drawable-v31 or
     * values-night-v31 group 1 is 31, and for plain values there is no match.
     */
    static final Pattern RES_DIR_API = Pattern.compile(".*-v(\\d+)(-.*)?$");
    /**
     * Directories qualified above this API level are left out of the expanded resources, so aapt
     * never meets them.
     */
    static final int MAX_API = 29; // Debian's framework-res.apk

    /**
     * Reads every AAR in depDir in sorted name order, so on a clash the later AAR's files win;
     * classes and jars go to classesOut, and resources go to resOut/<aar name>/res/....
     */
    static void expand(Path depDir, Path classesOut, Path resOut) throws IOException {
        Files.createDirectories(classesOut);
        Files.createDirectories(resOut);
        List<String> packages = new ArrayList<>();
        List<String> dropped = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(depDir, "*.aar")) {
            List<Path> aars = new ArrayList<>();
            ds.forEach(aars::add);
            Collections.sort(aars);
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                try (ZipFile zf = new ZipFile(aar.toFile())) {
                    Map<String, byte[]> res = new TreeMap<>();
                    for (ZipEntry e : Collections.list(zf.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zf.getInputStream(e)) { unjar(in, classesOut); }
                        } else if (n.startsWith("res/")) {
                            // Takes the directory between res/ and the file name:
                            // res/drawable-v31/x.xml gives drawable-v31.
                            String dir = n.substring(4, n.lastIndexOf('/'));
                            Matcher m = RES_DIR_API.matcher(dir);
                            // With a limit of 29, drawable-v31 is skipped while layout-v17 is
                            // kept.
                            if (m.matches() && Integer.parseInt(m.group(1)) > MAX_API) continue;
                            // Resources are kept in memory, not written yet, because the macro and
                            // id passes below must see every resource file of this AAR first.
                            res.put(n, zf.getInputStream(e).readAllBytes());
                        } else if (n.equals("AndroidManifest.xml")) {
                            String mf = new String(zf.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                            // Only the first package attribute in the manifest counts; a manifest
                            // without one adds no package.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(mf);
                            if (m.find()) packages.add(m.group(1));
                        }
                    }
                    // aapt v1 knows no macros (aapt2 inlines them), and no @id reference before its @+id.
                    Map<String, String> macros = new HashMap<>();
                    // A TreeSet makes the generated id list sorted and free of duplicates even
                    // when one id is declared in several layouts.
                    Set<String> ids = new TreeSet<>();
                    for (Map.Entry<String, byte[]> r : res.entrySet()) {
                        String s = new String(r.getValue(), StandardCharsets.UTF_8);
                        Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(s);
                        while (mm.find()) macros.put(mm.group(1), mm.group(2));
                        Matcher im = Pattern.compile("@\\+id/(\\w+)").matcher(s);
                        while (im.find()) ids.add(im.group(1));
                    }
                    // Declaring every @+id once in a values file makes each id exist before any
                    // layout refers to it, whatever order aapt reads the files in.
                    if (!ids.isEmpty()) {
                        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
                        for (String id : ids) b.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
                        res.put("res/values/expanded_ids.xml", b.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
                    }
                    // Every XML file has macro definitions removed and macro references inlined;
                    // values files are also rewritten by fixValues. Non-XML files are copied
                    // unchanged.
                    for (Map.Entry<String, byte[]> r : res.entrySet()) {
                        String n = r.getKey();
                        byte[] data = r.getValue();
                        if (n.endsWith(".xml")) {
                            String s = new String(data, StandardCharsets.UTF_8);
                            s = s.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
                            for (Map.Entry<String, String> m : macros.entrySet())
                                s = s.replaceAll("@macro/" + m.getKey() + "(?=[\"<])", Matcher.quoteReplacement(m.getValue()));
                            data = s.getBytes(StandardCharsets.UTF_8);
                            if (n.startsWith("res/values")) data = fixValues(data, dropped);
                        }
                        Path out = resOut.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.write(out, data);
                    }
                }
            }
        }
        // Service files are written only after all AARs are read, because unjar concatenates each
        // path's content across every jar.
        for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
            Path out = classesOut.resolve(s.getKey());
            Files.createDirectories(out.getParent());
            Files.write(out, s.getValue().toByteArray());
        }
        // Written sorted and deduplicated, one per line; the aapt mode reads both files.
        Files.write(resOut.resolve("packages.txt"), new TreeSet<>(packages));
        Files.write(resOut.resolve("dropped.txt"), new TreeSet<>(dropped));
    }

    /**
     * Copies one jar's entries into the class folder. Files.write truncates, so a later jar's copy
     * of a path replaces an earlier one, except for service files.
     */
    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Manifests, module descriptors and signature files describe single jars, so they are
            // not merged into the shared folder.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            byte[] data = zin.readAllBytes();
            if (n.startsWith("META-INF/services/")) {
                // The map is static, so every jar of every AAR appends to the same buffer per
                // service path. A newline after each part keeps the last line of one jar from
                // running into the first line of the next.
                ByteArrayOutputStream b = services.computeIfAbsent(n, k -> new ByteArrayOutputStream());
                b.write(data);
                b.write('\n');
                continue;
            }
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.write(p, data);
        }
    }

    // Attributes that Debian's API 29 framework-res does not know; their R fields are restored by aapt mode.
    static final Set<String> NEW_ATTRS = Set.of("lStar");

    /**
     * Rewrites a values XML for aapt v1 and appends to dropped the R field names of styleable
     * entries whose attributes it removes.
     */
    static byte[] fixValues(byte[] data, List<String> dropped) {
        String s = new String(data, StandardCharsets.UTF_8);
        // aapt v1 takes no format on framework attributes, and no fraction in a plain dimen.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // Only digits and dots qualify, so 1.5 becomes a float item while 16dp stays a dimen.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
        // Removes format from framework attr declarations in either attribute order.
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
        s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // Both the self-closing form and the empty open-close pair become the item form of an id.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        for (String attr : NEW_ATTRS) {
            // The tempered group keeps a match inside one declare-styleable. Each styleable Foo
            // that lists the attr as a self-closing element records Foo_android_lStar, the field
            // aapt would have generated.
            Matcher m = Pattern.compile("<declare-styleable name=\"([^\"]+)\">((?:(?!</declare-styleable>).)*?)<attr[^>]*name=\"android:" + attr + "\"[^>]*/>", Pattern.DOTALL).matcher(s);
            while (m.find()) dropped.add(m.group(1) + "_android_" + attr);
            // Then removes the attr from styleables, style items and inline attributes, so no
            // reference to it reaches aapt.
            s = s.replaceAll("<attr[^>]*name=\"android:" + attr + "\"[^>]*/>", "");
            s = s.replaceAll("<item name=\"android:" + attr + "\">[^<]*</item>", "");
            s = s.replaceAll("android:" + attr + "=\"[^\"]*\"", "");
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // ---- aapt ----
    // aapt MANIFEST APPRES AARRES GENDIR APK ASSETS [EXTRA_PACKAGES_FILE]
    static void aapt(String[] a) throws Exception {
        Path manifest = Paths.get(a[1]), appRes = Paths.get(a[2]), aarRes = Paths.get(a[3]);
        Path gen = Paths.get(a[4]), apk = Paths.get(a[5]), assets = Paths.get(a[6]);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // Packages come from the expand step. An optional file adds more, one per line, ignoring
        // blank lines and lines starting with #.
        Set<String> pkgs = new TreeSet<>(Files.readAllLines(aarRes.resolve("packages.txt")));
        if (a.length > 7) for (String l : Files.readAllLines(Paths.get(a[7]))) if (!l.isBlank() && !l.startsWith("#")) pkgs.add(l.trim());
        // With -m, R.java is placed under package directories in gen. Each package in
        // --extra-packages gets its own R.java.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-J", gen.toString(), "-M", manifest.toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.toString()));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The app's res is added before the AAR folders because aapt gives the leftmost -S
        // precedence on conflicts; --auto-add-overlay lets the later folders add resources the
        // first lacks.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarRes)) {
            List<Path> dirs = new ArrayList<>();
            for (Path p : ds) if (Files.isDirectory(p.resolve("res"))) dirs.add(p.resolve("res"));
            Collections.sort(dirs);
            for (Path p : dirs) { cmd.add("-S"); cmd.add(p.toString()); }
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", pkgs));
        // aapt's output goes to the build's own console, and a non-zero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        List<String> dropped = Files.readAllLines(aarRes.resolve("dropped.txt"));
        try (var files = Files.walk(gen)) {
            // Each generated R.java is patched.
            for (Path r : (Iterable<Path>) files.filter(f -> f.getFileName().toString().equals("R.java"))::iterator) {
                String s = Files.readString(r);
                StringBuilder add = new StringBuilder();
                for (String f : dropped) {
                    // A field aapt already made, in either spacing, is not declared twice.
                    if (s.contains(" " + f + "=") || s.contains(" " + f + " =")) continue;
                    // A dropped Item_android_lStar is aliased to Item_lStar when that field
                    // exists, otherwise it is 0, so code that names the dropped field still
                    // compiles.
                    String sibling = f.replace("_android_", "_");
                    add.append("        public static final int ").append(f).append(" = ")
                       .append(s.contains(" " + sibling + "=") ? sibling : "0").append(";\n");
                }
                // The fields are inserted only when the styleable class header appears in exactly
                // this form.
                s = s.replace("public static final class styleable {\n", "public static final class styleable {\n" + add);
                Files.writeString(r, s);
            }
        }
    }

    // ---- relocate ----
    static final String FROM = "org/jetbrains/kotlin/com/intellij", TO = "com/intellij";

    /**
     * Copies every entry into a fresh ZipEntry that keeps only the name, so the output uses the
     * stream's default compression, and only .class entries are rewritten.
     */
    static void relocate(Path in, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".class")) data = relocateClass(data);
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
    }

    /**
     * Walks the class file's constant pool, where class names and strings live, and copies
     * everything after it byte for byte.
     */
    static byte[] relocateClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        // Copies the magic number, then the minor and major version.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices start at 1 and run to count - 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // Only UTF-8 entries hold text. The slash form covers class names and
                    // descriptors, e.g. Lorg/jetbrains/kotlin/com/intellij/psi/X; becomes
                    // Lcom/intellij/psi/X;, and the dot form covers names in string constants.
                    String s = in.readUTF();
                    out.writeUTF(s.replace(FROM, TO).replace(FROM.replace('/', '.'), TO.replace('/', '.')));
                    break;
                }
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Long and double entries take two pool slots, so the index skips one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag stops the copy, because its size would be unknown and the rest of
                // the pool could not be read.
                default: throw new IOException("constant tag " + tag);
            }
        }
        // Nothing after the pool refers to byte offsets inside it, so entries can change length
        // without breaking the rest of the file.
        in.transferTo(out);
        return bo.toByteArray();
    }
}
