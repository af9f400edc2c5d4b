# Lists the imports of src/main/java that name no class of the tree or its libraries (needs /tmp/libclasses.txt: every
# library class, one per line) with the part that owns each; writes /tmp/missing.txt.
import os,re,collections,json
root='/work/main/src/main/java'
lib=set(l.strip() for l in open('/tmp/libclasses.txt'))
libpk=set(c.rsplit('.',1)[0] for c in lib)
decl=set(); srcpk=set()
files={}
for dp,dn,fn in os.walk(root):
    for f in fn:
        p=os.path.join(dp,f); rel=os.path.relpath(p,root)
        s=open(p,encoding='utf-8',errors='replace').read(); files[rel]=s
        m=re.search(r'^\s*package\s+([\w.]+)',s,re.M); pkg=m.group(1) if m else ''
        srcpk.add(pkg)
        # nested + top-level type names (approx, by name)
        for n in re.findall(r'\b(?:class|interface|object|typealias|enum)\s+(\w+)',s):
            decl.add(pkg+'.'+n)
        for n in re.findall(r'^(?:public |internal |private )?(?:inline |suspend )*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)\s*\(',s,re.M): decl.add(pkg+'.'+n)
        for n in re.findall(r'^(?:public |internal |private )?(?:const )?va[lr]\s+(?:[\w.<>?, ]+\.)?(\w+)',s,re.M): decl.add(pkg+'.'+n)
        base=f.split('.')[0]; decl.add(pkg+'.'+base); decl.add(pkg+'.'+base+'Kt')
# nested classes: allow Outer.Inner if Inner declared in same package file
def known(q):
    if q in lib or q in decl: return True
    parts=q.split('.')
    # Outer.Inner / member import
    for i in range(len(parts)-1,0,-1):
        pre='.'.join(parts[:i])
        if pre in lib or pre in decl: 
            return True
    return False
parts_map=[]
for l in open('/work/shared/parts.md'):
    m=re.match(r'## (P\d+)',l)
    if m: cur=m.group(1)
    if l.startswith('Folders:'):
        for fo in re.findall(r'`([^`]+)` \(',l): parts_map.append((fo,cur))
parts_map.sort(key=lambda x:-len(x[0]))
def owner(path):
    for fo,p in parts_map:
        if path==fo or path.startswith(fo+'/'): return p
    return None
miss=collections.defaultdict(set)
for rel,s in files.items():
    for imp in re.findall(r'^import\s+(?:static\s+)?([\w.]+)',s,re.M):
        if imp.startswith(('java.','javax.','android.','kotlin.','org.json','org.w3c','org.xml','dalvik.')) and (imp in lib): continue
        if known(imp): continue
        last=imp.rsplit('.',1)
        if imp.startswith('java.'): continue
        if len(last)==2 and last[0] in libpk and not re.match(r'^([A-Za-z]{1,2}\d?|.*_2)$', last[1]): continue
        miss[imp].add(rel)
out=[]
for q,users in miss.items():
    pk=q.rsplit('.',1)[0]
    cnt=collections.Counter(owner(u) for u in users)
    fo=owner(pk.replace('.','/'))
    out.append((q,len(users),fo or '-',dict(cnt)))
out.sort(key=lambda x:-x[1])
with open('/tmp/missing.txt','w') as f:
    for q,n,fo,c in out: f.write(f'{q}\t{n}\t{fo}\t{json.dumps(c)}\n')
print(len(out))
