#!/usr/bin/env python3
"""Puts the Android libraries of android-libs.txt where Maven and aapt2 can use them.

Maven puts no AAR on a class path and its resolver fails on androidx POMs (exact version ranges,
AARs named without a type). So this script walks the POMs itself (the highest version wins, except
pinned ones), fetches each file with `mvn dependency:get -Dtransitive=false`, then
  - joins every AAR's classes.jar and libs/*.jar and the plain jars into one jar, installed as
    local.android:android-libs:1 (and the "test" AARs as local.android:android-test-libs:1);
  - compiles every AAR's res/ with aapt2 into target/android-libs/res/*.zip for build-tools/aapt.sh,
    lists the R packages that their classes read in target/android-libs/packages.txt and
    the R fields in r-fields.txt.
Classes that stubs/ stands in for (the map's Play services classes) are left out of the jar, so that
one copy of each is on the class path.
It does nothing when the stamp of the same android-libs.txt is already there."""
import concurrent.futures, hashlib, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
OUT = os.path.join(ROOT, 'target', 'android-libs')
M2 = os.path.expanduser('~/.m2/repository')
GET = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get'
INSTALL = 'org.apache.maven.plugins:maven-install-plugin:3.1.2:install-file'
# brought by pom.xml as plain dependencies
SKIP = ('org.jetbrains.kotlin', 'org.jetbrains.kotlinx', 'io.reactivex', 'javax.inject',
        'org.reactivestreams', 'org.jetbrains:annotations', 'com.squareup.okhttp3', 'com.squareup.okio',
        'com.google.code.gson', 'com.android.support')
POM = '{http://maven.apache.org/POM/4.0.0}'
STUBS = os.path.join(ROOT, 'stubs')


def version_key(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)]


def path(g, a, v, ext):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(g, a, v, ext):
    if not os.path.exists(path(g, a, v, ext)):
        subprocess.run(['mvn', '-B', '-q', GET, '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:{ext}'],
                       capture_output=True)
    return os.path.exists(path(g, a, v, ext))


def dependencies(g, a, v):
    found = []
    for d in ET.parse(path(g, a, v, 'pom')).getroot().findall(f'{POM}dependencies/{POM}dependency'):
        field = lambda k: (d.findtext(POM + k) or '').strip()
        if field('scope') in ('test', 'provided', 'system') or field('optional') == 'true':
            continue
        version = field('version').strip('[]()').split(',')[0]
        if version and '$' not in version:
            found.append((field('groupId'), field('artifactId'), version))
    return found


def closure(roots, pins):
    best = {f'{g}:{a}': pins.get(f'{g}:{a}', v) for g, a, v in roots}
    done, kind = {}, {}

    def visit(key):
        g, a = key.split(':')
        v = best[key]
        if not fetch(g, a, v, 'pom'):
            sys.exit(f'refused: {key}:{v}')
        k = 'aar' if fetch(g, a, v, 'aar') else 'jar' if fetch(g, a, v, 'jar') else None
        return key, v, k, dependencies(g, a, v)

    with concurrent.futures.ThreadPoolExecutor(4) as pool:
        while True:
            todo = [k for k in best if done.get(k) != best[k]]
            if not todo:
                break
            for key, v, k, deps in pool.map(visit, todo):
                done[key], kind[key] = v, k
                for g, a, dv in deps:
                    dep = f'{g}:{a}'
                    if dep.startswith(SKIP):
                        continue
                    dv = pins.get(dep, dv)
                    if dep not in best or (dep not in pins and version_key(dv) > version_key(best[dep])):
                        best[dep] = dv
    return [(kind[k], *k.split(':'), best[k]) for k in sorted(best) if kind[k]]


def r_fields(data):
    """The fields of R classes that one class file reads: (class, name, descriptor)."""
    count, i, pool, k = struct.unpack('>H', data[8:10])[0], 10, {}, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack('>H', data[i + 1:i + 3])[0]
            pool[k] = data[i + 3:i + 3 + size].decode('utf-8', 'replace')
            i += 3 + size
        elif tag in (7, 8, 16, 19, 20):
            pool[k] = struct.unpack('>H', data[i + 1:i + 3])[0]
            i += 3
        elif tag == 15:
            i += 4
        elif tag in (3, 4):
            i += 5
        elif tag in (5, 6):
            i, k = i + 9, k + 1
        else:
            pool[k] = (tag,) + struct.unpack('>HH', data[i + 1:i + 5])
            i += 5
        k += 1
    for entry in pool.values():
        if isinstance(entry, tuple) and entry[0] == 9:
            owner = pool[pool[entry[1]]]
            if re.search(r'/R\$\w+$', owner):
                name, desc = pool[entry[2]][1:]
                yield owner, pool[name], pool[desc]


