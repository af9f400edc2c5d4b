"""Adds to app/di2/ScreenComponent (fragments) and AppComponent (activities) every injector interface
that a Hilt_ base (or an activity) casts its generatedComponent() to, once that interface exists in
the tree. Re-run after other parts add injector interfaces."""
import re,os,json
SRC=__import__('os').path.join(__import__('os').path.dirname(__import__('os').path.abspath(__file__)), '../../../src/main/java')
os.chdir(SRC)
idx=json.load(open('/tmp/walletcomponent-gen/index.json'))
OWN={'app.di2.ComponentMarker','app.di2.AppComponent','app.di2.ScreenComponent','app.di2.WalletComponent','app.di2.NestedComponent','app.di2.ViewModelBindings'}
frag,act=set(),set()
for dp,dn,fn in os.walk('.'):
    for f in fn:
        if not (f.endswith('.java') or f.endswith('.kt')): continue
        p=os.path.join(dp,f)
        if p.startswith('./app/di2/'): continue
        t=open(p,errors='ignore').read()
        if 'generatedComponent()' not in t: continue
        imps={}
        for m in re.finditer(r'^import\s+([\w.]+?)(?:\s+as\s+(\w+))?;?\s*$',t,re.M): imps[m.group(2) or m.group(1).split('.')[-1]]=m.group(1)
        pk=re.search(r'^package\s+([\w.]+)',t,re.M); pk=pk.group(1) if pk else ''
        names=re.findall(r'\(\(?([A-Za-z_][\w.]*)\) *(?:this\.)?generatedComponent\(\)',t)+re.findall(r'generatedComponent\(\) as \(?([A-Za-z_][\w.]*)',t)
        isact=bool(re.search(r'Activity\b',f)) and 'Fragment' not in f
        for n in names:
            fq=n if '.' in n else imps.get(n,pk+'.'+n)
            v=idx.get(fq)
            if not v or fq in OWN or v[0]['kind']!='interface': continue
            if not re.search(r'(Component|Injector|EntryPoint)$',fq): continue
            body=open(v[0]['file'],errors='ignore').read()
            m=re.search(r'interface\s+'+fq.split('.')[-1]+r'\b[^{]*\{(.*)\}',body,re.S)
            if m and '(' in re.sub(r'//.*|/\*.*?\*/','',m.group(1),flags=re.S): continue
            (act if isact else frag).add(fq)
def patch(path,names,fixed):
    s=open(path).read()
    i=s.index(' implements ',s.index('public final class'))+len(' implements ')
    j=s.index('{',i)
    cur=[x.strip() for x in s[i:j].split(',') if x.strip()]
    fixedset={'app.ui.content.FragmentCallback','FragmentComponent','GeneratedComponent','DefaultViewModelFactories.FragmentEntryPoint','ActivityComponent','FragmentComponentManager.FragmentComponentBuilderEntryPoint','DefaultViewModelFactories.ActivityEntryPoint'}
    keep=[x for x in cur if x in fixedset or (x not in names and x in idx and re.search(r'(Component|Injector|EntryPoint)$',x) and x not in OWN)]
    allx=keep+sorted(n for n in names if n not in keep)
    s=s[:i]+(',\n        ').join(allx)+' '+s[j:]
    open(path,'w').write(s)
    return len(allx)
print('fragment injectors',len(frag),'activity injectors',len(act))
print(patch('app/di2/ScreenComponent.java',frag,None), patch('app/di2/AppComponent.java',act,None))
