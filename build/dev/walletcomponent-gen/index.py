import re,os,json
root=__import__('os').path.join(__import__('os').path.dirname(__import__('os').path.abspath(__file__)), '../../../src/main/java')
idx={}
kt_cls=re.compile(r'^((?:@\w+(?:\([^)]*\))?\s+)*)((?:public|internal|private|abstract|open|final|data|sealed|inner|enum|annotation|value|fun)\s+)*(class|interface|object)\s+(\w+)(?:<[^>{]*>)?\s*((?:(?:@\w+\s+)?(?:internal|public|private)?\s*(?:@Inject\s+)?constructor)?\s*\()?',re.M)
java_cls=re.compile(r'^(?:public\s+|final\s+|abstract\s+)*(class|interface|enum)\s+(\w+)[^{]*\{',re.M)
def kt_params(t,pos):
    # t[pos]=='(' ; find matching
    d=0;i=pos
    while i<len(t):
        c=t[i]
        if c in '(<[{': d+=1
        elif c in ')>]}':
            d-=1
            if d==0: break
        i+=1
    body=t[pos+1:i]
    # split top-level commas
    parts=[];d=0;cur=''
    for c in body:
        if c in '(<[{': d+=1
        if c in ')>]}': d-=1
        if c==',' and d==0: parts.append(cur);cur=''
        else: cur+=c
    parts.append(cur)
    out=[]
    for p in parts:
        p=re.sub(r'//.*','',p)
        p=re.sub(r'/\*.*?\*/','',p,flags=re.S).strip()
        if not p: continue
        p=re.sub(r'@\w+(\([^)]*\))?\s*','',p)
        m=re.match(r'(?:(?:private|public|internal|protected|override|open)\s+)*(?:val|var)?\s*(\w+)\s*:\s*([^=]+?)(\s*=.*)?$',p,re.S)
        if m: out.append((m.group(1),m.group(2).strip(),bool(m.group(3))))
        else: out.append(('?',p,False))
    return out
# DI_LEFT_OUT=file: the files it lists (build/left-out.txt) don't count as the tree (bindings to them stay gaps)
_LEFT=set(l.strip() for l in open(os.environ['DI_LEFT_OUT'])) if os.environ.get('DI_LEFT_OUT') else set()
for dp,dn,fn in os.walk(root):
    for f in fn:
        path=os.path.join(dp,f); rel=path[len(root)+1:]
        if not (f.endswith('.kt') or f.endswith('.java')): continue
        if rel in _LEFT: continue
        t=open(path,errors='ignore').read()
        pk=re.search(r'^package\s+([\w.]+)',t,re.M); pk=pk.group(1) if pk else ''
        imps={}
        for m in re.finditer(r'^import\s+([\w.]+?)(?:\s+as\s+(\w+))?;?\s*$',t,re.M):
            imps[m.group(2) or m.group(1).split('.')[-1]]=m.group(1)
        if f.endswith('.kt'):
            for m in kt_cls.finditer(t):
                name=m.group(4); kind=m.group(3); mods=(m.group(2) or '')
                full=m.group(0)
                params=None
                if m.group(5): params=kt_params(t,m.end()-1)
                elif kind=='class':
                    # no primary constructor: take the first secondary one in the class body
                    sc=re.compile(r'^\s*(?:@\w+\s+)*(?:(?:public|internal|protected)\s+)?constructor\s*\(',re.M).search(t,m.end())
                    nxt=kt_cls.search(t,m.end())
                    if sc and (not nxt or sc.start()<nxt.start()): params=kt_params(t,sc.end()-1)
                abstract='abstract' in full or kind=='interface' or 'sealed' in full
                sup=''
                idx.setdefault(pk+'.'+name,[]).append(dict(file=rel,kind=kind,params=params,abstract=abstract,imps=imps,pkg=pk,lang='kt'))
        else:
            for m in java_cls.finditer(t):
                kind,name=m.group(1),m.group(2)
                abstract='abstract' in m.group(0) or kind=='interface'
                params=[]
                cons=list(re.finditer(r'^\s*public\s+'+name+r'\s*\(([^)]*)\)',t,re.M))
                plist=None
                if cons:
                    plist=[]
                    for a in cons[0].group(1).split(','):
                        a=a.strip()
                        if not a: continue
                        a=re.sub(r'@\w+\s*','',a).replace('final ','')
                        if len(a.split())<2: continue
                        ty,nm=a.rsplit(None,1); plist.append((nm,ty,False))
                elif kind=='class': plist=[]
                idx.setdefault(pk+'.'+name,[]).append(dict(file=rel,kind=kind,params=plist,abstract=abstract,imps=imps,pkg=pk,lang='java'))
json.dump(idx,open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/index.json','w'))
print(len(idx))
