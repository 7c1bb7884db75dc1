#!/usr/bin/env python3
"""Resource step: merge the app's and the AARs' res/ into one tree that Debian's aapt1 accepts,
package it (resource APK + merged symbols) and write the R classes (the app's and one per library
package).  Standard library only.

    build(aar_paths, app_res_dir, manifest_path, r_out_dir, apk_out, work_dir, assets_dir=None)

Command line: resources.py --aars DIR_OR_AAR... --res DIR --manifest FILE --r-out DIR --apk FILE
                           --work DIR [--assets DIR]
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import time
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
AAPT_NS = 'http://schemas.android.com/aapt'
AAPT_ATTR = '{%s}attr' % AAPT_NS
LSTAR_ID = 0x01010647          # android:lStar (API 31), unknown to the API 29 framework-res

for _p, _u in (('android', ANDROID_NS), ('app', 'http://schemas.android.com/apk/res-auto'),
               ('tools', 'http://schemas.android.com/tools'), ('aapt', AAPT_NS),
               ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(_p, _u)

# values tags whose resource type is not the tag name
TAG_TYPE = {'string-array': 'array', 'integer-array': 'array', 'array': 'array',
            'declare-styleable': 'styleable', 'id': 'id'}
# system palette shade -> Material baseline tone (m3_ref_palette_<palette><tone>)
SHADE_TONE = {'0': 100, '10': 99, '50': 95, '100': 90, '200': 80, '300': 70, '400': 60,
              '500': 50, '600': 40, '700': 30, '800': 20, '900': 10, '1000': 0}
PALETTE = {'accent1': 'primary', 'accent2': 'secondary', 'accent3': 'tertiary',
           'neutral1': 'neutral', 'neutral2': 'neutral_variant'}
SYSTEM_COLOR = re.compile(r'@android:color/system_([a-z0-9_]+)$')


def log(msg):
    print('[resources] ' + msg, file=sys.stderr)


# ---------------------------------------------------------------- inputs

def read_aar(path):
    """-> (name, package, R.txt text or '', {res relpath: bytes})"""
    with zipfile.ZipFile(path) as z:
        names = z.namelist()
        manifest = z.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in names else ''
        m = re.search(r'\bpackage\s*=\s*"([^"]+)"', manifest)
        rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
        res = {n[4:]: z.read(n) for n in sorted(names)
               if n.startswith('res/') and not n.endswith('/') and n.count('/') == 2}
    return os.path.basename(path)[:-4], (m.group(1) if m else None), rtxt, res


def read_dir(res_dir):
    res = {}
    if res_dir and os.path.isdir(res_dir):
        for d in sorted(os.listdir(res_dir)):
            if not os.path.isdir(os.path.join(res_dir, d)) or d.startswith('.'):
                continue
            for f in sorted(os.listdir(os.path.join(res_dir, d))):
                p = os.path.join(res_dir, d, f)
                if os.path.isfile(p) and not f.startswith('.'):
                    with open(p, 'rb') as fh:
                        res[d + '/' + f] = fh.read()
    return res


def parse_rtxt(text):
    """R.txt -> list of [type, name, value, styleable-owner]; value is int or list of ints.
    The owner of a styleable index is the int[] line it follows (names alone are ambiguous)."""
    out, owner = [], None
    for line in text.splitlines():
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, val = parts
        if kind == 'int[]':
            ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', val)]
            out.append([typ, name, ids, None])
            owner = name
        else:
            out.append([typ, name, int(val, 0), owner if typ == 'styleable' else None])
    return out


# ---------------------------------------------------------------- merging

class Merger:
    def __init__(self):
        self.files = {}        # (out dir, stem) -> [out dir, file name, bytes, source]
        self.values = []       # (config dir, source name, file name, root element)
        self.keys = {}         # (config, type, name) -> (source, element kept: the first one)
        self.attr_defined = set()
        self.macros = {}
        self.nav_names = set()
        self.lstar_styleables = set()
        self.colors = set()    # names of colors, to check the system colour mapping

    def add_source(self, src, res):
        for rel, data in res.items():
            d, fname = rel.split('/')
            typ = d.split('-')[0]
            if typ == 'values':
                if fname.endswith('.xml'):
                    self.values.append((d, src, fname, ET.fromstring(data)))
                continue
            key = (d, fname.split('.')[0])
            if typ == 'navigation':   # aapt1 knows no navigation type: compile graphs as xml
                d = 'xml' + d[len('navigation'):]
                key = (d, key[1])
                if key in self.files and self.files[key][3] == src:
                    raise SystemExit('%s: %s is both a navigation graph and an xml' % (src, key[1]))
                self.nav_names.add(key[1])
            if key not in self.files:   # app first, then libraries: first one wins
                self.files[key] = [d, fname, data, src]
                if typ == 'color':
                    self.colors.add(key[1])

    # ---- values
    def merge_values(self):
        for cfg, src, fname, root in self.values:     # macros and colour names first
            for e in root:
                if e.tag == 'macro':
                    self.macros.setdefault(e.get('name'), (e.text or '').strip())
                elif e.tag == 'color' or (e.tag == 'item' and e.get('type') == 'color'):
                    self.colors.add(e.get('name'))
        out = []
        for cfg, src, fname, root in self.values:
            keep = [e for e in list(root) if self.value_element(cfg, src, e)]
            for e in list(root):
                root.remove(e)
            root.extend(keep)
            if keep:
                out.append((cfg, src, fname, root))
        self.values = out

    def value_element(self, cfg, src, e):
        """Fix one top-level values element in place; False to drop it."""
        tag = e.tag
        if not isinstance(tag, str) or tag in ('eat-comment', 'skip', 'macro'):
            return False          # macros are expanded where they are used
        if tag == 'id':           # aapt1 has no <id> tag
            e.tag, tag = 'item', 'item'
            e.set('type', 'id')
        if tag == 'dimen' and (e.text or '').strip().endswith('%'):
            e.tag, tag = 'item', 'item'   # a fraction is no <dimen> for aapt1
            e.set('type', 'dimen')
        if tag == 'public':
            key = (cfg, 'public', e.get('type'), e.get('name'))
        else:
            typ = e.get('type') if tag == 'item' else TAG_TYPE.get(tag, tag)
            key = (cfg, typ, e.get('name'))
        first_src, first = self.keys.get(key, (None, None))
        # the same resource twice in one source is left to aapt to report (except attrs, below)
        if first is not None and first_src != src:
            if tag == 'declare-styleable':   # same styleable in two libraries: union of attrs
                have = {a.get('name') for a in first}
                for a in e:
                    if a.tag == 'attr' and a.get('name') not in have:
                        self.styleable_attr(first.get('name'), a)
                        if a.get('name') != 'android:lStar':
                            first.append(a)
            return False
        self.keys.setdefault(key, (src, e))
        if tag == 'attr':
            if e.get('name') in self.attr_defined:   # same attr declared twice: keep the first
                return False
            self.attr_defined.add(e.get('name'))
        elif tag == 'declare-styleable':
            for a in list(e):
                if a.tag != 'attr':
                    e.remove(a)
                    continue
                self.styleable_attr(e.get('name'), a)
                if a.get('name') == 'android:lStar':
                    e.remove(a)
        for x in e.iter():
            v = (x.text or '').strip()
            if v.startswith('@') and self.fix_ref(v) != v:
                x.text = self.fix_ref(v)
        return True

    def styleable_attr(self, styleable, a):
        name = a.get('name')
        if name == 'android:lStar':   # dropped here, put back in the R classes
            self.lstar_styleables.add(styleable)
        elif a.get('format') or len(a):
            # declared before (or a framework attr, which aapt1 counts as declared): refer to it
            if name in self.attr_defined or name.startswith('android:'):
                a.attrib.pop('format', None)
                for c in list(a):
                    a.remove(c)
            else:
                self.attr_defined.add(name)

    def fix_ref(self, v, lstar=None):
        """Fix one reference value: @navigation/ is @xml/, expand @macro/, map @android:color/system_* to Material's
        baseline palette (for a palette colour with an lStar, the tone of that lStar)."""
        if v.startswith('@navigation/'):   # graphs are compiled as xml
            return '@xml/' + v[len('@navigation/'):]
        seen = 0
        while v.startswith('@macro/') and seen < 20:
            v = self.macros[v[7:]]
            seen += 1
        m = SYSTEM_COLOR.match(v)
        if m:
            s = m.group(1)
            p = re.match(r'(accent[123]|neutral[12])_(\d+)$', s)
            if p:
                name = 'm3_ref_palette_%s%s' % (PALETTE[p.group(1)], SHADE_TONE[p.group(2)])
                if lstar is not None:
                    tone = 'm3_ref_palette_%s%s' % (PALETTE[p.group(1)], lstar)
                    if tone in self.colors:
                        name = tone
            elif s.endswith('_light') or s.endswith('_dark'):
                role, mode = s.rsplit('_', 1)
                name = 'm3_sys_color_%s_%s' % (mode, role)
            else:
                name = 'm3_sys_color_' + s
            if name not in self.colors:
                raise SystemExit('no baseline colour %s for %s' % (name, v))
            v = '@color/' + name
        return v

    # ---- XML files
    def fix_files(self):
        for key in sorted(self.files):
            d, fname, data, src = self.files[key]
            if d.split('-')[0] == 'raw' or not fname.endswith('.xml'):
                continue
            if not any(s in data for s in (b'aapt:attr', b'@macro/', b'system_', b'lStar', b'@id/', b'@navigation/')):
                continue
            root = ET.fromstring(data)
            self.fix_tree(root)
            self.files[key][2] = self.split_inline(root, d, key[1])

    def fix_tree(self, root):
        for x in root.iter():
            lstar = x.attrib.pop('{%s}lStar' % ANDROID_NS, None)   # unknown to API 29
            for k, v in list(x.attrib.items()):
                if v.startswith('@id/'):     # forward reference: declare it
                    x.set(k, '@+' + v[1:])
                elif v.startswith('@'):
                    x.set(k, self.fix_ref(v, lstar))

    def split_inline(self, root, d, stem):
        """Move each inline <aapt:attr> into a file of its own (stem__N.xml, same folder) and
        refer to it; returns the serialized root."""
        n = 0
        for parent in list(root.iter()):
            for a in [c for c in parent if c.tag == AAPT_ATTR]:
                child = [c for c in a if isinstance(c.tag, str)][0]
                name = '%s__%d' % (stem, n)
                n += 1
                while (d, name) in self.files:
                    name += '_'
                parent.remove(a)
                parent.set(self.qname(a.get('name')), '@%s/%s' % (d.split('-')[0], name))
                child.tail = None
                self.files[(d, name)] = [d, name + '.xml', self.split_inline(child, d, name), None]
        return serialize(root)

    @staticmethod
    def qname(name):
        if name.startswith('android:'):
            return '{%s}%s' % (ANDROID_NS, name[8:])
        return name

    # ---- output
    def write(self, res_out):
        for key in sorted(self.files):
            d, fname, data, _ = self.files[key]
            write_file(os.path.join(res_out, d, fname), data)
        for i, (cfg, src, fname, root) in enumerate(self.values):
            name = '%03d_%s_%s' % (i, re.sub(r'[^\w.-]', '_', src), fname)
            write_file(os.path.join(res_out, cfg, name), serialize(root))


def serialize(root):
    return ET.tostring(root, encoding='utf-8', xml_declaration=True)


def write_file(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as fh:
        fh.write(data)


# ---------------------------------------------------------------- R classes

def put_back_lstar(symbols, styleables):
    """aapt1 cannot link android:lStar: add it back to the styleables it was dropped from,
    keeping the array sorted by id and the index fields in step."""
    by_owner = {}
    for s in symbols:
        if s[0] == 'styleable' and s[3] is not None:
            by_owner.setdefault(s[3], []).append(s)
    for s in symbols:
        if s[0] == 'styleable' and s[3] is None and s[1] in styleables:
            idx = by_owner.get(s[1], [])
            pairs = [(s[2][f[2]], f) for f in idx]
            new = ['styleable', s[1] + '_android_lStar', 0, s[1]]
            pairs.append((LSTAR_ID, new))
            pairs.sort(key=lambda p: p[0])
            s[2] = [p[0] for p in pairs]
            for i, (_, f) in enumerate(pairs):
                f[2] = i
            symbols.insert(symbols.index(idx[-1] if idx else s) + 1, new)


def java_r(package, classes):
    """classes: {type: [(name, value)]} -> R.java text with public static final fields."""
    out = ['/* Generated by build/resources.py. Do not edit. */', 'package %s;' % package, '',
           'public final class R {', '    private R() {}']
    for typ in sorted(classes):
        out.append('    public static final class %s {' % typ)
        out.append('        private %s() {}' % typ)
        for name, value in classes[typ]:
            if isinstance(value, list):
                out.append('        public static final int[] %s = {%s};'
                           % (name, ', '.join('0x%08x' % v for v in value)))
            else:   # styleable indices in decimal, ids in hex
                out.append('        public static final int %s = %s;'
                           % (name, value if typ == 'styleable' else '0x%x' % value))
        out.append('    }')
    out.append('}')
    return '\n'.join(out) + '\n'


def write_java(r_out_dir, package, classes):
    path = os.path.join(r_out_dir, *package.split('.'), 'R.java')
    write_file(path, java_r(package, classes).encode('utf-8'))


# ---------------------------------------------------------------- build

def build(aar_paths, app_res_dir, manifest_path, r_out_dir, apk_out, work_dir, assets_dir=None):
    """Merge app + AAR resources into work_dir/res, run aapt1, write the resource APK (apk_out)
    and the R classes (r_out_dir). Returns the number of library R classes written."""
    t0 = time.time()
    with open(manifest_path, encoding='utf-8') as fh:
        app_package = re.search(r'\bpackage\s*=\s*"([^"]+)"', fh.read()).group(1)

    merger = Merger()
    merger.add_source('app', read_dir(app_res_dir))
    libs = {}                 # package -> set of (type, name, is array) from the R.txt files
    for path in aar_paths:
        name, package, rtxt, res = read_aar(path)
        merger.add_source(name, res)
        syms = {(s[0], s[1], isinstance(s[2], list)) for s in parse_rtxt(rtxt)}
        if syms and package and package != app_package:
            libs.setdefault(package, set()).update(syms)
    merger.merge_values()
    merger.fix_files()

    res_out = os.path.join(work_dir, 'res')
    gen = os.path.join(work_dir, 'gen')
    for d in (res_out, gen):    # r_out_dir is the caller's to clean
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(gen)
    merger.write(res_out)
    t1 = time.time()

    os.makedirs(os.path.dirname(os.path.abspath(apk_out)), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '-I', FRAMEWORK_RES, '-M', manifest_path,
           '-S', res_out, '-F', apk_out, '-J', gen, '--output-text-symbols', gen]
    if assets_dir and os.path.isdir(assets_dir):
        cmd += ['-A', assets_dir]
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    sys.stderr.write(p.stdout)      # aapt's warnings and errors (none for these libraries)
    if p.returncode != 0:
        raise SystemExit('aapt failed (%d)' % p.returncode)
    t2 = time.time()

    with open(os.path.join(gen, 'R.txt'), encoding='utf-8') as fh:
        symbols = parse_rtxt(fh.read())
    put_back_lstar(symbols, merger.lstar_styleables)
    table = {(s[0], s[1]): s[2] for s in symbols}

    app = {}
    for typ, name, value, _ in symbols:
        app.setdefault(typ, []).append((name, value))
    if merger.nav_names:      # R.navigation: alias of the graphs' xml entries
        app['navigation'] = [(n, table[('xml', n)]) for n in sorted(merger.nav_names)]
    write_java(r_out_dir, app_package, app)

    for package in sorted(libs):
        classes = {}
        for typ, name, array in sorted(libs[package]):
            key = ('xml', name) if typ == 'navigation' else (typ, name)
            value = table.get(key, [] if array else 0)   # missing from the merged table
            classes.setdefault(typ, []).append((name, value))
        write_java(r_out_dir, package, classes)
    log('%d library R classes; merge %.1fs, aapt %.1fs, R %.1fs'
        % (len(libs), t1 - t0, t2 - t1, time.time() - t2))
    return len(libs)


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--aars', nargs='*', default=[], help='AAR files or folders of them')
    ap.add_argument('--res', required=True, help="the app's res folder")
    ap.add_argument('--manifest', required=True)
    ap.add_argument('--r-out', required=True)
    ap.add_argument('--apk', required=True)
    ap.add_argument('--work', required=True)
    ap.add_argument('--assets')
    a = ap.parse_args()
    aars = []
    for p in a.aars:
        if os.path.isdir(p):
            aars += sorted(os.path.join(p, f) for f in os.listdir(p) if f.endswith('.aar'))
        else:
            aars.append(p)
    build(aars, a.res, a.manifest, a.r_out, a.apk, a.work, a.assets)


if __name__ == '__main__':
    main()
