#!/usr/bin/env python3
"""Adds to the R classes that aapt2 wrote each field that the libraries' classes read but the linked
resources lack (core reads ColorStateListItem_android_lStar, an API 31 attribute that
framework-res.apk of API 29 can't link). A plain id becomes 0; a styleable index gets a new slot at
the end of its array that holds an attribute id no resource defines, so the library finds no value
there and keeps its default.
Usage: r-patch.py r-fields.txt GENERATED_JAVA_DIR"""
import collections, os, re, sys

UNDEFINED_ATTR = 0x7fff0000


def main(fields_file, gen):
    wanted = collections.defaultdict(lambda: collections.defaultdict(dict))
    for line in open(fields_file):
        owner, name, desc = line.split()
        package, kind = owner.split('/R$')
        wanted[package][kind][name] = desc
    added = 0
    for package, kinds in sorted(wanted.items()):
        path = os.path.join(gen, package, 'R.java')
        if not os.path.exists(path):
            continue
        src = open(path).read()
        for kind, fields in sorted(kinds.items()):
            block = re.search(r'\n  public static final class %s \{\n(.*?)\n  \}\n' % kind, src, re.S)
            have = set(re.findall(r'public static (?:final )?int(?:\[\])? (\w+)\s*=', block.group(1))) if block else set()
            missing = sorted(n for n in fields if n not in have and fields[n] == 'I')
            if not missing:
                continue
            lines = []
            for n, name in enumerate(missing):
                array = max((a for a in have if name.startswith(a + '_')), key=len, default=None) \
                    if kind == 'styleable' else None
                if array is None:
                    lines.append('    public static int %s=0;' % name)
                    continue
                m = re.search(r'(public static final int\[\] %s=\{)(.*?)(\};)' % array, src, re.S)
                slots = [x for x in re.split(r'[\s,]+', m.group(2)) if x]
                src = src[:m.start(2)] + m.group(2).rstrip() + (', ' if slots else ' ') + \
                    '0x%08x\n    ' % (UNDEFINED_ATTR + n) + src[m.end(2):]
                lines.append('    public static int %s=%d;' % (name, len(slots)))
            added += len(lines)
            block = re.search(r'\n  public static final class %s \{\n(.*?)\n  \}\n' % kind, src, re.S)
            if block:
                end = block.end(1)
                src = src[:end] + '\n' + '\n'.join(lines) + src[end:]
            else:
                end = src.rindex('}')
                src = src[:end] + '  public static final class %s {\n%s\n  }\n' % (kind, '\n'.join(lines)) + src[end:]
        open(path, 'w').write(src)
    print('r-patch: added %d R fields' % added)


if __name__ == '__main__':
    main(*sys.argv[1:])
