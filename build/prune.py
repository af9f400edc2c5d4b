#!/usr/bin/env python3
"""Developer tool: finds the files of src/main/java that compile together and writes those that don't to
build/left-out.txt. It compiles the candidates (Kotlin, then javac) in a private build folder, drops each
file with an error together with the files that refer to it, and repeats until the set compiles.
    build/prune.py [--direct [--sure]] [--slot] [--out DIR] [--list FILE] [--retry PATTERN...]
(candidates: every file, less those build/left-out.txt names; --retry tries again the left-out files that
match the patterns; writes build/left-out.txt or FILE)
"""
import os, re, shutil, subprocess, sys, collections, fnmatch
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
OUT = '/tmp/prune'
# --direct: drop only the files that fail (more rounds, keeps more files); default: with their dependents.
DIRECT = '--direct' in sys.argv
# --sure: with --direct, also drop at once the files that must fail with a dropped one: those importing or
# naming (fully, or a class of their own package) a name that only dropped files declare. Fewer rounds.
SURE = '--sure' in sys.argv
# --slot: wait for one of build/check.sh's compile slots before each compile.
SLOT = '--slot' in sys.argv
if '--out' in sys.argv: OUT = sys.argv[sys.argv.index('--out') + 1]

def index():
    files, decl, pkgnames = {}, {}, collections.defaultdict(dict)
    types = collections.defaultdict(set)  # package -> class-like names declared at top level
    for dp, _, fn in os.walk(SRC):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), SRC)
            s = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
            pkg = m.group(1) if m else ''
            files[rel] = (pkg, s)
            names = set(re.findall(r'\b(?:class|interface|object|typealias)\s+(\w+)', s))
            types[pkg] |= set(re.findall(r'^(?:[\w@]+ +)*(?:class|interface|object|typealias|enum)\s+(\w+)', s, re.M))
            names |= set(re.findall(r'^(?:\w+ )*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)\s*\(', s, re.M))
            names |= set(re.findall(r'^(?:\w+ )*va[lr]\s+(?:[\w.<>?, ]+\.)?(\w+)', s, re.M))
            base = f.split('.')[0]
            names |= {base, base + 'Kt'}
            for n in names:
                decl.setdefault(pkg + '.' + n, set()).add(rel)
                pkgnames[pkg].setdefault(n, set()).add(rel)
    rdeps = collections.defaultdict(set)
    for rel, (pkg, s) in files.items():
        refs = set()
        idents = set(re.findall(r'\b[A-Za-z_]\w*\b', s))
        for n, rs in pkgnames[pkg].items():
            if n in idents: refs |= rs
        for q in set(re.findall(r'\b(?:[A-Za-z_]\w*\.){1,7}[A-Za-z_]\w*', s)):
            parts = q.split('.')
            for i in range(len(parts), 1, -1):
                qq = '.'.join(parts[:i])
                if qq in decl: refs |= decl[qq]; break
        refs.discard(rel)
        for r in refs: rdeps[r].add(rel)
        if SURE: sure[rel] = sure_refs(rel, pkg, s, decl, pkgnames, types)
    return files, rdeps

sure = {}  # file -> list of sets: each set declares one name the file needs (it fails when all are dropped)
def sure_refs(rel, pkg, s, decl, pkgnames, types):
    code = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:[^"\\\n]|\\.)*"', ' ', s, flags=re.S)
    need = []
    for q in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', code, re.M):
        parts = q.split('.')
        for i in range(len(parts), 1, -1):
            if '.'.join(parts[:i]) in decl: need.append(decl['.'.join(parts[:i])]); break
    own = set(re.findall(r'\b(?:class|interface|object|typealias|enum)\s+(\w+)', code))
    imported = {m[1] or m[0].split('.')[-1] for m in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(?:\s+as\s+(\w+))?', code, re.M)}
    idents = set(re.findall(r'\b[A-Z]\w*\b', code)) - own - imported
    for n in idents & types[pkg]:
        need.append(pkgnames[pkg][n])
    body = re.sub(r'^\s*(?:package|import)\b[^\n]*', ' ', code, flags=re.M)
    for q in set(re.findall(r'\b(?:[a-z_]\w*\.){1,7}[A-Z]\w*', body)):
        if q in decl: need.append(decl[q])
    return [set(n) - {rel} for n in need if rel not in n]

def compile_set(sel, files):
    os.makedirs(OUT, exist_ok=True)
    with open(OUT + '/list.txt', 'w') as f:
        f.write(''.join(s + '\n' for s in sorted(set(files) - sel)))
    log = OUT + '/mvn.log'
    # Classes of an earlier round must not stand in for files dropped since: compile each round afresh.
    shutil.rmtree(OUT + '/target/classes', ignore_errors=True)
    cmd = ('MAVEN_OPTS="-Xmx12g -Xss8m" mvn -o -B -f %s/app/pom.xml -Dbuild.dir=%s/target -Dleft.out=%s/list.txt compile > %s 2>&1'
           % (ROOT, OUT, OUT, log))
    if SLOT:  # share build/check.sh's three compile slots while others use the machine
        cmd = '. %s/build/compile-slot.sh; ' % ROOT + cmd
    subprocess.run(cmd, shell=True, executable='/bin/bash')
    text = open(log, encoding='utf-8', errors='replace').read()
    bad = set()
    for m in re.finditer(r'^\[ERROR\] (/\S+?\.(?:kt|java))[:\[ ]', text, re.M):
        p = m.group(1)
        mark = '/selected-sources/'
        if mark in p: bad.add(p.split(mark, 1)[1])
        elif '/stubs/' in p or '/generated-sources/' in p: bad.add('!' + p)
    for m in re.finditer(r'^File being compiled: (/\S+?\.kt)', text, re.M):  # a compiler crash names the file it failed on
        mark = '/selected-sources/'
        if mark in m.group(1): bad.add(m.group(1).split(mark, 1)[1])
    ok = 'BUILD SUCCESS' in text
    return ok, bad, text

def main():
    files, rdeps = index()
    left = os.path.join(ROOT, 'build/left-out.txt')
    out = {l.strip() for l in open(left) if l.strip()}
    retry = sys.argv[sys.argv.index('--retry') + 1:] if '--retry' in sys.argv else []
    sel = {f for f in files if f not in out or any(fnmatch.fnmatch(f, p) for p in retry)}
    for it in range(40):
        ok, bad, text = compile_set(sel, files)
        print('iteration', it, 'files', len(sel), 'bad', len(bad), flush=True)
        shutil.copy(OUT + '/mvn.log', OUT + '/mvn.log.%d' % it)  # each iteration's errors stay for a look
        if ok: break
        outside = [b for b in bad if b.startswith('!')]
        if outside:
            print('errors outside src/main/java:', outside[:10]); print(text[-3000:]); sys.exit(1)
        if not bad:
            print(text[-3000:]); sys.exit(1)
        drop, todo = set(), list(bad)
        while todo and not DIRECT:
            b = todo.pop()
            if b in drop or b not in sel: continue
            drop.add(b)
            todo.extend(rdeps.get(b, ()))
        sel -= drop | bad
        while SURE:  # drop the files that name only dropped declarations, to a fixpoint
            more = {f for f in sel if any(not (n & sel) for n in sure.get(f, ()))}
            if not more: break
            sel -= more
    with open(os.path.join(ROOT, sys.argv[sys.argv.index('--list') + 1]) if '--list' in sys.argv else left, 'w') as f:
        f.write(''.join(s + '\n' for s in sorted(set(files) - sel)))
    print('compiling files:', len(sel), 'of', len(files))

if __name__ == '__main__':
    main()
