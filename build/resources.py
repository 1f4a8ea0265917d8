#!/usr/bin/env python3
"""Build step: puts the AARs' classes on the class path and builds the resource packages.

Run by Maven (generate-sources) as: resources.py <basedir> <builddir>.
- each AAR in <builddir>/aar (and aar-test) gives its classes.jar to classes/ (test-classes/);
- the three shared packages of the app whose ids the code writes as numbers (src/main/res-lib/*)
  are built with aapt --shared-lib, then given their package id (0x7a, 0x3f, 0x47);
- the module's own package is built against them; aapt writes R into generated-sources/r.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# folder under src/main/res-lib, package name, package id
LIBS = [('publics', 'com.huawei.it.xinsheng.lib.publics', 0x7a),
        ('widget', 'com.huawei.it.xinsheng.lib.widget', 0x3f),
        ('component', 'z.td.component', 0x47)]

base, out = sys.argv[1], sys.argv[2]
gen = os.path.join(out, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)


def unpack_aars(folder, classes):
    """Extracts every AAR's classes.jar into classes; returns (res folder, package) pairs."""
    found = []
    if not os.path.isdir(folder):
        return found
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(folder)):
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(folder, name[:-4])
        done = os.path.join(classes, '.' + name)
        if not os.path.exists(done):
            shutil.rmtree(dest, ignore_errors=True)
            zipfile.ZipFile(os.path.join(folder, name)).extractall(dest)
        jar = os.path.join(dest, 'classes.jar')
        if os.path.exists(jar) and not os.path.exists(done):
            with zipfile.ZipFile(jar) as j:
                for entry in j.namelist():
                    if entry.endswith('.class'):
                        j.extract(entry, classes)
            open(done, 'w').close()
        res = os.path.join(dest, 'res')
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(res) and os.listdir(res):
            found.append((res, package))
    return found


def aapt(*args):
    subprocess.run(['aapt', 'package', '-f', '--auto-add-overlay', '-I', FRAMEWORK] + list(args), check=True)


def set_package_id(apk, package_id):
    """Writes package_id into the ResTable_package chunk of the apk's resources.arsc."""
    with zipfile.ZipFile(apk) as z:
        entries = [(i, z.read(i.filename)) for i in z.infolist()]
    with zipfile.ZipFile(apk, 'w') as z:
        for info, data in entries:
            if info.filename == 'resources.arsc':
                data = bytearray(data)
                pos = 12
                while pos < len(data):
                    kind, _, size = struct.unpack_from('<HHI', data, pos)
                    if kind == 0x0200:
                        struct.pack_into('<I', data, pos + 8, package_id)
                    pos += size
                data = bytes(data)
            z.writestr(info, data)


aar_res = unpack_aars(os.path.join(out, 'aar'), os.path.join(out, 'classes'))
unpack_aars(os.path.join(out, 'aar-test'), os.path.join(out, 'test-classes'))

includes = []
for folder, package, package_id in LIBS:
    src = os.path.join(base, 'src', 'main', 'res-lib', folder)
    apk = os.path.join(out, 'lib-%s.apk' % folder)
    manifest = os.path.join(out, 'lib-' + folder, 'AndroidManifest.xml')
    os.makedirs(os.path.dirname(manifest), exist_ok=True)
    with open(manifest, 'w') as m:
        m.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s"/>\n' % package)
    args = ['--shared-lib', '-M', manifest, '-S', src, '-F', apk]
    if folder == 'publics':
        args += ['-m', '-J', gen]
    aapt(*args)
    set_package_id(apk, package_id)
    includes += ['-I', apk]

args = ['-m', '-J', gen, '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
        '-S', os.path.join(base, 'src', 'main', 'res'), '-F', os.path.join(out, 'search.ap_')] + includes
for res, _ in aar_res:
    args += ['-S', res]
if aar_res:
    args += ['--extra-packages', ':'.join(sorted({p for _, p in aar_res}))]
aapt(*args)
