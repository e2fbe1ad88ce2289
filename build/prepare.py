#!/usr/bin/env python3
"""Prepares the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks the classes of each AAR that copy-dependencies put in target/aars (into target/aar-classes, which
   the Kotlin step adds to target/classes once Kotlin is compiled: the K1 front end can't see nested
   interfaces of library classes in its own output folder; androidx.test AARs into target/test-classes), and copies each AAR's res aside,
   rewriting the three forms that Debian's aapt v1 rejects.
2. Links src/main/res with the libraries' res through aapt: R.java for com.medici, md.medici.design,
   md.medici.camera and every library package, and target/app.apk, the resource package that
   Robolectric loads (named in com/android/tools/test_config.properties on the test class path).
3. Copies the first commit's files that build/sources.txt names into target/src.
With --kotlin (in the compile phase, before javac): compiles the Kotlin of target/src and stubs/java into
target/classes with the Kotlin compiler that pom.xml copies into target/kotlinc (language 1.9, the K1 front end,
with the serialization and parcelize plugins; kotlin-maven-plugin's K2 can't load parcelize's checkers), unless
its inputs are unchanged since the last compile.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 and sys.argv[1] != "--kotlin" else "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["md.medici.design", "md.medici.camera"]


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def rewrite_res(text, path):
    if "/values" in path:
        # <attr format=".." name="android:x"/> inside a declare-styleable
        text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
        text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    if "/layout" in path:
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def unpack_aars():
    aars = os.path.join(TARGET, "aars")
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not aar.endswith(".aar"):
            continue
        dest = os.path.join(TARGET, "test-classes" if aar.startswith("androidx.test") else "aar-classes")
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            import io
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    unpack_jar(io.BytesIO(z.read(name)), dest)
            if aar.startswith("androidx.test"):
                continue
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            if not res:
                continue
            root = os.path.join(TARGET, "aar-res", aar[:-4])
            for name in res:
                out = os.path.join(root, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(name)
                if name.endswith(".xml"):
                    data = rewrite_res(data.decode("utf-8"), name).encode("utf-8")
                with open(out, "wb") as f:
                    f.write(data)
            res_dirs.append(os.path.join(root, "res"))
            packages.append(package)
    return res_dirs, packages


def link(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(BASE, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    extra = sorted(set(packages + APP_PACKAGES) - {"com.medici"})
    cmd += ["--extra-packages", ":".join(extra), "-J", gen, "-F", os.path.join(TARGET, "app.apk")]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "app.apk"))
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=com.medici\n")


def copy_sources():
    dest = os.path.join(TARGET, "src")
    shutil.rmtree(dest, ignore_errors=True)
    src = os.path.join(BASE, "src/main/java")
    with open(os.path.join(BASE, "build/sources.txt")) as f:
        for line in f:
            line = line.strip()
            if not line or line.startswith("#"):
                continue
            out = os.path.join(dest, line)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copyfile(os.path.join(src, line), out)


def compile_kotlin():
    kotlinc = os.path.join(TARGET, "kotlinc")
    jars = [os.path.join(kotlinc, j) for j in sorted(os.listdir(kotlinc))]
    plugins = [j for j in jars if "plugin" in j or "parcelize" in j]
    with open(os.path.join(TARGET, "classpath.txt")) as f:
        classpath = [c for c in f.read().strip().split(os.pathsep) if c and not c.endswith(".aar")]
    classes, aar_classes = os.path.join(TARGET, "classes"), os.path.join(TARGET, "aar-classes")
    args = ["-language-version", "1.9", "-api-version", "1.9", "-jvm-target", "17", "-nowarn", "-no-stdlib",
            "-no-reflect", "-cp", os.pathsep.join(classpath + [aar_classes]), "-d", classes]
    args += ["-Xplugin=" + j for j in plugins]
    inputs = [os.path.join(TARGET, "src"), os.path.join(BASE, "stubs/java"), os.path.join(TARGET, "generated-sources/r")]
    args += inputs
    digest = hashlib.sha256()
    for root in inputs:
        for folder, _, files in sorted(os.walk(root)):
            for name in sorted(files):
                with open(os.path.join(folder, name), "rb") as f:
                    digest.update(name.encode() + f.read())
    stamp = os.path.join(TARGET, "kotlin.stamp")
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return  # nothing changed since the last compile
    cmd = ["java", "-Xmx6g", "-Xss8m", "-cp", os.pathsep.join(j for j in jars if j not in plugins),
           "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler"] + args
    if subprocess.run(cmd).returncode != 0:
        sys.exit(1)
    shutil.copytree(aar_classes, classes, dirs_exist_ok=True)
    with open(stamp, "w") as f:
        f.write(digest.hexdigest())


if __name__ == "__main__":
    if "--kotlin" in sys.argv:
        compile_kotlin()
    os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)
    link(*unpack_aars())
    copy_sources()
