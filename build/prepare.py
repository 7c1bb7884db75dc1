#!/usr/bin/env python3
"""Build steps Maven has no plugin for.

  prepare.py libraries   (run in build/): unpack the classes of every AAR in target/aars into
                         target/classes, link the resources (resources.py) and write the R
                         classes and Robolectric's test_config.properties.
  prepare.py sources     (run in the root): lay target/src-build, a tree of links to every
                         source file of src/main/java (and of stubs/android, the replacements of
                         libraries no registry serves) that build/excluded.txt does not name, and
                         generate the view bindings of the layouts (bindings.py).
"""
import os, shutil, sys, zipfile

BUILD = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(BUILD)
SRC = os.path.join(ROOT, "src", "main", "java")
EXCLUDED = os.path.join(BUILD, "excluded.txt")


def excluded():
    """Paths (relative to src/main/java) named in excluded.txt: `path  # reason`."""
    names = set()
    with open(EXCLUDED, encoding="utf-8") as f:
        for line in f:
            path = line.split("#", 1)[0].strip()
            if path:
                names.add(path)
    return names


def sources():
    out = os.path.join(ROOT, "target", "src-build")
    shutil.rmtree(out, ignore_errors=True)
    # Classes of files taken off the build since the last compile must not stay on the class path.
    shutil.rmtree(os.path.join(ROOT, "target", "classes"), ignore_errors=True)
    skip = excluded()
    count = 0
    for top in (SRC, os.path.join(ROOT, "stubs", "android")):
        for folder, _, files in os.walk(top):
            for name in files:
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, top)
                if rel in skip or not name.endswith((".kt", ".java")):
                    continue
                link = os.path.join(out, rel)
                os.makedirs(os.path.dirname(link), exist_ok=True)
                os.symlink(path, link)
                count += 1
    print(f"src-build: {count} files, {len(skip)} left out (build/excluded.txt)")
    # View bindings of the layouts, compiled with the app (their views may be app classes).
    sys.path.insert(0, BUILD)
    import bindings
    gen = os.path.join(ROOT, "target", "generated-sources", "bindings")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    n = bindings.generate(os.path.join(ROOT, "src", "main", "res"), os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
                          SRC, out, gen, os.path.join(ROOT, "stubs", "android"))
    print(f"bindings: {n} view bindings generated")


def unpack_classes(aar, zf, name, classes):
    """Copies one AAR's classes.jar (and libs/*.jar) into classes, giving each
    META-INF/*.kotlin_module a name of its own so that no library's top-level functions go missing."""
    jars = [n for n in zf.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
    for jar in jars:
        with zipfile.ZipFile(zf.open(jar)) as inner:
            for entry in inner.infolist():
                target = entry.filename
                if entry.is_dir():
                    continue
                if target.startswith("META-INF/"):
                    if not target.endswith(".kotlin_module"):
                        continue
                    target = "META-INF/" + name + "-" + os.path.basename(target)
                dest = os.path.join(classes, target)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with inner.open(entry) as src, open(dest, "wb") as dst:
                    shutil.copyfileobj(src, dst)


def libraries():
    target = os.path.join(BUILD, "target")
    aars = sorted(os.path.join(target, "aars", n) for n in os.listdir(os.path.join(target, "aars")) if n.endswith(".aar"))
    classes = os.path.join(target, "classes")
    res = os.path.join(ROOT, "src", "main", "res")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(ROOT, "src", "main", "assets")
    stamp = os.path.join(target, "prepare.stamp")
    inputs = aars + [manifest, os.path.abspath(__file__), os.path.join(BUILD, "resources.py")]
    for folder in (res, assets):
        for dirpath, _, files in os.walk(folder):
            inputs += [os.path.join(dirpath, f) for f in files]
    if os.path.exists(stamp) and all(os.path.getmtime(p) <= os.path.getmtime(stamp) for p in inputs):
        print("prepare: libraries and resources up to date")
        return
    shutil.rmtree(classes, ignore_errors=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as zf:
            unpack_classes(aar, zf, name, classes)

    sys.path.insert(0, BUILD)
    import resources
    r_out = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    apk = os.path.join(target, "resources.ap_")
    resources.build(aars, res, manifest, r_out, apk, os.path.join(target, "res-work"),
                    assets if os.path.isdir(assets) else None)

    # Robolectric finds the app's manifest and resources through this file on the class path.
    config = os.path.join(classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={manifest}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write("android_custom_package=com.ralletix.spareroomuk\n")
    open(stamp, "w").close()
    print(f"prepare: {len(aars)} AARs unpacked, resources linked")


if __name__ == "__main__":
    {"libraries": libraries, "sources": sources}[sys.argv[1]]()
