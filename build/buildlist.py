#!/usr/bin/env python3
"""Brings into the build every first-commit file that compiles, and lists the others.

Drops every line of build/excluded.txt whose reason starts with "does not compile", compiles
(mvn compile), adds each file Kotlin or javac reports an error in with its first error as the
reason, and repeats until the build passes. Lines with any other reason are kept as written.
Run from the repository root: python3 build/buildlist.py [extra mvn arguments]
"""
import os, re, subprocess, sys

BUILD = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(BUILD)
LIST = os.path.join(BUILD, "excluded.txt")
AUTO = "does not compile"
# Kotlin: [ERROR] file:///.../target/src-build/a/B.kt:12:5 message
# javac:  [ERROR] /.../target/src-build/a/B.java:[12,5] message
ERROR = re.compile(r"\[ERROR\] (?:file://)?\S*/target/src-build/(\S+?\.(?:kt|java)):\[?(\d+)[:,](\d+)\]? (.*)")


def read():
    entries = {}
    with open(LIST, encoding="utf-8") as f:
        for line in f:
            path, _, reason = line.partition("#")
            if path.strip():
                entries[path.strip()] = reason.strip()
    return entries


def write(entries):
    with open(LIST, "w", encoding="utf-8") as f:
        for path in sorted(entries):
            f.write(f"{path}  # {entries[path]}\n")


def main():
    entries = {p: r for p, r in read().items() if not r.startswith(AUTO)}
    write(entries)
    for round_ in range(1, 60):
        run = subprocess.run(["mvn", "-B", "-q", "-o", "compile", *sys.argv[1:]], cwd=ROOT,
                             capture_output=True, text=True)
        if run.returncode == 0:
            print(f"round {round_}: build passes; {len(entries)} files listed")
            return
        found = {}
        lines = run.stdout.splitlines()
        for i, line in enumerate(lines):
            m = ERROR.match(line)
            if m and m.group(1) not in found:
                # javac names the missing symbol on the next line
                more = lines[i + 1].strip() if i + 1 < len(lines) and "symbol:" in lines[i + 1] else ""
                found[m.group(1)] = f"{AUTO}: {m.group(2)}:{m.group(3)} {m.group(4)} {more}".strip()[:200]
        if not found:
            sys.stdout.write(run.stdout[-5000:] + run.stderr[-2000:])
            sys.exit("the build fails with no file to leave out")
        entries.update(found)
        write(entries)
        print(f"round {round_}: {len(found)} more files left out, {len(entries)} listed", flush=True)
    sys.exit("no passing build after 60 rounds")


if __name__ == "__main__":
    main()
