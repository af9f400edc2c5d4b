#!/usr/bin/env python3
# fromlist.py TREE OUT : build/sources.txt + changed/new files (git status) + their dependency closure outside the list
import sys,os,subprocess
tree=sys.argv[1]; out=sys.argv[2]
code=open(os.path.join(tree,'build/dev/start-blockers.py')).read()
code=code[:code.index('IN=set(')]
sys.argv=['x','/dev/null']
g={'__file__':os.path.join(tree,'build/dev/start-blockers.py')}
exec(code,g)
deps=g['deps']; src=g['src']
IN=[l.strip() for l in open(os.path.join(tree,'build/sources.txt')) if l.strip()]
INS=set(IN)
st=subprocess.run(['git','status','--porcelain','-uall','--','src/main/java'],cwd=tree,capture_output=True,text=True).stdout.splitlines()
ch=[]
for l in st:
    p=l[3:].strip()
    if p.startswith('src/main/java/') and (p.endswith('.kt') or p.endswith('.java')) and os.path.exists(os.path.join(tree,p)):
        ch.append(p[len('src/main/java/'):])
seen=set(INS); q=[]
new=[]
for f in ch:  # changed files are walked even when already listed: their new dependencies must come in
    if f in src:
        if f not in seen: new.append(f)
        seen.add(f); q.append(f)
# stand-ins in stubs/sdk are compiled always: the tree files they name must come in too
import re as _re
sst=subprocess.run(['git','status','--porcelain','-uall','--','stubs/sdk'],cwd=tree,capture_output=True,text=True).stdout.splitlines()
for l in sst:
    p=l[3:].strip()
    if not (p.endswith('.kt') or p.endswith('.java')) or not os.path.exists(os.path.join(tree,p)): continue
    key='__stub__/'+p
    s=open(os.path.join(tree,p),errors='replace').read()
    src[key]=s
    m=_re.search(r'^\s*package\s+([\w.]+)',s,_re.M); g['pkgof'][key]=m.group(1) if m else ''
    for d in deps(key):
        if d not in seen and not d.startswith('__stub__'): seen.add(d); q.append(d); new.append(d)
while q:
    f=q.pop()
    for d in deps(f):
        if d not in seen: seen.add(d); q.append(d); new.append(d)
open(out,'w').write('\n'.join(IN+sorted(new))+'\n')
print('changed',len(ch),'list',len(IN),'+',len(new))
