#!/usr/bin/env python3
"""Writes src/main/res/raw/aboutlibraries.json, the library list of the licence screen (AboutLibraries,
which reads it from the raw resource "aboutlibraries"; its Gradle plugin writes it on other builds).

The libraries are the app's: those of build-tools/android-libs.txt and the pom's compile dependencies,
each with the name, website and licences its POM (or a parent POM) gives in the local Maven repository.
Run after a build has fetched them: python3 build-tools/aboutlibraries.py
"""
import json, os, re, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
deps = []
for line in open(f'{root}/build-tools/android-libs.txt'):
    line = line.strip()
    if not line or line.startswith('#') or line.startswith('pin ') or line.startswith('test '):
        continue
    deps.append(line)
pom = open(f'{root}/pom.xml').read()
props = dict(re.findall(r'<([\w.]+)>([^<]+)</\1>', pom.split('<dependencies>')[0]))
for g, a, v, rest in re.findall(r'<dependency><groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>(.*?)</dependency>', pom):
    if '<scope>' in rest or g in ('local.android', 'org.robolectric'):
        continue
    v = re.sub(r'\$\{([^}]+)\}', lambda m: props[m.group(1)], v)
    deps.append(f'{g}:{a}:{v}')
NS = '{http://maven.apache.org/POM/4.0.0}'
def load(g, a, v):
    p = f'{M2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'
    if not os.path.exists(p):
        return None
    t = ET.parse(p).getroot()
    def f(el, name):
        x = el.find(NS + name)
        if x is None: x = el.find(name)
        return x
    return t, f
def info(g, a, v, depth=0):
    r = load(g, a, v)
    if r is None:
        return None
    t, f = r
    name = f(t, 'name'); url = f(t, 'url'); desc = f(t, 'description')
    lic = f(t, 'licenses')
    lics = []
    if lic is not None:
        for l in list(lic):
            n = f(l, 'name'); u = f(l, 'url')
            lics.append(((n.text or '').strip() if n is not None else '', (u.text or '').strip() if u is not None else ''))
    out = {'name': name.text.strip() if name is not None and name.text else None,
           'url': url.text.strip() if url is not None and url.text else None, 'licenses': lics}
    par = f(t, 'parent')
    if (not lics or not out['url']) and par is not None and depth < 4:
        pg, pa, pv = (f(par, k).text for k in ('groupId', 'artifactId', 'version'))
        pi = info(pg, pa, pv, depth + 1)
        if pi:
            if not lics: out['licenses'] = pi['licenses']
            if not out['url']: out['url'] = pi['url']
    return out
KEYS = [(r'apache', 'Apache-2.0'), (r'\bmit\b', 'MIT'), (r'eclipse public license.*2', 'EPL-2.0'),
        (r'eclipse distribution', 'EDL-1.0'), (r'bsd.*3|3-clause|new bsd', 'BSD-3-Clause'),
        (r'android software development kit', 'ASDKL'), (r'cddl', 'CDDL-1.0')]
libs, licenses, missing = [], {}, []
for d in deps:
    g, a, v = d.split(':')
    i = info(g, a, v)
    if i is None:
        missing.append(d); continue
    keys = []
    for n, u in i['licenses']:
        k = next((k for rx, k in KEYS if re.search(rx, n.lower())), n)
        keys.append(k)
        licenses.setdefault(k, {'name': n, 'url': u})
    lib = {'uniqueId': f'{g}:{a}', 'artifactVersion': v, 'name': i['name'] or a, 'licenses': keys}
    if i['url']: lib['website'] = i['url']
    libs.append(lib)
print('missing', missing, file=sys.stderr)
print('no licence', [l['uniqueId'] for l in libs if not l['licenses']], file=sys.stderr)
with open(os.path.join(root, 'src/main/res/raw/aboutlibraries.json'), 'w', encoding='utf-8') as out:
    json.dump({'libraries': libs, 'licenses': licenses}, out, ensure_ascii=False, indent=1)
    out.write('\n')