def stand_ins():
    """The class files that stubs/ declares: each file's class and the types nested in it."""
    names = set()
    for folder, _, files in os.walk(STUBS):
        for f in files:
            if f.endswith('.java'):
                name = os.path.relpath(os.path.join(folder, f[:-5]), STUBS).replace(os.sep, '/')
                names.add(name + '.class')
                text = open(os.path.join(folder, f), encoding='utf-8').read()
                for nested in re.findall(r'^    (?:public |protected |private |static |final |abstract )*'
                                         r'(?:class|interface|enum) (\w+)', text, re.M):
                    names.add(f'{name}${nested}.class')
    return names


def add_classes(jar, into, seen, refs):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or name in seen or name == 'module-info.class' or \
                    re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', name):
                continue
            seen.add(name)
            data = z.read(name)
            if name.endswith('.class'):
                refs.update(r_fields(data))
            into.writestr(name, data)


def merge(artifacts, jar):
    """Joins the classes into one jar; returns the R fields that they read."""
    seen, refs = stand_ins(), set()
    with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as out:
        for kind, g, a, v in artifacts:
            if kind == 'jar':
                add_classes(path(g, a, v, 'jar'), out, seen, refs)
                continue
            with zipfile.ZipFile(path(g, a, v, 'aar')) as aar:
                for name in aar.namelist():
                    if name == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', name):
                        tmp = os.path.join(OUT, 'inner.jar')
                        with open(tmp, 'wb') as f:
                            f.write(aar.read(name))
                        add_classes(tmp, out, seen, refs)
                        os.remove(tmp)
    return refs


def install(jar, artifact):
    subprocess.run(['mvn', '-B', '-q', INSTALL, f'-Dfile={jar}', '-DgroupId=local.android',
                    f'-DartifactId={artifact}', '-Dversion=1', '-Dpackaging=jar'], check=True)


def compile_res(artifacts, refs):
    """aapt2-compiles each AAR's res/ and notes its package; core's android:lStar needs API 31."""
    packages = []
    for kind, g, a, v in artifacts:
        if kind != 'aar':
            continue
        with zipfile.ZipFile(path(g, a, v, 'aar')) as aar:
            manifest = aar.read('AndroidManifest.xml').decode()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            res = [n for n in aar.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            unpacked = os.path.join(OUT, 'unpacked', a)
            for name in res:
                if '/values-v31/' in name:
                    continue
                aar.extract(name, unpacked)
        for values in ('values/values.xml',):
            f = os.path.join(unpacked, 'res', values)
            if os.path.exists(f):
                text = open(f, encoding='utf-8').read()
                open(f, 'w', encoding='utf-8').write(re.sub(r'.*android:lStar.*\n', '', text))
        subprocess.run(['aapt2', 'compile', '--dir', os.path.join(unpacked, 'res'),
                        '-o', os.path.join(OUT, 'res', f'{g}_{a}.zip')], check=True)
    read = {owner.rsplit('/R$', 1)[0].replace('/', '.') for owner, _, _ in refs}
    with open(os.path.join(OUT, 'packages.txt'), 'w') as f:
        f.write('\n'.join(sorted(set(packages) & read)) + '\n')


def main():
    listing = os.path.join(HERE, 'android-libs.txt')
    text = open(listing).read()
    stamp = os.path.join(OUT, 'stamp')
    digest = hashlib.sha256((text + ''.join(sorted(stand_ins()))).encode()).hexdigest()
    installed = os.path.exists(os.path.join(M2, 'local/android/android-libs/1/android-libs-1.jar'))
    if installed and os.path.exists(stamp) and open(stamp).read() == digest:
        return
    pins, roots, tests = {}, [], []
    for line in text.splitlines():
        line = line.split('#')[0].strip()
        if line.startswith('pin '):
            g, a, v = line[4:].split(':')
            pins[f'{g}:{a}'] = v
        elif line.startswith('test '):
            tests.append(line[5:].split(':'))
        elif line:
            roots.append(tuple(line.split(':')))
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(os.path.join(OUT, 'res'))
    artifacts = closure(roots, pins)
    with open(os.path.join(OUT, 'closure.txt'), 'w') as f:
        f.writelines(' '.join(x) + '\n' for x in artifacts)
    refs = merge(artifacts, os.path.join(OUT, 'android-libs.jar'))
    with open(os.path.join(OUT, 'r-fields.txt'), 'w') as f:
        f.writelines(' '.join(r) + '\n' for r in sorted(refs))
    install(os.path.join(OUT, 'android-libs.jar'), 'android-libs')
    for g, a, v in tests:
        if not fetch(g, a, v, 'pom') or not fetch(g, a, v, 'aar'):
            sys.exit(f'refused: {g}:{a}:{v}')
    merge([('aar', g, a, v) for g, a, v in tests], os.path.join(OUT, 'android-test-libs.jar'))
    install(os.path.join(OUT, 'android-test-libs.jar'), 'android-test-libs')
    compile_res(artifacts, refs)
    open(stamp, 'w').write(digest)
    print(f'android-libs: {len(artifacts)} artifacts')


if __name__ == '__main__':
    main()
