#!/usr/bin/env python3
"""Copies the app's sources that compile into target/generated-sources/app for Maven.

That is every file under src/main/java except those that build-tools/not-compiling.txt names
(a path relative to src/main/java, or a folder ending in '/'). The list shrinks as the parts that it
holds are brought into the build; README.md says why each part is still out."""
import os, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
OUT = os.path.join(ROOT, 'target', 'generated-sources', 'app')


def left_out():
    names = set()
    for line in open(os.path.join(ROOT, 'build-tools', 'not-compiling.txt')):
        line = line.split('#')[0].strip()
        if line:
            names.add(line)
    return names


def main():
    out = left_out()
    folders = tuple(n for n in out if n.endswith('/'))
    shutil.rmtree(OUT, ignore_errors=True)
    # classes of files that are out now must not linger in the class path of the compilers
    shutil.rmtree(os.path.join(ROOT, 'target', 'classes'), ignore_errors=True)
    copied = 0
    for top, _, files in os.walk(SRC):
        for name in files:
            rel = os.path.relpath(os.path.join(top, name), SRC).replace(os.sep, '/')
            if rel in out or rel.startswith(folders):
                continue
            os.makedirs(os.path.join(OUT, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(SRC, rel), os.path.join(OUT, rel))
            copied += 1
    print(f'sources: {copied} files in the build, {len(out)} entries left out')


if __name__ == '__main__':
    main()
