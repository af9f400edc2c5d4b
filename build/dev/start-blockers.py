#!/usr/bin/env python3
"""What blocks the start from compiling (P01a, session 4).

    build/dev/start-blockers.py /tmp/chk-NAME [START_FILE...]

Reads a build/check.sh result folder (its kotlin-errors.txt) and walks the compile closure of the start files
(default: the Application and the launcher) over imports, qualified names and same-package names (comments and
string literals stripped), without entering files already in build/sources.txt. Prints every file outside the
build that has Kotlin errors, grouped by the part that owns it (shared/parts.md), with its first error and the
chain of files that pulls it in.
"""
import os,re,sys,collections
START=sys.argv[2:] or ['com/alleria/uberprocard/UberProCardApplication.kt','com/alleria/uberprocard/UberProCardAppLaunchActivity.kt']
CHK=sys.argv[1]
HERE=os.path.dirname(os.path.abspath(__file__))
root=os.path.join(HERE,'../../src/main/java')
files=[]
for dp,dn,fn in os.walk(root):
    for f in fn:
        if f.endswith('.kt') or f.endswith('.java'): files.append(os.path.relpath(os.path.join(dp,f),root))
decl=collections.defaultdict(set)  # fq -> files
pkgof={}; src={}
for f in files:
    s=open(os.path.join(root,f),encoding='utf-8',errors='replace').read(); s=re.sub(r'/\*.*?\*/','',s,flags=re.S); s=re.sub(r'(?m)(^|[^:"])//.*$',r'\1',s); s=re.sub(r'"(?:[^"\\\n]|\\.)*"','""',s); src[f]=s
    m=re.search(r'^\s*package\s+([\w.]+)',s,re.M); pkg=m.group(1) if m else ''
    pkgof[f]=pkg
    for m in re.finditer(r'^(?:[ \t]*)(?:@[\w.]+(?:\([^)\n]*\))?\s+)*(?:(?:public|private|internal|protected|abstract|open|sealed|data|final|static|enum|inline|value|annotation|fun)\s+)*(?:class|interface|object|typealias|@interface|enum)\s+`?([A-Z][\w$]*)',s,re.M):
        decl[pkg+'.'+m.group(1) if pkg else m.group(1)].add(f)
    if f.endswith('.kt'):  # top-level functions and properties (composables, helpers) at column 0
        for m in re.finditer(r'^(?:@[\w.]+(?:\([^)\n]*\))?\s+)*(?:(?:public|internal|inline|suspend|operator|infix|const|lateinit)\s+)*(?:fun|val|var)\s+(?:<[^>\n]*>\s*)?(?:[\w.<>?, *]+\.)?(\w+)',s,re.M):
            decl[pkg+'.'+m.group(1) if pkg else m.group(1)].add(f)
bypkg=collections.defaultdict(dict)
for fq,fs in decl.items():
    p,_,n=fq.rpartition('.'); bypkg[p][n]=fs
def deps(f):
    s=src[f]; out=set()
    for m in re.finditer(r'^import\s+([\w.`$]+)',s,re.M):
        q=m.group(1).replace('`','')
        if q in decl: out|=decl[q]
        else:
            p,_,n=q.rpartition('.')
            if p in decl: out|=decl[p]
    for m in re.finditer(r'\b((?:[a-z]\w*\.)+)([A-Z]\w*)',s):
        q=m.group(1)+m.group(2)
        if q in decl: out|=decl[q]
    toks=set(re.findall(r'\b[A-Za-z_]\w*',s))
    for n,fs in bypkg[pkgof[f]].items():
        if n in toks: out|=fs
    out.discard(f); return out
IN=set(l.strip() for l in open(os.path.join(HERE,'../sources.txt')))
kerr=collections.Counter(); first={}
for l in open(os.path.join(CHK,'kotlin-errors.txt')):
    f=l.split(':')[0]; kerr[f]+=1; first.setdefault(f,l.split(') ',1)[1].strip()[:110] if ') ' in l else l[:110])
par={f:None for f in START}; q=list(START)
while q:
    f=q.pop(0)
    for g in sorted(deps(f)):
        if g in IN or g in par: continue
        par[g]=f; q.append(g)
bad=[f for f in par if f not in IN and kerr[f]]
print('%d files outside the build in the closure; %d with Kotlin errors; %d errors'%(sum(1 for f in par if f not in IN),len(bad),sum(kerr[f] for f in bad)))
def chain(f):
    c=[]
    while f: c.append(f.split('/')[-1].rsplit('.',1)[0]); f=par[f]
    return '<'.join(c[:4])
parts=[]; cur=None
for l in open('/work/shared/parts.md') if os.path.exists('/work/shared/parts.md') else []:
    m=re.match(r'## (P\d+)',l)
    if m: cur=m.group(1)
    if l.startswith('Folders:') and cur: parts+=[(x,cur) for x in re.findall(r'`([^`]+)`',l)]
parts.sort(key=lambda x:-len(x[0]))
def owner(p):
    return next((o for f,o in parts if p==f or p.startswith(f+'/')),'?')
agg=collections.defaultdict(list)
for f in bad: agg[owner(f)].append(f)
for o,fl in sorted(agg.items(),key=lambda x:-sum(kerr[f] for f in x[1])):
    print('%s %d files %d errors'%(o,len(fl),sum(kerr[f] for f in fl)))
    for f in sorted(fl,key=lambda f:-kerr[f]): print('   %d %s: %s   [%s]'%(kerr[f],f,first[f],chain(par[f])))
